/*
 * Holds one product entry and makes it Parcelable so it can travel between Android components
 * inside a Parcel. writeToParcel writes the twelve fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sequences must
 * stay aligned, since a Parcel stores no field names and one mismatch shifts every later value.
 * The remaining methods are plain getters and setters.
 */
package com.seldenix.space.zh.bean.mechanism;

import android.os.Parcel;
import android.os.Parcelable;

public class MechanismBMProductBean implements Parcelable {
	private int SysNo;
	private String ImgPath;
	private String ProductName;
	private int CurrencyPoint;
	private int showNumber;// 展示编号
	private int GoldenPoint;
	private int GoldenSpecialPoint;
	private int Price_PayType;
	
	
	/**
	 * IsStockProduct is an int, not a boolean, and is written and read as one, so any value, not
	 * just 0 or 1, survives a round trip.
	 */
	private int IsStockProduct;
	private int ProductNum;
	private String Product_Unit;
	private String Product_UnitDescription;
	
	/**
	 * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
	 * only allocates an array of the given size, filled with nulls.
	 */
	public static final Creator<MechanismBMProductBean> CREATOR = new Creator<MechanismBMProductBean>() {
		@Override
		public MechanismBMProductBean createFromParcel(Parcel source) {
			return new MechanismBMProductBean(source);
		}

		@Override
		public MechanismBMProductBean[] newArray(int size) {
			return new MechanismBMProductBean[size];
		}
	};

	/**
	 * Leaves every int field at 0 and every String field null, for filling through the setters.
	 */
	public MechanismBMProductBean() {

	}

	/**
	 * Reads must match writeToParcel position by position, ints through readInt and Strings
	 * through readString; swapping the ImgPath and ProductName reads, for example, would put the
	 * product name into the image path.
	 */
	protected MechanismBMProductBean(Parcel in) {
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adding a field means adding a write here and a read at the same position in the Parcel
		// constructor.
		dest.writeInt(this.SysNo);
		// writeString accepts null and readString returns it as null, so unset String fields
		// round-trip unchanged.
		dest.writeString(this.ImgPath);
		dest.writeString(this.ProductName);
		dest.writeInt(this.CurrencyPoint);
		dest.writeInt(this.showNumber);
		dest.writeInt(this.GoldenPoint);
		dest.writeInt(this.GoldenSpecialPoint);
		dest.writeInt(this.Price_PayType);
		dest.writeInt(IsStockProduct);
		dest.writeInt(ProductNum);
		dest.writeString(Product_Unit);
		dest.writeString(Product_UnitDescription);
	}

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
}
