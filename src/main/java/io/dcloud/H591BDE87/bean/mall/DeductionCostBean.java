/*
 * Holds a refund cost breakdown as five doubles: refund amount, its bean conversion, refund bean
 * amount, and the express fee in money and in beans. Accessors store and return values unchanged,
 * and an unset field reads 0.0.
 */
package io.dcloud.H591BDE87.bean.mall;

public class DeductionCostBean {

    /**
     * expressBean : 0
     * refundAmount : 1000
     * expressFee : 0
     * refundConverBean : 1000
     * refundBeanAmount : 0 退款熊豆数量
     */

    private double expressBean;
    /**
     * double cannot represent most decimal fractions exactly, so round money values before display
     * or equality checks.
     */
    private double refundAmount;
    private double expressFee;
    private double refundConverBean;
    private double refundBeanAmount;

    public double getRefundBeanAmount() {
        return refundBeanAmount;
    }

    public void setRefundBeanAmount(double refundBeanAmount) {
        this.refundBeanAmount = refundBeanAmount;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public double getRefundConverBean() {
        return refundConverBean;
    }

    public void setRefundConverBean(double refundConverBean) {
        this.refundConverBean = refundConverBean;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }
}
