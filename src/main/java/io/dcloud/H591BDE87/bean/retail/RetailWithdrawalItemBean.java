/*
 * Holds one withdrawal record as six text fields behind plain getters and setters with no checks,
 * so any string that is set, null included, comes back unchanged.
 */
package io.dcloud.H591BDE87.bean.retail;

public class RetailWithdrawalItemBean  {

    private String applyDate;
    private String auditRejectReason;
    /**
     * The amount is kept as text, not a number, so a caller must parse it before any arithmetic or
     * comparison; the class never does.
     */
    private String withdrawAmount;
    private String withdrawBankAccountName;
    /**
     * Stored exactly as supplied; the class does no masking of its own.
     */
    private String withdrawMaskBankNo;
    private String withdrawStatusDesc;

    public String getWithdrawBankAccountName() {
        return withdrawBankAccountName;
    }

    public void setWithdrawBankAccountName(String withdrawBankAccountName) {
        this.withdrawBankAccountName = withdrawBankAccountName;
    }

    public String getWithdrawMaskBankNo() {
        return withdrawMaskBankNo;
    }

    public void setWithdrawMaskBankNo(String withdrawMaskBankNo) {
        this.withdrawMaskBankNo = withdrawMaskBankNo;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawStatusDesc() {
        return withdrawStatusDesc;
    }

    public void setWithdrawStatusDesc(String withdrawStatusDesc) {
        this.withdrawStatusDesc = withdrawStatusDesc;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getAuditRejectReason() {
        return auditRejectReason;
    }

    public void setAuditRejectReason(String auditRejectReason) {
        this.auditRejectReason = auditRejectReason;
    }
}
