/*
 * Pairs an int style code with its description text; Serializable without a declared
 * serialVersionUID, so Java derives one from the class shape.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;

public class DisplayStyleBean implements Serializable {
    private String styleDesc;
    private int style;

    public String getStyleDesc() {
        return styleDesc;
    }

    public void setStyleDesc(String styleDesc) {
        this.styleDesc = styleDesc;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
