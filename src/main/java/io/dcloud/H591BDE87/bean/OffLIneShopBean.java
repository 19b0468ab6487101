/*
 * One line of an offline shop list: an amount, an int selection flag, a stock number and a nested
 * SkuBean with the product's picture, point price, id, title and unit.
 */
package io.dcloud.H591BDE87.bean;

public class OffLIneShopBean {

    private int amount;
    /**
     * An int rather than a boolean, defaulting to 0; nothing limits it to 0 or 1.
     */
    private int isSelected;
    /**
     * This is null until set, so code reading getSku().getX() must check for null first.
     */
    private SkuBean sku;
    /**
     * amount and stockNum are independent, and nothing here keeps amount at or below stockNum.
     */
    private int stockNum;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public SkuBean getSku() {
        return sku;
    }

    public void setSku(SkuBean sku) {
        this.sku = sku;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public static class SkuBean {

        private String imageUrl;
        /**
         * A double, so a line total such as 2 × 9.9 gives 19.8 only up to floating-point rounding.
         * Format it before display.
         */
        private double priceCurrentPoint;
        /**
         * A primitive int, which reads 0 until set.
         */
        private int productId;
        private String productTitle;
        private String productUnit;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public double getPriceCurrentPoint() {
            return priceCurrentPoint;
        }

        public void setPriceCurrentPoint(double priceCurrentPoint) {
            this.priceCurrentPoint = priceCurrentPoint;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }
    }
}
