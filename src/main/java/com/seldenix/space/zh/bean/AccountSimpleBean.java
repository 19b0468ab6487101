/*
 * Holds four values as private String fields, reachable only through plain getters and setters
 * that neither validate nor convert; an unset field reads as null, so callers that display or
 * parse these values must handle that.
 */
package com.seldenix.space.zh.bean;

public class AccountSimpleBean {

    private String note;
    private String beans;
    private String time;
    private String beanType;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBeanType() {
        return beanType;
    }

    public void setBeanType(String beanType) {
        this.beanType = beanType;
    }
}
