/*
 * Holds one entry of an advertised product list as thirteen private fields, each read by a getter
 * that returns it and replaced by a setter that stores its argument unchecked. No member derives
 * one value from another or shares state with another member, so whoever fills an instance is
 * responsible for keeping its prices, ids and image links consistent.
 */
package io.dcloud.H591BDE87.bean.mall;

public class NewAdvertisingListBean  {

    /**
     * The five price fields (priceCurrentPrice, envPrice, converBeanPrice, priceBasicPrice,
     * cashPrice) are independent doubles. Setting priceCurrentPrice to 9.9 leaves cashPrice and
     * the others unchanged, and any price never set reads as 0.0.
     */
    private double priceCurrentPrice;
    private String productName;
    private double envPrice;
    private String productTitle;
    /**
     * imgUrl and imageUrl are separate fields with their own accessors. Setting one leaves the
     * other as it was, and both read as null until set.
     */
    private String imgUrl;
    /**
     * activityId, id and productId start at 0, so a getter cannot tell an id that was never set
     * from a real id of 0.
     */
    private int activityId;
    private int id;
    private int productId;
    private double converBeanPrice;
    private String imageUrl;
    private double priceBasicPrice;
    private String productPromotionTitle;
    private double cashPrice;

    public double getPriceCurrentPrice() {
        return priceCurrentPrice;
    }

    public void setPriceCurrentPrice(double priceCurrentPrice) {
        this.priceCurrentPrice = priceCurrentPrice;
    }

    public double getEnvPrice() {
        return envPrice;
    }

    public void setEnvPrice(double envPrice) {
        this.envPrice = envPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public double getConverBeanPrice() {
        return converBeanPrice;
    }

    public void setConverBeanPrice(double converBeanPrice) {
        this.converBeanPrice = converBeanPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getPriceBasicPrice() {
        return priceBasicPrice;
    }

    public void setPriceBasicPrice(double priceBasicPrice) {
        this.priceBasicPrice = priceBasicPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductPromotionTitle() {
        return productPromotionTitle;
    }

    public void setProductPromotionTitle(String productPromotionTitle) {
        this.productPromotionTitle = productPromotionTitle;
    }

    public double getCashPrice() {
        return cashPrice;
    }

    public void setCashPrice(double cashPrice) {
        this.cashPrice = cashPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
