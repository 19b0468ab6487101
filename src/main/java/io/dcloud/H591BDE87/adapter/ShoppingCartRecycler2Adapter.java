/*
 * Shows shopping-cart items in a RecyclerView, one row per ShoppingCartGoodInfoBean, and lets the
 * user tick rows and change quantities. onBindViewHolder fills each row from the item's sku. It
 * also wires the checkbox, the plus and minus buttons, and a tap on the quantity field that opens
 * an input dialog. Each quantity change goes through updateShoppingCarNumber, which posts a signed
 * JSON request and, only when the reply status is "OK", writes the new amount into the shared list
 * and redraws. Selection lives in each bean's isSelected flag; getCheckData rebuilds the
 * selected-row map from it, and that map is pushed to the ButtonInterface. addData must supply the
 * list before rows are bound or selection is read.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.NetJavaApiParamsBean;
import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IDeleteFinishListener;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 页面：购物车
 */
public class ShoppingCartRecycler2Adapter extends RecyclerView.Adapter<ShoppingCartRecycler2Adapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Holds the very list passed to addData, not a copy, so the setIsSelected and setAmount calls
     * made here also change the caller's list. getData returns this same reference.
     */
    private List<ShoppingCartGoodInfoBean> mProdeceAllInfoBeanList;
    String TAG = getClass().getName();
    Context ctx;
    IDeleteFinishListener mIDeleteFinishListener = null;
    /**
     * One shared Glide RequestOptions with default settings, applied to every image load in the
     * rows.
     */
    RequestOptions options = new RequestOptions();

    /**
     * Sets no data, so getItemCount returns 0 until addData is called.
     */
    public ShoppingCartRecycler2Adapter(Context ctx, IDeleteFinishListener mIDeleteFinishListener) {
        this.ctx = ctx;
        this.mIDeleteFinishListener = mIDeleteFinishListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {// 在适配器中去加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_mebnber, parent, false);
        ViewHolder holder = new ViewHolder(view);//把布局传入viewholder , hlder 就代表布局
        // Each new holder overwrites the parent's tag, so the tag only ever refers to the most
        // recently created holder.
        parent.setTag(holder);
//        将创建的View注册点击事件
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    /**
     * 绑定列表单项数据与事件
     **/
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {//    进行赋值操作，getItemCount决定有多少项
        // Assumes the list is non-null; getItemCount returns 0 for a null list, so binding is not
        // reached in that case.
        ShoppingCartGoodInfoBean itemBean = mProdeceAllInfoBeanList.get(position);
        ShoppingCartGoodInfoBean.SkuBean sku = itemBean.getSku();
        if (sku != null){
            String productName = sku.getProductName();
            if (!StringUtils.isEmpty(productName)) {
                holder.tvShoppingCartName.setText(productName);
                // filterText returns an empty string unless the name starts with a space and
                // contains a slash; see the trace at filterText.
                String subString_guige = filterText(productName);
                holder.tv_shopping_cart_guige.setText(subString_guige);
            }

            String imageUrl = sku.getImageUrl();
            if (!StringUtils.isEmpty(imageUrl)){
                Glide.with(ctx).load(imageUrl).apply(options).into(holder.ivShoppingCartPic);
            }

            // The stock figure is both shown to the user and used as the stepper's upper bound, so
            // the row's stepper cannot go above the available quantity.
            int stock = sku.getStock();
            holder.tv_shopping_order_available_qty.setText(stock + "");//
            holder.add_sub_shopping_car.setBuyMax(stock);//限制最大购物车数量

            double price = sku.getPrice();
            holder.tvShoppingCartBlance.setText("¥" + price);

            // Only the value 1 counts as selected; any other value leaves the box unchecked.
            if (itemBean.getIsSelected() == 1) {
                holder.cbShoppingCartStatus.setChecked(true);
            }else{
                holder.cbShoppingCartStatus.setChecked(false);
            }
        }else{
            // With no sku the row shows a blank name and the bundled default picture. Stock and
            // the stepper cap are both set to 0.
            holder.tvShoppingCartName.setText("");
            Glide.with(ctx).load(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.default_80_80)).apply(options).into(holder.ivShoppingCartPic);
            holder.tv_shopping_order_available_qty.setText("0");//
            holder.add_sub_shopping_car.setBuyMax(0);//限制最大购物车数量
        }
        if (itemBean != null){
            int limitAmount = itemBean.getLimitAmount();
            // For example, a limit of 3 shows "3件起购". A limit of 1 or 0 hides the badge, and
            // INVISIBLE still keeps its space in the layout.
            if (limitAmount > 1) {
                holder.tv_shopping_cart_qidui.setText(limitAmount + "件起购");
                holder.tv_shopping_cart_qidui.setVisibility(View.VISIBLE);
            }else{
                holder.tv_shopping_cart_qidui.setVisibility(View.INVISIBLE);
            }

            int amount = itemBean.getAmount();
            // The stepper shows the cart amount stored in the bean; the request and response paths
            // below read it back with getNumber.
            holder.add_sub_shopping_car.setCurrentNumber(amount);
        }else{
            holder.tv_shopping_cart_qidui.setVisibility(View.INVISIBLE);
        }

        // The position comes from the stepper's tag rather than the captured position, because the
        // tag is reset on every bind. The recomputed map is pushed without a null check, so
        // buttonSetOnclick must be called before the user can tap a checkbox.
        holder.cbShoppingCartStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cbShoppingCartStatus.isChecked()) {
                    int position_current = (int) holder.add_sub_shopping_car.getTag();
                    ShoppingCartGoodInfoBean sListBean = mProdeceAllInfoBeanList.get(position_current);
                    sListBean.setIsSelected(1);
                    mProdeceAllInfoBeanList.set(position_current, sListBean);
                    LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData = getCheckData();
                    buttonInterface.checkData(checkData);
                } else {
                    int position_current = (int) holder.add_sub_shopping_car.getTag();
                    ShoppingCartGoodInfoBean sListBean = mProdeceAllInfoBeanList.get(position_current);
                    sListBean.setIsSelected(0);
                    mProdeceAllInfoBeanList.set(position_current, sListBean);
                    LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData = getCheckData();
                    buttonInterface.checkData(checkData);
                }
            }
        });

        // The row's field cannot take focus, so a tap runs the click listener below and the
        // quantity is edited in the dialog instead of inline.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);//默认键盘失去焦点
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                // The dialog is shown first and its stepper is configured afterwards, from the
                // row's current number.
                mShowShoppingCartInputDialog.show();

                // Allows 0 in the dialog stepper; the confirm handler rejects values of 0 or less
                // and puts the field back to the minimum.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(0);
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
               final AddSubUtils2 addSubUtils2 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (addSubUtils2 != null){
                    showKeyboard(addSubUtils2.getEtInput());
                    addSubUtils2.getEtInput().setFocusable(true);//键盘获取焦点
                    // This uses the position captured at bind time, while the confirm handler
                    // reads the tag. The string is built from an int, so it is never empty, and
                    // the cap is always applied.
                    String stock_max = "" + mProdeceAllInfoBeanList.get(position).getSku().getStock();
                    if (!StringUtils.isEmpty(stock_max)) {
                        addSubUtils2.setBuyMax(Integer.parseInt(stock_max));
                        addSubUtils2.setMaxAndMin(0, Integer.parseInt(stock_max));
                    }
                }

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Worked example with stock 10 and limit 3. Input 12 shows "at most 10"
                        // and resets the field to 10. Input 0 resets the field to 3. Input 2 shows
                        // the "sold from 3" dialog and sets 3. Input 5 sends 5 with choose 3. With
                        // limit 0, input 0 sets the field to 1.
                        int position_current = (int) holder.add_sub_shopping_car.getTag();
                        String liaimAmount = "" + mProdeceAllInfoBeanList.get(position_current).getLimitAmount();
                        String productId = "" + mProdeceAllInfoBeanList.get(position_current).getSku().getProductId();
                        String stock_max = "" + mProdeceAllInfoBeanList.get(position_current).getSku().getStock();
                        int inputNumber = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        // Every out-of-range branch returns before the dismiss at the end, so the
                        // dialog stays open for the user to correct the value.
                        if (inputNumber <= 0 || inputNumber > Integer.parseInt(stock_max)){
                            if (inputNumber > Integer.parseInt(stock_max)) {
                                Toasty.success(ctx, "最多只能购买" + stock_max + "件").show();
                                addSubUtils2.getEtInput().setText(stock_max);
                                return;
                            }else{
                                // liaimAmount is built from an int, so it is never empty and this
                                // check always passes.
                                if (!StringUtils.isEmpty(liaimAmount)) {
                                    int liaimAmount_limit = Integer.parseInt(liaimAmount);
                                    if (liaimAmount_limit > 0) {
                                        addSubUtils2.getEtInput().setText(liaimAmount);
                                        Toasty.success(ctx, "最少购买" + liaimAmount + "件").show();
                                    } else {
                                        addSubUtils2.getEtInput().setText("" + 1);
                                        Toasty.success(ctx, "最少购买" + 1 + "件").show();
                                    }
                                }
                                return;
                            }
                        }else{//输入合法
                            if (!StringUtils.isEmpty(liaimAmount)){
                                int liaimAmount_limit = Integer.parseInt(liaimAmount);
                                if (liaimAmount_limit > 0) {
                                    // The "sold from" rule is checked only after the range check,
                                    // so a value between 1 and the limit reaches this branch. The
                                    // field is set to the limit, and the dialog stays open.
                                    if (inputNumber < liaimAmount_limit) {
                                        MessageDialog.show(ctx, "", "\n该商品" + liaimAmount + "件起售");
                                        addSubUtils2.getEtInput().setText(liaimAmount);
                                        return;
                                    }
                                    if (!StringUtils.isEmpty(productId)) {
                                        ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                        // Choose 3 sends inputNumber unchanged as the new amount.
                                        updateShoppingCarNumber(productId, inputNumber, holder, position_current, 3);
                                    }
                                }else{
                                    if (!StringUtils.isEmpty(productId)) {
                                        ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                        updateShoppingCarNumber(productId, inputNumber, holder, position_current, 3);
                                    }
                                }
                            }else{
                                if (!StringUtils.isEmpty(productId)) {
                                    ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                    updateShoppingCarNumber(productId, inputNumber, holder, position_current, 3);
                                }
                            }
                        }
                        // The dialog closes as soon as the request is queued, not when the reply
                        // arrives; a failed reply shows its own tip instead.
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
            }
        });
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {//加号事件
            @Override
            public void onClick(View view) {
                // The stepper's number is the amount before the increase; updateShoppingCarNumber
                // adds one. For example, number 4 with stock 10 sends 5.
                int position_current = (int) holder.add_sub_shopping_car.getTag();
                int number = holder.add_sub_shopping_car.getNumber();

                int stock = mProdeceAllInfoBeanList.get(position_current).getSku().getStock();
                // Blocks any increase once the current number has reached the stock (10 of 10,
                // say), and also when the number is 0 or less.
                if (number <= 0 || number >= stock) {
                    Toasty.warning(ctx, "商品最大购买数量为" + number).show();
                    return;
                }
                String productId = "" + mProdeceAllInfoBeanList.get(position_current).getSku().getProductId();
                if (!StringUtils.isEmpty(productId)){
                    updateShoppingCarNumber(productId, number, holder, position_current,1);//更新购物车
                }else{
                    Toasty.warning(ctx, "商品编号为空").show();
                }
            }
        });
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {//减号事件
            @Override
            public void onClick(View view) {
                // With choose 2, updateShoppingCarNumber sends number minus one. For example,
                // number 5 sends 4.
                int position_current = (int) holder.add_sub_shopping_car.getTag();
                int number = holder.add_sub_shopping_car.getNumber();

                int stock = mProdeceAllInfoBeanList.get(position_current).getSku().getStock();
                int liaimAmount = mProdeceAllInfoBeanList.get(position_current).getLimitAmount();
                // With a limit, the button does nothing and shows a dialog when the number already
                // equals the limit. For example, limit 3 and number 3 are blocked, while number 5
                // sends 4.
                if (liaimAmount > 0){//存在起售数量
                    if (number == liaimAmount) {
                        MessageDialog.show(ctx, "", "\n该商品" + liaimAmount + "件起售");
                        return;
                    }
                    if (number == 1) {
                        Toasty.warning(ctx, "商品最小购买数量为1个").show();
                        return;
                    } else {
                        String productId = "" + mProdeceAllInfoBeanList.get(position_current).getSku().getProductId();
                        // Here the guard is on stock: with stock below 2 the decrease is refused
                        // even when the number is above the limit.
                        if (stock < 2) {
                            Toasty.warning(ctx, "最小数量为1").show();
                        } else {
                            if (!StringUtils.isEmpty(productId)) {
                                updateShoppingCarNumber(productId, number, holder, position_current, 2);//更新购物车
                            }else{
                                Toasty.warning(ctx, "商品编号为空").show();
                            }
                        }
                    }
                }else{//没有起售数量
                    // Without a limit, only a number of 1 is refused; 2 or more sends one less.
                    if (number == 1) {
                        Toasty.warning(ctx, "商品最小购买数量为1个").show();
                    } else {
                        String productId = "" + mProdeceAllInfoBeanList.get(position_current).getSku().getProductId();
                        if (number < 2) {
                            Toasty.warning(ctx, "最小数量为1").show();
                        } else {
                            if (!StringUtils.isEmpty(productId)) {
                                ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                updateShoppingCarNumber(productId, number, holder, position_current,2);
                            }else{
                                Toasty.warning(ctx, "商品编号为空").show();
                            }
                        }
                    }
                }
            }
        });
        //传递过去一个标记，表示改列表项
        holder.add_sub_shopping_car.setTag(position);
        //添加监听
        holder.ivShoppingCartPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, unlike the checkbox and
                // stepper handlers, which read the stepper's tag.
                if (buttonInterface != null) {
                    //调用方法
                    buttonInterface.OnItemClickGoToGoodDetails(position);
                }
            }
        });
        holder.ll_good_detail_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    //调用方法
                    buttonInterface.OnItemClickGoToGoodDetails(position);
                }
            }
        });
