/*
 * Holds one record's ten values as plain fields with getter and setter pairs; nothing is checked
 * or derived, so each getter returns what its setter last stored, or 0, 0.0 or null.
 */
package io.dcloud.H591BDE87.bean.mall;

public class HistoryVirtualOrderBeran {

    /**
     * Stored as an int rather than a boolean, so any int is accepted; callers decide which values
     * count as true.
     */
    private int canReturn;
    private String imageUrl;
    /**
     * Held as a double, so an amount such as 0.1 is kept as the nearest binary fraction, and
     * adding 0.1 and 0.2 yields 0.30000000000000004.
     */
    private double orderAmount;
    private String orderCode;
    /**
     * orderState is an int but orderType a String, so the first compares with == and the second
     * with equals.
     */
    private int orderState;
    private String orderType;
    private String productName;
    private int productNum;
    private int virOrderId;
    private int voucherType;

    public int getCanReturn() {
        return canReturn;
    }

    public void setCanReturn(int canReturn) {
        this.canReturn = canReturn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public int getVirOrderId() {
        return virOrderId;
    }

    public void setVirOrderId(int virOrderId) {
        this.virOrderId = virOrderId;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }
}
