/*
 * Mutable holder for five public String values with pass-through getters and setters; amounts,
 * counts and status are all text, so nothing is parsed or checked when a value is set and any
 * numeric use requires parsing by the caller.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class RequestMoneyReconrdBean {
    public String Money;
    public String PresentTime;
    public String PointCount;
    public String PointName;
    /**
     * An unset Status reads as null, not as an empty string.
     */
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
