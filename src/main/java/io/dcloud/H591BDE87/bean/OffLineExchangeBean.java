/*
 * Holds one exchangeable product's picture link, description, title, unit, identifier, a point
 * price and two counts. Each value is read and written through a plain getter and setter pair with
 * no checks or conversions.
 */
package io.dcloud.H591BDE87.bean;

public class OffLineExchangeBean {

    private String imgUrl;
    /**
     * A double, so point prices with fractions are kept as given; formatting for display is left
     * to callers, and an unset value reads as 0.0.
     */
    private double priceCurrentPoint;
    private String productDescription;
    private int productId;
    private String productTitle;
    private String productUnit;
    /**
     * showNumber and stockNum are independent ints that default to 0; no code here keeps one below
     * the other or rejects negative values.
     */
    private int showNumber;
    private int stockNum;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPriceCurrentPoint() {
        return priceCurrentPoint;
    }

    public void setPriceCurrentPoint(double priceCurrentPoint) {
        this.priceCurrentPoint = priceCurrentPoint;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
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

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}
