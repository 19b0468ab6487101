/*
 * Carries a progress report for one executor over a period: for payment, recharge and cash-coupon
 * goals it holds the target, the actual figure and a ratio, both for the whole period and for a
 * single day. Amounts and ratios are Strings, while people counts are Integer, so counts can be
 * null and unboxing an unset one into int throws NullPointerException. No value is computed here;
 * ratios are stored as given, never derived from target and actual, so a caller changing one
 * figure must update the matching ratio itself. Accessors only read or replace fields.
 */
package io.dcloud.H591BDE87.bean.kpi;

import java.io.Serializable;

public class GetClerkProgressOfBean implements Serializable {


//    startDate; //起始日期
//    endDate; //截止日期
//    targetPayAmount; //目标：主营业务-消费金额
//    targetPayNum; //目标：主营业务-消费人数
//    targetRechargeAmount; //目标：会员充值-充值金额
//    targetRechargeNum; //目标：会员充值-充值人数
//    actualPayAmount; //实际：主营业务-消费金额
//    actualPayNum; //实际：主营业务-消费人数
//    actualRechargeAmount; //实际：会员充值-充值金额
//    actualRechargeNum; //实际：会员充值-充值人数
//    ratioPayAmount; //占比：主营业务-消费金额
//    ratioPayNum; //占比：主营业务-消费人数
//    ratioRechargeAmount; //占比：会员充值-充值金额
//    ratioRechargeNum; //占比：会员充值-充值人数
//
//    dayTargetPayAmount; //当天目标：主营业务-消费金额
//    dayTargetPayNum; //当天目标：主营业务-消费人数
//    dayTargetRechargeAmount; //当天目标：会员充值-充值金额
//    dayTargetRechargeNum; //当天目标：会员充值-充值人数
//    dayActualPayAmount; //当天实际：主营业务-消费金额
//    dayActualPayNum; //当天实际：主营业务-消费人数
//    dayActualRechargeAmount; //当天实际：会员充值-充值金额
//    dayActualRechargeNum; //当天实际：会员充值-充值人数
//    dayRatioPayAmount; //当天占比：主营业务-消费金额
//    dayRatioPayNum; //当天占比：主营业务-消费人数
//    dayRatioRechargeAmount; //当天占比：会员充值-充值金额
//    dayRatioRechargeNum; //当天占比：会员充值-充值人数
//
//    waiterName; //执行人名称
//    waiterState; //执行状态 (1 执行中 2 已完成)
//    currentPostName; //职位名称
    private String startDate;
    /**
     * End of the period as raw text; no ordering against the start date is checked.
     */
    private String endDate;
    private String currentPostName;
    /**
     * Executor name as given, shown beside the figures.
     */
    private String waiterName;
    /**
     * State held as a String, so codes must be compared as text with equals, not as numbers.
     */
    private String waiterState;

    /**
     * Coupon target amount as text, kept unparsed so its formatting passes through unchanged.
     */
    private String targetCashCouponAmount;

    /**
     * Coupon target count as Integer: null until set, and writing int n = getTargetCashCouponNum()
     * throws NullPointerException when it was never assigned.
     */
    private Integer targetCashCouponNum;

    /**
     * Actual coupon amount, a String like the target, so the two are only comparable after
     * parsing.
     */
    private String actualCashCouponAmount;

    /**
     * Actual coupon count, nullable Integer like the target count.
     */
    private Integer actualCashCouponNum;

    /**
     * Coupon amount ratio as free text; nothing ties it to the target and actual fields, e.g.
     * target "200" and actual "50" leave this null until a caller sets it.
     */
    private String ratioCashCouponAmount;

    /**
     * Coupon count ratio, a String even though the counts it relates to are Integer.
     */
    private String ratioCashCouponNum;
    /**
     * Period pay target amount as text.
     */
    private String targetPayAmount;
    /**
     * Period pay target count; null stays distinct from zero, which a primitive int could not
     * express.
     */
    private Integer targetPayNum;
    private String targetRechargeAmount;

