/*
 * Carries a sign-in result: two double amounts and an int times value, with plain accessors and no
 * checks.
 */
package io.dcloud.H591BDE87.bean.newme;

public class UserSignInBean {

    /**
     * Unset fields stay at 0 or 0.0, which cannot be told apart from real zero values.
     */
    private double signInAmount;
    private double beanAmount;
    private int times;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public double getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(double beanAmount) {
        this.beanAmount = beanAmount;
    }

    public double getSignInAmount() {
        return signInAmount;
    }

    public void setSignInAmount(double signInAmount) {
        this.signInAmount = signInAmount;
    }
}
