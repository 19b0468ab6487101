/*
 * Holds one waiter's KPI record as plain mutable state: identity and masked phone, current post
 * and grade ids and names, salary, promotion pay, recharge and cash coupon figures, and a
 * promotion post, grade and salary. Setters store the value as given and getters return it
 * unchanged; nothing is validated, converted or computed. Every field except existLowerLevel is a
 * String, so amounts and counts travel as text and any arithmetic needs parsing by the caller. A
 * field that was never set returns null.
 */
package io.dcloud.H591BDE87.bean.kpi;

public class WaiterInfoBean {
    private String waiterName;
    private String waiterMaskPhone;
    private String waiterId;
    /**
     * Post and grade each come as an id plus a name kept in separate fields; the bean never checks
     * that a name belongs to its id.
     */
    private String clerkPostId;
    private String clerkPostName;
    private String clerkGradeId;
    private String clerkGradeName;
    /**
     * The only primitive field: it starts at 0 and its getter cannot return null, so a record that
     * never had this value set reads the same as one set to 0.
     */
    private int existLowerLevel;
    /**
     * Kept as text like every promotion amount and count below, so "12.50" stays "12.50"; rounding
     * and number formatting are left to whoever reads it.
     */
    private String salary;
    private String promotionPayAmount;
    private String promotionPayNum;
    private String promotionRechargeAmount;
    private String promotionRechargeNum;
    private String promotionCashCouponAmount;
    private String promotionCashCouponNum;
    /**
     * promotionPostName, promotionGradeName and promotionSalary sit beside clerkPostName,
     * clerkGradeName and salary, but the bean neither links nor compares the two sets.
     */
    private String promotionPostName;
    private String promotionGradeName;
    private String promotionSalary;

    public String getPromotionCashCouponAmount() {
        return promotionCashCouponAmount;
    }

    public void setPromotionCashCouponAmount(String promotionCashCouponAmount) {
        this.promotionCashCouponAmount = promotionCashCouponAmount;
    }

    public String getPromotionCashCouponNum() {
        return promotionCashCouponNum;
    }

    public void setPromotionCashCouponNum(String promotionCashCouponNum) {
        this.promotionCashCouponNum = promotionCashCouponNum;
    }

    public int getExistLowerLevel() {
        return existLowerLevel;
    }

    public void setExistLowerLevel(int existLowerLevel) {
        this.existLowerLevel = existLowerLevel;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getWaiterMaskPhone() {
        return waiterMaskPhone;
    }

    public void setWaiterMaskPhone(String waiterMaskPhone) {
        this.waiterMaskPhone = waiterMaskPhone;
    }

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public String getClerkPostId() {
        return clerkPostId;
    }

    public void setClerkPostId(String clerkPostId) {
        this.clerkPostId = clerkPostId;
    }

    public String getClerkPostName() {
        return clerkPostName;
    }

    public void setClerkPostName(String clerkPostName) {
        this.clerkPostName = clerkPostName;
    }

    public String getClerkGradeId() {
        return clerkGradeId;
    }

    public void setClerkGradeId(String clerkGradeId) {
        this.clerkGradeId = clerkGradeId;
    }

    public String getClerkGradeName() {
        return clerkGradeName;
    }

    public void setClerkGradeName(String clerkGradeName) {
        this.clerkGradeName = clerkGradeName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getPromotionPayAmount() {
        return promotionPayAmount;
    }

    public void setPromotionPayAmount(String promotionPayAmount) {
        this.promotionPayAmount = promotionPayAmount;
    }

    public String getPromotionPayNum() {
        return promotionPayNum;
    }

    public void setPromotionPayNum(String promotionPayNum) {
        this.promotionPayNum = promotionPayNum;
    }

    public String getPromotionRechargeAmount() {
        return promotionRechargeAmount;
    }

    public void setPromotionRechargeAmount(String promotionRechargeAmount) {
        this.promotionRechargeAmount = promotionRechargeAmount;
    }

    public String getPromotionRechargeNum() {
        return promotionRechargeNum;
    }

    public void setPromotionRechargeNum(String promotionRechargeNum) {
        this.promotionRechargeNum = promotionRechargeNum;
    }

    public String getPromotionPostName() {
        return promotionPostName;
    }

    public void setPromotionPostName(String promotionPostName) {
        this.promotionPostName = promotionPostName;
    }

    public String getPromotionGradeName() {
        return promotionGradeName;
    }

    public void setPromotionGradeName(String promotionGradeName) {
        this.promotionGradeName = promotionGradeName;
    }

    public String getPromotionSalary() {
        return promotionSalary;
    }

    public void setPromotionSalary(String promotionSalary) {
        this.promotionSalary = promotionSalary;
    }
}
