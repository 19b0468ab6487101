/*
 * Carries one take-out order's detail as a tree of Serializable beans that do nothing beyond plain
 * get and set. The outer class holds order-level amounts, status codes, store and delivery fields,
 * one CouponListBean and one TakeOutFoodUserInfoBean. It also holds three lists:
 * DishOrderItemsBean lines, each able to hold PackageDishItemsBean sub-items, then
 * DishOtherOrderItemBean charges and ProductListBean products. No method computes, checks or links
 * one field to another, so totals such as payAmount are whatever the setter last received and are
 * never reconciled with the item lists. Setters and getters pass references straight through, so
 * lists and nested beans are shared with whoever set or read them. Calls may come in any order.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is private and reached only through its accessor pair. No constructor is declared,
 * so the implicit no-argument one leaves every field at its default: null for objects, 0 or false
 * for primitives.
 */
public class TakeOutFoodDetailInfoBean implements Serializable {

	/**
	 * A fixed serialVersionUID lets serialized instances still match this class after edits;
	 * changing the number makes older serialized forms fail to read back with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -4907871649027943696L;
	/**
	 * A fresh instance holds 0 in each double and int field, so an amount that was never set
	 * cannot be told apart from a real zero.
	 */
	private double giveBeanTotal;
	/**
	 * Amounts are doubles, so sums carry binary rounding: 0.1 + 0.2 evaluates to
	 * 0.30000000000000004, which shows if a total is printed without formatting.
	 */
	private double payAmount;// 实付款
	/**
	 * Unlike the other money fields this one is a String, so callers parse it themselves and get
	 * null when it was never set.
	 */
	private String cashCouponAmount;
	private String userId;
	/**
	 * Kept apart from deliverPhone; nothing here copies or compares the two.
	 */
	private String calldeliverPhone;
	private String deliverName;
	private String deliverPhone;
	/**
	 * sendTypeDesc is set on its own, apart from sendType, so the text is not derived from the
	 * code and can disagree with it if only one setter runs; the same holds for takeawayStateDesc
	 * and orderStatusName.
	 */
	private String sendTypeDesc;
	private String contant;
	private double storeSubsidy; // 商家补贴
	private double platformSubsidy; // 平台补贴 ,
	private int orderTakingAfterTime;
	private double deductFee; // 商家返现（扣除）
	private String takeawayStateDesc;
	private int takeawayState;
	private String returnReason; //退款原因
	/**
	 * Declared as Object, so any value type fits; readers must check the runtime type before
	 * casting, and a value that is not Serializable makes serializing the whole order throw
	 * NotSerializableException.
	 */
	private Object waiterNum; //服务员号码
	private int sendType;
	private int orderId;
	/**
	 * Like the other is-prefixed fields this is an int, not a boolean; this class attaches no
	 * meaning to any particular value.
	 */
	private int isPreEntryOrder;
	private double sumSalePrice;
	/**
	 * distributeRate and smartOrderRate are plain doubles with no range check; this class never
	 * applies them to any amount, so a value like 0.05 stays a bare number until a caller uses it.
	 */
	private double distributeRate; // 配送比例
	private int orderStatus;
	private String remark;
	private double sendAmount;
	private String tableName;
	private String orderStatusName;
	private double couponAmount;
	private double orderAmount;			//订单总价
	private double noActivityAmount;
	private int waService;
	private String storeCellPhone;
	private int discountOption; // 折扣选项
	/**
	 * Another Object field: cast only after checking the runtime type.
	 */
	private Object cellphone; // 手机号
	private int mealNumber; // 就餐人数
	private String storeName; // 店铺名称
	private Object orderBeanNum; // 订单奖励美食豆
	private double boxAmount; // 打包费
	/**
	 * An int while sumSalePrice and sumOriginalPrice are doubles, so it holds whole numbers only.
	 */
	private int sumAddPrice;
	private int deskPrintNum; // 是否允许店员打印后厨单;1不允许;其他是允许'
	private double activityAmount; // 已优惠
	/**
	 * The field name already starts with get, so the getter following the get-plus-name pattern
	 * reads getGetGoodsNum.
	 */
	private double getGoodsNum;
	private double sumOrderSalePrice;
	private String attributeValue;
	private int storeId;
	private int population;
	private double totalAmount;
	/**
	 * Kept as raw text; no date parsing or format check happens here.
	 */
	private String createTime;
	private double sumOriginalPrice;
	private double servicePrice;
	/**
	 * Holds a single CouponListBean object rather than a collection; null until setCouponList is
	 * called.
	 */
	private CouponListBean couponList;
	private double smartOrderRate; // 商家分佣
	private Object tableId;
	private String orderCode;
	private int isCampaign; // 是否是秒杀
	private int isShowButton; // 仅已完成 / 已取消  的外卖订单('退款')
	/**
	 * Typed as the top-level TakeOutFoodUserInfoBean, not the nested UserBean declared further
	 * down.
	 */
	private TakeOutFoodUserInfoBean user;
	/**
	 * Each list is null until its setter runs, so check for null before iterating; an empty list
	 * and an unset one are different states here.
	 */
	private List<DishOrderItemsBean> dishOrderItems;
	private List<DishOtherOrderItemBean> dishOtherOrderItems; // 其他商品
	private List<ProductListBean> productList; // 特产商品

