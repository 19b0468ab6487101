/*
 * Stores three bank strings, an int bind state and a text withdrawal ratio, each set and read
 * through methods that keep the value exactly as given.
 */
package io.dcloud.H591BDE87.bean.mechanism;

/**
 * Holds the bound bank card or Alipay account details through the accessors below.
 */
public class MechanismPayBean {


    ;

    /**
     * The bank strings are stored as passed, with no trimming or format check, and an unset one
     * reads null.
     */
    private String BankNo;
    private String BankOwnerName;
    private String BankName;

    //绑定状态
    private int BindType;

    public String getBankNo() {
        return BankNo;
    }

    public void setBankNo(String bankNo) {
        BankNo = bankNo;
    }

    public String getBankOwnerName() {
        return BankOwnerName;
    }

    public void setBankOwnerName(String bankOwnerName) {
        BankOwnerName = bankOwnerName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public int getBindType() {
        return BindType;
    }

    public void setBindType(int bindType) {
        BindType = bindType;
    }

    //提现比例
    private String withdrawalRate;

    /**
     * withdrawalRate is held as text, so callers must parse it before any arithmetic. A null or
     * non-numeric value only fails at that parse.
     */
    public String getWithdrawalRate() {
        return withdrawalRate;
    }

    public void setWithdrawalRate(String withdrawalRate) {
        this.withdrawalRate = withdrawalRate;
    }


}
