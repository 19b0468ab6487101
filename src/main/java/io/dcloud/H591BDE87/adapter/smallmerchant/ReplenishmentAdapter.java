/*
 * Lists products that can be restocked, each with stock, name, specification, prices, picture and
 * a plus/minus quantity counter, and keeps the chosen quantity in each bean's showNumber. The data
 * list is set through addMonitorData and changed in place. The plus and minus buttons and a
 * number-entry dialog write a new showNumber into the bean, redraw the list and tell the
 * ButtonInterface listener through updateInfo. Increases are capped at the item's stock, which
 * arrives as a string and is parsed each time it is used. getIsZeroData and setShowNumberZero let
 * the caller collect the chosen items and reset every counter.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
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

/**
 * The type Replenishment adapter.
 */
public class ReplenishmentAdapter extends RecyclerView.Adapter<ReplenishmentAdapter.ViewHolder> {
    String TAG = getClass().getName();

    /**
     * Null until addMonitorData is called. The list is held by reference, so the caller's list and
     * this one are the same object and bean changes show up in both.
     */
    private List<SmallMerchantReplenishmentBean> mMonitorBeanList;

    /**
     * Shared by every bind; placeholder and error use the same shape image.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);


    Context ctx;


    /**
     * Instantiates a new Replenishment adapter.
     *
     * @param ctx  the ctx
     * @param type the type
     */
    public ReplenishmentAdapter(Context ctx, int type) {
        this.ctx = ctx;

    }




    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_replenishment,parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    // 将数据与控件绑定，被LayoutManager所调用
    @Override
    public void onBindViewHolder(final ViewHolder holder,final  int position) {
        // The bean and its stock string are captured by the listeners below, so each listener acts
        // on the item bound here even when it is clicked later.
        final SmallMerchantReplenishmentBean tickRecordBean = mMonitorBeanList.get(position);
        final String inventory = tickRecordBean.getInventory();
        if (!StringUtils.isEmpty(inventory)){
            holder.tv_receivable_status.setText("库存"+tickRecordBean.getInventory());
        }

        String productName = tickRecordBean.getProductName();
        if (!StringUtils.isEmpty(productName)){
            holder.tv_receivable_title.setText(productName);
        }

        String productStandard = ""+tickRecordBean.getProductStandard();
        if (productStandard!=null && productStandard.length()>0){
            holder.tv_receivable_price.setText(productStandard);
        }

        // The suffix keeps this string non-empty, so the label is set on every bind; a price of 20
        // reads "20豆".
        String price = tickRecordBean.getPrice()+"豆";
        if (!StringUtils.isEmpty(price)){
            holder.tv_receivable_time.setText(price);
        }

        String marketPrice = tickRecordBean.getMarketPrice()+"元";
        if (!StringUtils.isEmpty(marketPrice)){
            holder.tv_receivable_price2.setText(marketPrice);
        }

        // A current price of 15 shows as "售价:15元".
        String currentPrice = tickRecordBean.getCurrentPrice();
        if (!StringUtils.isEmpty(currentPrice)){
            holder.tv_receivable_price3.setText("售价:"+currentPrice+"元");
        }

        String productImg = tickRecordBean.getProductImg();
        if (!StringUtils.isEmpty(productImg)){
            Glide.with(ctx)
                    .load(productImg)
                    .apply(options)
                    .into(holder.iv_goods_pic);
        }
        // The plus button acts only when the stock parses to a positive int, and the stock must be
        // an integer string because parseInt throws otherwise. The row is found from the itemView
        // tag, so the position matches the holder's latest bind. Example: stock "5" and counter 4
        // give showNumber 5 and a redraw; counter 5 only shows a toast with the stock.
        holder.asu_number.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mMonitorBeanList != null && mMonitorBeanList.size()>0){
                    if (!StringUtils.isEmpty(inventory) && Integer.parseInt(inventory)>0){
                        int numbers = Integer.parseInt(inventory);

                        int position1 = (int)holder.itemView.getTag();
                        int number = holder.asu_number.getNumber();

                        if (number<numbers){
                            tickRecordBean.setShowNumber(number+1);
                            mMonitorBeanList.set(position1,tickRecordBean);
                            // notifyDataSetChanged rebinds the visible rows, which puts the new
                            // showNumber into the counter.
                            notifyDataSetChanged();
                            if (buttonInterface!=null){
                                buttonInterface.updateInfo();
                            }
                        }else {
                            Toasty.info(ctx,"此商品库存为"+inventory+"个").show();
                        }
                    }else {
                        Toasty.info(ctx,"此商品库存为"+inventory+"个").show();
                    }


                }
            }
        });

        // The minus button uses the same checks as plus, but its lower bound is 0. At counter 0
        // nothing changes, yet updateInfo is still called. Example: stock "5" and counter 2 give
        // showNumber 1.
        holder.asu_number.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMonitorBeanList != null && mMonitorBeanList.size()>0){

                    if (!StringUtils.isEmpty(inventory) && Integer.parseInt(inventory)>0){
                        int numbers = Integer.parseInt(inventory);
                        int position1 = (int)holder.itemView.getTag();
                        int number = holder.asu_number.getNumber();

                        if (number<=numbers){

                            if (number!=0){
                                tickRecordBean.setShowNumber(number-1);
                                mMonitorBeanList.set(position1,tickRecordBean);
                                notifyDataSetChanged();
                            }


                            if (buttonInterface != null){
                                buttonInterface.updateInfo();
                            }

                        }else {
                            Toasty.info(ctx,"此商品库存为"+inventory+"个").show();
                        }
                    }else {
                        Toasty.info(ctx,"此商品库存为"+inventory+"个").show();
                    }



                }

            }
        });

        // The counter's text field is made non-focusable, so a tap opens the number-entry dialog
        // instead of editing inline.
        holder.asu_number.getEtInput().setFocusable(false);
        holder.asu_number.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int itemPosition = (int) holder.itemView.getTag();//当前条目所在的位置position
                if (!StringUtils.isEmpty(inventory) && Integer.parseInt(inventory)>0){
                    final int intInventory = Integer.parseInt(inventory);

                    // Each tap builds a new dialog; its counter gets the bounds 0 and the stock
                    // and starts at the row's current number.
                    final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                    final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                    mShowShoppingCartInputDialog.show();
                    AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    //设置最小和最大值,初始化一开始的值
                    if (intInventory>0){
                        add_sub_shopping_car_show.setBuyMin(0);
                        add_sub_shopping_car_show.setBuyMax(intInventory);
                        add_sub_shopping_car_show.setMaxAndMin(0,intInventory);
                        add_sub_shopping_car_show.setInventory(intInventory);
                    }
                    add_sub_shopping_car_show.setCurrentNumber(holder.asu_number.getNumber());

                    AddSubUtils2 add_sub_shopping_car_show1 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    if (add_sub_shopping_car_show1!=null){
                        // Forces the soft keyboard up for the dialog's input and makes that field
                        // focusable, unlike the row's own field.
                        showKeyboshowKeyboardard(add_sub_shopping_car_show1.getEtInput());
                        add_sub_shopping_car_show1.getEtInput().setFocusable(true);
                    }

                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mShowShoppingCartInputDialog !=null){
                                mShowShoppingCartInputDialog.dismiss();
                            }
                        }
                    });


                    // Confirm accepts any number up to the stock: it stores it in the bean at the
                    // tapped position, redraws, informs the listener and closes the dialog. A
                    // larger number only shows a toast and leaves the dialog open. Example: with
                    // stock 8, an entry of 10 gives the toast "此商品库存为8件".
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();

                            if (number<=intInventory){
                                tickRecordBean.setShowNumber(number);
                                mMonitorBeanList.set(itemPosition,tickRecordBean);
                                notifyDataSetChanged();
                                if (buttonInterface != null){
                                    buttonInterface.updateInfo();
                                }
                                if (mShowShoppingCartInputDialog !=null){
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                            }else {
                                Toasty.info(ctx,"此商品库存为"+intInventory+"件").show();
                            }
                        }
                    });

                }else {
                    Toasty.info(ctx,"此商品库存为"+inventory+"个").show();
                }


            }
        });
        // The counter shows showNumber when it lies between 0 and the stock, and otherwise shows
        // the stock itself; an empty stock string counts as 0. Example: stock "3" with showNumber
        // 7 or -1 displays 3, while the bean keeps its own value.
        int showNumber = tickRecordBean.getShowNumber();
        int parseInt = StringUtils.isEmpty(inventory) ? 0 : Integer.parseInt(inventory);
        if (showNumber<0 || showNumber > parseInt){

            holder.asu_number.setCurrentNumber(parseInt);
        }else {
            holder.asu_number.setCurrentNumber(showNumber);
        }
        // The limits are set again on every bind because a recycled holder may still carry another
        // item's stock.
        holder.asu_number.setBuyMin(0);
        holder.asu_number.setBuyMax(parseInt);


        // Reports the position captured at this bind, not the tag.
        holder.iv_goods_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onProductPicture(position);
            }
        });

        // Set last, after all the listeners. The listeners read this tag when clicked, so they use
        // the position of the item the holder shows at that moment.
        holder.itemView.setTag(position);

    }

    //设置软键盘的弹起方法
    private void showKeyboshowKeyboardard(EditText editText){
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
    }




    /**
     * A null list, as before addMonitorData, gives zero rows.
     */
    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null){
            return mMonitorBeanList.size() ;
        }
        return 0;
    }


    /**
     * Parse date.
     *
     * @param strDate the str date
     * @return the date
     * @throws ParseException the parse exception
     */
    public Date parse(String strDate) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }


    /**
     * Gets age.
     *
     * @param birthDay the birth day
     * @return the age
     * @throws Exception the exception
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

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
     * The type View holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Tv order number.
         */
        public TextView tv_order_number;
        /**
         * The Tv receivable title.
         */
        public TextView tv_receivable_title;
        /**
         * The Tv receivable price.
         */
        public TextView tv_receivable_price;
        /**
         * The Tv receivable time.
         */
        public TextView tv_receivable_time;
        /**
         * The Tv receivable status.
         */
        public TextView tv_receivable_status;
        /**
         * The Tv receivable price 2.
         */
        public TextView tv_receivable_price2;
        /**
         * The Tv receivable price 3.
         */
        public TextView tv_receivable_price3;
        /**
         * The Btn status.
         */
        public Button btn_status;
        /**
         * The Iv ward main.
         */
        public ImageView iv_ward_main;
        /**
         * The Iv goods pic.
         */
        public ImageView iv_goods_pic;

        /**
         * The Asu number.
         */
        public AddSubUtils2 asu_number;


        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            // Looks up each child view once per holder; onBindViewHolder only reads these fields.
            super(view);
            tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);

            tv_receivable_title = (TextView) view.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = (TextView) view.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = (TextView) view.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = (TextView) view.findViewById(R.id.tv_receivable_status);
            tv_receivable_price2 = (TextView) view.findViewById(R.id.tv_receivable_price2);
            tv_receivable_price3 = (TextView) view.findViewById(R.id.tv_receivable_price3);


            btn_status = (Button) view.findViewById(R.id.btn_status);

            iv_ward_main = (ImageView) view.findViewById(R.id.iv_ward_main);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);

            asu_number = (AddSubUtils2) view.findViewById(R.id.asu_number);




        }
    }

    /**
     * Add monitor data.
     *
     * @param MonitorBeanList the monitor bean list
     */
    public void addMonitorData(List<SmallMerchantReplenishmentBean> MonitorBeanList) {
        this.mMonitorBeanList = MonitorBeanList;
        notifyDataSetChanged();
    }

    /**
     * Optional listener; updateInfo calls are skipped while it is null.
     */
    private ButtonInterface buttonInterface;

    /**
     * The interface Button interface.
     */
    public interface ButtonInterface {
        /**
         * On product picture.
         *
         * @param position the position
         */
        void onProductPicture(int position);

        /**
         * Update info.
         */
        void updateInfo();

        /**
         * Add value.
         *
         * @param value the value
         * @param index the index
         */
        void addValue(int value, int index);
    }

    /**
     * Sets button interface.
     *
     * @param buttonInterface the button interface
     */
    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * 获取数量不为0的
     */
    public List<SmallMerchantReplenishmentBean> getIsZeroData() {
        List<SmallMerchantReplenishmentBean> replenisData = new ArrayList<>();
        if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
            for (int i = 0; i < mMonitorBeanList.size(); i++) {
                SmallMerchantReplenishmentBean tickRecordBean = mMonitorBeanList.get(i);
                if (tickRecordBean != null && tickRecordBean.getShowNumber() > 0) {
                    replenisData.add(tickRecordBean);
                }
            }
        }
        return replenisData;
    }


    /**
     * 将所有条目的数量重置为0
     */
    public void setShowNumberZero() {
        // Sets each non-null bean's showNumber to 0 in place, then redraws; set(i, bean) stores
        // the same object back.
        if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
            for (int i = 0; i < mMonitorBeanList.size(); i++) {
                SmallMerchantReplenishmentBean tickRecordBean = mMonitorBeanList.get(i);
                if (tickRecordBean != null) {
                    tickRecordBean.setShowNumber(0);
                    mMonitorBeanList.set(i, tickRecordBean);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gets all data.
     *
     * @return the all data
     */
    public List<SmallMerchantReplenishmentBean> getAllData() {
        // Returns the live list, not a copy. It is null before addMonitorData, and edits by the
        // caller change what the adapter shows after the next notify.
        return mMonitorBeanList;
    }

}
