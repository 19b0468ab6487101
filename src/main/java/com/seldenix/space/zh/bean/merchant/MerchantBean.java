/*
 * Holds one merchant list entry, with identifiers, contact, store name, creation time, a row
 * number and a total paid amount, in public fields behind plain getters and setters.
 */
package com.seldenix.space.zh.bean.merchant;

public class MerchantBean {
    public int SysNo;
    public String Contact;
    public String StorerName;
    public String StoreID;
    /**
     * Kept as unparsed text.
     */
    public String CreateTime;
    public int RowNum;
    //累计支付
    public String TotalMoney;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String storerName) {
        StorerName = storerName;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int rowNum) {
        RowNum = rowNum;
    }

    /**
     * TotalMoney is returned as the same string that was set. Any sum or comparison needs parsing
     * by the caller, and that parsing fails on null or non-numeric text.
     */
    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }
}
