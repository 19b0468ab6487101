/*
 * Mutable holder for seven public values, all of them Strings including the amounts and counts,
 * with pass-through accessors, so nothing is parsed or validated when a value is set.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class MerchantRechargeRecordBean {

    /**
     * CustomerPhone : 客户电话
     * Money  : 充值金额
     * PresentTime : 赠送日期
     * PointCount : 赠送礼币数量
     * PointName : 礼币名称
     * FromType : 赠送来源
     */

    public String CustomerPhone;
    /**
     * Money and PointCount must be parsed by the caller before any arithmetic, and a blank or null
     * value fails only at that point.
     */
    public String Money;
    public String PresentTime;
    public String PointCount;
    public String PointName;
    /**
     * Status and FromType accept any String, null included; comparing them to a literal needs
     * equals rather than == because they are object references.
     */
    public String Status;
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

    public String getFromType() {
        return FromType;
    }

    public void setFromType(String fromType) {
        FromType = fromType;
    }
}
