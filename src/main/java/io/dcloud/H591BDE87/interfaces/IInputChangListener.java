/*
 * Callback passing an int number together with the position it belongs to.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IInputChangListener {

    public abstract void inputNumber(int number, int position);

}
