/*
 * Holds the values returned from an organization login, namely several ids as strings, an
 * organization name and an int code, and is Serializable so it can be stored or passed as a whole.
 */
package com.seldenix.space.zh.bean.mechanism;

import java.io.Serializable;

public class MechanismLoginReturnBean implements Serializable {

	public MechanismLoginReturnBean() {

	}

	private String organuserid;
	private String organid;


	private String userid;

	private String organname;

	/**
	 * OrganSysNo is a String here, unlike the int SysNo fields of the other beans, so numeric
	 * comparison needs parsing first.
	 */
	private String OrganSysNo;

	/**
	 * code defaults to 0 until set.
	 */
	private int code;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getOrganuserid() {
		return organuserid;
	}

	public void setOrganuserid(String organuserid) {
		this.organuserid = organuserid;
	}

	public String getOrganid() {
		return organid;
	}

	public void setOrganid(String organid) {
		this.organid = organid;
	}

	public String getOrganSysNo() {
		return OrganSysNo;
	}

	public void setOrganSysNo(String OrganSysNo) {
		this.OrganSysNo = OrganSysNo;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getOrganname() {
		return organname;
	}

	public void setOrganname(String organname) {
		this.organname = organname;
	}

}
