/*
 * Sign-out report figures: a String id, consumption and recharge give amounts, an exchange number,
 * and a count plus an amount for joined tables.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class SignOutReportBean {

    private double consumptionGive;
    /**
     * Held as a double although named a number, so fractional values pass through.
     */
    private double exchangeNumber;
    private String id;
    /**
     * The count is an int and the amount a double. Nothing here checks that a zero count goes with
     * a zero amount.
     */
    private double joinTableAmount;
    private int joinTableNumber;
    private double rechargeGive;

    public double getConsumptionGive() {
        return consumptionGive;
    }

    public void setConsumptionGive(double consumptionGive) {
        this.consumptionGive = consumptionGive;
    }

    public double getExchangeNumber() {
        return exchangeNumber;
    }

    public void setExchangeNumber(double exchangeNumber) {
        this.exchangeNumber = exchangeNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getJoinTableAmount() {
        return joinTableAmount;
    }

    public void setJoinTableAmount(double joinTableAmount) {
        this.joinTableAmount = joinTableAmount;
    }

    public int getJoinTableNumber() {
        return joinTableNumber;
    }

    public void setJoinTableNumber(int joinTableNumber) {
        this.joinTableNumber = joinTableNumber;
    }

    public double getRechargeGive() {
        return rechargeGive;
    }

    public void setRechargeGive(double rechargeGive) {
        this.rechargeGive = rechargeGive;
    }
}
