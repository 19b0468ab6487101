/*
 * Holds a pair of product records side by side, one under the XD prefix and one under the CG
 * prefix, each with its own product system number, title and inventory count; only the CG side
 * also carries a price and a cart count. Every accessor just reads or writes one field, so nothing
 * keeps the two sides consistent.
 */
package io.dcloud.H591BDE87.bean.mini;

public class MiniGoodStockBean {

    private String XDTitle;
    private int CGProductSysNo;
    /**
     * CGBeanPrice is a double, unlike the int counts here, so fractional values are kept; it is
     * 0.0 until set.
     */
    private double CGBeanPrice;
    private int CGCartNum;
    private int XDProductSysNo;
    private int XDInventory;
    private String CGTitle;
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

    public double getCGBeanPrice() {
        return CGBeanPrice;
    }

    public void setCGBeanPrice(double CGBeanPrice) {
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
