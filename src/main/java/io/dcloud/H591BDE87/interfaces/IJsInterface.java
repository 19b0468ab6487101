/*
 * Contract for a JavaScript-callable method receiving page data and a Context.
 */
package io.dcloud.H591BDE87.interfaces;

import android.content.Context;
import android.webkit.JavascriptInterface;

public interface IJsInterface {
    @JavascriptInterface
    void showVals(String webData, Context mContext);
}
