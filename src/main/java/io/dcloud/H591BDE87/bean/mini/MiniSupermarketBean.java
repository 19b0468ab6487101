/*
 * Pairs a product number with a price kept as a String, so any parsing is left to callers.
 */
package io.dcloud.H591BDE87.bean.mini;

public class MiniSupermarketBean {
    private int ProductSysNo;
    private String Price;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }
}
