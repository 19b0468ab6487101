/*
 * Same shape as MiniHomeBean: a product number and a String price, with no parsing or checks, so
 * non-numeric text is stored as is.
 */
package com.seldenix.space.zh.bean.mini;

/**
 * 超市数据Bean
 */

public class MiniSupermarketBean {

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
