/*
 * Order-line holder that Android can pass between components as a Parcelable. writeToParcel writes
 * eight fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Plain getters and setters store values without checks.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailBean implements Parcelable {
    private String ProductName, ProductImgUrl, PayAmout, OrderID,ApplyRefundTime,ConsumerCode;
    private int Status, RefundStatus;

    public OrderDetailBean() {
    }

    /**
     * The reads must follow writeToParcel exactly: four strings, then two ints, then two strings.
     * Swapping any two would put values in the wrong fields, or read a string where an int was
     * written.
     */
    protected OrderDetailBean(Parcel in) {
        ProductName = in.readString();
        ProductImgUrl = in.readString();
        PayAmout = in.readString();
        OrderID = in.readString();
        Status = in.readInt();
        RefundStatus = in.readInt();
        ApplyRefundTime = in.readString();
        ConsumerCode = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        ProductImgUrl = productImgUrl;
    }

    public String getPayAmout() {
        return PayAmout;
    }

    public void setPayAmout(String payAmout) {
        PayAmout = payAmout;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public String getApplyRefundTime() {
        return ApplyRefundTime;
    }

    public void setApplyRefundTime(String applyRefundTime) {
        ApplyRefundTime = applyRefundTime;
    }

    public String getConsumerCode() {
        return ConsumerCode;
    }

    public void setConsumerCode(String consumerCode) {
        ConsumerCode = consumerCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position. Null strings are allowed: Parcel.writeString accepts null, and readString then
        // returns null.
        dest.writeString(ProductName);
        dest.writeString(ProductImgUrl);
        dest.writeString(PayAmout);
        dest.writeString(OrderID);
        dest.writeInt(Status);
        dest.writeInt(RefundStatus);
        dest.writeString(ApplyRefundTime);
        dest.writeString(ConsumerCode);
    }
}
