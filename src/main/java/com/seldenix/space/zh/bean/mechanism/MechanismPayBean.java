/*
 * Holds one bound withdrawal account, with its number, owner name, bank name, a bind type code and
 * a fee rate, each through a getter and setter.
 */
package com.seldenix.space.zh.bean.mechanism;

/**
 * 
 * 银行卡和支付宝
 * 
 */
public class MechanismPayBean {

	/**
	 * Holds the bound bank card or Alipay account details through the accessors below.
	 */
	;
	private String BankNo;// 账号
	private String BankOwnerName;// 开户人名称
	private String BankName;// 开户行
	private int BindType;// 2为支付宝
	/**
	 * withdrawalRate is kept as a String, so it has to be parsed before any arithmetic.
	 */
	private String withdrawalRate;// 手续费率

	public String getBankNo() {
		return BankNo;
	}

	public void setBankNo(String bankNo) {
		BankNo = bankNo;
	}

	public String getBankOwnerName() {
		return BankOwnerName;
	}

	public void setBankOwnerName(String bankOwnerName) {
		BankOwnerName = bankOwnerName;
	}

	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	/**
	 * Returns 0 when never set, a value this class gives no meaning.
	 */
	public int getBindType() {
		return BindType;
	}

	public void setBindType(int bindType) {
		BindType = bindType;
	}

	public String getWithdrawalRate() {
		return withdrawalRate;
	}

	public void setWithdrawalRate(String withdrawalRate) {
		this.withdrawalRate = withdrawalRate;
	}

}
