/*
 * Pairs an int product system number with a price kept as text; Price is null until set and has to
 * be parsed before any arithmetic.
 */
package io.dcloud.H591BDE87.bean.mini;

public class MiniHomeBean {

    private int ProductSysNo;
    private String Price;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
}
