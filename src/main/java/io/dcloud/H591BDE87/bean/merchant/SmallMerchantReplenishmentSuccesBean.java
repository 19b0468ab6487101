/*
 * Holds a product and pricing record returned after a stock update, with every field private and
 * reachable only through its get/set pair. Every value except activityproduct is a String, so
 * prices, quantities and limits arrive as text and any numeric use requires the caller to parse
 * them. Getters return fields unchanged, setters overwrite them without checks, and unset fields
 * read as null.
 */
package io.dcloud.H591BDE87.bean.merchant;

/**
 * 小商家修改可卖库存 成功返回bean
 */
public class SmallMerchantReplenishmentSuccesBean {


    private String IsShowActiveImg;
    private String OrderMasterID;
    private String Product_SysNo;
    private String ProductName;
    private String PayType;
    /**
     * Each price field is stored as text exactly as received, with no decimal or currency
     * handling.
     */
    private String Price_CurrentPrice;
    private String Price_CurrentPoint;
    private String Price_CurrentGolden;
    private String Value1;
    private String Value2;
    private String Group_Name;
    /**
     * AvailableQty, Request_BuyLimit and AlreadyBuyCount are kept as separate strings, and nothing
     * here compares the bought count with the limit or the stock.
     */
    private String AvailableQty;
    /**
     * activityproduct is a Boolean wrapper, so it is null when unset, and unboxing it into a
     * boolean without a null check throws NullPointerException.
     */
    private Boolean activityproduct;
    private String ActiveMail;
    private String Price_CurrentGoldenSpecial;
    private String Price_BeansAddNum;
    private String Price_RmbAddNum ;
    private String Request_BuyLimit ;
    private String AlreadyBuyCount ;



    public String getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(String IsShowActiveImg) {
        this.IsShowActiveImg = IsShowActiveImg;
    }

    public String getOrderMasterID() {
        return OrderMasterID;
    }

    public void setOrderMasterID(String OrderMasterID) {
        this.OrderMasterID = OrderMasterID;
    }

    public String getProduct_SysNo() {
        return Product_SysNo;
    }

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

    public void setValue1(String Value1) {
        this.Value1 = Value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String Value2) {
        this.Value2 = Value2;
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

    /**
     * Returns the wrapper as stored, possibly null; Boolean.TRUE.equals on the result reads an
     * absent value as false.
     */
    public Boolean getActivityproduct() {
        return activityproduct;
    }

    public void setActivityproduct(Boolean activityproduct) {
        this.activityproduct = activityproduct;
    }

    public String getActiveMail() {
        return ActiveMail;
    }

    public void setActiveMail(String ActiveMail) {
        this.ActiveMail = ActiveMail;
    }

    public String getPrice_CurrentGoldenSpecial() {
        return Price_CurrentGoldenSpecial;
    }

    public void setPrice_CurrentGoldenSpecial(String Price_CurrentGoldenSpecial) {
        this.Price_CurrentGoldenSpecial = Price_CurrentGoldenSpecial;
    }

    public String getPrice_BeansAddNum() {
        return Price_BeansAddNum;
    }

    public void setPrice_BeansAddNum(String Price_BeansAddNum) {
        this.Price_BeansAddNum = Price_BeansAddNum;
    }

    public String getPrice_RmbAddNum() {
        return Price_RmbAddNum;
    }

    public void setPrice_RmbAddNum(String Price_RmbAddNum) {
        this.Price_RmbAddNum = Price_RmbAddNum;
    }

    public String getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    public void setRequest_BuyLimit(String Request_BuyLimit) {
        this.Request_BuyLimit = Request_BuyLimit;
    }

    /**
     * Returns the text as stored. A caller comparing it with Request_BuyLimit must parse both,
     * because as strings "10" sorts before "9" and the comparison gives the wrong answer.
     */
    public String getAlreadyBuyCount() {
        return AlreadyBuyCount;
    }

    public void setAlreadyBuyCount(String AlreadyBuyCount) {
        this.AlreadyBuyCount = AlreadyBuyCount;
    }
}
