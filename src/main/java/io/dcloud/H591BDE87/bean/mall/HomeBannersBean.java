/*
 * Carries one banner entry, four ints and five strings including both an int jumpId and a String
 * jumpIds, and parcels it for passing between Android components. The Parcel constructor, called
 * through CREATOR, must read the fields in the exact order writeToParcel writes them, since a
 * Parcel is read by position. A new field has to be added at the same spot in both methods, or
 * every later field shifts.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBannersBean implements Parcelable {

    private int jumpType;
    private String imgUrl;
    private String subTitle;
    private int id;
    private String title;
    private int jumpId;
    private int imgType;
    private String directUrl;
    private String jumpIds;

    public HomeBannersBean() {
    }

    /**
     * The sequence here is int, string, string, int, string, int, int, string, string; swapping
     * two entries would make a readInt consume bytes that were written as a string.
     */
    protected HomeBannersBean(Parcel in) {
        jumpType = in.readInt();
        imgUrl = in.readString();
        subTitle = in.readString();
        id = in.readInt();
        title = in.readString();
        jumpId = in.readInt();
        imgType = in.readInt();
        directUrl = in.readString();
        jumpIds = in.readString();
    }

    /**
     * Rebuilds banners from a parcel; newArray returns an array whose slots are all null.
     */
    public static final Creator<HomeBannersBean> CREATOR = new Creator<HomeBannersBean>() {
        @Override
        public HomeBannersBean createFromParcel(Parcel in) {
            return new HomeBannersBean(in);
        }

        @Override
        public HomeBannersBean[] newArray(int size) {
            return new HomeBannersBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are stored.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay line for line with the Parcel constructor above; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jumpType);
        dest.writeString(imgUrl);
        dest.writeString(subTitle);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(jumpId);
        dest.writeInt(imgType);
        dest.writeString(directUrl);
        dest.writeString(jumpIds);
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJumpId() {
        return jumpId;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    /**
     * jumpIds is a plain String kept apart from the int jumpId; this class never parses or splits
     * it.
     */
    public String getJumpIds() {
        return jumpIds;
    }

    public void setJumpIds(String jumpIds) {
        this.jumpIds = jumpIds;
    }
}
