/*
 * Holds an organization's address split into province, city and district names plus a street
 * address, a contact name and mobile, and an area number, all as public fields with matching
 * accessors.
 */
package com.seldenix.space.zh.bean.mechanism;

public class MechanismOrganAddressBean {
	/**
	 * Fields are public, so setters can be bypassed; the getters return whatever was last written
	 * either way.
	 */
	public String Address;

	public String ContactName;
	public String ContactMobile;
	/**
	 * Province, city and district are separate strings; this class never joins them with Address
	 * into one line.
	 */
	public String Area_ProvinceName;
	public String Area_CityName;
	public String Area_DistrictName;
	public int Area_SysNo;// 区域编号

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getContactName() {
		return ContactName;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public String getContactMobile() {
		return ContactMobile;
	}

	public void setContactMobile(String contactMobile) {
		ContactMobile = contactMobile;
	}

	public String getArea_ProvinceName() {
		return Area_ProvinceName;
	}

	public void setArea_ProvinceName(String area_ProvinceName) {
		Area_ProvinceName = area_ProvinceName;
	}

	public String getArea_CityName() {
		return Area_CityName;
	}

	public void setArea_CityName(String area_CityName) {
		Area_CityName = area_CityName;
	}

	public String getArea_DistrictName() {
		return Area_DistrictName;
	}

	public void setArea_DistrictName(String area_DistrictName) {
		Area_DistrictName = area_DistrictName;
	}

	public int getArea_SysNo() {
		return Area_SysNo;
	}

	public void setArea_SysNo(int area_SysNo) {
		Area_SysNo = area_SysNo;
	}

}
