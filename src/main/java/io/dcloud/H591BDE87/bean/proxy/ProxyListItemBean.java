/*
 * Represents one entry of the ranked list held by ProxyHeroBean: a day figure, an avatar, a time,
 * a worker id and name, a store name and a rank. It is Serializable, so a list of these can be
 * passed whole between components.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;

public class ProxyListItemBean implements Serializable {

    /**
     * Kept as text, so sorting or summing needs parsing first, and a non-numeric value fails at
     * that step.
     */
    private String dayBean;//豆数
    private String headImg;
    private String createTime;
    private int waiterSysNo;//技师编号
    private String waiterName;//技师姓名
    private String storeName;//门店名称
    /**
     * A plain int that defaults to 0 when never set.
     */
    private int dayRanking;//排名

    public String getDayBean() {
        return dayBean;
    }

    public void setDayBean(String dayBean) {
        this.dayBean = dayBean;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getWaiterSysNo() {
        return waiterSysNo;
    }

    public void setWaiterSysNo(int waiterSysNo) {
        this.waiterSysNo = waiterSysNo;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getDayRanking() {
        return dayRanking;
    }

    public void setDayRanking(int dayRanking) {
        this.dayRanking = dayRanking;
    }
}
