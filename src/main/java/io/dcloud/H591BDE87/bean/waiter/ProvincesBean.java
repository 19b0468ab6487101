/*
 * Holds a province id and its name, both Strings, stored and returned unchanged; both read null
 * until set.
 */
package io.dcloud.H591BDE87.bean.waiter;

public class ProvincesBean {

    private String provinceId;
    private String provinceName;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
