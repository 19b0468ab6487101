/*
 * Carries one product entry's ids, titles, image address and four prices as independent fields; no
 * price is computed from another, so keeping them consistent is up to whoever fills the object.
 */
package io.dcloud.H591BDE87.bean.mall;

public class HotDoorBean {

    /**
     * activityId and productId are ints, so an id never set reads as 0 and can't be told apart
     * from a stored 0.
     */
    private int activityId;
    /**
     * All four prices are doubles set independently; for example setting cashPrice to 9.9 leaves
     * priceCurrentPrice, envPrice and converBeanPrice untouched.
     */
    private double cashPrice;
    private double converBeanPrice;
    private double envPrice;
    private String imgUrl;
    private double priceCurrentPrice;
    private int productId;
    private String productName;
    /**
     * Three separate title strings; none falls back to another, so an unset one reads null even
     * when productName is filled.
     */
    private String productPromotionTitle;
    private String productTitle;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public double getCashPrice() {
        return cashPrice;
    }

    public void setCashPrice(double cashPrice) {
        this.cashPrice = cashPrice;
    }

    public double getConverBeanPrice() {
        return converBeanPrice;
    }

    public void setConverBeanPrice(double converBeanPrice) {
        this.converBeanPrice = converBeanPrice;
    }

    public double getEnvPrice() {
        return envPrice;
    }

    public void setEnvPrice(double envPrice) {
        this.envPrice = envPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPriceCurrentPrice() {
        return priceCurrentPrice;
    }

    public void setPriceCurrentPrice(double priceCurrentPrice) {
        this.priceCurrentPrice = priceCurrentPrice;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPromotionTitle() {
        return productPromotionTitle;
    }

    public void setProductPromotionTitle(String productPromotionTitle) {
        this.productPromotionTitle = productPromotionTitle;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }
}
