/*
 * Holds coupon and money discount data: two double totals plus two lists of entries. Coupon
 * entries carry a discount amount, a type code, a coupon number and a denomination, while money
 * entries carry only an amount and a type code. All classes are Serializable and have only plain
 * accessors.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;
import java.util.List;

public class CouponListBean implements Serializable {

    /**
     * The double totals are stored apart from the lists. Nothing here recomputes couponAmount from
     * couponAmounts, so the two can disagree.
     */
    private double couponAmount;
    private double moneyAmount;
    /**
     * Both lists stay null until set, so callers must check for null before iterating.
     */
    private List<CouponAmountsBean> couponAmounts;

    private List<MoneyAmountsBean> moneyAmounts;

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(double moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public List<CouponAmountsBean> getCouponAmounts() {
        return couponAmounts;
    }

    public void setCouponAmounts(List<CouponAmountsBean> couponAmounts) {
        this.couponAmounts = couponAmounts;
    }

    public List<MoneyAmountsBean> getMoneyAmounts() {
        return moneyAmounts;
    }

    public void setMoneyAmounts(List<MoneyAmountsBean> moneyAmounts) {
        this.moneyAmounts = moneyAmounts;
    }

    /**
     * disType is an int whose values are not interpreted here, and it reads 0 when never set.
     */
    public static class CouponAmountsBean implements Serializable {

        private double disAmount;
        private int disType;
        private String couponNum;
        private double denomination;

        public int getDisType() {
            return disType;
        }

        public void setDisType(int disType) {
            this.disType = disType;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(String couponNum) {
            this.couponNum = couponNum;
        }

        public double getDisAmount() {
            return disAmount;
        }

        public void setDisAmount(double disAmount) {
            this.disAmount = disAmount;
        }

        public double getDenomination() {
            return denomination;
        }

        public void setDenomination(double denomination) {
            this.denomination = denomination;
        }

    }
    /**
     * MoneyAmountsBean has the disAmount and disType of a coupon entry but no number or
     * denomination.
     */
    public static class MoneyAmountsBean implements Serializable {
        private double disAmount;
        private int disType;

        public int getDisType() {
            return disType;
        }

        public void setDisType(int disType) {
            this.disType = disType;
        }



        public double getDisAmount() {
            return disAmount;
        }

        public void setDisAmount(double disAmount) {
            this.disAmount = disAmount;
        }



    }
}
