/*
 * Pairs a name string with an integer total for one report entry, each reached through a plain
 * getter and setter.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

/**
 * 描述: 报表分析实体类
 */

public class profitBean {
	private String StorerName;
	private int totalamount;

	public String getStorerName() {
		return StorerName;
	}

	public void setStorerName(String storerName) {
		StorerName = storerName;
	}

	public int getTotalamount() {
		return totalamount;
	}

	public void setTotalamount(int totalamount) {
		this.totalamount = totalamount;
	}
}
