/*
 * Parcelable record of four values for one entry: a waiter number, a creation time as text, a day
 * bean count and a day ranking. writeToParcel and the Parcel constructor, reached through CREATOR,
 * both handle them in the order int, String, int, int, and any added field must go into both
 * methods at the same position.
 */
package com.seldenix.space.zh.bean.proxy;

import android.os.Parcel;
import android.os.Parcelable;

public class HeroItemBean implements Parcelable {

    private int WaiterSysNo;
    /**
     * Kept as a raw String that nothing here parses, so sorting by it only follows time order if
     * every value shares one fixed format.
     */
    private String CreateTime;
    private int DayBean;
    private int DayRanking;

    public HeroItemBean() {
    }

    protected HeroItemBean(Parcel in) {
        WaiterSysNo = in.readInt();
        CreateTime = in.readString();
        DayBean = in.readInt();
        DayRanking = in.readInt();
    }

    public static final Creator<HeroItemBean> CREATOR = new Creator<HeroItemBean>() {
        @Override
        public HeroItemBean createFromParcel(Parcel in) {
            return new HeroItemBean(in);
        }

        @Override
        public HeroItemBean[] newArray(int size) {
            return new HeroItemBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(WaiterSysNo);
        dest.writeString(CreateTime);
        dest.writeInt(DayBean);
        dest.writeInt(DayRanking);
    }

    public int getWaiterSysNo() {
        return WaiterSysNo;
    }

    public void setWaiterSysNo(int WaiterSysNo) {
        this.WaiterSysNo = WaiterSysNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getDayBean() {
        return DayBean;
    }

    public void setDayBean(int DayBean) {
        this.DayBean = DayBean;
    }

    public int getDayRanking() {
        return DayRanking;
    }

    public void setDayRanking(int DayRanking) {
        this.DayRanking = DayRanking;
    }
}
