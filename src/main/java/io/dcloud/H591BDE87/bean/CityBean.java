package io.dcloud.H591BDE87.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A phone contact of the contact picker: its name (indexed by pinyin) and number.
 */
public class CityBean extends BaseIndexPinyinBean {

    private String city;
    private String phone;

    public CityBean() {
    }

    public CityBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns this, so setters can be chained after the constructor.
     */
    public CityBean setCity(String city) {
        this.city = city;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The index bar builds its pinyin from this target, so contacts sort and group by name (city),
     * never by phone.
     */
    @Override
    public String getTarget() {
        return city;
    }
}
