/*
 * Holds one account record as four string values, read and written only through plain getters and
 * setters, with no checks or conversion.
 */
package io.dcloud.H591BDE87.bean;

public class AccountSimpleBean {

    private String note;
    /**
     * Beans is kept as text, so callers that need a number must parse it themselves.
     */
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
