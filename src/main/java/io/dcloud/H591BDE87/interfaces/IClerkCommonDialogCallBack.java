/*
 * Callback delivering a chosen option's text, its id and its position.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IClerkCommonDialogCallBack {

    public abstract void onOptionsSelect(String item, String itemId, int position);

}