    /**
     * Recharge target count, nullable in the same way as the pay count.
     */
    private Integer targetRechargeNum;

    /**
     * Actual pay figures for the whole period, amount as text and count as Integer.
     */
    private String actualPayAmount;
    private Integer actualPayNum;
    private String actualRechargeAmount;
    private Integer actualRechargeNum;
    /**
     * Period ratios for pay and recharge, all Strings with no format or range imposed; a value
     * above one hundred percent is stored as readily as any other.
     */
    private String ratioPayAmount;
    private String ratioPayNum;
    private String ratioRechargeAmount;
    private String ratioRechargeNum;

    /**
     * Day-level coupon fields mirror the period coupon fields with the same String and Integer
     * split.
     */
    private String dayTargetCashCouponAmount;

    /**
     * Day coupon target count; may be null independently of the period count.
     */
    private Integer dayTargetCashCouponNum;

    private String dayActualCashCouponAmount;

    private Integer dayActualCashCouponNum;

    /**
     * Day coupon ratios, stored text only, never recomputed from the day target and actual.
     */
    private String dayRatioCashCouponAmount;

    private String dayRatioCashCouponNum;

    public String getTargetCashCouponAmount() {
        return targetCashCouponAmount;
    }

    public void setTargetCashCouponAmount(String targetCashCouponAmount) {
        this.targetCashCouponAmount = targetCashCouponAmount;
    }

    /**
     * Returns the Integer as is, which may be null.
     */
    public Integer getTargetCashCouponNum() {
        return targetCashCouponNum;
    }

    /**
     * Accepts null, clearing the count.
     */
    public void setTargetCashCouponNum(Integer targetCashCouponNum) {
        this.targetCashCouponNum = targetCashCouponNum;
    }

    public String getActualCashCouponAmount() {
        return actualCashCouponAmount;
    }

    public void setActualCashCouponAmount(String actualCashCouponAmount) {
        this.actualCashCouponAmount = actualCashCouponAmount;
    }

    /**
     * Returns the actual coupon count, possibly null.
     */
    public Integer getActualCashCouponNum() {
        return actualCashCouponNum;
    }

    public void setActualCashCouponNum(Integer actualCashCouponNum) {
        this.actualCashCouponNum = actualCashCouponNum;
    }

    public String getRatioCashCouponAmount() {
        return ratioCashCouponAmount;
    }

    public void setRatioCashCouponAmount(String ratioCashCouponAmount) {
        this.ratioCashCouponAmount = ratioCashCouponAmount;
    }

    public String getRatioCashCouponNum() {
        return ratioCashCouponNum;
    }

    public void setRatioCashCouponNum(String ratioCashCouponNum) {
        this.ratioCashCouponNum = ratioCashCouponNum;
    }

    public String getDayTargetCashCouponAmount() {
        return dayTargetCashCouponAmount;
    }

    public void setDayTargetCashCouponAmount(String dayTargetCashCouponAmount) {
        this.dayTargetCashCouponAmount = dayTargetCashCouponAmount;
    }

    /**
     * Returns the day coupon target count without defaulting a null to zero.
     */
    public Integer getDayTargetCashCouponNum() {
        return dayTargetCashCouponNum;
    }

    public void setDayTargetCashCouponNum(Integer dayTargetCashCouponNum) {
        this.dayTargetCashCouponNum = dayTargetCashCouponNum;
    }

    public String getDayActualCashCouponAmount() {
        return dayActualCashCouponAmount;
    }

    public void setDayActualCashCouponAmount(String dayActualCashCouponAmount) {
        this.dayActualCashCouponAmount = dayActualCashCouponAmount;
    }

    public Integer getDayActualCashCouponNum() {
        return dayActualCashCouponNum;
    }

