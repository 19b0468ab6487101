/*
 * Holds one virtual product entry with its vendor, names, validity window, usage limits, counters
 * and prices, each read and written through one getter and one setter. Nothing validates or links
 * the fields: validBeginTime and validEndTime are free text, and minSellPrice is not checked
 * against sellPrice. Unset numbers read as 0 or 0.0 and unset strings as null. The class
 * implements neither Serializable nor Parcelable.
 */
package io.dcloud.H591BDE87.bean.mall;

public class SelectedFragmentBean {

    private int vendorId;
    /**
     * distance is a String, not a number, so sorting by it needs parsing first; plain string order
     * puts "10" before "9".
     */
    private String virProductId,virPorductName,useScope,imageUrl,useTime,validBeginTime,validEndTime,distance;
    /**
     * These ints start at 0, so a surplusNum of 0 looks the same as one that was never set.
     */
    private int virType,surplusNum,bargainPeopleNum,lookPeopleNum,useWeek,isBargain;
    /**
     * Money held in doubles is not exact for values like 0.1, so sums of sellPrice or denomination
     * should be rounded before display.
     */
    private double sellPrice,minSellPrice,productPrice,denomination;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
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

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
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

    public int getUseWeek() {
        return useWeek;
    }

    public void setUseWeek(int useWeek) {
        this.useWeek = useWeek;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }
}
