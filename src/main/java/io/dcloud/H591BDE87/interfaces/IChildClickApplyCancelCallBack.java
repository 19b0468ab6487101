/*
 * Callback reporting a child click with a goods id and cancel type.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IChildClickApplyCancelCallBack {


    public abstract void childApplyCancelClick(String goodId, String applyCancelType);

}
