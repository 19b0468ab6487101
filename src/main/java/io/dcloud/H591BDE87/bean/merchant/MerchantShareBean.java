/*
 * Holds a share code and a whole-number recharge amount, reachable both through public fields and
 * through a getter and setter for each.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class MerchantShareBean {

    public String ShareCode;
    public int RechargeAmt;

    public String getShareCode() {
        return ShareCode;
    }

    public void setShareCode(String ShareCode) {
        this.ShareCode = ShareCode;
    }

    public int getRechargeAmt() {
        return RechargeAmt;
    }

    public void setRechargeAmt(int RechargeAmt) {
        this.RechargeAmt = RechargeAmt;
    }
}
