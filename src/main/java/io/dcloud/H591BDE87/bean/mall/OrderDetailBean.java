/*
 * Holds one mall order's detail as a plain Serializable data holder. It is a top-level object with
 * an optional ConsumeInfoBean and a list of DetailListBean line items, all reached only through
 * getters and setters. No method computes, validates or converts anything: each getter returns
 * exactly what its setter last stored. Unset fields keep Java defaults, which are null for
 * references and Integer, 0 for int and 0.0 for double. Most money and bean quantities are kept as
 * String, so any arithmetic or formatting happens in calling code, which must parse them and
 * handle null. The object may be written with Java serialization, so everything reachable from it
 * must be serializable as well, which is why both nested classes implement Serializable.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class's shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change can no
 * longer be read back; the read throws InvalidClassException.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Nested consumption record, null until set. No getter here creates one on demand, so callers
     * must null-check it before reading orderNo or consumeAmount.
     */
    private ConsumeInfoBean consumeInfo;
    /**
     * Stored and returned as text, with the name's spelling shared by getBonusAmout and
     * setBonusAmout. Nothing in this class parses it, so a caller doing sums must convert it and
     * decide how to treat null or blank.
     */
    private String bonusAmout;
    /**
     * Primitive int, so an order that never had this set reads as 0, which cannot be told apart
     * from an explicit 0. The same holds for every other int field in this class.
     */
    private int orderState;
    private String deductFee;
    private String addressDetail;
    private String giftTakeCode;
    private String storePhone;
    private String expressCode;
    private String storeMobile;
    private String id;
    private String qrcodeUrl;
    /**
     * The only double in this class. Unlike the String amounts it defaults to 0.0 rather than
     * null. Binary floating point stores values such as 0.1 inexactly, so compare with a tolerance
     * or round before display.
     */
    private double expressBean;
    private String contactName;
    private int tradeState;
    /**
     * Boxed Integer, unlike the int fields around it, so it can be null to mean not set. Assigning
     * getBeanNum() straight to an int unboxes it and throws NullPointerException when it is null.
     */
    private Integer beanNum;
    /**
     * Also boxed, so null is a value distinct from 0. Compare with equals or check for null first
     * rather than relying on unboxing.
     */
    private Integer deductFeeType;
    private int masterOrderSign;
    private String rechargeAmount;
    private String deductFeeBean;
    private String phone;
    private String storeAddress;
    private String payCancelWay;
    private String orderDate;
    private String orderGroupId;
    private String remark;
    private String takeawayState;
    private String orderAmount;
    private String beanAmount;
    /**
     * Typed as Object, so the getter gives no compile-time type and callers must check instanceof
     * before casting. For serialization, whatever instance is stored here must itself be
     * Serializable, or writing the whole order fails with NotSerializableException.
     */
    private Object platformSubsidy;
    private String expressCompany;
    private String storeName;
    /**
     * An int, so an unset value reads 0. This class defines no constants for its possible values.
     */
    private int giftDistributionWay;//提货方式
    private String exchangeStoreBean;
    private String moneyAmount;
    private int orderSource;
    private int isInvoice;
    private String deliveryNo;
    private int productNum;
    private String storeId;
    private String takeawayStateDesc;
    private String userId;
    private String contactCellPhone;
    private String deliveryUserName;
    private String giftTakeCodeUrl;
    private String storeContact;
    private String orderCode;
    private String cellPhone;
    /**
     * Same Object typing as platformSubsidy, with the same casting and serialization rules. The
     * two fields are independent, and nothing here keeps them consistent.
     */
    private Object platformSubsidyBeans;
    /**
     * Line items of the order. The declared List interface is not Serializable, so the concrete
     * list stored here must be, for example an ArrayList. It stays null if never set and may be
     * empty, so iterate only after a null check.
     */
    private List<DetailListBean> detailList;
    private String expressAmount;//运费
    private String voucherAmount;//平台福利券
    private String sendDate;//发送时间


    /**
     * Also text, like the other amounts. No code here checks it against the line items'
     * paymentAmount or productPrice values.
     */
    private String productTotalAmount;//	商品总价 豆当量
    private String returnReason;//退货原因
    private String deliveryUserPhone;//	派送人电话
    private int orderType;//订单类型
    /**
     * An int flag named like a boolean. The class does not restrict it to 0 and 1, so test
     * specific values rather than treating any nonzero value as true.
     */
    private int isReturn;
    private String converBean;

    /**
     * Returns the returnState field declared just below. Placing a field after its accessors is
     * legal Java, and default serialization orders fields by type and name rather than by
     * declaration, so the placement changes nothing.
     */
    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    /**
     * An int, so it is 0 when unset. It sits apart from the other fields but is serialized like
     * any other instance field.
     */
    private int returnState;

    public String getSendTypeDesc() {
        return sendTypeDesc;
    }

    public void setSendTypeDesc(String sendTypeDesc) {
        this.sendTypeDesc = sendTypeDesc;
    }

    private String sendTypeDesc;//	发货方式说明

    public String getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(String productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getDeliveryUserPhone() {
        return deliveryUserPhone;
    }

    public void setDeliveryUserPhone(String deliveryUserPhone) {
        this.deliveryUserPhone = deliveryUserPhone;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public String getConverBean() {
        return converBean;
    }

    public void setConverBean(String converBean) {
        this.converBean = converBean;
    }


    public String getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(String expressAmount) {
        this.expressAmount = expressAmount;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * Returns the stored nested object itself, not a copy, so setters called on the result also
     * change this order's data.
     */
    public ConsumeInfoBean getConsumeInfo() {
        return consumeInfo;
    }

    public void setConsumeInfo(ConsumeInfoBean consumeInfo) {
        this.consumeInfo = consumeInfo;
    }

    public String getBonusAmout() {
        return bonusAmout;
    }

    public void setBonusAmout(String bonusAmout) {
        this.bonusAmout = bonusAmout;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getDeductFee() {
        return deductFee;
    }

    public void setDeductFee(String deductFee) {
        this.deductFee = deductFee;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getGiftTakeCode() {
        return giftTakeCode;
    }

    public void setGiftTakeCode(String giftTakeCode) {
        this.giftTakeCode = giftTakeCode;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Object getPlatformSubsidyBeans() {
        return platformSubsidyBeans;
    }

    public void setPlatformSubsidyBeans(Object platformSubsidyBeans) {
        this.platformSubsidyBeans = platformSubsidyBeans;
    }

    public int getTradeState() {
        return tradeState;
    }

    public void setTradeState(int tradeState) {
        this.tradeState = tradeState;
    }

    public Integer getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(Integer beanNum) {
        this.beanNum = beanNum;
    }

    public Integer getDeductFeeType() {
        return deductFeeType;
    }

    public void setDeductFeeType(Integer deductFeeType) {
        this.deductFeeType = deductFeeType;
    }

    public int getMasterOrderSign() {
        return masterOrderSign;
    }

    public void setMasterOrderSign(int masterOrderSign) {
        this.masterOrderSign = masterOrderSign;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getDeductFeeBean() {
        return deductFeeBean;
    }

    public void setDeductFeeBean(String deductFeeBean) {
        this.deductFeeBean = deductFeeBean;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getPayCancelWay() {
        return payCancelWay;
    }

    public void setPayCancelWay(String payCancelWay) {
        this.payCancelWay = payCancelWay;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTakeawayState() {
        return takeawayState;
    }

    public void setTakeawayState(String takeawayState) {
        this.takeawayState = takeawayState;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(String beanAmount) {
        this.beanAmount = beanAmount;
    }

    public Object getPlatformSubsidy() {
        return platformSubsidy;
    }

    public void setPlatformSubsidy(Object platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getGiftDistributionWay() {
        return giftDistributionWay;
    }

    public void setGiftDistributionWay(int giftDistributionWay) {
        this.giftDistributionWay = giftDistributionWay;
    }

    public String getExchangeStoreBean() {
        return exchangeStoreBean;
    }

    public void setExchangeStoreBean(String exchangeStoreBean) {
        this.exchangeStoreBean = exchangeStoreBean;
    }

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTakeawayStateDesc() {
        return takeawayStateDesc;
    }

    public void setTakeawayStateDesc(String takeawayStateDesc) {
        this.takeawayStateDesc = takeawayStateDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public String getDeliveryUserName() {
        return deliveryUserName;
    }

    public void setDeliveryUserName(String deliveryUserName) {
        this.deliveryUserName = deliveryUserName;
    }

    public String getGiftTakeCodeUrl() {
        return giftTakeCodeUrl;
    }

    public void setGiftTakeCodeUrl(String giftTakeCodeUrl) {
        this.giftTakeCodeUrl = giftTakeCodeUrl;
    }

    public String getStoreContact() {
        return storeContact;
    }

    public void setStoreContact(String storeContact) {
        this.storeContact = storeContact;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * Hands back the stored list reference, so adding or removing items through the result changes
     * this order's line items directly.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * Keeps the caller's list rather than copying it. Later edits the caller makes to that list
     * show up here, and passing null clears the items.
     */
    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static nested, so it holds no hidden reference to an enclosing OrderDetailBean and can be
     * created and serialized on its own. It must stay Serializable because the outer class's
     * consumeInfo field is written along with the order.
     */
    public static class ConsumeInfoBean implements Serializable {

        private String orderNo;
        private String consumeAmount;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public void setConsumeAmount(String consumeAmount) {
            this.consumeAmount = consumeAmount;
        }
    }


    /**
     * One element of detailList, static and Serializable for the same reason as ConsumeInfoBean.
     * Several names here (beanAmount, productNum, id) repeat outer-class names but are separate
     * per-item fields, with no link kept to the order-level values.
     */
    public static class DetailListBean implements Serializable {

        private String productModel;
        private String priceCost;
        private String beanAmount;
        private String productId;
        private String productPromotionTitle;
        private String productWeight;
        private String paymentAmount;
        private String productName;
        private String converBeanAmount;
        private String productTitle;
        private String orderId;
        private String id;
        private String customizedProductId;//	定制商品id

        /**
         * Reads the int declared a few lines below. Like the other counts, it is 0 when never set.
         */
        public int getCustomizedProductNum() {
            return customizedProductNum;
        }

        public void setCustomizedProductNum(int customizedProductNum) {
            this.customizedProductNum = customizedProductNum;
        }

        private int customizedProductNum;//定制商品数量
        /**
         * returnNum, productNum and surplusProductNum are independent ints. No method derives one
         * from the others or checks, for example, that returnNum stays within productNum, so any
         * such relation is up to the code that fills them.
         */
        private int returnNum;

        private int productNum;
        private int productType;
        /**
         * Price stays text while the counts are int. A line total means parsing this value first:
         * "12.50" parsed to 12.5 and multiplied by productNum 2 gives 25.0. Double.parseDouble
         * throws NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String productPrice;

        private int surplusProductNum;

        private String imageUrl;

        public int getReturnNum() {
            return returnNum;
        }

        public void setReturnNum(int returnNum) {
            this.returnNum = returnNum;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getSurplusProductNum() {
            return surplusProductNum;
        }

        public void setSurplusProductNum(int surplusProductNum) {
            this.surplusProductNum = surplusProductNum;
        }

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public String getPriceCost() {
            return priceCost;
        }

        public void setPriceCost(String priceCost) {
            this.priceCost = priceCost;
        }

        public String getBeanAmount() {
            return beanAmount;
        }

        public void setBeanAmount(String beanAmount) {
            this.beanAmount = beanAmount;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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

        public String getProductWeight() {
            return productWeight;
        }

        public void setProductWeight(String productWeight) {
            this.productWeight = productWeight;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getConverBeanAmount() {
            return converBeanAmount;
        }

        public void setConverBeanAmount(String converBeanAmount) {
            this.converBeanAmount = converBeanAmount;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomizedProductId() {
            return customizedProductId;
        }

        public void setCustomizedProductId(String customizedProductId) {
            this.customizedProductId = customizedProductId;
        }
    }
}
