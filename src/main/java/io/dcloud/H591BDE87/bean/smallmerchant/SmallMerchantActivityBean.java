/*
 * Holds one activity record: activity name, user phone, creation time, an amount, a distribution
 * status code and an rc value, all through plain accessors with no checks. The field declarations
 * are split into two groups around some accessors, which Java permits with no effect on behaviour.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class SmallMerchantActivityBean {
    private String ActivityName;//activityName
    /**
     * Phone and creation time are text, which keeps leading zeros and symbols a number would drop;
     * no date parsing is done.
     */
    private String MobilePhone;//用户手机号
    private String createtime;//创建时间

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * An int, so a fractional amount cannot be stored; an unset value reads as 0.
     */
    private int total_amount;//money
    /**
     * No status codes are defined here; any int is stored as given, and 0 is the default.
     */
    private int distribute_status;
    /**
     * A String here but an int in SmallMerchantReceivabesBean, so values moved between the two
     * need conversion.
     */
    private String rc;

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getDistribute_status() {
        return distribute_status;
    }

    public void setDistribute_status(int distribute_status) {
        this.distribute_status = distribute_status;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }
}
