/*
 * Holds one reward tier: its own id, the id of the reward it belongs to, an int scope range and a
 * double reward. No check ties beginScope to endScope, so an inverted range such as 10 to 5 is
 * stored as given.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class StoreJoinRewardBean {

    private int id;
    private int storeRewardId;
    private int beginScope;
    private int endScope;
    private double reward;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStoreRewardId() {
        return storeRewardId;
    }

    public void setStoreRewardId(int storeRewardId) {
        this.storeRewardId = storeRewardId;
    }

    public int getBeginScope() {
        return beginScope;
    }

    public void setBeginScope(int beginScope) {
        this.beginScope = beginScope;
    }

    public int getEndScope() {
        return endScope;
    }

    public void setEndScope(int endScope) {
        this.endScope = endScope;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }
}
