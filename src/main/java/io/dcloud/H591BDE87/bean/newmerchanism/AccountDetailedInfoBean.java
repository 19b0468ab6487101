/*
 * Holds one account detail entry as five plain values with pass-through accessors; nothing is
 * parsed or validated.
 */
package io.dcloud.H591BDE87.bean.newmerchanism;

public class AccountDetailedInfoBean {

    private int SysNo;
    /**
     * ConvertCurrency is an int, so no fractional amount can be held; it is 0 until set.
     */
    private int ConvertCurrency;
    /**
     * CreateTime is kept as text exactly as set, so any date ordering or formatting has to parse
     * it first; it is null until set.
     */
    private String CreateTime;
    private String StorerName;
    private int PointType;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getConvertCurrency() {
        return ConvertCurrency;
    }

    public void setConvertCurrency(int ConvertCurrency) {
        this.ConvertCurrency = ConvertCurrency;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String StorerName) {
        this.StorerName = StorerName;
    }

    public int getPointType() {
        return PointType;
    }

    public void setPointType(int PointType) {
        this.PointType = PointType;
    }
}
