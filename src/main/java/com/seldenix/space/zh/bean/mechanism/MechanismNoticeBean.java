/*
 * Holds one notice record, with ids, title, link, content, a type and status code, a top-most
 * marker stored as an int, and creation, last-edit and expiry dates kept as strings. Each field
 * has only a getter and a setter; nothing here parses dates, checks expiry or orders notices by
 * the top-most value.
 */
package com.seldenix.space.zh.bean.mechanism;

public class MechanismNoticeBean {
	private int News_SysNo;
	private String News_Title;
	private String News_LinkUrl;
	/**
	 * Dates are kept as raw Strings, so comparing or sorting them depends on their text format; no
	 * parsing happens here.
	 */
	private String News_ExpireDate;
	/**
	 * News_TopMost is an int, not a boolean, so any value set is returned unchanged.
	 */
	private int News_TopMost;
	/**
	 * News_CreateUserSysNo and News_LastEditUserSysNo are plain ints defaulting to 0, with no link
	 * to any user object here.
	 */
	private int News_CreateUserSysNo;
	private String News_CreateDate;
	private String News_Content;
	private int News_NewsType;
	private int News_LastEditUserSysNo;
	private String News_LastEditDate;
	/**
	 * News_Status and News_NewsType are int codes whose values this class never interprets.
	 */
	private int News_Status;

	

	public int getNews_SysNo() {
		return News_SysNo;
	}

	public void setNews_SysNo(int news_SysNo) {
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
