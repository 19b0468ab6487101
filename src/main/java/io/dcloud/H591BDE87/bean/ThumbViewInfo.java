/*
 * Holds an image url and its on-screen Rect to satisfy the preview library's IThumbViewInfo
 * contract, and can be passed through a Parcel. The Parcel constructor reads url, bounds, user and
 * videoUrl in the same order writeToParcel writes them, so changing one side without the other
 * shifts every later field.
 */
package io.dcloud.H591BDE87.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ThumbViewInfo implements IThumbViewInfo, Parcelable {
    private String url;
    private Rect mBounds;
    private String user;
    private String videoUrl;
    /**
     * Bounds stay null until setBounds is called, because neither constructor sets them. user and
     * videoUrl are filled only from a Parcel.
     */
    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public ThumbViewInfo() {

    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    protected ThumbViewInfo(Parcel in) {
        url = in.readString();
        // Rect is itself Parcelable, so bounds travel as a nested object, and a null bounds
        // round-trips as null.
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        user = in.readString();
        videoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
        dest.writeString(user);
        dest.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel in) {
            return new ThumbViewInfo(in);
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };

}
