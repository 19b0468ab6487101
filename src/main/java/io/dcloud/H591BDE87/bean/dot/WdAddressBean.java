/*
 * Holds one delivery address with its record number and its customer's number, using private
 * fields and plain accessors that store and return values unchanged. Strings default to null and
 * the ints to 0 until set.
 */
package io.dcloud.H591BDE87.bean.dot;

public class WdAddressBean {

    private String City;
    private String Address;
    private String ReceiveName;
    private String ReceiveCellPhone;
    private int SysNo;
    private int CustomerSysNo;
    private boolean IsDefault;

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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

    /**
     * The boolean getter follows the is-prefix form, giving isIsDefault; code copying values from
     * ReceivingSelectAddresBean, whose getter is getIsDefault, has to call the differently named
     * method.
     */
    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }
}
