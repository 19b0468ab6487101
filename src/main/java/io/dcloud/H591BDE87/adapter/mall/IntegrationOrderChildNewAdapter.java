/*
 * Fills a ListView with the product lines of one merged order, showing image, name, quantity and
 * price for each ProductItemsBean. getView inflates a row once, caches its views in a ViewHold
 * stored as the view's tag, and rebinds the bean at that position on every call. A tap on the
 * details area goes to the IOrderMallChildClick supplied at construction. It carries the child
 * position, the business order id and the parent row position given to the constructor, so one
 * callback can serve every nested list.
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
import io.dcloud.H591BDE87.bean.mall.OrderFormMergeListBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单列表底部界面
 */
public class IntegrationOrderChildNewAdapter extends BaseAdapter {
    private Context context;
    private List<OrderFormMergeListBean.ProductItemsBean> mDataBeanList;
    private String showText = "";
    private int tabNo = 0;
    /**
     * Position of the outer order row that owns this nested list; it is passed back unchanged with
     * each click.
     */
    private int parentPostionIn = 0;

    /**
     * Shared Glide settings: the default icon stands in while loading and on failure, and the
     * image is scaled to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * May be null, in which case detail taps do nothing.
     */
    IOrderMallChildClick iOrderMallChildClick =null;
    public IntegrationOrderChildNewAdapter(Context ctx, List<OrderFormMergeListBean.ProductItemsBean> list,IOrderMallChildClick iOrderMallChildClick,String showText,int tabNo,int parentPostionIn) {
        this.context = ctx;
        this.mDataBeanList = list;
        this.iOrderMallChildClick = iOrderMallChildClick;
        this.showText = showText;
        this.tabNo = tabNo;
        this.parentPostionIn = parentPostionIn;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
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
    public View getView(int position, View conVertView, ViewGroup parent) {
        ViewHold hold = null;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // views looked up once. Recycled rows get their ViewHold back from the tag.
        if (conVertView == null) {
            conVertView = View.inflate(context, R.layout.item_order_history_child_list, null);
            hold = new ViewHold();
            hold.iv_order_pic = (ImageView) conVertView.findViewById(R.id.iv_order_pic);
            hold.tv_order_name = (TextView) conVertView.findViewById(R.id.tv_order_name);
            hold.tv_order_beans = (TextView) conVertView.findViewById(R.id.tv_order_beans);
            hold.tv_order_number = (TextView) conVertView.findViewById(R.id.tv_order_number);
            hold.ll_details = (LinearLayout) conVertView.findViewById(R.id.ll_details);
            hold.tv_order_show_limit = (TextView) conVertView.findViewById(R.id.tv_order_show_limit);
            conVertView.setTag(hold);
        } else {
            hold = (ViewHold) conVertView.getTag();
        }
        final OrderFormMergeListBean.ProductItemsBean bean = mDataBeanList.get(position);
        // Prefixing with "" turns a null name into the text "null" rather than throwing. For
        // example, a quantity of 2 shows as "x2".
        hold.tv_order_name.setText("" + bean.getProductName());
        hold.tv_order_number.setText("x" + bean.getProductNum());
        // With the "" prefix, a null URL becomes the text "null", which is not empty, so the load
        // still runs.
        String imgurl = "" + bean.getProductImageUrl();
        if (!StringUtils.isEmpty(imgurl)) {
            Glide.with(context.getApplicationContext()).load(imgurl).apply(options).into(hold.iv_order_pic);
        }
        final String productPrice = bean.getProductPrice();
        // A price of "12.50" is shown as "   ¥12.50", with three leading spaces.
        hold.tv_order_beans.setText(""+"   ¥"+productPrice);
        //查看详情界面
        hold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOrderMallChildClick!=null){
                    // The order id is joined to "" so that whatever getBizOrderId returns,
                    // including null, reaches the callback as text.
                    iOrderMallChildClick.childItemClick(position,""+ bean.getBizOrderId(),parentPostionIn);
                }
            }
        });
        return conVertView;
    }

    public interface IOrderMallChildClick {
        void childItemClick(int position,String bizOrderID,int parentPosition);
    }


    private static class ViewHold {

        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private LinearLayout ll_details;
        private TextView tv_order_show_limit;
    }
}
