/*
 * Holds a product's prices, stock, status, area and purchase-limit values together with a product
 * number and a buy count, and can be sent between Android components through a Parcel. Unlike
 * ProdeceAllInfoBean, every field here is parcelled: eighteen strings followed by one int, written
 * by writeToParcel and read back in the same order by the protected constructor that CREATOR
 * calls. Most values, numeric ones included, are kept as strings.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProduceOtherInfoBean implements Parcelable {
    public String ProductName;
    public String PayType;
    public String Price_CurrentPrice;
    public String Price_CurrentPoint;
    public String Price_CurrentGolden;
    public String AvailableQty;
    public String ExchangeAmount;
    public String Comments;
    /**
     * PoStatus, PoDays and Product_Area are strings here, while ProductDescribeBean types the
     * same-named fields as int, so moving values between the two needs conversion.
     */
    public String PoStatus;
    public String PoDays;
    public String Product_Area;
    public String Product_AreaText;
    public String Product_PCard;
    public String Price_CurrentGoldenSpecial;
    public String Price_BasicPrice;
    public String Request_BuyLimit;
    public String BuyType;
    /**
     * productNo and buyNumber use lower-case names, unlike the other fields, and are the last two
     * entries in the parcel sequence.
     */
    public String productNo;
    /**
     * Starts at 0 and is the only int in the parcel.
     */
    public int buyNumber;

    /**
     * Sits before the accessors but is paired with writeToParcel; each readString here must match
     * the writeString at the same position, and buyNumber is read last with readInt.
     */
    protected ProduceOtherInfoBean(Parcel in) {
        ProductName = in.readString();
        PayType = in.readString();
        Price_CurrentPrice = in.readString();
        Price_CurrentPoint = in.readString();
        Price_CurrentGolden = in.readString();
        AvailableQty = in.readString();
        ExchangeAmount = in.readString();
        Comments = in.readString();
        PoStatus = in.readString();
        PoDays = in.readString();
        Product_Area = in.readString();
        Product_AreaText = in.readString();
        Product_PCard = in.readString();
        Price_CurrentGoldenSpecial = in.readString();
        Price_BasicPrice = in.readString();
        Request_BuyLimit = in.readString();
        BuyType = in.readString();
        productNo = in.readString();
        buyNumber = in.readInt();
    }

    /**
     * Returns productNo as set; this class never derives it from another field.
     */
    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    /**
     * Takes any int; no check against AvailableQty or Request_BuyLimit is made here.
     */
    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    /**
     * Leaves all strings null and buyNumber 0.
     */
    public ProduceOtherInfoBean() {
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getPrice_CurrentPrice() {
        return Price_CurrentPrice;
    }

    public void setPrice_CurrentPrice(String price_CurrentPrice) {
        Price_CurrentPrice = price_CurrentPrice;
    }

    public String getPrice_CurrentPoint() {
        return Price_CurrentPoint;
    }

    public void setPrice_CurrentPoint(String price_CurrentPoint) {
        Price_CurrentPoint = price_CurrentPoint;
    }

    public String getPrice_CurrentGolden() {
        return Price_CurrentGolden;
    }

    public void setPrice_CurrentGolden(String price_CurrentGolden) {
        Price_CurrentGolden = price_CurrentGolden;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getExchangeAmount() {
        return ExchangeAmount;
    }

    public void setExchangeAmount(String exchangeAmount) {
        ExchangeAmount = exchangeAmount;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getPoStatus() {
        return PoStatus;
    }

    public void setPoStatus(String poStatus) {
        PoStatus = poStatus;
    }

    public String getPoDays() {
        return PoDays;
    }

    public void setPoDays(String poDays) {
        PoDays = poDays;
    }

    public String getProduct_Area() {
        return Product_Area;
    }

    public void setProduct_Area(String product_Area) {
        Product_Area = product_Area;
    }

    public String getProduct_AreaText() {
        return Product_AreaText;
    }

    public void setProduct_AreaText(String product_AreaText) {
        Product_AreaText = product_AreaText;
    }

    public String getProduct_PCard() {
        return Product_PCard;
    }

    public void setProduct_PCard(String product_PCard) {
        Product_PCard = product_PCard;
    }

    public String getPrice_CurrentGoldenSpecial() {
        return Price_CurrentGoldenSpecial;
    }

    public void setPrice_CurrentGoldenSpecial(String price_CurrentGoldenSpecial) {
        Price_CurrentGoldenSpecial = price_CurrentGoldenSpecial;
    }

    /**
     * Basic price alongside the current price fields; both are strings and are not compared here.
     */
    public String getPrice_BasicPrice() {
        return Price_BasicPrice;
    }

    public void setPrice_BasicPrice(String price_BasicPrice) {
        Price_BasicPrice = price_BasicPrice;
    }

    public String getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    public void setRequest_BuyLimit(String request_BuyLimit) {
        Request_BuyLimit = request_BuyLimit;
    }

    public String getBuyType() {
        return BuyType;
    }

    public void setBuyType(String buyType) {
        BuyType = buyType;
    }

    /**
     * Zero: no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; null strings are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductName);
        dest.writeString(PayType);
        dest.writeString(Price_CurrentPrice);
        dest.writeString(Price_CurrentPoint);
        dest.writeString(Price_CurrentGolden);
        dest.writeString(AvailableQty);
        dest.writeString(ExchangeAmount);
        dest.writeString(Comments);
        dest.writeString(PoStatus);
        dest.writeString(PoDays);
        dest.writeString(Product_Area);
        dest.writeString(Product_AreaText);
        dest.writeString(Product_PCard);
        dest.writeString(Price_CurrentGoldenSpecial);
        dest.writeString(Price_BasicPrice);
        dest.writeString(Request_BuyLimit);
        dest.writeString(BuyType);
        // productNo then buyNumber end the sequence; appending a new field after them keeps the
        // earlier positions stable, but the constructor must read it at the same place.
        dest.writeString(productNo);
        dest.writeInt(buyNumber);
    }

    /**
     * Required static creator; the framework calls it to rebuild single instances and arrays.
     */
    public static final Creator<ProduceOtherInfoBean> CREATOR = new Creator<ProduceOtherInfoBean>() {
        @Override
        public ProduceOtherInfoBean createFromParcel(Parcel in) {
            return new ProduceOtherInfoBean(in);
        }

        @Override
        public ProduceOtherInfoBean[] newArray(int size) {
            return new ProduceOtherInfoBean[size];
        }
    };
}
