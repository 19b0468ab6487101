/*
 * Holds the data of one exchange order as plain mutable fields, read and written through
 * accessors, plus two nested item types for its lines. Every accessor either stores its argument
 * or returns the stored value, with no checks, conversion or side effects, so a getter gives back
 * exactly what was last set, or the Java default if nothing was. The order's lines sit in three
 * lists: detailList and orderItems are typed with the nested classes, and sendItems has an unknown
 * element type. Nothing keeps the lists in step with the order-level totals or with each other.
 * Many fields are declared as Object, so callers must check the runtime type themselves before
 * using a value.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-arg one exists, and every field starts at
 * its default: 0 or 0.0 for primitives and null for references. Fields are non-volatile and
 * accessors take no lock, so an instance shared between threads needs outside synchronization.
 * equals and hashCode are not overridden, so two instances with identical values still compare
 * unequal and hash separately.
 */
public class ExchangeOrderDetailedBean {

    /**
     * String fields such as this one hold text exactly as set. They start as null, and no getter
     * substitutes an empty value, so display code must handle null itself.
     */
    private String addressDetail;
    /**
     * Declared as Object, like many fields below. The getter returns whatever instance was stored,
     * so reading it as a specific type needs an instanceof check or a cast. A wrong cast throws
     * ClassCastException in the caller, not here.
     */
    private Object area;
    /**
     * double amounts start at 0.0, so an unset value cannot be told apart from a real zero. They
     * use binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004, so sums shown to
     * users need rounding or BigDecimal.
     */
    private double beanAmount;
    private double beanNum;
    private Object beginODate;
    /**
     * The accessors getBonusAmout and setBonusAmout repeat this spelling. A rename must change the
     * field and both methods together to keep them matched.
     */
    private double bonusAmout;
    private Object businessCode;
    /**
     * Dates appear in three shapes in this class: String here and in orderDate, Object in fields
     * such as payDate and sendDate, and long in createDate. Nothing converts between them, so
     * comparing two of them needs parsing per field.
     */
    private String cancelDate;
    private Object cancelPhone;
    private Object cancelReason;
    private String cancelReasonName;
    private Object cancelType;
    private Object cancelUser;
    private String cellPhone;
    private Object changedDate;
    private Object changedUser;
    private Object channel;
    private Object channelCode;
    private Object channelName;
    private Object channelState;
    private Object cityCode;
    private String contactCellPhone;
    private String contactName;
    private String contant;
    private double converBean;
    private Object countyCode;
    /**
     * A primitive long, so when never set it reads as 0L rather than null. A missing value
     * therefore looks like a real number, and code that needs to detect absence must treat 0
     * specially.
     */
    private long createDate;
    private String createPrivateMasterDate;
    private int createUser;
    private double deductFeeBean;
    private String deliveryName;
    private Object deliveryNo;
    private String deliveryUserPhone;
    private Object endDate;
    private Object endODate;
    /**
     * Held as a String, while beanAmount and similar amounts are double, so arithmetic needs
     * parsing first. Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    private String exchangeStoreBean;
    /**
     * expressAmount is a String, but expressBean just below is a double, so the two cannot be
     * added or compared directly without converting one of them.
     */
    private String expressAmount;
    private double expressBean;
    private Object expressCode;
    private Object expressCompany;
    private Object expressCompanyName;
    private int id;
    private Object idCardNo;
    private Object isInvoice;
    /**
     * Boxed Integer, unlike int flags such as isShow: it is null until set, and assigning the
     * getter's result to an int unboxes it, which throws NullPointerException when null. Compare
     * with equals or after a null check, because == on two Integer objects compares references
     * outside the cached range of -128 to 127.
     */
    private Integer isReturn;
    /**
     * Primitive int, so an unset value reads 0 and looks identical to an explicit 0.
     */
    private int isShow;
    private String masterOrderSign;
    private double moneyAmount;
    private double orderAmount;
    private String orderCode;
    private String orderDate;
    private Object orderGroupCode;
    private Object orderGroupId;
    /**
     * Both source fields are nullable Integers, with the same unboxing risk as isReturn.
     */
    private Integer orderSonSource;
    private Integer orderSource;
    /**
     * orderState and orderStateName are set independently. No code keeps the name in step with the
     * number, so after setOrderState the name still holds whatever was set before, or null.
     */
    private int orderState;
    private Object orderStateName;
    /**
     * orderType and orderTypeName follow the same pattern: the name is never derived from the
     * number.
     */
    private int orderType;
    private Object orderTypeName;
    private Object payDate;
    private Object payMentId;
    /**
     * payMethod and payMethodName are likewise unrelated in code; changing one leaves the other as
     * it was.
     */
    private int payMethod;
    private Object payMethodName;
    private Object payTime;
    private String phone;
    private double platformSubsidyBeans;
    private Object productAmount;
    private Object productBeanAmount;
    private Object productId;
    private Object productName;
    /**
     * Stored independently of orderItems and detailList. No code sums item quantities into it, so
     * two items with productNum 3 and 2 leave this field at whatever was set, or 0 if never set,
     * not 5.
     */
    private int productNum;
    private Object productTitle;
    private Object provinceCode;
    private Object qrcodeUrl;
    private Object queryType;
    private String rechargeAmount;
    private String remark;
    private String returnReason;
    private Object sendDate;
    private Object sendGoodsTime;
    /**
     * sendType and sendTypeDesc are set separately, and the description is never computed from the
     * int.
     */
    private int sendType;
    private String sendTypeDesc;
    private Object sendUser;
    private Object sendUserName;
    private Object shopId;
    private Object shopName;
    private Object shopOrderItem;
    private Object sopOrderActivity;
    private Object sopOrderItem;
    private Object sopOrderLog;
    private Object startDate;
    private Object storeAddress;
    private int storeId;
    private String storeName;
    private String storePhone;
    private Object sysArea;
    private Object tabNo;
    /**
     * takeawayState and takeawayStateDesc are also independent; a caller updating the state must
     * update the description itself if both are shown.
     */
    private int takeawayState;
    private String takeawayStateDesc;
    private int tradeState;
    private Object userCreateDate;
    /**
     * userId is long while id, storeId and createUser are int. Copying userId into an int needs a
     * cast that silently keeps only the low 32 bits, so 4294967297L becomes 1.
     */
    private long userId;
    private Object vendorId;
    private Object vendorName;
    private double voucherAmount;
    private Object weight;

