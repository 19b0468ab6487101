/*
 * Holds one managed product and implements Android's Parcelable so it can be passed between
 * components. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order. The
 * public no-arg constructor serves callers that fill the object through setters instead. Prices,
 * freight, inventory and status are ints; the rest are strings.
 */
package io.dcloud.H591BDE87.bean.dot;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsManagerBean implements Parcelable {
    public GoodsManagerBean() {
    }

    private int SysNo;
    private String ProductName;
    private String ProductSpecs;
    private String ProductDate;
    private int Inventory;
    private String ProductImage;
    private int Status;
    private String Note;
    /**
     * SupplyPrice, MarketPrice and Freight are ints here, whereas OrderManagerBeanList keeps the
     * same-named fields as doubles, so moving a value from there to here drops its fraction, e.g.
     * 12.5 cast to int gives 12.
     */
    private int SupplyPrice;
    private int MarketPrice;
    private String Discount;
    private int Freight;
    /**
     * ShelfLife is text, so a count of days such as "30" must be parsed before it is used in any
     * date arithmetic.
     */
    private String ShelfLife;//保质期 -》天

    /**
     * Reads must mirror writeToParcel exactly, ints via readInt and strings via readString in the
     * same sequence, which differs from the declaration order (ShelfLife comes fifth here).
     * Swapping two int reads, say MarketPrice and SupplyPrice, would silently exchange their
     * values; swapping an int with a string would misread every later field.
     */
    protected GoodsManagerBean(Parcel in) {
        SysNo = in.readInt();
        ProductName = in.readString();
        ProductSpecs = in.readString();
        ProductDate = in.readString();
        ShelfLife = in.readString();
        MarketPrice = in.readInt();
        SupplyPrice = in.readInt();
        Discount = in.readString();
        Freight = in.readInt();
        Inventory = in.readInt();
        ProductImage = in.readString();
        Status = in.readInt();
        Note = in.readString();
    }

    /**
     * Any field added to the class must be written here and read at the matching position in the
     * Parcel constructor, or it is lost or shifts every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SysNo);
        dest.writeString(ProductName);
        dest.writeString(ProductSpecs);
        dest.writeString(ProductDate);
        dest.writeString(ShelfLife);
        dest.writeInt(MarketPrice);
        dest.writeInt(SupplyPrice);
        dest.writeString(Discount);
        dest.writeInt(Freight);
        dest.writeInt(Inventory);
        dest.writeString(ProductImage);
        dest.writeInt(Status);
        dest.writeString(Note);
    }

    /**
     * Returns 0 because no field holds a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the public static field Android looks up to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<GoodsManagerBean> CREATOR = new Creator<GoodsManagerBean>() {
        @Override
        public GoodsManagerBean createFromParcel(Parcel in) {
            return new GoodsManagerBean(in);
        }

        @Override
        public GoodsManagerBean[] newArray(int size) {
            return new GoodsManagerBean[size];
        }
    };

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductSpecs() {
        return ProductSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        ProductSpecs = productSpecs;
    }

    public String getProductDate() {
        return ProductDate;
    }

    public void setProductDate(String productDate) {
        ProductDate = productDate;
    }

    public String getShelfLife() {
        return ShelfLife;
    }

    public void setShelfLife(String shelfLife) {
        ShelfLife = shelfLife;
    }

    public int getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        MarketPrice = marketPrice;
    }

    public int getSupplyPrice() {
        return SupplyPrice;
    }

    public void setSupplyPrice(int supplyPrice) {
        SupplyPrice = supplyPrice;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public int getFreight() {
        return Freight;
    }

    public void setFreight(int freight) {
        Freight = freight;
    }

    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int inventory) {
        Inventory = inventory;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
