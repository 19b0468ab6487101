/*
 * Holds an address record keyed by id and makes it Parcelable. It carries a contact name and cell
 * phone, province, city and county codes, area text, a detailed address, default and state flags,
 * and create and change dates. The fields are private and reached only through getters and
 * setters. writeToParcel and the Parcel constructor mirror each other field for field, and CREATOR
 * rebuilds instances from that stream, so a copy carries only the twelve values that are written.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivingAddresNewBean implements  Parcelable {


    private String area;
    /**
     * Object-typed, like sexType. Neither is written to the Parcel, so both come back null in a
     * rebuilt copy.
     */
    private Object changedUser;
    private String cityCode;
    private String contactName;
    private String provinceCode;
    private Object sexType;
    private String contactCellPhone;
    private String changedDate;
    private String countyCode;
    /**
     * Left out of both writeToParcel and the Parcel constructor, so a parceled copy has this as
     * null even when the source held a value.
     */
    private String idCardNo;
    private int isDefault;
    private String addressDetail;
    private int id;
    private int state;
    private String createDate;


    /**
     * Builds an empty instance to be filled through the setters; the Parcel constructor is reached
     * through CREATOR instead.
     */
    public ReceivingAddresNewBean() {

    }


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Object getChangedUser() {
        return changedUser;
    }

    public void setChangedUser(Object changedUser) {
        this.changedUser = changedUser;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Object getSexType() {
        return sexType;
    }

    public void setSexType(Object sexType) {
        this.sexType = sexType;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public String getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(String changedDate) {
        this.changedDate = changedDate;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings and ints interleaved in one fixed sequence: seven strings, then isDefault,
     * addressDetail, id, state and createDate. Parcel stores no field names, so the reader depends
     * entirely on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area);
        dest.writeString(this.cityCode);
        dest.writeString(this.contactName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.contactCellPhone);
        dest.writeString(this.changedDate);
        dest.writeString(this.countyCode);
        dest.writeInt(this.isDefault);
        dest.writeString(this.addressDetail);
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.createDate);
    }

    /**
     * Mirrors writeToParcel read for read. Adding or dropping a value in one method but not the
     * other shifts every later field, for example by reading an int where a string was written.
     */
    protected ReceivingAddresNewBean(Parcel in) {
        this.area = in.readString();
        this.cityCode = in.readString();
        this.contactName = in.readString();
        this.provinceCode = in.readString();
        this.contactCellPhone = in.readString();
        this.changedDate = in.readString();
        this.countyCode = in.readString();
        this.isDefault = in.readInt();
        this.addressDetail = in.readString();
        this.id = in.readInt();
        this.state = in.readInt();
        this.createDate = in.readString();
    }


    /**
     * Entry point the platform uses to rebuild instances from a Parcel or to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<ReceivingAddresNewBean> CREATOR = new Parcelable.Creator<ReceivingAddresNewBean>() {
        @Override
        public ReceivingAddresNewBean createFromParcel(Parcel source) {
            return new ReceivingAddresNewBean(source);
        }

        @Override
        public ReceivingAddresNewBean[] newArray(int size) {
            return new ReceivingAddresNewBean[size];
        }
    };
}
