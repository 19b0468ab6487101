/*
 * Lets a fragment handle a key press, returning whether it consumed it.
 */
package io.dcloud.H591BDE87.interfaces;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
