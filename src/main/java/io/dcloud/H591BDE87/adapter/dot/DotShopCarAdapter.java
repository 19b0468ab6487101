/*
 * Shows each shopping-cart product as a row with its details, a check box and a quantity stepper,
 * and reports user changes back to the host through callbacks. The host hands over the list with
 * addMonitorData and registers a CheckInterface and a NumberChangeListener. A check-box click
 * calls the CheckInterface without a null test, so it must be registered before rows are tapped.
 * Quantity changes from the plus and minus buttons or from the input dialog are written into the
 * product bean inside the shared list. The whole list is then redrawn and cheData is called so the
 * host can react to the new counts.
 */
package io.dcloud.H591BDE87.adapter.dot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.dot.DotShopCarProductBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 点客-购物车
 */
public class DotShopCarAdapter extends RecyclerView.Adapter<DotShopCarAdapter.ViewHolder> {
    Context ctx;
    IInputChangListener iInputChangListener;
    private List<DotShopCarProductBean> productsList;
    /**
     * Position-to-checked map; when it is non-empty, onBindViewHolder seeds each row's box from it
     * by position, and the bean's choosed flag applied later in the same bind overrides that
     * value.
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<>();
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    int pos = -1;
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_200_200_shape)
            .placeholder(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();
    /**
     * Builder of the most recently opened quantity dialog; each tap on a row's input creates a new
     * one, and that dialog's confirm handler reads the chosen number back through this field.
     */
    ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder=null;
    NumberChangeListener numberChangeListener=null;
    /**
     * The context is used to inflate rows, load images, show toasts and build the quantity dialog.
     */
    public DotShopCarAdapter(Context ctx){
        this.ctx = ctx;
    }

