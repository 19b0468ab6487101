/*
 * Carries one order line's product and usage details as nine strings, so it can be passed between
 * Android components through a Parcel. writeToParcel emits the fields in a fixed order, and the
 * protected constructor, reached through CREATOR, reads them back in exactly that order; a field
 * added on one side must be added at the same position on the other. Values such as the refund and
 * cumulative flags stay raw strings and are not parsed here.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailBean2 implements Parcelable {
    private String ProductID;
    private String ProductName;
    private String UseStartDate;
    private String UseEndDate;
    private String UseMemo;
    private String IsRefund;
    private String IsCumulative;
    private String BookMemo;
    private String ConsumerCode;
    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public OrderDetailBean2() {

    }

    /**
     * Reads nine strings in the same order writeToParcel wrote them; swapping two reads would
     * silently put each value into the wrong field rather than fail.
     */
    protected OrderDetailBean2(Parcel in) {
        ProductID = in.readString();
        ProductName = in.readString();
        UseStartDate = in.readString();
        UseEndDate = in.readString();
        UseMemo = in.readString();
        IsRefund = in.readString();
        IsCumulative = in.readString();
        BookMemo = in.readString();
        ConsumerCode = in.readString();

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; a null field is written as a null string and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductID);
        dest.writeString(ProductName);
        dest.writeString(UseStartDate);
        dest.writeString(UseEndDate);
        dest.writeString(UseMemo);
        dest.writeString(IsRefund);
        dest.writeString(IsCumulative);
        dest.writeString(BookMemo);
        dest.writeString(ConsumerCode);
    }

    /**
     * Required by the Parcelable contract; the framework looks up this static field to rebuild
     * single instances and arrays.
     */
    public static final Creator<OrderDetailBean2> CREATOR = new Creator<OrderDetailBean2>() {
        @Override
        public OrderDetailBean2 createFromParcel(Parcel in) {
            return new OrderDetailBean2(in);
        }

        @Override
        public OrderDetailBean2[] newArray(int size) {
            return new OrderDetailBean2[size];
        }
    };

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getUseStartDate() {
        return UseStartDate;
    }

    public void setUseStartDate(String useStartDate) {
        UseStartDate = useStartDate;
    }

    public String getUseEndDate() {
        return UseEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        UseEndDate = useEndDate;
    }

    public String getUseMemo() {
        return UseMemo;
    }

    public void setUseMemo(String useMemo) {
        UseMemo = useMemo;
    }

    public String getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(String isRefund) {
        IsRefund = isRefund;
    }

    public String getIsCumulative() {
        return IsCumulative;
    }

    public void setIsCumulative(String isCumulative) {
        IsCumulative = isCumulative;
    }

    public String getBookMemo() {
        return BookMemo;
    }

    public void setBookMemo(String bookMemo) {
        BookMemo = bookMemo;
    }

    public String getConsumerCode() {
        return ConsumerCode;
    }

    public void setConsumerCode(String consumerCode) {
        ConsumerCode = consumerCode;
    }
}
