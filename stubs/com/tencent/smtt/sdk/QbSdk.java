// Stand-in for Tencent TBS/X5's QbSdk: there is no X5 core here, so init reports that the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Loaded);
    }

    /** Settings of the X5 core loader and downloader: there is neither here, so they have no effect. */
    public static void initTbsSettings(Map<String, Object> map) {
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
    }

    /** Nothing to load: the core init finishes at once and the X5 view is not loaded (false). */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
