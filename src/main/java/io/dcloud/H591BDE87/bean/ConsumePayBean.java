/*
 * Holds the data for a consume-and-pay step: a phone number, two rate strings at the top level,
 * and a nested StoreBean with store settings and a list of ConsumePayWaiterBean entries. Both
 * classes are Serializable and consist only of plain accessors. Every amount and rate is a String,
 * so any calculation happens in callers after parsing. References stay null until set.
 */
package io.dcloud.H591BDE87.bean;

import io.dcloud.H591BDE87.bean.proxy.ConsumePayWaiterBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes the nested StoreBean and its waiter list. That only
 * succeeds if ConsumePayWaiterBean is itself Serializable; otherwise writing throws
 * NotSerializableException.
 */
public class ConsumePayBean implements Serializable {

    private String cellPhone;
    private StoreBean store;
    /**
     * The rates are strings; callers must parse them, and nothing checks their range.
     */
    private String nonpartAmountRate;
    private String platformBeanRate;

    public String getPlatformBeanRate() {
        return platformBeanRate;
    }

    public void setPlatformBeanRate(String platformBeanRate) {
        this.platformBeanRate = platformBeanRate;
    }

    public String getNonpartAmountRate() {
        return nonpartAmountRate;
    }

    public void setNonpartAmountRate(String nonpartAmountRate) {
        this.nonpartAmountRate = nonpartAmountRate;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * StoreBean is static, so it can be created and serialized without an outer ConsumePayBean
     * instance.
     */
    public static class StoreBean implements Serializable{

        /**
         * All store values, including amounts and rates, are strings, so arithmetic on them needs
         * parsing by the caller.
         */
        private String extraAmount;
        private String vipGiveBeans;
        private String distributeRate;
        private String serviceFeeState;
        private String vipState;
        private String storeCode;
        private String storeName;
        private String vipRechargeAmount;
        private String beanRate;
        private String serviceFeeRate;
        private String payChannel;
        private String extraGiveBeans;
        /**
         * waiterId is stored apart from waiterList; nothing here checks that the id matches an
         * entry in the list.
         */
        private String waiterId;
        /**
         * waiterList is the only non-string field. The getter returns the same list object that
         * was set, so changes made through either reference show in both.
         */
        private List<ConsumePayWaiterBean> waiterList;

        public List<ConsumePayWaiterBean> getWaiterList() {
            return waiterList;
        }

        /**
         * Stores the list reference as given, without copying, so a null list stays null.
         */
        public void setWaiterList(List<ConsumePayWaiterBean> waiterList) {
            this.waiterList = waiterList;
        }

        public String getExtraAmount() {
            return extraAmount;
        }

        public void setExtraAmount(String extraAmount) {
            this.extraAmount = extraAmount;
        }

        public String getVipGiveBeans() {
            return vipGiveBeans;
        }

        public void setVipGiveBeans(String vipGiveBeans) {
            this.vipGiveBeans = vipGiveBeans;
        }

        public String getDistributeRate() {
            return distributeRate;
        }

        public void setDistributeRate(String distributeRate) {
            this.distributeRate = distributeRate;
        }

        public String getServiceFeeState() {
            return serviceFeeState;
        }

        public void setServiceFeeState(String serviceFeeState) {
            this.serviceFeeState = serviceFeeState;
        }

        public String getVipState() {
            return vipState;
        }

        public void setVipState(String vipState) {
            this.vipState = vipState;
        }


        public String getVipRechargeAmount() {
            return vipRechargeAmount;
        }

        public void setVipRechargeAmount(String vipRechargeAmount) {
            this.vipRechargeAmount = vipRechargeAmount;
        }

        public String getBeanRate() {
            return beanRate;
        }

        public void setBeanRate(String beanRate) {
            this.beanRate = beanRate;
        }

        public String getExtraGiveBeans() {
            return extraGiveBeans;
        }

        public void setExtraGiveBeans(String extraGiveBeans) {
            this.extraGiveBeans = extraGiveBeans;
        }

        public String getServiceFeeRate() {
            return serviceFeeRate;
        }

        public void setServiceFeeRate(String serviceFeeRate) {
            this.serviceFeeRate = serviceFeeRate;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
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
        /**
         * storeCode has no format check; any string, empty or null, is kept.
         */
        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }


    }
}
