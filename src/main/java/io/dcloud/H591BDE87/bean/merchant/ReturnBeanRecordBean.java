/*
 * Private pair of Strings behind plain accessors; each setter's parameter shares its field's name,
 * so the this qualifier is what directs the assignment to the field.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class ReturnBeanRecordBean {

    private String PointCount;
    private String BackTime;

    public String getPointCount() {
        return PointCount;
    }

    public void setPointCount(String PointCount) {
        this.PointCount = PointCount;
    }

    public String getBackTime() {
        return BackTime;
    }

    public void setBackTime(String BackTime) {
        this.BackTime = BackTime;
    }
}
