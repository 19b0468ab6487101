/*
 * Mutable record for one order summary: store name, product title and image, product count, order
 * amount and creation date, with plain accessors and no validation.
 */
package io.dcloud.H591BDE87.bean.mall;

public class OrderUnderTheLineInfoBean {

    /**
     * The date is kept as the raw string it was set with. Sorting or comparing dates needs parsing
     * first, because string order matches time order only for fixed-width formats.
     */
    private String createDate;
    private String imageUrl;
    private double orderAmount;
    private int productNum;
    private String productTitle;
    private String storeName;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
