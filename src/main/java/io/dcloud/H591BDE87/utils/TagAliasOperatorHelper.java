/*
 * Keeps JPush tag and alias operations in a singleton created on first use. Each operation is
 * stored under a caller-chosen sequence number for later lookup with get. Tag-setting operations
 * are sent to JPush, and the result code is only logged. The static sequence field starts at 1 and
 * is not changed in this code.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

//极光推送 标签/别名 操作
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    /** 设置 */
    public static final int ACTION_SET = 2;

    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    /** Operations handed over, by sequence. */
    private final SparseArray<TagAliasBean> tagAliasActionCache = new SparseArray<>();

    /**
     * Creates the instance on the first call; later calls return that same instance.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public TagAliasBean get(int sequence) {
        return tagAliasActionCache.get(sequence);
    }

    /**
     * Keeps the operation under its sequence and passes a tag setting on to JPush. An alias is
     * only kept: the push service registers it.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null) {
            return;
        }
        // The bean is stored before the type check, so alias operations and tag sets with null
        // tags can still be read back. A repeated sequence replaces the earlier bean.
        tagAliasActionCache.put(sequence, tagAliasBean);
        // Only a non-alias ACTION_SET with non-null tags reaches JPush; every other case is just
        // logged.
        if (!tagAliasBean.isAliasAction && tagAliasBean.action == ACTION_SET && tagAliasBean.tags != null) {
            JPushInterface.setTags(context, tagAliasBean.tags, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    Log.i(TAG, "setTags result " + code);
                }
            });
        } else {
            Log.i(TAG, "alias " + tagAliasBean.alias + " kept for sequence " + sequence);
        }
    }

    /**
     * A plain holder for one operation: the action code, the tags, the alias and whether the alias
     * or the tags are the target.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
