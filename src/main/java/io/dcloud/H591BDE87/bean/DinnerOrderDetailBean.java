/*
 * Holds one dine-in order's full detail as plain data: order-level identifiers, status, table,
 * store and money totals, plus three line lists kept as nested types. The lists are dish lines,
 * which may carry set-menu sub-items, other-charge lines and product summaries. No method computes
 * anything, and getters and setters pass values straight through. The outer class and each nested
 * class implement Serializable, so an order can be written and read back with Java serialization
 * only if every object placed in its lists and in couponList can be serialized too.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;
import java.util.List;

public class DinnerOrderDetailBean implements Serializable {
	
	/**
	 * Fixed stream version for Java serialization. While it stays the same, added or removed
	 * fields are tolerated. A different value makes reading an order written under the old value
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5414797817550723267L;
	private String orderCode;
    /**
     * The numeric status and orderStatusName are stored separately and nothing here keeps them in
     * step, so setting one leaves the other as it was.
     */
    private int orderStatus;
    private String orderStatusName;
    private String createTime;
    private String cellphone;
    private int tableId;
    private String tableName;
	/**
	 * A single CouponListBean, not a list, and null until setCouponList runs.
	 */
	private CouponListBean couponList;
    private int storeId;
    private int waService;
    private int deskPrintNum;
    private String storeName;
    /**
     * Money values are binary doubles, so sums carry rounding error; for example 0.1 + 0.2
     * evaluates to 0.30000000000000004. Round or format before comparing or showing them.
     */
    private double sumOriginalPrice;
    private double distributeRate;
    private double orderAmount;
    private double sumAddPrice;
    private double smartOrderRate;
    /**
     * Primitive int, so an order whose value was never set reads as 0, which is none of the codes
     * listed beside it.
     */
    private int isCampaign;//全场折扣	number	1免折，2全场折扣，3无折扣
    /**
     * Boxed Double, so unlike the primitive amounts it stays null until set. Unboxing it in
     * arithmetic without a null check throws NullPointerException.
     */
    private Double cashCouponAmount;
    private String remark;
    private double sumOrderSalePrice;
    /**
     * Primitive int; reads 0 until set.
     */
    private int population;
    private int discountOption;//全场折扣参与添加服务费	number	0否，1是，菜单中存在0的无法全场折扣
    private int orderId;
    private double totalAmount;
    private double sumSalePrice;
    /**
     * Kept as text while the other amounts are numbers, so arithmetic with it needs a parse such
     * as Double.parseDouble. That throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String couponAmount;
    /**
     * Boxed like cashCouponAmount, so it can be null and needs the same check before unboxing.
     */
    private Double moneyAmount;
    /**
     * A double, so this count can hold a fraction. Its getter is getGetGoodsNum because the
     * JavaBean rule prefixes get to a field name that already starts with get.
     */
    private double getGoodsNum;
    /**
     * Also a nullable Double; check for null before unboxing.
     */
    private Double storedValueAmount;


    /**
     * The three lists are null until their setters run. Nothing substitutes an empty list, so
     * loops over a getter's result need a null check first.
     */
    private List<DishOrderItemsBean> dishOrderItems;
    private List<DishOtherOrderItemBean> dishOtherOrderItems;
    private List<ProductListBean> productList;
    private String attributeValue;//有值：菜品订单项的属性类型值,逗号分隔	可无

    /**
     * Boxed Integer, so null means no pay type was set, distinct from any numeric code. Unboxing
     * null throws NullPointerException.
     */
    private Integer payType;

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public Double getStoredValueAmount() {
		return storedValueAmount;
	}

	public void setStoredValueAmount(Double storedValueAmount) {
		this.storedValueAmount = storedValueAmount;
	}

	public Double getCashCouponAmount() {
        return cashCouponAmount;
    }

    public void setCashCouponAmount(Double cashCouponAmount) {
        this.cashCouponAmount = cashCouponAmount;
    }

    public Double getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(Double moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public double getSumOrderSalePrice() {
        return sumOrderSalePrice;
    }

    public void setSumOrderSalePrice(double sumOrderSalePrice) {
        this.sumOrderSalePrice = sumOrderSalePrice;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getWaService() {
        return waService;
    }

    public void setWaService(int waService) {
        this.waService = waService;
    }

    public int getDeskPrintNum() {
        return deskPrintNum;
    }

    public void setDeskPrintNum(int deskPrintNum) {
        this.deskPrintNum = deskPrintNum;
    }

    public int getPopulation() {
        return population;
    }

    public void setPopulation(int population) {
        this.population = population;
    }

    public double getSumOriginalPrice() {
        return sumOriginalPrice;
    }

    public void setSumOriginalPrice(double sumOriginalPrice) {
        this.sumOriginalPrice = sumOriginalPrice;
    }

    public double getSumAddPrice() {
        return sumAddPrice;
    }

    public void setSumAddPrice(double sumAddPrice) {
        this.sumAddPrice = sumAddPrice;
    }

    public double getSumSalePrice() {
        return sumSalePrice;
    }

    public void setSumSalePrice(double sumSalePrice) {
        this.sumSalePrice = sumSalePrice;
    }


    /**
     * Declared among the methods but otherwise an ordinary field; defaults to 0.0 until set.
     */
    private double servicePrice;

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public double getGetGoodsNum() {
        return getGoodsNum;
    }

    public void setGetGoodsNum(double getGoodsNum) {
        this.getGoodsNum = getGoodsNum;
    }


    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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

    public double getSmartOrderRate() {
        return smartOrderRate;
    }

    public void setSmartOrderRate(double smartOrderRate) {
        this.smartOrderRate = smartOrderRate;
    }

    public int getDiscountOption() {
        return discountOption;
    }

    public void setDiscountOption(int discountOption) {
        this.discountOption = discountOption;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public Object getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getIsCampaign() {
        return isCampaign;
    }

    public void setIsCampaign(int isCampaign) {
        this.isCampaign = isCampaign;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this order.
     */
    public List<DinnerOrderDetailBean.DishOrderItemsBean> getDishOrderItems() {
        return dishOrderItems;
    }

    /**
     * Keeps the caller's list reference as is. Later edits the caller makes to that list show
     * through this order, and passing null clears it.
     */
    public void setDishOrderItems(List<DinnerOrderDetailBean.DishOrderItemsBean> dishOrderItems) {
        this.dishOrderItems = dishOrderItems;
    }

    public List<DinnerOrderDetailBean.DishOtherOrderItemBean> getDishOtherOrderItems() {
        return dishOtherOrderItems;
    }

    public void setDishOtherOrderItems(List<DinnerOrderDetailBean.DishOtherOrderItemBean> dishOtherOrderItems) {
        this.dishOtherOrderItems = dishOtherOrderItems;
    }

    public List<DinnerOrderDetailBean.ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<DinnerOrderDetailBean.ProductListBean> productList) {
        this.productList = productList;
    }

    public CouponListBean getCouponList() {
        return couponList;
    }

    public void setCouponList(CouponListBean couponList) {
        this.couponList = couponList;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Static nested, so new DinnerOrderDetailBean.ProductListBean() works without an order.
     * Serializing it writes only its own three fields.
     */
    public static class ProductListBean implements Serializable{
    	/**
    	 * Each nested class declares its own stream version, kept separate from the outer class's.
    	 * Changing it breaks reading items written earlier.
    	 */
    	private static final long serialVersionUID = -5281489207713725505L;

		/**
		 * directId : 369
		 * shortName : 烧烤
		 * productNum : 1
		 */

        private int directId;
        private String shortName;
        /**
         * Whole-number count, defaults to 0.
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
     * Declared without static, unlike the other nested types, so each instance holds a hidden
     * reference to an enclosing DinnerOrderDetailBean. Creating one needs order.new
     * DishOtherOrderItemBean(), and Java serialization of an item also writes that enclosing
     * order.
     */
    public class DishOtherOrderItemBean implements Serializable{

    	private static final long serialVersionUID = -5390606814257095218L;

		/**
		 * otherId : 2342
		 * number : 1
		 * unit : 份
		 * price : 3.0
		 * otherChargesName : 1
		 * otherChargesId: 1
		 */

        private double singleOtherCashCouponAmount;
        /**
         * Per-item amounts are primitive doubles, so an absent value reads as 0.0 rather than
         * null, unlike the boxed order-level amounts.
         */
        private double singleOtherStoreAmount;
        private int otherId;
        /**
         * Whole-number quantity, whereas the dish line keeps its quantity as a double.
         */
        private int number;
        private String unit;
        private double price;
        private String otherChargesName;
        private int otherChargesId;

        /**
         * These four fields are not in the sample shape above; they read 0, false, 0.0 and 0 until
         * a setter runs. No setter here checks refuseNumber or couldRefundNum against number or
         * each other, so any bound between them is up to the code that sets them.
         */
        private int refuseNumber;
        /**
         * Field is isSelect but the accessors isSelect()/setSelect(boolean) name the bean property
         * select. Tools that map by field and tools that map by accessor therefore see different
         * names for it.
         */
        private boolean isSelect;
        private double orderPrice;
        private int couldRefundNum;

        public double getSingleOtherCashCouponAmount() {
            return singleOtherCashCouponAmount;
        }

        public void setSingleOtherCashCouponAmount(double singleOtherCashCouponAmount) {
            this.singleOtherCashCouponAmount = singleOtherCashCouponAmount;
        }

        public double getSingleOtherStoreAmount() {
            return singleOtherStoreAmount;
        }

        public void setSingleOtherStoreAmount(double singleOtherStoreAmount) {
            this.singleOtherStoreAmount = singleOtherStoreAmount;
        }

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

        /**
         * The parameter is called select, not isSelect, so it does not shadow the field and the
         * assignment needs no this. qualifier.
         */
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
     * Static nested, so dish lines can be built and serialized without an enclosing order.
     */
    public static class DishOrderItemsBean implements Serializable{

		private static final long serialVersionUID = -3851322779763619873L;

		/**
         * addPrice : 0.0
         * originalPrice : 90.0
         * stoDishId : 3
         * dishNumber : 1.0
         * unit : 份
         * dishStatus : 1
         * dishStatusName : 待制作
         * dishName : 干煎昌化鸡（原汁原味）
         * dishType : 0
         * dishTypeName : 正常
         * packageDishItems : [{"originalPrice":0,"dishName":"分层巧克力","addPrice":0,"dishNumber":1},{"originalPrice":0,"dishName":"牛排/天天向上","addPrice":0,"dishNumber":1},{"originalPrice":0,"dishName":"薯条/田园牧歌","addPrice":0,"dishNumber":1},{"originalPrice":0,"dishName":"原味可乐鸡翅/花开富贵","addPrice":0,"dishNumber":1},{"originalPrice":0,"dishName":"水果拼盘/日日是好日","addPrice":0,"dishNumber":1}]
         */
        private double singleCashCouponAmount;
        /**
         * Per-dish amounts as primitive doubles, reading 0.0 when never set.
         */
        private double singleStoreAmount;

        private double addPrice;
        private int stoDishId;
        private double originalPrice;

		private double salePrice;

        /**
         * A double quantity, matching the sample's 1.0, so it can hold fractional amounts.
         * refuseNumber and couldRefundNum below are ints.
         */
        private double dishNumber;
        private String unit;
        private int dishStatus;
        private String dishStatusName;
        private String dishName;
        private int dishType;
        private String dishTypeName;
        private String optionalName;
		/**
		 * Null until set. For a set-menu dish the sample above shows five entries, each with its
		 * own name, price and count.
		 */
		private List<PackageDishItemsBean> packageDishItems;
		private String attributeValue;
		private int refuseNumber;
		/**
		 * Here the field itself is named select, so field name and accessor property agree, unlike
		 * on other-charge lines.
		 */
		private boolean select;
		/**
		 * Item-level totals are stored as given. Nothing here derives them from originalPrice,
		 * salePrice or dishNumber, so they can disagree if set separately.
		 */
		private double sumOriginalPrice;
		private double itemSumSalePrice;
		private int kitchenPrint;
        private int isDirect;//1直连商品，0款式商品
        private double itemSumPrice;
        private String productListStr;
        private int orderItemId;
        private double orderSalePrice;
        /**
         * Defaults to 0; no setter compares it with dishNumber or refuseNumber.
         */
        private int couldRefundNum;

        public double getSingleCashCouponAmount() {
            return singleCashCouponAmount;
        }

        public void setSingleCashCouponAmount(double singleCashCouponAmount) {
            this.singleCashCouponAmount = singleCashCouponAmount;
        }

        public double getSingleStoreAmount() {
            return singleStoreAmount;
        }

        public void setSingleStoreAmount(double singleStoreAmount) {
            this.singleStoreAmount = singleStoreAmount;
        }

        public int getCouldRefundNum() {
            return couldRefundNum;
        }

        public void setCouldRefundNum(int couldRefundNum) {
            this.couldRefundNum = couldRefundNum;
        }

        public double getOrderSalePrice() {
            return orderSalePrice;
        }

        public void setOrderSalePrice(double orderSalePrice) {
            this.orderSalePrice = orderSalePrice;
        }

        public double getItemSumPrice() {
            return itemSumPrice;
        }

        public void setItemSumPrice(double itemSumPrice) {
            this.itemSumPrice = itemSumPrice;
        }

        public int getRefuseNumber() {
            return refuseNumber;
        }

        public void setRefuseNumber(int refuseNumber) {
            this.refuseNumber = refuseNumber;
        }

        public int getKitchenPrint() {
            return kitchenPrint;
        }

        public void setKitchenPrint(int kitchenPrint) {
            this.kitchenPrint = kitchenPrint;
        }

        public boolean isSelect() {
            return select;
        }
		
		public void setSelect(boolean select) {
			this.select = select;
		}
		
		public double getSumOriginalPrice() {
			return sumOriginalPrice;
		}
		
		public void setSumOriginalPrice(double sumOriginalPrice) {
			this.sumOriginalPrice = sumOriginalPrice;
		}
		
		public double getItemSumSalePrice() {
			return itemSumSalePrice;
		}

		public void setItemSumSalePrice(double itemSumSalePrice) {
			this.itemSumSalePrice = itemSumSalePrice;
		}

		public double getAddPrice() {
            return addPrice;
        }

        public void setAddPrice(double addPrice) {
            this.addPrice = addPrice;
        }

        public int getStoDishId() {
            return stoDishId;
        }

        public void setStoDishId(int stoDishId) {
            this.stoDishId = stoDishId;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

		public double getSalePrice() {
			return salePrice;
		}

		public void setSalePrice(double salePrice) {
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

		public double getDishNumber() {
            return dishNumber;
        }

        public void setDishNumber(double dishNumber) {
            this.dishNumber = dishNumber;
        }

        public int getDishStatus() {
            return dishStatus;
        }

        public void setDishStatus(int dishStatus) {
            this.dishStatus = dishStatus;
        }

        public String getOptionalName() {
            return optionalName;
        }

        public void setOptionalName(String optionalName) {
            this.optionalName = optionalName;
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

        public String getDishTypeName() {
            return dishTypeName;
        }

        public void setDishTypeName(String dishTypeName) {
            this.dishTypeName = dishTypeName;
        }

        /**
         * The matching setter sits further down, after the isDirect and productListStr accessors.
         */
        public List<PackageDishItemsBean> getPackageDishItems() {
            return packageDishItems;
        }

        public int getIsDirect() {
            return isDirect;
        }

        public void setIsDirect(int isDirect) {
            this.isDirect = isDirect;
        }

        public String getProductListStr() {
            return productListStr;
        }

        public void setProductListStr(String productListStr) {
            this.productListStr = productListStr;
        }

        public void setPackageDishItems(List<PackageDishItemsBean> packageDishItems) {
            this.packageDishItems = packageDishItems;
        }

        /**
         * Nested two levels deep, so outside code names it
         * DinnerOrderDetailBean.DishOrderItemsBean.PackageDishItemsBean. Being static, it needs no
         * enclosing dish instance.
         */
        public static class PackageDishItemsBean implements Serializable{
        	private static final long serialVersionUID = -5681489207713725505L;
            /**
             * originalPrice : 0
             * dishName : 分层巧克力
             * addPrice : 0.0
             * dishNumber : 1
             */

			private int stoDishId;
			private String unit;
            /**
             * Held as int while the enclosing dish line uses doubles, so this field cannot carry a
             * fractional price.
             */
            private int originalPrice;
            private int ownStoDishId;
            private String dishName;
            private double addPrice;
            /**
             * Whole-number count, unlike the double dishNumber on the enclosing dish line.
             */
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

            public int getDishNumber() {
                return dishNumber;
            }

            public void setDishNumber(int dishNumber) {
                this.dishNumber = dishNumber;
            }
        }
    }
    
}
