/*
 * Holds identity and account details as five Strings: a card number, an identity name and number,
 * and a start and end date. Each passes through an unchecked getter and setter.
 */
package io.dcloud.H591BDE87.bean.collectioninfo;

public class PayChannelOcrBean {

    private String accountCardNo;
    /**
     * Stored as text; nothing here checks its format or that it falls after startDate.
     */
    private String endDate;
    private String identityName;
    private String identityNo;
    private String startDate;

    public String getAccountCardNo() {
        return accountCardNo;
    }

    public void setAccountCardNo(String accountCardNo) {
        this.accountCardNo = accountCardNo;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
