/*
 * Serializable record for one store row: an int id, a contact, a store name, a text store ID, a
 * creation time, a row number and a total. No serialVersionUID is declared, so the runtime derives
 * one from the class structure.
 */
package com.seldenix.space.zh.bean.proxy;

import java.io.Serializable;

/**
 * 线下店铺列表
 */

public class ProxyStoreListBean implements Serializable{

    private int SysNo;
    private String Contact;
    private String StorerName;
    /**
     * Text, while SysNo is an int; the two are separate values and neither is filled from the
     * other.
     */
    private String StoreID;
    private String CreateTime;
    private int RowNum;
    /**
     * Kept as a String, so it must be parsed before any arithmetic.
     */
    private String TotalMoney;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String StorerName) {
        this.StorerName = StorerName;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String StoreID) {
        this.StoreID = StoreID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int RowNum) {
        this.RowNum = RowNum;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }
}
