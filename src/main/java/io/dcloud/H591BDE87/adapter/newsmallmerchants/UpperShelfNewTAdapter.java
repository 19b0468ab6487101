/*
 * Shows a list of goods that a merchant can put on the shelf, with each row bound from one
 * UpperShelfGoodInfoBean. Each row shows a name, an image loaded through Glide, an add/added state
 * label, and editable price and stock fields. onBindViewHolder reads the bean at the row's
 * position and fills the holder's views. A tap on the state label is passed to a ButtonInterface
 * that the host supplies through setButtonInterface. That tap is reported only for goods whose
 * isAdd flag is "0".
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.newsmallmerchant.UpperShelfGoodInfoBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品列表
 */
public class UpperShelfNewTAdapter extends RecyclerView.Adapter<UpperShelfNewTAdapter.ViewHolder> {
    private Context ctx;
    private List<UpperShelfGoodInfoBean> mMonitorBeanList;

    /**
     * Shared Glide options for every row. The same placeholder is used while loading and on error,
     * and fitCenter scales the whole image into the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_padding)
            .error(R.mipmap.default_padding)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * The list is kept by reference, so later changes the caller makes to it show up at the next
     * bind.
     */
    public UpperShelfNewTAdapter(Context context, int screenWidths, List<UpperShelfGoodInfoBean> mList) {
        ctx = context;
        mMonitorBeanList = mList;
    }

    @Override
    public UpperShelfNewTAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_upper_shelf_new_t, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The title is cleared when it is empty, so a recycled row never keeps the name of an
        // earlier item.
        UpperShelfGoodInfoBean bean = mMonitorBeanList.get(position);
        String product_Name = bean.getProduct_Name();
        if (!StringUtils.isEmpty(product_Name)) {
            holder.tv_title.setText(product_Name);
        } else {
            holder.tv_title.setText("");
        }

        String imgUrl = bean.getImgUrl();
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(ctx).load(imgUrl).apply(options).into(holder.iv_goods_pic);
        }

        final String isAdd = bean.getIsAdd();
        // Only the exact string "0" counts as not yet added. Null, empty or any other value shows
        // the "已添加" label in the dark colour.
        if(!StringUtils.isEmpty(isAdd) && isAdd.equals("0")){
            holder.tv_state.setText("添加");
            holder.tv_state.setTextColor(0xFF38AD29);
        }else{
            holder.tv_state.setText("已添加");
            holder.tv_state.setTextColor(0xFF1D1D1D);
        }
        // The listener keeps isAdd and position as they were at bind time. A tap on an added item
        // does nothing, and a tap on an unadded one reports that bound position to the host.
        holder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(isAdd) && isAdd.equals("0")) {
                    if (buttonInterface != null) {
                        buttonInterface.addShelf(position);
                    }
                }
            }
        });


        String salePrice = bean.getSalePrice();
        // A missing price is shown as "0", and "0.00" is shortened to "0". Any other value is
        // shown as it comes.
        if(!StringUtils.isEmpty(salePrice)){
            if(salePrice.equals("0.00")){
                holder.et_current_price.setText("0");
            }else{
                holder.et_current_price.setText(""+salePrice);
            }
        }else{
            holder.et_current_price.setText("0");
        }

        String  quantityStock = bean.getQuantityStock();
        if(!StringUtils.isEmpty(quantityStock)){
            holder.et_stock.setText(quantityStock);
        }else{
            holder.et_stock.setText("0");
        }

        // Limits the price to two digits after the decimal point by checking the text already in
        // the field (dest). For example, with "12.34" and the cursor at 5 after the dot at index
        // 2, the input is replaced with "" and rejected. Typing at or before index 2 is still
        // allowed. "12." splits into only one part, so input after it is accepted.
        InputFilter lengthfilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String dValue = dest.toString();
                if (dValue.contains(".")) {
                    int dotIndex = dValue.indexOf(".");
                    String[] splitArray = dValue.split("\\.");
                    if (splitArray.length == 2) {
                        String dotValue = splitArray[1];
                        if (!TextUtils.isEmpty(dotValue) && dotValue.length() >= 2) { // 小数点后面两位
                            if (dstart <= dotIndex) {
                                return null;// 只验证小数点后面的输入
                            }
                            return "";
                        }
                    }
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field, so rebinding installs a fresh
        // filter instead of adding another one.
        holder.et_current_price.setFilters(new InputFilter[]{lengthfilter});
    }

    @Override
    public int getItemCount() {
        return mMonitorBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_goods_pic=itemView.findViewById(R.id.iv_goods_pic);
            tv_state = itemView.findViewById(R.id.tv_state);
            et_current_price = itemView.findViewById(R.id.et_current_price);
            et_stock = itemView.findViewById(R.id.et_stock);
        }

        public TextView tv_title;
        public ImageView iv_goods_pic;
        public TextView tv_state;
        public EditText et_current_price;
        public EditText et_stock;
    }

    /**
     * Replaces the whole list, then asks the RecyclerView to redraw all rows.
     */
    public void addMonitorData(List<UpperShelfGoodInfoBean> mList) {
        mMonitorBeanList = mList;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }

    // 按钮点击事件
    public interface ButtonInterface {
        void addShelf(int position);//添加商品

        void addValue(int pos, int num);

        void onProductPicture(int position);//点击商品图片回调
    }

    private ButtonInterface buttonInterface;

    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
