/*
 * Describes one reward entry: a cash amount as a double, a converted amount as an int, a creation
 * date kept as text, and two int codes, rewardType and type.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class RewardDetailBean {

    /**
     * cashReward is a binary double, so summing entries can carry rounding error; for example, 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    private double cashReward;
    private int convertReward;
    private String createDate;
    private int rewardType;
    private int type;

    public double getCashReward() {
        return cashReward;
    }

    public void setCashReward(double cashReward) {
        this.cashReward = cashReward;
    }

    public int getConvertReward() {
        return convertReward;
    }

    public void setConvertReward(int convertReward) {
        this.convertReward = convertReward;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
