/*
 * Holds a customer's id and name, their account, withdrawal and pending-settlement amounts, and a
 * withdrawal type, all as strings behind getters and setters. It implements Serializable so it can
 * be stored or passed as a whole. Each field is a String, which is itself serializable, so default
 * serialization covers all six.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

import java.io.Serializable;

public class JoinManagerMyInfo implements Serializable{

    private String customerId;
    private String customerName;
    /**
     * The amounts are strings, so callers must parse them before comparing, for example when
     * checking a withdrawal against accountAmount.
     */
    private String accountAmount;
    private String withdrawAmount;
    private String waitSettleAmount;
    private String withdrawType;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWaitSettleAmount() {
        return waitSettleAmount;
    }

    public void setWaitSettleAmount(String waitSettleAmount) {
        this.waitSettleAmount = waitSettleAmount;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }
}
