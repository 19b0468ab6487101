/*
 * Holds one reward record for an invited friend: a nickname, a reward amount and date kept as
 * text, a remark and a settlement state. Values pass through unchanged.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class WaiterFriendBean {

    private String customerNickName;
    private String rewardBeanNum;
    private String rewardDate;
    private String remark;
    /**
     * Only the two values in the trailing comment are named, and this class does not reject any
     * other number.
     */
    private int settleState;//0 未结算 9已结算

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRewardBeanNum() {
        return rewardBeanNum;
    }

    public void setRewardBeanNum(String rewardBeanNum) {
        this.rewardBeanNum = rewardBeanNum;
    }

    public String getRewardDate() {
        return rewardDate;
    }

    public void setRewardDate(String rewardDate) {
        this.rewardDate = rewardDate;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public int getSettleState() {
        return settleState;
    }

    public void setSettleState(int settleState) {
        this.settleState = settleState;
    }
}
