/*
 * Callback handing the entered password String to its implementer.
 */
package io.dcloud.H591BDE87.interfaces;

public interface IOnPasswordInputFinish {

    public abstract void inputFinish(String password);

}
