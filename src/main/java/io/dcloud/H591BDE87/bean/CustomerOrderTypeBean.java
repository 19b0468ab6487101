/*
 * Holds one order-type choice: its display text, a type string and a selected flag, all behind
 * plain accessors with no validation.
 */
package io.dcloud.H591BDE87.bean;

public class CustomerOrderTypeBean {

    private String orderText;
    private String orderType;
    /**
     * This starts false, so a new instance is unselected until setSelect(true) is called. Nothing
     * here keeps only one instance selected.
     */
    private boolean select;

    public String getOrderText() {
        return orderText;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
