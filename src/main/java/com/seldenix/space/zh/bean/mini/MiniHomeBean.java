/*
 * Two-field holder pairing an int product number with a price kept as a String, so callers must
 * parse the price before any arithmetic.
 */
package com.seldenix.space.zh.bean.mini;

/**
 * 方案及总购买金额
 */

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
