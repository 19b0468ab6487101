/*
 * Callback reporting a child click by its int position alone.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IChildItemClickCallBack {

    public abstract void childClick(int position);

}
