/*
 * Describes one store order for cash exchange: its code and dates, bean and money amounts,
 * commission figures, refund figures, salary type, store name and a list of BigStoreOrderItem
 * lines. It is a passive holder: each getter returns the field as last set, and each setter
 * assigns it without conversion. Every figure, including amounts and rates, is kept as a String.
 * Any arithmetic or comparison therefore needs the caller to parse it first and to handle null or
 * non-numeric text.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

import java.util.List;

public class BigStoreOrderInfoBean {

    private String orderCode;
    private String orderDate;
    private String verifyDate;
    private String settleDate;
    /**
     * converBean and beanAmount are separate strings, and the class never relates them to each
     * other or to moneyAmount.
     */
    private String converBean;
    private String moneyAmount;
    private String beanAmount;
    /**
     * commission and commissionRate are stored independently. No code here derives one from the
     * other, so updating one leaves the other unchanged.
     */
    private String commission;
    private String commissionRate;
    private String refundAmount;
    /**
     * refundAmount, refundBean, deductCommission and refundDate are plain strings with no link to
     * the order totals in this class.
     */
    private String refundBean;
    private String deductCommission;
    private String salaryType;
    private String refundDate;
    /**
     * Null until setBigStoreOrderItemList is called. The setter keeps the caller's list object
     * itself, so later changes to that list show through the getter.
     */
    private List<BigStoreOrderItem> bigStoreOrderItemList;
    private String storeName;

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getConverBean() {
        return converBean;
    }

    public void setConverBean(String converBean) {
        this.converBean = converBean;
    }

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public String getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(String beanAmount) {
        this.beanAmount = beanAmount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(String verifyDate) {
        this.verifyDate = verifyDate;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public List<BigStoreOrderItem> getBigStoreOrderItemList() {
        return bigStoreOrderItemList;
    }

    public void setBigStoreOrderItemList(List<BigStoreOrderItem> bigStoreOrderItemList) {
        this.bigStoreOrderItemList = bigStoreOrderItemList;
    }

    public String getRefundBean() {
        return refundBean;
    }

    public void setRefundBean(String refundBean) {
        this.refundBean = refundBean;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getDeductCommission() {
        return deductCommission;
    }

    public void setDeductCommission(String deductCommission) {
        this.deductCommission = deductCommission;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }
}
