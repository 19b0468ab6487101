/*
 * Holds one recharge record, with customer phone, money, time, point count and name, status and
 * source type. All are strings in public fields behind plain getters and setters.
 */
package com.seldenix.space.zh.bean.merchant;

/**
 * 充值记录
 */

public class MerchantRechargeRecordBean {
    /**
     * Money : 20.00
     * PresentTime : 2019-05-13 14:55:45
     * PointCount : 20
     * PointName : 贝
     * Status : 成功
     */

    public String CustomerPhone;
    /**
     * Money and PointCount are text, so sums or comparisons need parsing first, and null or
     * non-numeric values make that parsing fail.
     */
    public String Money;
    public String PresentTime;
    public String PointCount;
    public String PointName;
    //充值
    public String Status;
    //来源用户类型 0 线下未绑定 1 线上
    public String FromType;

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * FromType is a string here, so checks against the codes in its field comment must compare
     * text such as "1", not the int 1.
     */
    public String getFromType() {
        return FromType;
    }

    public void setFromType(String fromType) {
        FromType = fromType;
    }
}
