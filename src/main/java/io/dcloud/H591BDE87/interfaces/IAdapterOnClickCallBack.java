/*
 * Callback from an adapter reporting which item position was clicked.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IAdapterOnClickCallBack {
    public abstract void clickItemOne(int position);

}
