/*
 * Holds one product entry (names, image, prices, stock and purchase limit) and lets Android pass
 * it between components as a Parcelable. writeToParcel flattens the fields into a Parcel in a
 * fixed order. CREATOR rebuilds an instance through the Parcel constructor, which reads the same
 * fields back in that same order. Outside of parcelling, the plain getters and setters read and
 * replace single fields with no checks. Both ends must change together whenever a field is added,
 * removed, reordered or retyped.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class ProProductVosBean implements Parcelable {

    private String brandName;
    private String imgUrl;
    private String productTitle;
    private int productId;
    private int sourceType;
    private double priceCurrentPrice;
    /**
     * In this class priceCurrentBean is an int, so it crosses the parcel through writeInt and
     * readInt; changing its type means changing both of those lines as well.
     */
    private int priceCurrentBean;
    private double priceBasicPrice;
    private String directUrl;
    private String productPromotionTitle;
    private int requestBuyLimit;
    private  int stockNum;
    private String productName;

    /**
     * Leaves every String null and every number 0 until the setters fill them in.
     */
    public ProProductVosBean() {
    }

    /**
     * A Parcel carries no field names, only a sequence of values. This constructor must therefore
     * read in exactly the order and with exactly the types that writeToParcel writes. One field
     * out of place shifts every later value, for example a readInt landing on the bytes of a
     * double.
     */
    protected ProProductVosBean(Parcel in) {
        brandName = in.readString();
        imgUrl = in.readString();
        productTitle = in.readString();
        productId = in.readInt();
        sourceType = in.readInt();
        priceCurrentPrice = in.readDouble();
        priceCurrentBean = in.readInt();
        priceBasicPrice = in.readDouble();
        directUrl = in.readString();
        productPromotionTitle = in.readString();
        requestBuyLimit = in.readInt();
        stockNum = in.readInt();
        productName = in.readString();
    }


    /**
     * Android finds the rebuilding factory through this public static final field named CREATOR,
     * so its name and modifiers cannot change.
     */
    public static final Creator<ProProductVosBean> CREATOR = new Creator<ProProductVosBean>() {
        @Override
        public ProProductVosBean createFromParcel(Parcel in) {
            return new ProProductVosBean(in);
        }

        @Override
        public ProProductVosBean[] newArray(int size) {
            return new ProProductVosBean[size];
        }
    };

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public double getPriceCurrentPrice() {
        return priceCurrentPrice;
    }

    public void setPriceCurrentPrice(double priceCurrentPrice) {
        this.priceCurrentPrice = priceCurrentPrice;
    }

    public int getPriceCurrentBean() {
        return priceCurrentBean;
    }

    public void setPriceCurrentBean(int priceCurrentBean) {
        this.priceCurrentBean = priceCurrentBean;
    }

    public double getPriceBasicPrice() {
        return priceBasicPrice;
    }

    public void setPriceBasicPrice(double priceBasicPrice) {
        this.priceBasicPrice = priceBasicPrice;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public String getProductPromotionTitle() {
        return productPromotionTitle;
    }

    public void setProductPromotionTitle(String productPromotionTitle) {
        this.productPromotionTitle = productPromotionTitle;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeString(imgUrl);
        dest.writeString(productTitle);
        dest.writeInt(productId);
        dest.writeInt(sourceType);
        dest.writeDouble(priceCurrentPrice);
        dest.writeInt(priceCurrentBean);
        dest.writeDouble(priceBasicPrice);
        dest.writeString(directUrl);
        dest.writeString(productPromotionTitle);
        dest.writeInt(requestBuyLimit);
        dest.writeInt(stockNum);
        dest.writeString(productName);
    }
}
