/*
 * Callback delivering a chosen GetWaiterBean together with its int position.
 */
package io.dcloud.H591BDE87.interfaces;

import io.dcloud.H591BDE87.bean.kpi.GetWaiterBean;

public interface IClerkCommonWaiterDialogCallBack {

    public abstract void onOptionsSelect(GetWaiterBean waiterBean, int position);

}
