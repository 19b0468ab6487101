/*
 * Private int and String pair reachable only through its getter and setter; an unset number reads
 * as 0.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class MerchantSearchBean {

    private int SysNo;
    private String UserName;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
