/*
 * Binds a list of DineAndDashBean records into RecyclerView rows, each showing a store's head
 * image, name, cuisine type, spend, promotion, up to three shop photos, hours and address.
 * onCreateViewHolder inflates the row layout and ReportViewHolder caches its views.
 * onBindViewHolder fills those views from the bean at the row's position and wires the click
 * listeners. Every click goes out through the ButtonInterface set by setButtonSetOnclick, always
 * carrying the row position, and clicks do nothing while no callback is set. The list is held by
 * reference, and addData swaps it wholesale and redraws every row.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.DineAndDashBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FindDineAndDashNewAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and, through its application context, for every Glide request.
     */
    private Context ctx;
    private ButtonInterface buttonInterface;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount; the field holds the caller's
     * list itself, not a copy.
     */
    private List<DineAndDashBean> dineAndDashBeanList = null;
    /**
     * One options object is reused for the head image and all three shop photos, so they all share
     * the same fallback drawable, priority and center crop.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.default_80_80)//加载失败显示的图片
            .placeholder(R.mipmap.default_80_80)//加载时显示的图片
            .priority(Priority.HIGH)
            .centerCrop();

    /**
     * The given list must be non-null, since getItemCount reads its size with no check.
     */
    public FindDineAndDashNewAdapter(Context context, List<DineAndDashBean> dineAndDashBeans) {
        this.ctx = context;
        this.dineAndDashBeanList = dineAndDashBeans;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params, while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_find_dine_and_dash,parent,false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ReportViewHolder.
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        // A null entry skips all the view binding below, and only the tag at the end is set.
        DineAndDashBean myFindBean = dineAndDashBeanList.get(position);

        if(myFindBean!=null){
            String imgUrl = myFindBean.getImgUrl();
            // With no URL, any pending load is cleared and the head image shows the default drawable.
            if(!StringUtils.isEmpty(imgUrl)){
                // The request is bound to the application context, so it follows the application's
                // lifecycle rather than that of the hosting screen.
                Glide.with(ctx.getApplicationContext())
                        .load(imgUrl)
                        .apply(options)
                        .into(viewHolder.iv_find_select_head);
            }else{
                // Clearing first cancels any load still aimed at this recycled view, so an image
                // meant for an earlier row cannot arrive later and replace the default.
                Glide.with(ctx.getApplicationContext()).clear(viewHolder.iv_find_select_head);
                viewHolder.iv_find_select_head.setImageResource(R.mipmap.default_80_80);
            }
            // Each text field below treats null, empty and the literal text "null" alike and shows
            // an empty string. For example, a name of "null" shows nothing, while "Noodle Bar"
            // shows as is.
            String storeBriefName = myFindBean.getStoreBriefName();
            if(!StringUtils.isEmpty(storeBriefName)){
                if(storeBriefName.equals("null")){
                    viewHolder.tv_find_select_name.setText("");
                }else{
                    viewHolder.tv_find_select_name.setText(storeBriefName);
                }
            }else{
                viewHolder.tv_find_select_name.setText("");
            }

            String storeCuisineType = myFindBean.getStoreCuisineType();
            if(!StringUtils.isEmpty(storeCuisineType)){
                if(storeCuisineType.equals("null")){
                    viewHolder.tv_find_select_desc.setText("");
                }else{
                    viewHolder.tv_find_select_desc.setText(storeCuisineType);
                }
            }else{
                viewHolder.tv_find_select_desc.setText("");
            }

            String consume = myFindBean.getConsume();
            if(!StringUtils.isEmpty(consume)){
                if(consume.equals("null")){
                    viewHolder.tv_find_select_price.setText("");
                }else{
                    viewHolder.tv_find_select_price.setText(consume);
                }
            }else{
                viewHolder.tv_find_select_price.setText("");
            }

            String storePromotion = myFindBean.getStorePromotion();
            if(!StringUtils.isEmpty(storePromotion)){
                if(storePromotion.equals("null")){
                    viewHolder.tv_find_select_adv.setText("");
                }else{
                    viewHolder.tv_find_select_adv.setText(storePromotion);
                }
            }else{
                viewHolder.tv_find_select_adv.setText("");
            }

            List<DineAndDashBean.ImgsBean> imgs = myFindBean.getImgs();
            // The image slots are driven by count: 3 or more fills all three slots, 2 hides the
            // third, 1 hides the second and third. A null list or a size of 0 hides all three.
            if(imgs!=null&&!imgs.isEmpty()){
                // All slots are made visible first, then the unused ones are hidden below.
                // Any image beyond the third is ignored.
                viewHolder.iv_find_select_shop_pic.setVisibility(View.VISIBLE);
                viewHolder.iv_find_select_shop_pic2.setVisibility(View.VISIBLE);
                viewHolder.iv_find_select_shop_pic3.setVisibility(View.VISIBLE);
                // Photos are placed by index: entry 0 goes to the first view, entry 1 to the
                // second and entry 2 to the third.
                if(imgs.size()>=3){
                    Glide.with(ctx.getApplicationContext())
                            .load(imgs.get(0).getFileUrl())
                            .apply(options)
                            .into(viewHolder.iv_find_select_shop_pic);
                    Glide.with(ctx.getApplicationContext())
                            .load(imgs.get(1).getFileUrl())
                            .apply(options)
                            .into(viewHolder.iv_find_select_shop_pic2);
                    Glide.with(ctx.getApplicationContext())
                            .load(imgs.get(2).getFileUrl())
                            .apply(options)
                            .into(viewHolder.iv_find_select_shop_pic3);
                }else if(imgs.size()==2){
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the two loaded
                    // photos stay in their usual places.
                    viewHolder.iv_find_select_shop_pic3.setVisibility(View.INVISIBLE);
                    Glide.with(ctx.getApplicationContext())
                            .load(imgs.get(0).getFileUrl())
                            .apply(options)
                            .into(viewHolder.iv_find_select_shop_pic);
                    Glide.with(ctx.getApplicationContext())
                            .load(imgs.get(1).getFileUrl())
                            .apply(options)
                            .into(viewHolder.iv_find_select_shop_pic2);
                }else if(imgs.size()==1){
                    // Only the first slot gets a load here; the other two keep their space but
                    // show nothing.
                    viewHolder.iv_find_select_shop_pic2.setVisibility(View.INVISIBLE);
                    viewHolder.iv_find_select_shop_pic3.setVisibility(View.INVISIBLE);
                    Glide.with(ctx.getApplicationContext())
                            .load(imgs.get(0).getFileUrl())
                            .apply(options)
                            .into(viewHolder.iv_find_select_shop_pic);
                }
            }else{
                viewHolder.iv_find_select_shop_pic.setVisibility(View.INVISIBLE);
                viewHolder.iv_find_select_shop_pic2.setVisibility(View.INVISIBLE);
                viewHolder.iv_find_select_shop_pic3.setVisibility(View.INVISIBLE);
            }
            // The hours and address labels keep their prefix even when there is no value. For
            // example, hours of "9:00-21:00" display as the prefix followed by that text, while
            // "null" or empty displays the prefix alone.
            String businessHours = myFindBean.getBusinessHours();
            if(!StringUtils.isEmpty(businessHours)){
                if(businessHours.equals("null")){
                    viewHolder.tv_find_select_shop_time.setText("营业时间：");
                }else{
                    viewHolder.tv_find_select_shop_time.setText("营业时间："+businessHours);
                }
            }else{
                viewHolder.tv_find_select_shop_time.setText("营业时间：");
            }
            String storeAddress = myFindBean.getStoreAddress();
            if(!StringUtils.isEmpty(storeAddress)){
                if(storeAddress.equals("null")){
                    viewHolder.tv_find_select_shop_addr.setText("商家地址：");
                }else{
                    viewHolder.tv_find_select_shop_addr.setText("商家地址："+storeAddress);
                }
            }else{
                viewHolder.tv_find_select_shop_addr.setText("商家地址：");
            }

            // Listeners are replaced on every bind, so a recycled row reports the position it was
            // last bound to. The top and bottom info areas both lead to onOtherInfoClick.
            viewHolder.ll_info_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onOtherInfoClick(position);
                    }
                }

            });

            viewHolder.ll_info_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onOtherInfoClick(position);
                    }
                }

            });

            // A tap on the photo container goes to onPictureClick. Each photo view below has its
            // own listener and callback, and reports its fixed slot index 0, 1 or 2.
            viewHolder.ll_pic_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onPictureClick(position);
                    }
                }
            });

            viewHolder.iv_find_select_shop_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onOnePictureClick(position,0);
                    }
                }
            });
            viewHolder.iv_find_select_shop_pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onTwoPictureClick(position,1);
                    }
                }
            });
            viewHolder.iv_find_select_shop_pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onThreePictureClick(position,2);
                    }
                }
            });

            // A tap on the address text hands this row's position to onGotoMap.
            viewHolder.tv_find_select_shop_addr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onGotoMap(position);
                    }
                }
            });
        }

        // Stores the bound position on the row's root view, so code that holds only the view can
        // find its row.
        holder.itemView.setTag(position);
    }


    //RecyclerView需要加载的条目数
    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return dineAndDashBeanList.size();
    }



    //设置点击回调
    public void setButtonSetOnclick(ButtonInterface callback) {
        // Until this is called, every click handler in the rows does nothing. A later call
        // replaces the earlier callback for all rows, including those already bound.
        this.buttonInterface = callback;
    }
    //刷新数据
    public void addData(List<DineAndDashBean> myMallReportBeans) {
        // 替换集合里的数据
        this.dineAndDashBeanList = myMallReportBeans;
        // 通知数据发生了改变
        this.notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so the caller's changes reach the adapter but are drawn only
     * after a notify call.
     */
    public List<DineAndDashBean> getData() {
        return dineAndDashBeanList;
    }




    /**
     * Looks up each view of the row layout once per holder, so binding avoids repeated lookups. If
     * an id is missing from the layout, its field is left null.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_find_select_head;
        ImageView iv_find_select_shop_pic;
        ImageView iv_find_select_shop_pic2;
        ImageView iv_find_select_shop_pic3;
        TextView tv_find_select_name;
        TextView tv_find_select_price;
        TextView tv_find_select_shop_addr;
        TextView tv_find_select_fabulous;
        TextView tv_find_select_comment;
        TextView tv_find_select_desc;
        TextView tv_find_select_adv;
        TextView tv_find_select_shop_time;
        LinearLayout ll_info_top;
        LinearLayout ll_pic_click;
        LinearLayout ll_info_bottom;

        public ReportViewHolder(View view) {
            super(view);
            iv_find_select_head = view.findViewById(R.id.iv_find_select_head);
            iv_find_select_shop_pic = view.findViewById(R.id.iv_find_select_shop_pic);
            iv_find_select_shop_pic2 = view.findViewById(R.id.iv_find_select_shop_pic2);
            iv_find_select_shop_pic3 = view.findViewById(R.id.iv_find_select_shop_pic3);
            tv_find_select_name = view.findViewById(R.id.tv_find_select_name);
            tv_find_select_price = view.findViewById(R.id.tv_find_select_price);
            tv_find_select_shop_addr = view.findViewById(R.id.tv_find_select_shop_addr);
            tv_find_select_comment = view.findViewById(R.id.tv_find_select_comment);
            tv_find_select_fabulous = view.findViewById(R.id.tv_find_select_fabulous);
            tv_find_select_desc = view.findViewById(R.id.tv_find_select_desc);
            tv_find_select_adv = view.findViewById(R.id.tv_find_select_adv);
            tv_find_select_shop_time = view.findViewById(R.id.tv_find_select_shop_time);
            ll_info_top = view.findViewById(R.id.ll_info_top);
            ll_pic_click = view.findViewById(R.id.ll_pic_click);
            ll_info_bottom = view.findViewById(R.id.ll_info_bottom);
        }
    }


    /**
     * Every method receives the adapter position, and the three single-photo methods also receive
     * that photo's slot index.
     */
    public interface ButtonInterface {
        void onPictureClick(int position);
        void onOnePictureClick(int position,int pic_cate);//第一张图片
        void onTwoPictureClick(int position,int pic_cate);//第二张图片
        void onThreePictureClick(int position,int pic_cate);//第三张图片
        void onGotoMap(int position);//去地图
        void onOtherInfoClick(int position);
    }
}
