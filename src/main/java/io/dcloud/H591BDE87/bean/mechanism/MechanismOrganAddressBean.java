/*
 * Groups an address, a contact name and mobile, three area names and an area number, each readable
 * and writable through accessors that pass values straight through.
 */
package io.dcloud.H591BDE87.bean.mechanism;

public class MechanismOrganAddressBean {
	/**
	 * The fields are public, so callers may read or assign them directly. Because the accessors
	 * add no logic, both routes see the same value.
	 */
	public String Address ;
	public String ContactName;
	public String ContactMobile ;
	public String Area_ProvinceName;
	public String Area_CityName ;
	public String Area_DistrictName ;
	/**
	 * Area_SysNo is a primitive int, so an unset value reads 0 rather than null and cannot be told
	 * apart from an explicit 0.
	 */
	public int Area_SysNo;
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
