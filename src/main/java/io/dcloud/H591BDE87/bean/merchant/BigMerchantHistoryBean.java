/*
 * Mutable holder for four private values, one int, two Strings and a double, set and read only
 * through unchecked accessors, so any value including null is kept as given.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class BigMerchantHistoryBean {
    private int rw;
    private String dd;
    private double royalty_amount;
    private String status;

    public int getRw() {
        return rw;
    }

    public void setRw(int rw) {
        this.rw = rw;
    }

    public String getDd() {
        return dd;
    }

    public void setDd(String dd) {
        this.dd = dd;
    }

    /**
     * Bean introspection derives the property name royalty_amount from this getter, so it matches
     * the field name exactly.
     */
    public double getRoyalty_amount() {
        return royalty_amount;
    }

    public void setRoyalty_amount(double royalty_amount) {
        this.royalty_amount = royalty_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
