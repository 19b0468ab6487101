/*
 * Plain holder for four values with getters and setters and no logic.
 */
package io.dcloud.H591BDE87.bean.mall;

public class QrCodeBean {

    private String welfareGroupsNumber;
    /**
     * hasFirstOrder and hasQgCodeImg are ints rather than booleans, and this class gives no
     * meaning to any of their values.
     */
    private int hasFirstOrder;
    private String qgCodeImg;
    private int hasQgCodeImg;

    public String getWelfareGroupsNumber() {
        return welfareGroupsNumber;
    }

    public void setWelfareGroupsNumber(String welfareGroupsNumber) {
        this.welfareGroupsNumber = welfareGroupsNumber;
    }

    public int getHasFirstOrder() {
        return hasFirstOrder;
    }

    public void setHasFirstOrder(int hasFirstOrder) {
        this.hasFirstOrder = hasFirstOrder;
    }

    public String getQgCodeImg() {
        return qgCodeImg;
    }

    public void setQgCodeImg(String qgCodeImg) {
        this.qgCodeImg = qgCodeImg;
    }

    public int getHasQgCodeImg() {
        return hasQgCodeImg;
    }

    public void setHasQgCodeImg(int hasQgCodeImg) {
        this.hasQgCodeImg = hasQgCodeImg;
    }
}
