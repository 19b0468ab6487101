/*
 * Carries one store account's system number, phone, user name, user ID and store ID between
 * Android components as a Parcelable. writeToParcel writes the fields as int, three strings, int,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.seldenix.space.zh.bean.merchant;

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
    /**
     * Reads must follow writeToParcel exactly. Moving, adding or dropping a field on only one side
     * shifts every later read, so each later field receives its neighbour's value.
     */
    protected ForgetPwStoreBean(Parcel in) {
        SysNo = in.readInt();
        Phone = in.readString();
        UserName = in.readString();
        UserID = in.readString();
        StoreID = in.readInt();
    }

    /**
     * Android looks up this public static field by name when unparceling. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<ForgetPwStoreBean> CREATOR = new Creator<ForgetPwStoreBean>() {
        @Override
        public ForgetPwStoreBean createFromParcel(Parcel in) {
            return new ForgetPwStoreBean(in);
        }

        @Override
        public ForgetPwStoreBean[] newArray(int size) {
            return new ForgetPwStoreBean[size];
        }
    };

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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(SysNo);
        parcel.writeString(Phone);
        parcel.writeString(UserName);
        parcel.writeString(UserID);
        parcel.writeInt(StoreID);

    }
}
