/*
 * Plain mutable holder for three text settings: a limit description, a reward value and a cycle.
 * Every field starts null, and each getter returns exactly what its setter stored, unparsed.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class WaiterStoreConfigBean {

    private String rewardLimitDescription; //描述
    /**
     * Kept as text, so any numeric use needs parsing first.
     */
    private String rewardBeanNum; //消费奖励值（金币）
    private String cycle;

    public String getRewardLimitDescription() {
        return rewardLimitDescription;
    }

    public void setRewardLimitDescription(String rewardLimitDescription) {
        this.rewardLimitDescription = rewardLimitDescription;
    }

    public String getRewardBeanNum() {
        return rewardBeanNum;
    }

    public void setRewardBeanNum(String rewardBeanNum) {
        this.rewardBeanNum = rewardBeanNum;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }
}
