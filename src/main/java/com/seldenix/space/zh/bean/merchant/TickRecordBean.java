/*
 * Carries one withdrawal record as plain fields, with matching get/set pairs that read and write
 * them unchecked. Unlike the merchant bean it does not implement Serializable. Money and
 * BeanAmount are ints, so amounts are whole units with no fractional part.
 */
package com.seldenix.space.zh.bean.merchant;

public class TickRecordBean {
    public int SysNo; //系统编号
    public String OrderID; //提现单号
    public String CreateTime; //创建时间
    public int Count; //提现数量
    public int Money; //提现金额
    public int BeanAmount; //提现精币
    /**
     * A new instance starts at 0, the first of the three listed codes, until setStatus is called.
     */
    public int Status; //0未提现，1已提现，2不提现

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public int getBeanAmount() {
        return BeanAmount;
    }

    public void setBeanAmount(int beanAmount) {
        BeanAmount = beanAmount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
