/*
 * Carries the details of one order group: order-level code, dates and amounts, store contact and
 * location fields, a list of per-product lines in OrderListBean and one ConsumeInfoBean record.
 * The outer class and both nested static classes implement Serializable, so a whole instance,
 * including its list and nested record, can go through Java object serialization. Amounts,
 * coordinates and times are kept as Strings exactly as set, so any arithmetic or comparison needs
 * the caller to parse them first. Every method only reads or writes one field.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and bytes written with the earlier shape then fail to deserialize with
 * InvalidClassException.
 */
public class SelectOrderGroupDetailBean implements Serializable {

    private String orderDate;
    private String  orderGroupCode;//订单编码
    private String orderGroupId;
    private String  orderRealAmount;//实付金额
    /**
     * Kept as a String like orderRealAmount, so a difference between total and paid amount, for
     * example "100.00" and "85.50" giving 14.50, must be computed after parsing both.
     */
    private String  orderTotalAmount;
    /**
     * An int that defaults to 0 when never set.
     */
    private int orderSource;
    /**
     * Serializing this bean with a non-null consumeInfo works only because ConsumeInfoBean is
     * Serializable; a non-serializable type here would throw NotSerializableException.
     */
    private ConsumeInfoBean consumeInfo;
    private String storeCellPhone;
    private String storeContact;
    private String storeName;
    /**
     * Stored separately from orderList, so nothing here keeps it equal to the list size or to the
     * sum of productNum values; the caller sets each.
     */
    private int productCount;
    private String takeUserName;
    private String giftTakeCodeUrl;
    private String storeAddress;

    /**
     * Coordinates are Strings, so map or distance code has to parse them, and a null or
     * non-numeric value fails there rather than here.
     */
    private String latitude;
    private String longitude;
    private String warnCopywriter;
    public ConsumeInfoBean getConsumeInfo() {
        return consumeInfo;
    }

    public String getWarnCopywriter() {
        return warnCopywriter;
    }

    public void setWarnCopywriter(String warnCopywriter) {
        this.warnCopywriter = warnCopywriter;
    }

    public void setConsumeInfo(ConsumeInfoBean consumeInfo) {
        this.consumeInfo = consumeInfo;
    }

    /**
     * An ordinary field declared among the accessors; the setter keeps the caller's list
     * reference, so later changes to that list show through getOrderList, and the list object
     * itself must be serializable (ArrayList is) for this bean to serialize.
     */
    private List<OrderListBean> orderList;

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(String orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getTakeUserName() {
        return takeUserName;
    }

    public void setTakeUserName(String takeUserName) {
        this.takeUserName = takeUserName;
    }

    public String getGiftTakeCodeUrl() {
        return giftTakeCodeUrl;
    }

    public void setGiftTakeCodeUrl(String giftTakeCodeUrl) {
        this.giftTakeCodeUrl = giftTakeCodeUrl;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreCellPhone() {
        return storeCellPhone;
    }

    public void setStoreCellPhone(String storeCellPhone) {
        this.storeCellPhone = storeCellPhone;
    }

    public String getStoreContact() {
        return storeContact;
    }

    public void setStoreContact(String storeContact) {
        this.storeContact = storeContact;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderRealAmount() {
        return orderRealAmount;
    }

    public void setOrderRealAmount(String orderRealAmount) {
        this.orderRealAmount = orderRealAmount;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }


    /**
     * Static, so it can be created and serialized without an outer instance; a non-static inner
     * class would pull its enclosing object into the serialized form.
     */
    public static class OrderListBean implements Serializable{
       private int  tradeState;
        /**
         * One statement declaring four String fields; productId and orderId are Strings here, so
         * compare them with equals, not ==.
         */
        private String  orderId,productId,productName,productPrice;
        private String  productImage;
        private int giftDistributionWay;

        private int productNum;
        private String takeStoreId;
        private String giftTakeBeginTime;
        private String giftTakeEndTime;
        private int orderStatus;
        /**
         * Defaults to 0 and is not checked against productNum; for example, productNum 3 with
         * returnedNum 1 leaves 2 not returned, a result the caller must work out.
         */
        private int returnedNum;
        /**
         * An int rather than a boolean, so any non-zero value and 0 are stored alike with no
         * check.
         */
        private int isShow;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getTradeState() {
            return tradeState;
        }

        public void setTradeState(int tradeState) {
            this.tradeState = tradeState;
        }

        public int getReturnedNum() {
            return returnedNum;
        }

        public void setReturnedNum(int returnedNum) {
            this.returnedNum = returnedNum;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getGiftTakeBeginTime() {
            return giftTakeBeginTime;
        }

        public void setGiftTakeBeginTime(String giftTakeBeginTime) {
            this.giftTakeBeginTime = giftTakeBeginTime;
        }

        public String getTakeStoreId() {
            return takeStoreId;
        }

        public void setTakeStoreId(String takeStoreId) {
            this.takeStoreId = takeStoreId;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public int getGiftDistributionWay() {
            return giftDistributionWay;
        }

        public void setGiftDistributionWay(int giftDistributionWay) {
            this.giftDistributionWay = giftDistributionWay;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getGiftTakeEndTime() {
            return giftTakeEndTime;
        }

        public void setGiftTakeEndTime(String giftTakeEndTime) {
            this.giftTakeEndTime = giftTakeEndTime;
        }
    }
    /**
     * Pairs an order number with a consumed amount, both Strings stored as given.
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
}
