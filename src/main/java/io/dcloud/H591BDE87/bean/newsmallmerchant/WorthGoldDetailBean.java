/*
 * Holds one allowance record for a store: store id, type code, allowance name, amount and creation
 * time, all set and read through plain accessors with no checks.
 */
package io.dcloud.H591BDE87.bean.newsmallmerchant;

public class WorthGoldDetailBean {
    private int StoreSysNo;
    private int Type;
    private String AllowanceName;
    /**
     * A double here, while HaveGoodBean keeps its Allowance as a String, so moving a value between
     * them needs explicit parsing or formatting.
     */
    private double Allowance;
    /**
     * Plain text; no date parsing or ordering is done here.
     */
    private String Createtime;

    public int getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(int storeSysNo) {
        StoreSysNo = storeSysNo;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getAllowanceName() {
        return AllowanceName;
    }

    public void setAllowanceName(String allowanceName) {
        AllowanceName = allowanceName;
    }

    public double getAllowance() {
        return Allowance;
    }

    public void setAllowance(double allowance) {
        Allowance = allowance;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }
}
