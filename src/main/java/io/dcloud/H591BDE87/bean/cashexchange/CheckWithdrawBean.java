/*
 * Collects the details of a withdrawal: account card, Alipay account, amount, identity card
 * number, notice message, remark, user name and history identifier. Every field is a String,
 * stored and returned as given.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class CheckWithdrawBean {

    private String accountCard;
    private String alipayAccount;
    /**
     * Kept as text, so any sum or comparison needs parsing first; null or empty input is not
     * caught here.
     */
    private String amount;
    private String idCardNo;
    private String noticeMsg;
    private String remark;
    private String userName;
    /**
     * A String even if it holds digits, so comparing two identifiers must use equals rather than
     * ==.
     */
    private String withdrawHistoryId;

    public String getAccountCard() {
        return accountCard;
    }

    public void setAccountCard(String accountCard) {
        this.accountCard = accountCard;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWithdrawHistoryId() {
        return withdrawHistoryId;
    }

    public void setWithdrawHistoryId(String withdrawHistoryId) {
        this.withdrawHistoryId = withdrawHistoryId;
    }
}
