/*
 * Holds one record of order and award data as a plain bean: product title and count, order code,
 * order and award amounts, a confirm date and an order state name, plus several loosely typed
 * fields. Fields are private and reached only through getter and setter pairs that store and
 * return values exactly as given. The class does not implement Serializable, so it cannot go
 * through Java serialization as it stands.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class UmulativeIncomeRecoredBean {

	/**
	 * Fields typed as Object accept any value, including null; code reading them must check or
	 * cast the type itself, since nothing here fixes what type is stored.
	 */
	private Object changedUser;
	private int productNum;
	private String productTitle;
	private Object changedDate;
	/**
	 * confirmDate is a String while createDate and changedDate are Object, so date handling
	 * differs from field to field.
	 */
	private String confirmDate;
	private Object shareActId;
	/**
	 * Amounts are doubles, so totals built from many records can pick up binary rounding, for
	 * example 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double orderAmount;
	private double awardAmount;
	private Object createUser;
	private String orderCode;
	private Object id;
	private Object isProcess;
	private Object shopId;
	private Object cellPhone;
	private Object createDate;
	private String orderStateName;

	public Object getChangedUser() {
		return changedUser;
	}

	public void setChangedUser(Object changedUser) {
		this.changedUser = changedUser;
	}

	public int getProductNum() {
		return productNum;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public Object getChangedDate() {
		return changedDate;
	}

	public void setChangedDate(Object changedDate) {
		this.changedDate = changedDate;
	}

	public String getConfirmDate() {
		return confirmDate;
	}

	public void setConfirmDate(String confirmDate) {
		this.confirmDate = confirmDate;
	}

	public Object getShareActId() {
		return shareActId;
	}

	public void setShareActId(Object shareActId) {
		this.shareActId = shareActId;
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
	}

	public double getAwardAmount() {
		return awardAmount;
	}

	public void setAwardAmount(double awardAmount) {
		this.awardAmount = awardAmount;
	}

	public Object getCreateUser() {
		return createUser;
	}

	public void setCreateUser(Object createUser) {
		this.createUser = createUser;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Object getId() {
		return id;
	}

	public void setId(Object id) {
		this.id = id;
	}

	public Object getIsProcess() {
		return isProcess;
	}

	public void setIsProcess(Object isProcess) {
		this.isProcess = isProcess;
	}

	public Object getShopId() {
		return shopId;
	}

	public void setShopId(Object shopId) {
		this.shopId = shopId;
	}

	public Object getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(Object cellPhone) {
		this.cellPhone = cellPhone;
	}

	public Object getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Object createDate) {
		this.createDate = createDate;
	}

	public String getOrderStateName() {
		return orderStateName;
	}

	public void setOrderStateName(String orderStateName) {
		this.orderStateName = orderStateName;
	}
}
