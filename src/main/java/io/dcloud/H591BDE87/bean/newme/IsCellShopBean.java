/*
 * Serializable record tying a phone string, customer code and shop id to an int shop type, with
 * plain accessors.
 */
package io.dcloud.H591BDE87.bean.newme;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields changes it, and forms serialized earlier no longer read back.
 */
public class IsCellShopBean implements Serializable {

    private String clephone;
    private String customerCode;
    private String shopId;
    private int typeShop;

    public String getClephone() {
        return clephone;
    }

    public void setClephone(String clephone) {
        this.clephone = clephone;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getTypeShop() {
        return typeShop;
    }

    public void setTypeShop(int typeShop) {
        this.typeShop = typeShop;
    }
}
