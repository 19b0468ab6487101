/*
 * Plain holder for three int counts, an image string and an item list. Unlike HeroItemBean in this
 * package, it implements neither Parcelable nor Serializable.
 */
package com.seldenix.space.zh.bean.proxy;

import java.util.List;

public class ProxyHeroBean {

    private int MyDayBean;
    private int MyDayRanking;
    private int YesterdayRanking;
    private String HeadImg;
    /**
     * Wildcard type, so readers get elements only as Object and must cast them. The setter keeps
     * the given list reference, so later changes to that list show through getItems.
     */
    private List<?> Items;

    public int getMyDayBean() {
        return MyDayBean;
    }

    public void setMyDayBean(int myDayBean) {
        MyDayBean = myDayBean;
    }

    public int getMyDayRanking() {
        return MyDayRanking;
    }

    public void setMyDayRanking(int myDayRanking) {
        MyDayRanking = myDayRanking;
    }

    public int getYesterdayRanking() {
        return YesterdayRanking;
    }

    public void setYesterdayRanking(int yesterdayRanking) {
        YesterdayRanking = yesterdayRanking;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public List<?> getItems() {
        return Items;
    }

    public void setItems(List<?> items) {
        Items = items;
    }

}
