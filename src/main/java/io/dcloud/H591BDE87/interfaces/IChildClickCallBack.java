/*
 * Single-method callback that passes one String value on a child click.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IChildClickCallBack {

    public abstract void childClick(String value);

}
