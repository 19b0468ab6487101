/*
 * Plain data holder for one notice record: twelve public fields, each with a getter and setter
 * that read or write the field directly with no checks or conversion. Because the fields are
 * public, callers may also bypass the accessors and still see the same values.
 */
package com.seldenix.space.zh.fragment.supermarket;

public class MiniNoticeBean {
    /**
     * Int fields start at 0 and String fields start at null until set, so an unset record looks
     * like one with id 0 and no title.
     */
    public int News_SysNo;
    public String News_Title;
    public String News_LinkUrl;
    /**
     * Dates are kept as text exactly as given; nothing here parses them, so their format is
     * whatever the setter or the writer of the field supplied.
     */
    public String News_ExpireDate;
    /**
     * Stored as a plain int with no range check; the meaning of each value is left to callers.
     */
    public int News_TopMost;
    public int News_CreateUserSysNo;
    public String News_CreateDate;
    public String News_Content;
    public int News_NewsType;
    public int News_LastEditUserSysNo;
    public String News_LastEditDate;
    public int News_Status;

    public int getNews_SysNo() {
        return News_SysNo;
    }

    public void setNews_SysNo(int news_SysNo) {
        // Setters assign the argument as is, so passing null to a String setter clears that field.
        News_SysNo = news_SysNo;
    }

    public String getNews_Title() {
        return News_Title;
    }

    public void setNews_Title(String news_Title) {
        News_Title = news_Title;
    }

    public String getNews_LinkUrl() {
        return News_LinkUrl;
    }

    public void setNews_LinkUrl(String news_LinkUrl) {
        News_LinkUrl = news_LinkUrl;
    }

    public String getNews_ExpireDate() {
        return News_ExpireDate;
    }

    public void setNews_ExpireDate(String news_ExpireDate) {
        News_ExpireDate = news_ExpireDate;
    }

    public int getNews_TopMost() {
        return News_TopMost;
    }

    public void setNews_TopMost(int news_TopMost) {
        News_TopMost = news_TopMost;
    }

    public int getNews_CreateUserSysNo() {
        return News_CreateUserSysNo;
    }

    public void setNews_CreateUserSysNo(int news_CreateUserSysNo) {
        News_CreateUserSysNo = news_CreateUserSysNo;
    }

    public String getNews_CreateDate() {
        return News_CreateDate;
    }

    public void setNews_CreateDate(String news_CreateDate) {
        News_CreateDate = news_CreateDate;
    }

    public String getNews_Content() {
        return News_Content;
    }

    public void setNews_Content(String news_Content) {
        News_Content = news_Content;
    }

    public int getNews_NewsType() {
        return News_NewsType;
    }

    public void setNews_NewsType(int news_NewsType) {
        News_NewsType = news_NewsType;
    }

    public int getNews_LastEditUserSysNo() {
        return News_LastEditUserSysNo;
    }

    public void setNews_LastEditUserSysNo(int news_LastEditUserSysNo) {
        News_LastEditUserSysNo = news_LastEditUserSysNo;
    }

    public String getNews_LastEditDate() {
        return News_LastEditDate;
    }

    public void setNews_LastEditDate(String news_LastEditDate) {
        News_LastEditDate = news_LastEditDate;
    }

    public int getNews_Status() {
        return News_Status;
    }

    public void setNews_Status(int news_Status) {
        News_Status = news_Status;
    }
}
