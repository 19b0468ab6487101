/*
 * Holds product prices, stock and purchase-limit values as strings, alongside a few int counters,
 * and can be passed between Android components through a Parcel. Fields are public and also have
 * accessors, so callers may use either. writeToParcel and the protected constructor must agree on
 * one sequence: sixteen strings, two ints, two strings, then one int. The three Object-typed
 * fields take no part in that sequence.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProdeceAllInfoBean implements Parcelable {
    /**
     * String form of the product number; the int field ProductSysNo is separate, and the code
     * never copies one into the other.
     */
    public String Product_SysNo;
    public String ProductName;
    public String PayType;
    public String Price_CurrentPrice;
    public String Price_CurrentPoint;
    public String Price_CurrentGolden;
    public String Value1;
    public String Value2;
    public String Group_Name;
    /**
     * Stock and limit counts arrive as strings here; nothing in this class parses or checks them.
     */
    public String AvailableQty;
    public String activityproduct;
    /**
     * These three fields are typed Object and are not written to or read from the parcel, so an
     * instance rebuilt from a Parcel has them null whatever they held before.
     */
    public Object ActiveImg;
    public Object ActiveMail;
    public Object IsShowActiveImg;
    public String Price_CurrentGoldenSpecial;
    public String Price_BeansAddNum;
    public String Price_RmbAddNum;
    public String Request_BuyLimit;
    public String AlreadyBuyCount;
    /**
     * The ints start at 0 when the no-arg constructor is used and travel through the parcel with
     * writeInt and readInt.
     */
    public int ProductSysNo;
    public int Qty;
    public String CreateTime;
    public String picUrl;
    /**
     * Reached through getWaiter and setWaiter, whose names drop the is prefix, or by direct field
     * access.
     */
    public int isWaiter;

    public int getWaiter() {
        return isWaiter;
    }

    public void setWaiter(int waiter) {
        isWaiter = waiter;
    }

    /**
     * Leaves strings and Objects null and ints 0; fields are filled by setters or direct
     * assignment.
     */
    public ProdeceAllInfoBean() {

    }

    /**
     * Reads in the exact order writeToParcel writes: the readInt calls at positions seventeen,
     * eighteen and twenty-one must line up with the writeInt calls, or every value from that point
     * on would be read from the wrong slot.
     */
    protected ProdeceAllInfoBean(Parcel in) {
        Product_SysNo = in.readString();
        ProductName = in.readString();
        PayType = in.readString();
        Price_CurrentPrice = in.readString();
        Price_CurrentPoint = in.readString();
        Price_CurrentGolden = in.readString();
        Value1 = in.readString();
        Value2 = in.readString();
        Group_Name = in.readString();
        AvailableQty = in.readString();
        activityproduct = in.readString();
        Price_CurrentGoldenSpecial = in.readString();
        Price_BeansAddNum = in.readString();
        Price_RmbAddNum = in.readString();
        Request_BuyLimit = in.readString();
        AlreadyBuyCount = in.readString();
        ProductSysNo = in.readInt();
        Qty = in.readInt();
        CreateTime = in.readString();
        picUrl = in.readString();
        isWaiter = in.readInt();
    }

    /**
     * Skips ActiveImg, ActiveMail and IsShowActiveImg; a new parcelled field must be appended here
     * and read at the same point in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Product_SysNo);
        dest.writeString(ProductName);
        dest.writeString(PayType);
        dest.writeString(Price_CurrentPrice);
        dest.writeString(Price_CurrentPoint);
        dest.writeString(Price_CurrentGolden);
        dest.writeString(Value1);
        dest.writeString(Value2);
        dest.writeString(Group_Name);
        dest.writeString(AvailableQty);
        dest.writeString(activityproduct);
        dest.writeString(Price_CurrentGoldenSpecial);
        dest.writeString(Price_BeansAddNum);
        dest.writeString(Price_RmbAddNum);
        dest.writeString(Request_BuyLimit);
        dest.writeString(AlreadyBuyCount);
        dest.writeInt(ProductSysNo);
        dest.writeInt(Qty);
        dest.writeString(CreateTime);
        dest.writeString(picUrl);
        dest.writeInt(isWaiter);
    }

    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator the Parcelable contract requires; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<ProdeceAllInfoBean> CREATOR = new Creator<ProdeceAllInfoBean>() {
        @Override
        public ProdeceAllInfoBean createFromParcel(Parcel in) {
            return new ProdeceAllInfoBean(in);
        }

        @Override
        public ProdeceAllInfoBean[] newArray(int size) {
            return new ProdeceAllInfoBean[size];
        }
    };

    /**
     * picUrl and CreateTime sit after the two ints in the parcel sequence.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getProduct_SysNo() {
        return Product_SysNo;
    }

    public void setProduct_SysNo(String product_SysNo) {
        Product_SysNo = product_SysNo;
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

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }

    public String getGroup_Name() {
        return Group_Name;
    }

    public void setGroup_Name(String group_Name) {
        Group_Name = group_Name;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getActivityproduct() {
        return activityproduct;
    }

    public void setActivityproduct(String activityproduct) {
        this.activityproduct = activityproduct;
    }

    /**
     * Returns whatever object was assigned; the type is not narrowed anywhere in this class.
     */
    public Object getActiveImg() {
        return ActiveImg;
    }

    public void setActiveImg(Object activeImg) {
        ActiveImg = activeImg;
    }

    public Object getActiveMail() {
        return ActiveMail;
    }

    public void setActiveMail(Object activeMail) {
        ActiveMail = activeMail;
    }

    public Object getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(Object isShowActiveImg) {
        IsShowActiveImg = isShowActiveImg;
    }

    public String getPrice_CurrentGoldenSpecial() {
        return Price_CurrentGoldenSpecial;
    }

    public void setPrice_CurrentGoldenSpecial(String price_CurrentGoldenSpecial) {
        Price_CurrentGoldenSpecial = price_CurrentGoldenSpecial;
    }

    public String getPrice_BeansAddNum() {
        return Price_BeansAddNum;
    }

    public void setPrice_BeansAddNum(String price_BeansAddNum) {
        Price_BeansAddNum = price_BeansAddNum;
    }

    public String getPrice_RmbAddNum() {
        return Price_RmbAddNum;
    }

    public void setPrice_RmbAddNum(String price_RmbAddNum) {
        Price_RmbAddNum = price_RmbAddNum;
    }

    public String getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    public void setRequest_BuyLimit(String request_BuyLimit) {
        Request_BuyLimit = request_BuyLimit;
    }

    public String getAlreadyBuyCount() {
        return AlreadyBuyCount;
    }

    public void setAlreadyBuyCount(String alreadyBuyCount) {
        AlreadyBuyCount = alreadyBuyCount;
    }

    /**
     * Int product number, distinct from the string returned by getProduct_SysNo.
     */
    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    /**
     * Quantity as an int; unlike AvailableQty it is not a string.
     */
    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
