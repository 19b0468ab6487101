/*
 * Holds a shop's user id, shop id, clephone text and an int typeShop.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import java.io.Serializable;

/**
 * The logged-in user's shop as the shop interfaces return it; AppData keeps it per shared type.
 */
public class ShoprInfoBean implements Serializable {
    /**
     * Serializable lets the whole bean pass through Java serialization, and its four fields are
     * Strings and an int, so none of them blocks it.
     */
    private String userId;
    private String shopId;
    private String clephone;
    /**
     * typeShop reads 0 when it was never set.
     */
    private int typeShop;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getClephone() {
        return clephone;
    }

    public void setClephone(String clephone) {
        this.clephone = clephone;
    }

    public int getTypeShop() {
        return typeShop;
    }

    public void setTypeShop(int typeShop) {
        this.typeShop = typeShop;
    }
}
