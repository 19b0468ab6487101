/*
 * Holds a person's account figures entirely as strings: identifiers, balances, pending settlement
 * amounts, reward flags, codes and counts. No field is parsed or checked, so numeric and flag
 * values stay as whatever text was stored, and callers must convert them before any arithmetic or
 * comparison. Every field starts null except cappedAmount, which starts as an empty string.
 * Getters and setters are independent, with no derived values and no required call order.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class JoinPersonMyInfo {

    private String personId;
    private String accountType;
    private String accountAmount;
    private String withdrawAmount;
    private String waitSettleCashAmount;
    private String waitSettleBeanAmount;
    private String alreadySendConvertReward;
    /**
     * A string flag, not a boolean, so callers compare it as text.
     */
    private String isNew;
    /**
     * Starts as an empty string rather than null, so reading it before any setter returns "" and
     * calling length() or equals on it does not throw; passing null to the setter removes that
     * guarantee.
     */
    private String cappedAmount = "";
    /**
     * Stored as text; nothing here ties progress to tradeNum or cappedAmount, so any ratio must be
     * computed by the caller.
     */
    private String progress;
    private String hasStoreJoinReward;
    private String rewardType; //奖励类型 1：消费奖励  2.进群奖励
    /**
     * The setter accepts any string, not just the four codes noted beside the field, and returns
     * it unchanged.
     */
    private String sendCycle; //1:当天,2:次日,3:第2日,4:第3日
    private String tradeNum; //成单量
    private String withdrawType; //提现方式

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWaitSettleCashAmount() {
        return waitSettleCashAmount;
    }

    public void setWaitSettleCashAmount(String waitSettleCashAmount) {
        this.waitSettleCashAmount = waitSettleCashAmount;
    }

    public String getWaitSettleBeanAmount() {
        return waitSettleBeanAmount;
    }

    public void setWaitSettleBeanAmount(String waitSettleBeanAmount) {
        this.waitSettleBeanAmount = waitSettleBeanAmount;
    }

    public String getAlreadySendConvertReward() {
        return alreadySendConvertReward;
    }

    public void setAlreadySendConvertReward(String alreadySendConvertReward) {
        this.alreadySendConvertReward = alreadySendConvertReward;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getCappedAmount() {
        return cappedAmount;
    }

    public void setCappedAmount(String cappedAmount) {
        this.cappedAmount = cappedAmount;
    }

    public String getHasStoreJoinReward() {
        return hasStoreJoinReward;
    }

    public void setHasStoreJoinReward(String hasStoreJoinReward) {
        this.hasStoreJoinReward = hasStoreJoinReward;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getSendCycle() {
        return sendCycle;
    }

    public void setSendCycle(String sendCycle) {
        this.sendCycle = sendCycle;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }
}
