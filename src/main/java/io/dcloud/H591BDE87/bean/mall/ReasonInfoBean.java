/*
 * Pairs a text string with a value string, each stored and returned unchanged with no checks.
 */
package io.dcloud.H591BDE87.bean.mall;

public class ReasonInfoBean {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
