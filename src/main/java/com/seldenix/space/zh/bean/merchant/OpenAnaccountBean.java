/*
 * Holds ten text fields filled by setters and moves them between screens as a Parcelable.
 * writeToParcel writes the ten strings in one fixed order, the Parcel constructor reads them back
 * in that same order, and CREATOR is what the platform calls to rebuild the object on the
 * receiving side; a field left out of both lists arrives as null.
 */
package com.seldenix.space.zh.bean.merchant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the first step of opening a merchant account collects (store name, area, industry,
 * address, contact, phone, e-mail, licence code); handed to the second step in the intent.
 */
public class OpenAnaccountBean implements Parcelable {
    private String areaCode;
    private String areaName;
    private String merchantName;
    private String industryName;
    private String industryCode;
    private String commpanyAddr;
    private String name;
    private String phone;
    private String emailAdd;
    private String code;

    /**
     * Empty bean for the form to fill through the setters.
     */
    public OpenAnaccountBean() {
    }

    /**
     * Reads must follow writeToParcel field for field; a field added, dropped or swapped on one
     * side only shifts every later value into the wrong field.
     */
    protected OpenAnaccountBean(Parcel in) {
        areaCode = in.readString();
        areaName = in.readString();
        merchantName = in.readString();
        industryName = in.readString();
        industryCode = in.readString();
        commpanyAddr = in.readString();
        name = in.readString();
        phone = in.readString();
        emailAdd = in.readString();
        code = in.readString();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getCommpanyAddr() {
        return commpanyAddr;
    }

    public void setCommpanyAddr(String commpanyAddr) {
        this.commpanyAddr = commpanyAddr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmailAdd() {
        return emailAdd;
    }

    public void setEmailAdd(String emailAdd) {
        this.emailAdd = emailAdd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the layout that the Parcel constructor reads back.
        dest.writeString(areaCode);
        dest.writeString(areaName);
        dest.writeString(merchantName);
        dest.writeString(industryName);
        dest.writeString(industryCode);
        dest.writeString(commpanyAddr);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(emailAdd);
        dest.writeString(code);
    }

    /**
     * Must stay a public static field named CREATOR, which the platform looks up to rebuild the
     * bean.
     */
    public static final Creator<OpenAnaccountBean> CREATOR = new Creator<OpenAnaccountBean>() {
        @Override
        public OpenAnaccountBean createFromParcel(Parcel in) {
            return new OpenAnaccountBean(in);
        }

        @Override
        public OpenAnaccountBean[] newArray(int size) {
            // Used when the platform needs an array of these beans; its slots start as null.
            return new OpenAnaccountBean[size];
        }
    };
}
