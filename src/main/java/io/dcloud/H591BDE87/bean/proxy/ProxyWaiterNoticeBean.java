/*
 * Holds one notice record: an id, title, status, topmost value, type, the creation, expiry and
 * last-edit dates, the creator and editor ids, the body and a link. Every value passes through
 * unchanged. Nothing here parses dates, checks expiry or interprets the integer codes. It is
 * Serializable, so a notice can travel in an Intent extra or a Bundle.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;

public class ProxyWaiterNoticeBean implements Serializable {

    private int newsSysNo;
    private String newsTitle;
    /**
     * An integer code whose values are not defined in this class, so callers compare it against
     * whatever numbers the source sends.
     */
    private int newsStatus;
    /**
     * Held as an int rather than a boolean, so any pinning or ordering rule must compare numbers.
     */
    private int newsTopmost;
    private int newsNewsType;
    /**
     * Each date comes in two String fields, a raw one and one ending in String. They are set
     * separately and never kept in step, so display code should pick one form and use it
     * consistently.
     */
    private String newsCreateDate;//日期
    private int newsCreateUserSysNo;
    private String newsCreateDateString;
    private String newsExpireDate;
    private String newsExpireDateString;
    /**
     * Held as given, with no trimming or escaping here.
     */
    private String newsContent;
    /**
     * Zero until set, so a value of 0 cannot be told apart from a record that was never given an
     * editor id.
     */
    private int newsLastEditUserSysNo;
    private String newsLastEditDate;
    private String newsLastEditDateString;
    /**
     * Null until set, so callers check it before using it.
     */
    private String newsLinkUrl;

    public int getNewsSysNo() {
        return newsSysNo;
    }

    public void setNewsSysNo(int newsSysNo) {
        this.newsSysNo = newsSysNo;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getNewsStatus() {
        return newsStatus;
    }

    public void setNewsStatus(int newsStatus) {
        this.newsStatus = newsStatus;
    }

    public int getNewsTopmost() {
        return newsTopmost;
    }

    public void setNewsTopmost(int newsTopmost) {
        this.newsTopmost = newsTopmost;
    }

    public int getNewsNewsType() {
        return newsNewsType;
    }

    public void setNewsNewsType(int newsNewsType) {
        this.newsNewsType = newsNewsType;
    }

    public String getNewsCreateDate() {
        return newsCreateDate;
    }

    public void setNewsCreateDate(String newsCreateDate) {
        this.newsCreateDate = newsCreateDate;
    }

    public int getNewsCreateUserSysNo() {
        return newsCreateUserSysNo;
    }

    public void setNewsCreateUserSysNo(int newsCreateUserSysNo) {
        this.newsCreateUserSysNo = newsCreateUserSysNo;
    }

    public String getNewsCreateDateString() {
        return newsCreateDateString;
    }

    public void setNewsCreateDateString(String newsCreateDateString) {
        this.newsCreateDateString = newsCreateDateString;
    }

    public String getNewsExpireDate() {
        return newsExpireDate;
    }

    public void setNewsExpireDate(String newsExpireDate) {
        this.newsExpireDate = newsExpireDate;
    }

    public String getNewsExpireDateString() {
        return newsExpireDateString;
    }

    public void setNewsExpireDateString(String newsExpireDateString) {
        this.newsExpireDateString = newsExpireDateString;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public int getNewsLastEditUserSysNo() {
        return newsLastEditUserSysNo;
    }

    public void setNewsLastEditUserSysNo(int newsLastEditUserSysNo) {
        this.newsLastEditUserSysNo = newsLastEditUserSysNo;
    }

    public String getNewsLastEditDate() {
        return newsLastEditDate;
    }

    public void setNewsLastEditDate(String newsLastEditDate) {
        this.newsLastEditDate = newsLastEditDate;
    }

    public String getNewsLastEditDateString() {
        return newsLastEditDateString;
    }

    public void setNewsLastEditDateString(String newsLastEditDateString) {
        this.newsLastEditDateString = newsLastEditDateString;
    }

    public String getNewsLinkUrl() {
        return newsLinkUrl;
    }

    public void setNewsLinkUrl(String newsLinkUrl) {
        this.newsLinkUrl = newsLinkUrl;
    }
}
