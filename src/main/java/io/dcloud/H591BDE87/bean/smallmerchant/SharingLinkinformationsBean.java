/*
 * Holds a shop's profile and money figures as one flat record behind plain getters and setters,
 * none of which validate input or derive values.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

/**
 * Description: 相关信息
 */



public class SharingLinkinformationsBean {

    /**
     * The four Object-typed fields, changedDate, changedUser, aliAccount and aliUserName, return
     * whatever was stored without a cast, so a caller must check the runtime type before treating
     * one as text or a number.
     */
    private Object changedDate;
    private Object changedUser;
    private Object aliAccount;
    private String shopImageUrl;
    /**
     * awardAmount, shopSellAmount and withdrawAmount are independent doubles; the class keeps no
     * balance computed from them.
     */
    private double awardAmount;
    /**
     * createUser and shopId are ints, so a missing value reads as 0, unlike changedUser, which
     * reads as null.
     */
    private int createUser;
    private int shopId;
    /**
     * starLevel and status are ints with no range check; the setters accept any int, negatives
     * included.
     */
    private int starLevel;
    private String shopWxCode;
    private double shopSellAmount;
    private int status;
    private double withdrawAmount;
    private Object aliUserName;
    /**
     * createDate is a String while changedDate is an Object, so callers must read the two dates
     * differently.
     */
    private String createDate;
    private String shopName;

    public Object getChangedUser() {
        return changedUser;
    }

    public void setChangedUser(Object changedUser) {
        this.changedUser = changedUser;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Object getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(Object changedDate) {
        this.changedDate = changedDate;
    }

    public Object getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(Object aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public double getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(double awardAmount) {
        this.awardAmount = awardAmount;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public String getShopWxCode() {
        return shopWxCode;
    }

    public void setShopWxCode(String shopWxCode) {
        this.shopWxCode = shopWxCode;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public Object getAliUserName() {
        return aliUserName;
    }

    public void setAliUserName(Object aliUserName) {
        this.aliUserName = aliUserName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getShopSellAmount() {
        return shopSellAmount;
    }

    public void setShopSellAmount(double shopSellAmount) {
        this.shopSellAmount = shopSellAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
