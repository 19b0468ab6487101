/*
 * Mutable holder for seven public values, five ints and two Strings, whose getters and setters
 * pass them through unchanged.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class TickRecordBean {
    public int SysNo;
    public String OrderID;
    public String CreateTime;
    /**
     * Count, Money and BeanAmount are ints capped at 2147483647, so multiplying Count by Money in
     * int arithmetic wraps around; for example, 50000 times 50000 gives -1794967296.
     */
    public int Count;
    public int Money;
    public int BeanAmount;
    /**
     * Status is an int with no allowed set of values defined here.
     */
    public int Status;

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
