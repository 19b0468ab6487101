/*
 * Holds text for four message groups (account, deal, promotion and express), each with its own
 * title and date strings. Only the account and deal groups also carry an int state, so code
 * showing promotion or express entries has no state to read. The class is a plain holder with one
 * getter and setter per field and no logic.
 */
package io.dcloud.H591BDE87.bean.newme;

public class ServiceMagBean {

    /**
     * The two int states default to 0 when unset, so an absent value looks the same as a state of
     * 0.
     */
    private int accountState;
    private String promotionTitle;
    /**
     * Dates are Strings, not date types, so any parsing or ordering by date is up to the caller.
     */
    private String accountDate;
    private int dealState;
    private String accountTitle;
    private String dealTitle;
    private String accountDesc;
    private String promotionDate;
    private String promotionDesc;
    private String dealDate;
    /**
     * The express group has a title and a date but no description field, unlike the account, deal
     * and promotion groups.
     */
    private String expressDate;
    private String dealDesc;
    private String expressTitle;

    public int getAccountState() {
        return accountState;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    public int getDealState() {
        return dealState;
    }

    public void setDealState(int dealState) {
        this.dealState = dealState;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getAccountDesc() {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public String getPromotionDate() {
        return promotionDate;
    }

    public void setPromotionDate(String promotionDate) {
        this.promotionDate = promotionDate;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getExpressDate() {
        return expressDate;
    }

    public void setExpressDate(String expressDate) {
        this.expressDate = expressDate;
    }

    public String getDealDesc() {
        return dealDesc;
    }

    public void setDealDesc(String dealDesc) {
        this.dealDesc = dealDesc;
    }

    public String getExpressTitle() {
        return expressTitle;
    }

    public void setExpressTitle(String expressTitle) {
        this.expressTitle = expressTitle;
    }
}
