/*
 * Lists a merchant's replenishment products in a RecyclerView and lets the user pick a quantity
 * for each row. The quantity can change through plus and minus buttons or through a pop-up input
 * dialog, and it is bounded by the row's inventory. The chosen quantity lives in each bean's
 * showNumber. Each saved change writes the bean back into the shared list, calls
 * notifyDataSetChanged so onBindViewHolder redraws the stepper from showNumber, and then calls the
 * listener's updateInfo. addMonitorData must supply the list before rows can bind. The host reads
 * results back with getIsZeroData or getAllData and clears them with setShowNumberZero.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.graphics.Paint;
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

public class ReplenishmentMoneyAdapter extends RecyclerView.Adapter<ReplenishmentMoneyAdapter.ViewHolder> {
    String TAG = getClass().getName();
    Context ctx;


    /**
     * Holds the caller's own list and is null until addMonitorData runs. Click handlers write
     * changed beans back into it by index.
     */
    private List<SmallMerchantReplenishmentBean> mMonitorBeanList;


    /**
     * One Glide option set shared by all rows: the same drawable shows while an image loads and
     * when it fails, and requests get high priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape).error(R.mipmap.default_200_200_shape).priority(Priority.HIGH);



    /**
     * Caches each row's views, found once per inflated row. Go by what is bound, not by the names:
     * tv_receivable_status shows stock, tv_receivable_price the specification, tv_receivable_time
     * the retail price, tv_receivable_price2 the market price and tv_receivable_price3 the current
     * price.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_number;
        public TextView tv_receivable_title;
        public TextView tv_receivable_price;
        public TextView tv_receivable_time;
        public TextView tv_receivable_status;
        public TextView tv_receivable_price2;
        public TextView tv_receivable_price3;
        public Button btn_status;
        public ImageView iv_ward_main;
        public ImageView iv_goods_pic;
        public AddSubUtils2 asu_number;


        public ViewHolder(View view) {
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
     * Stores only the context, which is later used for Glide, toasts and the input-method service.
     */
    public ReplenishmentMoneyAdapter(Context ctx, int count) {

        this.ctx = ctx;
    }

    @Override
    public ReplenishmentMoneyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row correct layout params, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_replenishment_new, parent, false);

        return new ReplenishmentMoneyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplenishmentMoneyAdapter.ViewHolder holder, final int position) {
        // The bean and its inventory string are captured as finals, so every click listener
        // created in this bind acts on this bind's bean.
        final SmallMerchantReplenishmentBean tickRecordBean = mMonitorBeanList.get(position);
        final String inventory = tickRecordBean.getInventory();
        if (!StringUtils.isEmpty(inventory)) {//有数据
            holder.tv_receivable_status.setText("库存:  "+inventory+"件");
        }

        final String productName = tickRecordBean.getProductName();//商品名称
        if (!StringUtils.isEmpty(productName)) {//有数据
            holder.tv_receivable_title.setText(productName);
        }

        String productStandard = tickRecordBean.getProductStandard();//规格
        // Appending an empty string yields a non-null String, so the condition only tests for
        // emptiness.
        productStandard = productStandard + "";
        if (null != productStandard && productStandard.length() > 0) {//有数据
            holder.tv_receivable_price.setText(productStandard);
        }

        String price = tickRecordBean.getPrice();//零售价
        if (!StringUtils.isEmpty(price)) {//有数据
            holder.tv_receivable_time.setText("￥"+price);
        }

        // The unit suffix is added before the check, so the string is never empty and this branch
        // runs for every row.
        String marketPrice = tickRecordBean.getMarketPrice()+"元";//市场价
        if (!StringUtils.isEmpty(marketPrice)) {//有数据
            holder.tv_receivable_price2.setText(marketPrice);
            // setFlags replaces the paint flags with the strike-through flag, so the market price
            // is drawn crossed out.
            holder.tv_receivable_price2.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);//设置中划线
        }

        String currentPrice = tickRecordBean.getCurrentPrice();//现售价
        if (!StringUtils.isEmpty(currentPrice)) {//有数据
            holder.tv_receivable_price3.setText("售价:￥"+currentPrice);
        }

        String productImg = tickRecordBean.getProductImg();//商品图片
        if (!StringUtils.isEmpty(productImg)) {//有数据
            Glide.with(ctx).load(productImg).apply(options).into(holder.iv_goods_pic);
        }


        holder.asu_number.getBtnJIa().setOnClickListener(new View.OnClickListener() {// 加号
            @Override
            public void onClick(View v) {
                if(mMonitorBeanList!=null && mMonitorBeanList.size()>0){
                    // Quantity changes need a non-empty inventory that parses to a value above
                    // zero; otherwise the same stock toast shows.
                    if (!StringUtils.isEmpty(inventory)&&Integer.parseInt(inventory)>0) {
                        int  inventoryInt = Integer.parseInt(inventory);

                        // The row's list index comes from the itemView tag, which is set to the
                        // position at the end of each bind.
                        int indexOf = (int) holder.itemView.getTag();

                        //getNumber() 获取    setNumber 设置值

                        int number = holder.asu_number.getNumber();//获取当前数量
                        // Example: with inventory "5" and the stepper at 4, showNumber becomes 5
                        // and the rebind shows 5. A further tap at 5 only shows the stock toast.
                        if(number<inventoryInt){
                            tickRecordBean.setShowNumber(++number);
                            mMonitorBeanList.set(indexOf, tickRecordBean);
                            // notifyDataSetChanged rebinds every row, which pushes showNumber into
                            // the stepper. updateInfo comes afterwards, so the listener sees the
                            // stored value.
                            notifyDataSetChanged();
                            if(buttonInterface!=null){
                                buttonInterface.updateInfo();
                            }

                        }else{//超出库存
                            Toasty.info(ctx, "此商品库存为"+inventory+"个").show();
                        }
                    }else{
                        Toasty.info(ctx, "此商品库存为"+inventory+"个").show();
                    }

                }

            }
        });

        // The minus button mirrors the plus button, but only decrements while the count is above
        // zero. updateInfo still runs when the count is already zero.
        holder.asu_number.getBtnJIan().setOnClickListener(new View.OnClickListener() {// 减号
            @Override
            public void onClick(View v) {
                if(mMonitorBeanList!=null && mMonitorBeanList.size()>0){
                    if (!StringUtils.isEmpty(inventory)&&Integer.parseInt(inventory)>0) {
                        int  inventoryInt = Integer.parseInt(inventory);
                        int indexOf = (int) holder.itemView.getTag();
                        //getNumber() 获取    setNumber 设置值
                        int number = holder.asu_number.getNumber();//获取当前数量
                        // Example: with inventory 5, a count of 3 becomes 2, while a count of 0
                        // stays 0. A count above 5 shows the stock toast instead.
                        if(number<=inventoryInt){
                            if(number!=0){
                                tickRecordBean.setShowNumber(--number);
                                mMonitorBeanList.set(indexOf, tickRecordBean);
                                notifyDataSetChanged();
                            }

                            if(buttonInterface!=null){
                                buttonInterface.updateInfo();
                            }
                        }else{//超出库存
                            Toasty.info(ctx, "此商品库存为"+inventory+"个").show();
                        }
                    }else{
                        Toasty.info(ctx, "此商品库存为"+inventory+"个").show();
                    }
                }

            }
        });
        // Making the field non-focusable lets a tap reach the click listener, which opens the
        // dialog instead of typing inline.
        holder.asu_number.getEtInput().setFocusable(false);//true可以输入   false不能输入
        holder.asu_number.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read once when the dialog opens, and the confirm handler later
                // writes to that index.
                final int indexOf = (int) holder.itemView.getTag();
                if (!StringUtils.isEmpty(inventory)&&Integer.parseInt(inventory)>0) {
                    final int  inventoryInt = Integer.parseInt(inventory);


                    // The dialog is created and shown before its stepper is configured. Its range
                    // is set to 0..inventory through the min, max and combined setters, along with
                    // the inventory.
                    final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                    final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                    mShowShoppingCartInputDialog.show();
                    AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    if(inventoryInt>0){
                        add_sub_shopping_car_show.setBuyMin(0);
                        add_sub_shopping_car_show.setBuyMax(inventoryInt);//通过给这个属性赋值来确定最大购买数量
                        add_sub_shopping_car_show.setMaxAndMin(0,inventoryInt);//用于直接输入最大值和最小值
                        add_sub_shopping_car_show.setInventory(inventoryInt);//商品库存
                    }

                    // Prefills the dialog with the row's current count.
                    add_sub_shopping_car_show.setCurrentNumber(holder.asu_number.getNumber());//回显初始值
                    final AddSubUtils2  add_sub_shopping_car_show1 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    if(add_sub_shopping_car_show1!=null){
                        // Asks for the soft keyboard on the dialog's field, then makes that field
                        // focusable so it accepts typing.
                        showKeyboshowKeyboardard(add_sub_shopping_car_show1.getEtInput());//打开输入法
                        add_sub_shopping_car_show1.getEtInput().setFocusable(true);
                    }
                    // Cancel closes the dialog without touching the bean.
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mShowShoppingCartInputDialog!=null){
                                mShowShoppingCartInputDialog.dismiss();
                            }

                        }
                    });

                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddSubUtils2 mAddSubUtils2 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                            // Confirm reads the dialog's count. Within inventory it saves,
                            // refreshes, notifies and closes. Example: with inventory 6, typing 9
                            // shows the toast and the dialog stays open.
                            int number = mAddSubUtils2.getNumber();
                            if(number<=inventoryInt){//允许的输入范围
                                tickRecordBean.setShowNumber(number);
                                mMonitorBeanList.set(indexOf, tickRecordBean);
                                notifyDataSetChanged();
                                if(buttonInterface!=null){
                                    buttonInterface.updateInfo();
                                }
                                if(mShowShoppingCartInputDialog!=null){
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                            }else{
                                Toasty.info(ctx, "此商品库存为"+inventoryInt+"件").show();

                            }
                        }
                    });


                } else {
                    Toasty.info(ctx, "此商品库存为"+inventory+"个").show();
                }

            }
        });

        //设置商品数量
        int showNumber = tickRecordBean.getShowNumber();
        // This parse runs on every bind; an empty or non-numeric inventory is read as 0.
        int showNumberIn = parseInventory(inventory);
        // Example: with inventory "8", a showNumber of 3 shows 3, while a showNumber of 10 shows
        // 8. An unparseable inventory gives a bound of 0, so only a count of 0 displays as is.
        if(showNumber>=0 && showNumber<=showNumberIn){//优先显示用户自己输入的数量
            holder.asu_number.setCurrentNumber(showNumber);//设置当前数量
        }else{
            holder.asu_number.setCurrentNumber(showNumberIn);//设置当前数量
        }


        // The stepper's upper limit is the parsed inventory, or 0 when it doesn't parse; the lower
        // limit is 0.
        int bugMax = parseInventory(inventory);//通过给这个属性赋值来确定最大购买数量
        int bugMin = 0;//通过给这个属性赋值来确定最小购买数量
        holder.asu_number.setBuyMin(bugMin);
        holder.asu_number.setBuyMax(bugMax);


        // An image tap hands the position from this bind to onProductPicture.
        holder.iv_goods_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onProductPicture(position);
            }
        });


        // 将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

    }

    /**
     * Turns inventory text into an int and yields 0 for text Integer.parseInt rejects. Null also
     * gives 0, because parseInt throws NumberFormatException for null.
     */
    private int parseInventory(String inventory) {
        try {
            return Integer.parseInt(inventory);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Uses the input-method service to request the soft keyboard for the given field with
     * SHOW_FORCED.
     */
    private void  showKeyboshowKeyboardard(EditText edit) {
        InputMethodManager manager = ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.showSoftInput(edit, InputMethodManager.SHOW_FORCED);

    }

    @Override
    public int getItemCount() {
        // Reports 0 rows until addMonitorData supplies a list.
        if(mMonitorBeanList!=null){
            return mMonitorBeanList.size();
        }else{
            return 0;
        }
    }

    /**
     * Parses text in yyyy-MM-dd form with a new formatter on each call. Text that doesn't match
     * raises ParseException.
     */
    public Date parse(String strDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(strDate);
    }

    /**
     * Counts completed years as the year difference, minus one if this year's birthday hasn't
     * arrived. Example: born in month index 5 on day 10, on month 5 day 3 the result drops by one.
     * From month 6 on it stays the plain difference.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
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
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                } else {
                    // do nothing
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        } else {
            // monthNow>monthBirth
            // donothing
        }
        return age;
    }



    /**
     * Keeps the given list itself rather than a copy, so later set calls change the caller's list.
     * The whole list is then redrawn.
     */
    public void addMonitorData(List<SmallMerchantReplenishmentBean> data) {
        this.mMonitorBeanList = data;
        notifyDataSetChanged();
    }


    /**
     * Null until setButtonInterface is called; the quantity handlers skip updateInfo while it is
     * null.
     */
    private ButtonInterface buttonInterface;
    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    /**
     * Host callbacks: updateInfo follows each saved quantity change, and onProductPicture receives
     * the row position on an image tap.
     */
    public interface ButtonInterface {
        public void addValue(int addNumber,int maxVale);
        public void onProductPicture(int indexOf);

        public void updateInfo();
    }


    /*
     * 获取数量大于0的集合
     * */
    public List<SmallMerchantReplenishmentBean> getIsZeroData() {

        // Builds a new list, in original order, of the non-null beans whose showNumber is above
        // zero. It is empty when there is no data.
        List<SmallMerchantReplenishmentBean> finalData  = new ArrayList<>();
        if(mMonitorBeanList!=null && mMonitorBeanList.size()>0){
            for (int i=0;i<mMonitorBeanList.size();i++){
                SmallMerchantReplenishmentBean partReplenishmentBean = mMonitorBeanList.get(i);
                if(partReplenishmentBean!=null){

                    int showNumber = partReplenishmentBean.getShowNumber();
                    if(showNumber>0){
                        finalData.add(partReplenishmentBean);
                    }
                }
            }
        }

        return finalData;
    }

    /**
     * Sets every non-null bean's showNumber to 0, then redraws. The redraw runs even when the list
     * is null or empty.
     */
    public void setShowNumberZero() {
        if(mMonitorBeanList!=null && mMonitorBeanList.size()>0){
            for (int i=0;i<mMonitorBeanList.size();i++){
                SmallMerchantReplenishmentBean partReplenishmentBean = mMonitorBeanList.get(i);
                if(partReplenishmentBean!=null){
                    partReplenishmentBean.setShowNumber(0);
                    mMonitorBeanList.set(i, partReplenishmentBean);
                }
            }
        }
        notifyDataSetChanged();

    }

    /*获取全部的集合*/
    public List<SmallMerchantReplenishmentBean> getAllData() {

        // Returns the adapter's own list, which is null before addMonitorData.
        return mMonitorBeanList;
    }
}
