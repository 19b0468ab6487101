/*
 * Describes one withdrawal record: account number, audit status, creation date, customer name,
 * identity card number, refusal reason, status name, amount and method. All values are stored and
 * returned unchanged, and only the amount is numeric.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class ProWithdrawalRecordBean {

    private String accountNo;
    /**
     * auditStatus and statusName are separate Strings; setting one leaves the other as it was.
     */
    private String auditStatus;
    private String createDate;
    private String customerName;
    private String idCardNo;
    /**
     * Null unless set, so check it for null before displaying it.
     */
    private String refuseReason;
    private String statusName;
    /**
     * A double, so sums such as 0.1 + 0.2 give 0.30000000000000004; round when formatting. An
     * unset amount reads as 0.0.
     */
    private double withdrawAmount;
    private String withdrawMethod;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawMethod() {
        return withdrawMethod;
    }

    public void setWithdrawMethod(String withdrawMethod) {
        this.withdrawMethod = withdrawMethod;
    }
}
