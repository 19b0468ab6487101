/*
 * Holds the caller's own day figure, today's and yesterday's rank, name and avatar, together with
 * a list of ranked entries, each a ProxyListItemBean. It is a plain holder with no Serializable or
 * Parcelable support.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.util.List;

public class ProxyHeroBean {

    /**
     * Stored as a double here, while each list entry keeps its own day figure as a String.
     */
    private double myDayBean;// 昨日U豆数量
    private int myDayRanking;// 排名
    private int yesterdayRanking;//昨日排名
    private String myName;//昵称
    private String headImg;//头像
    /**
     * Stays null until setItemsList runs. The setter keeps the caller's list object itself, so
     * later changes to that list show through here.
     */
    private List<ProxyListItemBean> itemsList;


    public double getMyDayBean() {
        return myDayBean;
    }

    public void setMyDayBean(double myDayBean) {
        this.myDayBean = myDayBean;
    }

    public int getMyDayRanking() {
        return myDayRanking;
    }

    public void setMyDayRanking(int myDayRanking) {
        this.myDayRanking = myDayRanking;
    }

    public int getYesterdayRanking() {
        return yesterdayRanking;
    }

    public void setYesterdayRanking(int yesterdayRanking) {
        this.yesterdayRanking = yesterdayRanking;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public List<ProxyListItemBean> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<ProxyListItemBean> itemsList) {
        this.itemsList = itemsList;
    }

}
