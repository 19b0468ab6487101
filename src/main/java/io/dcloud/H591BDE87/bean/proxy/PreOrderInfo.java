/*
 * Holds a single int status, 0 until set, with no meaning assigned here.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class PreOrderInfo {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