    public void setDayActualCashCouponNum(Integer dayActualCashCouponNum) {
        this.dayActualCashCouponNum = dayActualCashCouponNum;
    }

    public String getDayRatioCashCouponAmount() {
        return dayRatioCashCouponAmount;
    }

    public void setDayRatioCashCouponAmount(String dayRatioCashCouponAmount) {
        this.dayRatioCashCouponAmount = dayRatioCashCouponAmount;
    }

    public String getDayRatioCashCouponNum() {
        return dayRatioCashCouponNum;
    }

    public void setDayRatioCashCouponNum(String dayRatioCashCouponNum) {
        this.dayRatioCashCouponNum = dayRatioCashCouponNum;
    }

    /**
     * Plain accessor for the executor name; no trimming or null check.
     */
    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getCurrentPostName() {
        return currentPostName;
    }

    public void setCurrentPostName(String currentPostName) {
        this.currentPostName = currentPostName;
    }

    /**
     * Returns the state text unchanged.
     */
    public String getWaiterState() {
        return waiterState;
    }

    public void setWaiterState(String waiterState) {
        this.waiterState = waiterState;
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

    public String getTargetPayAmount() {
        return targetPayAmount;
    }

    public void setTargetPayAmount(String targetPayAmount) {
        this.targetPayAmount = targetPayAmount;
    }

    /**
     * Returns the pay target count, possibly null; unbox only after a null check.
     */
    public Integer getTargetPayNum() {
        return targetPayNum;
    }

    public void setTargetPayNum(Integer targetPayNum) {
        this.targetPayNum = targetPayNum;
    }

    public String getTargetRechargeAmount() {
        return targetRechargeAmount;
    }

    public void setTargetRechargeAmount(String targetRechargeAmount) {
        this.targetRechargeAmount = targetRechargeAmount;
    }

    public Integer getTargetRechargeNum() {
        return targetRechargeNum;
    }

    public void setTargetRechargeNum(Integer targetRechargeNum) {
        this.targetRechargeNum = targetRechargeNum;
    }

    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public void setActualPayAmount(String actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    /**
     * Returns the actual pay count, which may be null even when the target is set.
     */
    public Integer getActualPayNum() {
        return actualPayNum;
    }

    public void setActualPayNum(Integer actualPayNum) {
        this.actualPayNum = actualPayNum;
    }

    public String getActualRechargeAmount() {
        return actualRechargeAmount;
    }

    public void setActualRechargeAmount(String actualRechargeAmount) {
        this.actualRechargeAmount = actualRechargeAmount;
    }

    public Integer getActualRechargeNum() {
        return actualRechargeNum;
    }

    public void setActualRechargeNum(Integer actualRechargeNum) {
        this.actualRechargeNum = actualRechargeNum;
    }

    /**
     * Returns the pay amount ratio exactly as stored.
     */
    public String getRatioPayAmount() {
        return ratioPayAmount;
    }

    public void setRatioPayAmount(String ratioPayAmount) {
        this.ratioPayAmount = ratioPayAmount;
    }

    public String getRatioPayNum() {
        return ratioPayNum;
    }

    public void setRatioPayNum(String ratioPayNum) {
        this.ratioPayNum = ratioPayNum;
    }

    public String getRatioRechargeAmount() {
        return ratioRechargeAmount;
    }

    public void setRatioRechargeAmount(String ratioRechargeAmount) {
        this.ratioRechargeAmount = ratioRechargeAmount;
    }

    public String getRatioRechargeNum() {
        return ratioRechargeNum;
    }

    public void setRatioRechargeNum(String ratioRechargeNum) {
        this.ratioRechargeNum = ratioRechargeNum;
    }

    /**
     * Reads a day-level field declared after all accessors; Java resolves fields regardless of
     * position.
     */
    public String getDayTargetPayAmount() {
        return dayTargetPayAmount;
    }

    public void setDayTargetPayAmount(String dayTargetPayAmount) {
        this.dayTargetPayAmount = dayTargetPayAmount;
    }

    /**
     * Day pay target count, nullable Integer.
     */
    public Integer getDayTargetPayNum() {
        return dayTargetPayNum;
    }

    public void setDayTargetPayNum(Integer dayTargetPayNum) {
        this.dayTargetPayNum = dayTargetPayNum;
    }

    public String getDayTargetRechargeAmount() {
        return dayTargetRechargeAmount;
    }

    public void setDayTargetRechargeAmount(String dayTargetRechargeAmount) {
        this.dayTargetRechargeAmount = dayTargetRechargeAmount;
    }

    /**
     * Day recharge target count, nullable Integer.
     */
    public Integer getDayTargetRechargeNum() {
        return dayTargetRechargeNum;
    }

    public void setDayTargetRechargeNum(Integer dayTargetRechargeNum) {
        this.dayTargetRechargeNum = dayTargetRechargeNum;
    }

    public String getDayActualPayAmount() {
        return dayActualPayAmount;
    }

    public void setDayActualPayAmount(String dayActualPayAmount) {
        this.dayActualPayAmount = dayActualPayAmount;
    }

    public Integer getDayActualPayNum() {
        return dayActualPayNum;
    }

    public void setDayActualPayNum(Integer dayActualPayNum) {
        this.dayActualPayNum = dayActualPayNum;
    }

    public String getDayActualRechargeAmount() {
        return dayActualRechargeAmount;
    }

    public void setDayActualRechargeAmount(String dayActualRechargeAmount) {
        this.dayActualRechargeAmount = dayActualRechargeAmount;
    }

    /**
     * Day actual recharge count; unboxing a null here throws NullPointerException.
     */
    public Integer getDayActualRechargeNum() {
        return dayActualRechargeNum;
    }

    public void setDayActualRechargeNum(Integer dayActualRechargeNum) {
        this.dayActualRechargeNum = dayActualRechargeNum;
    }

    public String getDayRatioPayAmount() {
        return dayRatioPayAmount;
    }

    public void setDayRatioPayAmount(String dayRatioPayAmount) {
        this.dayRatioPayAmount = dayRatioPayAmount;
    }

    public String getDayRatioPayNum() {
        return dayRatioPayNum;
    }

    public void setDayRatioPayNum(String dayRatioPayNum) {
        this.dayRatioPayNum = dayRatioPayNum;
    }

    public String getDayRatioRechargeAmount() {
        return dayRatioRechargeAmount;
    }

    public void setDayRatioRechargeAmount(String dayRatioRechargeAmount) {
        this.dayRatioRechargeAmount = dayRatioRechargeAmount;
    }

    /**
     * Returns the day recharge count ratio as stored text.
     */
    public String getDayRatioRechargeNum() {
        return dayRatioRechargeNum;
    }

    public void setDayRatioRechargeNum(String dayRatioRechargeNum) {
        this.dayRatioRechargeNum = dayRatioRechargeNum;
    }

    /**
     * Day-level pay and recharge fields sit after the methods that use them; moving this block
     * would change nothing.
     */
    private String dayTargetPayAmount;
    /**
     * Day counts are Integer, matching their period counterparts, so each may be null on its own.
     */
    private Integer dayTargetPayNum;
    private String dayTargetRechargeAmount;
    private Integer dayTargetRechargeNum;
    /**
     * Day actual pay and recharge figures, amounts as text and counts as Integer.
     */
    private String dayActualPayAmount;
    private Integer dayActualPayNum;
    private String dayActualRechargeAmount;
    private Integer dayActualRechargeNum;
    /**
     * Day ratios, Strings like the period ratios and likewise never derived here.
     */
    private String dayRatioPayAmount;
    private String dayRatioPayNum;
    private String dayRatioRechargeAmount;
    private String dayRatioRechargeNum;


}
