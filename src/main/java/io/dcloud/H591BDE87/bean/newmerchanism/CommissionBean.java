/*
 * Holds one settlement record: a status code, a consumption amount, an amount to be settled, a
 * year and a month, and a creation time string.
 */
package io.dcloud.H591BDE87.bean.newmerchanism;

public class CommissionBean {

    private int SettlementStatus;
    private double AmountofConsumption;
    private double AmountTobeSettled;
    /**
     * year and month are separate ints with no range check, so a value such as month 13 is stored
     * as given.
     */
    private int year;
    private int month;
    /**
     * CreateTime is kept as text, and parsing it is left to callers.
     */
    private String CreateTime;


    public double getAmountofConsumption() {
        return AmountofConsumption;
    }

    public void setAmountofConsumption(double amountofConsumption) {
        AmountofConsumption = amountofConsumption;
    }

    public double getAmountTobeSettled() {
        return AmountTobeSettled;
    }

    public void setAmountTobeSettled(double amountTobeSettled) {
        AmountTobeSettled = amountTobeSettled;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getSettlementStatus() {
        return SettlementStatus;
    }

    public void setSettlementStatus(int settlementStatus) {
        SettlementStatus = settlementStatus;
    }
}
