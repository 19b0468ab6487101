/*
 * Describes one card-style item of an order through accessor pairs with no logic: card text,
 * password text, a card status, a voucher type and ids.
 */
package io.dcloud.H591BDE87.bean.mall;

public class VirtualCodeTwoBean {

    private int orderId;
    private int voucherType;
    private int id;
    private String virProductCard;
    /**
     * virProductCardStatus and voucherType are raw ints with no allowed range enforced; an unset
     * bean reports 0 for both, as it does for orderId and id.
     */
    private int virProductCardStatus;
    private String virProductPassword;

    public String getVirProductPassword() {
        return virProductPassword;
    }

    public void setVirProductPassword(String virProductPassword) {
        this.virProductPassword = virProductPassword;
    }

    public int getVirProductCardStatus() {
        return virProductCardStatus;
    }

    public void setVirProductCardStatus(int virProductCardStatus) {
        this.virProductCardStatus = virProductCardStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVirProductCard() {
        return virProductCard;
    }

    public void setVirProductCard(String virProductCard) {
        this.virProductCard = virProductCard;
    }
}
