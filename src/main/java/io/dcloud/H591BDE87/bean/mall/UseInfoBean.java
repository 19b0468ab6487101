/*
 * Holds a priced summary of a purchase as plain fields: six order-level double totals and a list
 * of per-item records of the nested ItemsBean type. Every member is a direct getter or setter with
 * no arithmetic, so the totals and the items never update each other, and whatever fills the bean
 * must set both sides consistently. Unset numbers read as 0.0 and an unset item list reads as
 * null.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class UseInfoBean {
    private double totalAmount;
    private double beanAmount;
    private double converBeanAmount;
    private double expressFee;
    private double expressBean;
    private double paymentAmount;
    /**
     * setItems and getItems pass this same List reference in and out, so a caller that edits the
     * returned list changes the bean's content directly, and a null list stays null rather than
     * becoming empty.
     */
    private List<ItemsBean> items;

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

    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Stored as given and not derived from totalAmount, expressFee or the items, so changing any
     * of those later leaves this value unchanged until it is set again.
     */
    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Declared static, so an ItemsBean is created without an enclosing UseInfoBean and keeps no
     * link back to one; its owner is known only through the list that holds it.
     */
    public static class ItemsBean {
        private int productId;
        private int sourceType;
        /**
         * An int count, unlike the double money fields beside it; nothing multiplies it into price
         * or prices, so each line's totals must be supplied already computed.
         */
        private int amount;
        private double price;
        private double prices;
        private double bean;
        private double converBean;
        private double toBean;
        private double toConverBean;
        private double payment;
        private double sharePrice;
        /**
         * Each singular and plural pair (price and prices, sharePrice and sharePrices, minPayPrice
         * and minPayPrices) is two separate fields with no check between them, so setting one
         * never changes the other.
         */
        private double sharePrices;
        private double minPayPrice;
        private double minPayPrices;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public double getMinPayPrice() {
            return minPayPrice;
        }

        public void setMinPayPrice(double minPayPrice) {
            this.minPayPrice = minPayPrice;
        }

        public double getMinPayPrices() {
            return minPayPrices;
        }

        public void setMinPayPrices(double minPayPrices) {
            this.minPayPrices = minPayPrices;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrices() {
            return prices;
        }

        public void setPrices(double prices) {
            this.prices = prices;
        }

        public double getBean() {
            return bean;
        }

        public void setBean(double bean) {
            this.bean = bean;
        }

        public double getConverBean() {
            return converBean;
        }

        public void setConverBean(double converBean) {
            this.converBean = converBean;
        }

        public double getToBean() {
            return toBean;
        }

        public void setToBean(double toBean) {
            this.toBean = toBean;
        }

        public double getToConverBean() {
            return toConverBean;
        }

        public void setToConverBean(double toConverBean) {
            this.toConverBean = toConverBean;
        }

        public double getPayment() {
            return payment;
        }

        public void setPayment(double payment) {
            this.payment = payment;
        }

        public double getSharePrice() {
            return sharePrice;
        }

        public void setSharePrice(double sharePrice) {
            this.sharePrice = sharePrice;
        }

        public double getSharePrices() {
            return sharePrices;
        }

        public void setSharePrices(double sharePrices) {
            this.sharePrices = sharePrices;
        }
    }
}
