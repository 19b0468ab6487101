/*
 * Holds one record of thirteen public fields with matching getters and setters that only read or
 * write them. Times are raw Strings and counts are ints, with no parsing, validation or links
 * between related fields.
 */
package com.seldenix.space.zh.bean;

public class BeanEnvelopeBean {

    public String ActivityInfo;
    /**
     * ActivitySysNo is a String while SysNo is an int, so the two are not interchangeable and
     * comparing them needs a conversion.
     */
    public String ActivitySysNo;
    public int SysNo;
    public String ActivityName;
    public int TotalMoney;
    public int TotalAmount;
    /**
     * RestMoney and RestAmount are set independently of TotalMoney and TotalAmount; nothing here
     * keeps the rest values at or below the totals, or at zero or above.
     */
    public int RestMoney;
    public int RestAmount;
    /**
     * StartTime, EndTime, CreateTime and RunOutTime are unparsed Strings and null until set, so
     * ordering checks must parse them first.
     */
    public String StartTime;
    public String EndTime;
    public String CreateTime;
    /**
     * Status defaults to 0 when never set, which reads the same as an explicit 0.
     */
    public int Status;
    public String RunOutTime;

    public String getActivityInfo() {
        return ActivityInfo;
    }

    public void setActivityInfo(String ActivityInfo) {
        this.ActivityInfo = ActivityInfo;
    }

    public String getActivitySysNo() {
        return ActivitySysNo;
    }

    public void setActivitySysNo(String ActivitySysNo) {
        this.ActivitySysNo = ActivitySysNo;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public int getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(int TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(int TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public int getRestMoney() {
        return RestMoney;
    }

    public void setRestMoney(int RestMoney) {
        this.RestMoney = RestMoney;
    }

    public int getRestAmount() {
        return RestAmount;
    }

    public void setRestAmount(int RestAmount) {
        this.RestAmount = RestAmount;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getRunOutTime() {
        return RunOutTime;
    }

    public void setRunOutTime(String RunOutTime) {
        this.RunOutTime = RunOutTime;
    }
}
