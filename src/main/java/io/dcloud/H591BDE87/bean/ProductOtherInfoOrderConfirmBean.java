/*
 * Holds the same nineteen product values, with the same names, types and order, as the first
 * nineteen fields of ProdeceAllInfoBean, but they are private and reached only through getters and
 * setters. It implements neither Parcelable nor Serializable and has only the implicit
 * constructor, which leaves every field null.
 */
package io.dcloud.H591BDE87.bean;

public class ProductOtherInfoOrderConfirmBean {
    /**
     * Product number as a string; there is no int counterpart here, unlike ProdeceAllInfoBean.
     */
    private String Product_SysNo;
    private String ProductName;
    private String PayType;
    private String Price_CurrentPrice;
    private String Price_CurrentPoint;
    private String Price_CurrentGolden;
    private String Value1;
    private String Value2;
    private String Group_Name;
    /**
     * AvailableQty, Request_BuyLimit and AlreadyBuyCount are strings, so any comparison between
     * them needs parsing by the caller.
     */
    private String AvailableQty;
    private String activityproduct;
    /**
     * Typed Object, so these three hold whatever value is assigned; callers must cast or check the
     * type before use.
     */
    private Object ActiveImg;
    private Object ActiveMail;
    private Object IsShowActiveImg;
    /**
     * The remaining price and count fields are strings, stored and returned unchanged.
     */
    private String Price_CurrentGoldenSpecial;
    private String Price_BeansAddNum;
    private String Price_RmbAddNum;
    private String Request_BuyLimit;
    private String AlreadyBuyCount;
    public String getProduct_SysNo() {
        return Product_SysNo;
    }

    public void setProduct_SysNo(String product_SysNo) {
        Product_SysNo = product_SysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    /**
     * Price values are returned exactly as set; no formatting or rounding is applied.
     */
    public String getPrice_CurrentPrice() {
        return Price_CurrentPrice;
    }

    public void setPrice_CurrentPrice(String price_CurrentPrice) {
        Price_CurrentPrice = price_CurrentPrice;
    }

    public String getPrice_CurrentPoint() {
        return Price_CurrentPoint;
    }

    public void setPrice_CurrentPoint(String price_CurrentPoint) {
        Price_CurrentPoint = price_CurrentPoint;
    }

    public String getPrice_CurrentGolden() {
        return Price_CurrentGolden;
    }

    public void setPrice_CurrentGolden(String price_CurrentGolden) {
        Price_CurrentGolden = price_CurrentGolden;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }

    public String getGroup_Name() {
        return Group_Name;
    }

    public void setGroup_Name(String group_Name) {
        Group_Name = group_Name;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    /**
     * The lower-case name differs from the other fields; the accessors follow it as written.
     */
    public String getActivityproduct() {
        return activityproduct;
    }

    public void setActivityproduct(String activityproduct) {
        this.activityproduct = activityproduct;
    }

    public Object getActiveImg() {
        return ActiveImg;
    }

    public void setActiveImg(Object activeImg) {
        ActiveImg = activeImg;
    }

    public Object getActiveMail() {
        return ActiveMail;
    }

    public void setActiveMail(Object activeMail) {
        ActiveMail = activeMail;
    }

    /**
     * Returns an Object rather than a boolean; any truth test is up to the caller.
     */
    public Object getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(Object isShowActiveImg) {
        IsShowActiveImg = isShowActiveImg;
    }

    public String getPrice_CurrentGoldenSpecial() {
        return Price_CurrentGoldenSpecial;
    }

    public void setPrice_CurrentGoldenSpecial(String price_CurrentGoldenSpecial) {
        Price_CurrentGoldenSpecial = price_CurrentGoldenSpecial;
    }

    public String getPrice_BeansAddNum() {
        return Price_BeansAddNum;
    }

    public void setPrice_BeansAddNum(String price_BeansAddNum) {
        Price_BeansAddNum = price_BeansAddNum;
    }

    public String getPrice_RmbAddNum() {
        return Price_RmbAddNum;
    }

    public void setPrice_RmbAddNum(String price_RmbAddNum) {
        Price_RmbAddNum = price_RmbAddNum;
    }

    public String getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    public void setRequest_BuyLimit(String request_BuyLimit) {
        Request_BuyLimit = request_BuyLimit;
    }

    /**
     * Like every accessor here it returns the stored string, which is null until set.
     */
    public String getAlreadyBuyCount() {
        return AlreadyBuyCount;
    }

    /**
     * Stores the value as given; no check is made against Request_BuyLimit.
     */
    public void setAlreadyBuyCount(String alreadyBuyCount) {
        AlreadyBuyCount = alreadyBuyCount;
    }
}
