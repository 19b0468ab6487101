/*
 * Holds an Alipay account string, a user-name string and the canWithAmount double, each read and
 * overwritten only through its getter and setter. The strings start as null and the amount as 0.0.
 */
package io.dcloud.H591BDE87.bean.mall;

public class OpenAliPayInfo {

    private double canWithAmount;
    private String aliAccount;
    private String aliUserName;

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public double getCanWithAmount() {
        return canWithAmount;
    }

    public void setCanWithAmount(double canWithAmount) {
        this.canWithAmount = canWithAmount;
    }

    public String getAliUserName() {
        return aliUserName;
    }

    public void setAliUserName(String aliUserName) {
        this.aliUserName = aliUserName;
    }
}
