/*
 * Holds one product offer with stock counts, several prices, validity strings and bargain-related
 * counters, each behind a plain getter and setter. Every setter stores its argument as given.
 * Nothing here computes one field from another or checks ranges, so an unset int or double reads
 * as 0 and an unset String as null.
 */
package io.dcloud.H591BDE87.bean.mall;

public class SelectedStarbucksBean {

    /**
     * surplusNum, stockNum and sellOutNum are separate ints. For example, with stockNum 100 and
     * sellOutNum 30, surplusNum is not 70 unless a caller sets it to 70.
     */
    private int surplusNum;
    private String virPorductName;
    private String useScope;
    private int virType;
    /**
     * sellPrice, minSellPrice, productPrice and denomination are independent doubles, so nothing
     * ensures minSellPrice stays at or below sellPrice.
     */
    private double sellPrice;
    private double minSellPrice;
    /**
     * bargainPeopleNum and lookPeopleNum are plain counters with no increment method; changing
     * them means calling the setter with the new total.
     */
    private int bargainPeopleNum;
    private int lookPeopleNum;
    private String virProductId;
    private double denomination;
    private String validEndTime;
    private String validBeginTime;
    /**
     * useWeek, useTime and the validity bounds are kept as raw strings, so any date or weekday
     * logic must parse them first.
     */
    private String useWeek;
    private String imageUrl;
    private int stockNum;
    /**
     * isBargain is an int rather than a boolean, so callers compare it with a number. The class
     * does not limit which numbers it accepts.
     */
    private int isBargain;
    private String useTime;
    private int sellOutNum;
    private double productPrice;

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getVirPorductName() {
        return virPorductName;
    }

    public void setVirPorductName(String virPorductName) {
        this.virPorductName = virPorductName;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    public int getVirType() {
        return virType;
    }

    public void setVirType(int virType) {
        this.virType = virType;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getMinSellPrice() {
        return minSellPrice;
    }

    public void setMinSellPrice(double minSellPrice) {
        this.minSellPrice = minSellPrice;
    }

    public int getBargainPeopleNum() {
        return bargainPeopleNum;
    }

    public void setBargainPeopleNum(int bargainPeopleNum) {
        this.bargainPeopleNum = bargainPeopleNum;
    }

    public int getLookPeopleNum() {
        return lookPeopleNum;
    }

    public void setLookPeopleNum(int lookPeopleNum) {
        this.lookPeopleNum = lookPeopleNum;
    }

    public String getVirProductId() {
        return virProductId;
    }

    public void setVirProductId(String virProductId) {
        this.virProductId = virProductId;
    }

    public double getDenomination() {
        return denomination;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getValidBeginTime() {
        return validBeginTime;
    }

    public void setValidBeginTime(String validBeginTime) {
        this.validBeginTime = validBeginTime;
    }

    public String getUseWeek() {
        return useWeek;
    }

    public void setUseWeek(String useWeek) {
        this.useWeek = useWeek;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(int isBargain) {
        this.isBargain = isBargain;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getSellOutNum() {
        return sellOutNum;
    }

    public void setSellOutNum(int sellOutNum) {
        this.sellOutNum = sellOutNum;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }
}
