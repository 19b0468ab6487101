/*
 * Holds two lists: one of CityListBean entries pairing an int id with a city name, and one of
 * RefAreaListBean entries pairing an int area id with a city name. Each list is reached through
 * plain getters and setters.
 */
package io.dcloud.H591BDE87.bean.find;

import java.util.List;

/**
 * The cities a customer can pick (API_CUSTOMERADDRESS_QUERYALLCITY): all cities, and the areas offered first.
 */
public class CitySelectInfoBean {
    private List<CityListBean> cityList;
    /**
     * Null until set; getRefAreaList returns the stored list itself.
     */
    private List<RefAreaListBean> refAreaList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public List<RefAreaListBean> getRefAreaList() {
        return refAreaList;
    }

    public void setRefAreaList(List<RefAreaListBean> refAreaList) {
        this.refAreaList = refAreaList;
    }

    public static class CityListBean {
        /**
         * CityListBean keys by id while RefAreaListBean keys by areaId; nothing here maps one to
         * the other, even when the city names match.
         */
        private int id;
        private String cityName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }

    public static class RefAreaListBean {
        private int areaId;
        private String cityName;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
