/*
 * Builds a withdrawal confirmation dialog at 80% of the screen width that shows the amount plus
 * either the payee name and bank rows or an account row. create() inflates the layout, stores its
 * views in builder fields, and wires the right button and the close area to dismiss. Callers then
 * fill the text views through the getters, attach their own action to the left button, and pick
 * the mode with setBeanWithdrawal. Both the getters and setBeanWithdrawal depend on create()
 * having run first, because the fields stay null until then.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

public class StoreAccountWithdrawalDialog extends Dialog {
    public StoreAccountWithdrawalDialog(Context context) {
        super(context);
    }

    public StoreAccountWithdrawalDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Set by create() and read by the dismiss listeners when they are clicked, not captured at
         * the moment they are attached.
         */
        StoreAccountWithdrawalDialog jieSuanTipDialog = null;
        private  View contentView;
        RoundedCorners roundedCorners = new RoundedCorners(20);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        private TextView withdrawal_price_name_tv,withdrawal_price_tv,withdrawal_name_tv,withdrawal_brank_id_tv,withdrawal_account_tv,tvTitle,tv1,tv2,tv3,tv_left,tvRight;
        private RelativeLayout rl_close;
        private LinearLayout withdrawal_name_ll,withdrawal_brank_id_ll,withdrawal_account_ll;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        public TextView getWithdrawal_price_tv() {
            return withdrawal_price_tv;
        }

        public TextView getWithdrawal_name_tv() {
            return withdrawal_name_tv;
        }

        public TextView getWithdrawal_brank_id_tv() {
            return withdrawal_brank_id_tv;
        }

        public TextView getTvRight() {
            return tvRight;
        }

        public TextView getTv_left() {
            return tv_left;
        }

        public TextView getTv1() {
            return tv1;
        }

        public TextView getTv2() {
            return tv2;
        }

        public TextView getTv3() {
            return tv3;
        }

        public LinearLayout getWithdrawal_brank_id_ll() {
            return withdrawal_brank_id_ll;
        }

        public TextView getWithdrawal_account_tv() {
            return withdrawal_account_tv;
        }

        public RelativeLayout getRl_close() {
            return rl_close;
        }

        /**
         * Switches between the bean-amount and cash-amount forms: true sets the bean label, hides
         * the name and bank rows and shows the account row; false sets the cash label, shows the
         * name and bank rows and hides the account row. Call it only after create(), since before
         * that the label and row fields are null and the first setText throws a
         * NullPointerException.
         */
        public void setBeanWithdrawal(boolean isBean) {
            if (isBean) {
                withdrawal_price_name_tv.setText("提现豆额:");
                withdrawal_name_ll.setVisibility(View.GONE);
                withdrawal_brank_id_ll.setVisibility(View.GONE);
                withdrawal_account_ll.setVisibility(View.VISIBLE);
            } else {
                withdrawal_price_name_tv.setText("提现金额:");
                withdrawal_name_ll.setVisibility(View.VISIBLE);
                withdrawal_brank_id_ll.setVisibility(View.VISIBLE);
                withdrawal_account_ll.setVisibility(View.GONE);
            }
        }

        public StoreAccountWithdrawalDialog create() {
            // With no context nothing can be inflated, so create() returns null and leaves every
            // builder field unset; callers must check the result before showing it.
            if (context == null) {
                return null;
            }
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            jieSuanTipDialog = new StoreAccountWithdrawalDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_store_account_withdrawal, null);
            tvTitle = layout.findViewById(R.id.tv_title);
            tvRight = layout.findViewById(R.id.tv_right);
            tv_left = layout.findViewById(R.id.tv_left);
            withdrawal_price_name_tv = layout.findViewById(R.id.withdrawal_price_name_tv);
            withdrawal_price_tv = layout.findViewById(R.id.withdrawal_price_tv);
            withdrawal_name_tv = layout.findViewById(R.id.withdrawal_name_tv);
            withdrawal_brank_id_tv = layout.findViewById(R.id.withdrawal_brank_id_tv);
            withdrawal_account_tv = layout.findViewById(R.id.withdrawal_account_tv);
            withdrawal_name_ll = layout.findViewById(R.id.withdrawal_name_ll);
            withdrawal_brank_id_ll = layout.findViewById(R.id.withdrawal_brank_id_ll);
            withdrawal_account_ll = layout.findViewById(R.id.withdrawal_account_ll);

            tv1 = layout.findViewById(R.id.tv_1);
            tv2 = layout.findViewById(R.id.tv_2);
            tv3 = layout.findViewById(R.id.tv_3);

            rl_close = layout.findViewById(R.id.rl_close);
            jieSuanTipDialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            jieSuanTipDialog.setContentView(layout);
            jieSuanTipDialog.setCanceledOnTouchOutside(false);
            // Back cancels the dialog while taps outside it are ignored, so apart from the two
            // dismiss listeners below, the Back key is the only built-in way to close it.
            jieSuanTipDialog.setCancelable(true);
            // A View keeps one click listener, so a caller that sets its own on tvRight through
            // getTvRight() replaces this dismiss; tv_left gets no listener here and does nothing
            // until the caller adds one.
            tvRight.setOnClickListener(v->{
                jieSuanTipDialog.dismiss();
            });
            rl_close.setOnClickListener(v->{
                jieSuanTipDialog.dismiss();
            });

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // 获取屏幕高度
            int screenHeight = display.getHeight();
            // 获取屏幕宽度
            int screenWidth = display.getWidth();
            WindowManager.LayoutParams lp = jieSuanTipDialog.getWindow().getAttributes();
            // Eighty percent of the screen width, truncated by the cast: 1080 gives 864, and 1081
            // gives 864.8, stored as 864.
            lp.width = (int) (screenWidth * 0.8); // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            jieSuanTipDialog.getWindow().setAttributes(lp);
            return jieSuanTipDialog;
        }
    }



}
