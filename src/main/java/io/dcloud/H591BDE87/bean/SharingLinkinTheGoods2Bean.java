/*
 * Holds one shared-product entry as private fields exposed only through getters and setters that
 * copy values without validation. Prices, ids, flags and the buy limit are ints defaulting to 0,
 * while names, times, users and the image path are Strings defaulting to null. The bean enforces
 * none of the meanings given in the field comments; it keeps whatever int it is handed.
 */
package io.dcloud.H591BDE87.bean;

/*
 * 描 述SharingLinkinTheGoods 分享的商品
 */

public class SharingLinkinTheGoods2Bean {

    private int orderNo;//商品排序
    /**
     * productId and shopProId carry the same comment but are separate fields; setting one does not
     * update the other.
     */
    private int productId;//商品编号
    /**
     * The price ints, sharePrice and priceCurrentBean have no unit stated, so a value such as 1999
     * is stored exactly as received and cannot carry a fractional part.
     */
    private int priceCurrentPrice;//商品现价
    private int priceBasicPrice;//商品市场价
    private String productName;//商品名称
    private String changeTime;//最后修改时间
    private String productTitle;//标题
    private int shareActId;//分享活动编号
    private int sharePrice;//专享价
    private String changeUser;//修改人
    private String createTime;//创建时间
    private int shopProId;//商品编号
    private int priceCurrentBean;//美豆
    private String imageUrl;//商品图片路径
    /**
     * productIsPutaway is an int, not a boolean, so any value is accepted; unset it reads 0.
     */
    private int productIsPutaway;//商品是否上架
    private String createUser;//添加人名字
    private int shopId;//编号
    /**
     * setRequestBuyLimit stores the value as given; a negative number is accepted and no purchase
     * count is compared against it here.
     */
    private int requestBuyLimit;  ///商品限购 0 每人可以买多次 >1 最多购买次数
    /**
     * Unset, status is 0, which the comment marks as invalid, so a freshly built instance reads as
     * invalid until setStatus(1) is called.
     */
    private int status;//此条数据 是否有效   1：有效  0：无效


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

    public int getPriceCurrentPrice() {
        return priceCurrentPrice;
    }

    public void setPriceCurrentPrice(int priceCurrentPrice) {
        this.priceCurrentPrice = priceCurrentPrice;
    }

    public int getPriceBasicPrice() {
        return priceBasicPrice;
    }

    public void setPriceBasicPrice(int priceBasicPrice) {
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

    public int getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(int sharePrice) {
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

    public int getPriceCurrentBean() {
        return priceCurrentBean;
    }

    public void setPriceCurrentBean(int priceCurrentBean) {
        this.priceCurrentBean = priceCurrentBean;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getProductIsPutaway() {
        return productIsPutaway;
    }

    public void setProductIsPutaway(int productIsPutaway) {
        this.productIsPutaway = productIsPutaway;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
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
