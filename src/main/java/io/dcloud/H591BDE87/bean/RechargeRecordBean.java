/*
 * Plain holder for one recharge record: two int values plus a pay time and a total pay. PayTime
 * and TotalPay are kept as strings, so no date or number parsing happens here.
 */
package io.dcloud.H591BDE87.bean;

public class RechargeRecordBean {

    private int BeanType;
    private int BeanAmount;
    private String PayTime;
    private String TotalPay;

    public int getBeanType() {
        return BeanType;
    }

    public void setBeanType(int beanType) {
        BeanType = beanType;
    }

    public int getBeanAmount() {
        return BeanAmount;
    }

    public void setBeanAmount(int beanAmount) {
        BeanAmount = beanAmount;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getTotalPay() {
        return TotalPay;
    }

    public void setTotalPay(String totalPay) {
        TotalPay = totalPay;
    }
}
