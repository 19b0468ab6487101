/*
 * Collects the detail of one order for display: product and store text, prices, a validity window,
 * state codes and a list of VirtualCodeBean entries. Every method is a direct getter or setter, so
 * no field is derived from another; unusedCount, productNum and orderAmount are not recounted from
 * itemList or the prices. Strings and the list default to null and numeric fields to zero until
 * set.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class VirtualOrderDetailBean {
    private String useScope;
    /**
     * productId is a String here while UseInfoBean.ItemsBean uses an int productId, so matching
     * the two needs a conversion on one side.
     */
    private String productId;
    private String userTime;
    private String payTime;
    private String userDesc;
    private int productNum;
    private String productName;
    private String returnTime;
    /**
     * orderState and orderStateName are stored separately, so setting the numeric state does not
     * update the display name; both must be set together to stay in step.
     */
    private int orderState;
    /**
     * denomination and productSumPrice are int here while the price fields around them are double,
     * so a fractional amount must be converted by the caller before the setter; a Java cast such
     * as (int) 9.5 gives 9.
     */
    private int denomination;
    private int productSumPrice;
    private double orderAmount;
    /**
     * validBeginTime, validEndTime, userTime, payTime and returnTime are raw strings, so no order
     * between begin and end is checked and any text is accepted.
     */
    private String validEndTime;
    private String validBeginTime;
    /**
     * Stored as set and never computed from itemList, so after the items change it keeps its last
     * set value.
     */
    private int unusedCount;
    private String orderCode;
    private String storeName;
    private int virOrderId;
    private double productPrice;
    private String cellPhone;
    private String orderStateName;
    private String imageUrl;
    private String userWeek;
    private int orderType;
    /**
     * canReturn is an int flag with no range check; an unset bean reports 0.
     */
    private int canReturn;
    private double sellPrice;
    /**
     * The list reference is stored and returned as is, so edits through the getter change this
     * bean, and null is kept as null rather than an empty list.
     */
    private List<VirtualCodeBean> itemList;

    public int getCanReturn() {
        return canReturn;
    }

    public void setCanReturn(int canReturn) {
        this.canReturn = canReturn;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserWeek() {
        return userWeek;
    }

    public void setUserWeek(String userWeek) {
        this.userWeek = userWeek;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public int getProductSumPrice() {
        return productSumPrice;
    }

    public void setProductSumPrice(int productSumPrice) {
        this.productSumPrice = productSumPrice;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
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

    public int getUnusedCount() {
        return unusedCount;
    }

    public void setUnusedCount(int unusedCount) {
        this.unusedCount = unusedCount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getVirOrderId() {
        return virOrderId;
    }

    public void setVirOrderId(int virOrderId) {
        this.virOrderId = virOrderId;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public List<VirtualCodeBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<VirtualCodeBean> itemList) {
        this.itemList = itemList;
    }


}
