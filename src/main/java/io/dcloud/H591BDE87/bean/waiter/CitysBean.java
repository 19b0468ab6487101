/*
 * Pairs a city id with its city name, both as text and both null until set.
 */
package io.dcloud.H591BDE87.bean.waiter;

public class CitysBean {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
