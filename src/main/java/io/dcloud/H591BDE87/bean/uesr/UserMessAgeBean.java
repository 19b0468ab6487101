/*
 * Carries one user's account data as a serializable bean: identity and contact fields, password
 * and pay password strings, third-party account ids and tokens, bean balances as doubles, and
 * order counters as ints. Each field is private and reached only through a getter and setter pair
 * that returns or assigns the value as given, with no validation or conversion. Because the class
 * fixes its serialVersionUID, saved instances stay readable after changes Java serialization
 * treats as compatible, such as adding a field, which then loads with its default value.
 */
package io.dcloud.H591BDE87.bean.uesr;

import java.io.Serializable;

public class UserMessAgeBean  implements Serializable {
	/**
	 * Keep this value fixed when adding fields; changing it makes previously serialized instances
	 * fail to load with an InvalidClassException.
	 */
	private static final long serialVersionUID = 8043092950978461508L;
	private String id;
	private String channel;
	private String neobyUserId;
	private String userName;
	private String sexType;
	private String birthDate;
	private String cellPhone;
	/**
	 * passWord and passWords are separate fields with separate accessors; setting one leaves the
	 * other unchanged.
	 */
	private String passWord;
	private String payPassWord;
	private String createDate;
	private String createUser;
	private String changedDate;
	private String changedUser;
	private String salt;
	private String referCellPhone;
	private String imageUrl;
	private String idCardNo;
	/**
	 * Balances are doubles while itemAmount further down is a String; a freshly constructed bean
	 * reports 0.0 for each balance and null for itemAmount.
	 */
	private double beanAmount;
	private double goldBeanAmount;
	private double converBeanAmount;
	private double noGetBeanNum;
	private String wxOpenId;
	private String sessionId;
	private String qrcodeUrl;
	/**
	 * isVip is an int rather than a boolean, so callers compare it against numeric values; it
	 * stays 0 until set.
	 */
	private int isVip;
	private int rechargeTimes;
	private String gainBeanType;
	private String aliName;
	private String aliAccount;
	private String aliUserId;
	/**
	 * Token strings stay null until set, so code reading them must handle null before use.
	 */
	private String authorizationRefreshToken;
	private String authorizationAccessToken;
	private String customerCode;
	private int customerType;
	private String lastLoginDate;
	/**
	 * These counters default to 0, so a count that was never set cannot be told apart from a real
	 * count of zero.
	 */
	private int noReciveNum;
	private int noDeliverNum;
	private int noPayNum;
	private int returnNum;
	private int sumNum;
	private String userToken;
 	/**
 	 * isLogin is a String rather than a boolean, so checks on it compare text and must allow for
 	 * null.
 	 */
 	private String isLogin;
	private String itemAmount;
	private String nickName;
	private String status;
	private String passWords;

	/**
	 * Getters and setters follow no field order; each pair maps to exactly one field of the same
	 * name.
	 */
	public String getPassWords() {
		return passWords;
	}

	public void setPassWords(String passWords) {
		this.passWords = passWords;
	}

	public double getNoGetBeanNum() {
		return noGetBeanNum;
	}

	public void setNoGetBeanNum(double noGetBeanNum) {
		this.noGetBeanNum = noGetBeanNum;
	}

	public int getCustomerType() {
		return customerType;
	}

	public void setCustomerType(int customerType) {
		this.customerType = customerType;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getAuthorizationAccessToken() {
		return authorizationAccessToken;
	}

	public void setAuthorizationAccessToken(String authorizationAccessToken) {
		this.authorizationAccessToken = authorizationAccessToken;
	}

	public String getAuthorizationRefreshToken() {
		return authorizationRefreshToken;
	}

	public void setAuthorizationRefreshToken(String authorizationRefreshToken) {
		this.authorizationRefreshToken = authorizationRefreshToken;
	}

	public int getRechargeTimes() {
		return rechargeTimes;
	}

	public void setRechargeTimes(int rechargeTimes) {
		this.rechargeTimes = rechargeTimes;
	}




	public int getIsVip() {
		return isVip;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

	public double getBeanAmount() {
		return beanAmount;
	}

	public void setBeanAmount(double beanAmount) {
		this.beanAmount = beanAmount;
	}
	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	public String getChangedUser() {
		return changedUser;
	}

	public void setChangedUser(String changedUser) {
		this.changedUser = changedUser;
	}



	public String getWxOpenId() {
		return wxOpenId;
	}

	public void setWxOpenId(String wxOpenId) {
		this.wxOpenId = wxOpenId;
	}



	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public double getGoldBeanAmount() {
		return goldBeanAmount;
	}

	public void setGoldBeanAmount(double goldBeanAmount) {
		this.goldBeanAmount = goldBeanAmount;
	}

	public String getSexType() {
		return sexType;
	}

	public void setSexType(String sexType) {
		this.sexType = sexType;
	}

	public String getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(String lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public int getNoDeliverNum() {
		return noDeliverNum;
	}

	public void setNoDeliverNum(int noDeliverNum) {
		this.noDeliverNum = noDeliverNum;
	}

	public double getConverBeanAmount() {
		return converBeanAmount;
	}

	public void setConverBeanAmount(double converBeanAmount) {
		this.converBeanAmount = converBeanAmount;
	}

	public String getChangedDate() {
		return changedDate;
	}

	public void setChangedDate(String changedDate) {
		this.changedDate = changedDate;
	}

	public String getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(String isLogin) {
		this.isLogin = isLogin;
	}

	public String getPayPassWord() {
		return payPassWord;
	}

	public void setPayPassWord(String payPassWord) {
		this.payPassWord = payPassWord;
	}

	public String getItemAmount() {
		return itemAmount;
	}

	public void setItemAmount(String itemAmount) {
		this.itemAmount = itemAmount;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * id is a String here, unlike the Object id in the income record bean, so values need
	 * converting when passed between the two.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getSumNum() {
		return sumNum;
	}

	public void setSumNum(int sumNum) {
		this.sumNum = sumNum;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getQrcodeUrl() {
		return qrcodeUrl;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}

	public int getNoReciveNum() {
		return noReciveNum;
	}

	public void setNoReciveNum(int noReciveNum) {
		this.noReciveNum = noReciveNum;
	}

	/**
	 * salt is stored and returned as given; nothing in this class reads it together with passWord.
	 */
	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getNeobyUserId() {
		return neobyUserId;
	}

	public void setNeobyUserId(String neobyUserId) {
		this.neobyUserId = neobyUserId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getGainBeanType() {
		return gainBeanType;
	}

	public void setGainBeanType(String gainBeanType) {
		this.gainBeanType = gainBeanType;
	}

	public String getAliUserId() {
		return aliUserId;
	}

	public void setAliUserId(String aliUserId) {
		this.aliUserId = aliUserId;
	}

	public String getAliAccount() {
		return aliAccount;
	}

	public void setAliAccount(String aliAccount) {
		this.aliAccount = aliAccount;
	}

	public int getReturnNum() {
		return returnNum;
	}

	public void setReturnNum(int returnNum) {
		this.returnNum = returnNum;
	}

	public int getNoPayNum() {
		return noPayNum;
	}

	public void setNoPayNum(int noPayNum) {
		this.noPayNum = noPayNum;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getReferCellPhone() {
		return referCellPhone;
	}

	public void setReferCellPhone(String referCellPhone) {
		this.referCellPhone = referCellPhone;
	}

	public String getAliName() {
		return aliName;
	}

	public void setAliName(String aliName) {
		this.aliName = aliName;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	/**
	 * status is a free-form String; the setter enforces no allowed values, so any text or null is
	 * accepted.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
