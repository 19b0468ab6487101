/*
 * Holds one balance-detail entry: a deal type code with its display name, a business id, an amount
 * and a creation time, plus salary-related ids, phones, type, reward and date. It is a plain
 * holder with getters and setters. No method converts between dealType and dealTypeName or between
 * salaryType and salaryTypeName, so the caller must set both members of each pair.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class ProBalanceDetailBean {
    private int dealType; //金额明细类别：1 -销售额|2-提现|3-提成
    private String businessId; //业务号
    private String dealTypeName; //金额明细类别：1 -销售额|2-提现|3-提成
    /**
     * dealAmount and salaryReward are doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004
     * and need rounding before display.
     */
    private double dealAmount; //当日营业金额
    private String createDate; //操作时间
    private String salaryItemId;
    private String convenePhone;
    /**
     * salaryType reads 0 until set, the same as an explicit 0.
     */
    private int salaryType;
    private String salaryTypeName;
    private double salaryReward;
    private String customerPhone;
    /**
     * Dates and times here are strings and are never parsed, so ordering them requires the caller
     * to parse them or to rely on a sortable format.
     */
    private String salaryDate;

    public String getSalaryDate() {
        return salaryDate;
    }

    public void setSalaryDate(String salaryDate) {
        this.salaryDate = salaryDate;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public double getSalaryReward() {
        return salaryReward;
    }

    public void setSalaryReward(double salaryReward) {
        this.salaryReward = salaryReward;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryTypeName() {
        return salaryTypeName;
    }

    public void setSalaryTypeName(String salaryTypeName) {
        this.salaryTypeName = salaryTypeName;
    }

    public String getConvenePhone() {
        return convenePhone;
    }

    public void setConvenePhone(String convenePhone) {
        this.convenePhone = convenePhone;
    }

    public String getSalaryItemId() {
        return salaryItemId;
    }

    public void setSalaryItemId(String salaryItemId) {
        this.salaryItemId = salaryItemId;
    }

    public double  getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDealTypeName() {
        return dealTypeName;
    }

    public void setDealTypeName(String dealTypeName) {
        this.dealTypeName = dealTypeName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
