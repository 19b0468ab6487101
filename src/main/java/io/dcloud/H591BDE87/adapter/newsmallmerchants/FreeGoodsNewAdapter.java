/*
 * Turns a list of store products into editable rows, one per product, showing name, image, selling
 * price, order count and stock, with buttons whose style depends on the product's status. Clicks
 * are forwarded to a ButtonInterface registered through setButtonSetOnclick; if none is
 * registered, they do nothing. The edit button switches a row between a read-only state and an
 * editable state. The price, stock and edit mode it records are held in three adapter-wide fields
 * shared by all rows, and the latest values are reported through onQianggouClick. The row data is
 * replaced through addData.
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.content.Context;
import android.text.InputFilter;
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
import io.dcloud.H591BDE87.bean.newsmallmerchant.NewFreeGoodsBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.utils.CashierInputFilter;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FreeGoodsNewAdapter extends RecyclerView.Adapter implements IChildClickCallBack {

    /**
     * Row data, set by the constructor or replaced by addData; read by position when binding and
     * sized by getItemCount.
     */
    List<NewFreeGoodsBean.StoreOwnProductBean> mList = null;

    Context mContext;

    /**
     * Shared by every row: set to 1 when a row's "修改" is tapped, set back to 2 when "完成" parses
     * cleanly, and passed as the first argument of onQianggouClick.
     */
    int updateType = 2; //默认不可编辑的“完成”，
    /**
     * One price and stock pair for the whole adapter, captured by the edit button; an edit on one
     * row overwrites what another row stored.
     */
    double sellPrice = 0;
    int quantityStocks = 0;

    /**
     * Shared Glide options: the default icon appears both while loading and on failure, and the
     * image is cropped to fill the view.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.default_icon_new_500)
            .placeholder(R.mipmap.default_icon_new_500)
            .priority(Priority.HIGH)
            .centerCrop();

    public FreeGoodsNewAdapter(Context context, List<NewFreeGoodsBean.StoreOwnProductBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView
        // adds the view itself.
        return new ReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_free_good_t, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        // A final second reference to the same holder, so the anonymous listeners below can read
        // the row's fields.
        final  ReportViewHolder mReportViewHolder = (ReportViewHolder) holder;

        NewFreeGoodsBean.StoreOwnProductBean product = mList.get(position);

        String title = product.getStoreProductName();
        // A literal "null" text is treated like an empty one, so it never shows as a title.
        if (!StringUtils.isEmpty(title) && !title.equals("null")) {
            reportViewHolder.tv_title.setText(title);
        } else {
            reportViewHolder.tv_title.setText("");
        }

        String image = product.getImgUrl();

        if (!StringUtils.isEmpty(image) && !image.equals("null")) {
            //加载图片
            Glide.with(mContext).load(image).apply(options).into(reportViewHolder.iv_pic);
        } else {
            reportViewHolder.iv_pic.setImageResource(R.mipmap.default_icon_new_500);
        }

        InputFilter[] filters = {new CashierInputFilter()};
        // Installed before the price text is set, so the formatted value set next also passes
        // through CashierInputFilter.
        reportViewHolder.tv_sell_price.setFilters(filters);

        // Concatenating with "" turns a null object into the text "null", which the check below
        // treats as missing.
        String sell_price = product.getSellingPrice() + "";

        if (!StringUtils.isEmpty(sell_price) && !sell_price.equals("null")) {
            // The field shows MoneyUtils.saveOneBitTwoRound of the raw price, not the sell_price
            // string that was checked.
            reportViewHolder.tv_sell_price.setText(MoneyUtils.saveOneBitTwoRound(product.getSellingPrice()));
        } else {
            reportViewHolder.tv_sell_price.setText("");
        }

        String buy_num = product.getOrdercount() + "";
        if (!StringUtils.isEmpty(buy_num) && !buy_num.equals("null")) {
            reportViewHolder.tv_buy_num.setText(buy_num);
        } else {
            reportViewHolder.tv_buy_num.setText("");
        }

        String kucun = product.getQuantityStock() + "";
        if (!StringUtils.isEmpty(kucun) && !kucun.equals("null")) {
            reportViewHolder.tv_kuncun.setText(kucun);
        } else {
            reportViewHolder.tv_kuncun.setText("");
        }

        // Status 2 gets a green right button and shows both the left menu and the edit button;
        // status 3 and any other value get the red style, hide both buttons and differ only in the
        // label.
        int status = product.getStatus();
        if (status == 2) {
            reportViewHolder.tv_menu_right.setText("上架商品");
            reportViewHolder.tv_menu_right.setTextColor(mContext.getResources().getColor(R.color.bt_green));
            reportViewHolder.tv_menu_right.setBackgroundResource(R.drawable.bg_btn_selector_right_green);

            reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);//秒杀 限时购
            reportViewHolder.tv_update.setVisibility(View.VISIBLE);

        } else if (status == 3) {
            reportViewHolder.tv_menu_right.setText("下架商品");
            reportViewHolder.tv_menu_right.setTextColor(mContext.getResources().getColor(R.color.bt_red));
            reportViewHolder.tv_menu_right.setBackgroundResource(R.drawable.bg_btn_selector_right);

            reportViewHolder.tv_menu_left.setVisibility(View.INVISIBLE);//秒杀 限时购
            reportViewHolder.tv_update.setVisibility(View.INVISIBLE);

        } else {
            reportViewHolder.tv_menu_right.setText("未上架");
            reportViewHolder.tv_menu_right.setTextColor(mContext.getResources().getColor(R.color.bt_red));
            reportViewHolder.tv_menu_right.setBackgroundResource(R.drawable.bg_btn_selector_right);

            reportViewHolder.tv_menu_left.setVisibility(View.INVISIBLE);//秒杀 限时购
            reportViewHolder.tv_update.setVisibility(View.INVISIBLE);
        }

        //秒杀 限时购
        reportViewHolder.tv_menu_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                if (buttonInterface != null) {
                    buttonInterface.onSnapupClick(position);
                }
            }
        });
        //砍价
        reportViewHolder.tv_menu_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // The values are parsed from the fields as they currently read. An empty or
                    // non-numeric field makes the click do nothing.
                    double sellPrice;
                    int kucun;
                    try {
                        // The fields are read at click time, so a price just typed in edit mode is
                        // what gets sent; for example "12.5" and "30" give onBargainingClick(12.5,
                        // 30, position).
                        sellPrice = Double.parseDouble(mReportViewHolder.tv_sell_price.getText().toString());
                        kucun = Integer.parseInt(mReportViewHolder.tv_kuncun.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    buttonInterface.onBargainingClick(sellPrice, kucun, position);
                }
            }
        });

        // Each bind locks both fields again, so a recycled view starts read-only whatever state
        // its previous row was left in.
        mReportViewHolder.tv_sell_price.setFocusable(false);
        mReportViewHolder.tv_kuncun.setFocusable(false);

        mReportViewHolder.tv_sell_price.setCursorVisible(false);// 不显示光标
        mReportViewHolder.tv_sell_price.setFocusable(false);// 无焦点
        mReportViewHolder.tv_sell_price.setFocusableInTouchMode(false);// 触摸时也得不到焦点
        mReportViewHolder.tv_kuncun.setCursorVisible(false);
        mReportViewHolder.tv_kuncun.setFocusable(false);// 无焦点
        mReportViewHolder.tv_kuncun.setFocusableInTouchMode(false);// 触摸时也得不到焦点
        reportViewHolder.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mReportViewHolder.tv_update.getText().toString();
                // Entering edit mode stores the current field values in the shared fields, sets
                // updateType to 1, relabels the button "完成", and gives both fields a gray border
                // and focusability.
                if (text.equals("修改")) {
                    sellPrice = Double.parseDouble(mReportViewHolder.tv_sell_price.getText().toString());
                    quantityStocks = Integer.parseInt(mReportViewHolder.tv_kuncun.getText().toString());
                    updateType = 1;
                    mReportViewHolder.tv_update.setText("完成");
                    mReportViewHolder.tv_sell_price.setBackgroundResource(R.drawable.shape_kuang_gray_new_merchant);
                    mReportViewHolder.tv_kuncun.setBackgroundResource(R.drawable.shape_kuang_gray_new_merchant);
                    mReportViewHolder.tv_sell_price.setFocusable(true);
                    mReportViewHolder.tv_sell_price.setCursorVisible(true);// 显示光标
                    mReportViewHolder.tv_sell_price.setFocusableInTouchMode(true);// 触碰后能获取焦点
                    mReportViewHolder.tv_sell_price.requestFocus();// 获取焦点
                    mReportViewHolder.tv_kuncun.setFocusable(true);
                    mReportViewHolder.tv_kuncun.setCursorVisible(true);// 显示光标
                    mReportViewHolder.tv_kuncun.setFocusableInTouchMode(true);// 触碰后能获取焦点
                    // Focus is requested on price first and then on stock, so the stock field ends
                    // up holding it.
                    mReportViewHolder.tv_kuncun.requestFocus();// 获取焦点
                    mReportViewHolder.tv_kuncun.setFocusable(true);

                } else if (text.equals("完成")) {
                    double newPrice;
                    int newStocks;
                    try {
                        newPrice = Double.parseDouble(mReportViewHolder.tv_sell_price.getText().toString());
                        newStocks = Integer.parseInt(mReportViewHolder.tv_kuncun.getText().toString());
                    } catch (NumberFormatException e) {
                        // A bad or empty value keeps the row in edit mode, leaves the shared
                        // fields unchanged and skips the callback below.
                        return;
                    }
                    sellPrice = newPrice;
                    quantityStocks = newStocks;
                    updateType = 2;
                    mReportViewHolder.tv_update.setText("修改");
                    mReportViewHolder.tv_sell_price.setBackgroundResource(R.drawable.shape_kuang_whites_new_merchant);
                    mReportViewHolder.tv_kuncun.setBackgroundResource(R.drawable.shape_kuang_whites_new_merchant);

                    mReportViewHolder.tv_sell_price.setFocusable(false);
                    mReportViewHolder.tv_kuncun.setFocusable(false);

                    mReportViewHolder.tv_sell_price.setCursorVisible(false);// 不显示光标
                    mReportViewHolder.tv_sell_price.setFocusable(false);// 无焦点
                    mReportViewHolder.tv_sell_price.setFocusableInTouchMode(false);// 触摸时也得不到焦点
                    mReportViewHolder.tv_kuncun.setCursorVisible(false);
                    mReportViewHolder.tv_kuncun.setFocusable(false);// 无焦点
                    mReportViewHolder.tv_kuncun.setFocusableInTouchMode(false);// 触摸时也得不到焦点
                }
                // Runs after either branch. A tap that enters edit mode sends updateType 1 with
                // the values just captured. A tap that completes the edit sends 2 with the new
                // values.
                if (buttonInterface != null) {
                    buttonInterface.onQianggouClick(updateType, position, sellPrice, quantityStocks);
                }
            }
        });

        // Tags the row view with its bound position.
        holder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        // Counts whatever list was last given through the constructor or addData.
        return mList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion, int position);

        void onItemLongClick(View view, int postion, int position);
    }

    /**
     * Looks up each row view once per inflated item; tv_sell_price and tv_kuncun are EditTexts
     * that binding and the edit button switch between locked and editable.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;
        TextView tv_title;
        EditText tv_sell_price;
        TextView tv_buy_num;
        EditText tv_kuncun;
        TextView tv_update;
        TextView tv_finsh;

        TextView tv_menu_left;
        TextView tv_menu_right;

        public ReportViewHolder(View v) {
            super(v);
            iv_pic = v.findViewById(R.id.iv_pic);
            tv_title = v.findViewById(R.id.tv_title);
            tv_sell_price = v.findViewById(R.id.tv_sell_price);
            tv_buy_num = v.findViewById(R.id.tv_buy_num);
            tv_kuncun = v.findViewById(R.id.tv_kuncun);
            tv_update = v.findViewById(R.id.tv_update);
            tv_finsh = v.findViewById(R.id.tv_finsh);

            tv_menu_left = v.findViewById(R.id.tv_menu_left);
            tv_menu_right = v.findViewById(R.id.tv_menu_right);

        }
    }

    /**
     * Until this is called, every button listener in the rows sees null and ignores the tap.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {//添加点击事件回调
        this.buttonInterface = buttonInterface;
    }

    private ButtonInterface buttonInterface;

    /**
     * onSnapupClick comes from the left menu, onBargainingClick from the right button, and
     * onQianggouClick from the edit button.
     */
    public interface ButtonInterface {//回调接口，以便调用不同点击事件

        void onSnapupClick(int position);

        void onQianggouClick(int updateType, int position, double sellPrice, int quantityStocks);

        void onBargainingClick(double sellPrice, int quantityStocks, int position);
    }

    /**
     * Empty body: this adapter takes no action for a child click.
     */
    @Override
    public void childClick(String tag) {

    }

    /**
     * Replaces the list reference rather than appending to it, then redraws every row.
     */
    public void addData(List<NewFreeGoodsBean.StoreOwnProductBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter holds, not a copy.
     */
    public List<NewFreeGoodsBean.StoreOwnProductBean> getData() {
        return mList;
    }

}
