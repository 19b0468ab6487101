/*
 * Carries an account's balance figures and its withdrawal limits as eight separate string fields
 * behind plain getters and setters. Nothing links the fields: no value is derived from another,
 * none is parsed, and null or empty text passes straight through.
 */
package io.dcloud.H591BDE87.bean.retail;

/**
 * Description: 小铺子 账户余额 等
 */



public class XlsAccountBean {
    private String xlsAccountId;
    /**
     * The four amount fields, from accountBalance to alreadyWithdrawAmount, are stored apart; the
     * class keeps no sum or difference among them, so a caller that needs one must parse the
     * strings and compute it.
     */
    private String accountBalance;
    private String pendingSettleAmount;
    private String alreadySettleAmount;
    private String alreadyWithdrawAmount;

    /**
     * The three limit values are also plain text; any check of a withdrawal against them has to
     * happen outside this class.
     */
    private String singleMinAmount;
    private String dayMaxAmount;
    private String dayMaxNum;

    public String getXlsAccountId() {
        return xlsAccountId;
    }

    public void setXlsAccountId(String xlsAccountId) {
        this.xlsAccountId = xlsAccountId;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getPendingSettleAmount() {
        return pendingSettleAmount;
    }

    public void setPendingSettleAmount(String pendingSettleAmount) {
        this.pendingSettleAmount = pendingSettleAmount;
    }

    public String getAlreadySettleAmount() {
        return alreadySettleAmount;
    }

    public void setAlreadySettleAmount(String alreadySettleAmount) {
        this.alreadySettleAmount = alreadySettleAmount;
    }

    public String getAlreadyWithdrawAmount() {
        return alreadyWithdrawAmount;
    }

    public void setAlreadyWithdrawAmount(String alreadyWithdrawAmount) {
        this.alreadyWithdrawAmount = alreadyWithdrawAmount;
    }

    public String getSingleMinAmount() {
        return singleMinAmount;
    }

    public void setSingleMinAmount(String singleMinAmount) {
        this.singleMinAmount = singleMinAmount;
    }

    public String getDayMaxAmount() {
        return dayMaxAmount;
    }

    public void setDayMaxAmount(String dayMaxAmount) {
        this.dayMaxAmount = dayMaxAmount;
    }

    public String getDayMaxNum() {
        return dayMaxNum;
    }

    public void setDayMaxNum(String dayMaxNum) {
        this.dayMaxNum = dayMaxNum;
    }
}
