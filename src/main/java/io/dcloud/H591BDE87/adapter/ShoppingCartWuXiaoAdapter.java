/*
 * Shows a list of shopping-cart goods as a RecyclerView in which every row is drawn as
 * unavailable. Each bind hides the selection checkbox, shows the overlay views, and fills the row
 * from the bean's sku: name, image, price, minimum-purchase label, quantity, a reason label and
 * source tags. Data enters through addData, which swaps in the caller's list and redraws
 * everything; getData and getCheckData read that same list back. Every bound row stores its
 * adapter position as the tag on the item view and on the quantity widget, so outside click code
 * can map a view back to a list index.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The adapter is itself the click and long-click listener, so the single instance is attached to
 * every row view created in onCreateViewHolder.
 */
public class ShoppingCartWuXiaoAdapter extends RecyclerView.Adapter<ShoppingCartWuXiaoAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Used for Glide.with and for decoding the default icon, so it must be a live context whenever
     * rows are bound.
     */
    private Context ctx;

    public ShoppingCartWuXiaoAdapter(Context ctx) {
        this.ctx = ctx;
    }


    /**
     * Stays null until addData is called; getItemCount then returns 0, so onBindViewHolder never
     * reads it while null.
     */
    private List<ShoppingCartGoodInfoBean> mProdeceAllInfoBeanList;

    /**
     * Caches the view lookups once per inflated row; the private tv_show fields are still
     * reachable from the outer adapter because the class is nested.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llShoppingCart;//整个item
        CheckBox cbShoppingCartStatus;//是否选中
        ImageView ivShoppingCartPic; //购物车图片
        TextView tvShoppingCartName; //名字
        TextView tvShoppingCartBlance; //价格
        TextView tv_shopping_cart_guige; //规格
        AddSubUtils2 add_sub_shopping_car; //加减号
        TextView tv_shopping_order_available_qty; //库存
        TextView tv_shopping_cart_qidui; //起购数
        LinearLayout ll_good_detail_picture;
        View view_wuxiao;
        TextView tv_wuxiao;
        LinearLayout ll_wuxiao;
        private TextView tv_show1;
        private TextView tv_show2;
        private TextView tv_show3;

        public ViewHolder(View itemView) {
            super(itemView);
            llShoppingCart = (LinearLayout) itemView.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = (CheckBox) itemView.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = (ImageView) itemView.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = (TextView) itemView.findViewById(R.id.tv_shopping_cart_name);
            tvShoppingCartBlance = (TextView) itemView.findViewById(R.id.tv_shopping_cart_blance);
            tv_shopping_cart_guige = (TextView) itemView.findViewById(R.id.tv_shopping_cart_guige);
            add_sub_shopping_car = (AddSubUtils2) itemView.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = (TextView) itemView.findViewById(R.id.tv_shopping_order_available_qty);
            tv_shopping_cart_qidui = (TextView) itemView.findViewById(R.id.tv_shopping_cart_qidui);
            ll_good_detail_picture = (LinearLayout) itemView.findViewById(R.id.ll_good_detail_picture);
            view_wuxiao = (View) itemView.findViewById(R.id.view_wuxiao);
            tv_wuxiao = (TextView) itemView.findViewById(R.id.tv_wuxiao);
            ll_wuxiao = (LinearLayout) itemView.findViewById(R.id.ll_wuxiao);

            tv_show1 = (TextView) itemView.findViewById(R.id.tv_show1);
            tv_show2 = (TextView) itemView.findViewById(R.id.tv_show2);
            tv_show3 = (TextView) itemView.findViewById(R.id.tv_show3);
        }
    }

    /**
     * One shared options object, applied to every Glide load in this adapter; nothing is set on it
     * here, so the loads use default options.
     */
    RequestOptions options = new RequestOptions();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载购物车条目布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_mebnber, parent, false);
        //创建一个ViewHolder
        ViewHolder holder = new ViewHolder(view);
        // The RecyclerView's tag is overwritten on each holder creation, so it only ever holds the
        // most recently created holder.
        parent.setTag(holder);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //设置数据
        ShoppingCartGoodInfoBean goodInfoBean = mProdeceAllInfoBeanList.get(position);
        // INVISIBLE keeps the checkbox's space in the layout, unlike GONE; its checked state is
        // still set further down.
        holder.cbShoppingCartStatus.setVisibility(View.INVISIBLE);
        //整个失效
        holder.view_wuxiao.setVisibility(View.VISIBLE);
        holder.tv_wuxiao.setVisibility(View.VISIBLE);
        holder.ll_wuxiao.setVisibility(View.VISIBLE);

        // A null sku takes the else branch, which shows a blank name, the default icon and an
        // available count of 0.
        if (goodInfoBean.getSku() != null) {
            //名字
            String productName = goodInfoBean.getSku().getProductName();
            // The spec text is cleared only together with a non-empty name.
            if (!StringUtils.isEmpty(productName)) {
                holder.tvShoppingCartName.setText(productName);
                //规格
                holder.tv_shopping_cart_guige.setText("");
            }

            //图片
            String imageUrl = goodInfoBean.getSku().getImageUrl();
            if (!StringUtils.isEmpty(imageUrl)) {
                Glide.with(ctx).load(imageUrl).apply(options).into(holder.ivShoppingCartPic);
            }

            //价格
            double price = goodInfoBean.getSku().getPrice();
            // The price is formatted by MoneyUtils.formatDouble and prefixed with the yuan sign.
            holder.tvShoppingCartBlance.setText("¥" + MoneyUtils.formatDouble(price));

            //                1选中,其他不选中
            int isSelected = goodInfoBean.getIsSelected();
            // Only the value 1 checks the box; 0 or any other value leaves it unchecked.
            if (isSelected == 1) {
                holder.cbShoppingCartStatus.setChecked(true);
            } else {
                holder.cbShoppingCartStatus.setChecked(false);
            }
            /**
             * 起购数
             */
            int limitAmount = goodInfoBean.getLimitAmount();
            // A value of 3, for example, shows "3件起购"; a value of 1, 0 or less removes the label
            // with GONE.
            if (limitAmount > 1) {
                holder.tv_shopping_cart_qidui.setText(limitAmount + "件起购");
                holder.tv_shopping_cart_qidui.setVisibility(View.VISIBLE);
            } else {
                holder.tv_shopping_cart_qidui.setVisibility(View.GONE);
            }
            //购买数量
            int amount = goodInfoBean.getAmount();
            holder.add_sub_shopping_car.setCurrentNumber(amount);
            //根据isPutaway显示失效原因
            int isPutaway = goodInfoBean.getIsPutaway();
            // isPutaway 1 gives one reason text and any other value gives the other; the stock
            // check below runs afterwards and can overwrite either.
            if (isPutaway == 1) {
                holder.tv_wuxiao.setText("商品已失效");
            } else {
                holder.tv_wuxiao.setText("商品已下架");
            }
            //当库存为0时显示已售罄
            int stock = goodInfoBean.getSku().getStock();
            // Because this runs last, a zero stock always wins: isPutaway 1 with stock 0 ends up
            // showing the sold-out text.
            if (stock == 0) {
                holder.tv_wuxiao.setText("已售罄");
            }

            //根据sourceType切换显示的标签
            int sourceType = goodInfoBean.getSku().getSourceType();
            // 1 or 7 show tags 1 and 2; 2 and 6 show only tag 2; 3 shows only tag 3. Any other
            // value leaves the three tags as a recycled holder last had them.
            if (sourceType == 1 || sourceType == 7) {
                holder.tv_show1.setVisibility(View.VISIBLE);
                holder.tv_show2.setVisibility(View.VISIBLE);
                holder.tv_show3.setVisibility(View.GONE);
            } else if (sourceType == 2) {
                holder.tv_show1.setVisibility(View.GONE);
                holder.tv_show2.setVisibility(View.VISIBLE);
                holder.tv_show3.setVisibility(View.GONE);
            } else if (sourceType == 3) {
                holder.tv_show1.setVisibility(View.GONE);
                holder.tv_show2.setVisibility(View.GONE);
                holder.tv_show3.setVisibility(View.VISIBLE);
            } else if (sourceType == 6) {
                holder.tv_show1.setVisibility(View.GONE);
                holder.tv_show2.setVisibility(View.VISIBLE);
                holder.tv_show3.setVisibility(View.GONE);
            }

        } else {
            holder.tvShoppingCartName.setText("");
            // The default icon is decoded into a Bitmap and passed to Glide, so it uses the same
            // request options as the remote images.
            Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.default_icon_new);
            Glide.with(ctx).load(bitmap).apply(options).into(holder.ivShoppingCartPic);
            holder.tv_shopping_order_available_qty.setText("0");
        }

        //数量输入框不可获取焦点
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.add_sub_shopping_car.setTag(position);
        // The position is stored as an Integer tag at bind time, so it goes stale if items move
        // without a rebind.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null or empty list both count as 0 rows.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        }
        return 0;
    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds every row; passing null empties the
     * view through getItemCount.
     */
    public void addData(List<ShoppingCartGoodInfoBean> mProdeceAllInfoBeanList) {
        this.mProdeceAllInfoBeanList = mProdeceAllInfoBeanList;
        if (mProdeceAllInfoBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show up at the next bind.
     */
    public List<ShoppingCartGoodInfoBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    /**
     * Maps list index to bean for each non-null bean whose isSelected is 1. A LinkedHashMap keeps
     * the keys in ascending index order, and a null list gives an empty map.
     */
    public LinkedHashMap<Integer,ShoppingCartGoodInfoBean> getCheckData() {
        LinkedHashMap<Integer, ShoppingCartGoodInfoBean> arrayList = new LinkedHashMap<>();
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            for (int index = 0; index < mProdeceAllInfoBeanList.size(); index++) {
                ShoppingCartGoodInfoBean goodInfoBean = mProdeceAllInfoBeanList.get(index);
                if (goodInfoBean != null) {
                    int isSelected = goodInfoBean.getIsSelected();
                    if (isSelected == 1) {
                        arrayList.put(index,goodInfoBean);
                    }
                }
            }
        }
        return arrayList;
    }


    @Override
    public void onClick(View v) {

    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int tag, int action);

        void onItemLongClick(View view, int tag, int action);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long click as consumed, so no normal click follows it.
        return true;
    }
}
