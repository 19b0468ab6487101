/*
 * Plain holder for one cart line: a product number, a quantity and a creation time, with the time
 * kept as an unparsed string. Nothing is checked, so a zero or negative quantity is stored as
 * given.
 */
package io.dcloud.H591BDE87.bean;

public class ShoppingCarBean {
    private int ProductSysNo;
    private int Qty;
    private String CreateTime;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
