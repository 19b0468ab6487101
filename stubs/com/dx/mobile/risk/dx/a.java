// Stand-in for the DingXiang risk SDK's context holder: a() gives the running application.
package com.dx.mobile.risk.dx;

import android.app.ActivityThread;
import android.content.Context;

public class a {

    public static Context a() {
        return ActivityThread.currentApplication();
    }
}
