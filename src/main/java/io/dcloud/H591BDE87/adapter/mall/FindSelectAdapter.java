/*
 * Binds SelectedFragmentBean records into rows showing a product image, name, bargain price,
 * current and original prices, view count and distance. Each row also has buttons whose state
 * depends on bargain status and remaining stock. onCreateViewHolder inflates the row and
 * ReportViewHolder caches its views; onBindViewHolder fills them from the bean at the row's
 * position and attaches the click listeners. User actions leave through the ButtonInterface set by
 * setButtonSetOnclick and are ignored while none is set. childClick, from IChildClickCallBack,
 * routes an image URL into that same callback, and addData swaps in a new list and redraws every
 * row.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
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

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.SelectedFragmentBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 发现-适配
 */
public class FindSelectAdapter extends RecyclerView.Adapter implements IChildClickCallBack {

    private Context ctx;
    private ButtonInterface buttonInterface;
    private List<SelectedFragmentBean> myFindSelectBeansList = null;
    /**
     * One options object is reused for every row's product image.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.default_icon_new_500)//加载失败显示的图片
            .placeholder(R.mipmap.default_icon_new_500)//加载时显示的图片
            .priority(Priority.HIGH)
            .centerCrop();

    /**
     * The list must be non-null, since getItemCount reads its size directly.
     */
    public FindSelectAdapter(Context context, List<SelectedFragmentBean> myMallReportBeans) {
        this.ctx = context;
        this.myFindSelectBeansList = myMallReportBeans;
    }

    /**
     * Forwards an image URL to onPictureClick with an empty category, so image taps from a child
     * view reach the same callback as the rows.
     */
    @Override
    public void childClick(String imageUrl) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(imageUrl,"");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_find_selects_t,parent,false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        // Every entry must be non-null, since its getters are called below with no check.
        SelectedFragmentBean myFindSelectBean = myFindSelectBeansList.get(position);

        // Only the first row shows the message view. Every other row hides it with GONE, so it
        // takes no space.
        if(position==0){
            viewHolder.tv_message.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_message.setVisibility(View.GONE);
        }
        String imageUrl = myFindSelectBean.getImageUrl();
        if(!StringUtils.isEmpty(imageUrl)&&!imageUrl.equals("null")){
            Glide.with(ctx.getApplicationContext())
                    .load(imageUrl)
                    .apply(options)
                    .into(viewHolder.iv_select_pic);
        }else{
            // Clearing cancels any load still aimed at this recycled view before the default is
            // set, so an earlier row's image cannot arrive afterwards.
            Glide.with(ctx.getApplicationContext()).clear(viewHolder.iv_select_pic);
            viewHolder.iv_select_pic.setImageResource(R.mipmap.default_icon_new_500);
        }
        String virPorductName = myFindSelectBean.getVirPorductName();
        if(!StringUtils.isEmpty(virPorductName)&&!virPorductName.equals("null")){
            viewHolder.tv_select_name.setText(virPorductName);
        }else{
            viewHolder.tv_select_name.setText("");
        }

        // String concatenation never yields null. If the rounding call returns a null object, the
        // text becomes "null", and the check below shows the masked price instead.
        String cutPrice = ""+ MoneyUtils.saveOneBitTwoRound(myFindSelectBean.getMinSellPrice());
        if(!StringUtils.isEmpty(cutPrice)&&!cutPrice.equals("null")){
            viewHolder.tv_select_cut_price.setText("可砍到¥"+cutPrice);
        }else{
            viewHolder.tv_select_cut_price.setText("可砍到¥**");
        }

