/*
 * Pairs an int type with a display name and a selected flag; the constructors fill either two of
 * these or all three.
 */
package io.dcloud.H591BDE87.bean;

public class VipSelectTypeBean {

    private String name;
    private int type;
    private boolean select;

    public VipSelectTypeBean() {
    }

    /**
     * Leaves select at false, so the entry starts unselected.
     */
    public VipSelectTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public VipSelectTypeBean(int type, String name, boolean select) {
        this.type = type;
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Changeable through setSelect, so a list of these entries can track which ones are chosen.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
