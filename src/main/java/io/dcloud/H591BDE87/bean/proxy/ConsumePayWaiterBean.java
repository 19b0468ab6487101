/*
 * Serializable waiter entry with an id and a name, plus a selected flag that defaults to false.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;

public class ConsumePayWaiterBean implements Serializable {

    private String waiterId;
    private String waiterName;
    /**
     * The flag is state on each bean, so marking one entry selected does not clear the others. Any
     * one-at-a-time rule must be kept by callers.
     */
    private boolean selected;

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
