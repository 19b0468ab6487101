/*
 * Holds four text values, each behind a plain getter and setter that read or write the private
 * field unchecked, so a value never set reads as null.
 */
package io.dcloud.H591BDE87.bean;

public class HongBaoHistoryBean {
    private String TelPhone;

    /**
     * GetBean is stored as text, so a caller that sums it must parse it first.
     */
    private String GetBean;

    private String GetBeanDateTime;

    private String HeadPic;

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String TelPhone) {
        this.TelPhone = TelPhone;
    }

    public String getGetBean() {
        return GetBean;
    }

    public void setGetBean(String GetBean) {
        this.GetBean = GetBean;
    }

    public String getGetBeanDateTime() {
        return GetBeanDateTime;
    }

    public void setGetBeanDateTime(String GetBeanDateTime) {
        this.GetBeanDateTime = GetBeanDateTime;
    }

    public String getHeadPic() {
        return HeadPic;
    }

    public void setHeadPic(String HeadPic) {
        this.HeadPic = HeadPic;
    }
}
