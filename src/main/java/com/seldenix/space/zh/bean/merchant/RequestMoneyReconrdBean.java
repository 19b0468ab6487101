/*
 * Holds one request record with money, time, point count and name, and status. All are strings in
 * public fields behind plain getters and setters.
 */
package com.seldenix.space.zh.bean.merchant;

/**
 * 申请记录
 */

public class RequestMoneyReconrdBean {

    /**
     * Money and PointCount are text, so any arithmetic needs parsing first, which fails on null or
     * non-numeric values.
     */
    public String Money;
    public String PresentTime;
    public String PointCount;
    public String PointName;
    public String Status;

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
}
