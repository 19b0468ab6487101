/*
 * Carries refund timing and payment text for an order: creation, expected and refund dates, pay
 * method and amount, all kept as strings.
 */
package io.dcloud.H591BDE87.bean.mall;

public class VirtualOrderRefundTimeBean {

    private String createDate;
    private String expectedDate;
    private String payMethod;
    /**
     * The refund amount is a String here, unlike the double in VirtualOrderProgressBean.
     * Arithmetic or comparison needs it parsed first, and a null or malformed value passes through
     * untouched.
     */
    private String refundAmount;
    private String refundDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }
}
