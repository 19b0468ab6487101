/*
 * Holds one distribution record for a shared product: ids for order, product, share, shop and
 * user, several prices, timestamps as text, a per-person purchase limit and a status code. Each
 * field is private and reached through a getter and setter that store and return it unchanged,
 * with no validation of the ranges the comment above describes. Unset Strings read as null, and
 * ints and doubles read as 0 or 0.0.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

/**
 * 分销记录
 */

public class DistributeRecordBean {


    /**
     * orderNo : 1
     * productId : 1
     * priceCurrentPrice : 1.0
     * priceBasicPrice : 1.0
     * productName : 商品名称
     * changeTime : 2017-08-21
     * productTitle : 商品一级标题
     * shareActId : 分享ID(链接）
     * sharePrice : 1000.0
     * changeUser : 改价人
     * createTime : 分享时间
     * shopProId : 商品分销ID
     * priceCurrentBean : 2
     * imageUrl : 商品照片
     * productIsPutaway : 1 是否上架中 上架中为1 未上架为0
     * createUser : 改价人
     * shopId : 店铺ID
     * requestBuyLimit : 2 人均限购数量（正整数）
     * status : 1 1.已结束   2.特别优惠活动中   3.销量奖活动中   4.未参与活动
     */

    private int orderNo;
    private int productId;
    /**
     * The price fields, sharePrice and priceCurrentBean are doubles, so the 1.0 and 1000.0 sample
     * values read back exactly, but sums or differences of prices may show binary rounding.
     */
    private double priceCurrentPrice;
    private double priceBasicPrice;
    private String productName;
    private String changeTime;
    private String productTitle;
    /**
     * Held as an int, so only a numeric share id fits here; link text cannot be stored in this
     * field.
     */
    private int shareActId;
    private double sharePrice;
    /**
     * changeUser is text, while createUser below is an int; the two are set separately and nothing
     * keeps them in step.
     */
    private String changeUser;
    /**
     * createTime and changeTime are plain text; no date parsing or ordering happens here.
     */
    private String createTime;
    private int shopProId;
    private double priceCurrentBean;
    private String imageUrl;
    /**
     * Kept as a String, so the on-shelf check described above means comparing with "1" or "0" as
     * text; it reads null when unset, which matches neither.
     */
    private String productIsPutaway;
    private int createUser;
    private int shopId;
    /**
     * Described above as a positive integer, but the setter stores any int and an unset value is
     * 0, so code treating it as a limit must handle 0 and negative values itself.
     */
    private int requestBuyLimit;
    /**
     * Only the four codes listed above carry meaning; 0, the default, and any other int are stored
     * as given.
     */
    private int status;

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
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

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getShareActId() {
        return shareActId;
    }

    public void setShareActId(int shareActId) {
        this.shareActId = shareActId;
    }

    public double getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(double sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getChangeUser() {
        return changeUser;
    }

    public void setChangeUser(String changeUser) {
        this.changeUser = changeUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getShopProId() {
        return shopProId;
    }

    public void setShopProId(int shopProId) {
        this.shopProId = shopProId;
    }

    public double getPriceCurrentBean() {
        return priceCurrentBean;
    }

    public void setPriceCurrentBean(double priceCurrentBean) {
        this.priceCurrentBean = priceCurrentBean;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductIsPutaway() {
        return productIsPutaway;
    }

    public void setProductIsPutaway(String productIsPutaway) {
        this.productIsPutaway = productIsPutaway;
    }

    public int getCreateUser() {
        return createUser;
    }

    /**
     * The parameter shares the field's name, so this. is what sends the value to the field; the
     * same holds for every setter in this class.
     */
    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