	public double getGiveBeanTotal() {
		return giveBeanTotal;
	}

	public void setGiveBeanTotal(double giveBeanTotal) {
		this.giveBeanTotal = giveBeanTotal;
	}

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}

	public String getCashCouponAmount() {
		return cashCouponAmount;
	}

	public void setCashCouponAmount(String cashCouponAmount) {
		this.cashCouponAmount = cashCouponAmount;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCalldeliverPhone() {
		return calldeliverPhone;
	}

	public void setCalldeliverPhone(String calldeliverPhone) {
		this.calldeliverPhone = calldeliverPhone;
	}

	public String getDeliverName() {
		return deliverName;
	}

	public void setDeliverName(String deliverName) {
		this.deliverName = deliverName;
	}

	public String getDeliverPhone() {
		return deliverPhone;
	}

	public void setDeliverPhone(String deliverPhone) {
		this.deliverPhone = deliverPhone;
	}

	public String getSendTypeDesc() {
		return sendTypeDesc;
	}

	public void setSendTypeDesc(String sendTypeDesc) {
		this.sendTypeDesc = sendTypeDesc;
	}

	public String getContant() {
		return contant;
	}

	public void setContant(String contant) {
		this.contant = contant;
	}



	public double getStoreSubsidy() {
		return storeSubsidy;
	}

	public void setStoreSubsidy(double storeSubsidy) {
		this.storeSubsidy = storeSubsidy;
	}

	public double getPlatformSubsidy() {
		return platformSubsidy;
	}

	public void setPlatformSubsidy(double platformSubsidy) {
		this.platformSubsidy = platformSubsidy;
	}

	public int getOrderTakingAfterTime() {
		return orderTakingAfterTime;
	}

	public void setOrderTakingAfterTime(int orderTakingAfterTime) {
		this.orderTakingAfterTime = orderTakingAfterTime;
	}

	public double getDeductFee() {
		return deductFee;
	}

	public void setDeductFee(double deductFee) {
		this.deductFee = deductFee;
	}

	public String getTakeawayStateDesc() {
		return takeawayStateDesc;
	}

	public void setTakeawayStateDesc(String takeawayStateDesc) {
		this.takeawayStateDesc = takeawayStateDesc;
	}

	public int getTakeawayState() {
		return takeawayState;
	}

	public void setTakeawayState(int takeawayState) {
		this.takeawayState = takeawayState;
	}

	public String getReturnReason() {
		return returnReason;
	}

	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}

	public Object getWaiterNum() {
		return waiterNum;
	}

	public void setWaiterNum(Object waiterNum) {
		this.waiterNum = waiterNum;
	}

	public int getSendType() {
		return sendType;
	}

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getIsPreEntryOrder() {
		return isPreEntryOrder;
	}

	public void setIsPreEntryOrder(int isPreEntryOrder) {
		this.isPreEntryOrder = isPreEntryOrder;
	}

	public double getSumSalePrice() {
		return sumSalePrice;
	}

	public void setSumSalePrice(double sumSalePrice) {
		this.sumSalePrice = sumSalePrice;
	}

	public double getDistributeRate() {
		return distributeRate;
	}

	public void setDistributeRate(double distributeRate) {
		this.distributeRate = distributeRate;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public double getSendAmount() {
		return sendAmount;
	}

	public void setSendAmount(double sendAmount) {
		this.sendAmount = sendAmount;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public double getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(double couponAmount) {
		this.couponAmount = couponAmount;
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
	}

	public double getNoActivityAmount() {
		return noActivityAmount;
	}

	public void setNoActivityAmount(double noActivityAmount) {
		this.noActivityAmount = noActivityAmount;
	}

	public int getWaService() {
		return waService;
	}

	public void setWaService(int waService) {
		this.waService = waService;
	}

	public String getStoreCellPhone() {
		return storeCellPhone;
	}

	public void setStoreCellPhone(String storeCellPhone) {
		this.storeCellPhone = storeCellPhone;
	}

	public int getDiscountOption() {
		return discountOption;
	}

	public void setDiscountOption(int discountOption) {
		this.discountOption = discountOption;
	}

	public Object getCellphone() {
		return cellphone;
	}

	public void setCellphone(Object cellphone) {
		this.cellphone = cellphone;
	}

	public int getMealNumber() {
		return mealNumber;
	}

	public void setMealNumber(int mealNumber) {
		this.mealNumber = mealNumber;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public Object getOrderBeanNum() {
		return orderBeanNum;
	}

	public void setOrderBeanNum(Object orderBeanNum) {
		this.orderBeanNum = orderBeanNum;
	}

	public double getBoxAmount() {
		return boxAmount;
	}

	public void setBoxAmount(double boxAmount) {
		this.boxAmount = boxAmount;
	}

	public int getSumAddPrice() {
		return sumAddPrice;
	}

	public void setSumAddPrice(int sumAddPrice) {
		this.sumAddPrice = sumAddPrice;
	}

	public int getDeskPrintNum() {
		return deskPrintNum;
	}

	public void setDeskPrintNum(int deskPrintNum) {
		this.deskPrintNum = deskPrintNum;
	}

	public double getActivityAmount() {
		return activityAmount;
	}

	public void setActivityAmount(double activityAmount) {
		this.activityAmount = activityAmount;
	}

	public double getGetGoodsNum() {
		return getGoodsNum;
	}

	public void setGetGoodsNum(double getGoodsNum) {
		this.getGoodsNum = getGoodsNum;
	}

	public double getSumOrderSalePrice() {
		return sumOrderSalePrice;
	}

	public void setSumOrderSalePrice(double sumOrderSalePrice) {
		this.sumOrderSalePrice = sumOrderSalePrice;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public int getPopulation() {
		return population;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public double getSumOriginalPrice() {
		return sumOriginalPrice;
	}

	public void setSumOriginalPrice(double sumOriginalPrice) {
		this.sumOriginalPrice = sumOriginalPrice;
	}

	public double getServicePrice() {
		return servicePrice;
	}

	public void setServicePrice(double servicePrice) {
		this.servicePrice = servicePrice;
	}

	/**
	 * Returns the nested bean itself, so changes made through it alter this order's coupon data.
	 */
	public CouponListBean getCouponList() {
		return couponList;
	}

	public void setCouponList(CouponListBean couponList) {
		this.couponList = couponList;
	}

	public double getSmartOrderRate() {
		return smartOrderRate;
	}

	public void setSmartOrderRate(double smartOrderRate) {
		this.smartOrderRate = smartOrderRate;
	}

	public Object getTableId() {
		return tableId;
	}

	public void setTableId(Object tableId) {
		this.tableId = tableId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public int getIsCampaign() {
		return isCampaign;
	}

	public void setIsCampaign(int isCampaign) {
		this.isCampaign = isCampaign;
	}

	public int getIsShowButton() {
		return isShowButton;
	}

	public void setIsShowButton(int isShowButton) {
		this.isShowButton = isShowButton;
	}

	public TakeOutFoodUserInfoBean getUser() {
		return user;
	}

	public void setUser(TakeOutFoodUserInfoBean user) {
		this.user = user;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through it changes this
	 * order's contents.
	 */
	public List<DishOrderItemsBean> getDishOrderItems() {
		return dishOrderItems;
	}

	/**
	 * Keeps the caller's list by reference; later changes the caller makes to that list show up
	 * here.
	 */
	public void setDishOrderItems(List<DishOrderItemsBean> dishOrderItems) {
		this.dishOrderItems = dishOrderItems;
	}

	public List<DishOtherOrderItemBean> getDishOtherOrderItems() {
		return dishOtherOrderItems;
	}

	public void setDishOtherOrderItems(List<DishOtherOrderItemBean> dishOtherOrderItems) {
		this.dishOtherOrderItems = dishOtherOrderItems;
	}

	public List<ProductListBean> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductListBean> productList) {
		this.productList = productList;
	}



	/**
	 * One product line with an id, a short name and a count; the outer order holds these in
	 * productList.
	 */
	public static class ProductListBean implements Serializable{
		private static final long serialVersionUID = -5281489207713725505L;

		private int directId; // 商品ID
		private String shortName; // 商品名
		/**
		 * A whole-number count with no lower bound enforced; 0 or negative values are stored as
		 * given.
		 */
		private int productNum;

		public int getDirectId() {
			return directId;
		}

		public void setDirectId(int directId) {
			this.directId = directId;
		}

		public String getShortName() {
			return shortName;
		}

		public void setShortName(String shortName) {
			this.shortName = shortName;
		}

		public int getProductNum() {
			return productNum;
		}

		public void setProductNum(int productNum) {
			this.productNum = productNum;
		}
	}



	/**
	 * Static nested, so it can be created as new TakeOutFoodDetailInfoBean.UserBean() without an
	 * order instance; it carries the same four fields as TakeOutFoodUserInfoBean, minus
	 * plainCellPhone.
	 */
	public static class UserBean implements Serializable {

		private static final long serialVersionUID = 6744618401120471557L;

		private String userAddress;
		private String userMobile;
		/**
		 * An int code; this class maps no value to a meaning.
		 */
		private int sexType;
		private String userName;
		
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



	/**
	 * An inner, non-static class, so each instance holds a hidden reference to an enclosing
	 * TakeOutFoodDetailInfoBean. It must be created as order.new DishOtherOrderItemBean(), and
	 * serializing it also writes that whole enclosing order.
	 */
	public class DishOtherOrderItemBean implements Serializable {

		private static final long serialVersionUID = -4655038919319475567L;
		private int otherId;
		private int number;
		private String unit;
		private String otherChargesName;
		private int otherChargesId;
		/**
		 * price and orderPrice are stored independently: orderPrice is not computed from price
		 * times number, so price 3.0 with number 2 leaves orderPrice at whatever was set, 0 by
		 * default.
		 */
		private double price;
		/**
		 * refuseNumber, number and couldRefundNum are separate ints; nothing here checks that a
		 * refused count stays within couldRefundNum or number.
		 */
		private int refuseNumber;
		/**
		 * Paired with isSelect() and setSelect(boolean), so JavaBeans introspection reports this
		 * property as select; the flag starts false.
		 */
		private boolean isSelect;
		private double orderPrice;	//金额
		private int couldRefundNum;//可退数量

		public int getCouldRefundNum() {
			return couldRefundNum;
		}

		public void setCouldRefundNum(int couldRefundNum) {
			this.couldRefundNum = couldRefundNum;
		}

		public double getOrderPrice() {
			return orderPrice;
		}

		public void setOrderPrice(double orderPrice) {
			this.orderPrice = orderPrice;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public int getRefuseNumber() {
			return refuseNumber;
		}

		public void setRefuseNumber(int refuseNumber) {
			this.refuseNumber = refuseNumber;
		}

		public int getOtherId() {
			return otherId;
		}
		public void setOtherId(int otherId) {
			this.otherId = otherId;
		}
		public int getNumber() {
			return number;
		}
		public void setNumber(int number) {
			this.number = number;
		}
		public String getUnit() {
			return unit;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}
		public String getOtherChargesName() {
			return otherChargesName;
		}
		public void setOtherChargesName(String otherChargesName) {
			this.otherChargesName = otherChargesName;
		}
		public double getPrice() {
			return price;
		}
		public void setPrice(double price) {
			this.price = price;
		}
		public int getOtherChargesId() {
			return otherChargesId;
		}
		public void setOtherChargesId(int otherChargesId) {
			this.otherChargesId = otherChargesId;
		}



	}



	/**
	 * A static nested dish line. A package dish is one such line, with its parts listed in
	 * packageDishItems.
	 */
	public static class DishOrderItemsBean implements Serializable {

		private static final long serialVersionUID = -8993554983130379556L;
		/**
		 * refundNum, isCouldRefund and couldRefundNum are three independent fields; the class does
		 * not keep refundNum at or below couldRefundNum, nor tie isCouldRefund to either count.
		 */
		private int refundNum; //退货数量
		private int stoDishId;
		/**
		 * itemSumPrice and itemSumSalePrice are ints set from outside and never recomputed from
		 * dishNumber and the unit prices: dishNumber 3 at salePrice 10 shows 30 only if the sender
		 * put 30 there.
		 */
		private int itemSumPrice;
		private int originalPrice;	//口味表的原价
		private int kitchenPrint;
		private int dishStatus;
		private int isCouldRefund;
		private String optionalName;
		private String coverImage; // 菜品封面
		private String productListStr; // 商品
		private String dishTypeName; // 菜品类型名称
		/**
		 * A double, while salePrice is an int, so the same dish can carry a fractional order price
		 * next to a whole-number sale price.
		 */
		private double orderSalePrice; // 该订单菜品的售价
		private int salePrice; // 菜品口味价格
		private String attributeValue;
		private int orderItemId;
		private int addPrice;
		private int dishNumber;
		private int itemSumSalePrice;
		private String unit;
		private int dishType;
		private String dishStatusName;
		private String dishName;
		private int isCampaign;
		private int isDirect;
		private int couldRefundNum; // 可以退的数量
		/**
		 * Null until set; a dish with no sub-items may leave it null rather than empty, so guard
		 * before looping.
		 */
		private List<PackageDishItemsBean> packageDishItems; // 套餐小项

		public int getRefundNum() {
			return refundNum;
		}

		public void setRefundNum(int refundNum) {
			this.refundNum = refundNum;
		}

		public int getStoDishId() {
			return stoDishId;
		}

		public void setStoDishId(int stoDishId) {
			this.stoDishId = stoDishId;
		}

		public int getItemSumPrice() {
			return itemSumPrice;
		}

		public void setItemSumPrice(int itemSumPrice) {
			this.itemSumPrice = itemSumPrice;
		}

		public int getOriginalPrice() {
			return originalPrice;
		}

		public void setOriginalPrice(int originalPrice) {
			this.originalPrice = originalPrice;
		}

		public int getKitchenPrint() {
			return kitchenPrint;
		}

		public void setKitchenPrint(int kitchenPrint) {
			this.kitchenPrint = kitchenPrint;
		}

		public int getDishStatus() {
			return dishStatus;
		}

		public void setDishStatus(int dishStatus) {
			this.dishStatus = dishStatus;
		}

		public int getIsCouldRefund() {
			return isCouldRefund;
		}

		public void setIsCouldRefund(int isCouldRefund) {
			this.isCouldRefund = isCouldRefund;
		}

		public String getOptionalName() {
			return optionalName;
		}

		public void setOptionalName(String optionalName) {
			this.optionalName = optionalName;
		}

		public String getCoverImage() {
			return coverImage;
		}

		public void setCoverImage(String coverImage) {
			this.coverImage = coverImage;
		}

		public String getProductListStr() {
			return productListStr;
		}

		public void setProductListStr(String productListStr) {
			this.productListStr = productListStr;
		}

		public String getDishTypeName() {
			return dishTypeName;
		}

		public void setDishTypeName(String dishTypeName) {
			this.dishTypeName = dishTypeName;
		}

		public double getOrderSalePrice() {
			return orderSalePrice;
		}

		public void setOrderSalePrice(double orderSalePrice) {
			this.orderSalePrice = orderSalePrice;
		}

		public int getSalePrice() {
			return salePrice;
		}

		public void setSalePrice(int salePrice) {
			this.salePrice = salePrice;
		}

		public String getAttributeValue() {
			return attributeValue;
		}

		public void setAttributeValue(String attributeValue) {
			this.attributeValue = attributeValue;
		}

		public int getOrderItemId() {
			return orderItemId;
		}

		public void setOrderItemId(int orderItemId) {
			this.orderItemId = orderItemId;
		}

		public int getAddPrice() {
			return addPrice;
		}

		public void setAddPrice(int addPrice) {
			this.addPrice = addPrice;
		}

		public int getDishNumber() {
			return dishNumber;
		}

		public void setDishNumber(int dishNumber) {
			this.dishNumber = dishNumber;
		}

		public int getItemSumSalePrice() {
			return itemSumSalePrice;
		}

		public void setItemSumSalePrice(int itemSumSalePrice) {
			this.itemSumSalePrice = itemSumSalePrice;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public int getDishType() {
			return dishType;
		}

		public void setDishType(int dishType) {
			this.dishType = dishType;
		}

		public String getDishStatusName() {
			return dishStatusName;
		}

		public void setDishStatusName(String dishStatusName) {
			this.dishStatusName = dishStatusName;
		}

		public String getDishName() {
			return dishName;
		}

		public void setDishName(String dishName) {
			this.dishName = dishName;
		}

		public int getIsCampaign() {
			return isCampaign;
		}

		public void setIsCampaign(int isCampaign) {
			this.isCampaign = isCampaign;
		}

		public int getIsDirect() {
			return isDirect;
		}

		public void setIsDirect(int isDirect) {
			this.isDirect = isDirect;
		}

		public int getCouldRefundNum() {
			return couldRefundNum;
		}

		public void setCouldRefundNum(int couldRefundNum) {
			this.couldRefundNum = couldRefundNum;
		}

		/**
		 * Hands back the stored list, not a copy.
		 */
		public List<PackageDishItemsBean> getPackageDishItems() {
			return packageDishItems;
		}

		public void setPackageDishItems(List<PackageDishItemsBean> packageDishItems) {
			this.packageDishItems = packageDishItems;
		}
	}

	// 满减、优惠券优惠
	public static class CouponListBean implements Serializable{
		/**
		 * couponAmount here is an int, while the outer order's couponAmount is a double; they are
		 * separate fields and nothing copies one into the other.
		 */
		private static final long serialVersionUID = 3972284106934659922L;

		private int couponAmount; // 优惠券优惠
		private int moneyAmount; // 满多少减多少
		/**
		 * Wildcard lists take elements of any type: reading yields Object, and adding through
		 * getCouponAmounts() compiles only for null.
		 */
		private List<?> couponAmounts;
		private List<?> moneyAmounts;

		public int getCouponAmount() {
			return couponAmount;
		}

		public void setCouponAmount(int couponAmount) {
			this.couponAmount = couponAmount;
		}

		public int getMoneyAmount() {
			return moneyAmount;
		}

		public void setMoneyAmount(int moneyAmount) {
			this.moneyAmount = moneyAmount;
		}

		public List<?> getCouponAmounts() {
			return couponAmounts;
		}

		public void setCouponAmounts(List<?> couponAmounts) {
			this.couponAmounts = couponAmounts;
		}

		public List<?> getMoneyAmounts() {
			return moneyAmounts;
		}

		public void setMoneyAmounts(List<?> moneyAmounts) {
			this.moneyAmounts = moneyAmounts;
		}
	}


	/**
	 * One sub-item inside a package dish line; stoDishId and ownStoDishId are two ids kept side by
	 * side with no check that they match or differ.
	 */
	public static class PackageDishItemsBean implements Serializable {

		private static final long serialVersionUID = 1267490640285023635L;
		private String unit;
		private int stoDishId;
		private int originalPrice;	//口味表的原价
		private int ownStoDishId; // 小项
		private String dishName;
		/**
		 * A double here but an int in DishOrderItemsBean, so a sub-item can hold a fractional
		 * surcharge that its parent line's addPrice field cannot.
		 */
		private double addPrice; // 小项菜品口味售价
		private int dishNumber;

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public int getStoDishId() {
			return stoDishId;
		}

		public void setStoDishId(int stoDishId) {
			this.stoDishId = stoDishId;
		}

		public int getOriginalPrice() {
			return originalPrice;
		}

		public void setOriginalPrice(int originalPrice) {
			this.originalPrice = originalPrice;
		}

		public int getOwnStoDishId() {
			return ownStoDishId;
		}

		public void setOwnStoDishId(int ownStoDishId) {
			this.ownStoDishId = ownStoDishId;
		}

		public String getDishName() {
			return dishName;
		}

		public void setDishName(String dishName) {
			this.dishName = dishName;
		}

		public double getAddPrice() {
			return addPrice;
		}

		public void setAddPrice(double addPrice) {
			this.addPrice = addPrice;
		}

		/**
		 * The sub-item count; nothing in this class multiplies it by the parent line's dishNumber.
		 */
		public int getDishNumber() {
			return dishNumber;
		}

		public void setDishNumber(int dishNumber) {
			this.dishNumber = dishNumber;
		}


	}


}
