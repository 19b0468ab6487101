/*
 * Groups the parts of an order confirmation: a delivery address, a payment-cost breakdown, a user
 * id and a buyer cart, each set independently. PaymentCostBean holds order-level totals plus a
 * list of per-product ItemsBean entries. BuyerCartBean holds a list of ShoppingCartGoodInfoBean
 * cart entries, a different type, and nothing links an ItemsBean to a cart entry except values the
 * caller supplies. No method computes totals from the items or checks the lists, and getters
 * return the stored list reference rather than a copy.
 */
package io.dcloud.H591BDE87.bean.mall;

import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.bean.ReceivingAddresNewBean;

import java.util.List;

public class OrderConfirnNewBean  {

    /**
     * address, paymentCost and buyerCart are null on a new instance. Reading a nested value such
     * as getPaymentCost().getItems() before they are set throws NullPointerException.
     */
    private ReceivingAddresNewBean address;
    private PaymentCostBean paymentCost;
    private int userId;
    private BuyerCartBean buyerCart;

    public ReceivingAddresNewBean getAddress() {
        return address;
    }

    public void setAddress(ReceivingAddresNewBean address) {
        this.address = address;
    }

    public PaymentCostBean getPaymentCost() {
        return paymentCost;
    }

    public void setPaymentCost(PaymentCostBean paymentCost) {
        this.paymentCost = paymentCost;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BuyerCartBean getBuyerCart() {
        return buyerCart;
    }

    public void setBuyerCart(BuyerCartBean buyerCart) {
        this.buyerCart = buyerCart;
    }

    /**
     * The six order-level amounts are set independently. Setting expressFee to 8.0 changes neither
     * totalAmount nor paymentAmount, so the caller must keep them consistent with each other and
     * with items.
     */
    public static class PaymentCostBean {
        private double converBeanAmount;
        private double beanAmount;
        private double paymentAmount;
        private double totalAmount;
        private double expressFee; //运费
        private double expressBean; // 运费多少爱心币
        /**
         * isNewUser is an int rather than a boolean. The class places no range on it, and it reads
         * 0 until set.
         */
        private int isNewUser;
        /**
         * The list is stored and returned by reference, so changes made through the returned list
         * are seen by every holder of this instance. It is null until setItems is called, and an
         * empty list is kept as given.
         */
        private List<ItemsBean> items;

        public int getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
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
         * Describes one product line within the payment cost, with whole-number counts and double
         * money and bean values. Every field is plain state, and no method derives one from
         * another.
         */
        public static class ItemsBean {
            /**
             * freeFee is an int while the money fields below are doubles, so it holds whole values
             * only.
             */
            private int freeFee;
            private int freeNum; // 免费购买数量
            private int productId; // 产品id
            /**
             * sourceType is an unconstrained int code that reads 0 when unset.
             */
            private int sourceType;
            private double amount;

            /**
             * minPayPrice and minPayPrices, like price and prices, are separate fields. No method
             * derives the plural form from the singular or from amount, so each must be set
             * explicitly.
             */
            private double minPayPrice;
            private double minPayPrices;
            private double price;
            private double prices;
            /**
             * bean, converBean, toBean and toConverBean are independent doubles. None is adjusted
             * when price, amount or payment changes.
             */
            private double bean;
            private double converBean;
            private double toBean;
            private double toConverBean;
            private double payment; //实付

            public int getFreeFee() {
                return freeFee;
            }

            public void setFreeFee(int freeFee) {
                this.freeFee = freeFee;
            }

            public int getFreeNum() {
                return freeNum;
            }

            public void setFreeNum(int freeNum) {
                this.freeNum = freeNum;
            }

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

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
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
        }
    }

    /**
     * Wraps only the cart's item list, kept apart from PaymentCostBean.items, so the two lists can
     * differ in length and order.
     */
    public static class BuyerCartBean{

        /**
         * Stored and returned by reference, without copying. It is null until setItems runs.
         */
        private  List<ShoppingCartGoodInfoBean> items;

        public List<ShoppingCartGoodInfoBean> getItems() {
            return items;
        }

        public void setItems(List<ShoppingCartGoodInfoBean> items) {
            this.items = items;
        }
    }

}
