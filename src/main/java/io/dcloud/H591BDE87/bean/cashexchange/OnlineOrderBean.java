/*
 * Models an online order group: buyer, store and contact details, subsidy and fee figures, totals
 * in money and beans, and a list of OrderListBean entries for the individual products. The outer
 * class and its nested static class are plain holders whose getters return fields as last set.
 * Nothing computes totals or checks that totalNum matches the lines. Money and bean figures are
 * doubles, while integralAmount and productIntegral are strings, so callers must handle the two
 * kinds differently.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

import java.util.List;

public class OnlineOrderBean {

    private String userId;
    /**
     * cellPhone and contactCellPhone are separate strings, so the buyer's number and the contact
     * number can differ.
     */
    private String cellPhone;
    private String orderDate;
    private String storeName;
    private String area;
    /**
     * isSubsidy is an int flag rather than a boolean. The class does not interpret it or tie it to
     * platformSubsidy and platformSubsidyBeans.
     */
    private int isSubsidy;
    /**
     * Doubles hold binary fractions, so adding these amounts can give results such as 0.1 + 0.2 =
     * 0.30000000000000004. Round or format them before display or comparison.
     */
    private double platformSubsidy;
    private double platformSubsidyBeans;
    private double converBeanAmount;//需要支付的总乐豆
    /**
     * orderGroupCode is a String, and it is neither derived from nor checked against the lines'
     * int orderGroupId values.
     */
    private String orderGroupCode;
    /**
     * expressFee and expressBean are separate fields, and nothing here adds them into totalAmount,
     * beanAmount or payAmount.
     */
    private double expressFee;
    private String contactName;
    private String contactCellPhone;
    private double totalAmount;//订单商品总金额
    private double beanAmount;//需要支付的总乐豆
    private double payAmount;//需要支付的现金
    private int totalNum;//订单商品个数

    /**
     * Null until set. The setter stores the given list reference, so later edits to that list are
     * visible through getOrderList.
     */
    private List<OrderListBean> orderList;
    /**
     * payTime is a plain string that stays null until set and is never parsed.
     */
    private String payTime;
    private double expressBean;
    private String giftTakeCode; //领取码
    private int giftDistributionWay; //领取方式： 自提
    private int orderSonSource; //乐豆商城券商品类型： 积分换购
    private boolean activityUnderway;//订单赠品是否为活动中
    private String integralAmount;//赠送抽奖次数
    private int orderSource;//1:送红包

    /**
     * orderSource, like every int here, reads 0 until set, which cannot be told apart from an
     * explicit 0.
     */
    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }
    public String getGiftTakeCode() {
        return giftTakeCode;
    }

    public void setGiftTakeCode(String giftTakeCode) {
        this.giftTakeCode = giftTakeCode;
    }

    public boolean isActivityUnderway() {
        return activityUnderway;
    }

    public void setActivityUnderway(boolean activityUnderway) {
        this.activityUnderway = activityUnderway;
    }

    public int getOrderSonSource() {
        return orderSonSource;
    }

    public void setOrderSonSource(int orderSonSource) {
        this.orderSonSource = orderSonSource;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public int getIsSubsidy() {
        return isSubsidy;
    }

    public void setIsSubsidy(int isSubsidy) {
        this.isSubsidy = isSubsidy;
    }

    public double getPlatformSubsidy() {
        return platformSubsidy;
    }

    public void setPlatformSubsidy(double platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    public double getPlatformSubsidyBeans() {
        return platformSubsidyBeans;
    }

    public void setPlatformSubsidyBeans(double platformSubsidyBeans) {
        this.platformSubsidyBeans = platformSubsidyBeans;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(String orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }


    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(double beanAmount) {
        this.beanAmount = beanAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One product line inside the order. Because it is static, it can be created without an
     * OnlineOrderBean instance, and it holds no link back to the outer order.
     */
    public static class OrderListBean {
        private int tradeState; //交易状态 3待兑换（已付款）
        private int orderState; //订单状态 1待付款 2待发货 3待收货 5 订单关闭（退款）
        /**
         * requestBuyLimit is stored as given, and the class does not compare it with productNum.
         */
        private int requestBuyLimit;
        /**
         * orderId is an int, so it cannot hold values beyond Integer.MAX_VALUE, which is
         * 2147483647.
         */
        private int orderId;
        private int orderGroupId;
        private String imgUrl;
        private String productName;
        private double productPrice;//乐豆商城商品的乐豆金额
        private String productIntegral;//积分换购的商品总积分
        /**
         * productNum counts this line only. totalNum on the outer bean is stored separately and is
         * not summed from these.
         */
        private int productNum;
        /**
         * orderStateName is kept alongside orderState as its own string, and setting one does not
         * update the other.
         */
        private String orderStateName;


        public String getProductIntegral() {
            return productIntegral;
        }

        public void setProductIntegral(String productIntegral) {
            this.productIntegral = productIntegral;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderGroupId() {
            return orderGroupId;
        }

        public void setOrderGroupId(int orderGroupId) {
            this.orderGroupId = orderGroupId;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public int getRequestBuyLimit() {
            return requestBuyLimit;
        }

        public void setRequestBuyLimit(int requestBuyLimit) {
            this.requestBuyLimit = requestBuyLimit;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Returns the stored per-unit value only. For example, a line total of 2 items at 12.5
         * becomes 25.0 only when the caller multiplies by productNum, because nothing here does.
         */
        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getTradeState() {
            return tradeState;
        }

        public void setTradeState(int tradeState) {
            this.tradeState = tradeState;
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
    }
}
