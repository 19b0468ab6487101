/*
 * Holds store and user identifiers, phone details, store-type values and an inventory-display flag
 * as a plain bean with no parcelling or serialization of its own.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class LoginReturnMerchantBean {
    public int Sysno;//此id为门店id，记录积分消费记录接口里的storeId字段用的是这个id
    /**
     * Except for PhoneCode, every field is public, so callers can read and write it directly and
     * the setters are not the only way values change.
     */
    public String SuserID;
    public int StoreSysno;//此id为用户id，记录积分消费记录接口里的userId字段用的是这个id
    public String Phone;
    public int StoreType;
    public int NewSmallStoreType;//是否新小店类型 1：新小店 0：旧小店
    /**
     * The accessor pair is isShowInventory and setShowInventory, so bean-style tools see this
     * property as showInventory, not IsShowInventory.
     */
    public boolean IsShowInventory;//是否显示库存（和外卖小店类型）：true：显示，false:不显示
    private String PhoneCode;

    public int getSysno() {
        return Sysno;
    }

    public void setSysno(int sysno) {
        Sysno = sysno;
    }

    public String getSuserID() {
        return SuserID;
    }

    public void setSuserID(String suserID) {
        SuserID = suserID;
    }

    public int getStoreSysno() {
        return StoreSysno;
    }

    public void setStoreSysno(int storeSysno) {
        StoreSysno = storeSysno;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }

    public int getNewSmallStoreType() {
        return NewSmallStoreType;
    }

    public void setNewSmallStoreType(int newSmallStoreType) {
        NewSmallStoreType = newSmallStoreType;
    }

    public boolean isShowInventory() {
        return IsShowInventory;
    }

    public void setShowInventory(boolean showInventory) {
        IsShowInventory = showInventory;
    }
}
