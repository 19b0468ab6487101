/*
 * Pairs a key with a value text and a selectValue flag that starts false.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class ReasonBean {

    private String key;
    private String value;
    /**
     * selectValue belongs to each instance, so marking one bean selected does not clear any other.
     */
    private boolean selectValue;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelectValue() {
        return selectValue;
    }

    public void setSelectValue(boolean selectValue) {
        this.selectValue = selectValue;
    }
}
