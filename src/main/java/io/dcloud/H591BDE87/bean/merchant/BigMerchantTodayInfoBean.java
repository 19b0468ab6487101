/*
 * Mutable holder for nine private values, two ints, three doubles and four Strings, exposed only
 * through getter and setter pairs that add no checks; an unset int or double reads as 0 and an
 * unset String as null.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class BigMerchantTodayInfoBean {
    private int rw;
    /**
     * The field is capitalised but its accessors are getSysNo and setSysNo, so bean introspection
     * names the property sysNo while a field-based mapper sees SysNo.
     */
    private int SysNo;
    private String mobilephone;
    private String createtime;
    /**
     * These amounts are binary doubles, so a value such as 0.1 is stored as the nearest
     * representable number and the sum of two such values can print with extra digits.
     */
    private double distribute_amount;
    private double total_amount;
    private double no_discount_amount;
    private String status;
    private String Note;

    public double getTotal_amount() {
        return this.total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public double getNo_discount_amount() {
        return no_discount_amount;
    }

    public void setNo_discount_amount(double no_discount_amount) {
        this.no_discount_amount = no_discount_amount;
    }

    public int getRw() {
        return rw;
    }

    public void setRw(int rw) {
        this.rw = rw;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public double getDistribute_amount() {
        return distribute_amount;
    }

    public void setDistribute_amount(double distribute_amount) {
        this.distribute_amount = distribute_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
