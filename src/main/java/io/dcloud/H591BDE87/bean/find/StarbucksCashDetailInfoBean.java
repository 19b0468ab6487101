/*
 * Holds the detail record of one cash coupon without any store or dish data: product, pricing,
 * stock and bargain counters, validity window, usage text and image URLs. The fields match those
 * of CashCouponDetailInfoBean except that vendorId, storeInfo and dishesList are absent, and
 * denomination is a double rather than an int. Every accessor reads or writes one field directly,
 * with no checks or derived values. Unset fields read 0, 0.0 or null.
 */
package io.dcloud.H591BDE87.bean.find;

import java.util.List;

public class StarbucksCashDetailInfoBean {

    private String useScope;
    private int virType;
    private String virProductId;
    /**
     * A double, so a fractional face value is kept. Copying it into CashCouponDetailInfoBean's int
     * denomination needs an explicit cast that drops the fraction, so 12.5 becomes 12.
     */
    private double denomination;
    private String kindlyReminder;
    /**
     * The validity bounds stay as strings and are never parsed or compared in this class.
     */
    private String validEndTime;
    private String validBeginTime;
    private String useWeek;
    private String virPorductName;
    /**
     * isBargain and canBargain are independent int flags, and nothing in this class derives one
     * from the other.
     */
    private int isBargain;
    private String useTime;
    private int sellOutNum;
    private String useDesc;
    private double productPrice;
    /**
     * Stored and returned by reference with no copy. It is null until set, so callers iterating it
     * must check for null first.
     */
    private List<String> imageUrls;
    /**
     * Counters are plain ints with no lower bound or upper cap, so any value a setter receives is
     * kept.
     */
    private int lookPeopleNum;
    private int canBargain;
    private int bargainPeopleNum;
    private int surplusNum;
    /**
     * sellPrice, minSellPrice and productPrice are unrelated doubles here, and no order among them
     * is enforced.
     */
    private double sellPrice;
    private double minSellPrice;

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

    public int getCanBargain() {
        return canBargain;
    }

    public void setCanBargain(int canBargain) {
        this.canBargain = canBargain;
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

    public String getKindlyReminder() {
        return kindlyReminder;
    }

    public void setKindlyReminder(String kindlyReminder) {
        this.kindlyReminder = kindlyReminder;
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

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
