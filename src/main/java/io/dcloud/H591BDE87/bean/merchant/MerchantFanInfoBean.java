/*
 * Mutable holder for seven values, four ints and three Strings, in public fields that the getter
 * and setter pairs read and write directly, so field access and accessor access always see the
 * same value.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class MerchantFanInfoBean {
    public int SysNo;
    public int CustomerSysNo;
    public String CustomerID;
    /**
     * ChannelCode is a plain int with no range check; an unset code reads as 0, which can't be
     * told apart from a code explicitly set to 0.
     */
    public int ChannelCode;
    public String CreateTime;
    public int WaiterSysNo;
    public String WaiterName;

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
