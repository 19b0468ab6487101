/*
 * Carries a user's per-status counters, an authorization flag and a phone number as private fields
 * behind getters and setters; no method computes or checks anything.
 */
package com.seldenix.space.zh.bean.dot;

public class UserInfoBean {

	/**
	 * All counters start at 0 and accept any int, negatives included; nothing here bounds them.
	 */
	private int delivery;// 待发货
	private boolean isAuthorized;// 是否授权
	private int exchange;// 兑换中
	private int receipt;// 待收货
	private int check; // 待查看
	private int throwGoods; // 投递中
	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getDelivery() {
		return delivery;
	}

	public void setDelivery(int delivery) {
		this.delivery = delivery;
	}

	/**
	 * The boolean is exposed as the property authorized (isAuthorized/setAuthorized) while the
	 * field is named isAuthorized, so mapping by field name and mapping by accessor name see
	 * different names.
	 */
	public boolean isAuthorized() {
		return isAuthorized;
	}

	public void setAuthorized(boolean isAuthorized) {
		this.isAuthorized = isAuthorized;
	}

	public int getExchange() {
		return exchange;
	}

	public void setExchange(int exchange) {
		this.exchange = exchange;
	}

	public int getReceipt() {
		return receipt;
	}

	public void setReceipt(int receipt) {
		this.receipt = receipt;
	}

	public int getCheck() {
		return check;
	}

	public void setCheck(int check) {
		this.check = check;
	}

	public int getThrowGoods() {
		return throwGoods;
	}

	public void setThrowGoods(int throwGoods) {
		this.throwGoods = throwGoods;
	}

}
