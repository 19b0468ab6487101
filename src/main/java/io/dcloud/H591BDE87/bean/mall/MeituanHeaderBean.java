package io.dcloud.H591BDE87.bean.mall;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * A fixed group of the city picker above the cities (a grid of cities with their ids): its title and
 * its index letter are given, not taken from pinyin.
 */
public class MeituanHeaderBean extends BaseIndexPinyinBean {
    /**
     * Nothing here keeps cityList and cityIdList the same length or in step.
     */
    private List<String> cityList;
    private List<String> cityIdList;
    /**
     * Final and without a setter: the header text is fixed at construction.
     */
    private final String suspensionTag;

    public MeituanHeaderBean(List<String> cityList, List<String> cityIdList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.cityIdList = cityIdList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public List<String> getCityIdList() {
        return cityIdList;
    }

    public void setCityIdList(List<String> cityIdList) {
        this.cityIdList = cityIdList;
    }

    /**
     * No target text, so isNeedToPinyin returns false and the index letter comes from the
     * constructor instead.
     */
    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
