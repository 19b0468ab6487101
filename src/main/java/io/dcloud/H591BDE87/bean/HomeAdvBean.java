/*
 * Carries an advertisement entry of four fields: appParameter, imgUrl, jumpType and title. It
 * implements Android's Parcelable, so writeToParcel flattens those fields into a Parcel and
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeAdvBean implements Parcelable {

    private String appParameter;
    private String imgUrl;
    private int jumpType;
    private String title;

    /**
     * The no-argument constructor leaves every string null and jumpType at 0.
     */
    public HomeAdvBean() {
    }

    public String getAppParameter() {
        return appParameter;
    }

    public void setAppParameter(String appParameter) {
        this.appParameter = appParameter;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This reads the fields in exactly the order writeToParcel writes them: string, string, int,
     * string. If either side is reordered without the other, every later value lands in the wrong
     * field.
     */
    protected HomeAdvBean(Parcel in) {
        appParameter = in.readString();
        imgUrl = in.readString();
        jumpType = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appParameter);
        dest.writeString(imgUrl);
        dest.writeInt(jumpType);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field; it is what turns a Parcel back into
     * one instance or an array of them.
     */
    public static final Creator<HomeAdvBean> CREATOR = new Creator<HomeAdvBean>() {
        @Override
        public HomeAdvBean createFromParcel(Parcel in) {
            return new HomeAdvBean(in);
        }

        @Override
        public HomeAdvBean[] newArray(int size) {
            return new HomeAdvBean[size];
        }
    };
}
