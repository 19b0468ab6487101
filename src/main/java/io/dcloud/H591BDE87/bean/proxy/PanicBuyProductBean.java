/*
 * Record for a product in a time-limited sale: title, id, image, basic and current prices, begin
 * and end times, a buy limit, stock and an in-activity flag.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class PanicBuyProductBean {

    /**
     * The times are raw strings. The class does not derive inActivityTime from them, so that flag
     * holds whatever was set and may disagree with the times.
     */
    private String beginTime;
    private String endTime;
    private String imgUrl;
    /**
     * Prices are Strings. They can be shown without formatting, but any arithmetic or comparison,
     * such as current against basic price, needs them parsed first.
     */
    private String priceBasicPrice;
    private String priceCurrentPrice;
    private String productId;
    private String productTitle;
    /**
     * Both counts are ints with no checks and default to 0. Nothing here keeps requestBuyLimit at
     * or below stockNum.
     */
    private int requestBuyLimit;
    private int stockNum;
    private boolean inActivityTime;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPriceBasicPrice() {
        return priceBasicPrice;
    }

    public void setPriceBasicPrice(String priceBasicPrice) {
        this.priceBasicPrice = priceBasicPrice;
    }

    public String getPriceCurrentPrice() {
        return priceCurrentPrice;
    }

    public void setPriceCurrentPrice(String priceCurrentPrice) {
        this.priceCurrentPrice = priceCurrentPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public boolean isInActivityTime() {
        return inActivityTime;
    }

    public void setInActivityTime(boolean inActivityTime) {
        this.inActivityTime = inActivityTime;
    }
}
