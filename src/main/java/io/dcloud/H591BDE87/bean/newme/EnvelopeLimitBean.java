/*
 * Carries four limit values as doubles with plain getters and setters and no checks between them,
 * so nothing here makes one limit stay within another.
 */
package io.dcloud.H591BDE87.bean.newme;

public class EnvelopeLimitBean {

    /**
     * Each value defaults to 0.0 when never set, which a reader cannot tell apart from an explicit
     * zero limit.
     */
    private double envelopeBeanNumLimit;
    private double sumNumLimit;
    private double remainBeanNumLimit;
    private double envelopeNumLimit;

    public double getEnvelopeBeanNumLimit() {
        return envelopeBeanNumLimit;
    }

    public void setEnvelopeBeanNumLimit(double envelopeBeanNumLimit) {
        this.envelopeBeanNumLimit = envelopeBeanNumLimit;
    }

    public double getSumNumLimit() {
        return sumNumLimit;
    }

    public void setSumNumLimit(double sumNumLimit) {
        this.sumNumLimit = sumNumLimit;
    }

    public double getRemainBeanNumLimit() {
        return remainBeanNumLimit;
    }

    public void setRemainBeanNumLimit(double remainBeanNumLimit) {
        this.remainBeanNumLimit = remainBeanNumLimit;
    }

    public double getEnvelopeNumLimit() {
        return envelopeNumLimit;
    }

    public void setEnvelopeNumLimit(double envelopeNumLimit) {
        this.envelopeNumLimit = envelopeNumLimit;
    }
}
