/*
 * Holds a store account's number, phone, user name, user id and store id, and passes them between
 * Android components as a Parcelable whose write and read methods share one fixed field order.
 */
package io.dcloud.H591BDE87.bean.merchant;

import android.os.Parcel;
import android.os.Parcelable;

public class ForgetPwStoreBean implements Parcelable {
    private int SysNo;
    private String Phone;
    private String UserName;
    private String UserID;
    private int StoreID;

    public ForgetPwStoreBean() {
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getStoreID() {
        return StoreID;
    }

    public void setStoreID(int storeID) {
        StoreID = storeID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these five values in this exact order and type: an int,
        // then three Strings, any of which may be null, then a final int.
        dest.writeInt(this.SysNo);
        dest.writeString(this.Phone);
        dest.writeString(this.UserName);
        dest.writeString(this.UserID);
        dest.writeInt(this.StoreID);
    }

    protected ForgetPwStoreBean(Parcel in) {
        this.SysNo = in.readInt();
        this.Phone = in.readString();
        this.UserName = in.readString();
        this.UserID = in.readString();
        this.StoreID = in.readInt();
    }

    /**
     * Creator resolves without the Parcelable prefix because the class inherits that nested
     * interface type by implementing Parcelable; the field must still be public, static and named
     * CREATOR.
     */
    public static final Creator<ForgetPwStoreBean> CREATOR = new Creator<ForgetPwStoreBean>() {
        @Override
        public ForgetPwStoreBean createFromParcel(Parcel source) {
            return new ForgetPwStoreBean(source);
        }

        @Override
        public ForgetPwStoreBean[] newArray(int size) {
            return new ForgetPwStoreBean[size];
        }
    };
}
