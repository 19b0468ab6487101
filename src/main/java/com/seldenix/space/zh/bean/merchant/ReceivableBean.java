/*
 * Holds one receivable entry: customer phone, creation time, meal and activity money, total pay
 * beans, counts, product name and a packed send_bean string. All are public fields behind getters
 * and setters.
 */
package com.seldenix.space.zh.bean.merchant;

public class ReceivableBean {
    /**
     * CreateTime : 2018-08-09 14:11:39
     * MealMoney : 100
     * ActivityMoney : 0
     * TotalPayBean : 100000
     * AllCount : 4
     * rc : 0
     * ProductName :
     * send_bean : 一次性赠送：5|每日赠送：10|失效：2019-03-01
     */

    public String CustomerPhone;
    public String CreateTime;
    public int MealMoney;
    public int ActivityMoney;
    /**
     * TotalPayBean is a double while MealMoney and ActivityMoney are ints, so only the total can
     * hold a fractional part.
     */
    public double TotalPayBean;
    public int AllCount;
    public int rc;
    public String ProductName;
    /**
     * send_bean packs several items into one string, separated by the pipe character as the sample
     * above shows. Splitting and parsing it is left to callers, and a null value must be checked
     * first.
     */
    public String send_bean;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getSend_bean() {
        return send_bean;
    }

    public void setSend_bean(String send_bean) {
        this.send_bean = send_bean;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String CustomerPhone) {
        this.CustomerPhone = CustomerPhone;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getMealMoney() {
        return MealMoney;
    }

    public void setMealMoney(int MealMoney) {
        this.MealMoney = MealMoney;
    }

    public int getActivityMoney() {
        return ActivityMoney;
    }

    public void setActivityMoney(int ActivityMoney) {
        this.ActivityMoney = ActivityMoney;
    }

    public double getTotalPayBean() {
        return TotalPayBean;
    }

    public void setTotalPayBean(double TotalPayBean) {
        this.TotalPayBean = TotalPayBean;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int AllCount) {
        this.AllCount = AllCount;
    }

    /**
     * rc is a raw int, and this class gives it no meaning.
     */
    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
