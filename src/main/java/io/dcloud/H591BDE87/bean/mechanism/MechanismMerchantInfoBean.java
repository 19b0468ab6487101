/*
 * Carries three ints and two strings through get/set pairs that store and return values unchanged.
 * An unset int reads 0 and an unset string reads null.
 */
package io.dcloud.H591BDE87.bean.mechanism;

public class MechanismMerchantInfoBean {

    private String StorerName;
    /**
     * Setters take any int, including zero and negatives, with no range check. ConvertCurrency
     * also appears as an int in MechanismReceiveBean, but the two objects share nothing.
     */
    private int ConvertCurrency;
    private String Address;
    private int rate;

    private int rc;

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String storerName) {
        StorerName = storerName;
    }

    public int getConvertCurrency() {
        return ConvertCurrency;
    }

    public void setConvertCurrency(int convertCurrency) {
        ConvertCurrency = convertCurrency;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

}
