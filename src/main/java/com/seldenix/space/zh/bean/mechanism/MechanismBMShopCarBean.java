/*
 * Holds one cart line with a record number, count, title, three per-mode values, a type code, a
 * total and unit strings, all through getters and setters with no computation.
 */
package com.seldenix.space.zh.bean.mechanism;

public class MechanismBMShopCarBean {

	private int SysNo;
	private int Count;
	private String Title;
	/**
	 * cb, gb and gpb are stored independently; nothing here picks one by pType or multiplies it by
	 * Count.
	 */
	private int cb;//人民币兑换
	private int gb;// 金币兑换
	private int gpb;// 金币特惠兑换
	private int pType;
	
	/**
	 * allNumber is set on its own and is not derived from Count here.
	 */
	private int allNumber;
	

	
	
	
	private String Product_UnitDescription;
	private String Product_Unit;

	public int getSysNo() {
		return SysNo;
	}

	public void setSysNo(int sysNo) {
		SysNo = sysNo;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public int getCb() {
		return cb;
	}

	public void setCb(int cb) {
		this.cb = cb;
	}

	public int getGb() {
		return gb;
	}

	public void setGb(int gb) {
		this.gb = gb;
	}

	public int getGpb() {
		return gpb;
	}

	public void setGpb(int gpb) {
		this.gpb = gpb;
	}

	/**
	 * The accessors use an uppercase P (getPType/setPType), so bean-style property lookups see the
	 * name PType, not the field name pType.
	 */
	public int getPType() {
		return pType;
	}

	public void setPType(int PType) {
		this.pType = PType;
	}

	public int getAllNumber() {
		return allNumber;
	}

	public void setAllNumber(int allNumber) {
		this.allNumber = allNumber;
	}

	public String getProduct_UnitDescription() {
		return Product_UnitDescription;
	}

	public void setProduct_UnitDescription(String product_UnitDescription) {
		Product_UnitDescription = product_UnitDescription;
	}

	public String getProduct_Unit() {
		return Product_Unit;
	}

	public void setProduct_Unit(String product_Unit) {
		Product_Unit = product_Unit;
	}
	
	
}
