/*
 * Holds one coupon entry: product and vendor ids, validity window, usage text, price and stock
 * values, a minimum purchase limit and a single image URL. Each getter returns the last value
 * passed to its setter, with no checks. Unlike CashCouponDetailInfoBean, vendorId, productPrice,
 * denomination and surplusNum are Strings here. Any arithmetic on them therefore needs the caller
 * to parse the text and handle null or non-numeric values.
 */
package io.dcloud.H591BDE87.bean.find;

public class MyFindSelectBean {

    private String useScope;
    private int virType;
    private String validBeginTime;
    private String validEndTime;
    private String useWeek;
    /**
     * Text here, while CashCouponDetailInfoBean holds vendorId as an int, so copying between the
     * two needs parsing one way and formatting the other.
     */
    private String vendorId;
    private String virProductId;
    private String useTime;
    private String useDesc;
    /**
     * productPrice, denomination and surplusNum are text, so an unset one reads as null rather
     * than 0. This differs from the int and double fields of the detail beans.
     */
    private String productPrice;
    private String denomination;
    private String virPorductName;
    private String surplusNum;
    /**
     * One of only two int fields, with virType. It reads 0 until set and has no range check, so a
     * zero or negative limit is stored unchanged.
     */
    private int minBuyLimit;
    /**
     * A single URL, where the detail beans carry a list of image URLs.
     */
    private String imageUrl;

    public int getMinBuyLimit() {
        return minBuyLimit;
    }

    public void setMinBuyLimit(int minBuyLimit) {
        this.minBuyLimit = minBuyLimit;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getVirProductId() {
        return virProductId;
    }

    public void setVirProductId(String virProductId) {
        this.virProductId = virProductId;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }
}
