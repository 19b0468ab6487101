/*
 * Holds one report row with a phone, a code, a creation date string, two amounts, and a numeric
 * state with a separate display name, all via plain getters and setters.
 */
package io.dcloud.H591BDE87.bean.mall;

public class GroupBuyingReportBean {
    private String cellPhone;
    private String virCode;
    private String createDate;
    /**
     * denomination and remitAmount are doubles, and neither is derived from the other.
     */
    private double denomination;
    private double remitAmount;
    /**
     * state and stateName are set independently, so nothing keeps the name matching the number.
     * Callers that change one must change the other.
     */
    private int state;
    private String stateName;
    private String virPorductName;

    public String getVirPorductName() {
        return virPorductName;
    }

    public void setVirPorductName(String virPorductName) {
        this.virPorductName = virPorductName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getRemitAmount() {
        return remitAmount;
    }

    public void setRemitAmount(double remitAmount) {
        this.remitAmount = remitAmount;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getVirCode() {
        return virCode;
    }

    public void setVirCode(String virCode) {
        this.virCode = virCode;
    }

    public double getDenomination() {
        return denomination;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
