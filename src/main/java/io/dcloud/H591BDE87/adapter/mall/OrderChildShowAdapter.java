/*
 * Lists the products of one history order, binding each SopOrderListBean to a reused row with an
 * image, name, quantity and a ¥-prefixed price. A tap on a row's details area reports the row
 * position to the IChildItemClickCallBack given to the constructor; with a null callback, taps are
 * ignored.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.HistoryOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildItemClickCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChildShowAdapter extends BaseAdapter {

    private Context context;
    private List<HistoryOrderInfoBean.SopOrderListBean> mDataBeanList;
    private IChildItemClickCallBack mIChildClickCallBack   = null;  //适配器与Activity之间的通信
    private String showText = "";
    /**
     * Used for every row image: the same shape drawable shows while loading and on failure, scaled
     * with fit-centre.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();

    public OrderChildShowAdapter(Context context, List<HistoryOrderInfoBean.SopOrderListBean> mDataBeanList, IChildItemClickCallBack childClick, String showText) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.mIChildClickCallBack = childClick;
        this.showText = showText;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold mVh;
        View view;
        if (convertView == null) {
            // Inflated once per new row; the ViewHold tag lets reused rows skip findViewById.
            view = View.inflate(context, R.layout.item_order_history_child_list_show, null);
            mVh = new ViewHold();

            mVh.iv_order_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
            mVh.tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            mVh.tv_order_beans = (TextView) view.findViewById(R.id.tv_order_beans);
            mVh.tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            mVh.ll_details = (LinearLayout) view.findViewById(R.id.ll_details);
            view.setTag(mVh);
        } else {
            view = convertView;
            mVh = (ViewHold) convertView.getTag();
        }
        HistoryOrderInfoBean.SopOrderListBean sopOrderListBean = mDataBeanList.get(position);
        mVh.tv_order_name.setText(""+sopOrderListBean.getProductName());
        // Prefixing "" turns the count into text, so setText takes it as characters; an int passed
        // to setText would be read as a string resource id.
        mVh.tv_order_number.setText(""+ sopOrderListBean.getProductNum());
        // The "" prefix turns a null URL into the text "null", which passes the emptiness check
        // and is handed to Glide.
        String img1 = "" + sopOrderListBean.getImageUrl();
        if (!StringUtils.isEmpty(img1)) {
            // Uses the application context, so the load is not tied to the hosting activity's
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(img1).apply(options).into(mVh.iv_order_pic);
        }
        double moneyMount = sopOrderListBean.getProductPrice();
        // Number formatting is left to MoneyUtils.formatDouble; only the ¥ sign is added here.
        mVh.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(moneyMount));

        sopOrderListBean.getProductId();

        // The listener is set again on each bind so that it reports this row's position, not the
        // position the reused view first showed.
        mVh.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    mIChildClickCallBack.childClick(position);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's views; it is filled once, when the row is inflated.
     */
    private static class ViewHold {
        private TextView tv_order_name, tv_order_beans, tv_order_number;
        private ImageView iv_order_pic;
        private LinearLayout ll_details;
    }
}
