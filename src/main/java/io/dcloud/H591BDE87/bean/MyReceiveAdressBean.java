/*
 * Holds one delivery address record in private fields, each with a getter and setter that pass the
 * value straight through. Most fields are Strings or ints, but three are typed Object and so can
 * hold any value the setter receives. Nothing checks formats or links the area number to the
 * province, city and district names.
 */
package io.dcloud.H591BDE87.bean;

public class MyReceiveAdressBean {

    private int SysNo;
    private int CustomerSysNo;
    /**
     * AddressTitle, ReceivePhone and ReceiveFax are Object, so a caller wanting text needs a type
     * check or String.valueOf. String.valueOf turns a null field into the four-letter string null.
     */
    private Object AddressTitle;
    /**
     * IsDefault is an int: the bean neither limits it to 0 and 1 nor clears it on other addresses,
     * so several instances can all carry the same value.
     */
    private int IsDefault;
    private String ReceiveName;
    /**
     * ReceiveContact, ReceivePhone and ReceiveCellPhone are three separate fields, and setting one
     * does not fill the others.
     */
    private String ReceiveContact;
    private Object ReceivePhone;
    private String ReceiveCellPhone;
    private Object ReceiveFax;
    /**
     * ReceiveAreaSysNo is stored beside the three Area_ name fields but is never used to look them
     * up or check them.
     */
    private int ReceiveAreaSysNo;
    private String ReceiveAddress;
    private String ReceiveZip;
    private String Area_ProvinceName;
    private String Area_CityName;
    private String Area_DistrictName;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int CustomerSysNo) {
        this.CustomerSysNo = CustomerSysNo;
    }

    public Object getAddressTitle() {
        return AddressTitle;
    }

    public void setAddressTitle(Object AddressTitle) {
        this.AddressTitle = AddressTitle;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String ReceiveName) {
        this.ReceiveName = ReceiveName;
    }

    public String getReceiveContact() {
        return ReceiveContact;
    }

    public void setReceiveContact(String ReceiveContact) {
        this.ReceiveContact = ReceiveContact;
    }

    public Object getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(Object ReceivePhone) {
        this.ReceivePhone = ReceivePhone;
    }

    public String getReceiveCellPhone() {
        return ReceiveCellPhone;
    }

    public void setReceiveCellPhone(String ReceiveCellPhone) {
        this.ReceiveCellPhone = ReceiveCellPhone;
    }

    public Object getReceiveFax() {
        return ReceiveFax;
    }

    public void setReceiveFax(Object ReceiveFax) {
        this.ReceiveFax = ReceiveFax;
    }

    public int getReceiveAreaSysNo() {
        return ReceiveAreaSysNo;
    }

    public void setReceiveAreaSysNo(int ReceiveAreaSysNo) {
        this.ReceiveAreaSysNo = ReceiveAreaSysNo;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String ReceiveAddress) {
        this.ReceiveAddress = ReceiveAddress;
    }

    public String getReceiveZip() {
        return ReceiveZip;
    }

    public void setReceiveZip(String ReceiveZip) {
        this.ReceiveZip = ReceiveZip;
    }

    public String getArea_ProvinceName() {
        return Area_ProvinceName;
    }

    public void setArea_ProvinceName(String Area_ProvinceName) {
        this.Area_ProvinceName = Area_ProvinceName;
    }

    public String getArea_CityName() {
        return Area_CityName;
    }

    public void setArea_CityName(String Area_CityName) {
        this.Area_CityName = Area_CityName;
    }

    public String getArea_DistrictName() {
        return Area_DistrictName;
    }

    public void setArea_DistrictName(String Area_DistrictName) {
        this.Area_DistrictName = Area_DistrictName;
    }
}
