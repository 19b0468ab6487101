/*
 * Mutable holder for two parallel groups of values, one with the XD prefix and one with the CG
 * prefix, each carrying its own product number, title and inventory count, with price and cart
 * quantity only on the CG side. Nothing links the groups: each getter returns what its own setter
 * stored, unset ints read as 0 and unset titles read as null.
 */
package com.seldenix.space.zh.bean.mini;

/**
 * 下单与采购数据类
 */

public class MiniGoodStockBean {

    private int XDProductSysNo;

    private String XDTitle;

    private int XDInventory;

    private int CGProductSysNo;

    private String CGTitle;

    /**
     * Kept as an int, unlike the String Price in MiniHomeBean and MiniSupermarketBean, so callers
     * here get whole numbers only.
     */
    private int CGBeanPrice;


    private int CGCartNum;

    private int CGInventory;

    public int getXDProductSysNo() {
        return XDProductSysNo;
    }

    public void setXDProductSysNo(int XDProductSysNo) {
        this.XDProductSysNo = XDProductSysNo;
    }

    public String getXDTitle() {
        return XDTitle;
    }

    public void setXDTitle(String XDTitle) {
        this.XDTitle = XDTitle;
    }

    public int getXDInventory() {
        return XDInventory;
    }

    public void setXDInventory(int XDInventory) {
        this.XDInventory = XDInventory;
    }

    public int getCGProductSysNo() {
        return CGProductSysNo;
    }

    public void setCGProductSysNo(int CGProductSysNo) {
        this.CGProductSysNo = CGProductSysNo;
    }

    public String getCGTitle() {
        return CGTitle;
    }

    public void setCGTitle(String CGTitle) {
        this.CGTitle = CGTitle;
    }

    public int getCGBeanPrice() {
        return CGBeanPrice;
    }

    public void setCGBeanPrice(int CGBeanPrice) {
        this.CGBeanPrice = CGBeanPrice;
    }

    public int getCGCartNum() {
        return CGCartNum;
    }

    public void setCGCartNum(int CGCartNum) {
        this.CGCartNum = CGCartNum;
    }

    public int getCGInventory() {
        return CGInventory;
    }

    public void setCGInventory(int CGInventory) {
        this.CGInventory = CGInventory;
    }
}
