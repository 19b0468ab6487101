/*
 * Parcelable holder for one product line, so it can be passed between Android components as a
 * Parcel. writeToParcel writes the eleven fields as eight ints and three Strings in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The two lists must stay in step because a Parcel carries no field names, and a shifted
 * read puts values in the wrong fields or misreads the Strings.
 */
package com.seldenix.space.zh.bean.mini;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniShopDataBean implements Parcelable {
    private int SysNo;

    private int  Count;
    private String Title;
    private int  cb;
    private int  gb;
    private int  gpb;
    /**
     * Declared before pType, but both parcel methods handle pType first and allNumber second.
     * Declaration order does not matter, only that the two methods agree.
     */
    private int allNumber;
    private int pType;
    private int IsR;
    private String Product_UnitDescription;
    private String Product_Unit;
    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getCb() {
        return cb;
    }

    public void setCb(int cb) {
        this.cb = cb;
    }

    public int getGb() {
        return gb;
    }

    public void setGb(int gb) {
        this.gb = gb;
    }

    public int getGpb() {
        return gpb;
    }

    public void setGpb(int gpb) {
        this.gpb = gpb;
    }

    public int getpType() {
        return pType;
    }

    public void setpType(int pType) {
        this.pType = pType;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getIsR() {
        return IsR;
    }

    public void setIsR(int IsR) {
        this.IsR = IsR;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String Product_UnitDescription) {
        this.Product_UnitDescription = Product_UnitDescription;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String Product_Unit) {
        this.Product_Unit = Product_Unit;
    }

    /**
     * Leaves every int at 0 and every String null, for code that fills the bean through its
     * setters.
     */
    public MiniShopDataBean() {
    }

    protected MiniShopDataBean(Parcel in) {
        this.SysNo=in.readInt();
        this.Count=in.readInt();
        // readString returns null where a null was written, so a Title that was null before
        // parceling stays null afterwards.
        this.Title=in.readString();
        this.cb=in.readInt();
        this.gb=in.readInt();
        this.gpb=in.readInt();
        this.pType=in.readInt();
        this.allNumber=in.readInt();
        this.IsR=in.readInt();
        this.Product_UnitDescription=in.readString();
        this.Product_Unit=in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.SysNo);
        parcel.writeInt(this.Count);
        parcel.writeString(this.Title);
        parcel.writeInt(this.cb);
        parcel.writeInt(this.gb);
        parcel.writeInt(this.gpb);
        parcel.writeInt(this.pType);
        parcel.writeInt(this.allNumber);
        parcel.writeInt(this.IsR);
        parcel.writeString(this.Product_UnitDescription);
        parcel.writeString(this.Product_Unit);

    }

    /**
     * Returns 0 because the bean writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MiniShopDataBean> CREATOR = new Creator<MiniShopDataBean>() {
        @Override
        public MiniShopDataBean createFromParcel(Parcel in) {
            return new MiniShopDataBean(in);
        }

        @Override
        public MiniShopDataBean[] newArray(int size) {
            return new MiniShopDataBean[size];
        }
    };






}
