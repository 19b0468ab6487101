/*
 * Holds one purchase line: product number, title, unit price, quantity and a total, each stored
 * independently of the others.
 */
package com.seldenix.space.zh.bean.mini;

/**
 * 方案及总购买金额
 */

public class MiniStockPurchaseBean {

    private int ProductSysNo;
    private String Title;
    private int BeanPrice;
    /**
     * Not computed from BeanPrice and Num. With BeanPrice 5 and Num 3, the total reads 0 until
     * setTotalBeanPrice(15) or some other value is stored.
     */
    private int TotalBeanPrice;
    private int Num;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getBeanPrice() {
        return BeanPrice;
    }

    public void setBeanPrice(int BeanPrice) {
        this.BeanPrice = BeanPrice;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public int getTotalBeanPrice() {
        return TotalBeanPrice;
    }

    public void setTotalBeanPrice(int totalBeanPrice) {
        TotalBeanPrice = totalBeanPrice;
    }

}
