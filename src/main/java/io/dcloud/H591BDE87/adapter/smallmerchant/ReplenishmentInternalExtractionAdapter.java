/*
 * Binds a list of replenishment products to RecyclerView rows that show stock, name, spec, price,
 * a struck-through market price, allowance, shelf life and an image. Each row has a quantity
 * stepper capped at the product's stock. The host hands over the list with addMonitorData. The
 * plus and minus buttons and the number-entry dialog write the chosen quantity into the bean's
 * showNumber inside that same list, rebind every row and call ButtonInterface.updateInfo so the
 * host can refresh totals. The host later reads the quantities back with getIsZeroData or
 * getAllData, or clears them with setShowNumberZero. Two date helpers parse yyyy-MM-dd strings and
 * count full years up to now.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantReplenishmentBean;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReplenishmentInternalExtractionAdapter
        extends RecyclerView.Adapter<ReplenishmentInternalExtractionAdapter.ViewHolder> {

    /**
     * Screen width in pixels, taken from the activity's display in the constructor;
     * onBindViewHolder uses it to size the product picture.
     */
    private int width = 0;
    /**
     * Host callback, set through setButtonInterface; stays null until then, and the quantity
     * handlers skip updateInfo while it is null.
     */
    private ButtonInterface buttonInterface;
    /**
     * The host's own list, not a copy, so showNumber changes made here are visible to the host;
     * null until addMonitorData is called.
     */
    private List<SmallMerchantReplenishmentBean> mMonitorBeanList;

    private Context ctx;
    /**
     * Shared Glide options for every row: the same default drawable is shown while loading and on
     * failure, and loads run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);

    /**
     * The width argument is not stored; the field is filled from the activity's display metrics
     * instead, so the activity must already have a window.
     */
    public ReplenishmentInternalExtractionAdapter(Context context, int width, Activity activity) {
        this.ctx = context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; //获取屏幕宽度 单位像素
        this.width = screenWidth;
    }


    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_replenishment_internal_extraction, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //修改商品图片的大小
        int picHeight = width / 3 - 30;
        // Keeps the picture square at a third of the screen minus 30 px, for example 1080 px wide
        // gives 1080 / 3 - 30 = 330 px each side.
        ViewGroup.LayoutParams linearParams = holder.iv_goods_pic.getLayoutParams();
        linearParams.width = picHeight;
        linearParams.height = picHeight;
        holder.iv_goods_pic.setLayoutParams(linearParams);
        // The bean and the inventory string are captured by the click listeners below; because the
        // listeners are replaced on every bind, a recycled holder always acts on the bean it was
        // last bound to.
        final SmallMerchantReplenishmentBean bean = mMonitorBeanList.get(position);
        final String inventory = bean.getInventory();
        if (!StringUtils.isEmpty(inventory)) {
            // Empty inventory still writes the label so a recycled row does not keep the previous
            // product's stock.
            holder.tv_receivable_stock.setText("库存:  " + inventory + "件");
        } else {
            holder.tv_receivable_stock.setText("库存:  ");
        }

        String productName = bean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_receivable_title.setText(productName);
        } else {
            holder.tv_receivable_title.setText("");
        }

        // Concatenating with an empty string turns the value into a String even when the getter
        // returns a non-String or null.
        String standardDesc = bean.getProductStandard() + "";
        if (standardDesc != null && standardDesc.length() > 0) {
            holder.tv_receivable_price.setText(standardDesc);
        }

        String price = bean.getPrice();
        if (!StringUtils.isEmpty(price)) {
            holder.tv_receivable_time.setText("￥" + price);
        } else {
            holder.tv_receivable_time.setText("");
        }

        // The 元 suffix is added before the emptiness check, and the strike-through flag marks this
        // as the crossed-out reference price next to the selling price.
        String marketPrice = bean.getMarketPrice() + "元";
        if (!StringUtils.isEmpty(marketPrice)) {
            holder.tv_receivable_price2.setText(marketPrice);
            holder.tv_receivable_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        String allowance = bean.getAllowance();
        // An empty allowance shows 0 rather than a blank field.
        if (!StringUtils.isEmpty(allowance)) {
            holder.tv_diyongjin.setText(allowance);
        } else {
            holder.tv_diyongjin.setText("0");
        }

        String productImg = bean.getProductImg();
        // When there is no image URL, no load is started. Any earlier load on a recycled holder
        // is cleared and the placeholder is shown.
        if (!StringUtils.isEmpty(productImg)) {
            Glide.with(ctx).load(productImg).apply(options).into(holder.iv_goods_pic);
        } else {
            Glide.with(ctx).clear(holder.iv_goods_pic);
            holder.iv_goods_pic.setImageResource(R.mipmap.default_200_200_shape);
        }

        String shelflifeScope = bean.getShelflifeScope();
        // The label is always reset, with or without a value, so recycled rows do not show stale
        // shelf life.
        if (!StringUtils.isEmpty(shelflifeScope)) {
            holder.tv_bzq.setText("保质期：" + shelflifeScope);
        } else {
            holder.tv_bzq.setText("保质期：");
        }

        //设置AddSubUtils2 点击增加
        holder.asu_number.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty list passes this check; the quantity can only grow while stock
                // parses to a positive number and the stepper is below it.
                if (ReplenishmentInternalExtractionAdapter.this.mMonitorBeanList != null &&
                        ReplenishmentInternalExtractionAdapter.this.mMonitorBeanList.size() > 0) {
                    if (!StringUtils.isEmpty(inventory) && Integer.parseInt(inventory) > 0) {
                        int inventory1 = Integer.parseInt(inventory);
                        int pos = (int) holder.itemView.getTag();
                        int number = holder.asu_number.getNumber();
                        // Example: stock 5 and stepper at 3 stores 4 in showNumber; at 5 the toast
                        // shows the stock instead.
                        if (number < inventory1) {
                            bean.setShowNumber(number + 1);
                            mMonitorBeanList.set(pos, bean);
                            // Rebinding all rows makes the stepper read the new showNumber back at
                            // the bottom of onBindViewHolder.
                            notifyDataSetChanged();
                            if (buttonInterface != null) {
                                buttonInterface.updateInfo();
                            }
                        } else {
                            Toasty.info(ctx, "此商品库存为" + inventory + "个").show();
                        }
                    } else {
                        Toasty.info(ctx, "此商品库存为" + inventory + "个").show();
                    }

                }
            }
        });
        //设置AddSubUtils2 点击减少
        holder.asu_number.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ReplenishmentInternalExtractionAdapter.this.mMonitorBeanList != null &&
                        ReplenishmentInternalExtractionAdapter.this.mMonitorBeanList.size() > 0) {
                    if (!StringUtils.isEmpty(inventory) && Integer.parseInt(inventory) > 0) {
                        int inventory1 = Integer.parseInt(inventory);
                        int pos = (int) holder.itemView.getTag();
                        int number = holder.asu_number.getNumber();
                        // Decrement path: at 0 nothing changes, but updateInfo is still called so
                        // the host refreshes anyway.
                        if (number <= inventory1) {
                            if (number != 0) {
                                bean.setShowNumber(number - 1);
                                mMonitorBeanList.set(pos, bean);
                                notifyDataSetChanged();
                            }
                            if (buttonInterface != null) {
                                buttonInterface.updateInfo();
                            }
                        } else {
                            Toasty.info(ctx, "此商品库存为" + inventory + "个").show();
                        }

                    } else {
                        Toasty.info(ctx, "此商品库存为" + inventory + "个").show();
                    }
                }

            }
        });
        //增加点击事件，是弹出软键盘
        holder.asu_number.getEtInput().setFocusable(false);
        // The inline field is not focusable, so a tap reaches this listener and opens the entry
        // dialog instead of editing in place.
        holder.asu_number.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击item 的位置 防止点击错误的位置
                final int pos = (int) holder.itemView.getTag();
                if (!StringUtils.isEmpty(inventory) && Integer.parseInt(inventory) > 0) {
                    final int inventory1 = Integer.parseInt(inventory);
                    final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder =
                            new ShowShoppingCartInputDialog.Builder(ctx);
                    final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                    mShowShoppingCartInputDialog.show();// 显示dialog
                    AddSubUtils2 addSubUtils2 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    // The dialog's stepper is limited to 0 through stock, and it starts at the
                    // row's current quantity.
                    if (inventory1 > 0) {
                        addSubUtils2.setBuyMin(0);
                        addSubUtils2.setBuyMax(inventory1);
                        addSubUtils2.setMaxAndMin(0, inventory1);
                        addSubUtils2.setInventory(inventory1);
                    }
                    addSubUtils2.setCurrentNumber(holder.asu_number.getNumber());
                    final AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    if (add_sub_shopping_car_show != null) {
                        // SHOW_FORCED asks the input method to show the keyboard for the dialog's
                        // field right away.
                        showKeyboshowKeyboardard(add_sub_shopping_car_show.getEtInput());//显示软键盘
                        add_sub_shopping_car_show.getEtInput().setFocusable(true);
                    }
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();
                            }
                        }
                    });
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                            // A number above stock keeps the dialog open with a toast. An accepted
                            // number is stored in the bean, all rows are rebound, the host is
                            // told, and the dialog closes.
                            if (number <= inventory1) {
                                bean.setShowNumber(number);
                                mMonitorBeanList.set(pos, bean);
                                notifyDataSetChanged();
                                if (buttonInterface != null) {
                                    buttonInterface.updateInfo();
                                }
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }

                            } else {
                                Toasty.info(ctx, "此商品库存为" + inventory1 + "件").show();
                            }
                        }
                    });
                } else {
                    Toasty.info(ctx, "此商品库存为" + inventory + "个").show();
                }
            }
        });

        int number = bean.getShowNumber();
        // Empty inventory counts as 0 stock. A non-numeric string makes parseInt throw
        // NumberFormatException.
        int inventoryNum = StringUtils.isEmpty(inventory) ? 0 : Integer.parseInt(inventory);
        // Shown quantity is clamped without changing the bean: stock 5 with showNumber 3 shows 3,
        // while showNumber 8 or -1 both show 5.
        if (number >= 0 && number <= inventoryNum) {
            holder.asu_number.setCurrentNumber(number);
        } else {
            holder.asu_number.setCurrentNumber(inventoryNum);
        }

        // Bounds are reapplied on every bind because holders are reused across products with
        // different stock.
        holder.asu_number.setBuyMin(0);
        holder.asu_number.setBuyMax(inventoryNum);

        //点击图片预览大图一张图片
        holder.iv_goods_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not the tag, and calls the callback
                // without a null check.
                buttonInterface.onProductPicture(position);
            }
        });
        // Set after the listeners are attached; clicks happen later, so they always read this
        // row's current position.
        holder.itemView.setTag(position); //设置item点击的--tag--值

    }

    /**
     * 显示软键盘
     */
    private void showKeyboshowKeyboardard(EditText edittext) {
        // Uses the adapter's context to reach the input method service.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
    }


    @Override
    public int getItemCount() {
        // Returns 0 before addMonitorData has supplied a list.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * 提供给Activity刷新数据
     *
     * @param list
     */
    public void addMonitorData(List<SmallMerchantReplenishmentBean> list) {
        // Keeps the given reference and redraws every row, so a later call with a new list
        // replaces the old one entirely.
        mMonitorBeanList = list;
        notifyDataSetChanged();
    }

    public Date parse(String strDate) throws ParseException {
        // A new formatter on each call avoids sharing SimpleDateFormat, which keeps mutable state.
        // Text not matching yyyy-MM-dd throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(strDate);
    }

    /**
     * Counts the whole years between birthDay and the current time, taking one off when this
     * year's birthday has not come yet.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // The current year, month and day are read before the same Calendar is moved to the birth
        // date.
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Example: a year difference of 24, the same month, and today's day 10 before birth day 15
        // gives 23; an earlier current month also gives 23.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Must be set before a product picture is tapped, since that click calls the callback
     * directly.
     */
    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Implemented by the host. updateInfo runs after each plus, minus or dialog confirm, and
     * onProductPicture runs when a row's picture is tapped.
     */
    public interface ButtonInterface {

        void updateInfo();  //提供此接口用来刷新UI

        void addValue(int pos, int value); //提供此接口用来修改数据

        void onProductPicture(int position); //点击商品的图片
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_number, tv_bzq, tv_receivable_title, tv_receivable_price,
                tv_receivable_time, tv_receivable_stock, tv_receivable_price2,
                tv_diyongjin;
        public Button btn_status;
        public ImageView iv_ward_main, iv_goods_pic;
        public AddSubUtils2 asu_number;

        /**
         * Looks each view up once per holder, so onBindViewHolder can reuse the references when
         * rows are recycled.
         */
        public ViewHolder(View v) {
            super(v);
            tv_order_number = (TextView) v.findViewById(R.id.tv_order_number);
            tv_bzq = (TextView) v.findViewById(R.id.tv_bzq);
            tv_receivable_title = (TextView) v.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = (TextView) v.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = (TextView) v.findViewById(R.id.tv_receivable_time);
            tv_receivable_stock = (TextView) v.findViewById(R.id.tv_receivable_stock);
            tv_receivable_price2 = (TextView) v.findViewById(R.id.tv_receivable_price2);
            tv_diyongjin = (TextView) v.findViewById(R.id.tv_diyongjin);
            btn_status = (Button) v.findViewById(R.id.btn_status);
            iv_ward_main = (ImageView) v.findViewById(R.id.iv_ward_main);
            iv_goods_pic = (ImageView) v.findViewById(R.id.iv_goods_pic);
            asu_number = (AddSubUtils2) v.findViewById(R.id.asu_number);
        }
    }

    /**
     * 得到商品数量大于0的数据
     *
     * @return
     */
    public List<SmallMerchantReplenishmentBean> getIsZeroData() {
        // Quantities above zero are returned in list order as the same bean objects; an empty list
        // comes back when nothing is selected or no list was given.
        List<SmallMerchantReplenishmentBean> isZeroDataList = new ArrayList<>();
        if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
            for (int i = 0; i < mMonitorBeanList.size(); i++) {
                SmallMerchantReplenishmentBean beanI = mMonitorBeanList.get(i);
                if (beanI != null && beanI.getShowNumber() > 0) {
                    isZeroDataList.add(beanI);
                }
            }
        }
        return isZeroDataList;
    }

    /**
     * 全部设置为0
     */
    public void setShowNumberZero() {
        // Null entries are skipped. The rows redraw even when the list is null or empty.
        if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
            for (int i = 0; i < mMonitorBeanList.size(); i++) {
                SmallMerchantReplenishmentBean beanI = mMonitorBeanList.get(i);
                if (beanI != null) {
                    beanI.setShowNumber(0);
                    mMonitorBeanList.set(i, beanI);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 得到全部数据
     *
     * @return
     */
    public List<SmallMerchantReplenishmentBean> getAllData() {
        // Returns the live list, not a copy, and null before addMonitorData.
        return mMonitorBeanList;
    }
}
