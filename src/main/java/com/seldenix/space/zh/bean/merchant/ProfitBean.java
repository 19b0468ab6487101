/*
 * Holds one profit entry for a store payment audit: organisation numbers, up to three ratios, four
 * profit amounts, dates, status, store name, currency amounts and a row number. The fields are
 * public, and the getters and setters only copy them. Nothing here derives a profit from a ratio
 * or checks that the values agree.
 */
package com.seldenix.space.zh.bean.merchant;

public class ProfitBean {
    /**
     * SysNo : 312
     * StorePayAuditID : 11
     * OrganSysNo : 1
     * CityOrganSysNo : null
     * CitybusinessOrganSysNo : null
     * ProfitRatio1 : 0.8
     * ProfitRatio2 : null
     * ProfitRatio3 : null
     * Profit1 : 78
     * Profit2 : 0
     * Profit3 : 0
     * Profit4 : 0
     * ProfitDate : 2019-05-11 13:49:58
     * Status : 1
     * ParentOrgan : 0
     */

    public int SysNo;
    public int StorePayAuditID;
    public int OrganSysNo;
    /**
     * CityOrganSysNo and CitybusinessOrganSysNo are typed Object so they can hold null. Their
     * runtime type is whatever the setter or field write supplied, so callers must check for null
     * and use instanceof before casting.
     */
    public Object CityOrganSysNo;
    public Object CitybusinessOrganSysNo;
    /**
     * ProfitRatio1 is a primitive double, so an unset ratio reads as 0.0. ProfitRatio2 and
     * ProfitRatio3 are Object and read as null, so code handling all three must treat the two
     * cases differently.
     */
    public double ProfitRatio1;
    public Object ProfitRatio2;
    public Object ProfitRatio3;
    /**
     * Profit1 to Profit4 are ints, so fractional amounts cannot be held and unset values read as
     * 0.
     */
    public int Profit1;
    public int Profit2;
    public int Profit3;
    public int Profit4;
    /**
     * Dates stay unparsed text, here and in AuditTime.
     */
    public String ProfitDate;
    /**
     * Status is a raw int with no mapping to meaning in this class.
     */
    public int Status;
    public int ParentOrgan;
    public String StorerName;
    /**
     * TransferMoney, ConvertCurrency and GoldenCurrency are ints, so they hold whole amounts only.
     */
    public int TransferMoney;
    public int ConvertCurrency;
    public int GoldenCurrency;
    public String AuditTime;
    public int RowNum;

    public int getSysNo() {
        return SysNo;
    }

    /**
     * Setters whose parameter shares the field's name rely on the this. prefix to reach the field.
     * Dropping it would leave the field unchanged.
     */
    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getStorePayAuditID() {
        return StorePayAuditID;
    }

    public void setStorePayAuditID(int StorePayAuditID) {
        this.StorePayAuditID = StorePayAuditID;
    }

    public int getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(int OrganSysNo) {
        this.OrganSysNo = OrganSysNo;
    }

    public Object getCityOrganSysNo() {
        return CityOrganSysNo;
    }

    public void setCityOrganSysNo(Object CityOrganSysNo) {
        this.CityOrganSysNo = CityOrganSysNo;
    }

    public Object getCitybusinessOrganSysNo() {
        return CitybusinessOrganSysNo;
    }

    public void setCitybusinessOrganSysNo(Object CitybusinessOrganSysNo) {
        this.CitybusinessOrganSysNo = CitybusinessOrganSysNo;
    }

    public double getProfitRatio1() {
        return ProfitRatio1;
    }

    public void setProfitRatio1(double ProfitRatio1) {
        this.ProfitRatio1 = ProfitRatio1;
    }

    public Object getProfitRatio2() {
        return ProfitRatio2;
    }

    public void setProfitRatio2(Object ProfitRatio2) {
        this.ProfitRatio2 = ProfitRatio2;
    }

    public Object getProfitRatio3() {
        return ProfitRatio3;
    }

    public void setProfitRatio3(Object ProfitRatio3) {
        this.ProfitRatio3 = ProfitRatio3;
    }

    public int getProfit1() {
        return Profit1;
    }

    public void setProfit1(int Profit1) {
        this.Profit1 = Profit1;
    }

    public int getProfit2() {
        return Profit2;
    }

    public void setProfit2(int Profit2) {
        this.Profit2 = Profit2;
    }

    public int getProfit3() {
        return Profit3;
    }

    public void setProfit3(int Profit3) {
        this.Profit3 = Profit3;
    }

    public String getProfitDate() {
        return ProfitDate;
    }

    public void setProfitDate(String ProfitDate) {
        this.ProfitDate = ProfitDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getParentOrgan() {
        return ParentOrgan;
    }

    public void setParentOrgan(int ParentOrgan) {
        this.ParentOrgan = ParentOrgan;
    }

    public int getProfit4() {
        return Profit4;
    }

    public void setProfit4(int profit4) {
        Profit4 = profit4;
    }

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String StorerName) {
        this.StorerName = StorerName;
    }

    public int getTransferMoney() {
        return TransferMoney;
    }

    public void setTransferMoney(int transferMoney) {
        TransferMoney = transferMoney;
    }

    public int getConvertCurrency() {
        return ConvertCurrency;
    }

    public void setConvertCurrency(int convertCurrency) {
        ConvertCurrency = convertCurrency;
    }

    public int getGoldenCurrency() {
        return GoldenCurrency;
    }

    public void setGoldenCurrency(int goldenCurrency) {
        GoldenCurrency = goldenCurrency;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int rowNum) {
        RowNum = rowNum;
    }
}
