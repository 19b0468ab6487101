package io.dcloud.H591BDE87.view;

import android.content.Context;

/**
 * The same list divider as MyDividerItemDecoration, under the name its callers use.
 */
public class MyDividerItemDecoration2 extends MyDividerItemDecoration {

    /**
     * Takes the same arguments as MyDividerItemDecoration and adds no behaviour.
     */
    public MyDividerItemDecoration2(Context context, int orientation, boolean showLastDivider) {
        super(context, orientation, showLastDivider);
    }
}
