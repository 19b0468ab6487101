/*
 * Models a result made of a code, a total, a message, a status and a list of product rows. Each
 * row is a RowsBean holding one product's ids, prices, image and sharing fields. Both the outer
 * object and its rows are plain holders: nothing ties total to the number of rows, and nothing
 * checks the code or the status.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import java.util.List;

/**
 * Description:分享品链接
 */



public class SharingLinkinTheGoodsBean {

    private int code;
    /**
     * total is stored as given and may differ from rows.size(), for example a total of 40 beside a
     * list of 10 rows; the class never compares them.
     */
    private int total;
    /**
     * message is typed Object, so whatever was stored comes back uncast, and callers must check
     * its type before use.
     */
    private Object message;
    private String status;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One product row. The id and price fields are primitives and read as 0 or 0.0 when never set,
     * while the Object-typed fields read as null.
     */
    public static class RowsBean {

        private Object changeTime;
        private String productName;
        private Object changeUser;
        private Object createTime;
        private int shopProId;
        private int productId;
        /**
         * Prices are doubles held in binary floating point: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so any rounding for display is left to the caller.
         */
        private double priceCurrentBean;
        private String imageUrl;
        private Object productIsPutaway;
        private Object createUser;
        private int shopId;
        /**
         * requestBuyLimit is only stored; nothing in this class enforces it against a quantity.
         */
        private int requestBuyLimit;
        /**
         * priceCurrentPrice, priceBasicPrice, priceCurrentBean and sharePrice are four separate
         * values; no getter derives one from another.
         */
        private double priceCurrentPrice;
        private Object status;
        private double priceBasicPrice;
        /**
         * orderNo is an int, so a row without one reads as 0.
         */
        private int orderNo;

        /**
         * shareActId is an Object while sharePrice is a primitive double, so a missing share
         * activity reads as null but a missing share price reads as 0.0.
         */
        private String productTitle;
        private Object shareActId;
        private double sharePrice;

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public double getPriceCurrentPrice() {
            return priceCurrentPrice;
        }

        public void setPriceCurrentPrice(double priceCurrentPrice) {
            this.priceCurrentPrice = priceCurrentPrice;
        }

        public double getPriceBasicPrice() {
            return priceBasicPrice;
        }

        public void setPriceBasicPrice(double priceBasicPrice) {
            this.priceBasicPrice = priceBasicPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Object changeTime) {
            this.changeTime = changeTime;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public Object getShareActId() {
            return shareActId;
        }

        public void setShareActId(Object shareActId) {
            this.shareActId = shareActId;
        }

        public double getSharePrice() {
            return sharePrice;
        }

        public void setSharePrice(double sharePrice) {
            this.sharePrice = sharePrice;
        }

        public Object getChangeUser() {
            return changeUser;
        }

        public void setChangeUser(Object changeUser) {
            this.changeUser = changeUser;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getShopProId() {
            return shopProId;
        }

        public void setShopProId(int shopProId) {
            this.shopProId = shopProId;
        }

        public double getPriceCurrentBean() {
            return priceCurrentBean;
        }

        public void setPriceCurrentBean(double priceCurrentBean) {
            this.priceCurrentBean = priceCurrentBean;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getProductIsPutaway() {
            return productIsPutaway;
        }

        public void setProductIsPutaway(Object productIsPutaway) {
            this.productIsPutaway = productIsPutaway;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getRequestBuyLimit() {
            return requestBuyLimit;
        }

        public void setRequestBuyLimit(int requestBuyLimit) {
            this.requestBuyLimit = requestBuyLimit;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }
    }
}
