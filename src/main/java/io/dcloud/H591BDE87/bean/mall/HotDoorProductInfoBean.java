/*
 * Holds one product's prices, titles, image address, stock and shipping values, and passes them
 * between Android components as a Parcelable. The Parcel constructor, used by CREATOR, reads
 * nineteen values in exactly the order writeToParcel writes them, and that order matches the field
 * declarations. Adding or moving a field means changing both methods in the same way. The
 * no-argument constructor and the setters build an instance by hand, and no method derives one
 * price from another.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：热家集锦商品信息
 **/

public class HotDoorProductInfoBean implements Parcelable {

	/**
	 * Money values are doubles, so a sample such as 263.00 is held as a binary approximation. This
	 * class does no rounding, and priceCurrentPrice is never checked against priceBasicPrice.
	 */
	private double envPrice;// 	0.8,
	private int productId;// 	49,
	private double priceCurrentPrice;// 	263.00,
	private double priceBasicPrice;// 	269.00,
	private String productPromotionTitle;// 	美国家家庭米其林西餐刀叉套装(6把叉、6把刀、6把勺),
	private String productName;// 	美国家家庭米其林西餐刀叉套装(6把叉、6把刀、6把勺),
	private String productTitle;// 	简单的课堂风、培养优雅的品质、精工打造刀柄、古朴华丽线迹，令人流连忘返，打造完美的西餐体验,
	private String imgUrl;// 	图片地址
	private int activityId;// 	0,
	private double converBeanPrice;// 	1000.00,
	private int stockNum;// 	200,
	private int id;// 	665,
	private double cashPrice;// 	654.00,
	private int requestBuyLimit;//0
	private int number;
	private double expressEash;
	private int expressState;

	private int sourceType;// 来源类型 2 是活动 ,3 是平台轮播,4 是平台推荐
	/**
	 * envPrice1 comes last in both the read and the write sequence, so it sits after every other
	 * value in the parcel.
	 */
	private double envPrice1;

	/**
	 * Field types must match the write side one for one. If writeToParcel wrote an extra int
	 * before envPrice, readDouble here would read the wrong bytes, and every later field would be
	 * garbled without any exception.
	 */
	protected HotDoorProductInfoBean(Parcel in) {
		envPrice = in.readDouble();
		productId = in.readInt();
		priceCurrentPrice = in.readDouble();
		priceBasicPrice = in.readDouble();
		productPromotionTitle = in.readString();
		productName = in.readString();
		productTitle = in.readString();
		imgUrl = in.readString();
		activityId = in.readInt();
		converBeanPrice = in.readDouble();
		stockNum = in.readInt();
		id = in.readInt();
		cashPrice = in.readDouble();
		requestBuyLimit = in.readInt();
		number = in.readInt();
		expressEash = in.readDouble();
		expressState = in.readInt();
		sourceType = in.readInt();
		envPrice1 = in.readDouble();
	}

	/**
	 * Android finds this static field by name to rebuild HotDoorProductInfoBean objects and arrays
	 * from a Parcel.
	 */
	public static final Creator<HotDoorProductInfoBean> CREATOR = new Creator<HotDoorProductInfoBean>() {
		@Override
		public HotDoorProductInfoBean createFromParcel(Parcel in) {
			return new HotDoorProductInfoBean(in);
		}

		@Override
		public HotDoorProductInfoBean[] newArray(int size) {
			return new HotDoorProductInfoBean[size];
		}
	};

	/**
	 * Starts with every number at 0 and every string null, so a stockNum or requestBuyLimit of 0
	 * here looks the same as a real zero from data.
	 */
	public HotDoorProductInfoBean() {
	}

	public double getEnvPrice() {
		return envPrice;
	}

	public void setEnvPrice(double envPrice) {
		this.envPrice = envPrice;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public double getPriceCurrentPrice() {
		return priceCurrentPrice;
	}

	public void setPriceCurrentPrice(double priceCurrentPrice) {
		this.priceCurrentPrice = priceCurrentPrice;
	}

	public double getPriceBasicPrice() {
		return priceBasicPrice;
	}

	public void setPriceBasicPrice(double priceBasicPrice) {
		this.priceBasicPrice = priceBasicPrice;
	}

	public String getProductPromotionTitle() {
		return productPromotionTitle;
	}

	public void setProductPromotionTitle(String productPromotionTitle) {
		this.productPromotionTitle = productPromotionTitle;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public double getConverBeanPrice() {
		return converBeanPrice;
	}

	public void setConverBeanPrice(double converBeanPrice) {
		this.converBeanPrice = converBeanPrice;
	}

	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getCashPrice() {
		return cashPrice;
	}

	public void setCashPrice(double cashPrice) {
		this.cashPrice = cashPrice;
	}

	public int getRequestBuyLimit() {
		return requestBuyLimit;
	}

	public void setRequestBuyLimit(int requestBuyLimit) {
		this.requestBuyLimit = requestBuyLimit;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public double getExpressEash() {
		return expressEash;
	}

	public void setExpressEash(double expressEash) {
		this.expressEash = expressEash;
	}

	public int getExpressState() {
		return expressState;
	}

	public void setExpressState(int expressState) {
		this.expressState = expressState;
	}

	public double getEnvPrice1() {
		return envPrice1;
	}

	public void setEnvPrice1(double envPrice1) {
		this.envPrice1 = envPrice1;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	@Override
	public int describeContents() {
		// Zero signals that the parcel contains no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write sequence is double, int, two doubles, four strings, int, double, two ints,
		// double, two ints, double, two ints, double, and the constructor must follow it exactly.
		// Null strings are written as a null marker and read back as null.
		dest.writeDouble(envPrice);
		dest.writeInt(productId);
		dest.writeDouble(priceCurrentPrice);
		dest.writeDouble(priceBasicPrice);
		dest.writeString(productPromotionTitle);
		dest.writeString(productName);
		dest.writeString(productTitle);
		dest.writeString(imgUrl);
		dest.writeInt(activityId);
		dest.writeDouble(converBeanPrice);
		dest.writeInt(stockNum);
		dest.writeInt(id);
		dest.writeDouble(cashPrice);
		dest.writeInt(requestBuyLimit);
		dest.writeInt(number);
		dest.writeDouble(expressEash);
		dest.writeInt(expressState);
		dest.writeInt(sourceType);
		dest.writeDouble(envPrice1);
	}

}
