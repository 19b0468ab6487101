/*
 * Connects MyMerchantActivity's view fields to the views of its layout by id and clears them
 * again. The one-argument constructor searches the activity window's decor view. Each lookup is
 * required, so ButterKnife throws if an id is missing from the layout or belongs to a view of
 * another type.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class MyMerchantActivity_ViewBinding implements Unbinder {
    private MyMerchantActivity target;

    public MyMerchantActivity_ViewBinding(MyMerchantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyMerchantActivity_ViewBinding(MyMerchantActivity target, View source) {
        this.target = target;

        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    /**
     * Drops the activity reference first, so a second call finds it null and throws. After this
     * call every bound field is null and must not be used until views are bound again.
     */
    @Override
    public void unbind() {
        MyMerchantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEmpty = null;
        target.ivArrow = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.progressbar = null;
        target.ivSuccess = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
    }
}
