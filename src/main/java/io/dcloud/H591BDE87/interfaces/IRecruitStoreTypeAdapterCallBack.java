/*
 * Callback handing a selected RecruitQueryCommonBean (name, type, value) back to its implementer.
 */
package io.dcloud.H591BDE87.interfaces;

import io.dcloud.H591BDE87.bean.waiter.RecruitQueryCommonBean;

public interface IRecruitStoreTypeAdapterCallBack {

    public abstract void selectValue(RecruitQueryCommonBean bean);

}
