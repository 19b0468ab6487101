/*
 * Carries one goods record between Android components as a Parcelable. writeToParcel flattens all
 * twenty-two fields into a Parcel, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same sequence. Strings go through writeString and readString, and the four int
 * fields through writeInt and readInt. The two lists must therefore stay aligned position by
 * position. The remaining getters and setters only read and write fields.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsBean implements Parcelable {

	private String goodsTitle;
	private String categoryId;
	private String brandNo;
	/**
	 * Prices are stored as int and carried with writeInt, so values here have no fractional part.
	 */
	private int recentPrice;
	private String goodsId;
	private String state;
	private String goodsDetail;
	private String goodsParam;
	private String produceDate;
	private int goodsCount;
	private String flag;
	private String goodsNote;
	private String thumb;
	private String updateTime;
	private int validity;
	private String createTime;
	private String goodsModel;
	private int regionalPrice;
	private String factoryName;
	private String brandName;
	private String goodsName;
	private String categoryName;
	
	/**
	 * This is the only declared constructor, so the class has no no-arg constructor. Instances
	 * come from a Parcel through CREATOR, from a subclass, or from same-package code. Reads must
	 * follow writeToParcel's order exactly, because reading one value out of place shifts every
	 * later read. For example, swapping the first two reads would put the category id into
	 * goodsTitle.
	 */
	protected GoodsBean(Parcel in) {
		goodsTitle = in.readString();
		categoryId = in.readString();
		brandNo = in.readString();
		// readInt here pairs with writeInt for recentPrice. Reading a string at an int position,
		// or the reverse, would misread the rest of the Parcel.
		recentPrice = in.readInt();
		goodsId = in.readString();
		state = in.readString();
		goodsDetail = in.readString();
		goodsParam = in.readString();
		produceDate = in.readString();
		goodsCount = in.readInt();
		flag = in.readString();
		goodsNote = in.readString();
		thumb = in.readString();
		updateTime = in.readString();
		validity = in.readInt();
		createTime = in.readString();
		goodsModel = in.readString();
		regionalPrice = in.readInt();
		factoryName = in.readString();
		brandName = in.readString();
		goodsName = in.readString();
		categoryName = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order defines the layout the constructor reads, so a new field must be added
		// here and in the constructor at the same position.
		dest.writeString(goodsTitle);
		dest.writeString(categoryId);
		dest.writeString(brandNo);
		dest.writeInt(recentPrice);
		dest.writeString(goodsId);
		dest.writeString(state);
		dest.writeString(goodsDetail);
		dest.writeString(goodsParam);
		dest.writeString(produceDate);
		dest.writeInt(goodsCount);
		dest.writeString(flag);
		dest.writeString(goodsNote);
		dest.writeString(thumb);
		dest.writeString(updateTime);
		dest.writeInt(validity);
		dest.writeString(createTime);
		dest.writeString(goodsModel);
		dest.writeInt(regionalPrice);
		dest.writeString(factoryName);
		dest.writeString(brandName);
		dest.writeString(goodsName);
		dest.writeString(categoryName);
	}

	/**
	 * Returns 0 because no field is a file descriptor, so the contents need no
	 * CONTENTS_FILE_DESCRIPTOR flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static final field by the exact name CREATOR when
	 * unmarshalling. Renaming it or making it non-static makes reading a GoodsBean from a Parcel
	 * fail.
	 */
	public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
		@Override
		public GoodsBean createFromParcel(Parcel in) {
			return new GoodsBean(in);
		}

		@Override
		public GoodsBean[] newArray(int size) {
			return new GoodsBean[size];
		}
	};

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getBrandNo() {
		return brandNo;
	}

	public void setBrandNo(String brandNo) {
		this.brandNo = brandNo;
	}

	public int getRecentPrice() {
		return recentPrice;
	}

	public void setRecentPrice(int recentPrice) {
		this.recentPrice = recentPrice;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getGoodsDetail() {
		return goodsDetail;
	}

	public void setGoodsDetail(String goodsDetail) {
		this.goodsDetail = goodsDetail;
	}

	public String getGoodsParam() {
		return goodsParam;
	}

	public void setGoodsParam(String goodsParam) {
		this.goodsParam = goodsParam;
	}

	public String getProduceDate() {
		return produceDate;
	}

	public void setProduceDate(String produceDate) {
		this.produceDate = produceDate;
	}

	public int getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getGoodsNote() {
		return goodsNote;
	}

	public void setGoodsNote(String goodsNote) {
		this.goodsNote = goodsNote;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getValidity() {
		return validity;
	}

	public void setValidity(int validity) {
		this.validity = validity;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getGoodsModel() {
		return goodsModel;
	}

	public void setGoodsModel(String goodsModel) {
		this.goodsModel = goodsModel;
	}

	public int getRegionalPrice() {
		return regionalPrice;
	}

	public void setRegionalPrice(int regionalPrice) {
		this.regionalPrice = regionalPrice;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
}
