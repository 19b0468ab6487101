/*
 * Mutable holder for seven public values with pass-through getters and setters; Money stays a
 * String while BeanAmt is an int, so the two can be combined only after Money is parsed.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class MerchantRecordBean {

    /**
     * CustomerPhone : 客户电话
     * Money  : 消费总额
     * QRSysNo : 优惠券类型
     * PresentTime : 赠送日期
     * PointCount : 赠送礼币数量
     * PointName : 礼币名称
     * BeanAmt : 消费金币数量
     */

    public String CustomerPhone;
    public String Money;
    public String QRSysNo;
    public String PresentTime;
    public String PointCount;
    public String PointName;
    /**
     * An int holds whole numbers only and defaults to 0, so a record built without calling the
     * setter reads as 0.
     */
    public int BeanAmt;

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    /**
     * With two leading capitals, introspection keeps the property name as QRSysNo instead of
     * lower-casing its first letter; the setter's parameter name plays no part in that.
     */
    public String getQRSysNo() {
        return QRSysNo;
    }

    public void setQRSysNo(String qRSysNo) {
        QRSysNo = qRSysNo;
    }

    public String getPresentTime() {
        return PresentTime;
    }

    public void setPresentTime(String presentTime) {
        PresentTime = presentTime;
    }

    public String getPointCount() {
        return PointCount;
    }

    public void setPointCount(String pointCount) {
        PointCount = pointCount;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public int getBeanAmt() {
        return BeanAmt;
    }

    public void setBeanAmt(int beanAmt) {
        BeanAmt = beanAmt;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }
}
