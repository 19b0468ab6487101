/*
 * Describes one home-page floor: scalar fields plus a nested list of ProProductVosBean items, all
 * packed into a Parcel for passing between components. writeToParcel writes the seven scalars and
 * then the list, and the constructor reached through CREATOR reads them back in that order. The
 * list comes last in both methods, so it must stay last whenever a scalar field is added.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeFloorsBean implements Parcelable {

    private String imgUrl;
    private int jumpType;
    private String name;
    private int id;
    private int jumpId;
    private String jumpIds;
    private String title;
    private List<ProProductVosBean> proProductVos;

    public HomeFloorsBean() {
    }

    /**
     * Positional read matching writeToParcel: string, int, string, int, int, string, string, then
     * the list.
     */
    protected HomeFloorsBean(Parcel in) {
        imgUrl = in.readString();
        jumpType = in.readInt();
        name = in.readString();
        id = in.readInt();
        jumpId = in.readInt();
        jumpIds = in.readString();
        title = in.readString();
        // The ProProductVosBean class loader lets the parcel resolve the element class while
        // rebuilding the list; a list written as null comes back as null.
        proProductVos = in.readArrayList(ProProductVosBean.class.getClassLoader());
    }

    /**
     * Rebuilds floors from a parcel; newArray only allocates.
     */
    public static final Creator<HomeFloorsBean> CREATOR = new Creator<HomeFloorsBean>() {
        @Override
        public HomeFloorsBean createFromParcel(Parcel in) {
            return new HomeFloorsBean(in);
        }

        @Override
        public HomeFloorsBean[] newArray(int size) {
            return new HomeFloorsBean[size];
        }
    };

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

    public String getJumpIds() {
        return jumpIds;
    }

    public void setJumpIds(String jumpIds) {
        this.jumpIds = jumpIds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProProductVosBean> getProProductVos() {
        return proProductVos;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean.
     */
    public void setProProductVos(List<ProProductVosBean> proProductVos) {
        this.proProductVos = proProductVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeInt(this.jumpType);
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeInt(this.jumpId);
        dest.writeString(this.jumpIds);
        dest.writeString(this.title);
        // writeList writes each element through Parcel.writeValue, so every element must be a type
        // a Parcel can write.
        dest.writeList(this.proProductVos);
    }
}
