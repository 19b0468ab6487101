/*
 * No-argument, single-method callback, loadMoreData, for the implementer to act on.
 */
package io.dcloud.H591BDE87.interfaces;

public interface ILoadMoreListener {

    public abstract void loadMoreData();

}
