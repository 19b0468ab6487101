/*
 * Wraps one string, supplied through the only constructor, in a private field.
 */
package com.seldenix.space.zh.bean;

public class Bean {
    private String info;

    public Bean(String info) {
        this.info = info;
    }
}
