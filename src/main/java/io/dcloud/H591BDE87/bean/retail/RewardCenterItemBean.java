/*
 * Pairs an int type with an item name.
 */
package io.dcloud.H591BDE87.bean.retail;

public class RewardCenterItemBean {

    private String itemName;
    private int type;

    /**
     * The no-argument constructor leaves type at 0 and itemName null.
     */
    public RewardCenterItemBean() {
    }

    /**
     * The argument order is type first, then name.
     */
    public RewardCenterItemBean(int type, String itemName) {
        this.type = type;
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
