/*
 * Holds one product's listing details: name, brand, specification, id, an on-shelf flag, stock,
 * sale price and image URL. Every field is private and set and read through plain accessors with
 * no checks. Stock and price are text, so nothing here can compute with them.
 */
package io.dcloud.H591BDE87.bean.newsmallmerchant;

public class UpperShelfGoodInfoBean {
    private String Product_Name;// 商品名称
    private String Product_Brand;// 品牌
    private String Product_Specification;// 规格
    private int SysNo;// 商品ID
    /**
     * Held as a String, so the flag described in its comment must be compared as text, for example
     * "1".equals(getIsAdd()); any other text, or null when unset, matches neither value.
     */
    private String IsAdd;//是否上架 1：是 2：否
    /**
     * Stock and sale price are Strings, so a check such as stock above zero needs parsing by the
     * caller, and an empty or null value would fail that parse.
     */
    private String QuantityStock;//库存
    private String SalePrice;//售价
    private String ImgUrl;//图片URL

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getProduct_Brand() {
        return Product_Brand;
    }

    public void setProduct_Brand(String product_Brand) {
        Product_Brand = product_Brand;
    }

    public String getProduct_Specification() {
        return Product_Specification;
    }

    public void setProduct_Specification(String product_Specification) {
        Product_Specification = product_Specification;
    }

    public String getIsAdd() {
        return IsAdd;
    }

    public void setIsAdd(String isAdd) {
        IsAdd = isAdd;
    }

    public String getQuantityStock() {
        return QuantityStock;
    }

    public void setQuantityStock(String quantityStock) {
        QuantityStock = quantityStock;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
