/*
 * Holds five text values for one item, each with a getter and setter that copy the reference in or
 * out without checks.
 */
package io.dcloud.H591BDE87.bean;

public class LedHongBaoTaskBean {

    private String imgUrl;
    /**
     * The cntent, cntent1 and cntent2 fields are independent: setting one leaves the others
     * untouched, and each stays null until set.
     */
    private String cntent;
    private String cntent1;
    private String cntent2;
    private String gotask;
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCntent() {
        return cntent;
    }

    public void setCntent(String cntent) {
        this.cntent = cntent;
    }

    public String getCntent1() {
        return cntent1;
    }

    public void setCntent1(String cntent1) {
        this.cntent1 = cntent1;
    }

    public String getCntent2() {
        return cntent2;
    }

    public void setCntent2(String cntent2) {
        this.cntent2 = cntent2;
    }

    public String getGotask() {
        return gotask;
    }

    public void setGotask(String gotask) {
        this.gotask = gotask;
    }
}
