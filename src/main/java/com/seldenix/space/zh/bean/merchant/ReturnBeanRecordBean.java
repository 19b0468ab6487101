/*
 * Holds one return record's time and point count as private strings behind plain getters and
 * setters.
 */
package com.seldenix.space.zh.bean.merchant;

/**
 * 返还记录
 * BackTime : 2019-03-08 10:26:54
 * PointCount : 0.1
 */
public class ReturnBeanRecordBean {

    private String BackTime;//返还时间
    private String PointCount;//返还多少币

    public String getBackTime() {
        return BackTime;
    }

    public void setBackTime(String BackTime) {
        this.BackTime = BackTime;
    }

    /**
     * PointCount must be parsed before arithmetic.
     */
    public String getPointCount() {
        return PointCount;
    }

    public void setPointCount(String PointCount) {
        this.PointCount = PointCount;
    }
}
