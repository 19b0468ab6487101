/*
 * Holds a name, an int type and a String value with plain accessors;
 * IRecruitStoreTypeAdapterCallBack.selectValue hands one back. type reads 0 until set.
 */
package io.dcloud.H591BDE87.bean.waiter;

public class RecruitQueryCommonBean {

    private String name;
    private int type;
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
