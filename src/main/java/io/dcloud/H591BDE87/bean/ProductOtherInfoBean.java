/*
 * Carries a product's purchase details as public fields with matching getters and setters that
 * store values unchanged. Prices, quantities, purchase limits and pay type are all kept as
 * Strings, so any arithmetic or comparison needs the caller to parse them first and to cope with
 * null or non-numeric text. The sample above the fields lists only part of the keys;
 * Price_CurrentGoldenSpecial, Price_BeansAddNum, Price_RmbAddNum, Request_BuyLimit and
 * AlreadyBuyCount fall outside it.
 */
package io.dcloud.H591BDE87.bean;

public class ProductOtherInfoBean {

    /**
     * Product_SysNo : 7615
     * ProductName : 测试测试
     * PayType : 3
     * Price_CurrentPrice : 0
     * Price_CurrentPoint : 0
     * Price_CurrentGolden : 0
     * AvailableQty : 224
     * Value1 : 余额支付
     * Value2 : 3
     * Group_Name : 体验区
     * activityproduct : 0
     * ActiveImg : null
     * ActiveMail : null
     * IsShowActiveImg : null
     */

    public String Product_SysNo;
    public String ProductName;
    public String PayType;
    /**
     * Although the sample shows prices as bare numbers such as 0, each price field is a String;
     * comparing two of them with equals or compareTo is textual, so "10" sorts before "9".
     */
    public String Price_CurrentPrice;
    public String Price_CurrentPoint;
    public String Price_CurrentGolden;
    public String Price_CurrentGoldenSpecial;
    public String Price_BeansAddNum;
    public String Price_RmbAddNum;

    /**
     * AvailableQty is a String too: checking stock means parsing it, and Integer.parseInt throws
     * NumberFormatException on null or empty text.
     */
    public String AvailableQty;
    public String activityproduct;
    public String Value1;//美币 余额 现金 自选
    public String Value2;
    public String Group_Name;
    /**
     * These three are typed Object, so they accept whatever is assigned, including null as in the
     * sample, and readers must cast.
     */
    public Object ActiveImg;
    public Object ActiveMail;
    public Object IsShowActiveImg;
    /**
     * Request_BuyLimit and AlreadyBuyCount are stored independently; nothing here compares the
     * count with the limit.
     */
    public String Request_BuyLimit;
    public String AlreadyBuyCount;


    public String getProduct_SysNo() {
        return Product_SysNo;
    }

    /**
     * The parameter shares the field's name, so this. is required; dropping it would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setProduct_SysNo(String Product_SysNo) {
        this.Product_SysNo = Product_SysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getPrice_CurrentPrice() {
        return Price_CurrentPrice;
    }

    public void setPrice_CurrentPrice(String Price_CurrentPrice) {
        this.Price_CurrentPrice = Price_CurrentPrice;
    }

    public String getPrice_CurrentPoint() {
        return Price_CurrentPoint;
    }

    public void setPrice_CurrentPoint(String Price_CurrentPoint) {
        this.Price_CurrentPoint = Price_CurrentPoint;
    }

    public String getPrice_CurrentGolden() {
        return Price_CurrentGolden;
    }

    public void setPrice_CurrentGolden(String Price_CurrentGolden) {
        this.Price_CurrentGolden = Price_CurrentGolden;
    }

    public String getValue1() {
        return Value1;
    }

    /**
     * Here the parameter is lowercase, so the plain assignment already targets the field.
     */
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

    public void setGroup_Name(String Group_Name) {
        this.Group_Name = Group_Name;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String AvailableQty) {
        this.AvailableQty = AvailableQty;
    }

    public String getActivityproduct() {
        return activityproduct;
    }

    public void setActivityproduct(String activityproduct) {
        this.activityproduct = activityproduct;
    }

    public Object getActiveImg() {
        return ActiveImg;
    }

    public void setActiveImg(Object ActiveImg) {
        this.ActiveImg = ActiveImg;
    }

    public Object getActiveMail() {
        return ActiveMail;
    }

    public void setActiveMail(Object ActiveMail) {
        this.ActiveMail = ActiveMail;
    }

    public Object getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(Object IsShowActiveImg) {
        this.IsShowActiveImg = IsShowActiveImg;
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

    public String getAlreadyBuyCount() {
        return AlreadyBuyCount;
    }

    public void setAlreadyBuyCount(String alreadyBuyCount) {
        AlreadyBuyCount = alreadyBuyCount;
    }
}
