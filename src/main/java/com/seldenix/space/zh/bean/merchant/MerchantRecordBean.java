/*
 * Holds one record tied to a QR system number, with money, time, point count and name, an int bean
 * amount and a customer phone, in public fields behind getters and setters.
 */
package com.seldenix.space.zh.bean.merchant;

/**
 * 二维码验证 记录
 */

public class MerchantRecordBean {
    public String Money;
    public String QRSysNo;
    public String PresentTime;
    public String PointCount;
    public String PointName;
    /**
     * BeanAmt is an int while PointCount is text.
     */
    public int BeanAmt;
    public String CustomerPhone;

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getQRSysNo() {
        return QRSysNo;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what makes the assignment
     * reach the field. Without it the field would stay null.
     */
    public void setQRSysNo(String QRSysNo) {
        this.QRSysNo = QRSysNo;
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
