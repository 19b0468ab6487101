/*
 * Plain data holder for one exchange row: product number, title, unit bean price, count and total,
 * read by MiniStockExchangeAdapter when binding. Each field has a getter and a setter, and nothing
 * is derived from the other fields.
 */
package com.seldenix.space.zh.adapter.mini;

public class MiniStockExchangeBean {
    private int ProductSysNo ;//商品编号
    private String Title ;//商品名称
    private int BeanPrice ;//转换价格
    private int Count ;//数量
    /**
     * Kept exactly as set; nothing here computes it from BeanPrice and Count.
     */
    private int TotalPrice ;//总计

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getBeanPrice() {
        return BeanPrice;
    }

    public void setBeanPrice(int beanPrice) {
        BeanPrice = beanPrice;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        TotalPrice = totalPrice;
    }
}
