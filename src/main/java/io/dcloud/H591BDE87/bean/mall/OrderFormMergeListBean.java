/*
 * Keeps every order value as a String, including the amounts, counts, ids, state and time, plus a
 * list of ProductItemsBean. Only ProductItemsBean.bizOrderId is a number; everything else has to
 * be parsed by whoever needs arithmetic or numeric comparison. Nothing is checked or converted on
 * set, so a getter returns exactly the text last stored, or null.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class OrderFormMergeListBean {

    private String denomination;
    /**
     * giftNum and productNum are strings too, so "10" sorts before "9" when compared as text;
     * Integer.parseInt gives the numeric order.
     */
    private String giftNum;
    /**
     * Amount strings need parsing for math; Double.parseDouble("12.50") gives 12.5, a null input
     * throws NullPointerException and text such as "abc" throws NumberFormatException.
     */
    private String orderAmount;
    private String orderCode;
    /**
     * orderId is a String here, while OrderChildLogisticsBean and OrderListNewBean.OrderListBean
     * hold an int orderId; Integer.parseInt("42") gives 42 for comparison.
     */
    private String orderId;
    private String orderSource;
    /**
     * orderState and orderStateText are stored separately, so setting one never updates the other.
     */
    private String orderState;
    private String orderStateText;
    /**
     * orderTime is kept as text and not parsed, so its format is whatever was stored.
     */
    private String orderTime;
    private String orderType;
    private String payAmount;
    private String payBeanAmount;
    /**
     * Null until setProductItems runs; the getter returns the stored list itself.
     */
    private List<ProductItemsBean> productItems;
    private String productNum;
    private String storeName;
    /**
     * takeCodeUrl and useValidityTimeExtent are plain strings stored as given.
     */
    private String takeCodeUrl;
    private String useValidityTimeExtent;

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateText() {
        return orderStateText;
    }

    public void setOrderStateText(String orderStateText) {
        this.orderStateText = orderStateText;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayBeanAmount() {
        return payBeanAmount;
    }

    public void setPayBeanAmount(String payBeanAmount) {
        this.payBeanAmount = payBeanAmount;
    }

    public List<ProductItemsBean> getProductItems() {
        return productItems;
    }

    public void setProductItems(List<ProductItemsBean> productItems) {
        this.productItems = productItems;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTakeCodeUrl() {
        return takeCodeUrl;
    }

    public void setTakeCodeUrl(String takeCodeUrl) {
        this.takeCodeUrl = takeCodeUrl;
    }

    public String getUseValidityTimeExtent() {
        return useValidityTimeExtent;
    }

    public void setUseValidityTimeExtent(String useValidityTimeExtent) {
        this.useValidityTimeExtent = useValidityTimeExtent;
    }

    /**
     * Static nested, buildable without an outer instance; bizOrderId is an int reading 0 when
     * unset, while its product number and price are strings like the outer values.
     */
    public static class ProductItemsBean {

        private int bizOrderId;
        private String productImageUrl;
        private String productName;
        private String productNum;
        /**
         * productPrice is text here, unlike the double productPrice in OrderChildLogisticsBean, so
         * values moved between the two need Double.parseDouble or String.valueOf.
         */
        private String productPrice;

        public int getBizOrderId() {
            return bizOrderId;
        }

        public void setBizOrderId(int bizOrderId) {
            this.bizOrderId = bizOrderId;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }
    }
}
