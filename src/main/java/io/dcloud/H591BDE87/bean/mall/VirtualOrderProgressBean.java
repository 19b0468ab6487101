/*
 * Mutable record of a refund on an order: order code, refund id, amount and date, plus a list of
 * code strings, each with a plain getter and setter.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class VirtualOrderProgressBean {

    private String orderCode;
    private double refundAmount;
    private String refundDate;
    private int refundId;
    /**
     * Null until set. The getter hands back the stored list itself, so a caller that changes it
     * changes this bean too.
     */
    private List<String> virCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public List<String> getVirCode() {
        return virCode;
    }

    public void setVirCode(List<String> virCode) {
        this.virCode = virCode;
    }
}
