/*
 * Daily record combining sign-in and sign-out times and addresses and a separate sign time. It
 * also holds free-text exchange, feedback, training, advice and remark fields, an image URL, a
 * table count, and money figures for consumption give, recharge give and turnover.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class DailyRecordBean {

    /**
     * The money figures are doubles that read 0.0 when unset, so a missing value looks like a real
     * zero.
     */
    private double consumptionGive;
    private String exchangeContent;
    private String feedbackContent;
    /**
     * An int id here, while SignOutReportBean keeps its id as a String.
     */
    private int id;
    private String imgUrl;
    private String optimizationAdvise;
    private double rechargeGive;
    private String remark;
    /**
     * signTime sits beside separate sign-in and sign-out times. The class sets none of them from
     * another, so each must be filled on its own.
     */
    private String signTime;
    /**
     * Addresses are plain strings, and no coordinates are parsed or checked.
     */
    private String signinAddress;
    /**
     * Times are raw strings, so the span between sign-in and sign-out needs both parsed first.
     * Nothing checks that sign-out follows sign-in.
     */
    private String signinTime;
    private String signoutAddress;
    private String signoutTime;
    private int tableNumber;
    /**
     * Like the other text fields, stored exactly as given, with no trimming or length limit.
     */
    private String trainingContent;
    /**
     * Not derived from tableNumber or the give amounts; it holds only what setTurnover last
     * stored.
     */
    private double turnover;

    public double getConsumptionGive() {
        return consumptionGive;
    }

    public void setConsumptionGive(double consumptionGive) {
        this.consumptionGive = consumptionGive;
    }

    public String getExchangeContent() {
        return exchangeContent;
    }

    public void setExchangeContent(String exchangeContent) {
        this.exchangeContent = exchangeContent;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOptimizationAdvise() {
        return optimizationAdvise;
    }

    public void setOptimizationAdvise(String optimizationAdvise) {
        this.optimizationAdvise = optimizationAdvise;
    }

    public double getRechargeGive() {
        return rechargeGive;
    }

    public void setRechargeGive(double rechargeGive) {
        this.rechargeGive = rechargeGive;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSigninAddress() {
        return signinAddress;
    }

    public void setSigninAddress(String signinAddress) {
        this.signinAddress = signinAddress;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public String getSignoutAddress() {
        return signoutAddress;
    }

    public void setSignoutAddress(String signoutAddress) {
        this.signoutAddress = signoutAddress;
    }

    public String getSignoutTime() {
        return signoutTime;
    }

    public void setSignoutTime(String signoutTime) {
        this.signoutTime = signoutTime;
    }

    public int getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getTrainingContent() {
        return trainingContent;
    }

    public void setTrainingContent(String trainingContent) {
        this.trainingContent = trainingContent;
    }

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }
}
