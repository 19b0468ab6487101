/*
 * Holds one recommended product entry, 22 fields: twelve ints, two doubles and eight strings, and
 * parcels it for passing between Android components. writeToParcel writes every field in a fixed
 * order, and the protected constructor reached through CREATOR reads them back in exactly that
 * order. The accessors are listed in a different order, starting with stockNum, but only the
 * sequence inside the two parcel methods defines the layout. A new field must be appended at
 * matching positions in both methods, or every later read shifts and fills the wrong fields.
 * Setters store values as given, with no range or consistency checks.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeRecommendBean implements Parcelable {

    private int productId;
    /**
     * Dates are kept as raw strings; no parsing or format check happens in this class.
     */
    private String endDate;
    /**
     * Prices are doubles and move through writeDouble and readDouble, so a value such as 19.9 is
     * read back with the same bits it was written with.
     */
    private double priceCurrentPrice;
    private double priceBasicPrice;
    private int soldNumber;
    private int seckillBean;
    private String productPromotionTitle;
    private String productName;
    private String productTitle;
    private String imgUrl;
    private int number;
    private int onceAllowNumber;
    private int sourceType;
    private int priceCurrentBean;
    private String name;
    private String directUrl;
    /**
     * Plain int with no bounds enforced; any value a caller sets is kept and parceled unchanged.
     */
    private int progress;
    private int id;
    private int allowMaxNumber;
    private int requestBuyLimit;
    private String startDate;
    private int stockNum;

    public HomeRecommendBean() {
    }

    /**
     * Starts int, string, double, double, then follows writeToParcel field by field; reading a
     * double where an int was written would consume the wrong number of bytes and misalign every
     * later field.
     */
    protected HomeRecommendBean(Parcel in) {
        productId = in.readInt();
        endDate = in.readString();
        priceCurrentPrice = in.readDouble();
        priceBasicPrice = in.readDouble();
        soldNumber = in.readInt();
        seckillBean = in.readInt();
        productPromotionTitle = in.readString();
        productName = in.readString();
        productTitle = in.readString();
        imgUrl = in.readString();
        number = in.readInt();
        onceAllowNumber = in.readInt();
        sourceType = in.readInt();
        // priceCurrentBean is an int, unlike the two double prices, and is read with readInt to
        // match its write.
        priceCurrentBean = in.readInt();
        name = in.readString();
        directUrl = in.readString();
        progress = in.readInt();
        id = in.readInt();
        allowMaxNumber = in.readInt();
        requestBuyLimit = in.readInt();
        startDate = in.readString();
        // stockNum is the last value in the parcel, even though its getter comes first in the
        // class.
        stockNum = in.readInt();
    }

    /**
     * The framework uses this to recreate entries; newArray returns an array with every slot null.
     */
    public static final Creator<HomeRecommendBean> CREATOR = new Creator<HomeRecommendBean>() {
        @Override
        public HomeRecommendBean createFromParcel(Parcel in) {
            return new HomeRecommendBean(in);
        }

        @Override
        public HomeRecommendBean[] newArray(int size) {
            return new HomeRecommendBean[size];
        }
    };

    /**
     * Returns the value as stored; nothing in this class lowers it when soldNumber changes.
     */
    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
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

    public int getSoldNumber() {
        return soldNumber;
    }

    public void setSoldNumber(int soldNumber) {
        this.soldNumber = soldNumber;
    }

    public int getSeckillBean() {
        return seckillBean;
    }

    public void setSeckillBean(int seckillBean) {
        this.seckillBean = seckillBean;
    }

    public String getProductPromotionTitle() {
        return productPromotionTitle;
    }

    public void setProductPromotionTitle(String productPromotionTitle) {
        this.productPromotionTitle = productPromotionTitle;
    }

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOnceAllowNumber() {
        return onceAllowNumber;
    }

    public void setOnceAllowNumber(int onceAllowNumber) {
        this.onceAllowNumber = onceAllowNumber;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAllowMaxNumber() {
        return allowMaxNumber;
    }

    public void setAllowMaxNumber(int allowMaxNumber) {
        this.allowMaxNumber = allowMaxNumber;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Zero because none of the 22 fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored because every field is a primitive or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeString(endDate);
        // The two doubles sit third and fourth; moving them changes the size of that stretch of
        // the parcel, not just the order.
        dest.writeDouble(priceCurrentPrice);
        dest.writeDouble(priceBasicPrice);
        dest.writeInt(soldNumber);
        dest.writeInt(seckillBean);
        dest.writeString(productPromotionTitle);
        dest.writeString(productName);
        dest.writeString(productTitle);
        dest.writeString(imgUrl);
        dest.writeInt(number);
        dest.writeInt(onceAllowNumber);
        dest.writeInt(sourceType);
        dest.writeInt(priceCurrentBean);
        dest.writeString(name);
        dest.writeString(directUrl);
        dest.writeInt(progress);
        dest.writeInt(id);
        dest.writeInt(allowMaxNumber);
        dest.writeInt(requestBuyLimit);
        dest.writeString(startDate);
        // The last write; the constructor's final readInt depends on it staying here.
        dest.writeInt(stockNum);
    }
}
