/*
 * Carries three double amounts for a purchase, set and read through plain accessors, and can be
 * passed around as a Serializable object.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;

public class AmountPurchaseBean implements Serializable{

    private double totalAmount;
    /**
     * The three amounts are independent; nothing here checks that the parts add up to the total.
     */
    private double converBeanAmount;
    private double paymentAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }


}
