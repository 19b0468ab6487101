/*
 * Carries a name, image address, link and jump target for one entry, and lets it travel between
 * Android components as a Parcelable. writeToParcel flattens the seven fields in a fixed order.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always be edited together. The no-argument constructor and the setters build an instance
 * field by field, and nothing here checks that jumpId or directUrl fit the chosen jumpType.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：商城首页数据中 四边标题详细对象
 */
public class HomeTypesBean implements Parcelable {
	private int jumpType;//  跳转类型:1:h5,2:商品;3:活动页面;4:专区
    private String name;// 	名称
    private String directUrl;// 	外链地址
    private int id;// 	ID
    private int jumpId;// 	跳转ID跳转类型是商品对应的是商品的id;跳转类型是活动对应的是活动的id;跳转类型是专区对应的是专区的id
    private int jumpIds;// 	活动通用代号
    private String imgUrl;// 	图片地址

    public HomeTypesBean() {
    }

    /**
     * Reads int, string, string, int, int, int, string, which is the exact sequence writeToParcel
     * writes. A Parcel carries no field tags, so reading out of step shifts every later value
     * instead of failing.
     */
    protected HomeTypesBean(Parcel in) {
        jumpType = in.readInt();
        name = in.readString();
        directUrl = in.readString();
        id = in.readInt();
        jumpId = in.readInt();
        jumpIds = in.readInt();
        imgUrl = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds instances or arrays of them from a
     * Parcel.
     */
    public static final Creator<HomeTypesBean> CREATOR = new Creator<HomeTypesBean>() {
        @Override
        public HomeTypesBean createFromParcel(Parcel in) {
            return new HomeTypesBean(in);
        }

        @Override
        public HomeTypesBean[] newArray(int size) {
            return new HomeTypesBean[size];
        }
    };

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJumpId() {
        return jumpId;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public int getJumpIds() {
        return jumpIds;
    }

    public void setJumpIds(int jumpIds) {
        this.jumpIds = jumpIds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name, directUrl or imgUrl is written with a null marker and comes back as null.
        dest.writeInt(jumpType);
        dest.writeString(name);
        dest.writeString(directUrl);
        dest.writeInt(id);
        dest.writeInt(jumpId);
        dest.writeInt(jumpIds);
        dest.writeString(imgUrl);
    }

}
