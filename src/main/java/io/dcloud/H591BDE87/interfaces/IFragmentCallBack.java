/*
 * Single-method callback that passes a title String to its implementer.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IFragmentCallBack {

    public abstract void setTitleText(String titleText);

}
