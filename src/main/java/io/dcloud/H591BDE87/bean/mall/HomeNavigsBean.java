/*
 * Holds one navigation entry, four ints and four strings, and parcels it for passing between
 * Android components. Here jumpId is a String rather than an int, and the parcel methods use
 * writeString and readString for it. The constructor reached through CREATOR reads in the same
 * positional order writeToParcel writes, and both must be edited together.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeNavigsBean implements Parcelable {

    private int jumpType;
    private String imgUrl;
    private String subTitle;
    private int id;
    private String title;
    private String jumpId;
    private int imgType;
    private String directUrl;

    public HomeNavigsBean() {
    }

    /**
     * Reads int, string, string, int, string, string, int, string; the sixth value is jumpId, read
     * as a string to match its write.
     */
    protected HomeNavigsBean(Parcel in) {
        jumpType = in.readInt();
        imgUrl = in.readString();
        subTitle = in.readString();
        id = in.readInt();
        title = in.readString();
        jumpId = in.readString();
        imgType = in.readInt();
        directUrl = in.readString();
    }

    /**
     * Framework hook for rebuilding instances; newArray returns null-filled arrays.
     */
    public static final Creator<HomeNavigsBean> CREATOR = new Creator<HomeNavigsBean>() {
        @Override
        public HomeNavigsBean createFromParcel(Parcel in) {
            return new HomeNavigsBean(in);
        }

        @Override
        public HomeNavigsBean[] newArray(int size) {
            return new HomeNavigsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the field order here defines the layout the constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jumpType);
        dest.writeString(imgUrl);
        dest.writeString(subTitle);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(jumpId);
        dest.writeInt(imgType);
        dest.writeString(directUrl);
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

    public String getJumpId() {
        return jumpId;
    }

    /**
     * Accepts any string, including null, with no format check.
     */
    public void setJumpId(String jumpId) {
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
}
