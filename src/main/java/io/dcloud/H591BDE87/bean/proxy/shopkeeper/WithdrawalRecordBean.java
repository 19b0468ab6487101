/*
 * Holds one withdrawal record with the same ten field names and types as
 * ShopkeeperNewBean.RewardMessageBean, without its real name, store name and message texts. Values
 * are stored as given; dates stay strings, and ids are ints that read 0 until set.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class WithdrawalRecordBean {
    private String endODate;
    /**
     * A double amount, so sums across records carry binary rounding; adding 0.1 and 0.2 yields
     * 0.30000000000000004.
     */
    private double reward;
    private int rewardId;
    /**
     * beginODate and endODate are unparsed strings, and nothing checks their order against each
     * other or against createDate.
     */
    private String beginODate;
    private int rewardType;
    private String organId;
    private int personId;
    private String alipayAccount;
    /**
     * userId and personId are separate ints, and no rule here relates them.
     */
    private int userId;
    private String createDate;

    public String getEndODate() {
        return endODate;
    }

    public void setEndODate(String endODate) {
        this.endODate = endODate;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public String getBeginODate() {
        return beginODate;
    }

    public void setBeginODate(String beginODate) {
        this.beginODate = beginODate;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
