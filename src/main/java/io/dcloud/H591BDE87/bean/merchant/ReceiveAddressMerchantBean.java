/*
 * Holds one delivery address, split into province, city, district and street parts with a contact
 * and phone, and passes it between Android components as a Parcelable. writeToParcel writes the
 * area number first and then six Strings, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package io.dcloud.H591BDE87.bean.merchant;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiveAddressMerchantBean implements Parcelable {
    private int AreaSysNo;//收货地址编号
    private String Address;//收货地址(街道地址)
    private String CellPhone;//联系电话
    private String ProvinceName;
    private String CityName;
    private String DistrictName;
    private String Contact;

    /**
     * Leaves AreaSysNo at 0 and each String null; null Strings survive a parcel round trip as
     * null.
     */
    public ReceiveAddressMerchantBean() {
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        // AreaSysNo is the only int and goes first; the six Strings follow in a fixed order, so a
        // new field must be appended here and at the matching position in the Parcel constructor.
        dest.writeInt(this.AreaSysNo);
        dest.writeString(this.Address);
        dest.writeString(this.CellPhone);
        dest.writeString(this.ProvinceName);
        dest.writeString(this.CityName);
        dest.writeString(this.DistrictName);
        dest.writeString(this.Contact);
    }

    protected ReceiveAddressMerchantBean(Parcel in) {
        this.AreaSysNo = in.readInt();
        this.Address = in.readString();
        this.CellPhone = in.readString();
        this.ProvinceName = in.readString();
        this.CityName = in.readString();
        this.DistrictName = in.readString();
        this.Contact = in.readString();
    }

    /**
     * Creator resolves through the Parcelable interface this class implements; Android finds the
     * field by the name CREATOR when unparcelling.
     */
    public static final Creator<ReceiveAddressMerchantBean> CREATOR = new Creator<ReceiveAddressMerchantBean>() {
        @Override
        public ReceiveAddressMerchantBean createFromParcel(Parcel source) {
            return new ReceiveAddressMerchantBean(source);
        }

        @Override
        public ReceiveAddressMerchantBean[] newArray(int size) {
            return new ReceiveAddressMerchantBean[size];
        }
    };
}
