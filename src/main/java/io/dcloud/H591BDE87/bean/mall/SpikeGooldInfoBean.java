/*
 * Holds one product record and lets Android pass it between components as a Parcel. writeToParcel
 * writes the 20 fields in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order with matching types, because a Parcel stores bare values without
 * names. The remaining methods are getters and setters that store and return fields unchanged.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class SpikeGooldInfoBean implements Parcelable {

    private int productId;
    private String endDate;
    private double priceCurrentPrice;
    private int soldNumber;
    /**
     * An int here while priceCurrentPrice is a double; it travels through writeInt and readInt, so
     * changing its type means changing both Parcel calls together.
     */
    private int priceBasicPrice;
    private int seckillBean;
    private int type;
    private String productTitle;
    private String imgUrl;
    private int number;
    private int onceAllowNumber;
    private String productCode;
    private int sourceType;
    private double priceCurrentBean;
    private int progress;
    private int id;
    private int allowMaxNumber;
    private int requestBuyLimit;
    private String startDate;
    private double priceBeforePrice;


    /**
     * Needed beside the Parcel constructor, since declaring any constructor removes Java's
     * implicit no-arg one; it leaves all fields at null, 0 or 0.0.
     */
    public SpikeGooldInfoBean() {
    }

    /**
     * Must mirror writeToParcel exactly: the first readInt gets productId, the next readString
     * gets endDate, and so on. Swapping two reads, or adding a field to one side only, shifts
     * every later value into the wrong field or misreads the bytes.
     */
    protected SpikeGooldInfoBean(Parcel in) {
        productId = in.readInt();
        endDate = in.readString();
        priceCurrentPrice = in.readDouble();
        soldNumber = in.readInt();
        priceBasicPrice = in.readInt();
        seckillBean = in.readInt();
        type = in.readInt();
        productTitle = in.readString();
        imgUrl = in.readString();
        number = in.readInt();
        onceAllowNumber = in.readInt();
        productCode = in.readString();
        sourceType = in.readInt();
        priceCurrentBean = in.readDouble();
        progress = in.readInt();
        id = in.readInt();
        allowMaxNumber = in.readInt();
        requestBuyLimit = in.readInt();
        startDate = in.readString();
        priceBeforePrice = in.readDouble();
    }

    /**
     * Android finds this public static final field named CREATOR to rebuild instances, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<SpikeGooldInfoBean> CREATOR = new Creator<SpikeGooldInfoBean>() {
        @Override
        public SpikeGooldInfoBean createFromParcel(Parcel in) {
            return new SpikeGooldInfoBean(in);
        }

        @Override
        public SpikeGooldInfoBean[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, used when an array of
            // this type is read from a Parcel.
            return new SpikeGooldInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * flags is not used. writeString and readString carry a null String through as null, so unset
     * text fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeString(endDate);
        dest.writeDouble(priceCurrentPrice);
        dest.writeInt(soldNumber);
        dest.writeInt(priceBasicPrice);
        dest.writeInt(seckillBean);
        dest.writeInt(type);
        dest.writeString(productTitle);
        dest.writeString(imgUrl);
        dest.writeInt(number);
        dest.writeInt(onceAllowNumber);
        dest.writeString(productCode);
        dest.writeInt(sourceType);
        dest.writeDouble(priceCurrentBean);
        dest.writeInt(progress);
        dest.writeInt(id);
        dest.writeInt(allowMaxNumber);
        dest.writeInt(requestBuyLimit);
        dest.writeString(startDate);
        dest.writeDouble(priceBeforePrice);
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

    public int getSoldNumber() {
        return soldNumber;
    }

    public void setSoldNumber(int soldNumber) {
        this.soldNumber = soldNumber;
    }

    public int getPriceBasicPrice() {
        return priceBasicPrice;
    }

    public void setPriceBasicPrice(int priceBasicPrice) {
        this.priceBasicPrice = priceBasicPrice;
    }

    public int getSeckillBean() {
        return seckillBean;
    }

    public void setSeckillBean(int seckillBean) {
        this.seckillBean = seckillBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public double getPriceCurrentBean() {
        return priceCurrentBean;
    }

    public void setPriceCurrentBean(double priceCurrentBean) {
        this.priceCurrentBean = priceCurrentBean;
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

    public double getPriceBeforePrice() {
        return priceBeforePrice;
    }

    public void setPriceBeforePrice(double priceBeforePrice) {
        this.priceBeforePrice = priceBeforePrice;
    }
}
