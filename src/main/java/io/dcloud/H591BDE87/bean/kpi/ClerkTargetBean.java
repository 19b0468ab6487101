/*
 * Holds one clerk target as plain serializable state: period bounds, post and executor names,
 * payment, recharge and cash-coupon goals with their totals, and a list of per-day entries of the
 * nested type that pair daily targets with actual figures. Every value, including dates, amounts
 * and counts, is kept as a String, so parsing and numeric checks fall to callers. Accessors only
 * read or replace a field; none copies the list or checks input, so a list passed to the setter
 * stays shared with the caller.
 */
package io.dcloud.H591BDE87.bean.kpi;

import java.io.Serializable;
import java.util.List;

public class ClerkTargetBean implements Serializable{
    /**
     * Coupon amount goal as text; null until set, since no constructor or initializer assigns any
     * field of this class.
     */
    private String targetCashCouponAmount;

    /**
     * Coupon count goal, also a String, so a count such as "30" must be parsed before it can be
     * compared with a number.
     */
    private String targetCashCouponNum;

    /**
     * Total counterpart of the coupon amount; nothing here sums the per-day entries into it, so
     * keeping the total and the list consistent is up to whoever fills the bean.
     */
    private String targetCashCouponAmountTotal;

    /**
     * Total coupon count, stored independently of the per-day list in the same way as the total
     * amount.
     */
    private String targetCashCouponNumTotal;

    /**
     * Per-day breakdown; null until set, and the same list object passes in and out, so changes
     * made through a reference held elsewhere show up here.
     */
    private List<clerkTargetDayBean> clerkTargetDTOList;

//    clerkTargetId ; 主键
//    currentPostId ; 职位id
//    startDate ; 起始日期
//    endDate ; 截止日期
//    currentPostName ; 职位名称
//    exeWaiterName ; 执行人名称
//    targetPayAmount ; 客单价
//    targetPayNum ; 消费人次
//    targetRechargeAmount ; 会员充值金额
//    targetRechargeNum ;充值人数

    private String clerkTargetId;
    /**
     * Post id stored as text with no format check.
     */
    private String currentPostId;
    /**
     * Start and end dates are raw strings; no format is imposed and nothing checks that the start
     * comes before the end.
     */
    private String startDate;
    private String endDate;
    private String currentPostName;
    private String exeWaiterName;
    /**
     * Pay and recharge goals are strings like the coupon fields, so a value such as "12.50" is
     * kept exactly as received and must be parsed before any arithmetic.
     */
    private String targetPayAmount;
    private String targetPayNum;
    private String targetRechargeAmount;
    private String targetRechargeNum;

    public String getTargetCashCouponAmount() {
        return targetCashCouponAmount;
    }

    public void setTargetCashCouponAmount(String targetCashCouponAmount) {
        this.targetCashCouponAmount = targetCashCouponAmount;
    }

    public String getTargetCashCouponNum() {
        return targetCashCouponNum;
    }

    public void setTargetCashCouponNum(String targetCashCouponNum) {
        this.targetCashCouponNum = targetCashCouponNum;
    }

    public String getTargetCashCouponAmountTotal() {
        return targetCashCouponAmountTotal;
    }

    public void setTargetCashCouponAmountTotal(String targetCashCouponAmountTotal) {
        this.targetCashCouponAmountTotal = targetCashCouponAmountTotal;
    }

    public String getTargetCashCouponNumTotal() {
        return targetCashCouponNumTotal;
    }

