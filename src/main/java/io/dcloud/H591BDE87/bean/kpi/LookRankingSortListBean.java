/*
 * Mutable holder for a sort option's name, type and selected flag, filled either all at once
 * through the three-argument constructor or piece by piece through the setters.
 */
package io.dcloud.H591BDE87.bean.kpi;

public class LookRankingSortListBean {

    private String sortName;
    private String sortType;
    private boolean select;

    /**
     * Leaves both strings null and select false until the setters run.
     */
    public LookRankingSortListBean() {
    }

    public LookRankingSortListBean(String sortName, String sortType, boolean select) {
        this.sortName = sortName;
        this.sortType = sortType;
        this.select = select;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
