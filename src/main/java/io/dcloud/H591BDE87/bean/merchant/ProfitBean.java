/*
 * Mutable holder for twenty-one public values, each with a getter and setter that pass it through
 * unchanged. Thirteen are ints, one ratio is a double, three are Strings and four are typed
 * Object, so the Object fields accept whatever is assigned, including null. Because every field is
 * public, callers may bypass the accessors entirely, and both routes read and write the same
 * storage.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class ProfitBean {

    /**
     * SysNo : 序号
     * ParentOrgan : 商家归属渠道
     * RowNum : 序号
     * StorePayAuditID : 返佣批次号
     * StorerName : 商家名称
     * OrganSysNo : 商家所属分公司ID
     * TransferMoney : 分红资格金币
     * ConvertCurrency : 对应流通币
     * CityOrganSysNo : ？（null）
     * GoldenCurrency : 金币可用余额
     * CitybusinessOrganSysNo : ？（null）
     * ProfitRatio1 : 商家返佣比率
     * AuditTime : 最新审订日期
     * ProfitRatio2 : 商家返佣比率
     * ProfitRatio3 : ？（null）
     * Profit1 : 商家返佣金额
     * Profit2 : 商家返佣金额
     * Profit3 : ？（null）
     * ProfitDate : 商家返佣日期
     * Status : 返佣审核状态
     * Profit4 : 合伙人返佣金额
     */

    public int SysNo;
    public int StorePayAuditID;
    public int OrganSysNo;
    /**
     * These Object fields carry no static type, so a reader must test with instanceof before
     * casting; a cast to the wrong type throws ClassCastException at run time, and a null must be
     * handled before any use.
     */
    public Object CityOrganSysNo;
    public Object CitybusinessOrganSysNo;
    /**
     * ProfitRatio1 is a double while ProfitRatio2 and ProfitRatio3 are Object, so code that treats
     * the three ratios alike has to convert the latter two first, for example by checking for
     * Number and calling doubleValue.
     */
    public double ProfitRatio1;
    public Object ProfitRatio2;
    public Object ProfitRatio3;
    /**
     * Profit1 to Profit4 are ints, so only whole amounts fit; storing a computed double such as
     * 12.75 needs an explicit cast, which truncates toward zero to 12.
     */
    public int Profit1;
    public int Profit2;
    public int Profit3;
    public String ProfitDate;
    /**
     * Status is a bare int with no defined set of values here; any number is accepted and stored.
     */
    public int Status;
    public int ParentOrgan;
    public int Profit4;
    public String StorerName;
    /**
     * TransferMoney, ConvertCurrency and GoldenCurrency are ints defaulting to 0, so an unset
     * balance and a genuine zero balance look the same.
     */
    public int TransferMoney;
    public int ConvertCurrency;
    public int GoldenCurrency;
    public String AuditTime;
    public int RowNum;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getStorePayAuditID() {
        return StorePayAuditID;
    }

    public void setStorePayAuditID(int storePayAuditID) {
        StorePayAuditID = storePayAuditID;
    }

    public int getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(int organSysNo) {
        OrganSysNo = organSysNo;
    }

    public Object getCityOrganSysNo() {
        return CityOrganSysNo;
    }

    public void setCityOrganSysNo(Object cityOrganSysNo) {
        CityOrganSysNo = cityOrganSysNo;
    }

    public Object getCitybusinessOrganSysNo() {
        return CitybusinessOrganSysNo;
    }

    public void setCitybusinessOrganSysNo(Object citybusinessOrganSysNo) {
        CitybusinessOrganSysNo = citybusinessOrganSysNo;
    }

    public double getProfitRatio1() {
        return ProfitRatio1;
    }

    public void setProfitRatio1(double profitRatio1) {
        ProfitRatio1 = profitRatio1;
    }

    public Object getProfitRatio2() {
        return ProfitRatio2;
    }

    public void setProfitRatio2(Object profitRatio2) {
        ProfitRatio2 = profitRatio2;
    }

    public Object getProfitRatio3() {
        return ProfitRatio3;
    }

    public void setProfitRatio3(Object profitRatio3) {
        ProfitRatio3 = profitRatio3;
    }

    public int getProfit1() {
        return Profit1;
    }

    public void setProfit1(int profit1) {
        Profit1 = profit1;
    }

    public int getProfit2() {
        return Profit2;
    }

    public void setProfit2(int profit2) {
        Profit2 = profit2;
    }

    public int getProfit3() {
        return Profit3;
    }

    public void setProfit3(int profit3) {
        Profit3 = profit3;
    }

    public String getProfitDate() {
        return ProfitDate;
    }

    public void setProfitDate(String profitDate) {
        ProfitDate = profitDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getParentOrgan() {
        return ParentOrgan;
    }

    public void setParentOrgan(int parentOrgan) {
        ParentOrgan = parentOrgan;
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

    public void setStorerName(String storerName) {
        StorerName = storerName;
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
