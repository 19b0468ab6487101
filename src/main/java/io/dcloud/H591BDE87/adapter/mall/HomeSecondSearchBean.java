/*
 * Carries one product search result: id, name, titles, image URL, current and base prices, a
 * current-bean amount, stock and free-shipping values, plus several loosely typed Object fields.
 * It is Parcelable so it can be passed in an Intent or Bundle. Only eleven int, double and String
 * fields cross the parcel, written and read in one fixed order. After a round trip the Object
 * fields, searchText and sourceType come back as null or 0.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeSecondSearchBean implements Parcelable {

    /**
     * These Object-typed fields hold whatever value is set on them; none of them is written to the
     * parcel.
     */
    private Object createBy;
    private Object createTime;
    private Object delFlag;
    private Object id;
    private Object modifyBy;
    private Object modifyTime;
    private Object orderNo;

    /**
     * 库存
     */
    private int stockNum;

    /**
     * A plain int with no rule in this class; it is parcelled second to last, just before
     * stockNum.
     */
    private int freeShippingHeader;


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
     * Rebuilds a bean from a parcel. The reads must follow writeToParcel exactly (int, double,
     * double, String, int, String, String, String, int, int, int), because a parcel carries no
     * field names and any shift would assign every later value to the wrong field.
     */
    protected HomeSecondSearchBean(Parcel in) {
        productId = in.readInt();
        priceCurrentPrice = in.readDouble();
        priceBasicPrice = in.readDouble();
        productPromotionTitle = in.readString();
        parentId = in.readInt();
        productName = in.readString();
        imgUrl = in.readString();
        productTitle = in.readString();
        priceCurrentBean = in.readInt();
        freeShippingHeader = in.readInt();
        stockNum = in.readInt();
    }


    /**
     * Required by Parcelable: Android looks up this static CREATOR to unmarshal single instances
     * and arrays.
     */
    public static final Creator<HomeSecondSearchBean> CREATOR = new Creator<HomeSecondSearchBean>() {
        @Override
        public HomeSecondSearchBean createFromParcel(Parcel in) {
            return new HomeSecondSearchBean(in);
        }

        @Override
        public HomeSecondSearchBean[] newArray(int size) {
            return new HomeSecondSearchBean[size];
        }
    };

    /**
     * No-arg constructor for building a bean through its setters.
     */
    public HomeSecondSearchBean() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor, so a new field must be
        // added to both methods at the same position.
        dest.writeInt(productId);
        dest.writeDouble(priceCurrentPrice);
        dest.writeDouble(priceBasicPrice);
        dest.writeString(productPromotionTitle);
        dest.writeInt(parentId);
        dest.writeString(productName);
        dest.writeString(imgUrl);
        dest.writeString(productTitle);
        dest.writeInt(priceCurrentBean);
        dest.writeInt(freeShippingHeader);
        dest.writeInt(stockNum);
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

    /**
     * 商品id
     */
    private int productId;
    /**
     * 当前价格
     */
    private double priceCurrentPrice;
    /**
     * 原先价格
     */
    private double priceBasicPrice;
    /**
     * 推荐
     */
    private Object recommend;
    /**
     * 商品标题信息
     */
    private String productPromotionTitle;
    /**
     * parentId, unlike the Object fields, is included in the parcel, as the fifth value.
     */
    private int parentId;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 图片地址
     */
    private String imgUrl;
    /**
     * 推荐语
     */
    private String productTitle;
    /**
     * searchText, sourceType and typeId live only in memory and are lost when the bean is
     * parcelled.
     */
    private String searchText;

    private int sourceType;
    /**
     * priceCurrentBean is an int, unlike the double prices above, and is parcelled with writeInt.
     */
    private int priceCurrentBean;
    private Object typeId;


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

    public String getProductPromotionTitle() {
        return productPromotionTitle;
    }

    public void setProductPromotionTitle(String productPromotionTitle) {
        this.productPromotionTitle = productPromotionTitle;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }


    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }


    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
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

    public Object getTypeId() {
        return typeId;
    }

    public void setTypeId(Object typeId) {
        this.typeId = typeId;
    }

}
