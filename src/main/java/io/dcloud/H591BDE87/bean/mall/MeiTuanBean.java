package io.dcloud.H591BDE87.bean.mall;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A city of the city picker, indexed by the pinyin of its name.
 */
public class MeiTuanBean extends BaseIndexPinyinBean {
    private String city;
    private String code;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The city name is the text the base class indexes by; a null city gives a null target.
     */
    @Override
    public String getTarget() {
        return city;
    }
}
