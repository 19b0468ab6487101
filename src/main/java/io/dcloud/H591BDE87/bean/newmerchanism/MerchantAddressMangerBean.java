/*
 * Holds an address-list result: a success flag, a list of address entries and a list of area
 * entries, each entry type being a static nested class. The outer setters store the list
 * references as passed, so later changes a caller makes to those lists show through the getters.
 * Until set, success is false and both lists are null, so code iterating them needs a null check.
 */
package io.dcloud.H591BDE87.bean.newmerchanism;

import java.util.List;

public class MerchantAddressMangerBean {

    private boolean success;
    /**
     * Nothing here links a ListBean's AreaSysNo to an AreaListBean; matching entries across the
     * two lists is left to callers.
     */
    private List<ListBean> list;
    private List<AreaListBean> AreaList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<AreaListBean> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<AreaListBean> AreaList) {
        this.AreaList = AreaList;
    }

    /**
     * Static, so instances can be created without an outer MerchantAddressMangerBean; each one
     * holds one address with its contact name and mobile as text.
     */
    public static class ListBean {

        private int SysNo;
        /**
         * AreaSysNo is a plain int, 0 until set, and is not checked against any area entry.
         */
        private int AreaSysNo;
        private String Address;
        private String ContactName;
        private String ContactMobile;

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int SysNo) {
            this.SysNo = SysNo;
        }

        public int getAreaSysNo() {
            return AreaSysNo;
        }

        public void setAreaSysNo(int AreaSysNo) {
            this.AreaSysNo = AreaSysNo;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public String getContactMobile() {
            return ContactMobile;
        }

        public void setContactMobile(String ContactMobile) {
            this.ContactMobile = ContactMobile;
        }
    }

    /**
     * Static nested area entry holding int ids for itself, its province and its city, plus
     * province, city and district names as text; there is a district name but no district id
     * field.
     */
    public static class AreaListBean {

        private int SysNo;
        private int ProvinceSysNo;
        private int CitySysNo;
        private String ProvinceName;
        private String CityName;
        private String DistrictName;

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int SysNo) {
            this.SysNo = SysNo;
        }

        public int getProvinceSysNo() {
            return ProvinceSysNo;
        }

        public void setProvinceSysNo(int ProvinceSysNo) {
            this.ProvinceSysNo = ProvinceSysNo;
        }

        public int getCitySysNo() {
            return CitySysNo;
        }

        public void setCitySysNo(int CitySysNo) {
            this.CitySysNo = CitySysNo;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }
    }
}
