/*
 * Holds one envelope activity record: ids, a name, money and count totals with their remainders,
 * times and a status code. All fields are public and also have matching getters and setters.
 * Nothing here computes or checks values; each accessor reads or writes its field directly.
 */
package io.dcloud.H591BDE87.bean;

public class BeanEnvelopeBean {

    /**
     * ActivitySysNo is a String while SysNo is an int. They are separate fields, and nothing
     * converts between them.
     */
    public String ActivitySysNo;
    public String ActivityInfo;

    public int SysNo;
    public String ActivityName;
    /**
     * Totals and remainders are independent ints. Nothing here checks that RestMoney stays at or
     * below TotalMoney, or RestAmount at or below TotalAmount.
     */
    public int TotalMoney;
    public int TotalAmount;
    public int RestMoney;
    public int RestAmount;
    /**
     * Times, including RunOutTime, are unparsed strings with no format enforced.
     */
    public String StartTime;
    public String EndTime;
    public String CreateTime;
    public int Status;
    public String RunOutTime;

    public String getActivityInfo() {
        return ActivityInfo;
    }

    /**
     * The parameter is spelled in lower case, so the field can be assigned by its bare name
     * without a this prefix.
     */
    public void setActivityInfo(String activityInfo) {
        ActivityInfo = activityInfo;
    }

    public String getActivitySysNo() {
        return ActivitySysNo;
    }

    public void setActivitySysNo(String activitySysNo) {
        ActivitySysNo = activitySysNo;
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
