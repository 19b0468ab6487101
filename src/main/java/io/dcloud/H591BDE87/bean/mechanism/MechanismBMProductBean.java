/*
 * Carries one product's number, image path, name, point prices, payment-type flag, stock flag,
 * quantity, unit and unit note, plus a display count, and moves them between Android components as
 * a Parcelable. writeToParcel flattens the fields into a Parcel in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that sequence.
 * All numeric fields are ints, so the point prices here hold whole numbers only.
 */
package io.dcloud.H591BDE87.bean.mechanism;

import android.os.Parcel;
import android.os.Parcelable;

public class MechanismBMProductBean implements Parcelable {
    private int SysNo;//产品编号
    private String ImgPath;//图片路径
    /**
     * Carried through the parcel like the other fields, but written fifth, after CurrencyPoint,
     * rather than in its declaration position.
     */
    private int showNumber;
    private String ProductName;//产品名称
    private int CurrencyPoint;//货币积分
    private int GoldenPoint;//金印
    private int GoldenSpecialPoint;//金印特权
    private int Price_PayType;//是否只能货币或金印支付
    private int IsStockProduct;//是否已下架
    private int ProductNum;//商品数量
    private String Product_Unit;//商品单位
    private String Product_UnitDescription;//商品单位补充

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public int getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(int goldenPoint) {
        GoldenPoint = goldenPoint;
    }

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

    public int getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(int currencyPoint) {
        CurrencyPoint = currencyPoint;
    }

    public int getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(int goldenSpecialPoint) {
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

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        Product_Unit = product_Unit;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String product_UnitDescription) {
        Product_UnitDescription = product_UnitDescription;
    }

    /**
     * Leaves every int at 0 and every String at null until setters run; a bean parcelled in that
     * state reads back the same zeros and nulls, since writeString and readString carry null
     * through.
     */
    public MechanismBMProductBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are positional with no keys, so each write must match the read at the same
        // position in the Parcel constructor. Swapping showNumber and GoldenPoint in only one
        // method would silently exchange their values, and misaligning an int with a String would
        // shift every later field.
        dest.writeInt(this.SysNo);
        dest.writeString(this.ImgPath);
        dest.writeString(this.ProductName);
        dest.writeInt(this.CurrencyPoint);
        dest.writeInt(this.showNumber);
        dest.writeInt(this.GoldenPoint);
        dest.writeInt(this.GoldenSpecialPoint);
        dest.writeInt(this.Price_PayType);
        dest.writeInt(this.IsStockProduct);
        dest.writeInt(this.ProductNum);
        dest.writeString(this.Product_Unit);
        dest.writeString(this.Product_UnitDescription);
    }

    protected MechanismBMProductBean(Parcel in) {
        // Reads in the order writeToParcel wrote; a new field must be appended at the same
        // position in both methods.
        this.SysNo = in.readInt();
        this.ImgPath = in.readString();
        this.ProductName = in.readString();
        this.CurrencyPoint = in.readInt();
        this.showNumber = in.readInt();
        this.GoldenPoint = in.readInt();
        this.GoldenSpecialPoint = in.readInt();
        this.Price_PayType = in.readInt();
        this.IsStockProduct = in.readInt();
        this.ProductNum = in.readInt();
        this.Product_Unit = in.readString();
        this.Product_UnitDescription = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling; newArray
     * lets the framework build typed arrays of beans.
     */
    public static final Parcelable.Creator<MechanismBMProductBean> CREATOR = new Parcelable.Creator<MechanismBMProductBean>() {
        @Override
        public MechanismBMProductBean createFromParcel(Parcel source) {
            return new MechanismBMProductBean(source);
        }

        @Override
        public MechanismBMProductBean[] newArray(int size) {
            return new MechanismBMProductBean[size];
        }
    };
}
