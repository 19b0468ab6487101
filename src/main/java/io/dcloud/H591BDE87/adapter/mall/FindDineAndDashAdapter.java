/*
 * Binds store entries into rows of the item_find_dine_and_dash layout, using the list field
 * declared by BaseLoadNewAdapter. Each bind fills the name, cuisine type, spending, promotion,
 * hours and address fields, and treats both empty text and the literal string "null" as blank. It
 * then shows as many as three shop pictures, depending on how many the bean carries. Finally it
 * sets click listeners that pass the row position to the ButtonInterface registered through
 * setButtonSetOnclick.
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
import io.dcloud.H591BDE87.adapter.base.BaseLoadNewAdapter;
import io.dcloud.H591BDE87.bean.find.MyFindOrderInfoBean;
import io.dcloud.H591BDE87.bean.mall.DineAndDashBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FindDineAndDashAdapter extends BaseLoadNewAdapter {
    /**
     * Used both to inflate rows and, through its application context, for every Glide request.
     */
    Context ctx;
    int layoutType = 1;
    boolean isShowAdv = true;

    /**
     * Stores the caller's list reference directly in the base class field, so rows reflect that
     * list's later contents after a notify.
     */
    public FindDineAndDashAdapter(Context ctx, List<DineAndDashBean> list, int type, boolean isShowAdv) {
        this.ctx = ctx;
        this.list = list;
        this.layoutType = type;
        this.isShowAdv = isShowAdv;

    }

    @Override
    protected void LoadingMore() {

    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup viewGroup, int pos) {

        // Inflates with the adapter's context but still passes the parent with attachToRoot false,
        // so the row gets layout params from the RecyclerView.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_find_dine_and_dash, viewGroup, false));
    }

    /**
     * Shared by every image in the row: the default icon shows both while loading and on error,
     * images are center-cropped, and requests run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.default_icon_new)
            .placeholder(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .centerCrop();

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder rHolder = (ReportViewHolder) holder;
        // The bean is read by adapter position from the base list without a null check on the list
        // itself.
        DineAndDashBean recruitmentBean = list.get(position);
        if (recruitmentBean != null) {
            // When the URL is empty, nothing is loaded or cleared, so the head view keeps whatever
            // image it last showed.
            String image_url = recruitmentBean.getImgUrl();
            if(!StringUtils.isEmpty(image_url)){
                //显示头像
                Glide.with(ctx.getApplicationContext())
                        .load(image_url)
                        .apply(options)
                        .into(rHolder.iv_find_select_head);
            }
            //显示店家名字
            String business_name = recruitmentBean.getStoreBriefName();
            // Each text field follows the same three-way rule: empty or null shows blank, the
            // literal text "null" shows blank, and anything else shows as given. For example,
            // "null" becomes an empty field, while "Noodle House" is shown unchanged.
            if(!StringUtils.isEmpty(business_name)){
                if(business_name.equals("null")){
                    rHolder.tv_find_select_name.setText("");
                }else {
                    rHolder.tv_find_select_name.setText(business_name);
                }
            }else {
                rHolder.tv_find_select_name.setText("");
            }
            //显示店家类型
            String cuisine_type = recruitmentBean.getStoreCuisineType();
            if(!StringUtils.isEmpty(cuisine_type)){
                if(cuisine_type.equals("null")){
                    rHolder.tv_find_select_desc.setText("");
                }else {
                    rHolder.tv_find_select_desc.setText(cuisine_type);
                }
            }else {
                rHolder.tv_find_select_desc.setText("");
            }
            // Spending is shown as raw text with no label, so any unit or currency sign must
            // already be in the value.
            String consume = recruitmentBean.getConsume();
            if(!StringUtils.isEmpty(consume)){
                if(consume.equals("null")){
                    rHolder.tv_find_select_price.setText("");
                }else {
                    rHolder.tv_find_select_price.setText(consume);
                }
            }else {
                rHolder.tv_find_select_price.setText("");
            }
            String store_promotion = recruitmentBean.getStorePromotion();
            if(!StringUtils.isEmpty(store_promotion)){
                if(store_promotion.equals("null")){
                    rHolder.tv_find_select_adv.setText("");
                }else {
                    rHolder.tv_find_select_adv.setText(store_promotion);
                }
            }else {
                rHolder.tv_find_select_adv.setText("");
            }
            // With three or more images, only indices 0 to 2 are shown; for example, five images
            // still show three. Two images hide the third view with INVISIBLE, which keeps its
            // space, and one image hides both the second and third. A null or empty list changes
            // nothing, so the views keep their previous bind's visibility and images. The first
            // picture's visibility is never set here.
            List<DineAndDashBean.ImgsBean> img_list = recruitmentBean.getImgs();
            if(img_list != null) {
                if (img_list.size() >= 3) {
                    rHolder.iv_find_select_shop_pic2.setVisibility(View.VISIBLE);
                    rHolder.iv_find_select_shop_pic3.setVisibility(View.VISIBLE);
                    Glide.with(ctx.getApplicationContext())
                            .load(img_list.get(0).getFileUrl())
                            .apply(options)
                            .into(rHolder.iv_find_select_shop_pic);
                    Glide.with(ctx.getApplicationContext())
                            .load(img_list.get(1).getFileUrl())
                            .apply(options)
                            .into(rHolder.iv_find_select_shop_pic2);
                    Glide.with(ctx.getApplicationContext())
                            .load(img_list.get(2).getFileUrl())
                            .apply(options)
                            .into(rHolder.iv_find_select_shop_pic3);
                }else if(img_list.size() == 2){
                    rHolder.iv_find_select_shop_pic2.setVisibility(View.VISIBLE);
                    rHolder.iv_find_select_shop_pic3.setVisibility(View.INVISIBLE);
                    Glide.with(ctx.getApplicationContext())
                            .load(img_list.get(0).getFileUrl())
                            .apply(options)
                            .into(rHolder.iv_find_select_shop_pic);
                    Glide.with(ctx.getApplicationContext())
                            .load(img_list.get(1).getFileUrl())
                            .apply(options)
                            .into(rHolder.iv_find_select_shop_pic2);
                }else if(img_list.size() == 1){
                    rHolder.iv_find_select_shop_pic2.setVisibility(View.INVISIBLE);
                    rHolder.iv_find_select_shop_pic3.setVisibility(View.INVISIBLE);
                    Glide.with(ctx.getApplicationContext())
                            .load(img_list.get(0).getFileUrl())
                            .apply(options)
                            .into(rHolder.iv_find_select_shop_pic);
                }
            }
            // Hours and address always keep their label prefix, even when the value is blank or
            // the text "null".
            String shop_time = recruitmentBean.getBusinessHours();
            if(!StringUtils.isEmpty(shop_time)){
                if(shop_time.equals("null")){
                    rHolder.tv_find_select_shop_time.setText("营业时间：");
                }else {
                    rHolder.tv_find_select_shop_time.setText("营业时间："+shop_time);
                }
            }else {
                rHolder.tv_find_select_shop_time.setText("营业时间：");
            }
            String shop_addr = recruitmentBean.getStoreAddress();
            if(!StringUtils.isEmpty(shop_addr)){
                if(shop_addr.equals("null")){
                    rHolder.tv_find_select_shop_addr.setText("商家地址：");
                }else {
                    rHolder.tv_find_select_shop_addr.setText("商家地址："+shop_addr);
                }
            }else {
                rHolder.tv_find_select_shop_addr.setText("商家地址：");
            }

            // Listeners are replaced on every bind and capture this bind's position. The callback
            // therefore reports the index the row had when it was last bound.
            rHolder.ll_info_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onOtherInfoClick(position);
                    }
                }
            });
            rHolder.ll_info_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onOtherInfoClick(position);
                    }
                }
            });
            // A tap on the picture area reports only the row, while taps on the single picture
            // views are reported separately below.
            rHolder.ll_pic_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onPictureClick(position);
                    }
                }
            });
            // Only the first picture passes an explicit image index, 0; the second and third have
            // their own callbacks without an index.
            rHolder.iv_find_select_shop_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onOnePictureClick(position,0);
                    }
                }
            });
            rHolder.iv_find_select_shop_pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onTwoPictureClick(position);
                    }
                }
            });
            rHolder.iv_find_select_shop_pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onThreePictureClick(position);
                    }
                }
            });
            // A tap on the address text asks the listener to open a map for this row.
            rHolder.tv_find_select_shop_addr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onGotoMap(position);
                    }

                }
            });

        }
        // Sets the position as a tag on the row view, even when the bean was null and nothing else
        // was bound.
        holder.itemView.setTag(position);
    }

    /**
     * Stays null until setButtonSetOnclick is called; every handler checks it, so taps before
     * registration do nothing.
     */
    private ButtonInterface buttonInterface;

    /**
     * 自定义按钮接口
     */
    public interface ButtonInterface {
        void onOtherInfoClick(int pos);

        void onPictureClick(int pos);

        void onOnePictureClick(int pos, int index);

        void onTwoPictureClick(int pos);

        void onThreePictureClick(int pos);

        void onGotoMap(int pos);

    }

    /**
     * 按钮设置监听方法
     */
    public void setButtonSetOnclick(ButtonInterface listener) {
        buttonInterface = listener;
    }

    /**
     * Caches all view lookups once per inflated row, including the comment and like counters.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_find_select_head;
        TextView tv_find_select_name,tv_find_select_shop_addr;
        TextView tv_find_select_desc,tv_find_select_adv,
                tv_find_select_shop_time,tv_find_select_comment,
                tv_find_select_fabulous,tv_find_select_price;
        ImageView iv_find_select_shop_pic,iv_find_select_shop_pic2,
                iv_find_select_shop_pic3;
        LinearLayout ll_info_top,ll_info_bottom,ll_pic_click;

        public ReportViewHolder(View v) {
            super(v);
            //头像
            iv_find_select_head = (CircleImageView) v.findViewById(R.id.iv_find_select_head);
            //图片一
            iv_find_select_shop_pic = (ImageView) v.findViewById(R.id.iv_find_select_shop_pic);
            //图片二
            iv_find_select_shop_pic2 = (ImageView) v.findViewById(R.id.iv_find_select_shop_pic2);
            //图片三
            iv_find_select_shop_pic3 = (ImageView) v.findViewById(R.id.iv_find_select_shop_pic3);
            //店家名字
            tv_find_select_name = (TextView) v.findViewById(R.id.tv_find_select_name);
            //人均消费
            tv_find_select_price = (TextView) v.findViewById(R.id.tv_find_select_price);
            //地址
            tv_find_select_shop_addr = (TextView) v.findViewById(R.id.tv_find_select_shop_addr);
            //点赞
            tv_find_select_fabulous = (TextView) v.findViewById(R.id.tv_find_select_fabulous);
            //评论
            tv_find_select_comment = (TextView) v.findViewById(R.id.tv_find_select_comment);
            //店类型
            tv_find_select_desc = (TextView) v.findViewById(R.id.tv_find_select_desc);
            //广告信息
            tv_find_select_adv = (TextView) v.findViewById(R.id.tv_find_select_adv);
            //营业时间
            tv_find_select_shop_time = (TextView) v.findViewById(R.id.tv_find_select_shop_time);
            //信息点击
            ll_info_top = (LinearLayout)v.findViewById(R.id.ll_info_top);
            //图片点击
            ll_pic_click = (LinearLayout)v.findViewById(R.id.ll_pic_click);
            //信息点击
            ll_info_bottom = (LinearLayout)v.findViewById(R.id.ll_info_bottom);
        }
    }

    /**
     * 追加数据
     */
    public void addData(List<DineAndDashBean> list) {
        // Replaces the list reference rather than appending, then redraws every row.
        this.list = list;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the same base list reference that addData and the constructor set, not a copy.
     */
    public List<MyFindOrderInfoBean.RowsBean> getData() {
        return list;
    }
}
