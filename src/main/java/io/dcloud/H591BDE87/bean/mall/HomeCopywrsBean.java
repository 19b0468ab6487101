/*
 * Carries one copywriting entry, five ints and four strings, and parcels it for passing between
 * Android components. CREATOR hands the parcel to the protected constructor, which reads the
 * fields back in the same positional order writeToParcel uses. The parcel methods sit after the
 * accessors here and their field order differs from the similar banner class, so each class must
 * be checked against itself.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCopywrsBean implements Parcelable {

    private int jumpType;
    private String imgUrl;
    private String subTitle;
    private String directUrl;
    private int id;
    private String title;
    private int jumpId;
    private String jumpIds;
    private int imgType;

    public HomeCopywrsBean() {
    }

    /**
     * Reads int, string, string, string, int, string, int, string, int; this must match
     * writeToParcel exactly, or the values land in the wrong fields or the read runs past the
     * written data.
     */
    protected HomeCopywrsBean(Parcel in) {
        jumpType = in.readInt();
        imgUrl = in.readString();
        subTitle = in.readString();
        directUrl = in.readString();
        id = in.readInt();
        title = in.readString();
        jumpId = in.readInt();
        jumpIds = in.readString();
        imgType = in.readInt();
    }

    /**
     * The framework uses this to recreate instances; newArray leaves every element null.
     */
    public static final Creator<HomeCopywrsBean> CREATOR = new Creator<HomeCopywrsBean>() {
        @Override
        public HomeCopywrsBean createFromParcel(Parcel in) {
            return new HomeCopywrsBean(in);
        }

        @Override
        public HomeCopywrsBean[] newArray(int size) {
            return new HomeCopywrsBean[size];
        }
    };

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

    public String getJumpIds() {
        return jumpIds;
    }

    /**
     * Stores the value as given; nothing here checks it against jumpId.
     */
    public void setJumpIds(String jumpIds) {
        this.jumpIds = jumpIds;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    /**
     * The ordering puts directUrl third and imgType last, unlike the banner class, and the
     * constructor depends on exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jumpType);
        dest.writeString(imgUrl);
        dest.writeString(subTitle);
        dest.writeString(directUrl);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(jumpId);
        dest.writeString(jumpIds);
        dest.writeInt(imgType);
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
