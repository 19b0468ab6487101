/*
 * Carries one shop product's number, image path, name, three point prices, payment-type flag,
 * stock flag, quantity, unit and unit description between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same sequence. The three point prices are
 * doubles, so a fractional value such as 12.5 survives a round trip unchanged.
 */
package io.dcloud.H591BDE87.bean.mechanism;

import android.os.Parcel;
import android.os.Parcelable;

public class MechanismShopDataBean implements Parcelable {
    private int SysNo;//产品编号
    private String ImgPath;//图片路径
    private String ProductName;//产品名称
    /**
     * Held as a double; changing its type means switching both writeDouble and readDouble, since
     * reading four bytes where eight were written would misalign every later field.
     */
    private double CurrencyPoint;//货币积分
    private double GoldenPoint;//金印
    private double GoldenSpecialPoint;//金印特权
    private int Price_PayType;//是否只能货币或金印支付
    private int IsStockProduct;//是否已下架
    private int ProductNum;//商品数量
    /**
     * Serialized before Product_Unit, the reverse of the order MechanismBMProductBean uses, and
     * with doubles where that class has ints, so the two classes' parcels are not interchangeable.
     */
    private String Product_UnitDescription;//商品单位描述
    private String Product_Unit;//商品单位

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public double getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(double currencyPoint) {
        CurrencyPoint = currencyPoint;
    }

    public double getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(double goldenPoint) {
        GoldenPoint = goldenPoint;
    }

    public double getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(double goldenSpecialPoint) {
        GoldenSpecialPoint = goldenSpecialPoint;
    }

    public int getPrice_PayType() {
        return Price_PayType;
    }

    public void setPrice_PayType(int price_PayType) {
        Price_PayType = price_PayType;
    }

    public int getIsStockProduct() {
        return IsStockProduct;
    }

    public void setIsStockProduct(int isStockProduct) {
        IsStockProduct = isStockProduct;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int productNum) {
        ProductNum = productNum;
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

    /**
     * Leaves ints at 0, doubles at 0.0 and Strings at null until setters run.
     */
    public MechanismShopDataBean() {
    }

    @Override
    public int describeContents() {
        // Zero: the content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Positional format with no field tags: the read at the same position in the Parcel
        // constructor must use the same type and order, so any added field is appended in both
        // places.
        dest.writeInt(this.SysNo);
        dest.writeString(this.ImgPath);
        dest.writeString(this.ProductName);
        dest.writeDouble(this.CurrencyPoint);
        dest.writeDouble(this.GoldenPoint);
        dest.writeDouble(this.GoldenSpecialPoint);
        dest.writeInt(this.Price_PayType);
        dest.writeInt(this.IsStockProduct);
        dest.writeInt(this.ProductNum);
        dest.writeString(this.Product_UnitDescription);
        dest.writeString(this.Product_Unit);
    }

    protected MechanismShopDataBean(Parcel in) {
        this.SysNo = in.readInt();
        this.ImgPath = in.readString();
        this.ProductName = in.readString();
        this.CurrencyPoint = in.readDouble();
        this.GoldenPoint = in.readDouble();
        this.GoldenSpecialPoint = in.readDouble();
        this.Price_PayType = in.readInt();
        this.IsStockProduct = in.readInt();
        this.ProductNum = in.readInt();
        this.Product_UnitDescription = in.readString();
        this.Product_Unit = in.readString();
    }

    /**
     * Must stay a public static field named CREATOR, which Android locates when rebuilding a bean
     * from a Parcel.
     */
    public static final Parcelable.Creator<MechanismShopDataBean> CREATOR = new Parcelable.Creator<MechanismShopDataBean>() {
        @Override
        public MechanismShopDataBean createFromParcel(Parcel source) {
            return new MechanismShopDataBean(source);
        }

        @Override
        public MechanismShopDataBean[] newArray(int size) {
            return new MechanismShopDataBean[size];
        }
    };
}
