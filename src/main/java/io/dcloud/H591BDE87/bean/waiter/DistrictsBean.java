/*
 * Pairs a district id with its district name; both are Strings with no checks, so either may be
 * null.
 */
package io.dcloud.H591BDE87.bean.waiter;

public class DistrictsBean {

    private String districtId;
    private String districtName;

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
