/*
 * Holds one row of aggregated figures: counts, settled and unsettled amounts, a time string and
 * product ids. Each field sits behind a plain getter and setter, and no value is derived from
 * another.
 */
package io.dcloud.H591BDE87.bean.mall;

public class GroupBuyingReport2Bean {
    private int sellOutNum;
    private double unSettledAmount;
    private int usedCode;
    /**
     * settledAmount and unSettledAmount are separate doubles, and no method adds or reconciles
     * them.
     */
    private double  settledAmount;
    /**
     * denomination is an int here, while GroupBuyingReportBean and SelectedStarbucksBean store it
     * as a double. A fractional value must therefore be converted by the caller before setting;
     * for example, casting 9.9 to int stores 9.
     */
    private int denomination;
    private String virPorductName;
    private int virType;
    private String time;
    private int storeId;
    /**
     * virProductId is held as a String, so comparing two of them needs equals rather than ==.
     */
    private String virProductId;

    public String getVirPorductName() {
        return virPorductName;
    }

    public void setVirPorductName(String virPorductName) {
        this.virPorductName = virPorductName;
    }

    public int getVirType() {
        return virType;
    }

    public void setVirType(int virType) {
        this.virType = virType;
    }

    public int getSellOutNum() {
        return sellOutNum;
    }

    public void setSellOutNum(int sellOutNum) {
        this.sellOutNum = sellOutNum;
    }

    public double getUnSettledAmount() {
        return unSettledAmount;
    }

    public void setUnSettledAmount(double unSettledAmount) {
        this.unSettledAmount = unSettledAmount;
    }

    public int getUsedCode() {
        return usedCode;
    }

    public void setUsedCode(int usedCode) {
        this.usedCode = usedCode;
    }




    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getVirProductId() {
        return virProductId;
    }

    public void setVirProductId(String virProductId) {
        this.virProductId = virProductId;
    }

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public double getSettledAmount() {
        return settledAmount;
    }

    public void setSettledAmount(double settledAmount) {
        this.settledAmount = settledAmount;
    }
}
