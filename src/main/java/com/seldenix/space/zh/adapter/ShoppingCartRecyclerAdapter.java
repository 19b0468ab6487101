/*
 * Shows the online shopping cart as a RecyclerView list in which each row has a checkbox, product
 * image, name, price in the item's pay currency, sale limit and a quantity stepper. Checkbox state
 * lives in cbStatusMap, keyed by list position. After a change, getCheckData2 collects the checked
 * rows and hands them to the shared ButtonInterface through checkData, so the host screen can
 * react. Quantity edits go through the server: a stepper decrease or a dialog entry first calls
 * the delete endpoint, then, on success, the add endpoint with the new quantity, and only that
 * second response updates the bean and redraws. The constructor runs initCbstatus while the list
 * is still null, so addData must supply the list before rows can bind.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.fragment.ShopFragment;
import io.dcloud.H591BDE87.interfaces.IDeleteFinishListener;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 线上购物车列表适配器
 */
public class ShoppingCartRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartRecyclerAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Static, so every adapter instance shares one callback and the last buttonSetOnclick call
     * replaces it for all of them.
     */
    private static ButtonInterface buttonInterface;//回调函数
    IInputChangListener iInputChangListener;
    private List<ProdeceAllInfoBean> mProdeceAllInfoBeanList;

    Context ctx;
    String TAG = getClass().getName();

    /**
     * Maps list position to checked state; LinkedHashMap keeps insertion order, so iteration runs
     * 0..n-1 and checked results come out in list order.
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<Integer, Boolean>();
    IDeleteFinishListener mIDeleteFinishListener = null;

    int pos = -1;

    //初始化状态集合
    private void initCbstatus() {
        // Resets every position to unchecked and rebuilds the keys to match the list size; on a
        // null or empty list the map keeps whatever entries it already had.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            if (cbStatusMap != null && cbStatusMap.size() > 0) {
                cbStatusMap.clear();
            }
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                cbStatusMap.put(i, false);
            }
        }
    }

    /**
     * The ShopFragment is stored as the IDeleteFinishListener; initCbstatus finds no list yet at
     * this point, so the map stays empty until addData.
     */
    public ShoppingCartRecyclerAdapter(Context ctx, ShopFragment mIDeleteFinishListener) {
        this.ctx = ctx;
        initCbstatus();
        this.mIDeleteFinishListener = mIDeleteFinishListener;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_mebnber, parent, false);
        ViewHolder holder = new ViewHolder(view);
        parent.setTag(holder);
        // Row clicks and long clicks go to this adapter's onClick/onLongClick, which read the
        // position from the itemView tag set at the end of onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //设置各个条目的状态
        if (cbStatusMap != null && cbStatusMap.size() > 0) {
            // The map must hold an entry for every bound position, which addData ensures through
            // initCbstatus, because get() is unboxed straight into setChecked.
            holder.cbShoppingCartStatus.setChecked(cbStatusMap.get(position));
        }

        String productName = mProdeceAllInfoBeanList.get(position).getProductName();
        if (!StringUtils.isEmpty(productName)) {
            //商品名称
            holder.tvShoppingCartName.setText(productName);
        }

        String picUrl = mProdeceAllInfoBeanList.get(position).getPicUrl();
        if (!StringUtils.isEmpty(picUrl)) {
            //商品图片
            RequestOptions options = new RequestOptions()
                    .fitCenter();
            // fitCenter scales the whole picture into the ImageView; an empty picUrl skips
            // loading.
            Glide.with(ctx).load(picUrl).apply(options).into(holder.ivShoppingCartPic);
        }

        String payType = mProdeceAllInfoBeanList.get(position).getPayType();//支付方式(1=兑换积分，2=金豆，3=兑换积分+金豆)
        String price_CurrentPoint = mProdeceAllInfoBeanList.get(position).getPrice_CurrentPoint();
        String price_CurrentGolden = mProdeceAllInfoBeanList.get(position).getPrice_CurrentGolden();
        String price_CurrentGoldenSpecial = mProdeceAllInfoBeanList.get(position).getPrice_CurrentGoldenSpecial();
        //商品余额


        if (!StringUtils.isEmpty(payType)) {
            if (payType.equals("1")) {
                if (price_CurrentPoint != null && price_CurrentPoint.length() > 0) {
                    holder.tvShoppingCartBlance.setText(price_CurrentPoint + "转换豆");
                }
            } else if (payType.equals("2")) {
                if (price_CurrentGolden != null && price_CurrentGolden.length() > 0) {
                    holder.tvShoppingCartBlance.setText(price_CurrentGolden + "金豆");
                }
            } else if (payType.equals("3")) {
                if (price_CurrentGoldenSpecial != null && price_CurrentGoldenSpecial.length() > 0) {
                    holder.tvShoppingCartBlance.setText(price_CurrentGoldenSpecial + "金豆+");
                }
            }
        }

        String availableQty = mProdeceAllInfoBeanList.get(position).getAvailableQty();//限售数量(方便获取限售数量相关)

        // Integer.parseInt throws NumberFormatException if availableQty is not a plain integer; an
        // empty value clears the label and lifts the upper limit.
        if (!StringUtils.isEmpty(availableQty)) {
            holder.tv_shopping_order_available_qty.setText("" + availableQty);
            holder.add_sub_shopping_car.setBuyMax(Integer.parseInt(availableQty));
        } else {
            holder.tv_shopping_order_available_qty.setText("");
            holder.add_sub_shopping_car.setBuyMax(Integer.MAX_VALUE);
        }

        // If the stored quantity exceeds the sale limit it is clamped locally, without a server
        // call: qty 8 with availableQty "5" shows 5 on the stepper and writes 5 back into the
        // bean.
        int qty = mProdeceAllInfoBeanList.get(position).getQty();//数量
        if (!StringUtils.isEmpty(availableQty)) {
            int qtyint = Integer.parseInt(availableQty);
            if (qty > qtyint) {
                holder.add_sub_shopping_car.setCurrentNumber(qtyint);
                ProdeceAllInfoBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(position);
                mProdeceAllInfoBean.setQty(qtyint);
                mProdeceAllInfoBeanList.set(position, mProdeceAllInfoBean);
            } else {
                holder.add_sub_shopping_car.setCurrentNumber(qty);
            }

        } else {
            holder.add_sub_shopping_car.setCurrentNumber(qty);
        }

        //选择框的状态
        holder.cbShoppingCartStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the stepper tag (set further down in this method) at
                // click time, so it reflects this holder's latest bind.
                int itemPositon = (Integer) holder.add_sub_shopping_car.getTag();
                cbStatusMap.put(itemPositon, holder.cbShoppingCartStatus.isChecked());

                ProdeceAllInfoBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                // Copies the stepper's number into the bean before collecting, so the host
                // receives checked items with their displayed quantities.
                mProdeceAllInfoBean.setQty(holder.add_sub_shopping_car.getNumber());
                mProdeceAllInfoBeanList.set(itemPositon, mProdeceAllInfoBean);
                LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = getCheckData2();
                buttonInterface.checkData(checkedItems);

                return;
            }
        });
        //输入框不可直接编辑，点击后弹出数量输入框
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);

        // The stepper's text field is not focusable; tapping it opens a separate dialog whose own
        // stepper is the real editor.
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                // The dialog stepper allows 0 so the user can type freely; the confirm handler
                // below rejects anything under 1.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(0);//最小限购数量
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().
                        setCurrentNumber(holder.add_sub_shopping_car.getNumber());

                final AddSubUtils2 mAddSubUtils2 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (mAddSubUtils2 != null) {

                    // Forces the soft keyboard open on the dialog's input; focus is enabled right
                    // after.
                    showKeyboard(mAddSubUtils2.getEtInput());
                    mAddSubUtils2.getEtInput().setFocusable(true);
                    // Re-reads the limit for the dialog stepper's bounds; with no limit the dialog
                    // keeps its default bounds.
                    String availableQty = mProdeceAllInfoBeanList.get(position).getAvailableQty();//限购
                    if (!StringUtils.isEmpty(availableQty)) {
                        mAddSubUtils2.setBuyMax(Integer.parseInt(availableQty));//商品最大限购就是当前限购
                        mAddSubUtils2.setMaxAndMin(0, Integer.parseInt(availableQty));
                    }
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
                        // Confirm handler. It uses the row's availableQty captured at bind time
                        // and validates num in the range 1..availableQty before checking the
                        // start-sale quantity.
                        int itemPositon = (Integer) holder.add_sub_shopping_car.getTag();
                        String request_BuyLimit = mProdeceAllInfoBeanList.get(itemPositon).getRequest_BuyLimit();//起售数量
                        String product_SysNo = mProdeceAllInfoBeanList.get(itemPositon).getProduct_SysNo();//商品编号
                        int num = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        // Example with request_BuyLimit "3" and availableQty "10": num 2 shows
                        // "该商品3件起售", resets the input to 3 and keeps the dialog open; num 4 calls
                        // deleteShoppingCar with quantity 4 and choose 3, which re-adds with Qty
                        // 4.
                        if (num > 0 && num <= Integer.parseInt(availableQty)) {
                            if (!StringUtils.isEmpty(request_BuyLimit)) {
                                int request_BuyLimitint = Integer.parseInt(request_BuyLimit);
                                if (request_BuyLimitint > 0) {
                                    if (num < request_BuyLimitint) {
                                        MessageDialog.show(ctx, "温馨提示", "该商品" + request_BuyLimit + "件起售");
                                        mAddSubUtils2.getEtInput().setText(request_BuyLimit);
                                        return;
                                    } else {
                                        if (!StringUtils.isEmpty(product_SysNo)) {
                                            // The customer number comes from the application's
                                            // login info, which must be non-null here;
                                            // addShoppingCar checks this, but this path does not.
                                            String strCustomerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                            deleteShoppingCar(strCustomerSysNo, product_SysNo, holder, num, itemPositon, 3);
                                        }
                                    }
                                } else {
                                    if (!StringUtils.isEmpty(product_SysNo)) {
                                        String strCustomerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                        deleteShoppingCar(strCustomerSysNo, product_SysNo, holder, num, itemPositon, 3);
                                    }
                                }
                            } else {
                                if (!StringUtils.isEmpty(product_SysNo)) {
                                    String strCustomerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                    deleteShoppingCar(strCustomerSysNo, product_SysNo, holder, num, itemPositon, 3);
                                }
                            }
                            // The dialog closes as soon as the request starts; the list updates
                            // later when the add call succeeds.
                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();
                            }
                        } else if (num > Integer.parseInt(availableQty)) {//当前加载出来的界面商品最大限售
                            Toasty.success(ctx, "最多只能购买" + availableQty + "件").show();
                            mAddSubUtils2.getEtInput().setText(availableQty);
                        } else {
                            if (!StringUtils.isEmpty(request_BuyLimit)) {
                                if (Integer.parseInt(request_BuyLimit) > 0) {
                                    mAddSubUtils2.getEtInput().setText(request_BuyLimit);
                                    Toasty.success(ctx, "最少购买" + request_BuyLimit + "件").show();
                                } else {
                                    mAddSubUtils2.getEtInput().setText("1");
                                    Toasty.success(ctx, "最少购买1件").show();
                                }
                            }
                        }
                    }
                });
            }
        });

        //数量加法
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position comes from the stepper tag rather than the captured position, so a
                // recycled holder acts on the row it currently shows.
                int itemPositon = (Integer) holder.add_sub_shopping_car.getTag();
                int number = holder.add_sub_shopping_car.getNumber();
                //购物车中的限售数量
                String strAvailableQty = mProdeceAllInfoBeanList.get(itemPositon).getAvailableQty();
                // An empty limit becomes Integer.MAX_VALUE, so any positive quantity may grow.
                // With limit "5", number 4 adds one more, while number 5 shows "商品最大购买数量为5".
                int availableQtyint = StringUtils.isEmpty(strAvailableQty) ? Integer.MAX_VALUE : Integer.parseInt(strAvailableQty);//限售数量
                if (number > 0 && number < availableQtyint) {//没有到最大购买量可以添加，到最大购买量不能在添加了
                    String product_SysNo = mProdeceAllInfoBeanList.get(itemPositon).getProduct_SysNo();
                    int qty = mProdeceAllInfoBeanList.get(position).getQty();//接口返回数据
                    if (!StringUtils.isEmpty(product_SysNo)) {
                        // Increment skips the delete step: it sends Qty 1 straight to the add
                        // endpoint, and on success sets the bean to the stepper number plus 1.
                        addShoppingCar(product_SysNo, 1, holder, itemPositon, 1);
                    } else {
                        Toasty.warning(ctx, "商品编号为空").show();
                    }
                } else {
                    Toasty.warning(ctx, "商品最大购买数量为" + availableQtyint).show();
                }
            }
        });

        //数量减法
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sale limit is read here, but the decrement checks below use only the
                // start-sale value and the current number.
                int itemPositon = (Integer) holder.add_sub_shopping_car.getTag();
                int number = holder.add_sub_shopping_car.getNumber();
                String strAvailableQty = mProdeceAllInfoBeanList.get(itemPositon).getAvailableQty();
                int availableQtyint = StringUtils.isEmpty(strAvailableQty) ? Integer.MAX_VALUE : Integer.parseInt(strAvailableQty);//限售数量
                // The start-sale quantity is read through the position captured at bind, not
                // through itemPositon.
                String request_BuyLimit = mProdeceAllInfoBeanList.get(position).getRequest_BuyLimit();//起售数量

                //点击减法按钮，如果为1弹出提示
                if (!StringUtils.isEmpty(request_BuyLimit)) {
                    int request_BuyLimitint = Integer.parseInt(request_BuyLimit);
                    if (request_BuyLimitint > 0) {//限售提示
                        if (number == request_BuyLimitint) {
                            MessageDialog.show(ctx, "温馨提示", "该商品" + request_BuyLimit + "件起售");
                        } else {//点击-按钮有一个不能在小于1的限制
                            if (number == 1) {
                                /*商品最小购买数量为1*/
                                Toasty.warning(ctx, "商品最小购买数量为1个").show();
                            } else {
                                String product_SysNo = mProdeceAllInfoBeanList.get(itemPositon).getProduct_SysNo();
                                int qty = mProdeceAllInfoBeanList.get(position).getQty();//接口返回数据
                                if (qty < 2) {
                                    Toasty.warning(ctx, "最小数量为1").show();
                                } else {
                                    if (!StringUtils.isEmpty(product_SysNo)) {
                                        String strCustomerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                        // The stepper's current number is passed; addShoppingCar
                                        // subtracts one for chooseType 2, both in the request and
                                        // in the bean.
                                        deleteShoppingCar(strCustomerSysNo, product_SysNo, holder, holder.add_sub_shopping_car.getNumber(), itemPositon, 2);
                                        return;
                                    } else {
                                        Toasty.warning(ctx, "商品编号为空").show();
                                    }
                                }
                            }
                        }
                    } else {//非限售商品最低一件起售
                        if (number == 1) {
                            /*商品最小购买数量为1*/
                            Toasty.warning(ctx, "商品最小购买数量为1个").show();
                        } else {
                            String product_SysNo = mProdeceAllInfoBeanList.get(itemPositon).getProduct_SysNo();
                            int qty = mProdeceAllInfoBeanList.get(position).getQty();//接口返回数据
                            if (qty < 2) {
                                Toasty.warning(ctx, "最小数量为1").show();
                            } else {
                                if (!StringUtils.isEmpty(product_SysNo)) {
                                    String strCustomerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                    deleteShoppingCar(strCustomerSysNo, product_SysNo, holder, holder.add_sub_shopping_car.getNumber(), itemPositon, 2);
                                    return;
                                } else {
                                    Toasty.warning(ctx, "商品编号为空").show();
                                }
                            }
                        }
                    }
                } else {
                    if (number == 1) {
                        /*商品最小购买数量为1*/
                        Toasty.warning(ctx, "商品最小购买数量为1个").show();
                    } else {
                        String product_SysNo = mProdeceAllInfoBeanList.get(itemPositon).getProduct_SysNo();
                        int qty = mProdeceAllInfoBeanList.get(position).getQty();//接口返回数据
                        if (qty < 2) {
                            Toasty.warning(ctx, "最小数量为1").show();
                        } else {
                            if (!StringUtils.isEmpty(product_SysNo)) {
                                String strCustomerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                deleteShoppingCar(strCustomerSysNo, product_SysNo, holder, holder.add_sub_shopping_car.getNumber(), itemPositon, 2);
                                return;
                            } else {
                                Toasty.warning(ctx, "商品编号为空").show();
                            }
                        }
                    }
                }
            }
        });

        // The tag is set after the listeners are attached, but they read it only when clicked, so
        // they always see this bind's position.
        holder.add_sub_shopping_car.setTag(position);

        holder.ivShoppingCartPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the image and the detail area open the product detail page for the position
                // captured at bind.
                if (buttonInterface != null) {//跳转到商品详情页面
                    buttonInterface.OnItemClickGoToGoodDetails(position);
                }

            }
        });

        holder.ll_good_detail_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.OnItemClickGoToGoodDetails(position);
                }
            }
        });

        // onClick and onLongClick cast this tag to int, so every row view must carry it.
        holder.itemView.setTag(position);

        // Because RecyclerView binds lazily, this fires only when the last row is bound, for
        // example on first layout if it is visible, on scrolling to it, or on the redraw after a
        // quantity change.
        if (position == mProdeceAllInfoBeanList.size() - 1) {
            if (buttonInterface != null) {//绑定到最后一条时回传选中数据

                LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = getCheckData2();
                buttonInterface.checkData(checkedItems);
            }
        }
    }

    //全选
    public void checkAll() {
        // Marks every known position checked and redraws; the host is notified only when at least
        // one item results.
        for (int i : cbStatusMap.keySet()) {
            cbStatusMap.put(i, true);
        }
        notifyDataSetChanged();
        LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = getCheckData2();
        if (checkedItems != null && checkedItems.size() > 0) {
            if (buttonInterface != null) {
                buttonInterface.checkData(checkedItems);
            }
        }
    }

    //全不选
    public void checkNone() {
        // After every entry becomes false, getCheckData2 returns an empty map, so the condition
        // below is false and the host is not notified from here.
        for (int i : cbStatusMap.keySet()) {
            cbStatusMap.put(i, false);
        }
        notifyDataSetChanged();
        LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = getCheckData2();
        if (checkedItems != null && checkedItems.size() > 0) {
            buttonInterface.checkData(checkedItems);
        }
    }

    @Override
    public void onClick(View v) {
        // The position tag is passed as both the data and pos arguments.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so onBindViewHolder is never called on a null list.
        return (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) ? mProdeceAllInfoBeanList.size() : 0;
    }

    //条目点击回调接口，传回View和条目位置
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int data, int pos);

        void onItemLongClick(View view, int data, int pos);
    }

    //条目点击监听器
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * The row click and long-click listener that the adapter's onClick/onLongClick forward to.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Writes the static field through this, so it replaces the callback for every adapter
     * instance.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Host-side callbacks: the adapter calls checkData with the checked items keyed by position,
     * and OnItemClickGoToGoodDetails with a row position.
     */
    public interface ButtonInterface {
        void onUpdateClick(View view, int i);

        void onDeleteClick(View view, int i);

        void checkData(LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems);

        void OnItemClickGoToGoodDetails(int pos);
    }

    /**
     * Stores the listener; the adapter's own flows in this class do not depend on it.
     */
    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }


    /**
     * Keeps the caller's list itself, so setQty changes made here are visible through the caller's
     * reference. Every reload clears all checkboxes back to unchecked.
     */
    public void addData(List<ProdeceAllInfoBean> mProdeceAllInfoBeanList) {
        this.mProdeceAllInfoBeanList = mProdeceAllInfoBeanList;
        if (mProdeceAllInfoBeanList != null) {
            initCbstatus();
            // The whole list is refreshed.
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the same list instance, including quantities updated by the stepper flows.
     */
    public List<ProdeceAllInfoBean> getData() {
        return this.mProdeceAllInfoBeanList;
    }


    /**
     * 切换指定条目的选中状态并获取选中结果
     *
     * @param position 条目位置
     * @return 选中的条目
     */
    public LinkedHashMap<Integer, ProdeceAllInfoBean> getCheckData(int position) {
        // Flips the checked state for position, then rebuilds the checked map over all positions
        // and redraws. The position must already be a key, since get() is unboxed.
        if (cbStatusMap.get(position)) {
            cbStatusMap.put(position, false);
        } else {
            cbStatusMap.put(position, true);
        }
        LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = new LinkedHashMap<>();
        for (int i : cbStatusMap.keySet()) {
            if (cbStatusMap.get(i)) {
                ProdeceAllInfoBean menberShoppingCartBean = mProdeceAllInfoBeanList.get(i);
                checkedItems.put(i, menberShoppingCartBean);
            } else {
                if (checkedItems.size() > 0) {
                    for (Integer j : checkedItems.keySet()) {
                        if (i == j) {
                            checkedItems.remove(j);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
        return checkedItems;
    }

    /**
     * 获取选中结果
     *
     * @return 选中的条目
     */

    public LinkedHashMap<Integer, ProdeceAllInfoBean> getCheckData2() {
        // Builds the checked map without changing state, skipping keys outside the list and null
        // beans. Example: map {0:true, 1:false, 2:true} with three items gives {0:bean0, 2:bean2};
        // if the list has shrunk to two items, key 2 is ignored.
        LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = new LinkedHashMap<>();
        for (int i : cbStatusMap.keySet()) {
            if (cbStatusMap.get(i)) {
                if (i >= 0 && i < mProdeceAllInfoBeanList.size()) {
                    ProdeceAllInfoBean menberShoppingCartBean = mProdeceAllInfoBeanList.get(i);
                    if (menberShoppingCartBean != null) {
                        checkedItems.put(i, menberShoppingCartBean);
                    }
                }

            } else {
                if (checkedItems.size() > 0) {
                    for (Integer j : checkedItems.keySet()) {
                        if (i == j) {
                            checkedItems.remove(j);
                        }
                    }
                }
            }
        }
        return checkedItems;
    }

    /**
     * 获取系统时间，格式为yyyyMMddHHmmss
     */
    public String getSysTimeyymmddhhmmss() {
        // Produces a 14-digit local-time stamp that feeds the common request parameters.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String datetime = simpleDateFormat.format(date);//格式化
        return datetime;
    }

    /**
     * 商城购物车添加新商品
     */
    public void addShoppingCar(final String ids, final int number,
                               final ViewHolder holder, final int itemPositon, int chooseType) {

        // Without login info no request is sent; the user sees "用户编号为空".
        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) ctx.getApplicationContext()).getLoginReturnInfoBean();

        if (loginReturnInfoBean != null) {
            String strCustomerSysNo = "" + loginReturnInfoBean.getSysNo();

            Map<String, String> map = new HashMap<>();
            // Common parameters come first, then the cart fields; sign is computed from the map
            // after all other entries are in, so it must stay the last entry added.
            map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            map.put("CustomerSysNo", strCustomerSysNo);
            map.put("ProductSysNo", ids);
            // Qty depends on chooseType: type 1 with number 1 sends 1 (increment), type 2 sends
            // number-1 (decrement), type 3 sends number (dialog entry). Other combinations send no
            // Qty.
            if (number == 1 && chooseType == 1) {
                map.put("Qty", "" + number);
            } else if (chooseType == 2) {
                map.put("Qty", "" + (number - 1));//购物车减法
            } else if (chooseType == 3) {
                map.put("Qty", "" + number);
            }
            map.put("sign", SingUtils.getSing(map, ctx));
            String URL = UrlUtils.API_ADD_SHOPPING_CAR;

            // OkGo sends a GET with the map as query parameters, and the callbacks below show and
            // hide the wait dialog.
            OkGo.<String>get(URL).params(map).execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(ctx, "加载中");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String actionLogJson = response.body();
                    WaitDialog.dismiss();

                    // Success requires Result code 1001 and then an IsSuccess flag inside the
                    // Content JSON string; any other code shows the server's message.
                    NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                    NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                    if (mResultBean.getCode() == 1001) {
                        JSONObject oneObj = JSONObject.parseObject(mNetWorkApiBean.getContent());
                        Boolean isSuccess = oneObj.getBoolean("IsSuccess");
                        if (isSuccess) {
                            ((SwapSpaceApplication) ctx.getApplicationContext()).setMenberShoppingCarIsUpdate(2);
                            // Re-reads the holder's current tag instead of the itemPositon
                            // parameter, so the row the holder shows at response time is the one
                            // updated.
                            int itemPositon = (Integer) holder.add_sub_shopping_car.getTag();

                            if (number == 1 && chooseType == 1) {
                                /**
                                 * 添加新商品成功后进行更新UI操作，数量+1
                                 */
                                ProdeceAllInfoBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                                // Uses the stepper's number at response time: stepper 3 becomes
                                // qty 4.
                                int number = holder.add_sub_shopping_car.getNumber();
                                /*点击+*/
                                mProdeceAllInfoBean.setQty(number + 1);
                                mProdeceAllInfoBeanList.set(itemPositon, mProdeceAllInfoBean);
                                // notifyDataSetChanged rebinds every row, so the stepper picks up
                                // the new qty in onBindViewHolder and the host gets a fresh
                                // checked set.
                                notifyDataSetChanged();
                                LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = getCheckData2();
                                buttonInterface.checkData(checkedItems);
                            } else if (chooseType == 2) {
                                ProdeceAllInfoBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                                // number is the stepper value passed in, so 5 becomes 4, matching
                                // the Qty sent.
                                mProdeceAllInfoBean.setQty(number - 1);
                                mProdeceAllInfoBeanList.set(itemPositon, mProdeceAllInfoBean);
                                notifyDataSetChanged();
                                LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = getCheckData2();
                                buttonInterface.checkData(checkedItems);
                            } else if (chooseType == 3) {
                                ProdeceAllInfoBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                                // The dialog value is stored as is, matching the Qty sent.
                                mProdeceAllInfoBean.setQty(number);
                                mProdeceAllInfoBeanList.set(itemPositon, mProdeceAllInfoBean);
                                notifyDataSetChanged();
                                LinkedHashMap<Integer, ProdeceAllInfoBean> checkedItems = getCheckData2();
                                buttonInterface.checkData(checkedItems);
                            }
                            ((SwapSpaceApplication) ctx.getApplicationContext()).setMenberShoppingCarIsUpdate(2);
                        } else {
                            Toasty.warning(ctx, "加载失败").show();
                        }
                    } else {
                        // Shows the server's message when the result code is not 1001.
                        Toasty.warning(ctx, "" + mResultBean.getMsg()).show();
                    }
                }

                // Errors dismiss the wait dialog and show a warning.
                @Override
                public void onError(Response<String> response) {
                    // Network or parse errors close the wait dialog and show "加载失败"; nothing in
                    // the list changes.
                    WaitDialog.dismiss();
                    Toasty.warning(ctx, "加载失败").show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } else {
            Toasty.warning(ctx, "用户编号为空").show();
        }
    }

    /*删除购物车中商品*/
    private void deleteShoppingCar(final String customerSysNo, final String ids,
                                   final ViewHolder holder, final int number, int itemPositon, final int choose) {
        // Removes the product from the cart; no quantity is sent, and on success the same product
        // is added back with the new quantity.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", customerSysNo);
        map.put("ProductSysNo", ids);
        // The sign is computed after all other parameters are in, using the application context.
        map.put("sign", SingUtils.getSing(map, ctx.getApplicationContext()));
        String URL = UrlUtils.API_GET_SHOPPING_CAR_DELETE;
        OkGo.<String>get(URL).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ctx, "删除中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String actionLogJson = response.body();
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();

                if (mResultBean.getCode() == 1001) {
                    JSONObject oneObj = JSONObject.parseObject(mNetWorkApiBean.getContent());
                    Boolean isSuccess = oneObj.getBoolean("IsSuccess");
                    if (isSuccess) {
                        // This chains the second request: number and choose pass through
                        // unchanged, so addShoppingCar decides the final Qty.
                        if (!StringUtils.isEmpty(customerSysNo)) {
                            addShoppingCar(ids, number, holder, itemPositon, choose);
                        } else {
                            Toasty.warning(ctx, "用户编号为空").show();
                        }
                    } else {
                        Toasty.success(ctx, "删除失败").show();
                    }
                } else {
                    Toasty.success(ctx, "删除失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors only close the wait dialog, so the add step never runs and the quantity
                // stays as it was.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //自定义ViewHolder，findView
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llShoppingCart;
        CheckBox cbShoppingCartStatus;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        TextView tvShoppingCartBlance;
        AddSubUtils2 add_sub_shopping_car;//加减
        TextView tv_shopping_order_available_qty;//限定数量
        LinearLayout ll_good_detail_picture;

        /**
         * Looks up each row widget once per holder, so binding does not repeat findViewById.
         */
        public ViewHolder(View view) {
            super(view);
            llShoppingCart = (LinearLayout) view.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = (CheckBox) view.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = (ImageView) view.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = (TextView) view.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = (ImageView) view.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = (TextView) view.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car = (AddSubUtils2) view.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = (TextView) view.findViewById(R.id.tv_shopping_order_available_qty);
            ll_good_detail_picture = (LinearLayout) view.findViewById(R.id.ll_good_detail_picture);
        }

    }

    /**
     * 唤起软键盘
     */
    private void showKeyboard(EditText etInput) {
        // SHOW_FORCED asks the input method to show the keyboard even though the field only just
        // gained focus.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
    }
}
