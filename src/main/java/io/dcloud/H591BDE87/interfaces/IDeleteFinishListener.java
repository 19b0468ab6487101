/*
 * Callback through deleteFinish that hands the affected ProdeceAllInfoBean back.
 */
package io.dcloud.H591BDE87.interfaces;

import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;

public interface IDeleteFinishListener {

    public abstract void deleteFinish(ProdeceAllInfoBean deleteBean);

}
