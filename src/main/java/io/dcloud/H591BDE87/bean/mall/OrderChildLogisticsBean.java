/*
 * Holds one order line's ids, counts, amounts, image and name together with an ExpressInfoBean of
 * five strings. Nothing is computed: paymentAmount, refundAmount, returnAmount and
 * returnBeanAmount are stored as given and aren't derived from productPrice or productNum. The
 * expressInfo field stays null until setExpressInfo runs, so reading its fields first needs a null
 * check.
 */
package io.dcloud.H591BDE87.bean.mall;

public class OrderChildLogisticsBean {

    /**
     * amount is an int while paymentAmount, refundAmount and returnAmount are doubles, so it holds
     * whole numbers only; storing a double in it needs an explicit cast that drops the fraction,
     * e.g. (int) 12.9 gives 12.
     */
    private int amount;
    /**
     * carNum, productNum and requestBuyLimit are separate ints with no check between them; for
     * example productNum 5 with requestBuyLimit 2 is stored unchanged.
     */
    private int carNum;
    private ExpressInfoBean expressInfo;
    private String imageUrl;
    private int orderId;
    /**
     * Doubles use binary floating point, so summing 0.1 and 0.2 from these fields comes out as
     * 0.30000000000000004.
     */
    private double paymentAmount;
    private int productId;
    private String productName;
    private int productNum;
    /**
     * productPrice times productNum is not compared with paymentAmount anywhere here; 3 at 9.9
     * gives 29.700000000000003 in double arithmetic.
     */
    private double productPrice;
    private double refundAmount;
    private int requestBuyLimit;
    private double returnAmount;
    private double returnBeanAmount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public ExpressInfoBean getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(ExpressInfoBean expressInfo) {
        this.expressInfo = expressInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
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

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public double getReturnBeanAmount() {
        return returnBeanAmount;
    }

    public void setReturnBeanAmount(double returnBeanAmount) {
        this.returnBeanAmount = returnBeanAmount;
    }

    /**
     * Static nested, so it can be built with new OrderChildLogisticsBean.ExpressInfoBean(); all
     * five fields are strings that read null until set.
     */
    public static class ExpressInfoBean {

        private String expressCode;
        private String expressCompany;
        /**
         * expressImageUrl and expressPhone are stored as given, without format checks.
         */
        private String expressImageUrl;
        private String expressPhone;
        private String expressRemark;

        public String getExpressCode() {
            return expressCode;
        }

        public void setExpressCode(String expressCode) {
            this.expressCode = expressCode;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getExpressImageUrl() {
            return expressImageUrl;
        }

        public void setExpressImageUrl(String expressImageUrl) {
            this.expressImageUrl = expressImageUrl;
        }

        public String getExpressPhone() {
            return expressPhone;
        }

        public void setExpressPhone(String expressPhone) {
            this.expressPhone = expressPhone;
        }

        public String getExpressRemark() {
            return expressRemark;
        }

        public void setExpressRemark(String expressRemark) {
            this.expressRemark = expressRemark;
        }
    }
}
