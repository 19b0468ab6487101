/*
 * Holds one shop item's values (identifiers, count, title, three double amounts, type, unit
 * strings) and lets Android pass it between components through a Parcel. The Parcel constructor
 * and writeToParcel must handle the eleven fields in exactly the same order and with the same
 * types, because a Parcel carries no field names. CREATOR is how the platform reaches that
 * constructor; otherwise the bean is filled through plain setters.
 */
package io.dcloud.H591BDE87.bean.mini;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniShopDataBean implements Parcelable {
    private int SysNo;
    private int Count;
    private String Title;
    private double cb;
    private double gb;
    private double gpb;
    private int pType;
    private int allNumber;
    private int IsR;
    private String Product_UnitDescription;
    private String Product_Unit;


    /**
     * Leaves every number at zero and every string null, for callers that fill the bean through
     * setters.
     */
    public MiniShopDataBean() {

    }

    /**
     * Reads back the sequence writeToParcel wrote: int, int, String, three doubles, three ints,
     * two Strings. A new field must go at the same position in both methods, or every later value
     * is read from the wrong offset.
     */
    protected MiniShopDataBean(Parcel in) {
        SysNo = in.readInt();
        Count = in.readInt();
        Title = in.readString();
        cb = in.readDouble();
        gb = in.readDouble();
        gpb = in.readDouble();
        pType = in.readInt();
        allNumber = in.readInt();
        IsR = in.readInt();
        Product_UnitDescription = in.readString();
        Product_Unit = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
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

    public double getCb() {
        return cb;
    }

    public void setCb(double cb) {
        this.cb = cb;
    }

    public double getGb() {
        return gb;
    }

    public void setGb(double gb) {
        this.gb = gb;
    }

    public double getGpb() {
        return gpb;
    }

    public void setGpb(double gpb) {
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

    public void setIsR(int isR) {
        IsR = isR;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String product_UnitDescription) {
        Product_UnitDescription = product_UnitDescription;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        Product_Unit = product_Unit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. A null Title or unit string survives the round trip, since Parcel
        // writes a null marker that readString turns back into null.
        dest.writeInt(SysNo);
        dest.writeInt(Count);
        dest.writeString(Title);
        dest.writeDouble(cb);
        dest.writeDouble(gb);
        dest.writeDouble(gpb);
        dest.writeInt(pType);
        dest.writeInt(allNumber);
        dest.writeInt(IsR);
        dest.writeString(Product_UnitDescription);
        dest.writeString(Product_Unit);
    }
}
