/*
 * Wraps a list of store-owned product entries: the outer class only holds the list, and each entry
 * is an instance of the nested static class carrying product text, price, stock counts, an
 * activity flag and two ids. Neither class has any logic beyond storing and returning values. The
 * list is stored and returned by reference with no copy, so a change made through the getter or
 * through the list passed to the setter is seen by every holder.
 */
package io.dcloud.H591BDE87.bean.newsmallmerchant;

import java.util.List;

public class NewFreeGoodsBean {

    /**
     * Null until setStoreOwnProduct is called, so code that iterates getStoreOwnProduct must
     * handle null as well as an empty list.
     */
    private List<StoreOwnProductBean> StoreOwnProduct;

    public List<StoreOwnProductBean> getStoreOwnProduct() {
        return StoreOwnProduct;
    }

    public void setStoreOwnProduct(List<StoreOwnProductBean> StoreOwnProduct) {
        this.StoreOwnProduct = StoreOwnProduct;
    }

    /**
     * Declared static, so entries can be created and filled without any outer NewFreeGoodsBean
     * instance.
     */
    public static class StoreOwnProductBean {
        private String StoreProductName;//产品名称
        private String StoreProductBrand;//产品品牌
        /**
         * A double, unlike the String prices in the other product beans, so it can carry binary
         * rounding: for example 0.1 + 0.2 yields 0.30000000000000004 if the caller adds prices.
         */
        private double SellingPrice;//产品价格
        /**
         * QuantityStock and Ordercount are independent ints, both 0 until set; nothing here
         * subtracts one from the other or keeps Ordercount at or below QuantityStock.
         */
        private int QuantityStock;//产品库存
        private int Ordercount;//产品已买数量
        private String Specification;//规格
        /**
         * Only 0 and 1 are given meaning in the comment, but setStatus stores any int unchecked,
         * and an unset entry reads as 0.
         */
        private int Status;//是否参加活动(0:否；1：是)
        private String ImgUrl;//产品图URL
        /**
         * SysNo and ProductSysNo are two separate ids set independently; nothing here checks one
         * against the other.
         */
        private int SysNo;//产品编号
        private int ProductSysNo;//商品ID

        public String getStoreProductName() {
            return StoreProductName;
        }

        public void setStoreProductName(String storeProductName) {
            StoreProductName = storeProductName;
        }

        public String getStoreProductBrand() {
            return StoreProductBrand;
        }

        public void setStoreProductBrand(String storeProductBrand) {
            StoreProductBrand = storeProductBrand;
        }

        public double getSellingPrice() {
            return SellingPrice;
        }

        public void setSellingPrice(double sellingPrice) {
            SellingPrice = sellingPrice;
        }

        public int getQuantityStock() {
            return QuantityStock;
        }

        public void setQuantityStock(int quantityStock) {
            QuantityStock = quantityStock;
        }

        public int getOrdercount() {
            return Ordercount;
        }

        public void setOrdercount(int ordercount) {
            Ordercount = ordercount;
        }

        public String getSpecification() {
            return Specification;
        }

        public void setSpecification(String specification) {
            Specification = specification;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int sysNo) {
            SysNo = sysNo;
        }

        public int getProductSysNo() {
            return ProductSysNo;
        }

        public void setProductSysNo(int productSysNo) {
            ProductSysNo = productSysNo;
        }
    }
}
