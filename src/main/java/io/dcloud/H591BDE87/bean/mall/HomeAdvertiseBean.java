/*
 * Holds one advertising entry, three ints and three strings, and lets Android pass it between
 * components inside a Parcel. writeToParcel writes the six fields in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. A parcel
 * stores values by position with no field names, so the two lists must change together.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeAdvertiseBean implements Parcelable {

    private int jumpType;
    private String name;
    private String directUrl;
    private int id;
    private int jumpId;
    private String imgUrl;

    public HomeAdvertiseBean() {
    }

    /**
     * Reads int, string, string, int, int, string, mirroring writeToParcel; a string written as
     * null comes back as null.
     */
    protected HomeAdvertiseBean(Parcel in) {
        jumpType = in.readInt();
        name = in.readString();
        directUrl = in.readString();
        id = in.readInt();
        jumpId = in.readInt();
        imgUrl = in.readString();
    }

    /**
     * The framework calls this to rebuild instances; newArray only allocates, so each slot starts
     * null.
     */
    public static final Creator<HomeAdvertiseBean> CREATOR = new Creator<HomeAdvertiseBean>() {
        @Override
        public HomeAdvertiseBean createFromParcel(Parcel in) {
            return new HomeAdvertiseBean(in);
        }

        @Override
        public HomeAdvertiseBean[] newArray(int size) {
            return new HomeAdvertiseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored because every field is a primitive or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jumpType);
        dest.writeString(name);
        dest.writeString(directUrl);
        dest.writeInt(id);
        dest.writeInt(jumpId);
        dest.writeString(imgUrl);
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
}
