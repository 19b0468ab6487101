/*
 * Ties the reward-rules screen's views to the activity's fields and releases them again. The
 * two-argument constructor finds twenty-one views under a root view, including the empty-state
 * group, the reward text rows, a MyListView, the reward images and the layout blocks. It stores
 * each view, cast to its declared type, in the activity field of the same name. unbind nulls
 * exactly those fields. The activity reference is the only state kept, and the binding allows a
 * single unbind.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;

/**
 * Binds the reward rules screen's views (the class binds with ButterKnife, which loads this by name).
 */
public class TodayAwardRulesActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is cleared on unbind, and after that any further
     * unbind call fails.
     */
    private TodayAwardRulesActivity target;

    /**
     * Uses the decor view as the lookup root, which covers the whole content the activity has
     * inflated.
     */
    public TodayAwardRulesActivity_ViewBinding(TodayAwardRulesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception that names the field when the id is absent under source
     * or the view's class does not match. A layout change that drops or retypes one of these ids
     * therefore breaks the screen at bind time.
     */
    public TodayAwardRulesActivity_ViewBinding(TodayAwardRulesActivity target, View source) {
        this.target = target;

        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_reward_type = Utils.findRequiredViewAsType(source, R.id.tv_reward_type, "field 'tv_reward_type'", TextView.class);
        target.tv_reward_issue_type = Utils.findRequiredViewAsType(source, R.id.tv_reward_issue_type, "field 'tv_reward_issue_type'", TextView.class);
        // The layout must hold a MyListView with this id, not a plain ListView, or the typed
        // lookup fails.
        target.lv_reward = Utils.findRequiredViewAsType(source, R.id.lv_reward, "field 'lv_reward'", MyListView.class);
        target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
        target.tvItemChange = Utils.findRequiredViewAsType(source, R.id.tv_item_change, "field 'tvItemChange'", TextView.class);
        target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
        target.imgReward1 = Utils.findRequiredViewAsType(source, R.id.img_reward1, "field 'imgReward1'", ImageView.class);
        target.imgReward2 = Utils.findRequiredViewAsType(source, R.id.img_reward2, "field 'imgReward2'", ImageView.class);
        target.lin_activity1 = Utils.findRequiredViewAsType(source, R.id.lin_activity1, "field 'lin_activity1'", LinearLayout.class);
        target.lin_activity2 = Utils.findRequiredViewAsType(source, R.id.lin_activity2, "field 'lin_activity2'", LinearLayout.class);
        target.lin_order_num = Utils.findRequiredViewAsType(source, R.id.lin_order_num, "field 'lin_order_num'", LinearLayout.class);
        target.linDanbi = Utils.findRequiredViewAsType(source, R.id.lin_danbi, "field 'linDanbi'", LinearLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    }

    /**
     * Reads target and then clears it before nulling the fields, so calling unbind twice throws.
     */
    @Override
    public void unbind() {
        TodayAwardRulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. A field added to one list must be
        // added to the other.
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.tv_type = null;
        target.tv_reward_type = null;
        target.tv_reward_issue_type = null;
        target.lv_reward = null;
        target.tvSendType = null;
        target.tv_send = null;
        target.tv_order_num = null;
        target.tv_time = null;
        target.tvItem = null;
        target.tvItemChange = null;
        target.tvItem3 = null;
        target.imgReward1 = null;
        target.imgReward2 = null;
        target.lin_activity1 = null;
        target.lin_activity2 = null;
        target.lin_order_num = null;
        target.linDanbi = null;
        target.swipeTarget = null;
    }
}
