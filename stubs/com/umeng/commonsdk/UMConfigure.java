// Stand-in for Umeng's UMConfigure: records the init call and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMConfigure {

    /** The calls made, in order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        calls.add("init " + appKey + " " + channel + " " + deviceType);
    }
}
