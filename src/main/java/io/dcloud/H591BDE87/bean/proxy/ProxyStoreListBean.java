/*
 * Holds one row of a store list: a system id, contact, name, door number, creation time, a row
 * total and a money total. It is Serializable so rows can be handed between components, and every
 * value passes through unchanged.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;

public class ProxyStoreListBean implements Serializable {

    private int SysNo;//门店系统编号
    private String Contact;//门店联系人
    private String StorerName;//门店名称
    private String StoreID;//门店门牌号
    private String CreateTime;//创建时间
    /**
     * Stored on each row. Nothing here keeps the value equal across rows.
     */
    private int RowNum;//总条数
    /**
     * Text rather than a number, so the caller shows it as given or parses it.
     */
    private String TotalMoney;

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
