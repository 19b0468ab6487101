/*
 * Holds a product number, a quantity and a creation time as public fields, each with a getter and
 * setter that pass the value through unchanged.
 */
package io.dcloud.H591BDE87.bean;

public class ShopDataBean {

    /**
     * CreateTime is a String and may stay null, as the sample shows.
     */
    public String CreateTime;

    /**
     * CreateTime : null
     * ProductSysNo : 7617
     * Qty : 23
     */

    public int ProductSysNo;
    public int Qty;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
