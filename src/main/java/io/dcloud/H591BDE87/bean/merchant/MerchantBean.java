/*
 * Mutable holder for seven values in public fields, each with a matching getter and setter, so
 * callers may use either route and no accessor adds checks or conversion.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class MerchantBean {
    public int SysNo;
    public String Contact;
    public String StorerName;
    public String StoreID;
    public String CreateTime;
    public int RowNum;
    /**
     * The total is kept as text, so callers must parse it before doing arithmetic, and a null or
     * non-numeric value only shows up as an error at that parse.
     */
    public String TotalMoney;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String storerName) {
        StorerName = storerName;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int rowNum) {
        RowNum = rowNum;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }
}