    /**
     * 复选框状态改变的响应事件接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);


    }

    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView, boolean isChecked);

        void doDecrease(int position, View showCountView, boolean isChecked);

        void childDelete(int position);
    }

    /**
     * 单选接口
     *
     * @param checkInterface
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * 改变数量的接口
     *
     * @param modifyCountInterface
     */
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Looks up every view of a row once, when the holder is created, so binding only has to set
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /* 产品名称 */
        TextView tvProductNameItemDotSc;
        /* 产品图片 */
        ImageView ivProductImageItemDotSc;
        /* 产品 - 规格 */
        TextView tvRuleItemDotSc;
        /* 产品 - 保质期 */
        TextView tvKeepItemDotSc;
        /* 产品 - 供应价 */
        TextView tvSalePriceItemDotSc;
        /* 产品 - 包邮 */
        TextView tvPostItemDotSc;
        /* 产品 - 生产日期 */
        TextView tvProductDateItemDotSc;
        /* 产品 - 市场价 */
        TextView tvMarketPriceItemDotSc;
        /* 产品 - 折扣 */
        TextView tvDiscountItemDotSc;
        /* 产品 - 库存 */
        TextView tvInventoryItemDotSc;
        /* 产品 - 起售数量 */
        TextView tvMinNumberItemDotSc;
        /* 购物车 - 添加减少控件 */
        AddSubUtils2 asu_countDotSc;
        CheckBox cb_shopcar;
        public ViewHolder(View view) {
            super(view);
            tvProductNameItemDotSc = view.findViewById(R.id.tv_product_name_item_dot_sc);
            ivProductImageItemDotSc = view.findViewById(R.id.iv_product_image_item_dot_sc);
            tvRuleItemDotSc = view.findViewById(R.id.tv_rule_item_dot_sc);
            tvKeepItemDotSc = view.findViewById(R.id.tv_keep_item_dot_sc);
            tvSalePriceItemDotSc = view.findViewById(R.id.tv_sale_price_item_dot_sc);
            tvPostItemDotSc = view.findViewById(R.id.tv_post_item_dot_sc);
            tvProductDateItemDotSc = view.findViewById(R.id.tv_product_date_item_dot_sc);
            tvMarketPriceItemDotSc = view.findViewById(R.id.tv_market_price_item_dot_sc);
            tvDiscountItemDotSc = view.findViewById(R.id.tv_discount_item_dot_sc);
            tvInventoryItemDotSc = view.findViewById(R.id.tv_inventory_item_dot_sc);
            tvMinNumberItemDotSc = view.findViewById(R.id.tv_min_number_item_dot_sc);
            asu_countDotSc = view.findViewById(R.id.asu_count);
            cb_shopcar=view.findViewById(R.id.cb_shopcar);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout params of the XML root apply
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_dot_shop_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (cbStatusMap != null && cbStatusMap.size() > 0) {
            holder.cb_shopcar.setChecked(cbStatusMap.get(position));
        }
        DotShopCarProductBean productBean = productsList.get(position);

        holder.tvProductNameItemDotSc.setText(productBean.getTitle()); //名称
        String productImage = productBean.getImg();
        if (!StringUtils.isEmpty(productImage)) {
            Glide.with(ctx.getApplicationContext()).load(productImage).apply(options).into(holder.ivProductImageItemDotSc);
        }
        holder.tvRuleItemDotSc.setText("规格：" + productBean.getNorms()); //规格
        holder.tvKeepItemDotSc.setText("保质期：" + productBean.getQualityDate()); //保质期
        holder.tvSalePriceItemDotSc.setText("供应价：" + productBean.getProducePrice()); //供应价
        holder.tvPostItemDotSc.setText("是否包邮：" + productBean.getExpress()); //包邮
        holder.tvProductDateItemDotSc.setText("生产期：" + productBean.getProduceDate()); //生产期
        holder.tvMarketPriceItemDotSc.setText("市场价：" + productBean.getSalePrice()); //市场价
        holder.tvDiscountItemDotSc.setText("折扣：" + productBean.getRate()); //折扣
        holder.tvInventoryItemDotSc.setText("库存：" + productBean.getInventory()); //库存
        holder.tvMinNumberItemDotSc.setText("注：商品" + productBean.getMinNumber() + "件起售"); //起售数量

        // The bean's choosed flag decides the final state of the box, so a recycled row never
        // keeps another product's check mark.
        if (productBean.isChoosed()) {
            holder.cb_shopcar.setChecked(true);
        } else {
            holder.cb_shopcar.setChecked(false);
        }
        // The new state is written into the bean first, so rebinding after a scroll or redraw
        // restores it, and then checkGroup is told about it together with the bind-time position.
        holder.cb_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productBean.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());// 暴露组选接口
            }
        });
        int minNumber = productBean.getMinNumber(); // 最小数量
        // Inventory is stored as a String; Integer.parseInt throws NumberFormatException if it is
        // not a plain decimal integer, which ends the bind of this row.
        int inventory = Integer.parseInt(productBean.getInventory()); // 最大数量
        int count = productBean.getCount();
        // The row stepper shows the bean's count and is capped at the inventory; the lower bound
        // is not set here but is enforced by the minus handler below and by the dialog.
        holder.asu_countDotSc.setCurrentNumber(count);
        holder.asu_countDotSc.setBuyMax(inventory);
        // Making the input non-focusable keeps the keyboard from opening inside the row, so a tap
        // reaches the click listener below, which opens the dialog instead.
        holder.asu_countDotSc.getEtInput().setFocusable(false);
        holder.asu_countDotSc.setTag(position);
        holder.asu_countDotSc.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    mShowShoppingCartInputDialogBuilder= new ShowShoppingCartInputDialog.Builder(ctx);
                    ShowShoppingCartInputDialog mShowShoppingCartInputDialog=mShowShoppingCartInputDialogBuilder.create();
                    mShowShoppingCartInputDialog.show();
                    // The dialog starts from the row's current number and gets the same bounds,
                    // e.g. minNumber 2 and inventory 10 limit the dialog stepper to 2..10.
                    mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.asu_countDotSc.getNumber());
                    mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMax(inventory);
                    mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(minNumber);
                    //取消
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != mShowShoppingCartInputDialog){
                                mShowShoppingCartInputDialog.dismiss();
                            }
                        }
                    });
                    //确认
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chosen number is shown on the row and saved into the bean at the
                            // bind-time position; notifyDataSetChanged then rebinds every row from
                            // the beans before the dialog closes and cheData is called.
                            int etNumber = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                            holder.asu_countDotSc.setCurrentNumber(etNumber);
                            DotShopCarProductBean productBean = productsList.get(position);
                            productBean.setCount(etNumber);
                            productsList.set(position,productBean);
                            notifyDataSetChanged();
                            if (null != mShowShoppingCartInputDialog){
                                mShowShoppingCartInputDialog.dismiss();
                            }
                            if (DotShopCarAdapter.this.numberChangeListener!=null){
                                DotShopCarAdapter.this.numberChangeListener.cheData();
                            }
                        }
                    });
            }
        });
        holder.asu_countDotSc.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current number comes from the row widget; with inventory 5, a count of 4
                // becomes 5 in the bean and the list is redrawn, while a count of 5 only shows the
                // "at most 5" warning toast.
                int number = holder.asu_countDotSc.getNumber();
                // 如果数量小于最大值才执行
                if (number < inventory) {
                    DotShopCarProductBean productBean = productsList.get(position);
                    productBean.setCount(number+1);
                    productsList.set(position,productBean);
                    notifyDataSetChanged();
                    if (DotShopCarAdapter.this.numberChangeListener!=null){
                        DotShopCarAdapter.this.numberChangeListener.cheData();
                    }
                } else {
                    Toasty.warning(ctx, "本商品最多可购买" + inventory + "件").show();
                }
            }
        });
        holder.asu_countDotSc.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With minNumber 2, a count of 3 becomes 2 and the list is redrawn, while a count
                // of 2 only shows the warning that the item sells from 2 pieces.
                int number = holder.asu_countDotSc.getNumber();
                // 如果数量大于最小值才执行
                if (number > minNumber) {
                    DotShopCarProductBean productBean = productsList.get(position);
                    productBean.setCount(number-1);
                    productsList.set(position,productBean);
                    notifyDataSetChanged();
                    if (DotShopCarAdapter.this.numberChangeListener!=null){
                        DotShopCarAdapter.this.numberChangeListener.cheData();
                    }
                } else {
                    Toasty.warning(ctx, "本商品" + minNumber + "件起售").show();
                }
            }
        });

        // The row view is tagged with its position; the stepper got the same tag above.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can sit in a RecyclerView before
        // addMonitorData is called.
        if (productsList != null) {
            return productsList.size();
        }
        return 0;
    }

    public List<DotShopCarProductBean> getProductsList() {
        return productsList;
    }

    /**
     * The adapter keeps the caller's list object itself, so count and choosed edits made by the
     * rows appear in that list, and getProductsList returns the same object.
     */
    public void addMonitorData(List<DotShopCarProductBean> monitorDataList) {
        this.productsList = monitorDataList;
        notifyItemInserted(monitorDataList.size());
        notifyDataSetChanged();
    }

    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }
    public void setNumberChangeListener(NumberChangeListener numberChangeListener){
        this.numberChangeListener=numberChangeListener;
    }
    /**
     * cheData is called after each successful quantity change from the plus button, the minus
     * button or the dialog's confirm, once the redraw has been requested.
     */
    public interface NumberChangeListener{
        public void cheData();
    }

}
