/*
 * Category record with id, image, name and parent id that can travel through an Android Parcel.
 * The Parcel constructor and writeToParcel must handle the fields in the same order. CREATOR is
 * the hook Android uses to rebuild single instances and arrays.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class SecondTypeBean implements Parcelable {

    private String id;
    private String imgUrl;
    private String name;
    private int parentId;

    /**
     * Lets instances be built empty and then filled through the setters.
     */
    public SecondTypeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, imgUrl, name, parentId. Reordering
     * either side shifts every later field.
     */
    protected SecondTypeBean(Parcel in) {
        id = in.readString();
        imgUrl = in.readString();
        name = in.readString();
        parentId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imgUrl);
        dest.writeString(name);
        dest.writeInt(parentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SecondTypeBean> CREATOR = new Creator<SecondTypeBean>() {
        @Override
        public SecondTypeBean createFromParcel(Parcel in) {
            return new SecondTypeBean(in);
        }

        @Override
        public SecondTypeBean[] newArray(int size) {
            return new SecondTypeBean[size];
        }
    };
}
