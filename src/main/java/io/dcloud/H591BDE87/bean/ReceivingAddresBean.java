/*
 * Holds one receiving-address record and lets it travel between Android components as a
 * Parcelable. The record has ids, a default flag, the recipient name and contact numbers, an area
 * number, a street address and province, city and district names. The values live in public
 * fields, and the getters and setters read and write them directly. writeToParcel and the Parcel
 * constructor work as a pair: the constructor must read the same twelve values in the same order
 * they are written. CREATOR is the entry point the platform uses to rebuild instances from a
 * Parcel.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivingAddresBean implements Parcelable {

    public int SysNo;
    public int CustomerSysNo;
    /**
     * Declared as Object, like ReceivePhone, ReceiveFax and ReceiveZip. None of these four is
     * written to the Parcel, so a copy rebuilt through CREATOR has all four as null.
     */
    public Object AddressTitle;
    /**
     * Kept as an int rather than a boolean. The class gives its values no meaning and passes them
     * through unchanged.
     */
    public int IsDefault;
    public String ReceiveName;
    public String ReceiveContact;
    public Object ReceivePhone;
    public String ReceiveCellPhone;
    public Object ReceiveFax;
    public int ReceiveAreaSysNo;
    public String ReceiveAddress;
    public Object ReceiveZip;
    public String Area_ProvinceName;
    public String Area_CityName;
    public String Area_DistrictName;
    public String City;





    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public Object getAddressTitle() {
        return AddressTitle;
    }

    public void setAddressTitle(Object addressTitle) {
        AddressTitle = addressTitle;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    public String getReceiveContact() {
        return ReceiveContact;
    }

    public void setReceiveContact(String receiveContact) {
        ReceiveContact = receiveContact;
    }

    public Object getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(Object receivePhone) {
        ReceivePhone = receivePhone;
    }

    public String getReceiveCellPhone() {
        return ReceiveCellPhone;
    }

    public void setReceiveCellPhone(String receiveCellPhone) {
        ReceiveCellPhone = receiveCellPhone;
    }

    public Object getReceiveFax() {
        return ReceiveFax;
    }

    public void setReceiveFax(Object receiveFax) {
        ReceiveFax = receiveFax;
    }

    public int getReceiveAreaSysNo() {
        return ReceiveAreaSysNo;
    }

    public void setReceiveAreaSysNo(int receiveAreaSysNo) {
        ReceiveAreaSysNo = receiveAreaSysNo;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public Object getReceiveZip() {
        return ReceiveZip;
    }

    public void setReceiveZip(Object receiveZip) {
        ReceiveZip = receiveZip;
    }

    public String getArea_ProvinceName() {
        return Area_ProvinceName;
    }

    public void setArea_ProvinceName(String area_ProvinceName) {
        Area_ProvinceName = area_ProvinceName;
    }

    public String getArea_CityName() {
        return Area_CityName;
    }

    public void setArea_CityName(String area_CityName) {
        Area_CityName = area_CityName;
    }

    public String getArea_DistrictName() {
        return Area_DistrictName;
    }

    public void setArea_DistrictName(String area_DistrictName) {
        Area_DistrictName = area_DistrictName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }





    /**
     * Returns 0 because no field holds a file descriptor or other special object that would need
     * flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes the fields in a fixed order that differs from declaration order: City goes fourth,
     * right after IsDefault, and ReceiveAreaSysNo sits between the cell phone and the address. Any
     * change here must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SysNo);
        dest.writeInt(CustomerSysNo);
        dest.writeInt(IsDefault);
        dest.writeString(City);
        dest.writeString(ReceiveName);
        dest.writeString(ReceiveContact);
        dest.writeString(ReceiveCellPhone);

        dest.writeInt(ReceiveAreaSysNo );
        dest.writeString( ReceiveAddress );
        dest.writeString( Area_ProvinceName );
        dest.writeString( Area_CityName );
        dest.writeString( Area_DistrictName );
    }

    /**
     * Reads back in exactly the writeToParcel order, because Parcel values carry no names. If City
     * and ReceiveName were swapped here, each would silently receive the other's text.
     */
    protected ReceivingAddresBean(Parcel in) {
        SysNo = in.readInt();
        CustomerSysNo = in.readInt();
        IsDefault = in.readInt();
        City = in.readString();
        ReceiveName = in.readString();
        ReceiveContact = in.readString();

        ReceiveCellPhone = in.readString();
        ReceiveAreaSysNo  = in.readInt();
        ReceiveAddress  = in.readString();
        Area_ProvinceName  = in.readString();
        Area_CityName  = in.readString();
        Area_DistrictName  = in.readString();
    }


    /**
     * Lets instances be built empty and filled through the setters, alongside the Parcel
     * constructor used by CREATOR.
     */
    public ReceivingAddresBean() {
    }

    /**
     * Used by the platform to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<ReceivingAddresBean> CREATOR = new Creator<ReceivingAddresBean>() {
        @Override
        public ReceivingAddresBean createFromParcel(Parcel in) {
            return new ReceivingAddresBean(in);
        }

        @Override
        public ReceivingAddresBean[] newArray(int size) {
            return new ReceivingAddresBean[size];
        }
    };
}
