/*
 * Holds the same give, exchange and joined-table figures as SignOutReportBean, plus feedback text,
 * an image URL, a table number and turnover. Every field is independent and set through its own
 * setter.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class SignReportInfoBean {

    /**
     * Not a subclass of SignOutReportBean, so moving values between the two means copying each
     * shared field by hand.
     */
    private double consumptionGive;
    private double exchangeNumber;
    private String feedbackContent;
    private String imgUrl;
    private double joinTableAmount;
    private int joinTableNumber;
    private double rechargeGive;
    /**
     * tableNumber and joinTableNumber are separate ints, and no relation between them is enforced.
     */
    private int tableNumber;
    /**
     * A double that defaults to 0.0. It is not computed from the give amounts or the joined-table
     * amount.
     */
    private double turnover;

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

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public int getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }
}
