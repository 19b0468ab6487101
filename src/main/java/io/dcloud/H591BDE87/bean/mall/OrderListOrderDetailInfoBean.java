/*
 * Holds one line of an order as a mutable record. It carries the product id, image, name, unit
 * price and count, plus order, payment and bean amounts and a buy limit. Every member is a plain
 * getter or setter with no checks and no derived values, so callers compute any totals themselves.
 */
package io.dcloud.H591BDE87.bean.mall;

public class OrderListOrderDetailInfoBean {

    /**
     * The money and bean amounts are primitive doubles, so an unset value reads as 0.0 and cannot
     * be told apart from a real zero. Doubles also round, so sums of prices can drift in the last
     * digits.
     */
    private double beanAmount;
    private double converBeanAmount;
    private String imgUrl;
    private double orderAmount;
    private double paymentAmount;
    private String productName;
    private int productNum;
    private double productPrice;
    /**
     * Kept as an int with no range check, and nothing in this class holds productNum within it.
     */
    private int requestBuyLimit;
    private int productId;

    public double getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(double beanAmount) {
        this.beanAmount = beanAmount;
    }

    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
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

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
