/*
 * Connects InvitationFriendActivity's annotated view fields to views in its layout, and nulls them
 * again on unbind. Each lookup requires the id to exist with the stated view type.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.ui.tools.VerticalTextview;

public class InvitationFriendActivity_ViewBinding implements Unbinder {
    private InvitationFriendActivity target;

    public InvitationFriendActivity_ViewBinding(InvitationFriendActivity target) {
        // Uses the window's decor view as the search root, so the whole window's view tree is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    public InvitationFriendActivity_ViewBinding(InvitationFriendActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // field name goes into that error.
        target.tvInvationInfo = Utils.findRequiredViewAsType(source, R.id.tv_invation_info, "field 'tvInvationInfo'", VerticalTextview.class);
        target.tvInvationNum = Utils.findRequiredViewAsType(source, R.id.tv_invation_num, "field 'tvInvationNum'", TextView.class);
        target.tvInvationMoney = Utils.findRequiredViewAsType(source, R.id.tv_invation_money, "field 'tvInvationMoney'", TextView.class);
        target.tvInvationSharingFace = Utils.findRequiredViewAsType(source, R.id.tv_invation_sharing_face, "field 'tvInvationSharingFace'", TextView.class);
        target.btInvationSharing = Utils.findRequiredViewAsType(source, R.id.bt_invation_sharing, "field 'btInvationSharing'", Button.class);
    }

    @Override
    public void unbind() {
        InvitationFriendActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call before the fields
        // are nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvInvationInfo = null;
        target.tvInvationNum = null;
        target.tvInvationMoney = null;
        target.tvInvationSharingFace = null;
        target.btInvationSharing = null;

    }
}
