/*
 * Carries the result of an offline payment: two bean amounts, the bought items, an order date, a
 * pick-up code and its link, a product count, and the store's identifier and name. Each value
 * passes through an unchecked getter and setter, and ItemsBean gives every bought item a name and
 * a title.
 */
package io.dcloud.H591BDE87.bean;

import java.util.List;

public class OffLinePayResultBean {

    /**
     * converBean and converBeanAmount are separate doubles; nothing here derives one from the
     * other.
     */
    private double converBean;
    private double converBeanAmount;
    /**
     * Null until setItems is called; getItems returns the very list that was set, so later edits
     * to that list show through this bean.
     */
    private List<ItemsBean> items;
    /**
     * A String, so any date parsing or formatting belongs to the caller.
     */
    private String orderDate;
    private String pickUpCode;
    private String pickUpCodeUrl;
    /**
     * Stored apart from items, so nothing makes it equal items.size().
     */
    private int productNum;
    private int storeId;
    private String storeName;

    public double getConverBean() {
        return converBean;
    }

    public void setConverBean(double converBean) {
        this.converBean = converBean;
    }

    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getPickUpCodeUrl() {
        return pickUpCodeUrl;
    }

    public void setPickUpCodeUrl(String pickUpCodeUrl) {
        this.pickUpCodeUrl = pickUpCodeUrl;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Static nested, so items can be created without an enclosing result object.
     */
    public static class ItemsBean {

        private String productName;
        private String productTitle;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }
    }
}
