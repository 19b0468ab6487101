/*
 * Callback reporting a button press as a type String plus two more Strings.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IChildOrderListButtonCallBack {

    public abstract void buttonClickBack(String type, String first, String second);

}
