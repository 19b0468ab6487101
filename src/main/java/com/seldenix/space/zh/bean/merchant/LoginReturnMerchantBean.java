/*
 * Holds the merchant data returned by a login call in public fields, with plain getters and
 * setters and no logic. Anything never set reads as the Java default of 0, null or false.
 */
package com.seldenix.space.zh.bean.merchant;

public class LoginReturnMerchantBean {
    /**
     * Sysno : 183
     * StoreSysno : 183
     *
     */

    public int Sysno;
    public String SuserID;
    public int StoreSysno;
    public String Phone;
    public int StoreType;
    public int NewSmallStoreType;
    public boolean IsShowInventory;//极简商户1表示隐藏库存信息

    /**
     * Each accessor only copies the field, with no range or null checks.
     */
    public int getSysno() {
        return Sysno;
    }

    public void setSysno(int sysno) {
        this.Sysno = sysno;
    }

    public String getSuserID() {
        return SuserID;
    }

    public void setSuserID(String suserID) {
        this.SuserID = suserID;
    }

    public int getStoreSysno() {
        return StoreSysno;
    }

    public void setStoreSysno(int storeSysno) {
        this.StoreSysno = storeSysno;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public int getNewSmallStoreType() {
        return NewSmallStoreType;
    }

    public void setNewSmallStoreType(int newSmallStoreType) {
        NewSmallStoreType = newSmallStoreType;
    }

    /**
     * The boolean accessors drop the Is prefix, so bean tools that derive names from accessors see
     * a property called showInventory while the field is IsShowInventory.
     */
    public boolean isShowInventory() {
        return IsShowInventory;
    }

    public void setShowInventory(boolean showInventory) {
        IsShowInventory = showInventory;
    }
}
