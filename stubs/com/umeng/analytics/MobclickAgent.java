// Stand-in for Umeng analytics' MobclickAgent: records the calls made to it and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    /** The calls made, in order, e.g. "onEvent AddToCart 加入购物车". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId, String label) {
        calls.add("onEvent " + eventId + " " + label);
    }

    public static void onProfileSignIn(String userId) {
        calls.add("onProfileSignIn " + userId);
    }

    public static void onResume(Context context) {
        calls.add("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        calls.add("onPause " + context.getClass().getSimpleName());
    }
}
