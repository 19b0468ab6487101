/*
 * Binds each refund line (name, price, sold count, picture) into a reused row and lets the user
 * pick one refund reason per line. getView fills a ViewHold kept in the row's tag, shows the
 * selected reason or else the first one, and makes the reason text open initNoLinkOptionsPicker
 * for that position. The picker lists the non-empty reason values, marks the picked reason as the
 * only selected ReasonBean in the shared list, and calls notifyDataSetChanged so getView redraws
 * the row. getData returns that same list, so callers read the choices made here.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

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

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.ReasonBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantRefundsDetailBean;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lists the goods of a small merchant refund, each with a selectable refund reason.
 */
public class SmallMerchangRefundsDetailsAdapter extends BaseAdapter {
    String TAG=getClass().getName();
    private Context context;
    private List<SmallMerchantRefundsDetailBean> mDataBeanList;
    /**
     * Reassigned on every getView call, so it refers to the holder of the row currently being
     * bound.
     */
    ViewHold viewHold=null;

    private OptionsPickerView pvOptions;
    /**
     * Rebuilt on every tap on a reason, so it holds the picker shown last.
     */
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView pvCustomOptions;

    public SmallMerchangRefundsDetailsAdapter(Context context, List<SmallMerchantRefundsDetailBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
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
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Built on every getView call; the same image serves as placeholder and error image.
        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();
        // A null view means nothing can be reused, so the row is inflated and its child views are
        // looked up once and cached in the tag; reused rows get the cached holder back.
        if (view == null) {
            view= View.inflate(context, R.layout.item_samll_merchant_refunds,null);
            viewHold=new ViewHold();
            viewHold.iv_order_pic=view.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name=view.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans=view.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number=view.findViewById(R.id.tv_order_number);
            viewHold.tv_reason=view.findViewById(R.id.tv_reason);
            view.setTag(viewHold);
        } else {
            viewHold= (ViewHold) view.getTag();
        }
        SmallMerchantRefundsDetailBean mDataBean = mDataBeanList.get(position);
        // The empty-string prefix makes setText receive a String, whatever the getter returns.
        viewHold.tv_order_name.setText(""+mDataBean.getProductName());
        // The price is followed by a fixed suffix character.
        viewHold.tv_order_beans.setText(mDataBean.getExchangePrice()+"\u8c46");
        viewHold.tv_order_number.setText("x"+mDataBean.getSoldCount());

        // Show the selected reason, or the first one when none is selected
        List<ReasonBean> mReasonBeanList = mDataBeanList.get(position).getmReasonBeanList();
        if(mReasonBeanList!=null && mReasonBeanList.size()>0){
            String tempStr="";
            for(int i=0;i<mReasonBeanList.size();i++){
               ReasonBean mReasonBean=mReasonBeanList.get(i);
               if(mReasonBean!=null && mReasonBean.isSelectValue()){
                   tempStr=mReasonBean.getValue();
                   // A selected reason with an empty value does not end the loop, so a later
                   // selected reason can still be shown.
                   if(!StringUtils.isEmpty(tempStr)){
                       viewHold.tv_reason.setText(tempStr);
                       break;
                   }
               }
            }
            // Fallback when no selected reason has a non-empty value: reasons [A, B] with none
            // selected show A.
            if(StringUtils.isEmpty(tempStr)){
                String value = mReasonBeanList.get(0).getValue();
                viewHold.tv_reason.setText(value);
            }
        }

        String goodsSysNo=mDataBean.getProductSysNo()+"";
        if(!StringUtils.isEmpty(goodsSysNo)){
            // The picture URL is the goods_pic base, then the product number, then
            // "/AppPic/1.jpg"; number 123 gives base + "123/AppPic/1.jpg". Glide gets the
            // application context, so the load follows the application's lifecycle.
            String goodsUrl=UrlUtils.goods_pic+goodsSysNo+"/AppPic/1.jpg";
            Glide.with(context.getApplicationContext()).load(goodsUrl).apply(options).into(viewHold.iv_order_pic);
        }
        // Set again on each bind so a reused row opens the picker for its current position.
        viewHold.tv_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initNoLinkOptionsPicker(position);
            }
        });

        return view;
    }


    /**
     * Shows a picker with the reasons of the item at {@code pos} and stores the chosen one.
     */
    private void initNoLinkOptionsPicker(final int pos) {

        // These two lists run in parallel: reasons [A, null, "", B] give the shown list [A, B] and
        // the index list [0, 3].
        final ArrayList<String> mReasonStrListMenuShow=new ArrayList<String>();
        final ArrayList<Integer> mReasonIndexList = new ArrayList<>();

        SmallMerchantRefundsDetailBean mDataBean = mDataBeanList.get(pos);
        if(mDataBean!=null){
            List<ReasonBean> mReasonBeanListItem = mDataBean.getmReasonBeanList();
            if(mReasonBeanListItem!=null && mReasonBeanListItem.size()>0){
                for(int i=0;i<mReasonBeanListItem.size();i++){
                    ReasonBean mReasonBean=mReasonBeanListItem.get(i);
                    if(mReasonBean!=null){
                        String str=mReasonBean.getValue();
                        if(!StringUtils.isEmpty(str)){
                            mReasonStrListMenuShow.add(str);
                            mReasonIndexList.add(i);
                        }
                    }
                }

            }
        }

        // The callback runs when the user confirms a choice; options1 is the row picked in the
        // single column.
        pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(mReasonStrListMenuShow!=null && mReasonStrListMenuShow.size()>0){
                    // options1 indexes the filtered string list; mReasonIndexList maps it back to
                    // the full bean list.
                    String tx = mReasonStrListMenuShow.get(options1);
                    if (!StringUtils.isEmpty(tx)) {
                        SmallMerchantRefundsDetailBean mDataBean = mDataBeanList.get(pos);
                        List<ReasonBean> mReasonBeanListItem = mDataBean.getmReasonBeanList();
                        // Exactly one reason ends up selected: the one shown at options1, with
                        // every other flag cleared.
                        for (int d = 0; d < mReasonBeanListItem.size(); d++) {
                            // The Integer from mReasonIndexList is unboxed to int here, so ==
                            // compares values and not objects.
                            if (d == mReasonIndexList.get(options1)) {
                                ReasonBean mReasonBean = mReasonBeanListItem.get(d);
                                mReasonBean.setSelectValue(true);
                                mReasonBeanListItem.set(d, mReasonBean);
                            } else {
                                ReasonBean mReasonBean = mReasonBeanListItem.get(d);
                                // The picked index came from a bean that was non-null when the
                                // picker was built, so only the other beans need the null check.
                                if (mReasonBean != null) mReasonBean.setSelectValue(false);
                                mReasonBeanListItem.set(d, mReasonBean);
                            }

                        }
                        // The list and bean are the same objects already held, so these writes
                        // keep the references in place.
                        mDataBean.setmReasonBeanList(mReasonBeanListItem);
                        mDataBeanList.set(pos,mDataBean);
                    }
                    // Triggers getView, which then shows the newly selected reason for this row.
                    notifyDataSetChanged();
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();


        // Only the first column gets data; null second and third lists leave a one-column picker.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        // The picker always opens on the first entry, not on the reason selected now.
        pvNoLinkOptions.setSelectOptions(0,0,0);
        pvNoLinkOptions.show();
    }




    /**
     * Cached in each row's tag so getView looks child views up only when inflating.
     */
    private static class ViewHold{
       private TextView tv_order_name,tv_order_beans,tv_order_number,tv_reason;
       private ImageView iv_order_pic;
    }

    /**
     * Returns the adapter's own list, including the reason selections made in the picker.
     */
    public List<SmallMerchantRefundsDetailBean> getData() {
        return mDataBeanList;
    }

}
