/*
 * Binds the product lines of one history order, SopOrderListBean rows, into
 * item_order_history_child_list views. Each row shows a name, a quantity prefixed by x, an image,
 * a formatted price and a minimum-exchange label. Each adapter instance serves one parent row,
 * whose index is fixed at construction and passed back on every click. Tapping a row's ll_details
 * area reports the child position, the order id as a string and that parent index through
 * IOrderMallChildClick.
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
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChildNewAdapter extends BaseAdapter {
    private List<HistoryOrderInfoBean.SopOrderListBean> mDataBeanList;
    private Context context;
    private String showText = "";

    private int tabNo = 0;
    private int parentPostionIn = 0;

    /**
     * The same default icon serves as placeholder and as error image, and every row's request
     * reuses this one configuration.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();


    /**
     * When null, clicks are ignored; the listener checks before each call.
     */
    IOrderMallChildClick iOrderMallChildClick = null;

    /**
     * parentPostionIn2 ties this adapter to its parent row, and the value is only set here, so a
     * changed parent position needs a new adapter.
     */
    public OrderChildNewAdapter(Context context, List<HistoryOrderInfoBean.SopOrderListBean> dataBeanList,
                                IOrderMallChildClick iOrderMallChildClick2, String showTextIn, int tabNoIn, int parentPostionIn2) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
        this.iOrderMallChildClick = iOrderMallChildClick2;
        this.showText = showTextIn;
        this.tabNo = tabNoIn;
        this.parentPostionIn = parentPostionIn2;
    }

    @Override
    public int getCount() {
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

    /**
     * Listeners are attached again on every bind, so the click closure captures this call's
     * position and bean rather than those of the recycled view's previous row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_history_child_list, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.ll_details = (LinearLayout) convertView.findViewById(R.id.ll_details);
            viewHold.tv_order_show_limit = (TextView) convertView.findViewById(R.id.tv_order_show_limit);


            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();

        }

        final HistoryOrderInfoBean.SopOrderListBean orderItemBean = this.mDataBeanList.get(position);
        viewHold.tv_order_name.setText("" + orderItemBean.getProductName());
        viewHold.tv_order_number.setText("x" + orderItemBean.getProductNum());

        // A null URL becomes the text "null" after concatenation and still reaches Glide; only an
        // empty one skips loading.
        String iAmgUrl = "" + orderItemBean.getImageUrl();
        if (!StringUtils.isEmpty(iAmgUrl)) {
            Glide.with(context.getApplicationContext()).load(iAmgUrl).apply(options).into(viewHold.iv_order_pic);

        }


        double productPrice = orderItemBean.getProductPrice();
        // The leading spaces are part of the displayed price text.
        viewHold.tv_order_beans.setText("   ¥" + MoneyUtils.formatDouble(productPrice));

        orderItemBean.getProductId();
        int requestBuyLimit = orderItemBean.getRequestBuyLimit();

        // A limit of 2 shows "2" plus the label suffix; 1 or less hides the label with INVISIBLE,
        // keeping its space.
        if (requestBuyLimit > 1) {
            viewHold.tv_order_show_limit.setVisibility(View.VISIBLE);
            viewHold.tv_order_show_limit.setText(requestBuyLimit + "件起兑");
        } else {
            viewHold.tv_order_show_limit.setVisibility(View.INVISIBLE);
        }


        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOrderMallChildClick != null) {
                    // Concatenation turns the order id into a string whatever its type.
                    String orderId = orderItemBean.getOrderId() + "";
                    iOrderMallChildClick.childItemClick(position, orderId, parentPostionIn);

                }

            }
        });


        return convertView;


    }


    /**
     * Child-view cache stored as the row's tag, so rebinding a recycled row skips lookups.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;


        private LinearLayout ll_details;
        private TextView tv_order_show_limit;

    }


    /**
     * Implemented by the host: indexChild is the row within this order, id the order id as text,
     * and parentIndex the index given to the adapter's constructor.
     */
    public interface IOrderMallChildClick {

        void childItemClick(int indexChild, String id, int parentIndex);

    }

}
