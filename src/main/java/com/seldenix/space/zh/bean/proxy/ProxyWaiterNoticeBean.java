/*
 * Serializable record of one notice, with every field prefixed News_: ids and codes as ints, and
 * title, link, content and three dates as Strings. Setters store values as given and getters
 * return them unchanged, so no date is parsed and no link is checked here. With no declared
 * serialVersionUID, the runtime derives one from the fields, so changing the fields breaks reading
 * of earlier serialized copies.
 */
package com.seldenix.space.zh.bean.proxy;

import java.io.Serializable;

/**
 * 代理运营公告
 */

public class ProxyWaiterNoticeBean implements Serializable {

    private int News_SysNo;
    private String News_Title;
    /**
     * Stored as plain text with no check that it is a well-formed address, and null until set.
     */
    private String News_LinkUrl;
    /**
     * The expiry, creation and last-edit dates are Strings, so comparing them as text only follows
     * time order when all share one fixed format.
     */
    private String News_ExpireDate;
    /**
     * An int rather than a boolean, so any value can be stored here, not just 0 and 1.
     */
    private int News_TopMost;
    private int News_CreateUserSysNo;
    private String News_CreateDate;
    private String News_Content;
    private int News_NewsType;
    private int News_LastEditUserSysNo;
    private String News_LastEditDate;
    private int News_Status;

    public int getNews_SysNo() {
        return News_SysNo;
    }

    public void setNews_SysNo(int News_SysNo) {
        this.News_SysNo = News_SysNo;
    }

    public String getNews_Title() {
        return News_Title;
    }

    public void setNews_Title(String News_Title) {
        this.News_Title = News_Title;
    }

    public String getNews_LinkUrl() {
        return News_LinkUrl;
    }

    public void setNews_LinkUrl(String News_LinkUrl) {
        this.News_LinkUrl = News_LinkUrl;
    }

    public String getNews_ExpireDate() {
        return News_ExpireDate;
    }

    public void setNews_ExpireDate(String News_ExpireDate) {
        this.News_ExpireDate = News_ExpireDate;
    }

    public int getNews_TopMost() {
        return News_TopMost;
    }

    public void setNews_TopMost(int News_TopMost) {
        this.News_TopMost = News_TopMost;
    }

    public int getNews_CreateUserSysNo() {
        return News_CreateUserSysNo;
    }

    public void setNews_CreateUserSysNo(int News_CreateUserSysNo) {
        this.News_CreateUserSysNo = News_CreateUserSysNo;
    }

    public String getNews_CreateDate() {
        return News_CreateDate;
    }

    public void setNews_CreateDate(String News_CreateDate) {
        this.News_CreateDate = News_CreateDate;
    }

    public String getNews_Content() {
        return News_Content;
    }

    public void setNews_Content(String News_Content) {
        this.News_Content = News_Content;
    }

    public int getNews_NewsType() {
        return News_NewsType;
    }

    public void setNews_NewsType(int News_NewsType) {
        this.News_NewsType = News_NewsType;
    }

    public int getNews_LastEditUserSysNo() {
        return News_LastEditUserSysNo;
    }

    public void setNews_LastEditUserSysNo(int News_LastEditUserSysNo) {
        this.News_LastEditUserSysNo = News_LastEditUserSysNo;
    }

    public String getNews_LastEditDate() {
        return News_LastEditDate;
    }

    public void setNews_LastEditDate(String News_LastEditDate) {
        this.News_LastEditDate = News_LastEditDate;
    }

    public int getNews_Status() {
        return News_Status;
    }

    public void setNews_Status(int News_Status) {
        this.News_Status = News_Status;
    }
}
