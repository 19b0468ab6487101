/*
 * Holds one application's record: apply date, audit state text and failure message, confirmation
 * marker, reward rate, store name and address, and the applicant's card number, phone, name,
 * position and sex description. Every field is a String with a plain getter and setter, so no
 * value is validated, converted or derived from another.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class JoinManagerApplyInfoBean {

    /**
     * Not parsed; its format is whatever the setter was given.
     */
    private String applyDate;
    private String auditFallMsg;
    /**
     * auditStateDesc and auditFallMsg are set separately, and nothing here ties one to the other.
     */
    private String auditStateDesc;
    /**
     * A String rather than a boolean, so callers must compare its text; a null value is not
     * treated as false here.
     */
    private String isConfirm;
    /**
     * Kept as text; turning it into a number for arithmetic is left to callers.
     */
    private String rewardRate;
    private String storeAddress;
    private String storeName;
    private String userMaskCardNo;
    private String userMaskPhone;
    private String userName;
    private String userPositionDesc;
    private String userSexDesc;

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getAuditFallMsg() {
        return auditFallMsg;
    }

    public void setAuditFallMsg(String auditFallMsg) {
        this.auditFallMsg = auditFallMsg;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
    }

    public void setAuditStateDesc(String auditStateDesc) {
        this.auditStateDesc = auditStateDesc;
    }

    public String getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(String isConfirm) {
        this.isConfirm = isConfirm;
    }

    public String getRewardRate() {
        return rewardRate;
    }

    public void setRewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserMaskCardNo() {
        return userMaskCardNo;
    }

    public void setUserMaskCardNo(String userMaskCardNo) {
        this.userMaskCardNo = userMaskCardNo;
    }

    public String getUserMaskPhone() {
        return userMaskPhone;
    }

    public void setUserMaskPhone(String userMaskPhone) {
        this.userMaskPhone = userMaskPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPositionDesc() {
        return userPositionDesc;
    }

    public void setUserPositionDesc(String userPositionDesc) {
        this.userPositionDesc = userPositionDesc;
    }

    public String getUserSexDesc() {
        return userSexDesc;
    }

    public void setUserSexDesc(String userSexDesc) {
        this.userSexDesc = userSexDesc;
    }
}