    public void setTargetCashCouponNumTotal(String targetCashCouponNumTotal) {
        this.targetCashCouponNumTotal = targetCashCouponNumTotal;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<clerkTargetDayBean> getClerkTargetDTOList() {
        return clerkTargetDTOList;
    }

    /**
     * Stores the given reference as is, so null or an empty list is accepted without complaint.
     */
    public void setClerkTargetDTOList(List<clerkTargetDayBean> clerkTargetDTOList) {
        this.clerkTargetDTOList = clerkTargetDTOList;
    }

    public String getClerkTargetId() {
        return clerkTargetId;
    }

    public void setClerkTargetId(String clerkTargetId) {
        this.clerkTargetId = clerkTargetId;
    }

    public String getCurrentPostId() {
        return currentPostId;
    }

    public void setCurrentPostId(String currentPostId) {
        this.currentPostId = currentPostId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCurrentPostName() {
        return currentPostName;
    }

    public void setCurrentPostName(String currentPostName) {
        this.currentPostName = currentPostName;
    }

    public String getExeWaiterName() {
        return exeWaiterName;
    }

    public void setExeWaiterName(String exeWaiterName) {
        this.exeWaiterName = exeWaiterName;
    }

    public String getTargetPayAmount() {
        return targetPayAmount;
    }

    public void setTargetPayAmount(String targetPayAmount) {
        this.targetPayAmount = targetPayAmount;
    }

    public String getTargetPayNum() {
        return targetPayNum;
    }

    public void setTargetPayNum(String targetPayNum) {
        this.targetPayNum = targetPayNum;
    }

    public String getTargetRechargeAmount() {
        return targetRechargeAmount;
    }

    public void setTargetRechargeAmount(String targetRechargeAmount) {
        this.targetRechargeAmount = targetRechargeAmount;
    }

    public String getTargetRechargeNum() {
        return targetRechargeNum;
    }

    public void setTargetRechargeNum(String targetRechargeNum) {
        this.targetRechargeNum = targetRechargeNum;
    }

    /**
     * Static nested type, so entries can be created without an instance of the outer class; each
     * entry holds one day's target values beside that day's actual figures, all as strings.
     */
    public static class clerkTargetDayBean implements Serializable{
//        targetCashCouponAmountDay //目标当日礼品券金额
//        targetCashCouponNumDay //目标当日礼品券人数
//        id //主键id
//        dayDate //日期
//        actualPayAmount //主营业务-客单价-实际金额
//        actualPayNum //主营业务-消费人次-实际金额
//        actualRechargeAmount //会员充值-充值金额-实际
//        actualRechargeNum //会员充值-充值人数-实际
        private String targetCashCouponAmountDay;
        private String targetCashCouponNumDay;

        /**
         * Entry id, held as text and not checked for uniqueness within the parent's list.
         */
        private String id;
        /**
         * One date per entry; nothing stops two entries in the same list from sharing a date or
         * being out of order.
         */
        private String dayDate ;
        /**
         * Daily pay and recharge targets; nothing here requires them to add up to the parent's
         * period goals.
         */
        private String targetPayAmountDay;
        private String targetPayNumDay ;
        private String targetRechargeAmountDay;
        private String targetRechargeNumDay ;

        public String getTargetCashCouponAmountDay() {
            return targetCashCouponAmountDay;
        }

        public void setTargetCashCouponAmountDay(String targetCashCouponAmountDay) {
            this.targetCashCouponAmountDay = targetCashCouponAmountDay;
        }

        public String getTargetCashCouponNumDay() {
            return targetCashCouponNumDay;
        }

        public void setTargetCashCouponNumDay(String targetCashCouponNumDay) {
            this.targetCashCouponNumDay = targetCashCouponNumDay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDayDate() {
            return dayDate;
        }

        public void setDayDate(String dayDate) {
            this.dayDate = dayDate;
        }

        public String getTargetPayAmountDay() {
            return targetPayAmountDay;
        }

        public void setTargetPayAmountDay(String targetPayAmountDay) {
            this.targetPayAmountDay = targetPayAmountDay;
        }

        public String getTargetPayNumDay() {
            return targetPayNumDay;
        }

        public void setTargetPayNumDay(String targetPayNumDay) {
            this.targetPayNumDay = targetPayNumDay;
        }

        public String getTargetRechargeAmountDay() {
            return targetRechargeAmountDay;
        }

        public void setTargetRechargeAmountDay(String targetRechargeAmountDay) {
            this.targetRechargeAmountDay = targetRechargeAmountDay;
        }

        public String getTargetRechargeNumDay() {
            return targetRechargeNumDay;
        }

        public void setTargetRechargeNumDay(String targetRechargeNumDay) {
            this.targetRechargeNumDay = targetRechargeNumDay;
        }

        /**
         * Actual figures sit after the accessors above; Java lets methods use fields declared
         * later, so this order has no effect.
         */
        private String actualPayAmount;

        private String actualPayNum;

        /**
         * Actual recharge values are strings like the targets, so comparing actual with target
         * needs both parsed first; for "80" against "100" a caller gets 80 out of 100 only after
         * its own conversion.
         */
        private String actualRechargeAmount;

        private String actualRechargeNum;


        public String getActualPayAmount() {
            return actualPayAmount;
        }

        public void setActualPayAmount(String actualPayAmount) {
            this.actualPayAmount = actualPayAmount;
        }

        public String getActualPayNum() {
            return actualPayNum;
        }

        public void setActualPayNum(String actualPayNum) {
            this.actualPayNum = actualPayNum;
        }

        public String getActualRechargeAmount() {
            return actualRechargeAmount;
        }

        public void setActualRechargeAmount(String actualRechargeAmount) {
            this.actualRechargeAmount = actualRechargeAmount;
        }

        public String getActualRechargeNum() {
            return actualRechargeNum;
        }

        public void setActualRechargeNum(String actualRechargeNum) {
            this.actualRechargeNum = actualRechargeNum;
        }
    }
}
