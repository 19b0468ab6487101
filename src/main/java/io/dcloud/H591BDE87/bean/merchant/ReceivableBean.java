/*
 * Mutable holder for nine public values with pass-through accessors. Its amounts use three types:
 * MealMoney and ActivityMoney are ints, TotalPayBean is a double and send_bean is a String, so
 * summing them means converting each to a common type first.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class ReceivableBean {

    /**
     * CustomerPhone : 客户电话
     * ProductName : 商品名称
     * CreateTime : 订单日期
     * send_bean : 消费给出金币
     * MealMoney : 餐饮金额
     * ActivityMoney : 特设金额
     * TotalPayBean : 付款总额
     * AllCount : 结汇总额
     * rc : 返回条数
     */

    public String CustomerPhone;
    public String CreateTime;
    public int MealMoney;
    public int ActivityMoney;
    public String ProductName;
    /**
     * The field keeps a lowercase underscore form while its neighbours are capitalised, and
     * introspection derives the property name send_bean from getSend_bean.
     */
    public String send_bean;
    /**
     * As a double, TotalPayBean holds the nearest binary value, so adding 0.1 and 0.2 gives
     * 0.30000000000000004 rather than exactly 0.3.
     */
    public double TotalPayBean;
    public int AllCount;
    public int rc;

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

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getMealMoney() {
        return MealMoney;
    }

    public void setMealMoney(int mealMoney) {
        MealMoney = mealMoney;
    }

    public int getActivityMoney() {
        return ActivityMoney;
    }

    public void setActivityMoney(int activityMoney) {
        ActivityMoney = activityMoney;
    }

    public double getTotalPayBean() {
        return TotalPayBean;
    }

    public void setTotalPayBean(double totalPayBean) {
        TotalPayBean = totalPayBean;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int allCount) {
        AllCount = allCount;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
