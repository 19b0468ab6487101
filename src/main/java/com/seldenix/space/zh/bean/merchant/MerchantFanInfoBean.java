/*
 * Holds one fan entry: a customer's system number and ID, a channel code, a creation time, and the
 * waiter's system number and name. The fields are public, and the getters and setters only copy
 * values.
 */
package com.seldenix.space.zh.bean.merchant;

/**
 * 粉丝管理
 */

public class MerchantFanInfoBean {
    public int SysNo;
    public int CustomerSysNo;
    public String CustomerID;
    /**
     * ChannelCode is stored as a raw int, and no mapping from code to meaning exists in this
     * class.
     */
    public int ChannelCode;
    /**
     * The creation time stays unparsed text.
     */
    public String CreateTime;
    //导购员SysNo
    public int WaiterSysNo;
    //导购员名
    public String WaiterName;

    /**
     * No accessor validates. An unset int reads as 0 and an unset string as null.
     */
    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public int getChannelCode() {
        return ChannelCode;
    }

    public void setChannelCode(int channelCode) {
        ChannelCode = channelCode;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getWaiterSysNo() {
        return WaiterSysNo;
    }

    public void setWaiterSysNo(int waiterSysNo) {
        WaiterSysNo = waiterSysNo;
    }

    public String getWaiterName() {
        return WaiterName;
    }

    public void setWaiterName(String waiterName) {
        WaiterName = waiterName;
    }
}
