/*
 * Holds the data for a store recharge payment: a store code and name, two rates, a worker id, a
 * pay channel, a list of recharge options and a list of workers. The scalar values are all text
 * and every value passes through unchanged; no rate or amount is computed here. The class is
 * Serializable, and Java serialization also writes the elements of both lists, so their types must
 * be serializable too.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;
import java.util.List;

public class RechargePayBean implements Serializable {
    private String storeCode;
    private String storeName;
    /**
     * Kept as a String, so arithmetic with it needs parsing first, and a blank value fails to
     * parse.
     */
    private String chargeRate;
    private String beanRate;
    private String waiterId;
    /**
     * Stored as the strings named in the trailing comment rather than as ints, so checks must
     * compare strings exactly.
     */
    private String payChannel;//0:纷享币 1:银联
    /**
     * Null until set. The setter stores the caller's list object itself.
     */
    private List<StoreRechargeListBean> storeRechargeList;
    private List<ConsumePayWaiterBean> waiterList;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getChargeRate() {
        return chargeRate;
    }

    public void setChargeRate(String chargeRate) {
        this.chargeRate = chargeRate;
    }

    public String getBeanRate() {
        return beanRate;
    }

    public void setBeanRate(String beanRate) {
        this.beanRate = beanRate;
    }

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public List<StoreRechargeListBean> getStoreRechargeList() {
        return storeRechargeList;
    }

    public void setStoreRechargeList(List<StoreRechargeListBean> storeRechargeList) {
        this.storeRechargeList = storeRechargeList;
    }

    public List<ConsumePayWaiterBean> getWaiterList() {
        return waiterList;
    }

    public void setWaiterList(List<ConsumePayWaiterBean> waiterList) {
        this.waiterList = waiterList;
    }

    /**
     * Static nested and Serializable so its instances can sit in the outer list and be written
     * with it. Each entry pairs a recharge id with an amount and a given bean count, all kept as
     * text.
     */
    public static class StoreRechargeListBean implements Serializable {

        private String storeRechargeId;
        private String rechargeAmount;
        private String giveBean;

        public String getStoreRechargeId() {
            return storeRechargeId;
        }

        public void setStoreRechargeId(String storeRechargeId) {
            this.storeRechargeId = storeRechargeId;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public String getGiveBean() {
            return giveBean;
        }

        public void setGiveBean(String giveBean) {
            this.giveBean = giveBean;
        }
    }
}
