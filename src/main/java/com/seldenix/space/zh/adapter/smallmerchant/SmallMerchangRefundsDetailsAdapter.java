/*
 * A ListView adapter for the goods on a refund. Each row shows a product's name, exchange price,
 * sold count and picture, plus the refund reason currently chosen for it. Tapping the reason opens
 * a single-column OptionsPickerView built from that product's non-empty reasons. Confirming a
 * choice sets the select flag on the matching ReasonBean, clears it on all the others, and calls
 * notifyDataSetChanged, so getView redraws the row from those flags. The list from the constructor
 * is changed in place, and getData returns it so the caller can read the chosen reasons.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.bean.smallmerchant.ReasonBean;
import com.seldenix.space.zh.bean.smallmerchant.SmallMerchantRefundsDetailBean;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchangRefundsDetailsAdapter extends BaseAdapter {
    String TAG = getClass().getName();
    private List<SmallMerchantRefundsDetailBean> mDataBeanList;
    private Context context;
    /**
     * One shared holder field, reassigned on every getView call to the holder of the row being
     * drawn.
     */
    ViewHold viewHold = null;

    public SmallMerchangRefundsDetailsAdapter(Context context, List<SmallMerchantRefundsDetailBean> doRefundBeanList) {
        this.context = context;
        this.mDataBeanList = doRefundBeanList;
    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // Built again on each getView; the same image is used while loading and when the load
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_300)
                .error(R.mipmap.default_200_300)
                .priority(Priority.HIGH)
                .fitCenter();

        // A fresh row is inflated only when no recycled view is passed in; its child views are
        // looked up once and cached in the view's tag for later reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_samll_merchant_refunds, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        SmallMerchantRefundsDetailBean mDataBean = mDataBeanList.get(position);


        // Concatenating with "" turns a null product name into the text "null".
        viewHold.tv_order_name.setText("" + mDataBean.getProductName());
        viewHold.tv_order_beans.setText(mDataBean.getExchangePrice() + "豆");
        // For example, a sold count of 3 is shown as x3.
        viewHold.tv_order_number.setText("x" + mDataBean.getSoldCount());


        // The first reason that is flagged as selected and has a non-empty value is shown, and the
        // loop stops there; selected reasons with empty values are passed over.
        List<ReasonBean> mReasonBeanList = mDataBeanList.get(position).getmReasonBeanList();

        if (mReasonBeanList != null && mReasonBeanList.size() > 0) {
            String reasonStr = "";

            for (int i = 0; i < mReasonBeanList.size(); i++) {

                ReasonBean mReasonBean = mReasonBeanList.get(i);

                if (mReasonBean != null) {

                    if (mReasonBean.isSelectValue()) {

                        reasonStr = mReasonBean.getValue();

                        if (!StringUtils.isEmpty(reasonStr)) {
                            viewHold.tv_reason.setText(reasonStr);
                            break;
                        }

                    }

                }

            }

            // With no usable selection, the first reason's value is shown; for example, reasons
            // [A, B] with neither selected show A. A row with no reasons keeps whatever reason
            // text the recycled view held.
            if(StringUtils.isEmpty(reasonStr)){
                String moneyStr=mReasonBeanList.get(0).getValue();
                viewHold.tv_reason.setText(moneyStr);

            }
        }



        // Concatenation turns a null id into "null", so this check skips only an id that is
        // already an empty string.
        String idnumber = "" + mDataBean.getProductSysNo();
        if (!StringUtils.isEmpty(idnumber)) {
            // For example, id 42 gives UrlUtils.goods_pic followed by 42/AppPic/1.jpg.
            String order_url = UrlUtils.goods_pic + idnumber + "/AppPic/1.jpg";
            // Glide binds this load to the row view, and into() replaces any earlier request on
            // the recycled ImageView.
            Glide.with(convertView).load(order_url).apply(options).into(viewHold.iv_order_pic);
        }


        // The listener is set again on every getView, so a recycled row opens the picker for the
        // position it shows now.
        viewHold.tv_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initNoLinkOptionsPicker(position);

            }
        });

        return convertView;
    }


    private static class ViewHold {
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private ImageView iv_order_pic;
        private TextView tv_reason;
    }





    /**
     * Replaced by a new picker each time a reason is tapped.
     */
    private OptionsPickerView pvNoLinkOptions;

    /**
     * Builds the shown reasons and their bean indices from the row at pos; for example, reasons
     * [A, null, empty, D] show [A, D] and map them to indices [0, 3].
     */
    private void initNoLinkOptionsPicker(final int pos) {// 不联动的多级选项
        final ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();// 选项1
        final ArrayList<Integer> mReasonIndexList = new ArrayList<>();
        SmallMerchantRefundsDetailBean mDataBean = mDataBeanList.get(pos);
        if(mDataBean!=null){
            List<ReasonBean> mReasonBeanList = mDataBean.getmReasonBeanList();
            if(mReasonBeanList!=null&&mReasonBeanList.size()>0){
                for(int i=0;i<mReasonBeanList.size();i++){
                    ReasonBean mReasonBean = mReasonBeanList.get(i);
                    if(mReasonBean!=null){
                        String reasonStr = mReasonBean.getValue();
                        // Null or empty reasons are skipped; mReasonIndexList keeps the
                        // mReasonBeanList index of each shown entry.
                        if(!StringUtils.isEmpty(reasonStr)){
                            mReasonStrListMenuShow.add(reasonStr);
                            mReasonIndexList.add(i);
                        }
                    }
                }
            }
        }



        // Called when the user confirms a choice; only the first column is used.
        pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置

                if (mReasonStrListMenuShow!=null&&mReasonStrListMenuShow.size()>0) {

                    // options1 indexes the filtered display list; mReasonIndexList maps it back
                    // to the unfiltered bean list.
                    final String reasonStr = mReasonStrListMenuShow.get(options1);
                    if (!StringUtils.isEmpty(reasonStr)) {

                        //同时修改数据对应的数据

                        SmallMerchantRefundsDetailBean mDataBean = mDataBeanList.get(pos);
                        List<ReasonBean> mReasonBeanList = mDataBean.getmReasonBeanList();

                        // Only the bean at the mapped index is flagged; with the example above,
                        // options1 = 1 maps to index 3, so bean 3 becomes selected and beans 0 to
                        // 2 are cleared.
                        for(int i=0;i<mReasonBeanList.size();i++){
                            if(i==mReasonIndexList.get(options1)){
                                // The chosen bean cannot be null, because only non-null beans were
                                // put into the index map.
                                ReasonBean  mReasonBean = mReasonBeanList.get(i);
                                mReasonBean.setSelectValue(true);
                                mReasonBeanList.set(i,mReasonBean);
                            }else{
                                ReasonBean  mReasonBean = mReasonBeanList.get(i);
                                if (mReasonBean != null) mReasonBean.setSelectValue(false);
                                mReasonBeanList.set(i,mReasonBean);
                            }

                        }

                        // Stores the updated reason list back on the bean, and the bean back at
                        // pos in the adapter's list.
                        mDataBean.setmReasonBeanList(mReasonBeanList);
                        mDataBeanList.set(pos,mDataBean);

                    }

                    // The redraw makes getView's selection loop show the newly chosen reason.
                    notifyDataSetChanged();
                }


            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {

            }
        })
                .build();

        // Only one column is filled, and the picker always opens on the first shown reason, not on
        // the reason currently selected.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();

    }


    /**
     * The same list given to the constructor, including the reason selections made through the
     * picker.
     */
    public List<SmallMerchantRefundsDetailBean> getData() {
        return mDataBeanList;
    }



}
