/*
 * Stores one string given to the constructor; no method here reads it back.
 */
package io.dcloud.H591BDE87.bean;

public class Bean {
    private String info;

    public Bean(String info) {
        this.info = info;
    }
}
