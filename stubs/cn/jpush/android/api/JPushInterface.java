// Stand-in for JPush's JPushInterface: records the calls made to it and reaches no network.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class JPushInterface {

    /** The calls made, in order, e.g. "init" or "setTags [a, b]". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void setDebugMode(boolean debug) {
        calls.add("setDebugMode " + debug);
    }

    public static void init(Context context) {
        calls.add("init");
    }

    /** Only stopPush stops push, and nothing calls it. */
    public static boolean isPushStopped(Context context) {
        return false;
    }

    /** Recorded only: without the push server no result comes back. */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        calls.add("setTags " + tags);
    }
}
