/*
 * Holds one store's summary as plain data: a store name, an integer code and storebean count, four
 * double amounts, and a list of nested notice records, each with ids, a type, title, content, time
 * and count fields. Every field is public and also has a getter and setter that read or assign it
 * directly, with no checks, copying or conversion, so reading the field or calling the getter
 * gives the same value. Both classes implement Serializable, so an instance and its notices can
 * pass through Java serialization as long as the list object itself is serializable.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import java.io.Serializable;
import java.util.List;

/**
 * 小b店主信息
 */
public class SmallStoreInfoBean implements Serializable {

    public int code;
    public int storebean;
    public double getmoney;
    public String storename;
    /**
     * Null until set; the getter hands back this same list reference, so adding to or removing
     * from the returned list changes the bean's own notices.
     */
    public List<ListnoticeBean> listnotice;
    /**
     * The capitalized money fields keep their names as declared; their setters assign without
     * this. because the parameter names differ in case, so there is no shadowing.
     */
    public double GatheringMoney;
    public double CostMoney;
    public double ProfitsMoney;
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStorebean() {
        return storebean;
    }

    public void setStorebean(int storebean) {
        this.storebean = storebean;
    }

    public double getGetmoney() {
        return getmoney;
    }

    public void setGetmoney(double getmoney) {
        this.getmoney = getmoney;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public List<ListnoticeBean> getListnotice() {
        return listnotice;
    }

    public void setListnotice(List<ListnoticeBean> listnotice) {
        this.listnotice = listnotice;
    }

    public double getGatheringMoney() {
        return GatheringMoney;
    }

    public void setGatheringMoney(double gatheringMoney) {
        GatheringMoney = gatheringMoney;
    }

    public double getCostMoney() {
        return CostMoney;
    }

    public void setCostMoney(double costMoney) {
        CostMoney = costMoney;
    }

    public double getProfitsMoney() {
        return ProfitsMoney;
    }

    public void setProfitsMoney(double profitsMoney) {
        ProfitsMoney = profitsMoney;
    }

    /**
     * Static nested, so a notice can be created and serialized on its own without an outer store
     * instance; each element of listnotice is one of these.
     */
    public static class ListnoticeBean implements Serializable {

        public int StoreNoticeSysNo;
        public int NoticeType;
        public int StoreSysNo;
        public String NoticeTitle;
        public String NoticeContent;
        /**
         * CreateTime, OtherSysNo and NoticeCount are strings, so any parsing into a date or number
         * is left to the caller, who must also handle null when the value was never set.
         */
        public String CreateTime;
        public String OtherSysNo;
        public String NoticeCount;
        public int SendType;

        public int getStoreNoticeSysNo() {
            return StoreNoticeSysNo;
        }

        public void setStoreNoticeSysNo(int StoreNoticeSysNo) {
            this.StoreNoticeSysNo = StoreNoticeSysNo;
        }

        public int getNoticeType() {
            return NoticeType;
        }

        public void setNoticeType(int NoticeType) {
            this.NoticeType = NoticeType;
        }

        public int getStoreSysNo() {
            return StoreSysNo;
        }

        public void setStoreSysNo(int StoreSysNo) {
            this.StoreSysNo = StoreSysNo;
        }

        public String getNoticeTitle() {
            return NoticeTitle;
        }

        public void setNoticeTitle(String NoticeTitle) {
            this.NoticeTitle = NoticeTitle;
        }

        public String getNoticeContent() {
            return NoticeContent;
        }

        public void setNoticeContent(String NoticeContent) {
            this.NoticeContent = NoticeContent;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getOtherSysNo() {
            return OtherSysNo;
        }

        public void setOtherSysNo(String OtherSysNo) {
            this.OtherSysNo = OtherSysNo;
        }

        public int getSendType() {
            return SendType;
        }

        public void setSendType(int SendType) {
            this.SendType = SendType;
        }

        public String getNoticeCount() {
            return NoticeCount;
        }

        public void setNoticeCount(String noticeCount) {
            NoticeCount = noticeCount;
        }
    }
}
