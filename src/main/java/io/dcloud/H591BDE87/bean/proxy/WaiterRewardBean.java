/*
 * Holds one reward record with a customer nickname, reward amount and date, all kept as text and
 * passed through unchanged. Unlike WaiterFriendBean, it has no remark or settlement state.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class WaiterRewardBean {

    private String customerNickName;
    private String rewardBeanNum;
    private String rewardDate;


    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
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
}
