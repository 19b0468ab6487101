/*
 * Holds one order group: contact and store details, several double amounts, a ConsumeInfoBean and
 * a list of OrderListBean entries. No value is derived from another: totalAmount, payAmount and
 * totalNum are stored as given and aren't recomputed from orderList. Both nested classes are
 * static with only the implicit constructor, so each can be built alone, and consumeInfo and
 * orderList stay null until their setters run.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class OrderListNewBean {

    private String area;
    /**
     * beanAmount, converBeanAmount, expressBean, expressFee, payAmount, rechargeAmount and
     * totalAmount are seven independent doubles; setting one never changes another.
     */
    private double beanAmount;
    /**
     * Null until setConsumeInfo runs, so getConsumeInfo().getOrderNo() throws NullPointerException
     * on a bean whose consumeInfo was never set.
     */
    private ConsumeInfoBean consumeInfo;
    private String contactCellPhone;
    private String contactName;
    private double converBeanAmount;
    private double expressBean;
    private double expressFee;
    private String orderGroupCode;
    /**
     * The getter returns the stored list itself, so adding to it changes this bean; totalNum is
     * not kept in step, e.g. two entries with productNum 3 each leave totalNum at whatever was
     * set.
     */
    private List<OrderListBean> orderList;
    /**
     * orderSource is an int here but a String in OrderFormMergeListBean, so matching the two needs
     * Integer.parseInt or String.valueOf.
     */
    private int orderSource;
    private double payAmount;
    private String payTime;
    private double rechargeAmount;
    private String storeName;
    /**
     * Summing doubles follows binary rounding; 0.1 + 0.2 is 0.30000000000000004, so an exact
     * equality check between totalAmount and a computed sum can come out false.
     */
    private double totalAmount;
    private int totalNum;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(double beanAmount) {
        this.beanAmount = beanAmount;
    }

    public ConsumeInfoBean getConsumeInfo() {
        return consumeInfo;
    }

    public void setConsumeInfo(ConsumeInfoBean consumeInfo) {
        this.consumeInfo = consumeInfo;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public String getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(String orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Static nested, so new OrderListNewBean.OrderListBean() needs no outer instance; all its
     * numeric fields read 0 and its strings null until set.
     */
    public static class OrderListBean {

        /**
         * delayDeliver and isShow are ints rather than booleans, so any int is stored; which
         * values count as set is decided by callers.
         */
        private int delayDeliver;
        private String delayDeliverDes;
        private String imgUrl;
        private int isShow;
        private int orderId;
        /**
         * orderState and orderStateName are stored separately, and tradeState is a third int;
         * setting any one leaves the others unchanged.
         */
        private int orderState;
        private String orderStateName;
        private String productName;
        private int productNum;
        /**
         * productPrice is a double and productNum an int; their product is not stored, e.g. 9.9
         * times 3 is 29.700000000000003 in double arithmetic.
         */
        private double productPrice;
        /**
         * requestBuyLimit is not checked against productNum; productNum 5 with requestBuyLimit 2
         * is kept as is.
         */
        private int requestBuyLimit;
        private int tradeState;

        public int getDelayDeliver() {
            return delayDeliver;
        }

        public void setDelayDeliver(int delayDeliver) {
            this.delayDeliver = delayDeliver;
        }

        public String getDelayDeliverDes() {
            return delayDeliverDes;
        }

        public void setDelayDeliverDes(String delayDeliverDes) {
            this.delayDeliverDes = delayDeliverDes;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getRequestBuyLimit() {
            return requestBuyLimit;
        }

        public void setRequestBuyLimit(int requestBuyLimit) {
            this.requestBuyLimit = requestBuyLimit;
        }

        public int getTradeState() {
            return tradeState;
        }

        public void setTradeState(int tradeState) {
            this.tradeState = tradeState;
        }
    }

    /**
     * Static nested with two strings; consumeAmount is text, so arithmetic on it needs
     * Double.parseDouble, which throws NumberFormatException for non-numeric text.
     */
    public static class ConsumeInfoBean {

        private String consumeAmount;
        private String orderNo;

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public void setConsumeAmount(String consumeAmount) {
            this.consumeAmount = consumeAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
