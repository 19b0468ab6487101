/*
 * Four callbacks, each passing a row position and one or two Strings; implementers must provide
 * all four methods.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IChildClickNewCallBack {

    public abstract void childClick(int position, String skuProductId);

    public abstract void childClickSheetClick(int position, String dealNature);

    public abstract void childClickBeanClick(int position, String dealNature, String beansPrice);

    public abstract void childClickAdv(int position, String url);

}
