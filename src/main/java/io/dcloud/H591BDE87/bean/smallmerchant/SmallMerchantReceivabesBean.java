/*
 * Holds one receivables record: creation time, phone, product name, several money amounts, a type
 * code, a count and an rc value. Every field is private and reached through a getter and setter
 * that store and return it unchanged. The class computes nothing, so TotalAmount is whatever was
 * set rather than a sum of the other amounts.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class SmallMerchantReceivabesBean {


    /**
     * CreateTime : 2017-08-31 19:32:18
     * MealMoney : 2600
     * TotalPayBean : 2500
     * ActivityMoney : 1000
     * Credit : 430
     * SalesSubsidy : 1000
     * TotalAmount : 2930
     * Type : 3
     */
    private int rc;
    /**
     * send_bean is text while the other money fields are doubles, so it needs parsing before it
     * can be combined with them.
     */
    private String send_bean;
    /**
     * An int set on its own; nothing here keeps it equal to a number of records, and it reads as 0
     * when unset.
     */
    private int AllCount;
    private String ProductName;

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

    /**
     * The second group of fields is declared after some accessors, which Java permits with no
     * effect on behaviour.
     */
    private String CustomerPhone;
    private String CreateTime;
    private double MealMoney;
    /**
     * The amounts are doubles, so whole-number samples such as 2600 read back as 2600.0, and an
     * unset amount reads as 0.0.
     */
    private double TotalPayBean;
    private double ActivityMoney;
    private double Credit;
    private double SalesSubsidy;
    private double TotalAmount;
    /**
     * No type codes are defined here; the sample shows 3, any int is stored as given, and an unset
     * value is 0.
     */
    private int Type;

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    /**
     * Setters whose parameter has the same name as the field must use this.; the others assign the
     * bare field name, which works because their parameter starts with a lowercase letter.
     */
    public void setCustomerPhone(String CustomerPhone) {
        this.CustomerPhone = CustomerPhone;
    }

    public double getSalesSubsidy() {
        return SalesSubsidy;
    }

    public void setSalesSubsidy(double salesSubsidy) {
        SalesSubsidy = salesSubsidy;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getCredit() {
        return Credit;
    }

    public void setCredit(double credit) {
        Credit = credit;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public double getMealMoney() {
        return MealMoney;
    }

    public void setMealMoney(double MealMoney) {
        this.MealMoney = MealMoney;
    }

    public double getActivityMoney() {
        return ActivityMoney;
    }

    public void setActivityMoney(double ActivityMoney) {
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
