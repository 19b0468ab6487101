/*
 * Record of a recharge order: code, time, amount and beans, a pay QR code string, the recharge
 * phone and customer type, the waiter id, and a numeric status with a text description.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class PrerecordRechargeBean {

    private double beans;
    /**
     * orderAmount and beans are separate doubles with no fixed ratio here, and neither is derived
     * from the other.
     */
    private double orderAmount;
    private String orderCode;
    private String orderTime;
    /**
     * Stored as the raw string it was set with; this class neither builds nor decodes it.
     */
    private String payQrCode;
    private int rechargeCustomerType;
    private String rechargePhone;
    /**
     * status and statusDesc are set separately, so nothing keeps the text in step with the number.
     * Update both together.
     */
    private int status;
    private String statusDesc;
    private String waiterId;

    public double getBeans() {
        return beans;
    }

    public void setBeans(double beans) {
        this.beans = beans;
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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayQrCode() {
        return payQrCode;
    }

    public void setPayQrCode(String payQrCode) {
        this.payQrCode = payQrCode;
    }

    public int getRechargeCustomerType() {
        return rechargeCustomerType;
    }

    public void setRechargeCustomerType(int rechargeCustomerType) {
        this.rechargeCustomerType = rechargeCustomerType;
    }

    public String getRechargePhone() {
        return rechargePhone;
    }

    public void setRechargePhone(String rechargePhone) {
        this.rechargePhone = rechargePhone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }
}
