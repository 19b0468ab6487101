package io.dcloud.H591BDE87.view;

import android.content.Context;

/**
 * The same list divider as MyDividerItemDecoration, under the name its callers use.
 */
public class TopDividerItemDecoration extends MyDividerItemDecoration {

    /**
     * Adds nothing; the arguments pass straight to MyDividerItemDecoration.
     */
    public TopDividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        super(context, orientation, showLastDivider);
    }
}
