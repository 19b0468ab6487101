/*
 * Callback passing a single int count to its implementer.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IShowNumberCallBack {

    public abstract void showAlreadyNumber(int number);

}
