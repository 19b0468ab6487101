/*
 * Holds a take-out customer's address, mobile, sex code, name and a second phone field as a plain
 * Serializable bean with no logic; TakeOutFoodDetailInfoBean keeps one instance in its user field.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.io.Serializable;

public class TakeOutFoodUserInfoBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized forms readable after edits to the class.
	 */
	private static final long serialVersionUID = 9215213563803787937L;
	private String userAddress;
	private String userMobile;
	private int sexType;
	private String userName;
	/**
	 * Separate from userMobile: neither is derived from the other, so each must be set on its own.
	 */
	private String plainCellPhone;

	public String getPlainCellPhone() {
		return plainCellPhone;
	}
	public void setPlainCellPhone(String plainCellPhone) {
		this.plainCellPhone = plainCellPhone;
	}
	public String getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public int getSexType() {
		return sexType;
	}

	public void setSexType(int sexType) {
		this.sexType = sexType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}



}
