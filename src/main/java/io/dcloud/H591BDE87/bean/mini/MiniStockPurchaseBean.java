/*
 * Describes one purchase line with a product system number, title, unit bean price, quantity and
 * total, all stored as given.
 */
package io.dcloud.H591BDE87.bean.mini;

public class MiniStockPurchaseBean {

    private int ProductSysNo;
    private String Title;
    private int BeanPrice;
    private int Num;
    /**
     * TotalBeanPrice is not computed from BeanPrice and Num: with BeanPrice 5 and Num 3 it stays 0
     * until setTotalBeanPrice is called, so callers keep it in step themselves.
     */
    private int TotalBeanPrice;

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

    public void setTotalBeanPrice(int TotalBeanPrice) {
        this.TotalBeanPrice = TotalBeanPrice;
    }
}
