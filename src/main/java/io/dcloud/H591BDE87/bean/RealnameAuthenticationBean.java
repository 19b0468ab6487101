/*
 * Holds one real-name verification record of six values with plain accessors; the status is a
 * string and the number an int, and nothing here validates the ID card or image values.
 */
package io.dcloud.H591BDE87.bean;

public class RealnameAuthenticationBean {
    /**
     * Starts at 0 until set.
     */
    public int SysNo;
    public String Realname;
    public String RealnameStatus;
    public String IDCard;
    public String IDCardImg1;
    public String IDCardImg2;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getRealnameStatus() {
        return RealnameStatus;
    }

    public void setRealnameStatus(String realnameStatus) {
        RealnameStatus = realnameStatus;
    }

    public String getRealname() {
        return Realname;
    }

    public void setRealname(String realname) {
        Realname = realname;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * Uses this. because the parameter shares the field's name.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getIDCardImg1() {
        return IDCardImg1;
    }

    public void setIDCardImg1(String IDCardImg1) {
        this.IDCardImg1 = IDCardImg1;
    }

    public String getIDCardImg2() {
        return IDCardImg2;
    }

    public void setIDCardImg2(String IDCardImg2) {
        this.IDCardImg2 = IDCardImg2;
    }
}
