/*
 * Holds a reward summary: convert rewards as whole-number ints, cash rewards as doubles, plus text
 * fields for reward, send type, reward type and trade count. Each getter returns the field as last
 * set, with no totals derived, so this class does not keep the count, not-withdrawn, withdrawn and
 * current-month values consistent with one another. Unset numbers read 0, the flag reads false and
 * unset strings read null.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class ShopkeeperBean {
    private String reward;
    /**
     * Convert reward amounts are ints, so they cannot hold fractions; a caller with 2.5 must round
     * or truncate it before setting.
     */
    private int convertRewardCount;
    private int  convertRewardNotWithdrawn;
    private int convertRewardWithdrawn;
    private int currentMonthConvertRewardCount;
    private boolean isNew;
    /**
     * Cash amounts are binary doubles, so a value such as 0.1 is held approximately; adding 0.1
     * and 0.2 gives 0.30000000000000004, which matters when these sums are shown or compared.
     */
    private double cashRewardCount;
    private double cashRewardNotWithdrawn;
    private double cashRewardWithdrawn;
    private double currentMonthCashRewardCount;
    private String sendType;
    private String rewardType;//奖励类型 1：消费奖励  2.进群奖励
    /**
     * Unlike the int tradeNum in ShopkeeperNewBean, this count is text and must be parsed before
     * arithmetic.
     */
    private String tradeNum; //成单量

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public double getCashRewardWithdrawn() {
        return cashRewardWithdrawn;
    }

    public void setCashRewardWithdrawn(double cashRewardWithdrawn) {
        this.cashRewardWithdrawn = cashRewardWithdrawn;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public int getConvertRewardCount() {
        return convertRewardCount;
    }

    public void setConvertRewardCount(int convertRewardCount) {
        this.convertRewardCount = convertRewardCount;
    }

    /**
     * The getter for the isNew field is named isIsNew, so JavaBeans introspection reports the
     * property as isNew.
     */
    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getConvertRewardNotWithdrawn() {
        return convertRewardNotWithdrawn;
    }

    public void setConvertRewardNotWithdrawn(int convertRewardNotWithdrawn) {
        this.convertRewardNotWithdrawn = convertRewardNotWithdrawn;
    }

    public int getConvertRewardWithdrawn() {
        return convertRewardWithdrawn;
    }

    public void setConvertRewardWithdrawn(int convertRewardWithdrawn) {
        this.convertRewardWithdrawn = convertRewardWithdrawn;
    }

    public int getCurrentMonthConvertRewardCount() {
        return currentMonthConvertRewardCount;
    }

    public void setCurrentMonthConvertRewardCount(int currentMonthConvertRewardCount) {
        this.currentMonthConvertRewardCount = currentMonthConvertRewardCount;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public double getCashRewardNotWithdrawn() {
        return cashRewardNotWithdrawn;
    }

    public void setCashRewardNotWithdrawn(double cashRewardNotWithdrawn) {
        this.cashRewardNotWithdrawn = cashRewardNotWithdrawn;
    }

    public double getCashRewardCount() {
        return cashRewardCount;
    }

    public void setCashRewardCount(double cashRewardCount) {
        this.cashRewardCount = cashRewardCount;
    }

    public double getCurrentMonthCashRewardCount() {
        return currentMonthCashRewardCount;
    }

    public void setCurrentMonthCashRewardCount(double currentMonthCashRewardCount) {
        this.currentMonthCashRewardCount = currentMonthCashRewardCount;
    }
}
