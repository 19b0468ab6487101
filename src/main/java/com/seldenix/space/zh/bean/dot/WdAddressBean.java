/*
 * Stores one address entry, holding a city, street address, receiver name and phone, a record
 * number, an owner number and a default flag, each reached only through its getter and setter.
 */
package com.seldenix.space.zh.bean.dot;

/**
 * 网点地址实体类
 * 
 */
public class WdAddressBean {

	private String City;
	private String Address; // 地址
	private String ReceiveName;// 收货人
	private String ReceiveCellPhone;// 收货电话

	/**
	 * SysNo and CustomerSysNo default to 0 until set, and the String fields default to null.
	 */
	private int SysNo;
	private int CustomerSysNo;// 也就是用户编号
	private boolean IsDefault;

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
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

	/**
	 * Named isIsDefault, so bean-style lookups see a property called isDefault, the same name
	 * setIsDefault gives; ReceivingSelectAddresBean reads the same flag through getIsDefault
	 * instead.
	 */
	public boolean isIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(boolean isDefault) {
		IsDefault = isDefault;
	}

}
