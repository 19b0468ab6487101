/*
 * Collects a registration's settlement account details: bank name and number, account holder name,
 * card and identity numbers, images of the card and of two identity sides, a legal phone, and a
 * start and an end date. Every field is a String with no parsing or checking, so dates and numbers
 * stay exactly as supplied, and any comparison or format check falls to the caller.
 */
package io.dcloud.H591BDE87.bean.retail;

public class RegistrationInfoBean {

    private String accountBankName;
    private String accountBankNo;
    private String accountCardImg;
    /**
     * Card, bank and identity numbers are text rather than numbers, which keeps leading zeros and
     * any length intact.
     */
    private String accountCardNo;
    private String accountIdentityNo;
    private String accountName;
    /**
     * backImg and faceImg are separate fields; setting one leaves the other untouched.
     */
    private String backImg;
    /**
     * endDate and startDate are plain text, and nothing here orders them, so an end before a start
     * is stored as is.
     */
    private String endDate;
    private String faceImg;
    private String legalPhone;
    private String startDate;

    public String getAccountBankName() {
        return accountBankName;
    }

    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }

    public String getAccountBankNo() {
        return accountBankNo;
    }

    public void setAccountBankNo(String accountBankNo) {
        this.accountBankNo = accountBankNo;
    }

    public String getAccountCardImg() {
        return accountCardImg;
    }

    public void setAccountCardImg(String accountCardImg) {
        this.accountCardImg = accountCardImg;
    }

    public String getAccountCardNo() {
        return accountCardNo;
    }

    public void setAccountCardNo(String accountCardNo) {
        this.accountCardNo = accountCardNo;
    }

    public String getAccountIdentityNo() {
        return accountIdentityNo;
    }

    public void setAccountIdentityNo(String accountIdentityNo) {
        this.accountIdentityNo = accountIdentityNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
