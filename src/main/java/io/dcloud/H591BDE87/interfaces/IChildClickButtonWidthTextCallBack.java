/*
 * Callback reporting a child click as an int position plus a text.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IChildClickButtonWidthTextCallBack {

    public abstract void childClick(int position, String text);

}
