/*
 * Holds a name, a description and a time as three plain Strings with getters and setters; the time
 * is kept as text, so no parsing or ordering happens here.
 */
package io.dcloud.H591BDE87.bean;

public class VirtualOrderRefundTimeShowBean {

    private String desc;
    private String name;
    private String time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
