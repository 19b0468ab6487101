/*
 * Feeds a BaseAdapter with deposit options, each a map whose "code" and "bean" entries fill an
 * amount label and a bonus label. setSelection marks one option and redraws every row, so the
 * chosen one gets the pressed backgrounds and white text. An option whose code is "0" swaps its
 * labels for an EditText, and text typed there is checked and handed to the IEditTextListener.
 * cleanInputFocus sets a flag that makes the row at position 5 drop focus and report touches
 * through clickEditText, and any edit clears that flag again.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.utils.CommonUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchantDepositAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, String>> mDataList;
    /**
     * Set only by cleanInputFocus and cleared by each watcher callback; getView reads it for the
     * row at position 5.
     */
    private boolean isDisableFocus = false;
    /**
     * -1 means no row is selected. Only one index is stored, so choosing a row drops any earlier
     * choice.
     */
    int selection = -1;
    IEditTextListener mIEditTextListener = null;

    public SmallMerchantDepositAdapter(Context ctx, List<Map<String, String>> dataList, IEditTextListener mIEditTextListener) {
        this.context = ctx;
        this.mDataList = dataList;
        this.mIEditTextListener = mIEditTextListener;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the view shows no rows instead of failing.
        if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // Inflates a view and caches a holder only when there is no view to reuse; a recycled view
        // brings its holder back through the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_merchant_deposit, null);
            viewHold = new ViewHold();
            viewHold.tvName = (TextView) convertView.findViewById(R.id.tv_item_personal_city);
            viewHold.tv_item_personal_beans = (TextView) convertView.findViewById(R.id.tv_item_personal_beans);
            viewHold.ll_deposit = (RelativeLayout) convertView.findViewById(R.id.ll_deposit);
            viewHold.et_deposit = (EditText) convertView.findViewById(R.id.et_deposit);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        //这里要特别注意。selection指向的position加上入参的position相同时，视作被选

        if (selection == position) {
            convertView.setBackgroundResource(R.drawable.bg_merchant_gv_press);
            viewHold.tvName.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
            viewHold.tv_item_personal_beans.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
            viewHold.ll_deposit.setBackground(context.getResources().getDrawable(R.drawable.gv_area_selector_small_merchant_deposit_press));

        } else {
            convertView.setBackgroundResource(R.drawable.bg_merchant_gv_normal);
            viewHold.tvName.setTextColor(context.getResources().getColor(R.color.merchant_main_title));
            viewHold.tv_item_personal_beans.setTextColor(context.getResources().getColor(R.color.merchant_main_title));
            viewHold.ll_deposit.setBackground(context.getResources().getDrawable(R.drawable.gv_area_selector_small_merchant_deposit));
        }
        // The index is fixed at 5. The touch listener calls mIEditTextListener without a null
        // check and returns false, so the touch still reaches the view.
        if (position == 5 && isDisableFocus) {
            viewHold.ll_deposit.clearFocus();
            viewHold.ll_deposit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mIEditTextListener.clickEditText();
                    return false;
                }
            });

        }
        // "code" is the amount shown before "元"; the value "0" hides both labels and shows the
        // amount input. Other codes show both labels and hide the input.
        final String freeNumber = mDataList.get(position).get("code");
        // Example: code "50" shows the label "50元" and the bean text, with the input hidden; code
        // "0" hides both labels and shows the input. A missing or empty code takes the else
        // branch.
        if (!StringUtils.isEmpty(freeNumber) && freeNumber.equals("0")) {
            viewHold.tv_item_personal_beans.setVisibility(View.INVISIBLE);
            viewHold.tvName.setVisibility(View.INVISIBLE);
            viewHold.et_deposit.setVisibility(View.VISIBLE);
        } else {
            viewHold.tv_item_personal_beans.setVisibility(View.VISIBLE);
            viewHold.tvName.setVisibility(View.VISIBLE);
            viewHold.et_deposit.setVisibility(View.GONE);
        }

        // The labels are filled on the input row too, where they are invisible.
        viewHold.tvName.setText(freeNumber + "元");
        viewHold.tv_item_personal_beans.setText("加补货额" + mDataList.get(position).get("bean") + "豆");
        // Removes the watcher added when this view was last bound, so a recycled EditText never
        // reports an edit through several rows' watchers at once.
        viewHold.et_deposit.removeTextChangedListener(viewHold.watcher);
        viewHold.watcher = new TextWatcher() {
                                                       @Override
                                                       public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                           isDisableFocus = false;

                                                       }

                                                       @Override
                                                       public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                           isDisableFocus = false;
                                                           if (mIEditTextListener != null) {
                                                               if (!StringUtils.isEmpty(s.toString())) {
                                                                   if (CommonUtils.isNumber(s.toString())) {
                                                                       mIEditTextListener.textChange(s.toString());

                                                                   } else {
                                                                       Toasty.warning(context, "你输入的不是有效的金额").show();

                                                                   }

                                                               } else {
                                                                   mIEditTextListener.clearData();
                                                               }

                                                           }


                                                       }

                                                       @Override
                                                       public void afterTextChanged(Editable s) {

                                                       }
                                                   }

        ;
        viewHold.et_deposit.addTextChangedListener(viewHold.watcher);


        return convertView;
    }

    /**
     * Takes effect at the next getView for position 5, which notifyDataSetChanged brings about.
     */
    public void cleanInputFocus() {
        isDisableFocus = true;
        notifyDataSetChanged();
    }

    /**
     * 让TextView第几个选中
     *
     * @param position 选中的位置
     */
    public void setSelection(int position) {
        // Any int is stored; a value that matches no row, such as -1, leaves every row in the
        // normal look.
        selection = position;
        notifyDataSetChanged();

    }


    public int getSelection() {
        return selection;
    }

    /**
     * Replaces the map list with the one given and redraws; getCount treats a null list as empty.
     */
    public void refreshUI(List<Map<String, String>> listData) {
        mDataList = listData;
        notifyDataSetChanged();
    }

    public interface IEditTextListener {
        void clickEditText();

        void textChange(String s);

        void clearData();


    }

    /**
     * Holds the row's views and the one watcher now attached to et_deposit, so the next bind can
     * remove that watcher before adding a new one.
     */
    private static class ViewHold {
        private TextView tvName;
        private TextView tv_item_personal_beans;
        private RelativeLayout ll_deposit;
        private EditText et_deposit;
        private TextWatcher watcher;
    }

}
