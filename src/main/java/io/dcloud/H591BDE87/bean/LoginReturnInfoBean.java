/*
 * A plain holder for four member fields with getters and setters; nothing is validated or derived.
 */
package io.dcloud.H591BDE87.bean;

/**
 * The logged-in member as kept by AppData: system number, customer id, name and phone.
 */
public class LoginReturnInfoBean {
    /**
     * The field names start with capitals while the accessors use bean-style names. SysNo is a
     * primitive int, so it reads 0 until set, never null.
     */
    private int SysNo;
    private String CustomerID;
    private String Name;
    private String Phone;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
