/*
 * Carries one order-return and refund record as thirty-one private fields, each with a getter that
 * returns it and a setter that overwrites it without checks. The record spans order identifiers,
 * product details, money and bean totals, return reason and type codes with their display names,
 * and state codes. No member computes, validates or links any value to another, so consistency
 * between a code and its name, or between the totals, rests entirely with the caller.
 */
package io.dcloud.H591BDE87.bean.mall;

public class OderReturnGoodMoneyInfoBean  {

    /**
     * amount is an int while the other totals are doubles, so it cannot hold a fractional value.
     * Nothing here relates it to returnAmount, refundAmount or paymentAmount.
     */
    private int amount;
    /**
     * returnAmount, returnBeanAmount, paymentAmount, converBeanAmount, beanAmount and refundAmount
     * are each stored on their own. Setting returnAmount to 12.5 leaves refundAmount at whatever
     * it held, or 0.0 if it was never set, so any sum or comparison between them belongs to the
     * caller.
     */
    private double returnAmount;
    private double returnBeanAmount;
    /**
     * returnReasonType and returnReasonTypeName are kept separately, and neither setter touches
     * the other. A caller that changes the code must also update the name, or the two will
     * disagree.
     */
    private int returnReasonType;
    private String expressCode;
    private String refundTradeCode;
    private int orderId;
    private int orderGroupId;
    private String returnReasonTypeName;
    private double paymentAmount;
    private String productName;
    private int orderState;
    private double converBeanAmount;
    /**
     * returnDate is a plain String that is neither parsed nor validated. It keeps whatever format
     * the setter received and is null until set.
     */
    private String returnDate;
    private double beanAmount;
    /**
     * returnImageUrl and imageUrl are independent strings, and both read as null until set.
     */
    private String returnImageUrl;
    private String imageUrl;
    private String returnRemark;
    private int returnOrderId;
    private int requestBuyLimit;
    private double refundAmount;
    private int productId;
    private String returnTypeName;
    /**
     * productNum, productWeight and requestBuyLimit are ints that default to 0, and no setter
     * rejects negative values.
     */
    private int productNum;
    private int productWeight;
    /**
     * orderState, tradeState and returnStatus are unconstrained int codes. Unset, they read 0,
     * which cannot be told apart from a real code of 0.
     */
    private int tradeState;
    private String productTitle;
    private String orderCode;
    private double productPrice;
    /**
     * returnType pairs with returnTypeName in the same loose way as the reason fields. Each setter
     * changes only its own field.
     */
    private int returnType;
    private int returnStatus;

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public double getReturnBeanAmount() {
        return returnBeanAmount;
    }

    public void setReturnBeanAmount(double returnBeanAmount) {
        this.returnBeanAmount = returnBeanAmount;
    }

    public int getReturnReasonType() {
        return returnReasonType;
    }

    public void setReturnReasonType(int returnReasonType) {
        this.returnReasonType = returnReasonType;
    }

    public String getRefundTradeCode() {
        return refundTradeCode;
    }

    public void setRefundTradeCode(String refundTradeCode) {
        this.refundTradeCode = refundTradeCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(int orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public String getReturnReasonTypeName() {
        return returnReasonTypeName;
    }

    public void setReturnReasonTypeName(String returnReasonTypeName) {
        this.returnReasonTypeName = returnReasonTypeName;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public double getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(double beanAmount) {
        this.beanAmount = beanAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getReturnImageUrl() {
        return returnImageUrl;
    }

    public void setReturnImageUrl(String returnImageUrl) {
        this.returnImageUrl = returnImageUrl;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    public int getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(int returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getReturnTypeName() {
        return returnTypeName;
    }

    public void setReturnTypeName(String returnTypeName) {
        this.returnTypeName = returnTypeName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(int productWeight) {
        this.productWeight = productWeight;
    }

    public int getTradeState() {
        return tradeState;
    }

    public void setTradeState(int tradeState) {
        this.tradeState = tradeState;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }
}
