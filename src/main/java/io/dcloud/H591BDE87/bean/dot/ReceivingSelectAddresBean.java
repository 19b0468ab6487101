/*
 * Holds one delivery address for a customer as public fields with matching accessors, so a field
 * read directly or through its getter gives the same result. It carries the same data as
 * WdAddressBean but names its boolean getter getIsDefault rather than isIsDefault.
 */
package io.dcloud.H591BDE87.bean.dot;

/**
 * 收货地址
 */
public class ReceivingSelectAddresBean {

    public int SysNo;
    public int CustomerSysNo;
    /**
     * IsDefault starts false, so an address is not the default until setIsDefault(true) is called.
     */
    public boolean  IsDefault;
    public String City;
    public String ReceiveName;
    public String ReceiveCellPhone;
    public String Address;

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

    public boolean getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    public String getReceiveCellPhone() {
        return ReceiveCellPhone;
    }

    public void setReceiveCellPhone(String receiveCellPhone) {
        ReceiveCellPhone = receiveCellPhone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
