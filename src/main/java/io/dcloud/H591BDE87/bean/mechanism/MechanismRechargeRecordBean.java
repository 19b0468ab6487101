/*
 * Keeps six values, all as strings, behind accessors that store and return them as given. No field
 * has a numeric default, and every unset one reads null.
 */
package io.dcloud.H591BDE87.bean.mechanism;

public class MechanismRechargeRecordBean {

    /**
     * Money and PointCount are text, so any sum or comparison needs parsing first; as strings,
     * "10" sorts before "9".
     */
    private String Money;
    private String PresentTime;
    private String PointCount;
    private String PointName;
    private String Status;
    private String FromType;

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

    /**
     * setStatus and setFromType name their parameter like the field, so this. selects the field.
     * The other setters differ in case and assign directly.
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getFromType() {
        return FromType;
    }

    public void setFromType(String FromType) {
        this.FromType = FromType;
    }
}
