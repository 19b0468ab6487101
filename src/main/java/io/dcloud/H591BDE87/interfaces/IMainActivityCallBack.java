/*
 * Lets a fragment ask its activity to update the toolbar for an index.
 */
package io.dcloud.H591BDE87.interfaces;

/**
 * 更新activity主布局toolbar的显示
 */


public interface IMainActivityCallBack {
    public void updateToolbar(int index);
}
