/*
 * Holds one join application as plain mutable fields: an int agreement, an audit state name with a
 * numeric state, the store's name and address, and the applicant's card number, name, phone,
 * position and sex. No method checks or converts a value. Each setter stores its argument as
 * given, so null strings and any int are accepted.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class JoinApplyInfoBean {

    private int agreement;
    private String auditStateName;
    /**
     * state is kept apart from auditStateName, and nothing here keeps the two in step, so a caller
     * that changes one must set the other itself.
     */
    private int state;
    private String storeAddress;
    private String storeName;
    private String userCardNo;
    private String userName;
    private String userPhone;
    /**
     * userPosition and userSex are ints with no range check; an unset bean reads 0 for each, the
     * same as an explicit 0.
     */
    private int userPosition;
    private int userSex;

    public int getAgreement() {
        return agreement;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    public String getAuditStateName() {
        return auditStateName;
    }

    public void setAuditStateName(String auditStateName) {
        this.auditStateName = auditStateName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getUserCardNo() {
        return userCardNo;
    }

    public void setUserCardNo(String userCardNo) {
        this.userCardNo = userCardNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(int userPosition) {
        this.userPosition = userPosition;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }
}
