/*
 * Holds one row of a returned-goods list, covering product, order and return identifiers, status
 * codes with their display names, quantities, price and time, and lets it travel between Android
 * components as a Parcelable. writeToParcel writes a fixed sequence of fields. The Parcel
 * constructor, reached through CREATOR, reads that sequence back in the same order and with the
 * same types. The remaining methods are plain getters and setters with no checks.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnedGoodListInfoBean implements Parcelable {

    private int productId;
    private int orderId;
    /**
     * returnStatus and orderState are int codes, while returnStatusName and orderStateName hold
     * separate text; nothing keeps a code and its name consistent.
     */
    private int returnStatus;
    private int productNum;
    private String productName;
    private int orderState;
    private String productTitle;
    private String returnStatusName;
    /**
     * orderAmount is an int while productPrice is a double; neither is computed from the other or
     * from productNum.
     */
    private int orderAmount;
    private String imageUrl;
    private String expressCode;
    private int returnOrderId;
    /**
     * time is a raw String with no parsing or format check.
     */
    private String time;
    private int requestBuyLimit;
    private double productPrice;
    private String orderStateName;
    /**
     * Its accessors sit directly under the field, ahead of the constructors.
     */
    private  int returnNum;

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    /**
     * Leaves Strings null and numbers 0 until setters fill them.
     */
    public ReturnedGoodListInfoBean() {
    }

    /**
     * Must mirror writeToParcel value for value: int, int, int, int, String, int, String, String,
     * int, String, int, String, int, double, String. Inserting a field into one method but not the
     * other at the same position misreads every value after it.
     */
    protected ReturnedGoodListInfoBean(Parcel in) {
        productId = in.readInt();
        orderId = in.readInt();
        returnStatus = in.readInt();
        productNum = in.readInt();
        productName = in.readString();
        orderState = in.readInt();
        productTitle = in.readString();
        returnStatusName = in.readString();
        orderAmount = in.readInt();
        imageUrl = in.readString();
        returnOrderId = in.readInt();
        time = in.readString();
        requestBuyLimit = in.readInt();
        productPrice = in.readDouble();
        orderStateName = in.readString();
    }

    /**
     * Android finds this factory by the exact public static final name CREATOR when it unparcels
     * the bean.
     */
    public static final Creator<ReturnedGoodListInfoBean> CREATOR = new Creator<ReturnedGoodListInfoBean>() {
        @Override
        public ReturnedGoodListInfoBean createFromParcel(Parcel in) {
            return new ReturnedGoodListInfoBean(in);
        }

        @Override
        public ReturnedGoodListInfoBean[] newArray(int size) {
            // Allocates an array whose elements are all null.
            return new ReturnedGoodListInfoBean[size];
        }
    };

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getReturnStatusName() {
        return returnStatusName;
    }

    public void setReturnStatusName(String returnStatusName) {
        this.returnStatusName = returnStatusName;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public int getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(int returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeInt(orderId);
        dest.writeInt(returnStatus);
        dest.writeInt(productNum);
        dest.writeString(productName);
        dest.writeInt(orderState);
        dest.writeString(productTitle);
        dest.writeString(returnStatusName);
        dest.writeInt(orderAmount);
        dest.writeString(imageUrl);
        dest.writeInt(returnOrderId);
        dest.writeString(time);
        dest.writeInt(requestBuyLimit);
        dest.writeDouble(productPrice);
        dest.writeString(orderStateName);
    }
}
