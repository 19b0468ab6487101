/*
 * Holds a worker profile: ids for the user, store, organisation and organisation user, plus a
 * phone number, name, state and phoneCode. It is Serializable with a fixed version id, so it can
 * be stored or passed between components.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;

public class ProxyUserInfoBean implements Serializable {

    /**
     * Keeps the stream version fixed across compatible edits. Changing this number makes
     * previously serialized copies fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -4230595484177236842L;
    private int sysNo;
    private String mobilePhone;
    private int storeSysNo;
    private String waiterName;
    /**
     * Kept as text, and this class gives its values no meaning.
     */
    private String state;
    /**
     * Capitalised unlike the other fields. The setters below therefore assign it without this, and
     * the field name differs from its property name only in case.
     */
    private int OrganSysNo;
    private int OrganUserSysNo;
    private String phoneCode;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getStoreSysNo() {
        return storeSysNo;
    }

    public void setStoreSysNo(int storeSysNo) {
        this.storeSysNo = storeSysNo;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(int organSysNo) {
        OrganSysNo = organSysNo;
    }

    public int getOrganUserSysNo() {
        return OrganUserSysNo;
    }

    public void setOrganUserSysNo(int organUserSysNo) {
        OrganUserSysNo = organUserSysNo;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