//        将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // The selection is pushed when the final row is bound. For a long list that happens only
        // once the last row is scrolled into view.
        if (position == mProdeceAllInfoBeanList.size() - 1) {
            if (buttonInterface != null) {
                buttonInterface.checkData(getCheckData());//回调选中数据
            }
        }
    }
    //全选所有
    public void checkAll() {
        // Marks every non-null bean as selected and collects them keyed by their list index. For a
        // null or empty list nothing changes and no callback fires.
        LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData = new LinkedHashMap<>();
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                ShoppingCartGoodInfoBean sListBean = mProdeceAllInfoBeanList.get(i);
                if (sListBean != null) {
                    sListBean.setIsSelected(1);

                    checkData.put(i, sListBean);
                }
            }
            notifyDataSetChanged();
            if (buttonInterface != null && buttonInterface != null) {
                // An empty map is not pushed here, so a list holding only null entries sends no
                // callback.
                if (checkData.size() > 0) {
                    buttonInterface.checkData(checkData);
                }
            }
        }
    }

    /**
     * Clears every flag and then always pushes an empty map, so the host sees no selection. For a
     * null or empty list no callback fires.
     */
    public void checkNone() {
        LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData = new LinkedHashMap<>();
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                ShoppingCartGoodInfoBean sListBean = mProdeceAllInfoBeanList.get(i);
                if (sListBean != null) {
                    sListBean.setIsSelected(0);
                }
            }
            notifyDataSetChanged();
            if (buttonInterface != null) {
                buttonInterface.checkData(checkData);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag(), (int)view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(view, (int) view.getTag(), (int)view.getTag());
        }
        // Returning true consumes the long press, so the row's click listener does not also fire
        // afterwards.
        return true;
    }
    //实现ViewHolder静态类

    public static class ViewHolder extends RecyclerView.ViewHolder {
        //        创建视图中所有控件
        LinearLayout llShoppingCart;
        CheckBox cbShoppingCartStatus;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        TextView tvShoppingCartBlance;
        TextView tv_shopping_cart_guige;
        ImageView ivShoppingCartEdit;
        AddSubUtils2 add_sub_shopping_car;
        TextView tv_shopping_order_available_qty;
        TextView tv_shopping_cart_qidui;
        LinearLayout ll_good_detail_picture;

        //        在构造函数中初始化这些控件
        public ViewHolder(View view) {
            super(view);
            llShoppingCart = (LinearLayout) view.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = (CheckBox) view.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = (ImageView) view.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = (TextView) view.findViewById(R.id.tv_shopping_cart_name);
            tvShoppingCartBlance = (TextView) view.findViewById(R.id.tv_shopping_cart_blance);
            tv_shopping_cart_guige = (TextView) view.findViewById(R.id.tv_shopping_cart_guige);
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = view.findViewById(R.id.tv_shopping_order_available_qty);
            tv_shopping_cart_qidui = view.findViewById(R.id.tv_shopping_cart_qidui);
            ll_good_detail_picture = view.findViewById(R.id.ll_good_detail_picture);
        }
    }

    /**
     * Both methods receive the row position twice, as position and as id; see onClick.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //定义接口
    public interface ButtonInterface {
        void onDeleteClick(View view, int i);

        void onUpdateClick(View view, int i);

        /**
         * Receives selected beans keyed by their list index, in ascending index order.
         */
        void checkData(LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData);//将集合传出去

        void OnItemClickGoToGoodDetails(int position);//跳转商品详情
    }

    /**
     * Set through buttonSetOnclick. The checkbox handler and the success path of
     * updateShoppingCarNumber call it without a null check.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    IInputChangListener iInputChangListener;

    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null is allowed for counting,
     * since getItemCount then returns 0.
     */
    public void addData(List<ShoppingCartGoodInfoBean> dataBeanList) {
        mProdeceAllInfoBeanList = dataBeanList;
        if (mProdeceAllInfoBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<ShoppingCartGoodInfoBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    public LinkedHashMap<Integer, ShoppingCartGoodInfoBean> getCheckData() {
        LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData = new LinkedHashMap<>();
        // Walks the list in index order, so the LinkedHashMap keeps ascending indices. For
        // example, with items 0 and 2 selected it returns {0→first, 2→third}. Throws if no list
        // has been set.
        for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
            ShoppingCartGoodInfoBean sListBean = mProdeceAllInfoBeanList.get(i);
            if (sListBean != null && sListBean.getIsSelected() == 1) {
                checkData.put(i, sListBean);
            }
        }
        return checkData;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        } else {
            return 0;
        }
    }

    public String getSysTimeyymmddhhmmss() {
        Date format_time = new Date();
        // Produces 14 digits, year first, on a 24-hour clock, in the device's default time zone.
        SimpleDateFormat simpleDateFormat_time = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat_time.format(format_time);//获取系统时间
    }

    /**
     * Sends the new amount to the server and, only on an "OK" reply, stores it in the bean and
     * redraws. Choose 1 sends amount+1, choose 2 sends amount-1 and choose 3 sends amount. Any
     * other choose sends no amount field. Without a logged-in user bean it only shows a warning
     * and sends nothing.
     */
    public void updateShoppingCarNumber(String productId, final int amount, final ViewHolder holder, final int position, final int choose){//choose，选择，1：增加，2：减少，3：直接修改数量
        UserMessAgeBean userMessAgeBean =  ((SwapSpaceApplication) ctx.getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null){
            String customerCode = userMessAgeBean.getCustomerCode();
            Map<String, String> params_group = new HashMap<>();
            params_group.put("customerCode", customerCode);
            params_group.put("productId", productId);
            if (choose == 1){
                params_group.put("amount", amount + 1 + "");
            }else if (choose == 2){
                params_group.put("amount", amount - 1 + "");
            }else if (choose == 3){
                params_group.put("amount", amount + "");
            }
            // The signature is computed over the customer code, product id and amount before the
            // "sign" key is added, so it does not cover itself.
            String passwordMD5_group = ApiSign.getSign(params_group, "YOUR_API_SIGN_KEY");
            params_group.put("sign", passwordMD5_group);
            String json_group = JSON.toJSONString(params_group);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody_group = RequestBody.create(mediaType, json_group);
            // onStart opens the wait dialog; both onSuccess and onError close it.
            OkGo.<String>post(UrlUtils.API_UPDATE_SHOPPING_CAR).upRequestBody(requestBody_group).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    WaitDialog.dismiss();
                    String body = response.body();

                    NetJavaApiParamsBean mNetJavaApiParamsBean = JSON.parseObject(body, NetJavaApiParamsBean.class);
                    // Any status other than "OK" leaves the list and the stepper unchanged and
                    // shows a failure tip.
                    if (mNetJavaApiParamsBean.getStatus().equals("OK")) {
                        ((SwapSpaceApplication) ctx.getApplicationContext()).setMenberShoppingCarIsUpdate(2);//商品数量变更
                        // The row is taken from the holder's tag when the reply arrives, not from
                        // the position argument.
                        int position_current = (int) holder.add_sub_shopping_car.getTag();
                        if (choose == 1){
                            ShoppingCartGoodInfoBean sku_item = mProdeceAllInfoBeanList.get(position_current);
                            int number = holder.add_sub_shopping_car.getNumber();
                            // For choose 1 the stored amount is the stepper's current number plus
                            // one, rather than the amount argument plus one.
                            sku_item.setAmount(number + 1);//购买数量
                            mProdeceAllInfoBeanList.set(position_current, sku_item);
                            notifyDataSetChanged();
                            LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData = getCheckData();
                            buttonInterface.checkData(checkData);
                        }else if (choose == 2){
                            ShoppingCartGoodInfoBean sku_item = mProdeceAllInfoBeanList.get(position_current);
                            sku_item.setAmount(amount - 1);//购买数量
                            mProdeceAllInfoBeanList.set(position_current, sku_item);
                            notifyDataSetChanged();
                            LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData = getCheckData();
                            buttonInterface.checkData(checkData);
                        }else if (choose == 3){
                            ShoppingCartGoodInfoBean sku_item = mProdeceAllInfoBeanList.get(position_current);
                            sku_item.setAmount(amount);//购买数量
                            mProdeceAllInfoBeanList.set(position_current, sku_item);
                            notifyDataSetChanged();
                            LinkedHashMap<Integer, ShoppingCartGoodInfoBean> checkData = getCheckData();
                            buttonInterface.checkData(checkData);
                        }
                        //通知购物车刷新数据
                        ((SwapSpaceApplication) ctx.getApplicationContext()).setMenberShoppingCarIsUpdate(2);//触发刷新标记
                    } else {
                        TipDialog.show(ctx, "修改失败", 1);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A network error only closes the wait dialog; the list is unchanged and no
                    // message is shown.
                    WaitDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(ctx, "加载中");
                }
            });
        }else{
            Toasty.warning(ctx, "用户编号为空").show();
        }
    }

    private void showKeyboard(final EditText editText) {
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 2);
    }

    /**
     * Returns the text from a leading space up to the next space, and only for names containing a
     * slash. For example, " 500g/box Tea" gives " 500g/box" (indices 0 to 9). When the first space
     * is not at index 0, the two searches find the same space, starti equals endi, and the result
     * is empty.
     */
    private String filterText(String filter_str){
        String result_str = "";
        boolean empty = StringUtils.isEmpty(filter_str);
        if (!empty) {
            if (filter_str.contains("/")) {
                int starti = filter_str.indexOf(" ", 0);
                int endi = filter_str.indexOf(" ", 1);
                if (starti > -1 && endi > -1 && starti < endi) {
                    String substring_guige = filter_str.substring(starti, endi);
                    result_str = substring_guige;
                }
            }
        }

        return result_str;
    }
}
