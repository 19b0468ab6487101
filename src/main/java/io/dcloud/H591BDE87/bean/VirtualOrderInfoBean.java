/*
 * Carries one virtual-goods order record as public int and String fields that can also be passed
 * across Android Parcels. The getters and setters only read and assign those fields. writeToParcel
 * and the Parcel constructor walk the fields in the same declared order, with ints and strings
 * interleaved. A Parcel stores values by position, so a reordered or dropped line misaligns every
 * later value and can make a readInt consume string data.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualOrderInfoBean implements Parcelable {

    /**
     * Every field is public as well as having accessors, so any code can change it without going
     * through a setter.
     */
    public int Price_Status;
    public int IsRefund;
    public int SysNo;
    public int ProductSysNo;
    public String ActiveName;
    public String CreateTime;
    public String ConsumerCode;
    public int Quantity;
    public int TotalAmt;
    public int ProductAmt;
    public String OrderID;
    public int Status;
    public String ProductName;
    public int VCategorySysNo;
    public String StorerName;
    public int StorerSysNo;
    public int CurrencyAmt;
    /**
     * RStatus is typed Object and is not written to the Parcel, so an instance rebuilt by CREATOR
     * always has it null, whatever the source held.
     */
    public Object RStatus;
    public int row;

    /**
     * Leaves every int at zero and every String and RStatus null.
     */
    public VirtualOrderInfoBean() {
    }

    /**
     * Reads eighteen values, one per field except RStatus, in declaration order. For example, the
     * fifth read is ActiveName as a string because the fifth write is ActiveName.
     */
    protected VirtualOrderInfoBean(Parcel in) {
        Price_Status = in.readInt();
        IsRefund = in.readInt();
        SysNo = in.readInt();
        ProductSysNo = in.readInt();
        ActiveName = in.readString();
        CreateTime = in.readString();
        ConsumerCode = in.readString();
        Quantity = in.readInt();
        TotalAmt = in.readInt();
        ProductAmt = in.readInt();
        OrderID = in.readString();
        Status = in.readInt();
        ProductName = in.readString();
        VCategorySysNo = in.readInt();
        StorerName = in.readString();
        StorerSysNo = in.readInt();
        CurrencyAmt = in.readInt();
        row = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // TotalAmt, ProductAmt and CurrencyAmt are ints, so they travel as exact whole numbers
        // with no rounding.
        dest.writeInt(Price_Status);
        dest.writeInt(IsRefund);
        dest.writeInt(SysNo);
        dest.writeInt(ProductSysNo);
        dest.writeString(ActiveName);
        dest.writeString(CreateTime);
        dest.writeString(ConsumerCode);
        dest.writeInt(Quantity);
        dest.writeInt(TotalAmt);
        dest.writeInt(ProductAmt);
        dest.writeString(OrderID);
        dest.writeInt(Status);
        dest.writeString(ProductName);
        dest.writeInt(VCategorySysNo);
        dest.writeString(StorerName);
        dest.writeInt(StorerSysNo);
        dest.writeInt(CurrencyAmt);
        dest.writeInt(row);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android runtime looks up this static field by name to rebuild instances. It delegates to
     * the Parcel constructor, and newArray only allocates a null-filled array of the requested
     * size.
     */
    public static final Parcelable.Creator<VirtualOrderInfoBean> CREATOR = new Parcelable.Creator<VirtualOrderInfoBean>() {
        @Override
        public VirtualOrderInfoBean createFromParcel(Parcel in) {
            return new VirtualOrderInfoBean(in);
        }

        @Override
        public VirtualOrderInfoBean[] newArray(int size) {
            return new VirtualOrderInfoBean[size];
        }
    };

    public int getPrice_Status() {
        return Price_Status;
    }

    public void setPrice_Status(int price_Status) {
        Price_Status = price_Status;
    }

    public int getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(int isRefund) {
        IsRefund = isRefund;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getActiveName() {
        return ActiveName;
    }

    public void setActiveName(String activeName) {
        ActiveName = activeName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getConsumerCode() {
        return ConsumerCode;
    }

    public void setConsumerCode(String consumerCode) {
        ConsumerCode = consumerCode;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getTotalAmt() {
        return TotalAmt;
    }

    public void setTotalAmt(int totalAmt) {
        TotalAmt = totalAmt;
    }

    public int getProductAmt() {
        return ProductAmt;
    }

    public void setProductAmt(int productAmt) {
        ProductAmt = productAmt;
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

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getVCategorySysNo() {
        return VCategorySysNo;
    }

    public void setVCategorySysNo(int VCategorySysNo) {
        this.VCategorySysNo = VCategorySysNo;
    }

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String storerName) {
        StorerName = storerName;
    }

    public int getStorerSysNo() {
        return StorerSysNo;
    }

    public void setStorerSysNo(int storerSysNo) {
        StorerSysNo = storerSysNo;
    }

    public int getCurrencyAmt() {
        return CurrencyAmt;
    }

    public void setCurrencyAmt(int currencyAmt) {
        CurrencyAmt = currencyAmt;
    }

    /**
     * Returns whatever object was assigned, so callers must check its runtime type before using
     * it. After a Parcel round trip it is null.
     */
    public Object getRStatus() {
        return RStatus;
    }

    public void setRStatus(Object RStatus) {
        this.RStatus = RStatus;
    }

    /**
     * row is written and read last; any new field must be added at the same position on both
     * sides.
     */
    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
