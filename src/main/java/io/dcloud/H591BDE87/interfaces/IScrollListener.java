/*
 * Callback given the current x and height values and their previous ones.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IScrollListener {

    public abstract void scrllHeight(int x, int height, int oldX, int oldHeight);

}
