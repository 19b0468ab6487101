/*
 * Carries one receiving address between Android components as a Parcelable: area number, street
 * address, phone, province, city and district names, and contact. writeToParcel writes an int then
 * six strings, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.seldenix.space.zh.bean.merchant;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiveAddressMerchantBean implements Parcelable {
    private int AreaSysNo;
    private String Address;
    private String CellPhone;
    private String ProvinceName;
    private String CityName;
    private String DistrictName;
    private String Contact;

    /**
     * The no-argument constructor leaves AreaSysNo at 0 and every string null. Null strings
     * survive a parcel round trip as null.
     */
    public ReceiveAddressMerchantBean() {
    }

    /**
     * Reads must match writeToParcel field for field. Reordering one side only, for example
     * swapping CityName and DistrictName, would silently swap their values after unparceling.
     */
    protected ReceiveAddressMerchantBean(Parcel in) {
        AreaSysNo = in.readInt();
        Address = in.readString();
        CellPhone = in.readString();
        ProvinceName = in.readString();
        CityName = in.readString();
        DistrictName = in.readString();
        Contact = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<ReceiveAddressMerchantBean> CREATOR = new Creator<ReceiveAddressMerchantBean>() {
        @Override
        public ReceiveAddressMerchantBean createFromParcel(Parcel in) {
            return new ReceiveAddressMerchantBean(in);
        }

        @Override
        public ReceiveAddressMerchantBean[] newArray(int size) {
            return new ReceiveAddressMerchantBean[size];
        }
    };

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(AreaSysNo);
        parcel.writeString(Address);
        parcel.writeString(CellPhone);
        parcel.writeString(ProvinceName);
        parcel.writeString(CityName);
        parcel.writeString(DistrictName);
        parcel.writeString(Contact);
    }
}