        //现价
        String nowPrice = ""+MoneyUtils.saveOneBitTwoRound(myFindSelectBean.getProductPrice());
        if(!StringUtils.isEmpty(nowPrice)&&!nowPrice.equals("null")){
            viewHolder.tv_now_price.setText(nowPrice);
        }else{
            viewHolder.tv_now_price.setText("");
        }
        String outPrice = ""+MoneyUtils.saveOneBitTwoRound(myFindSelectBean.getSellPrice());
        if(!StringUtils.isEmpty(outPrice)&&!outPrice.equals("null")){
            viewHolder.tv_out_price.setText(outPrice);
            //设置中划线并加清晰
            viewHolder.tv_out_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else{
            viewHolder.tv_out_price.setText("");
        }

        // Any value other than 0 counts as already joined and gets the yellow "continue
        // bargaining" button, while 0 gets the gray "tap to bargain" one. Both branches show the
        // bargain and snap-up buttons and hide the sold-out button.
        if(myFindSelectBean.getIsBargain() == 0){//未参与
            viewHolder.tv_select_bargaining.setText("点击砍价");
            viewHolder.tv_select_bargaining.setTextColor(ctx.getResources().getColor(R.color.white));
            viewHolder.tv_select_bargaining.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_gray5);
            viewHolder.tv_select_bargaining.setVisibility(View.VISIBLE);
            viewHolder.tv_select_snapup.setVisibility(View.VISIBLE);
            viewHolder.tv_select_qianggou.setVisibility(View.GONE);
        }else{
            viewHolder.tv_select_bargaining.setText("继续砍价");
            viewHolder.tv_select_bargaining.setTextColor(ctx.getResources().getColor(R.color.white));
            viewHolder.tv_select_bargaining.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_yellow5);
            viewHolder.tv_select_bargaining.setVisibility(View.VISIBLE);
            viewHolder.tv_select_snapup.setVisibility(View.VISIBLE);
            viewHolder.tv_select_qianggou.setVisibility(View.GONE);
        }

        // This check must run after the bargain branch, because it overrides that branch's
        // visibility. For example, isBargain 1 with surplusNum 0 hides both buttons and shows the
        // gray sold-out button instead.
        if(myFindSelectBean.getSurplusNum() <= 0){//库存为0不能砍价了
            viewHolder.tv_select_bargaining.setVisibility(View.GONE);
            viewHolder.tv_select_snapup.setVisibility(View.GONE);
            viewHolder.tv_select_qianggou.setVisibility(View.VISIBLE);
            viewHolder.tv_select_qianggou.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_hui5);
            viewHolder.tv_select_qianggou.setText("已抢光");
        }

        // If the getter yields a null object, concatenation gives "null", and the count falls back
        // to "0".
        String lookPeopleNum = ""+myFindSelectBean.getLookPeopleNum();
        if(!StringUtils.isEmpty(lookPeopleNum)&&!lookPeopleNum.equals("null")){
            viewHolder.tv_find_select_fabulous.setText(lookPeopleNum);
        }else{
            viewHolder.tv_find_select_fabulous.setText("0");
        }
        String distance = myFindSelectBean.getDistance();
        if(!StringUtils.isEmpty(distance)&&!distance.equals("null")){
            viewHolder.tv_select_cut_juli.setText(distance);
        }else{
            viewHolder.tv_select_cut_juli.setText("");
        }


        viewHolder.lin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // virType is read at click time from the bean captured when the row was bound.
                    int virType = myFindSelectBean.getVirType();
                    buttonInterface.onOtherInfoClick(position,virType);
                }
            }

        });

        viewHolder.tv_select_bargaining.setOnClickListener(new View.OnClickListener() {//砍价
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {//是否参与砍价，虚拟商品Id, 商品类型
                    // Passes the raw minimum sell price rather than the rounded text shown in the
                    // row, and turns the product id into a string.
                    buttonInterface.onButtonOnClick(myFindSelectBean.getIsBargain(),myFindSelectBean.getVirProductId()+"",myFindSelectBean.getVirType(),
                            myFindSelectBean.getImageUrl(),myFindSelectBean.getMinSellPrice(),position);
                }
            }
        });

        viewHolder.tv_select_snapup.setOnClickListener(new View.OnClickListener() {//立即抢购
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onSnapupClick(position);
                }

            }
        });

        viewHolder.tv_select_qianggou.setOnClickListener(new View.OnClickListener() {//抢购
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onQianggouClick(position);
                }

            }
        });

        // Stores the bound position on the row's root view, so code that holds only the view can
        // find its row.
        holder.itemView.setTag(position);
    }


    //RecyclerView需要加载的条目数
    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return myFindSelectBeansList.size();
    }



    //设置点击回调
    public void setButtonSetOnclick(ButtonInterface callback) {
        // A later call replaces the earlier callback for all rows, including those already bound.
        this.buttonInterface = callback;
    }
    //刷新数据
    public void addData(List<SelectedFragmentBean> myMallReportBeans) {
        // 替换集合里的数据
        this.myFindSelectBeansList = myMallReportBeans;
        // 通知数据发生了改变
        this.notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so the caller's changes show only after a notify call.
     */
    public List<SelectedFragmentBean> getData() {
        return myFindSelectBeansList;
    }




    //监听接口，用于在条目点击时回调
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int postion, int num);
        void onItemLongClick(View v, int postion, int num);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter. It looks up
     * each row view once, at creation.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_detail,lin_info_detail;
        TextView tv_message;
        ImageView iv_select_pic;
        TextView tv_select_name, tv_select_cut_price,tv_select_cut_juli,tv_now_price,tv_out_price;
        TextView tv_find_select_fabulous;
        TextView tv_select_bargaining;
        TextView tv_select_snapup;
        TextView tv_select_qianggou;

        public ReportViewHolder(View view) {
            super(view);
            lin_detail = view.findViewById(R.id.lin_detail);
            tv_message = view.findViewById(R.id.tv_message);
            lin_info_detail = view.findViewById(R.id.lin_info_detail);
            iv_select_pic = view.findViewById(R.id.iv_select_pic);
            tv_select_name = view.findViewById(R.id.tv_select_name);
            tv_select_cut_price = view.findViewById(R.id.tv_select_cut_price);
            tv_now_price = view.findViewById(R.id.tv_now_price);
            tv_out_price = view.findViewById(R.id.tv_out_price);
            tv_select_bargaining = view.findViewById(R.id.tv_select_bargaining);
            tv_select_snapup = view.findViewById(R.id.tv_select_snapup);
            tv_select_qianggou = view.findViewById(R.id.tv_select_qianggou);
            tv_find_select_fabulous = view.findViewById(R.id.tv_find_select_fabulous);
            tv_select_cut_juli = view.findViewById(R.id.tv_select_cut_juli);
        }
    }


    /**
     * The positions passed to these methods are the values captured when the row was last bound.
     */
    public interface ButtonInterface {
        void onDetailsClick(View view, int postion,String id);
        void onPictureClick(String imgUrl,String cate);
        void onDeleteClick(View view, int postion,String id);
        void onBargainingClick(int postion);//砍价
        void onButtonOnClick(int isJoin,String virProductId,int virType,String imgUrl,double originPrice,int postion);//是否参与砍价，虚拟商品Id, 商品类型
        void onSnapupClick(int postion);//立即抢购
        void onQianggouClick(int postion);//抢购
        void onOtherInfoClick(int postion,int virType);
    }
}
