/*
 * Carries one ranking entry (an id, a creation time, a day amount and a day rank) and can be
 * passed between Android components through a Parcel. The Parcel constructor and writeToParcel
 * must read and write the same four fields in the same order and with the same types, or values
 * shift into the wrong fields.
 */
package io.dcloud.H591BDE87.bean.proxy;

import android.os.Parcel;
import android.os.Parcelable;

public class HeroItemBean implements Parcelable {

    private int WaiterSysNo;
    private String CreateTime;
    private double DayBean;
    private int DayRanking;


    /**
     * The Parcelable contract requires this; the platform calls it to rebuild single instances and
     * arrays of this type.
     */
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

    public HeroItemBean() {

    }

    /**
     * Reads int, String, double, int, which mirrors the write order in writeToParcel exactly.
     */
    protected HeroItemBean(Parcel in) {

        WaiterSysNo = in.readInt();
        CreateTime = in.readString();
        DayBean = in.readDouble();
        DayRanking = in.readInt();

    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.WaiterSysNo);
        dest.writeString(this.CreateTime);
        dest.writeDouble(this.DayBean);
        dest.writeInt(this.DayRanking);

    }

    public int getWaiterSysNo() {
        return WaiterSysNo;
    }

    public void setWaiterSysNo(int waiterSysNo) {
        WaiterSysNo = waiterSysNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public double getDayBean() {
        return DayBean;
    }

    public void setDayBean(double dayBean) {
        DayBean = dayBean;
    }

    public int getDayRanking() {
        return DayRanking;
    }

    public void setDayRanking(int dayRanking) {
        DayRanking = dayRanking;
    }
}
