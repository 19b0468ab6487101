/*
 * Describes one order as a Serializable holder: integer codes for order type, related order type,
 * gift distribution way, status and source; text identifiers for the order, payment, user, store
 * and express shipment; text amounts; and a typed list of line items in the nested
 * ProductItemsBean. Both classes only store and return values through accessors, with no parsing
 * or validation. Because they are Serializable, a whole bill with its item list can go through
 * Java serialization, as long as every value reachable from it is serializable too.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.io.Serializable;
import java.util.List;

public class BillDetailsBean implements Serializable {
    /**
     * orderType : 0	0-新品订单 1-兑换订单
     * refOrderType : 0	0-默认值 1-S店订单 2-推荐人订单
     * giftDistributionWay : 0	0-充值成功自动领取 1-到门店手动领取
     * refOrderId : 主订单
     * orderStatus : 2	0-待支付 1-支付中 2-支付成功2-已支付待发货 3-支付失败 4-订单关闭 10-待评价 11-已完成 12-缺货退款 13-商家已处理退款缺货 14-已处理退款 15-已发货 16-到门店领取 17-超时未领取 18-弹框确认签收
     * source : 0	订单来源(0-小程序 1-快应用):source
     * orderAmount : 1.20
     * beans : 对应的熊豆数量:beans
     * productItems : [{"productNum":"1","productName":"酵素酸梨汁芦荟榕果桃子味酵素发酵果蔬复合果汁饮料 罐装整箱饮品厂家批发","productPrice":"100","productType":"1"}]
     */

    private int orderType;
    /**
     * orderType, refOrderType, giftDistributionWay, orderStatus and source are int codes with no
     * default assignment. An unset one reads 0, which is also one of the codes listed above and
     * cannot be told apart from it.
     */
    private int refOrderType;
    private String orderNo;
    private String expressOrderId;
    private int giftDistributionWay;
    private String refOrderId;
    private int orderStatus;
    private int source;
    private String custPhone;
    private String userId;
    /**
     * Typed as Object, so callers must check its runtime type before casting. Serializing the bean
     * throws NotSerializableException if the object stored here is not serializable.
     */
    private Object orderItems;
    /**
     * orderTime and the amount fields that follow are plain text; nothing here parses the time or
     * turns "1.20" into a number.
     */
    private String orderTime;
    private String orderAmount;
    private String paymentId;
    /**
     * beans is a count kept as a String, so comparing or summing it needs parsing first.
     */
    private String beans;
    private String storeName;
    private String tradeSource;
    private String exchangeOrderCode;
    private String storeCode;
    /**
     * The getter hands back the stored list itself, not a copy, so adding or removing items
     * through it changes this bill; it is null until setProductItems is called.
     */
    private List<ProductItemsBean> productItems;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getRefOrderType() {
        return refOrderType;
    }

    public void setRefOrderType(int refOrderType) {
        this.refOrderType = refOrderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExpressOrderId() {
        return expressOrderId;
    }

    public void setExpressOrderId(String expressOrderId) {
        this.expressOrderId = expressOrderId;
    }

    public int getGiftDistributionWay() {
        return giftDistributionWay;
    }

    public void setGiftDistributionWay(int giftDistributionWay) {
        this.giftDistributionWay = giftDistributionWay;
    }

    public String getRefOrderId() {
        return refOrderId;
    }

    public void setRefOrderId(String refOrderId) {
        this.refOrderId = refOrderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(Object orderItems) {
        this.orderItems = orderItems;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTradeSource() {
        return tradeSource;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public String getExchangeOrderCode() {
        return exchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        this.exchangeOrderCode = exchangeOrderCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public List<ProductItemsBean> getProductItems() {
        return productItems;
    }

    public void setProductItems(List<ProductItemsBean> productItems) {
        this.productItems = productItems;
    }

    /**
     * Static nested, so it serializes and is created without an enclosing BillDetailsBean. Every
     * field is a String, including counts and prices such as productNum, productPrice and
     * canReturnNum, which callers parse before any arithmetic.
     */
    public static class ProductItemsBean implements Serializable {
        /**
         * productNum : 1
         * productName : 酵素酸梨汁芦荟榕果桃子味酵素发酵果蔬复合果汁饮料 罐装整箱饮品厂家批发
         * productPrice : 100
         * productTitle
         * customizedProductId 兑换商品活动编码
         * productId 商品id
         * imageUrl
         * canReturnNum
         * orderCode
         * customizedProductNum
         * productType
         */

        private String productNum;
        /**
         * A second count next to productNum; the bean keeps both as given and never relates one to
         * the other.
         */
        private String customizedProductNum;
        private String productName;
        private String productPrice;
        private String productType;

        private String productTitle;
        /**
         * customizedProductId and productId are separate text ids; since no field is required, an
         * item may carry either, both or neither.
         */
        private String customizedProductId;
        private String productId;
        private String imageUrl;
        /**
         * canReturnNum is text, and comparing "10" with "9" as strings puts "10" first, so parse
         * it before checking a return quantity against it.
         */
        private String canReturnNum;
        private String orderCode;

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getCustomizedProductId() {
            return customizedProductId;
        }

        public void setCustomizedProductId(String customizedProductId) {
            this.customizedProductId = customizedProductId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCanReturnNum() {
            return canReturnNum;
        }

        public void setCanReturnNum(String canReturnNum) {
            this.canReturnNum = canReturnNum;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getCustomizedProductNum() {
            return customizedProductNum;
        }

        public void setCustomizedProductNum(String customizedProductNum) {
            this.customizedProductNum = customizedProductNum;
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

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }
    }
}
