/*
 * Records one withdrawal entry: an amount, a serial number, a time, an int status, a text state
 * and a failure message.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class PutForwardBean {

    /**
     * amount is a double, so cent values may not be exact; for example, 0.1 has no exact binary
     * form.
     */
    private double amount;
    /**
     * failMsg is a plain field that stays null unless set.
     */
    private String failMsg;
    private String serialNumber;
    /**
     * status and withState are kept separately, and nothing here ties one to the other.
     */
    private int status;
    private String withState;
    private String withdrawTime;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWithState() {
        return withState;
    }

    public void setWithState(String withState) {
        this.withState = withState;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }
}
