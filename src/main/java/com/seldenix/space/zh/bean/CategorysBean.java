/*
 * Holds five category strings and implements Android's Parcelable so instances can be passed in a
 * Parcel, for example between components in an Intent. The protected Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR calls that constructor when a
 * Parcel is unpacked.
 */
package com.seldenix.space.zh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CategorysBean implements Parcelable {

    private String ShowCategory_Name;
    private String ShowCategory_Class;
    private String ShowCategory_Link;
    private String ShowCategory_SysNo;
    private String ShowCategory_Path;

    public String getShowCategory_Name() {
        return ShowCategory_Name;
    }

    public void setShowCategory_Name(String showCategory_Name) {
        ShowCategory_Name = showCategory_Name;
    }

    public String getShowCategory_Class() {
        return ShowCategory_Class;
    }

    public void setShowCategory_Class(String showCategory_Class) {
        ShowCategory_Class = showCategory_Class;
    }

    public String getShowCategory_Link() {
        return ShowCategory_Link;
    }

    public void setShowCategory_Link(String showCategory_Link) {
        ShowCategory_Link = showCategory_Link;
    }

    public String getShowCategory_SysNo() {
        return ShowCategory_SysNo;
    }

    public void setShowCategory_SysNo(String showCategory_SysNo) {
        ShowCategory_SysNo = showCategory_SysNo;
    }

    public String getShowCategory_Path() {
        return ShowCategory_Path;
    }

    public void setShowCategory_Path(String showCategory_Path) {
        ShowCategory_Path = showCategory_Path;
    }

    public CategorysBean() {
    }

    /**
     * Reads must follow the write order below; swapping two lines would put each value into the
     * wrong field without any error, since all five are Strings.
     */
    protected CategorysBean(Parcel in) {
        ShowCategory_Name = in.readString();
        ShowCategory_Class = in.readString();
        ShowCategory_Link = in.readString();
        ShowCategory_SysNo = in.readString();
        ShowCategory_Path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShowCategory_Name);
        dest.writeString(ShowCategory_Class);
        dest.writeString(ShowCategory_Link);
        dest.writeString(ShowCategory_SysNo);
        dest.writeString(ShowCategory_Path);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors, which holds because only Strings
        // are written.
        return 0;
    }

    /**
     * Android requires a public static field named exactly CREATOR to rebuild a Parcelable;
     * newArray gives a typed array of the requested size with every slot null.
     */
    public static final Creator<CategorysBean> CREATOR = new Creator<CategorysBean>() {
        @Override
        public CategorysBean createFromParcel(Parcel in) {
            return new CategorysBean(in);
        }

        @Override
        public CategorysBean[] newArray(int size) {
            return new CategorysBean[size];
        }
    };
}
