/*
 * Holds one report entry made of nine text values and makes it Parcelable: time, picture, status,
 * and the car's name, VIN, number, mode, delete and pay values. Every field is a String, so
 * writeToParcel and the Parcel constructor are nine writeString and readString calls in matching
 * order. CREATOR rebuilds instances from that stream.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportBean implements Parcelable {


    private String reportTime;
    private String reportPic;
    private String reportStatus;
    private String reportCarName;
    private String reportCarVin;
    private String reportCarNumber;

    /**
     * Builds an empty instance to be filled through the setters.
     */
    public ReportBean() {
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getReportPic() {
        return reportPic;
    }

    public void setReportPic(String reportPic) {
        this.reportPic = reportPic;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getReportCarName() {
        return reportCarName;
    }

    public void setReportCarName(String reportCarName) {
        this.reportCarName = reportCarName;
    }

    public String getReportCarVin() {
        return reportCarVin;
    }

    public void setReportCarVin(String reportCarVin) {
        this.reportCarVin = reportCarVin;
    }

    public String getReportCarNumber() {
        return reportCarNumber;
    }

    public void setReportCarNumber(String reportCarNumber) {
        this.reportCarNumber = reportCarNumber;
    }

    public String getReportCarMode() {
        return reportCarMode;
    }

    public void setReportCarMode(String reportCarMode) {
        this.reportCarMode = reportCarMode;
    }

    public String getReportCarDelete() {
        return reportCarDelete;
    }

    public void setReportCarDelete(String reportCarDelete) {
        this.reportCarDelete = reportCarDelete;
    }

    public String getReportCarPay() {
        return reportCarPay;
    }

    public void setReportCarPay(String reportCarPay) {
        this.reportCarPay = reportCarPay;
    }

    /**
     * These three fields are declared after their accessors but are part of the same object state.
     * They are parceled last, after reportCarNumber.
     */
    private String reportCarMode;
    private String reportCarDelete;
    private String reportCarPay;

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: time, pic, status, car name, VIN, number, mode, delete,
     * pay. A null field is written as a null string and read back as null, so no field needs a
     * default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reportTime);
        dest.writeString(this.reportPic);
        dest.writeString(this.reportStatus);
        dest.writeString(this.reportCarName);
        dest.writeString(this.reportCarVin);
        dest.writeString(this.reportCarNumber);
        dest.writeString(this.reportCarMode);
        dest.writeString(this.reportCarDelete);
        dest.writeString(this.reportCarPay);
    }

    /**
     * Reads the nine strings in writeToParcel order. Because every value is a string, a mismatch
     * would not throw an error; it would quietly put values into the wrong fields.
     */
    protected ReportBean(Parcel in) {
        this.reportTime = in.readString();
        this.reportPic = in.readString();
        this.reportStatus = in.readString();
        this.reportCarName = in.readString();
        this.reportCarVin = in.readString();
        this.reportCarNumber = in.readString();
        this.reportCarMode = in.readString();
        this.reportCarDelete = in.readString();
        this.reportCarPay = in.readString();
    }

    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel source) {
            return new ReportBean(source);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
        }
    };
}
