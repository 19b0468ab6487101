/*
 * Holds one delivery address record as public fields with matching getters and setters; nothing is
 * validated or derived, so the accessors return exactly what was last stored, whether written
 * through a setter or straight into the field.
 */
package com.seldenix.space.zh.bean.dot;

public class ReceivingSelectAddresBean {

	/**
	 * SysNo and CustomerSysNo default to 0 and the String fields to null until set, so a 0 cannot
	 * be told apart from a value never assigned.
	 */
	public int SysNo;
	public int CustomerSysNo;
	/**
	 * Defaults to false, so a record built without calling setIsDefault reads as not default.
	 */
	public boolean IsDefault;
	public String City;
	public String ReceiveName;
	public String ReceiveCellPhone;
	public String Address;

	public int getSysNo() {
		return SysNo;
	}

	public void setSysNo(int sysNo) {
		SysNo = sysNo;
	}

	public int getCustomerSysNo() {
		return CustomerSysNo;
	}

	public void setCustomerSysNo(int customerSysNo) {
		CustomerSysNo = customerSysNo;
	}

	public boolean getIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(boolean isDefault) {
		IsDefault = isDefault;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getReceiveName() {
		return ReceiveName;
	}

	public void setReceiveName(String receiveName) {
		ReceiveName = receiveName;
	}

	public String getReceiveCellPhone() {
		return ReceiveCellPhone;
	}

	public void setReceiveCellPhone(String receiveCellPhone) {
		ReceiveCellPhone = receiveCellPhone;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}
}
