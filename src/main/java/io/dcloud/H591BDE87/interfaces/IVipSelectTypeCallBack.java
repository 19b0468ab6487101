/*
 * Callback handing a chosen VipSelectTypeBean back to its implementer.
 */
package io.dcloud.H591BDE87.interfaces;

import io.dcloud.H591BDE87.bean.VipSelectTypeBean;

public interface IVipSelectTypeCallBack {

    public abstract void typeCallBack(VipSelectTypeBean typeBean);

}
