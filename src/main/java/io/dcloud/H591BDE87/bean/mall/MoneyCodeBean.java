/*
 * Plain holder for one product record: vendor and product ids, prices, face value, counters, image
 * address, validity dates and usage rules. It only stores and returns values through getters and
 * setters and has the implicit no-argument constructor. It implements neither Parcelable nor
 * Serializable, and every field starts at 0 or null until it is set.
 */
package io.dcloud.H591BDE87.bean.mall;

/**
 * 通兑码商品
 */
public class MoneyCodeBean {

    private int vendorId;
    private String virProductId;
    /**
     * Prices are doubles, so decimal amounts are binary approximations. The class neither rounds
     * them nor checks that sellPrice stays at or above minSellPrice.
     */
    private double sellPrice;
    private double productPrice;
    /**
     * denomination is an int while the prices are doubles, so no fractional face value can be
     * stored here.
     */
    private int denomination;
    private String imageUrl;
    private double minSellPrice;
    private int bargainPeopleNum;
    private int virType;
    private int lookPeopleNum;
    /**
     * surplusNum and the people counters are plain ints with no lower bound, so a negative value
     * is stored as given.
     */
    private int surplusNum;
    private String virPorductName;
    private String useScope;
    /**
     * The validity and use times are kept as raw strings. Nothing here parses them or checks that
     * validBeginTime comes before validEndTime.
     */
    private String validEndTime;
    private String useTime;
    private String validBeginTime;
    private int useWeek;
    private int isBargain;
    private int zhanWei;

    /**
     * The accessors follow a different order from the field declarations. Since the class has no
     * parcel code, that order affects nothing.
     */
    public int getZhanWei() {
        return zhanWei;
    }

    public void setZhanWei(int zhanWei) {
        this.zhanWei = zhanWei;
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

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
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

    /**
     * useTime is a String while useWeek is an int, and the class converts neither one.
     */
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
