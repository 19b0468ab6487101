/*
 * Holds one shop id as text, null until setShopId is called.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

public class SetUpShopBean {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
