/*
 * Groups the data for one product page: a top-level productId and tigger value, one
 * ProductDetailsBean record and a list of SkuListBean variants. None of these classes is
 * Parcelable, and each consists only of stored fields with getters and setters. No method
 * computes, validates or cross-checks any value. Nested objects and lists are held by reference,
 * so a caller that changes a returned object changes this bean's data too.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class ProductDetailsParentBean {

    /**
     * Kept separately from productDetails.productId; nothing in this class keeps the two in step.
     */
    private int productId;

    /**
     * Stored and returned exactly as set; nothing here reads or interprets it.
     */
    private int tigger;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getTigger() {
        return tigger;
    }

    public void setTigger(int tigger) {
        this.tigger = tigger;
    }



    /**
     * Stays null until setProductDetails is called, because no default record is created.
     */
    private ProductDetailsBean productDetails;
    /**
     * Null until set. The getter returns this same list instance rather than a copy, so adding or
     * removing entries through it changes the bean.
     */
    private List<SkuListBean> skuList;

    public ProductDetailsBean getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetailsBean productDetails) {
        this.productDetails = productDetails;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * Static nested class, so it can be created and filled without a parent instance.
     */
    public static class ProductDetailsBean {

        private int productId;
        /**
         * startDate and endDate are raw strings; nothing parses them or checks that one comes
         * before the other.
         */
        private String endDate;
        private double priceCurrentPrice;
        private double priceBasicPrice;
        private String productName;
        private String productAppDesc;
        private String productTitle;
        private String productCode;
        private int sourceType;
        /**
         * priceCurrentBean is a double here, unlike the int field of the same name in
         * ProProductVosBean.
         */
        private double priceCurrentBean;
        /**
         * stockNum and requestBuyLimit are plain ints with no check against zero, against
         * negatives or against each other.
         */
        private int stockNum;
        private int showLifeType;
        private String shelfLifeScope;
        private int requestBuyLimit;
        private int productVirtualNum; // 虚拟销量
        private String startDate;
        private double priceBeforePrice;//原价
        /**
         * cashPrice, priceBeforePrice, priceCurrentPrice and priceBasicPrice are independent
         * doubles; no method derives one from another.
         */
        private double cashPrice;

        public double getCashPrice() {
            return cashPrice;
        }

        public void setCashPrice(double cashPrice) {
            this.cashPrice = cashPrice;
        }

        public double getPriceBeforePrice() {
            return priceBeforePrice;
        }

        public void setPriceBeforePrice(double priceBeforePrice) {
            this.priceBeforePrice = priceBeforePrice;
        }

        public int getProductVirtualNum() {
            return productVirtualNum;
        }

        public void setProductVirtualNum(int productVirtualNum) {
            this.productVirtualNum = productVirtualNum;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public double getPriceCurrentPrice() {
            return priceCurrentPrice;
        }

        public void setPriceCurrentPrice(double priceCurrentPrice) {
            this.priceCurrentPrice = priceCurrentPrice;
        }

        public double getPriceBasicPrice() {
            return priceBasicPrice;
        }

        public void setPriceBasicPrice(double priceBasicPrice) {
            this.priceBasicPrice = priceBasicPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductAppDesc() {
            return productAppDesc;
        }

        public void setProductAppDesc(String productAppDesc) {
            this.productAppDesc = productAppDesc;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public double getPriceCurrentBean() {
            return priceCurrentBean;
        }

        public void setPriceCurrentBean(double priceCurrentBean) {
            this.priceCurrentBean = priceCurrentBean;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public int getShowLifeType() {
            return showLifeType;
        }

        public void setShowLifeType(int showLifeType) {
            this.showLifeType = showLifeType;
        }

        public String getShelfLifeScope() {
            return shelfLifeScope;
        }

        public void setShelfLifeScope(String shelfLifeScope) {
            this.shelfLifeScope = shelfLifeScope;
        }

        public int getRequestBuyLimit() {
            return requestBuyLimit;
        }

        public void setRequestBuyLimit(int requestBuyLimit) {
            this.requestBuyLimit = requestBuyLimit;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * One entry of skuList. Its field names use underscores, and the accessors mirror them, as in
     * getAttr_name and getProduct_id.
     */
    public static class SkuListBean {
        private String attr_name_ext;//规格属性ext

        private String attr_name;
        /**
         * A single String, not a list of images.
         */
        private String images;
        /**
         * Held apart from the parent's productId; nothing here links a sku to its product.
         */
        private int product_id;
        private String sku_name;
        private int requestBuyLimit;
        /**
         * Each sku carries its own current price and buy limit, separate from the values in
         * ProductDetailsBean.
         */
        private double priceCurrentPrice;

        public String getAttr_name_ext() {
            return attr_name_ext;
        }

        public void setAttr_name_ext(String attr_name_ext) {
            this.attr_name_ext = attr_name_ext;
        }


        public int getRequestBuyLimit() {
            return requestBuyLimit;
        }

        public void setRequestBuyLimit(int requestBuyLimit) {
            this.requestBuyLimit = requestBuyLimit;
        }

        public double getPriceCurrentPrice() {
            return priceCurrentPrice;
        }

        public void setPriceCurrentPrice(double priceCurrentPrice) {
            this.priceCurrentPrice = priceCurrentPrice;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }
}
