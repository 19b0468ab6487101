/*
 * Models a point exchange selection as a list of items plus a point figure. Each item carries a
 * quantity, an int selection flag and a nested SKU. The SKU holds product id and title, image,
 * unit text, carton count and a per-unit point price. Data is read from the outer list down to
 * each item's SKU. Nothing here computes totals, so productPoint is whatever was set and is not
 * checked against the items.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class ProductExchangeBean {

    /**
     * Null until setItems is called. The getter returns the same list reference it was given, so
     * changes made through it are seen by every holder of this bean.
     */
    private List<ItemsBean> items;
    private double productPoint;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public double getProductPoint() {
        return productPoint;
    }

    public void setProductPoint(double productPoint) {
        this.productPoint = productPoint;
    }

    public static class ItemsBean {

        private int amount;
        /**
         * An int flag rather than a boolean, so any value is accepted, and readers must agree on
         * which numbers mean selected.
         */
        private int isSelected;
        private ItemsBean.SkuBean sku;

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

        public ItemsBean.SkuBean getSku() {
            return sku;
        }

        public void setSku(ItemsBean.SkuBean sku) {
            this.sku = sku;
        }

        public static class SkuBean {

            private int cartonNum;
            private String imageUrl;
            /**
             * Stored per SKU as a double, separate from the item's amount; this class never
             * multiplies the two.
             */
            private double priceCurrentPoint;
            private int productId;
            private String productTitle;
            private String productUnit;
            private String productUnitDescription;

            public int getCartonNum() {
                return cartonNum;
            }

            public void setCartonNum(int cartonNum) {
                this.cartonNum = cartonNum;
            }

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

            public String getProductUnitDescription() {
                return productUnitDescription;
            }

            public void setProductUnitDescription(String productUnitDescription) {
                this.productUnitDescription = productUnitDescription;
            }
        }
    }
}
