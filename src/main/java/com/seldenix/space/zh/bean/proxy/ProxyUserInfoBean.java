/*
 * Serializable record of four int ids, a phone number and a waiter name, with plain setters and
 * getters and no checks.
 */
package com.seldenix.space.zh.bean.proxy;

import java.io.Serializable;

public class ProxyUserInfoBean implements Serializable {

    private int SysNo;
    private int OrganSysNo;
    /**
     * Kept as a String, which preserves leading zeros and a leading plus sign that an int would
     * drop.
     */
    private String MobilePhone;
    private int StoreSysNo;
    private String WaiterName;
    /**
     * OrganUserSysNo and OrganSysNo are separate ids. Setting one does not touch the other, and
     * both read 0 until set.
     */
    private int OrganUserSysNo;

    public int getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(int OrganSysNo) {
        this.OrganSysNo = OrganSysNo;
    }

    public int getOrganUserSysNo() {
        return OrganUserSysNo;
    }

    public void setOrganUserSysNo(int OrganUserSysNo) {
        this.OrganUserSysNo = OrganUserSysNo;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public int getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(int StoreSysNo) {
        this.StoreSysNo = StoreSysNo;
    }

    public String getWaiterName() {
        return WaiterName;
    }

    public void setWaiterName(String WaiterName) {
        this.WaiterName = WaiterName;
    }
}
