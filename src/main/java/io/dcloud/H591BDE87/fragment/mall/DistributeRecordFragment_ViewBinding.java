/*
 * Connects a fragment's view fields to the views of its inflated layout and later releases them.
 * The constructor looks up each view by resource id in the given root and writes it straight into
 * the matching field of the fragment, so those fields are filled once binding ends. The unbind
 * method nulls each of those fields and forgets the fragment. It works once per binding, and a
 * second call throws.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;

public class DistributeRecordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. Unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private DistributeRecordFragment target;

    /**
     * The source view is the root searched for every id. Binding must happen after the layout is
     * inflated, since each lookup here is required.
     */
    public DistributeRecordFragment_ViewBinding(DistributeRecordFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws an IllegalStateException naming the quoted field
        // if the id is absent from source or the view is not of the given class. A layout change
        // that drops or retypes any of these views therefore fails at bind time rather than later.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvAwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_awardAmount, "field 'tvAwardAmount'", TextView.class);
        target.tvShopAewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_shop_aeward_amount, "field 'tvShopAewardAmount'", TextView.class);
        target.tvShopShowRecord = Utils.findRequiredViewAsType(source, R.id.tv_shop_show_record, "field 'tvShopShowRecord'", TextView.class);
        target.tvShopClicks = Utils.findRequiredViewAsType(source, R.id.tv_shop_clicks, "field 'tvShopClicks'", TextView.class);
        target.tvShopCommission = Utils.findRequiredViewAsType(source, R.id.tv_shop_commission, "field 'tvShopCommission'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.iv_back_left = Utils.findRequiredViewAsType(source, R.id.iv_back_left, "field 'iv_back_left'", ImageButton.class);
        target.llBaseTop = Utils.findRequiredViewAsType(source, R.id.ll_base_top, "field 'llBaseTop'", LinearLayout.class);
        target.tvOpenShop = Utils.findRequiredViewAsType(source, R.id.tv_open_shop, "field 'tvOpenShop'", TextView.class);
        target.showTip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'showTip'", LinearLayout.class);
        // The field name and the resource id differ here. The quoted string only feeds the error
        // message, so the id alone decides which view is bound.
        target.txtSoreTopPhone = Utils.findRequiredViewAsType(source, R.id.txt_small_merchant_distribute_sotre_top, "field 'txtSoreTopPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the views can still be released
        // after this binding drops its reference.
        DistributeRecordFragment target = this.target;
        // Guards against a second unbind, since target was already nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the views be collected while the fragment object stays alive.
        // Each field is null afterwards, so code that touches them after unbind must check first.
        target.civHead = null;
        target.tvShopName = null;
        target.tvAwardAmount = null;
        target.tvShopAewardAmount = null;
        target.tvShopShowRecord = null;
        target.tvShopClicks = null;
        target.tvShopCommission = null;
        target.llShow = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.progressbar = null;
        target.ivSuccess = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.iv_back_left = null;
        target.llBaseTop = null;
        target.tvOpenShop = null;
        target.showTip = null;
        target.txtSoreTopPhone = null;
    }
}
