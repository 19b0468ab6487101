/*
 * Binds a list of product beans to replenishment rows showing image, name, spec, price, subsidy,
 * suggested price, stock and shelf life, plus a quantity stepper per row. The plus and minus
 * buttons and a tap-to-edit dialog all write a new showNumber into the bean, kept between 0 and
 * the row's stock. Each change then refreshes the whole list and calls the host's updateInfo. The
 * host supplies the data through addMonitorData and can read back all beans, or only those with a
 * quantity above zero. It can also reset every quantity to zero.
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import io.dcloud.H591BDE87.bean.newsmallmerchant.SmallMerchantReplenishmentNewTBean;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReplenishmentNewTAdapter extends RecyclerView.Adapter<ReplenishmentNewTAdapter.ViewHolder> {
    /**
     * The caller's own list, kept by reference and null until addMonitorData runs; getItemCount
     * reports 0 meanwhile, and quantity edits write straight into its beans.
     */
    private List<SmallMerchantReplenishmentNewTBean> mMonitorBeanList;
    /**
     * Shared by every Glide load, so each row shows the same default image while loading and after
     * a failed load.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_80_80)//加载成功之前占位图
            .error(R.mipmap.default_80_80)//加载错误之后的错误图
            .priority(Priority.HIGH);//指定图片加载优先级
    /**
     * Screen width in pixels, read once in the constructor; each bind sizes the product image from
     * it.
     */
    private int width = 0;
    private Context ctx;

    /**
     * Reads the display metrics of the given activity once; ctx is kept for Glide, toasts, the
     * input dialog and the input method manager.
     */
    public ReplenishmentNewTAdapter(Context ctx, int month, Activity activity) {
        this.ctx = ctx;
        //获取屏幕对象
        DisplayMetrics dm1 = new DisplayMetrics();
        //取得窗口属性
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm1);
        //窗口的宽度
        width = dm1.widthPixels;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_replenishment_new_t, parent, false);
        return new ViewHolder(view);
    }

    //设置值
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int pictureHight = width;

        //动态设置ImageView的宽高
        ViewGroup.LayoutParams para1 = holder.iv_pic.getLayoutParams();
        // The image is a square of width / 3 - 30 pixels, e.g. a 1080 px screen gives 330 x 330;
        // it is reset on every bind because holders are reused.
        para1.height = pictureHight / 3 - 30;// 高度
        para1.width = pictureHight / 3 - 30;// 宽度
        holder.iv_pic.setLayoutParams(para1);


        SmallMerchantReplenishmentNewTBean tickRecordBean = mMonitorBeanList.get(position);

        String productName = tickRecordBean.getProductName();//名称
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_title.setText(productName);
        } else {
            // Empty values still set text so a recycled holder does not keep the previous row's
            // name.
            holder.tv_title.setText("");
        }

        String productStandard = tickRecordBean.getProductStandard();//规格
        if (!StringUtils.isEmpty(productStandard)) {
            holder.tv_spec.setText(productStandard);
            holder.tv_spec.setVisibility(View.VISIBLE);
        } else {
            holder.tv_spec.setText("");
            // A spec view made invisible here is set visible again when a later row with a spec
            // is bound to the same holder.
            holder.tv_spec.setVisibility(View.INVISIBLE);
        }

        String price = tickRecordBean.getPrice();//价格

        if (!StringUtils.isEmpty(price)) {
            holder.tv_price.setText("¥" + price);
        } else {
            holder.tv_price.setText("");
        }


        String subsidyDescribe = tickRecordBean.getSubsidyDescribe();//补贴说明
        // A subsidy description takes precedence; only when it is empty is the amount formatted,
        // and an empty amount shows as 0.
        if (!StringUtils.isEmpty(subsidyDescribe)) {
            holder.tv_sell_price.setText(subsidyDescribe);
        } else {
            String subsidy = tickRecordBean.getSubsidy();//补贴金额
            if (!StringUtils.isEmpty(subsidy)) {
                holder.tv_sell_price.setText("销售补贴：" + subsidy + "元");
            } else {
                holder.tv_sell_price.setText("销售补贴：" + 0 + "元");
            }

        }

        String marketPrice = tickRecordBean.getMarketPrice();//建议售价

        if (!StringUtils.isEmpty(marketPrice)) {
            holder.tv_suggest_price.setText("建议售价：" + marketPrice + "元");
        } else {
            holder.tv_suggest_price.setText("建议售价：" + 0 + "元");
        }

        String productImg = tickRecordBean.getProductImg();
        if (!StringUtils.isEmpty(productImg)) {//商品图片
            Glide.with(ctx).load(productImg).apply(options).into(holder.iv_pic);
        } else {
            // Clearing cancels any pending load on this recycled view, so an earlier row's image
            // cannot replace the default image set next.
            Glide.with(ctx).clear(holder.iv_pic);
            holder.iv_pic.setImageResource(R.mipmap.default_80_80);
        }

        // Final so the click listeners below capture this row's stock; when not empty it must be
        // an integer string, since Integer.parseInt is used on it.
        final String stockNumber = tickRecordBean.getInventory();
        if (!StringUtils.isEmpty(stockNumber)) {//库存
            holder.tv_stock.setText("库存：" + stockNumber + "件");
        } else {
            holder.tv_stock.setText("库存：" + 0 + "件");
        }

        String shelflifeScope = tickRecordBean.getShelflifeScope();//质量保质期
        if (!StringUtils.isEmpty(shelflifeScope)) {
            holder.tv_quality_time.setText("保质期：" + shelflifeScope);
        } else {
            holder.tv_quality_time.setText("保质期：");
        }


        // Listeners are set again on every bind, replacing those of whatever row this holder
        // showed before.
        holder.asu_number.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
                    // Plus only acts when stock is above 0 and the stepper is below it, e.g. stock
                    // 5 and number 4 gives 5, while number 5 only shows a toast; the row index
                    // comes from the item view's tag.
                    if (!StringUtils.isEmpty(stockNumber) && Integer.parseInt(stockNumber) > 0) {
                        int intInventory = Integer.parseInt(stockNumber);
                        int pos = (int) holder.itemView.getTag();
                        int number = holder.asu_number.getNumber();
                        if (number < intInventory) {
                            tickRecordBean.setShowNumber(number + 1);
                            mMonitorBeanList.set(pos, tickRecordBean);
                            // The full refresh rebinds the row so the stepper shows the new
                            // showNumber; the host is told afterwards.
                            notifyDataSetChanged();//刷新数据
                            if (buttonInterface != null) {
                                buttonInterface.updateInfo();
                            }
                        } else {
                            Toasty.info(ctx, "此商品库存为" + stockNumber + "个").show();
                        }
                    } else {
                        Toasty.info(ctx, "此商品库存为" + stockNumber + "个").show();
                    }
                }
            }
        });
        holder.asu_number.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {

                    if (!StringUtils.isEmpty(stockNumber) && Integer.parseInt(stockNumber) > 0) {
                        int intInventory = Integer.parseInt(stockNumber);

                        int pos = (int) holder.itemView.getTag();
                        int number = holder.asu_number.getNumber();
                        // At number 0 the bean is left unchanged but updateInfo still runs; a
                        // number above stock only shows a toast.
                        if (number <= intInventory) {
                            if (number != 0) {
                                tickRecordBean.setShowNumber(number - 1);
                                mMonitorBeanList.set(pos, tickRecordBean);

                                notifyDataSetChanged();//刷新数据
                            }
                            if (buttonInterface != null) {
                                buttonInterface.updateInfo();
                            }
                        } else {
                            Toasty.info(ctx, "此商品库存为" + stockNumber + "个").show();
                        }
                    } else {
                        Toasty.info(ctx, "此商品库存为" + stockNumber + "个").show();
                    }
                }
            }
        });

        // Keeping the row's input unfocusable makes a tap open the dialog below instead of typing
        // into the row.
        holder.asu_number.getEtInput().setFocusable(false);//不允许直接获取焦点输入
        holder.asu_number.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示输入框
                int pos = (int) holder.itemView.getTag();
                if (!StringUtils.isEmpty(stockNumber) && Integer.parseInt(stockNumber) > 0) {
                    final int intInventory = Integer.parseInt(stockNumber);
                    final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                    final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                    mShowShoppingCartInputDialog.show();
                    AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();

                    // The dialog stepper is limited to 0..stock and starts from the row's current
                    // number.
                    if (intInventory > 0) {
                        add_sub_shopping_car_show.setBuyMin(0);//设置最小
                        add_sub_shopping_car_show.setBuyMax(intInventory);//设置最大
                        add_sub_shopping_car_show.setMaxAndMin(0, intInventory);//设置最小和最大
                        add_sub_shopping_car_show.setInventory(intInventory);//设置库存


                    }
                    add_sub_shopping_car_show.setCurrentNumber(holder.asu_number.getNumber());//当前的数量
                    AddSubUtils2 addSubShoppingCarShowAgain = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();

                    // The keyboard is requested for the dialog's input, which is then made
                    // focusable for typing.
                    if (addSubShoppingCarShowAgain != null) {
                        EditText etInput = addSubShoppingCarShowAgain.getEtInput();
                        showKeyboshowKeyboardard(etInput);

                        addSubShoppingCarShowAgain.getEtInput().setFocusable(true);//允许输入
                    }

                    //取消键
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();
                            }
                        }
                    });
                    //确定键
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();

                            // A number within stock is stored, the list refreshed, the host told
                            // and the dialog closed; above stock a toast appears and the dialog
                            // stays open.
                            if (number <= intInventory) {
                                tickRecordBean.setShowNumber(number);
                                mMonitorBeanList.set(pos, tickRecordBean);
                                notifyDataSetChanged();//刷新数据
                                if (buttonInterface != null) {
                                    buttonInterface.updateInfo();
                                }


                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }

                            } else {
                                Toasty.info(ctx, "此商品库存为" + intInventory + "件").show();
                            }

                        }
                    });
                } else {
                    Toasty.info(ctx, "此商品库存为" + stockNumber + "个").show();
                }
            }
        });


        int showNumber = tickRecordBean.getShowNumber();//展示number

        // Empty stock counts as 0, so the stepper's range becomes 0..0.
        int intInventory = StringUtils.isEmpty(stockNumber) ? 0 : Integer.parseInt(stockNumber);
        // A negative showNumber, or one above stock, is displayed as the stock instead, e.g. 8
        // with stock 5 shows 5; the bean itself is not rewritten here.
        if (showNumber >= 0 && showNumber <= intInventory) {//展示数量在0与库存之间
            holder.asu_number.setCurrentNumber(showNumber);
        } else {
            holder.asu_number.setCurrentNumber(intInventory);
        }

        // The limits are reset on each bind so they match this row's stock, not that of the row
        // the holder showed before.
        holder.asu_number.setBuyMin(0);//设置最小
        holder.asu_number.setBuyMax(intInventory);//设置最大


        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setButtonInterface must have been called before
                // a picture is tapped.
                buttonInterface.onProductPicture(position);
            }
        });


        // Set at the end of binding; the listeners above read this tag only when clicked, so they
        // get this row's position.
        holder.itemView.setTag(position);
    }

    //弹出软键盘
    private void showKeyboshowKeyboardard(EditText mEtInput) {
        // Asks the input method service to show the soft keyboard for the given field.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * A new yyyy-MM-dd formatter is built per call; text that does not match throws
     * ParseException.
     */
    public Date parse(String strDate) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(strDate);
    }

    //根据日期计算周岁
    public int getAge(Date date) throws Exception {
        // The age is the year difference, less one when this year's month and day come before the
        // birth month and day. E.g. a year difference of 24, same month, current day 10 and birth
        // day 15 gives 23.
        Calendar cal = Calendar.getInstance();
        if (cal.before(date)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(date);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth && (monthNow != monthBirth || dayOfMonthNow < dayOfMonthBirth)) {
            age--;
        }
        return age;
    }

    /**
     * Looks up each child view once, when a row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic;
        public TextView tv_title;
        public TextView tv_spec;//规格
        public TextView tv_price;//价格
        public TextView tv_suggest_price;//建议
        public TextView tv_sell_price;//销售
        public TextView tv_stock;//库存
        public TextView tv_quality_time;//质量保质期


        public AddSubUtils2 asu_number;


        public ViewHolder(final View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_spec = itemView.findViewById(R.id.tv_spec);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_suggest_price = itemView.findViewById(R.id.tv_suggest_price);
            tv_sell_price = itemView.findViewById(R.id.tv_sell_price);
            tv_stock = itemView.findViewById(R.id.tv_stock);
            tv_quality_time = itemView.findViewById(R.id.tv_quality_time);


            asu_number = itemView.findViewById(R.id.asu_number);

        }
    }


    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void addMonitorData(List<SmallMerchantReplenishmentNewTBean> list) {
        mMonitorBeanList = list;
        notifyDataSetChanged();
    }


    private ButtonInterface buttonInterface;

    public void setButtonInterface(ButtonInterface variable) {
        this.buttonInterface = variable;
    }

    /**
     * updateInfo runs after each quantity change, and onProductPicture with the bound position
     * when a row's image is tapped.
     */
    public interface ButtonInterface {
        void addValue(int number, int position);

        public void onProductPicture(int position);

        public void updateInfo();

    }


    //获取所有数量大于0的数据集合
    public List<SmallMerchantReplenishmentNewTBean> getIsZeroData() {
        // Builds a new list of the beans whose showNumber is above 0, in list order; the beans are
        // shared, not copied, and the result is empty when there is no data.
        List<SmallMerchantReplenishmentNewTBean> mList = new ArrayList<>();
        if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
            for (int i = 0; i < mMonitorBeanList.size(); i++) {
                SmallMerchantReplenishmentNewTBean bean = mMonitorBeanList.get(i);
                if (bean != null && bean.getShowNumber() > 0) {
                    mList.add(bean);
                }
            }
        }
        return mList;
    }

    //将当前列表所有数据的数量置为0
    public void setShowNumberZero() {
        // Resets every non-null bean to 0 in place, then redraws all rows.
        if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
            for (int i = 0; i < mMonitorBeanList.size(); i++) {
                SmallMerchantReplenishmentNewTBean bean = mMonitorBeanList.get(i);
                if (bean != null) {
                    bean.setShowNumber(0);
                    mMonitorBeanList.set(i, bean);
                }
            }
        }
        notifyDataSetChanged();
    }

    //获取所有数据
    public List<SmallMerchantReplenishmentNewTBean> getAllData() {
        // Returns the same list passed to addMonitorData, or null if none was set.
        return mMonitorBeanList;
    }
}
