/*
 * Holds two text values, PhoneCode and MobilePhone, as public fields with plain accessors. Nothing
 * checks their format, so any String or null is kept.
 */
package io.dcloud.H591BDE87.bean;

public class MessageBean {

    public String PhoneCode;
    public String MobilePhone;

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setPhoneCode(String PhoneCode) {
        this.PhoneCode = PhoneCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }
}
