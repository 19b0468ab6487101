/*
 * Binds each home floor to one row that shows an optional full-width banner above a nested
 * ListView of that floor's products. On every bind it builds a fresh GoodChildListAdapter with
 * this adapter as its click callback. Product, bean and sheet clicks from the inner list therefore
 * come back through the IChildClickNewCallBack methods and, along with banner clicks, go on to the
 * ButtonInterface set by setButtonSetOnclick. The floor list sits in the inherited list field and
 * is replaced as a whole by addData, while loading further pages is handed to the
 * ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadNewAdapter;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.mall.HomeFloorsBean;
import io.dcloud.H591BDE87.bean.mall.ProProductVosBean;
import io.dcloud.H591BDE87.interfaces.IChildClickNewCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeGoodListAdapter extends BaseLoadNewAdapter implements IChildClickNewCallBack {
    private Context ctx;
    private ILoadMoreListener listener;
    /**
     * The layout type and goods type are only passed on to each row's GoodChildListAdapter.
     */
    private int layoutType = 1;
    private Activity activity;
    /**
     * When false, the banner is set to GONE, so the row shows only its product list.
     */
    private boolean isShowAdv = true;
    private int goodType = 1;

    /**
     * The list goes into the field inherited from the base adapter, and the activity supplies the
     * screen width used to size banners.
     */
    public HomeGoodListAdapter(Context ctx, ILoadMoreListener listener, List<HomeFloorsBean> list, int viewType, boolean isShowAdv, int goodType, Activity activity) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
        this.layoutType = viewType;
        this.isShowAdv = isShowAdv;
        this.goodType = goodType;
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        HomeFloorsBean homeFloorBean = (HomeFloorsBean) list.get(position);
        List<ProProductVosBean> proProductVos = homeFloorBean.getProProductVos();
        // Every bind creates a new child adapter, so the inner ListView shows the products of
        // whichever floor the holder now holds.
        GoodChildListAdapter reportAdapter = new GoodChildListAdapter(ctx, proProductVos, this, layoutType, goodType, activity);
        reportViewHolder.lvItemOrder.setAdapter(reportAdapter);
        if (isShowAdv) {
            reportViewHolder.iv_good_show_adv.setVisibility(View.VISIBLE);
            // Before the image arrives, the banner gets a 750:200 box at full screen width. On a
            // 1080-pixel screen that is 1080 × 288, from 1080 × 200 / 750, with integer division
            // dropping any fraction.
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = width * 200 / 750;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            reportViewHolder.iv_good_show_adv.setLayoutParams(params);
        } else {
            reportViewHolder.iv_good_show_adv.setVisibility(View.GONE);
        }

        String imgUrl = homeFloorBean.getImgUrl();
        // Tagging the view with its floor lets the asynchronous callback notice if the holder was
        // rebound to another floor in the meantime.
        reportViewHolder.iv_good_show_adv.setTag(R.id.iv_good_show_adv, homeFloorBean);
        // Clearing the old bitmap stops a recycled row from showing the previous floor's banner
        // while the new one loads, or when this floor has no image URL.
        reportViewHolder.iv_good_show_adv.setImageDrawable(null);
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(ctx.getApplicationContext())
                    .asBitmap()
                    .load(imgUrl)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // A load that finishes after the view was rebound is dropped, so it
                            // cannot overwrite the newer floor's banner.
                            if (reportViewHolder.iv_good_show_adv.getTag(R.id.iv_good_show_adv) != homeFloorBean) {
                                return;
                            }
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            int screenWeight = activity.getResources().getDisplayMetrics().widthPixels;
                            // The height is scaled to keep the bitmap's aspect ratio at full
                            // screen width. A 750 × 300 bitmap on a 1080-pixel screen gives 300 ×
                            // 1080 / 750 = 432.
                            int screenHeight = height * screenWeight / width;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWeight, screenHeight);
                            reportViewHolder.iv_good_show_adv.setLayoutParams(params);
                            reportViewHolder.iv_good_show_adv.setImageBitmap(resource);
                        }
                    });
        }

        reportViewHolder.iv_good_show_adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Banner clicks do nothing until a ButtonInterface has been set.
                if (buttonInterface != null) {
                    String jumpIds = "" + homeFloorBean.getJumpIds();
                    int jumpType = homeFloorBean.getJumpType();
                    if (!StringUtils.isEmpty(jumpIds)) {
                        // Sends the bind position, the floor's jump ids and its jump type. An
                        // empty id string shows a warning toast instead.
                        buttonInterface.onPictureClick(position, jumpIds, jumpType);
                    } else {
                        Toasty.warning(ctx, "楼层id为空！").show();
                    }
                }
            }
        });
        holder.itemView.setTag(position);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public ListView lvItemOrder;
        private ImageView iv_good_show_adv;

        public ReportViewHolder(View itemView) {
            super(itemView);
            lvItemOrder = itemView.findViewById(R.id.lv_item_order);
            iv_good_show_adv = itemView.findViewById(R.id.iv_good_show_adv);
        }
    }

    /**
     * Load-more hook of the base adapter; it returns at once when no listener was given.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();//加载更多
    }

    /**
     * Product clicks reported by an inner list are passed to the outer ButtonInterface with the
     * position the child gave.
     */
    @Override
    public void childClick(int posintion, String skuProductId) {
        if (buttonInterface != null) {
            buttonInterface.onDetailsClick(posintion, skuProductId);
        }
    }

    @Override
    public void childClickAdv(int posintion, String url) {

    }

    /**
     * The two strings are handed on in the order they were received.
     */
    @Override
    public void childClickBeanClick(int posintion, String dealNature, String beansPrice) {
        if (buttonInterface != null) {
            buttonInterface.borrowBeans(posintion, dealNature, beansPrice);
        }
    }

    @Override
    public void childClickSheetClick(int posintion, String dealNature) {
        if (buttonInterface != null) {
            buttonInterface.onGrabSheetClick(posintion, dealNature);
        }
    }

    public interface ButtonInterface {
        void onDeleteClick(int posintion, String type);
        void onDetailsClick(int posintion, String skuProductId);
        void onPictureClick(int posintion, String url, int type);
        void borrowBeans(int posintion, String borrowBeans, String dealNature);
        void onGrabSheetClick(int posintion, String dealNature);
    }

    /**
     * Null until setButtonSetOnclick is called, and every forwarding method checks it before use.
     */
    private ButtonInterface buttonInterface;

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //获取数据 并刷新
    public void addData(List<HomeFloorsBean> newDatas) {
        // The list reference is replaced, not appended to, and every row is refreshed.
        this.list = newDatas;
        if (newDatas == null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Shared by all banner loads. The default banner shows while loading and on failure, and loads
     * run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_banner)
            .placeholder(R.mipmap.default_banner)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * Returns the adapter's live list reference.
     */
    public List<MyOrderInfoBean> getData() {
        return list;
    }
}
