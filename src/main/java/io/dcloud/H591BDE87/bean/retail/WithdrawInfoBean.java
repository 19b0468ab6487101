/*
 * Holds one withdrawal's amount together with the account name, bank name and bank number it goes
 * to, each as unvalidated text.
 */
package io.dcloud.H591BDE87.bean.retail;

public class WithdrawInfoBean {

    /**
     * withdrawAmount is a String, so it keeps whatever digits and decimal places it was given;
     * parse it before comparing or adding amounts.
     */
    private String withdrawAmount;
    private String withdrawBankAccountName;
    private String withdrawBankName;
    private String withdrawBankNo;

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawBankAccountName() {
        return withdrawBankAccountName;
    }

    public void setWithdrawBankAccountName(String withdrawBankAccountName) {
        this.withdrawBankAccountName = withdrawBankAccountName;
    }

    public String getWithdrawBankName() {
        return withdrawBankName;
    }

    public void setWithdrawBankName(String withdrawBankName) {
        this.withdrawBankName = withdrawBankName;
    }

    public String getWithdrawBankNo() {
        return withdrawBankNo;
    }

    public void setWithdrawBankNo(String withdrawBankNo) {
        this.withdrawBankNo = withdrawBankNo;
    }
}
