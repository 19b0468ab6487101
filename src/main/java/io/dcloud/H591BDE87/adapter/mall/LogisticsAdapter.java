/*
 * Lists the shipment records of an order on the view-logistics screen. Each row shows the status,
 * the carrier with its tracking code, a product image and a nested ListView of tracking events.
 * The class extends BaseLoadAdapter, supplying the item holder, the binding and a LoadingMore hook
 * that asks the ILoadMoreListener for more data. Each record with tracking events gets its own
 * LogisticsChildAdapter, which receives this adapter as its IChildItemClickCallBack, so child
 * clicks return through childClick to the ButtonInterface set by setButtonSetOnclick. addData
 * swaps in a new list and refreshes every row.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.mall.LogisticsInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildItemClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 查看物流适配器
 */
public class LogisticsAdapter extends BaseLoadAdapter implements IChildItemClickCallBack {
    Context ctx;
    /**
     * Source of further pages; may be null, in which case load-more requests are skipped.
     */
    ILoadMoreListener listener;
    /**
     * Product images are scaled to sit wholly inside the view, with the default icon shown while
     * loading and on failure.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .centerInside();//适应

    public LogisticsAdapter(Context ctx, ILoadMoreListener listener, List<LogisticsInfoBean> list) {
        this.ctx = ctx;
        // The list field belongs to BaseLoadAdapter. Its elements are read back as
        // LogisticsInfoBean, so the caller must put only that type in it.
        this.list = list;
        this.listener = listener;
    }

    /**
     * Item构造
     */
    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_logistics_info, parent, false));
    }

    /**
     * Item数据绑定
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder itemHolder = (ReportViewHolder) holder;
        final LogisticsInfoBean logisticsInfoBean = (LogisticsInfoBean) list.get(position);
        // An empty or null status writes an empty string, so a recycled row keeps no earlier
        // record's status.
        String stateName = logisticsInfoBean.getStatusName();
        //物流状态
        if (!StringUtils.isEmpty(stateName)) {
            itemHolder.tv_status.setText(stateName);
        } else {
            itemHolder.tv_status.setText("");
        }
        String company = logisticsInfoBean.getExpressCompany();
        String number = logisticsInfoBean.getExpressCode();
        // Joins carrier and code as "carrier:code", so "Carrier" and "A1" give "Carrier:A1". With
        // only a code the text is just the code, with only a carrier it ends in a colon, and with
        // neither it is empty.
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(company)) {
            sb.append(company + ":");
        }
        if (!StringUtils.isEmpty(number)) {
            sb.append(number);
        }
        if (!StringUtils.isEmpty(company + ":" + number)) {
            itemHolder.tv_express.setText(sb.toString());//物流信息
        } else {
            itemHolder.tv_express.setText("");//物流信息
        }
        List<LogisticsInfoBean.ExpressListBean> expressList = logisticsInfoBean.getExpressList();//物流轨迹
        // With no track entries the nested ListView's adapter is cleared for this recycled holder.
        if (expressList != null && expressList.size() > 0) {//有数据则展示
            // A fresh child adapter is built on every bind, with this adapter passed in as its
            // click callback.
            LogisticsChildAdapter logisticsChildAdapter = new LogisticsChildAdapter(ctx, expressList, this, "");
            itemHolder.lv_logistics.setAdapter(logisticsChildAdapter);
        } else {
            itemHolder.lv_logistics.setAdapter(null);
        }
        //加载图片
        String imgUrl = logisticsInfoBean.getImgUrl();
        // An image is requested only when a URL is present, and it is loaded through the
        // application context.
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(ctx.getApplicationContext()).load(imgUrl).apply(options).into(itemHolder.iv_good_pic);
        }
        holder.itemView.setTag(position);//给当前的Item设置标志
    }

    /**
     * 数据加载条件
     * 此回调用来去请求更多数据
     */
    @Override
    protected void LoadingMore() {
        // With no listener there is nobody to fetch more pages, so nothing is requested.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_status, tv_express;
        public ListView lv_logistics;
        public ImageView iv_good_pic;

        public ReportViewHolder(View itemView) {
            super(itemView);
            iv_good_pic = itemView.findViewById(R.id.iv_good_pic);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_express = itemView.findViewById(R.id.tv_express);
            lv_logistics = itemView.findViewById(R.id.lv_logistics);//物流详情
        }
    }

    /**
     * Receives clicks from the nested tracking lists and passes the child position to
     * onDetailedOnClick with an empty event name. onButtonOnClick is not called from here.
     */
    @Override
    public void childClick(int position) {
        if (buttonInterface != null) {
            buttonInterface.onDetailedOnClick(position, "");
        }
    }

    /**
     * Null until setButtonSetOnclick is called; childClick drops events while it is null.
     */
    private ButtonInterface buttonInterface;

    public void setButtonSetOnclick(ButtonInterface eventInterface) {
        this.buttonInterface = eventInterface;
    }

    public interface ButtonInterface {
        void onButtonOnClick(int postion, String eventName);

        void onDetailedOnClick(int postion, String eventName);
    }

    /**
     * Replaces the held list with the given one rather than appending, then redraws every row.
     * Earlier pages stay visible only if the argument already contains them.
     */
    public void addData(List<LogisticsInfoBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so changes made through it show only after a notify call.
     */
    public List<LogisticsInfoBean> getData() {
        return list;
    }

}