    /**
     * null until setDetailList is called. The getter returns the same list object that was set,
     * not a copy, so adding to or clearing the returned list changes this bean's contents.
     */
    private List<DetailListBean> detailList;
    private List<OrderItemsBean> orderItems;
    /**
     * The element type is unknown: elements read back as Object, and the compiler rejects adding
     * anything but null through a List<?> reference.
     */
    private List<?> sendItems;

    public String getExchangeStoreBean() {
        return exchangeStoreBean;
    }

    public void setExchangeStoreBean(String exchangeStoreBean) {
        this.exchangeStoreBean = exchangeStoreBean;
    }

    /**
     * Returns null when never set, so unboxing to int needs a null check first.
     */
    public Integer getOrderSonSource() {
        return orderSonSource;
    }

    public void setOrderSonSource(Integer orderSonSource) {
        this.orderSonSource = orderSonSource;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreatePrivateMasterDate() {
        return createPrivateMasterDate;
    }

    public void setCreatePrivateMasterDate(String createPrivateMasterDate) {
        this.createPrivateMasterDate = createPrivateMasterDate;
    }

    public String getMasterOrderSign() {
        return masterOrderSign;
    }

    public void setMasterOrderSign(String masterOrderSign) {
        this.masterOrderSign = masterOrderSign;
    }

    /**
     * Returns the boxed value as stored, null included; no default of 0 is applied.
     */
    public Integer getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Integer isReturn) {
        this.isReturn = isReturn;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryUserPhone() {
        return deliveryUserPhone;
    }

    public void setDeliveryUserPhone(String deliveryUserPhone) {
        this.deliveryUserPhone = deliveryUserPhone;
    }

    public double getPlatformSubsidyBeans() {
        return platformSubsidyBeans;
    }

    public void setPlatformSubsidyBeans(double platformSubsidyBeans) {
        this.platformSubsidyBeans = platformSubsidyBeans;
    }

    public String getContant() {
        return contant;
    }

    public void setContant(String contant) {
        this.contant = contant;
    }

    public String getSendTypeDesc() {
        return sendTypeDesc;
    }

    public void setSendTypeDesc(String sendTypeDesc) {
        this.sendTypeDesc = sendTypeDesc;
    }

    public double getDeductFeeBean() {
        return deductFeeBean;
    }

    public void setDeductFeeBean(double deductFeeBean) {
        this.deductFeeBean = deductFeeBean;
    }

    public int getTakeawayState() {
        return takeawayState;
    }

    public void setTakeawayState(int takeawayState) {
        this.takeawayState = takeawayState;
    }

    public String getTakeawayStateDesc() {
        return takeawayStateDesc;
    }

    public void setTakeawayStateDesc(String takeawayStateDesc) {
        this.takeawayStateDesc = takeawayStateDesc;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Object getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(Object orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    /**
     * Returns 0.0 both when never set and when explicitly set to zero.
     */
    public double getConverBean() {
        return converBean;
    }

    public void setConverBean(double converBean) {
        this.converBean = converBean;
    }

    public Object getChangedUser() {
        return changedUser;
    }

    public void setChangedUser(Object changedUser) {
        this.changedUser = changedUser;
    }

    /**
     * Returns the raw string; no parsing or formatting is done here.
     */
    public String getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(String expressAmount) {
        this.expressAmount = expressAmount;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public Object getSendDate() {
        return sendDate;
    }

    public void setSendDate(Object sendDate) {
        this.sendDate = sendDate;
    }

    public double getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(double voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public Object getChannel() {
        return channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public Object getVendorId() {
        return vendorId;
    }

    public void setVendorId(Object vendorId) {
        this.vendorId = vendorId;
    }

    public double getBonusAmout() {
        return bonusAmout;
    }

    public void setBonusAmout(double bonusAmout) {
        this.bonusAmout = bonusAmout;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    /**
     * Accepts any int without a range check and leaves orderStateName untouched.
     */
    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public Object getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(Object changedDate) {
        this.changedDate = changedDate;
    }

    public Object getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(Object businessCode) {
        this.businessCode = businessCode;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public Object getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(Object expressCode) {
        this.expressCode = expressCode;
    }

    public int getId() {
        return id;
    }

    /**
     * Any int is accepted, including 0 and negatives; nothing enforces uniqueness or positivity.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Object getShopId() {
        return shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public Object getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(Object qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public Object getSysArea() {
        return sysArea;
    }

    public void setSysArea(Object sysArea) {
        this.sysArea = sysArea;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public Object getProductId() {
        return productId;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Object getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(Object payMethodName) {
        this.payMethodName = payMethodName;
    }

    public Object getTabNo() {
        return tabNo;
    }

    public void setTabNo(Object tabNo) {
        this.tabNo = tabNo;
    }

    public Object getSendUser() {
        return sendUser;
    }

    public void setSendUser(Object sendUser) {
        this.sendUser = sendUser;
    }

    public Object getWeight() {
        return weight;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    public Object getVendorName() {
        return vendorName;
    }

    public void setVendorName(Object vendorName) {
        this.vendorName = vendorName;
    }

    public int getTradeState() {
        return tradeState;
    }

    public void setTradeState(int tradeState) {
        this.tradeState = tradeState;
    }

    public double getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(double beanNum) {
        this.beanNum = beanNum;
    }

    public Object getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Object productAmount) {
        this.productAmount = productAmount;
    }

    public Object getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(Object storeAddress) {
        this.storeAddress = storeAddress;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public Object getSopOrderLog() {
        return sopOrderLog;
    }

    public void setSopOrderLog(Object sopOrderLog) {
        this.sopOrderLog = sopOrderLog;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndODate() {
        return endODate;
    }

    public void setEndODate(Object endODate) {
        this.endODate = endODate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public Object getShopOrderItem() {
        return shopOrderItem;
    }

    public void setShopOrderItem(Object shopOrderItem) {
        this.shopOrderItem = shopOrderItem;
    }

    public Object getCancelType() {
        return cancelType;
    }

    public void setCancelType(Object cancelType) {
        this.cancelType = cancelType;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public Object getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(Object orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public Object getBeginODate() {
        return beginODate;
    }

    public void setBeginODate(Object beginODate) {
        this.beginODate = beginODate;
    }

    public Object getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(Object idCardNo) {
        this.idCardNo = idCardNo;
    }

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getChannelState() {
        return channelState;
    }

    public void setChannelState(Object channelState) {
        this.channelState = channelState;
    }

    public double getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(double beanAmount) {
        this.beanAmount = beanAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Object getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(Object expressCompany) {
        this.expressCompany = expressCompany;
    }

    public Object getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(Object sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Object getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(Object cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Object getPayMentId() {
        return payMentId;
    }

    public void setPayMentId(Object payMentId) {
        this.payMentId = payMentId;
    }

    public Object getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(Object channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Returns 0L if setCreateDate was never called.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public double getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(double moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    /**
     * May return null; for example, int s = bean.getOrderSource() throws NullPointerException on a
     * fresh instance.
     */
    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Object getSendGoodsTime() {
        return sendGoodsTime;
    }

    public void setSendGoodsTime(Object sendGoodsTime) {
        this.sendGoodsTime = sendGoodsTime;
    }

    public Object getSopOrderActivity() {
        return sopOrderActivity;
    }

    public void setSopOrderActivity(Object sopOrderActivity) {
        this.sopOrderActivity = sopOrderActivity;
    }

    public Object getSopOrderItem() {
        return sopOrderItem;
    }

    public void setSopOrderItem(Object sopOrderItem) {
        this.sopOrderItem = sopOrderItem;
    }

    public Object getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Object isInvoice) {
        this.isInvoice = isInvoice;
    }

    public Object getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Object provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Object getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(Object deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public int getProductNum() {
        return productNum;
    }

    /**
     * Stores the count as given; it does not update or read orderItems or detailList.
     */
    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Object getCancelPhone() {
        return cancelPhone;
    }

    public void setCancelPhone(Object cancelPhone) {
        this.cancelPhone = cancelPhone;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public Object getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(Object expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public Object getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(Object orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public Object getQueryType() {
        return queryType;
    }

    public void setQueryType(Object queryType) {
        this.queryType = queryType;
    }

    public Object getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(Object productTitle) {
        this.productTitle = productTitle;
    }

    public Object getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(Object countyCode) {
        this.countyCode = countyCode;
    }

    public Object getCancelUser() {
        return cancelUser;
    }

    public void setCancelUser(Object cancelUser) {
        this.cancelUser = cancelUser;
    }

    public Object getProductBeanAmount() {
        return productBeanAmount;
    }

    public void setProductBeanAmount(Object productBeanAmount) {
        this.productBeanAmount = productBeanAmount;
    }

    public Object getUserCreateDate() {
        return userCreateDate;
    }

    public void setUserCreateDate(Object userCreateDate) {
        this.userCreateDate = userCreateDate;
    }

    public Object getChannelName() {
        return channelName;
    }

    public void setChannelName(Object channelName) {
        this.channelName = channelName;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCancelReasonName() {
        return cancelReasonName;
    }

    public void setCancelReasonName(String cancelReasonName) {
        this.cancelReasonName = cancelReasonName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public Object getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(Object orderStateName) {
        this.orderStateName = orderStateName;
    }

    public Object getPayDate() {
        return payDate;
    }

    public void setPayDate(Object payDate) {
        this.payDate = payDate;
    }

    /**
     * May return null rather than an empty list, so iterate only after a null check.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up through getDetailList.
     */
    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * Returns the stored wildcard list as is, or null if unset.
     */
    public List<?> getSendItems() {
        return sendItems;
    }

    /**
     * Accepts a list of any element type, since the parameter is List<?>.
     */
    public void setSendItems(List<?> sendItems) {
        this.sendItems = sendItems;
    }

    /**
     * Item type for orderItems where nearly every field is Object. Only beanAmount (double) and
     * productNum (int) are primitives, which read 0 when unset, while all the rest read null.
     */
    public static class OrderItemsBean {
        private double beanAmount;
        /**
         * Price fields here are Object, so arithmetic needs a conversion first. A Number instance
         * must go through doubleValue() before something like 2 * price can be computed.
         */
        private Object beanPrice;
        private Object changedDate;
        private Object changedUser;
        private Object converBeanAmount;
        private Object createDate;
        private Object createUser;
        /**
         * id is Object here but int in the outer class and in DetailListBean, so comparing ids
         * across these types needs conversion rather than ==.
         */
        private Object id;
        private Object imageUrl;
        private Object itemStatus;
        private Object orderId;
        private Object paymentAmount;
        private Object productId;
        private Object productModel;
        private Object productName;
        /**
         * A primitive, unlike its Object neighbours, so it reads 0 rather than null when unset.
         */
        private int productNum;
        private Object productPrice;
        private Object productPromotionTitle;
        private Object productTitle;
        private Object productUnitDescription;
        private Object productWeight;
        private Object vendorExpressPrice;
        private Object vendorId;
        private Object vendorSettleState;

        public Object getProductModel() {
            return productModel;
        }

        public void setProductModel(Object productModel) {
            this.productModel = productModel;
        }

        public Object getChangedUser() {
            return changedUser;
        }

        public void setChangedUser(Object changedUser) {
            this.changedUser = changedUser;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        public Object getVendorSettleState() {
            return vendorSettleState;
        }

        public void setVendorSettleState(Object vendorSettleState) {
            this.vendorSettleState = vendorSettleState;
        }

        public Object getVendorId() {
            return vendorId;
        }

        public void setVendorId(Object vendorId) {
            this.vendorId = vendorId;
        }

        public int getProductNum() {
            return productNum;
        }

        /**
         * Accepts any int, including 0 or negatives, without checking.
         */
        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public Object getProductPromotionTitle() {
            return productPromotionTitle;
        }

        public void setProductPromotionTitle(Object productPromotionTitle) {
            this.productPromotionTitle = productPromotionTitle;
        }

        public Object getProductWeight() {
            return productWeight;
        }

        public void setProductWeight(Object productWeight) {
            this.productWeight = productWeight;
        }

        /**
         * Returns the stored Object with no conversion; its runtime type is whatever the setter
         * received.
         */
        public Object getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(Object paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public Object getBeanPrice() {
            return beanPrice;
        }

        public void setBeanPrice(Object beanPrice) {
            this.beanPrice = beanPrice;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getConverBeanAmount() {
            return converBeanAmount;
        }

        public void setConverBeanAmount(Object converBeanAmount) {
            this.converBeanAmount = converBeanAmount;
        }

        public Object getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(Object productTitle) {
            this.productTitle = productTitle;
        }

        public Object getChangedDate() {
            return changedDate;
        }

        public void setChangedDate(Object changedDate) {
            this.changedDate = changedDate;
        }

        /**
         * The only double in this type; returns 0.0 when never set.
         */
        public double getBeanAmount() {
            return beanAmount;
        }

        public void setBeanAmount(double beanAmount) {
            this.beanAmount = beanAmount;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(Object itemStatus) {
            this.itemStatus = itemStatus;
        }

        public Object getVendorExpressPrice() {
            return vendorExpressPrice;
        }

        public void setVendorExpressPrice(Object vendorExpressPrice) {
            this.vendorExpressPrice = vendorExpressPrice;
        }

        public Object getProductUnitDescription() {
            return productUnitDescription;
        }

        public void setProductUnitDescription(Object productUnitDescription) {
            this.productUnitDescription = productUnitDescription;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        /**
         * May return null or any object type, unlike the int getId of DetailListBean.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(Object productPrice) {
            this.productPrice = productPrice;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * Line type for detailList. Unlike OrderItemsBean its fields are mostly typed: int or long for
     * ids and amounts, String for text, Integer for three nullable fields, and double only for
     * productPrice. Copying a value between the two item types with the same field name therefore
     * needs conversion per field.
     */
    public static class DetailListBean {
        /**
         * int holds whole numbers only, so a value like 12.5 cannot be stored. Products such as
         * beanPrice * productNum are computed in int and wrap past 2147483647: 100000 * 30000 =
         * 3000000000 becomes -1294967296.
         */
        private int beanPrice;
        private int converBeanAmount;
        private long createDate;
        private int createUser;
        /**
         * curNum is a separate int from productNum and defaults to 0; nothing links the two.
         */
        private int curNum;
        private int id;
        private String imageUrl;
        private Integer isReturn;
        private int itemStatus;
        /**
         * Nothing checks that this matches the id of the enclosing order bean.
         */
        private int orderId;
        private int paymentAmount;
        private int productId;
        /**
         * Held as text even though neighbouring quantities are int, so numeric use needs parsing.
         */
        private String productIntegral;
        private String productModel;
        private String productName;
        private int productNum;
        /**
         * Multiplying this by productNum yields a double: 9.9 * 3 gives 29.700000000000003.
         * Storing that in the int paymentAmount needs an explicit cast, which truncates toward
         * zero to 29.
         */
        private double productPrice;
        private String productPromotionTitle;
        private String productTitle;
        private String productUnitDescription;
        /**
         * returnNum and surplusProductNum are null until set, and neither is derived from the
         * other or from productNum. Computing 5 minus a null returnNum unboxes null and throws
         * NullPointerException, so check first.
         */
        private Integer returnNum;
        private Integer surplusProductNum;
        private int vendorExpressPrice;
        private int vendorSettleState;

        public String getProductIntegral() {
            return productIntegral;
        }

        public void setProductIntegral(String productIntegral) {
            this.productIntegral = productIntegral;
        }

        /**
         * Returns null when unset, never 0.
         */
        public Integer getReturnNum() {
            return returnNum;
        }

        public void setReturnNum(Integer returnNum) {
            this.returnNum = returnNum;
        }

        /**
         * Returns the value as stored; it is not recomputed from productNum or returnNum.
         */
        public Integer getSurplusProductNum() {
            return surplusProductNum;
        }

        public void setSurplusProductNum(Integer surplusProductNum) {
            this.surplusProductNum = surplusProductNum;
        }

        public Integer getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(Integer isReturn) {
            this.isReturn = isReturn;
        }

        /**
         * Reads 0 when unset, the same as an explicit 0.
         */
        public int getCurNum() {
            return curNum;
        }

        public void setCurNum(int curNum) {
            this.curNum = curNum;
        }

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getVendorSettleState() {
            return vendorSettleState;
        }

        public void setVendorSettleState(int vendorSettleState) {
            this.vendorSettleState = vendorSettleState;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getProductPromotionTitle() {
            return productPromotionTitle;
        }

        public void setProductPromotionTitle(String productPromotionTitle) {
            this.productPromotionTitle = productPromotionTitle;
        }

        /**
         * Returns an int, so any fractional amount was already lost before it was stored.
         */
        public int getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(int paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public int getBeanPrice() {
            return beanPrice;
        }

        public void setBeanPrice(int beanPrice) {
            this.beanPrice = beanPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getConverBeanAmount() {
            return converBeanAmount;
        }

        public void setConverBeanAmount(int converBeanAmount) {
            this.converBeanAmount = converBeanAmount;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public int getVendorExpressPrice() {
            return vendorExpressPrice;
        }

        public void setVendorExpressPrice(int vendorExpressPrice) {
            this.vendorExpressPrice = vendorExpressPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getProductUnitDescription() {
            return productUnitDescription;
        }

        public void setProductUnitDescription(String productUnitDescription) {
            this.productUnitDescription = productUnitDescription;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        /**
         * Returns 0L when never set; the type matches the outer createDate but not the Object
         * createDate of OrderItemsBean.
         */
        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
