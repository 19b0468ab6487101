/*
 * Holds a share code and an int recharge amount in public fields, with getters and setters that
 * only copy values.
 */
package com.seldenix.space.zh.bean.merchant;

public class MerchantShareBean {


    /**
     * ShareCode : 566666
     * RechargeAmt : 3
     */

    public String ShareCode;
    /**
     * Whole amounts only.
     */
    public int RechargeAmt;

    public String getShareCode() {
        return ShareCode;
    }

    public void setShareCode(String shareCode) {
        ShareCode = shareCode;
    }

    public int getRechargeAmt() {
        return RechargeAmt;
    }

    public void setRechargeAmt(int rechargeAmt) {
        RechargeAmt = rechargeAmt;
    }
}
