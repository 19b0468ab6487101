/*
 * Shows distribution records in a RecyclerView built on BaseLoadAdapter, whose list field holds
 * the RowsBean rows. setList replaces those rows and getmList returns them. Each bind collects the
 * non-empty product image URLs for the nine-grid layout and fills in the titles, description, view
 * count and a commission with two decimals. Delete and share-again taps are sent by position to
 * ButtonInterfaceClick. When the base class calls LoadingMore, the request is passed to
 * ILoadMoreListener if one was supplied.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.mall.OpenDistributeRecordAllBean;
import io.dcloud.H591BDE87.bean.smallmerchant.OneKeySharingBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OpenDistributeRecordAdapter extends BaseLoadAdapter<OpenDistributeRecordAllBean.RowsBean> {


    private Context mContext;

    protected LayoutInflater inflater;

    ILoadMoreListener listener;


    /**
     * Only swaps the reference and issues no change notification, so the caller must refresh the
     * RecyclerView itself.
     */
    public void setList(List<OpenDistributeRecordAllBean.RowsBean> list) {
        this.list = list;
    }
    ButtonInterfaceClick buttonInterfaceClick=null;


    public OpenDistributeRecordAdapter(Context context, List<OpenDistributeRecordAllBean.RowsBean> list, ButtonInterfaceClick buttonInterfaceClick, ILoadMoreListener listener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.buttonInterfaceClick = buttonInterfaceClick;
        this.listener=listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attach set to false applies the parent's layout params without
        // adding the view twice; RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_distribute_record, parent, false);
        return new ViewHolderRecords(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OpenDistributeRecordAllBean.RowsBean openDistributeRecordAllBean = list.get(position);
        final ViewHolderRecords viewHolderRecords = (ViewHolderRecords) holder;
        viewHolderRecords.layout.setIsShowAll(true);
                              //做个判空
        List<OpenDistributeRecordAllBean.RowsBean.ShopProductListBean> shopProductList = openDistributeRecordAllBean.getShopProductList();
        // When the product list is null or empty, setUrlList is not called during this bind.
        if (shopProductList!=null&&shopProductList.size()>0){
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < shopProductList.size(); i++) {
                OpenDistributeRecordAllBean.RowsBean.ShopProductListBean shopProductListBean = shopProductList.get(i);
                String imageUrl = shopProductListBean.getImageUrl();

                // Null or empty URLs are skipped. For example, three products with one blank image
                // URL give the grid two URLs.
                if (!StringUtils.isEmpty(imageUrl)) {
                    urlList.add(imageUrl);
                }
            }
            viewHolderRecords.layout.setUrlList(urlList);
        }
        String name = openDistributeRecordAllBean.getName();
        // Empty values are cleared explicitly, because a recycled holder may still show text from
        // another record.
        if (!StringUtils.isEmpty(name)) {
            viewHolderRecords.tvTitle.setText(name);
        } else {
            viewHolderRecords.tvTitle.setText("");
        }

        String mainTitle = openDistributeRecordAllBean.getMainTitle();
        if (!StringUtils.isEmpty(mainTitle)) {
            viewHolderRecords.tvTitle1.setText(mainTitle);
        } else {
            viewHolderRecords.tvTitle1.setText("");
        }
        String secondTitle = openDistributeRecordAllBean.getSecondTitle();
        if (!StringUtils.isEmpty(secondTitle)) {
            viewHolderRecords.tvTitle2.setText(secondTitle);
        } else {
            viewHolderRecords.tvTitle2.setText("");
        }

        String descr = openDistributeRecordAllBean.getDescr();
        if (!StringUtils.isEmpty(descr)) {
            viewHolderRecords.tvMsg.setText(descr);
        } else {
            viewHolderRecords.tvMsg.setText("");
        }
        int number = openDistributeRecordAllBean.getNumber();
        viewHolderRecords.tv_look.setText(number + "");

        double commission = openDistributeRecordAllBean.getCommission();

        // The commission goes from double to string and then through saveOneBitTwoRound. For
        // example, 3.456 shows as "¥3.46" and 5.0 as "¥5.00".
        viewHolderRecords.tv_money.setText("¥" + saveOneBitTwoRound("" + commission));
        // Both listeners are bound again on each bind, so they use this bind's position, captured
        // as final.
        viewHolderRecords.tv_sharing_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterfaceClick!=null){
                    buttonInterfaceClick.deleteRecord(position);
                }
            }
        });
        viewHolderRecords.tv_sharing_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterfaceClick!=null){
                    buttonInterfaceClick.sharedAgain(position);
                }
            }
        });



    }

    @Override
    protected void LoadingMore() {
        // Without a listener, load-more requests from the base class are ignored.
        if (listener==null){
            return;
        }

        listener.loadMoreData();
    }

    /**
     * Child views are looked up once per holder in the constructor and reused on every bind.
     */
    public class ViewHolderRecords extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        TextView tvTitle, tvMsg, tvTime, tv_look,tvTitle1, tvTitle2;
        TextView tv_sharing_delete, tv_sharing_again;
        TextView tv_money;
        public ViewHolderRecords(View itemView) {
            super(itemView);
            layout = (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTitle1= (TextView) itemView.findViewById(R.id.tv_title1);
            tvTitle2= (TextView) itemView.findViewById(R.id.tv_title2);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tv_sharing_delete = (TextView) itemView.findViewById(R.id.tv_sharing_delete);
            tv_sharing_again = (TextView) itemView.findViewById(R.id.tv_sharing_again);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tv_look = (TextView) itemView.findViewById(R.id.tv_look);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }

    public interface ButtonInterfaceClick{

        void deleteRecord(int position);

        void sharedAgain(int position);

    }

    /**
     * Returns 0 for a null or empty list, and otherwise its size.
     */
    private int getListSize(List<OneKeySharingBean> list) {
        return (list != null && list.size() != 0) ? list.size() : 0;
    }


    /**
     * The value must be text that BigDecimal can parse; a double rendered as "NaN" or "Infinity"
     * would throw NumberFormatException. It is rounded half-up to two places, then "0.00" pads it
     * to two digits. For example, "2.345" becomes 2.35 and shows as "2.35", and "7" becomes 7.0
     * and shows as "7.00".
     */
    public String saveOneBitTwoRound(String value) {
        //把传的数据转换成BigDecimal
        BigDecimal BigValue = new BigDecimal(value);
        //最后保留位数并保留结果
        Double bigDecimal = BigValue.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


        // The value already has at most two decimals, so this format's own rounding has no effect;
        // it only adds trailing zeros.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        //format 返回的是字符串

        String p = decimalFormat.format(bigDecimal);

        return p;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it affect what is bound.
     */
    public List<OpenDistributeRecordAllBean.RowsBean> getmList() {

        return list;
    }
}
