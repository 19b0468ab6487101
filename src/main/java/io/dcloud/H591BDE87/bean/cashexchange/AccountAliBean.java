/*
 * Holds an account holder's real name and an account string as a plain pair with getters and
 * setters; nothing validates them, so either may be null or empty.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class AccountAliBean {
    private String alipayRealname;
    private String alipayAccount;

    public String getAlipayRealname() {
        return alipayRealname;
    }

    public void setAlipayRealname(String alipayRealname) {
        this.alipayRealname = alipayRealname;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }


}
