/*
 * Holds one product record as plain mutable state, with 33 fields that each have a getter
 * returning it and a setter storing its argument with no check or conversion. Nothing here calls
 * anything else, and only the implicit constructor exists. A new instance therefore starts with
 * every Object and String field null, every int 0 and every double 0.0 until its setters run.
 * Fields typed Object accept any value, so a reader must test the runtime type before casting. The
 * class implements no serialization interface.
 */
package io.dcloud.H591BDE87.bean.mall;

public class SearchProductNewBean {

    /**
     * One of 18 fields typed Object, so it takes whatever value a caller sets, such as a number or
     * a string, and getId hands it back uncast.
     */
    private Object id;
    private String productName;
    private int productId;
    private Object number;
    /**
     * Prices held as binary doubles are not exact for values such as 0.1; for example 0.1 + 0.2
     * gives 0.30000000000000004, so round before showing or comparing.
     */
    private double priceCurrentPrice;
    private double priceBasicPrice;
    private Object orderNo;
    private Object defaultLimit;
    private Object createTime;
    private Object modifyTime;
    private Object createBy;
    private Object modifyBy;
    private Object delFlag;
    private Object recommend;
    private String productTitle;
    private Object endDate;
    private Object searchText;
    private String productPromotionTitle;
    private int parentId;
    private Object startDate;
    private Object allowMaxNumber;
    private Object typeId;
    private int sourceType;
    private int requestBuyLimit;
    /**
     * Unlike the two double prices, this one is an int and holds whole numbers only, so a
     * fractional price has to be rounded by the caller before it is set.
     */
    private int priceBeforePrice;
    private Object onceAllowNumber;
    private int priceCurrentBean;
    /**
     * An unset stockNum reads as 0, the same as a real stock of zero, so this field alone cannot
     * tell the two cases apart.
     */
    private int stockNum;
    /**
     * No range check is made: setProgress stores any int, including a negative value or one above
     * 100.
     */
    private int progress;
    private String imgUrl;
    private int freeShippingHeader;
    private Object soldNumber;
    private Object seckillBean;

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getFreeShippingHeader() {
        return freeShippingHeader;
    }

    public void setFreeShippingHeader(int freeShippingHeader) {
        this.freeShippingHeader = freeShippingHeader;
    }

    /**
     * startDate and endDate are Object, not a date type, so comparing them needs the caller to
     * know the stored type and cast both first.
     */
    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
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

    public Object getRecommend() {
        return recommend;
    }

    public void setRecommend(Object recommend) {
        this.recommend = recommend;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Object getNumber() {
        return number;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public Object getSearchText() {
        return searchText;
    }

    public void setSearchText(Object searchText) {
        this.searchText = searchText;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getPriceBeforePrice() {
        return priceBeforePrice;
    }

    public void setPriceBeforePrice(int priceBeforePrice) {
        this.priceBeforePrice = priceBeforePrice;
    }

    public Object getDefaultLimit() {
        return defaultLimit;
    }

    public void setDefaultLimit(Object defaultLimit) {
        this.defaultLimit = defaultLimit;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getAllowMaxNumber() {
        return allowMaxNumber;
    }

    public void setAllowMaxNumber(Object allowMaxNumber) {
        this.allowMaxNumber = allowMaxNumber;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public Object getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(Object modifyBy) {
        this.modifyBy = modifyBy;
    }

    public Object getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public Object getSoldNumber() {
        return soldNumber;
    }

    public void setSoldNumber(Object soldNumber) {
        this.soldNumber = soldNumber;
    }

    public Object getSeckillBean() {
        return seckillBean;
    }

    public void setSeckillBean(Object seckillBean) {
        this.seckillBean = seckillBean;
    }

    public String getProductPromotionTitle() {
        return productPromotionTitle;
    }

    public void setProductPromotionTitle(String productPromotionTitle) {
        this.productPromotionTitle = productPromotionTitle;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getOnceAllowNumber() {
        return onceAllowNumber;
    }

    public void setOnceAllowNumber(Object onceAllowNumber) {
        this.onceAllowNumber = onceAllowNumber;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getPriceCurrentBean() {
        return priceCurrentBean;
    }

    public void setPriceCurrentBean(int priceCurrentBean) {
        this.priceCurrentBean = priceCurrentBean;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Object getTypeId() {
        return typeId;
    }

    public void setTypeId(Object typeId) {
        this.typeId = typeId;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }
}
