/*
 * Binds a list of shopping-cart products to RecyclerView rows. Each row has a checkbox, a name, an
 * image, a price label, a stock limit and a plus/minus quantity stepper. Checked state lives in
 * cbStatusMap, keyed by row index and reset by addData through initCbstatus. Every selection or
 * quantity change sends the checked rows to the ButtonInterface as the map built by getCheckData2.
 * The plus button calls addShoppingCar to add one unit on the server. The minus button and the
 * typed-quantity dialog call deleteShoppingCar, whose success callback re-adds the product with
 * the new count. A row's bean quantity changes only after the add request reports success, and
 * addData must supply the list before any row can be bound.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.interfaces.IDeleteFinishListener;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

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
 * The adapter is also the click and long-click listener for every row view it inflates, so onClick
 * and onLongClick below receive row views whose tag holds their position.
 */
public class ShoppingCartActivityRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartActivityRecyclerAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    String TAG = getClass().getName();

    /**
     * The context is used for Glide, dialogs, toasts and system services, and it is cast through
     * getApplicationContext to SwapSpaceApplication to read the logged-in user. Its application
     * object must therefore be a SwapSpaceApplication.
     */
    Context ctx;
    private List<ProdeceAllInfoBean> mProdeceAllInfoBeanList;

    /**
     * Receives every checked-data report. Because the field is static, the last call to
     * buttonSetOnclick on any instance sets it for all instances of this adapter.
     */
    private static ButtonInterface buttonInterface;
    /**
     * Maps row index to checked state, in insertion order from 0 upward, so checked-data maps list
     * rows in ascending index order. Keys are list positions, so they lose their meaning if the
     * list is reordered without calling addData again.
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<>();
    IInputChangListener iInputChangListener;
    IDeleteFinishListener mIDeleteFinishListener = null;
    int pos = -1;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * initCbstatus runs here while the list is still null, so it does nothing. The map is only
     * filled once addData supplies a list.
     */
    public ShoppingCartActivityRecyclerAdapter(Context applicationContext, IDeleteFinishListener instance) {
        this.ctx = applicationContext;
        initCbstatus();
        mIDeleteFinishListener = instance;
    }

    /**
     * Rebuilds the checked map with one false entry per list index, so a list of 3 yields
     * {0=false, 1=false, 2=false}. When the list is null or empty, the map is left as it was.
     */
    private void initCbstatus() {
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            if (cbStatusMap != null && cbStatusMap.size() > 0) {
                cbStatusMap.clear();
            }
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                //默认未选中
                cbStatusMap.put(i, false);
            }
        }
    }

    /**
     * Stores the holder on the parent's tag and registers the adapter for clicks on the new row
     * view. The row's position tag is set later, in onBindViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_mebnber, parent, false);
        ViewHolder holder = new ViewHolder(view);
        parent.setTag(holder);
        // These listeners read v.getTag() as an Integer, which works only because onBindViewHolder
        // sets the item view's tag to its position.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    /**
     * Fills one row and wires its listeners. Clamps the bean's quantity to the stock limit. On
     * binding the last row, pushes the current selection to buttonInterface. Listeners read the
     * row's position from the stepper tag when clicked, because a recycled holder may show a
     * different row than when the listener was made.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //商品是否选中
        if (cbStatusMap != null && cbStatusMap.size() > 0) {
            // The map is only consulted once addData has filled it. A position missing from a
            // non-empty map would unbox null here.
            holder.cbShoppingCartStatus.setChecked(cbStatusMap.get(position));
        }
        //商品名称
        String productName = mProdeceAllInfoBeanList.get(position).getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tvShoppingCartName.setText(productName);
        }
        //商品图片
        String picUrl = mProdeceAllInfoBeanList.get(position).getPicUrl();
        // The image is loaded only when a URL is present. An empty URL leaves whatever image the
        // recycled view was already showing.
        if (!StringUtils.isEmpty(picUrl)) {
            RequestOptions options = new RequestOptions().fitCenter();
            Glide.with(ctx).load(picUrl).apply(options).into(holder.ivShoppingCartPic);
        }
        //支付类型
        String payType = mProdeceAllInfoBeanList.get(position).getPayType();
        //兑换转换豆值
        String price_CurrentPoint = mProdeceAllInfoBeanList.get(position).getPrice_CurrentPoint();
        //兑换金豆值
        String price_CurrentGolden = mProdeceAllInfoBeanList.get(position).getPrice_CurrentGolden();
        String price_CurrentGoldenSpecial = mProdeceAllInfoBeanList.get(position).getPrice_CurrentGoldenSpecial();
        // The pay type picks the price field and unit suffix: "1" uses the point price, "2" the
        // golden price, and "3" the special golden price followed by a plus sign. Any other value,
        // or an empty matching price, leaves the label unchanged.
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
        //最大购买数量
        String availableQty = mProdeceAllInfoBeanList.get(position).getAvailableQty();
        // The stock text and the stepper's upper bound both come from availableQty. A non-numeric
        // value makes Integer.parseInt throw here.
        if (!StringUtils.isEmpty(availableQty)) {
            //混合布局显示 显示最大购买数量
            holder.tv_shopping_order_available_qty.setText("" + availableQty);
            //最大购买数量设置
            holder.add_sub_shopping_car.setBuyMax(Integer.parseInt(availableQty));
        }
        //商品默认购买数量
        int qty = mProdeceAllInfoBeanList.get(position).getQty();
        // Clamps the displayed and stored quantity to stock. For example, qty 8 with availableQty
        // 5 shows 5 and writes 5 back into the bean, while qty 3 with availableQty 5 shows 3. With
        // no availableQty, the stepper number is not set at all.
        if (!StringUtils.isEmpty(availableQty)) {
            //最大购买数量
            int availableQtyInt = Integer.parseInt(availableQty);
            if (qty > availableQtyInt) {
                //最大购买数量小于购买数量  按最大购买数量设置
                holder.add_sub_shopping_car.setCurrentNumber(availableQtyInt);
                ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(position);
                //手动设置购买数量
                prodeceAllInfoBean.setQty(availableQtyInt);
                //手动操作购买量为最大数量
                mProdeceAllInfoBeanList.set(position, prodeceAllInfoBean);
            } else {
                //否则按购买数量设置
                holder.add_sub_shopping_car.setCurrentNumber(qty);

            }
        }

        //选择监听
        holder.cbShoppingCartStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 因为adapter调用时有缓存，故先获取position
                int clickposition = (int) holder.add_sub_shopping_car.getTag();
                // Records the new checked state and copies the stepper's number into the bean, so
                // the reported selection carries the quantity currently on screen.
                cbStatusMap.put(clickposition, holder.cbShoppingCartStatus.isChecked());
                ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(clickposition);
                prodeceAllInfoBean.setQty(holder.add_sub_shopping_car.getNumber());
                mProdeceAllInfoBeanList.set(clickposition, prodeceAllInfoBean);
                // Builds the map of all checked rows after this change and sends it to the host.
                // buttonInterface must already be set by buttonSetOnclick, or this call fails.
                final LinkedHashMap<Integer, ProdeceAllInfoBean> checkData = getCheckData2();
                //返回所选项
                buttonInterface.checkData(checkData);
            }
        });

        //商品编辑
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        // The stepper's text field is made non-focusable just above, so tapping it opens this
        // dialog instead of the keyboard on the row. Typed quantities go through the dialog's own
        // stepper.
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示输入框
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                // The dialog is shown before its stepper is configured: minimum 0, current value
                // copied from the row, maximum taken from this row's stock. It then requests the
                // soft keyboard.
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                //最小购买数量设为0 填充当前选中布局内的购买数量
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(0);
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
                //获得添加布局
                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (add_sub_shopping_car_show != null) {
                    //弹出键盘
                    showKeyboard(add_sub_shopping_car_show.getEtInput());
                    //最大购买数量
                    String availableQty = mProdeceAllInfoBeanList.get(position).getAvailableQty();
                    if (!StringUtils.isEmpty(availableQty)) {
                        //设置最大购买数量
                        add_sub_shopping_car_show.setBuyMax(Integer.parseInt(availableQty));
                        // This stock value is read with the position captured at bind time. The
                        // confirm handler re-reads the row from the stepper tag but keeps using
                        // this captured availableQty.
                        add_sub_shopping_car_show.setMaxAndMin(0, Integer.parseInt(availableQty));
                    }
                }
                //取消
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mShowShoppingCartInputDialog != null) {
                            //dismiss掉本对话框
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                //确定
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm validates the typed number against stock and the minimum order.
                        // For example, with stock 10 and minimum 3: typing 2 shows the minimum
                        // message and resets the input to 3, typing 12 shows the maximum toast and
                        // resets to 10, and typing 5 sends the update and closes the dialog.
                        final int position = (int) holder.add_sub_shopping_car.getTag();
                        String request_BuyLimit = mProdeceAllInfoBeanList.get(position).getRequest_BuyLimit();
                        String product_SysNo = mProdeceAllInfoBeanList.get(position).getProduct_SysNo();
                        //输入的购买数量
                        int showNumber = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        // Only a count from 1 up to the stock limit is sent. Both rejection
                        // branches return early, which keeps the dialog open so the corrected
                        // value can be confirmed.
                        if (showNumber > 0 && showNumber <= Integer.parseInt(availableQty)) {
                            if (!StringUtils.isEmpty(request_BuyLimit)) {
                                int buyLimit = Integer.parseInt(request_BuyLimit);
                                // A minimum of 0 or below, or an empty one, means no minimum
                                // applies, and the number goes straight to deleteShoppingCar with
                                // choose 3.
                                if (buyLimit > 0) {
                                    //判断是否小于最小购买量
                                    if (showNumber < buyLimit) {
                                        // Below the minimum, a message dialog is shown and the
                                        // input is set to the minimum. The return keeps the dialog
                                        // open and sends no request.
                                        MessageDialog.show(ctx, "温馨提示", "该商品"+request_BuyLimit+"件起售");
                                        //和购买最小数量一致
                                        add_sub_shopping_car_show.getEtInput().setText(request_BuyLimit);
                                        return;
                                    } else {
                                        //更新购物车修改数量
                                        if (!StringUtils.isEmpty(product_SysNo)) {
                                            String customerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                            // The quantity is replaced by deleting the product and
                                            // then re-adding it with showNumber, in the delete
                                            // callback. Choose 3 makes addShoppingCar send
                                            // showNumber unchanged.
                                            deleteShoppingCar(customerSysNo, product_SysNo, holder, showNumber, position, 3);
                                        }
                                    }
                                } else {
                                    //更新购物车修改数量
                                    if (!StringUtils.isEmpty(product_SysNo)) {
                                        String customerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                        deleteShoppingCar(customerSysNo, product_SysNo, holder, showNumber, position, 3);
                                    }
                                }
                            } else {
                                //更新购物车修改数量
                                if (!StringUtils.isEmpty(product_SysNo)) {
                                    String customerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                    deleteShoppingCar(customerSysNo, product_SysNo, holder, showNumber, position, 3);
                                }
                            }
                            // The dialog is dismissed as soon as the request is started, not when
                            // it completes. It is also dismissed when product_SysNo is empty and
                            // no request was sent.
                            if (mShowShoppingCartInputDialog != null) {
                                //dismiss掉本对话框
                                mShowShoppingCartInputDialog.dismiss();
                            }
                        } else if (showNumber > Integer.parseInt(availableQty)) {
                            // The input is reset to the stock limit, and the return keeps the
                            // dialog open for another confirm.
                            Toasty.success(ctx, "最多只能购买" + availableQty + "件").show();
                            //和库存最大一致
                            add_sub_shopping_car_show.getEtInput().setText(availableQty);
                            return;
                        } else {
                            // This branch covers a count of 0 or less. The input is reset to the
                            // minimum, or to 1 when the minimum is not positive. When no minimum
                            // is set, nothing happens.
                            if (!StringUtils.isEmpty(request_BuyLimit)) {
                                int buyLimit = Integer.parseInt(request_BuyLimit);
                                if (buyLimit > 0) {
                                    //最少购买
                                    //和购买最小数量一致
                                    add_sub_shopping_car_show.getEtInput().setText(request_BuyLimit);
                                    Toasty.success(ctx, "最少购买" + request_BuyLimit + "件").show();
                                } else {
                                    //和购买最小数量一致
                                    add_sub_shopping_car_show.getEtInput().setText("1");
                                    Toasty.success(ctx, "最少购买1件").show();
                                }
                            }
                        }

                    }
                });
            }
        });

        //添加
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            // Adds one unit. The press is allowed only while the displayed number is below stock:
            // with stock 5, a count of 4 sends a request and becomes 5 on success, while a count
            // of 5 shows the maximum warning.
            @Override
            public void onClick(View view) {
                final int position = (int) holder.add_sub_shopping_car.getTag();
                //商品当前购买数量
                int Number = holder.add_sub_shopping_car.getNumber();
                //商品默认购买最大数量
                String availableQty = mProdeceAllInfoBeanList.get(position).getAvailableQty();
                // An empty availableQty sets no upper limit, as in onBindViewHolder. A non-numeric
                // value still throws.
                int AvailableQtyNumber = StringUtils.isEmpty(availableQty) ? Integer.MAX_VALUE : Integer.parseInt(availableQty);
                //商品当前修改购买的数量
                if (Number > 0 && Number < AvailableQtyNumber) {
                    // addShoppingCar is called with qty 1 and choose 1, which sends Qty 1 to the
                    // add endpoint. On success, the bean's quantity becomes the displayed number
                    // plus 1.
                    String product_SysNo = mProdeceAllInfoBeanList.get(position).getProduct_SysNo();
                    //商品默认购买数量
                    int qty = mProdeceAllInfoBeanList.get(position).getQty();
                    if (!StringUtils.isEmpty(product_SysNo)) {
                        //更新购物车ADD
                        addShoppingCar(product_SysNo, 1, holder, position, 1);
                    } else {
                        Toasty.warning(ctx, "商品编号为空").show();
                    }
                } else {
                    // With an empty availableQty the limit is Integer.MAX_VALUE, and this check
                    // suppresses the warning, so the press just does nothing.
                    if (availableQty != null && availableQty.length() > 0) {
                        Toasty.warning(ctx, "商品最大购买数量为" + AvailableQtyNumber).show();
                    }

                }
            }
        });

        //减少
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            // Removes one unit. The displayed number is checked first, against the minimum order
            // and then against 1. The bean's quantity must be at least 2 before a request is sent.
            @Override
            public void onClick(View view) {
                final int position = (int) holder.add_sub_shopping_car.getTag();
                //商品当前购买数量
                int Number = holder.add_sub_shopping_car.getNumber();
                //商品默认购买最大数量
                String availableQty = mProdeceAllInfoBeanList.get(position).getAvailableQty();
                int AvailableQtyNumber = StringUtils.isEmpty(availableQty) ? Integer.MAX_VALUE : Integer.parseInt(availableQty);
                //存在购买最少数量判断 否则默认 1
                String request_BuyLimit = mProdeceAllInfoBeanList.get(position).getRequest_BuyLimit();
                // Three branches repeat the same request path, differing only in which guards come
                // first: a positive minimum, a non-positive minimum, or no minimum at all.
                if (!StringUtils.isEmpty(request_BuyLimit)) {
                    int buyLimit = Integer.parseInt(request_BuyLimit);
                    if (buyLimit > 0) {
                        //商品当前修改购买的数量
                        if (Number == buyLimit) {
                            // Only exact equality with the minimum stops the press here. For
                            // example, with minimum 3, a count of 4 drops to 3, and the next press
                            // shows this message.
                            MessageDialog.show(ctx, "温馨提示", "该商品"+request_BuyLimit+"件起售");
                        } else if (Number == 1) {
                            Toasty.warning(ctx, "商品最小购买数量为1个").show();
                        } else {
                            String product_SysNo = mProdeceAllInfoBeanList.get(position).getProduct_SysNo();
                            //商品默认购买数量
                            int qty = mProdeceAllInfoBeanList.get(position).getQty();
                            // The bean's quantity is checked, not the displayed number. The two
                            // can differ after the checkbox handler or the clamp in binding has
                            // written a new value.
                            if (qty < 2) {
                                Toasty.warning(ctx, "最小数量为1").show();
                            } else {
                                if (!StringUtils.isEmpty(product_SysNo)) {
                                    //更新购物车 商品默认购买数量-1
                                    String customerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                    // The current displayed number is passed with choose 2, and
                                    // addShoppingCar re-adds number minus 1. For example, a count
                                    // of 5 is deleted and re-added as 4.
                                    deleteShoppingCar(customerSysNo, product_SysNo, holder, holder.add_sub_shopping_car.getNumber(), position, 2);
                                } else {
                                    Toasty.warning(ctx, "商品编号为空").show();
                                }
                            }
                        }
                    } else {
                        //商品当前修改购买的数量
                        if (Number == 1) {
                            Toasty.warning(ctx, "商品最小购买数量为1个").show();
                        } else {
                            String product_SysNo = mProdeceAllInfoBeanList.get(position).getProduct_SysNo();
                            //商品默认购买数量
                            int qty = mProdeceAllInfoBeanList.get(position).getQty();
                            if (qty < 2) {
                                Toasty.warning(ctx, "最小数量为1").show();
                            } else {
                                if (!StringUtils.isEmpty(product_SysNo)) {
                                    //更新购物车 商品默认购买数量-1
                                    String customerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                    deleteShoppingCar(customerSysNo, product_SysNo, holder, holder.add_sub_shopping_car.getNumber(), position, 2);
                                } else {
                                    Toasty.warning(ctx, "商品编号为空").show();
                                }
                            }
                        }
                    }
                } else {
                    //商品当前修改购买的数量
                    if (Number == 1) {
                        // Without a minimum, only a displayed count of 1 is refused here. Every
                        // other count follows the same bean check and delete-then-add path as
                        // above.
                        Toasty.warning(ctx, "商品最小购买数量为1个").show();
                    } else {
                        String product_SysNo = mProdeceAllInfoBeanList.get(position).getProduct_SysNo();
                        //商品默认购买数量
                        int qty = mProdeceAllInfoBeanList.get(position).getQty();
                        if (qty < 2) {
                            Toasty.warning(ctx, "最小数量为1").show();
                        } else {
                            if (!StringUtils.isEmpty(product_SysNo)) {
                                //更新购物车 商品默认购买数量-1
                                String customerSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                deleteShoppingCar(customerSysNo, product_SysNo, holder, holder.add_sub_shopping_car.getNumber(), position, 2);
                            } else {
                                Toasty.warning(ctx, "商品编号为空").show();
                            }
                        }
                    }

                }
            }
        });

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.add_sub_shopping_car.setTag(position);
        // The item view's tag is read by onClick and onLongClick. The stepper's tag is read by
        // every row listener and by addShoppingCar's success callback to find the row.
        holder.itemView.setTag(position);

        // Binding the last row reports the selection to the host, so it receives a summary after
        // the list is laid out. This happens only if buttonInterface has been set.
        if (position == mProdeceAllInfoBeanList.size() - 1) {
            if (buttonInterface != null) {
                final LinkedHashMap<Integer, ProdeceAllInfoBean> checkData = getCheckData2();
                //返回所选项
                buttonInterface.checkData(checkData);
            }
        }
    }

    /**
     * 全选
     */
    public void checkAll() {
        // Only indices already in cbStatusMap are marked, so this depends on addData having filled
        // the map. Afterwards every row is redrawn as checked.
        for (int i : cbStatusMap.keySet()) {
            cbStatusMap.put(i, true);
        }
        notifyDataSetChanged();
        // The selection is reported only when at least one checked row exists and a
        // ButtonInterface is registered.
        final LinkedHashMap<Integer, ProdeceAllInfoBean> checkData = getCheckData2();
        if (checkData != null && checkData.size() > 0) {
            if (buttonInterface != null) {
                //返回所选项
                buttonInterface.checkData(checkData);
            }
        }

    }

    /**
     * 全不选
     */
    public void checkNone() {
        // Every known index is set to unchecked, and the rows are redrawn.
        for (int i : cbStatusMap.keySet()) {
            cbStatusMap.put(i, false);
        }
        notifyDataSetChanged();
        // After unchecking, getCheckData2 finds no checked rows, so the size check below skips the
        // callback.
        final LinkedHashMap<Integer, ProdeceAllInfoBean> checkData = getCheckData2();
        if (checkData != null && checkData.size() > 0) {
            //返回所选项
            buttonInterface.checkData(checkData);
        }
    }

    /**
     * 自定义添加/删除接口
     */
    public interface ButtonInterface {
        /**
         * Within this adapter only checkData is called; onDeleteClick and onUpdateClick are not
         * invoked here.
         */
        void onDeleteClick(View view, int position);

        void onUpdateClick(View view, int position);

        /**
         * Receives checked rows keyed by list index, in ascending index order, each mapped to its
         * current bean.
         */
        void checkData(LinkedHashMap<Integer, ProdeceAllInfoBean> map);
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The row's position tag is passed as both the data and the position argument.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), (Integer) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
//注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v, (Integer) v.getTag(), (Integer) v.getTag());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat the
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llShoppingCart;
        CheckBox cbShoppingCartStatus;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        TextView tvShoppingCartBlance;
        AddSubUtils2 add_sub_shopping_car;
        //最大购买
        TextView tv_shopping_order_available_qty;

        public ViewHolder(View itemView) {
            super(itemView);
            llShoppingCart = itemView.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = itemView.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = itemView.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = itemView.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = itemView.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = itemView.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = itemView.findViewById(R.id.tv_shopping_order_available_qty);
        }
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no rows until addData supplies data.
     */
    @Override
    public int getItemCount() {
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Both callbacks receive the row's position tag twice: once as data and once as position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int data, int position);

        void onItemLongClick(View view, int data, int position);
    }

    //设置回调监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // 暴露接口
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        // This assigns the static field, so the listener is shared by every instance of this
        // adapter.
        this.buttonInterface = buttonInterface;
    }

    /**
     * 重新定义监听事件
     *
     * @param iInputChangListener 回调接口
     */
    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        // Stores the listener for later retrieval; no method in this adapter calls it.
        this.iInputChangListener = iInputChangListener;
    }

    /**
     * 增加数据
     *
     * @param addList
     */
    public void addData(List<ProdeceAllInfoBean> addList) {
        //增加数据
        this.mProdeceAllInfoBeanList = addList;
        // 通知插入动画
        if (addList != null) {
            //初始化
            initCbstatus();
            // Signals a full refresh, because the whole list is replaced.
            notifyDataSetChanged();
        } else {
            // A null list makes getItemCount return 0, so this refresh clears all rows.
            // cbStatusMap keeps its old entries.
            notifyDataSetChanged();
        }


    }

    /**
     * Returns the adapter's own list reference, so changes made through it affect the rows that
     * are bound.
     */
    public List<ProdeceAllInfoBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    /**
     * Flips one row's checked state, then builds the map of all checked rows in ascending index
     * order and redraws the list. For example, with {0=true, 1=false}, toggling 1 returns rows 0
     * and 1.
     */
    public LinkedHashMap<Integer, ProdeceAllInfoBean> getCheckData(int position) {
        // The position must already be a key in cbStatusMap, since a missing key would unbox null
        // here.
        if (cbStatusMap.get(position)) {
            cbStatusMap.put(position, false);
        } else {
            cbStatusMap.put(position, true);
        }
        LinkedHashMap<Integer, ProdeceAllInfoBean> checkedData = new LinkedHashMap();
        for (int pos : cbStatusMap.keySet()) {
            if (cbStatusMap.get(pos)) {
                checkedData.put(pos, mProdeceAllInfoBeanList.get(pos));
            } else {
                if (checkedData.size() > 0) {
                    for (int position2 : checkedData.keySet()) {
                        if (pos == position2) {
                            checkedData.remove(position2);
                        }
                    }
                }
            }
        }
        // Unlike getCheckData2, this refreshes every row, so it must not be called from within
        // onBindViewHolder.
        notifyDataSetChanged();
        return checkedData;
    }

    /**
     * Collects checked rows without changing state or notifying the RecyclerView, which is why
     * onBindViewHolder and the network callbacks can call it freely.
     */
    public LinkedHashMap<Integer, ProdeceAllInfoBean> getCheckData2() {
        LinkedHashMap<Integer, ProdeceAllInfoBean> checkedData = new LinkedHashMap();
        for (int pos : cbStatusMap.keySet()) {
            if (cbStatusMap.get(pos)) {
                //防止下标越界
                if (!(pos < 0) && pos < mProdeceAllInfoBeanList.size()) {
                    // Checked indices outside the current list bounds, and null beans, are
                    // skipped. A map left over from a longer list therefore cannot cause an
                    // IndexOutOfBoundsException.
                    ProdeceAllInfoBean dataBean = mProdeceAllInfoBeanList.get(pos);
                    if (dataBean != null) {
                        checkedData.put(pos, dataBean);
                    }
                }
            } else {
                if (checkedData.size() > 0) {
                    for (int position2 : checkedData.keySet()) {
                        if (pos == position2) {
                            checkedData.remove(position2);
                        }
                    }
                }
            }
        }
        // An empty map is returned when nothing is checked or the map is empty; the result is
        // never null.
        return checkedData;
    }


    /**
     * 获取系统当前时间
     *
     * @return
     */
    public String getSysTimeyymmddhhmmss() {
        // Formats the current local time as a 14-digit yyyyMMddHHmmss string. It is passed to
        // CommanParameter.getParameterData when each request's parameters are built.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 更新购物车ADD
     *
     * @param productSysNo
     * @param qty
     * @param myRecyclerViewHolder
     * @param positon
     * @param choose               【1-ADD +id;2 DEL -id;3 键盘修改的数值 -id】
     */
    public void addShoppingCar(final String productSysNo, final int qty, final ViewHolder myRecyclerViewHolder, final int positon, final int choose) {
        // Sends the add-to-cart request. On success, updates the row's bean quantity according to
        // choose: 1 sets displayed number plus 1, 2 sets qty minus 1, and 3 sets qty. It then
        // redraws the list and reports the selection.
        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) ctx.getApplicationContext()).getLoginReturnInfoBean();
        // Without a login bean, no request is sent and only a warning toast is shown.
        if (loginReturnInfoBean != null) {
            String customerSysNo = "" + loginReturnInfoBean.getSysNo();
            Map<String, String> addShoppingCarMap = new HashMap<>();
            // The shared parameters come first, then customer, product and Qty. sign is computed
            // from the map before the sign entry itself is added.
            addShoppingCarMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            addShoppingCarMap.put("CustomerSysNo", customerSysNo);
            addShoppingCarMap.put("ProductSysNo", productSysNo);
            // Qty is sent only for qty 1 with choose 1, or for choose 2 or 3. For choose 2, the
            // value sent is qty minus 1: a qty of 5 sends 4.
            if (qty == 1 && choose == 1) {
                addShoppingCarMap.put("Qty", "" + qty);
            } else if (choose == 2) {
                addShoppingCarMap.put("Qty", "" + (qty - 1));
            } else if (choose == 3) {
                //自定义编辑传递选择最大修改数量
                addShoppingCarMap.put("Qty", "" + qty);
            }
            addShoppingCarMap.put("sign", SingUtils.getSing(addShoppingCarMap, ctx));
            // The request is a GET with the signed map as query parameters. Its callbacks run the
            // wait dialog and the row update.
            OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR)
                    .params(addShoppingCarMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Success needs result code 1001 and then an IsSuccess of true inside
                            // the content JSON. Any other code shows the server's message, and a
                            // false flag shows a failure toast.
                            String responseJson = response.body();
                            WaitDialog.dismiss();
                            NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                            NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                            if (result.getCode() == 1001) {
                                JSONObject parseObject = JSONObject.parseObject(netWorkApiBean.getContent());
                                boolean IsSuccess = parseObject.getBoolean("IsSuccess");
                                if (IsSuccess) {
                                    ((SwapSpaceApplication) ctx.getApplicationContext()).setMenberShoppingCarIsUpdate(2);
                                    // The row is found through the holder's stepper tag at
                                    // response time, not through the positon argument. If the
                                    // holder has been rebound to another row, the update goes to
                                    // that row.
                                    int itemPositon = (int) myRecyclerViewHolder.add_sub_shopping_car.getTag();
                                    // Each case writes the new quantity into the bean, redraws the
                                    // list, and sends the checked rows to buttonInterface. Other
                                    // choose values leave the list untouched.
                                    if (qty == 1 && choose == 1) {
                                        //手动置选择内存数据
                                        ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                                        prodeceAllInfoBean.setQty(myRecyclerViewHolder.add_sub_shopping_car.getNumber() + 1);
                                        //手动刷新数据焦点 自加1
                                        mProdeceAllInfoBeanList.set(itemPositon, prodeceAllInfoBean);
                                        notifyDataSetChanged();
                                        final LinkedHashMap<Integer, ProdeceAllInfoBean> checkData = getCheckData2();
                                        //返回所选项
                                        buttonInterface.checkData(checkData);
                                    } else if (choose == 2) {
                                        //手动置选择内存数据
                                        ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                                        // The qty passed for choose 2 is the count shown before
                                        // the press, so subtracting 1 here matches the Qty sent to
                                        // the server.
                                        prodeceAllInfoBean.setQty(qty - 1);
                                        mProdeceAllInfoBeanList.set(itemPositon, prodeceAllInfoBean);
                                        notifyDataSetChanged();
                                        final LinkedHashMap<Integer, ProdeceAllInfoBean> checkData = getCheckData2();
                                        //返回所选项
                                        buttonInterface.checkData(checkData);
                                    } else if (choose == 3) {
                                        //手动置选择内存数据
                                        ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                                        // For choose 3, the typed quantity from the dialog is
                                        // stored unchanged.
                                        prodeceAllInfoBean.setQty(qty);
                                        mProdeceAllInfoBeanList.set(itemPositon, prodeceAllInfoBean);
                                        notifyDataSetChanged();
                                        final LinkedHashMap<Integer, ProdeceAllInfoBean> checkData = getCheckData2();
                                        //返回所选项
                                        buttonInterface.checkData(checkData);
                                    }
                                    ((SwapSpaceApplication) ctx.getApplicationContext()).setMenberShoppingCarIsUpdate(2);
                                } else {
                                    // The wait dialog is already dismissed at the top of
                                    // onSuccess, so failure paths only need a toast.
                                    Toasty.warning(ctx, "加载失败").show();
                                }
                            } else {
                                Toasty.warning(ctx, "" + result.getMsg()).show();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            // The wait dialog opens when the request starts. onSuccess and onError
                            // both dismiss it.
                            super.onStart(request);
                            // The wait dialog opens when the request starts, and onSuccess or
                            // onError dismisses it.
                            WaitDialog.show(ctx, "加载中");
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A network error leaves the bean's quantity unchanged and shows a
                            // generic failure toast.
                            WaitDialog.dismiss();
                            Toasty.warning(ctx, "加载失败").show();
                        }
                    });

        } else {
            Toasty.warning(ctx, "用户编号为空").show();
        }

    }


    /**
     * 购物车数据删除
     *
     * @param customerSysNo
     * @param ids           商品编号
     */
    private void deleteShoppingCar(final String customerSysNo, final String ids, final ViewHolder myRecyclerViewHolder, final int number, final int itemPositon, final int choose) {
        // Removes the product from the customer's cart. On success, it re-adds the product through
        // addShoppingCar with number and choose. A quantity change is therefore two requests, and
        // the row changes only after the second one succeeds.
        Map<String, String> getShoppingCarDeleteMap = new HashMap<>();
        getShoppingCarDeleteMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        getShoppingCarDeleteMap.put("CustomerSysNo", customerSysNo);
        getShoppingCarDeleteMap.put("ProductSysNo", ids);
        // The signature is computed from the map before the sign entry is added, as in
        // addShoppingCar, but with the application context.
        getShoppingCarDeleteMap.put("sign", SingUtils.getSing(getShoppingCarDeleteMap, ctx.getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_SHOPPING_CAR_DELETE)//
                .params(getShoppingCarDeleteMap)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseJson = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // Both the result code and the IsSuccess flag must pass before the re-add
                        // starts. Otherwise a toast is shown and no add request is sent.
                        if (result.getCode() == 1001) {
                                JSONObject parseObject = JSONObject.parseObject(netWorkApiBean.getContent());
                                boolean isSuccess = parseObject.getBoolean("IsSuccess");
                                if (isSuccess) {
                                    // The customer number is checked only here, after the delete
                                    // has already run. An empty value stops the re-add.
                                    if (!StringUtils.isEmpty(customerSysNo)) {
                                        //删除后按新数量重新加入购物车
                                        addShoppingCar(ids, number, myRecyclerViewHolder, itemPositon, choose);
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
                        // An error only closes the wait dialog: no toast is shown and no add
                        // request is sent.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // This wait dialog is dismissed in onSuccess before the add request starts
                        // its own wait dialog in addShoppingCar.
                        WaitDialog.show(ctx, "删除中");
                    }
                });
    }

    /**
     * 显示键盘
     *
     * @param et
     */
    private void showKeyboard(EditText et) {
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method service to show the soft keyboard for the dialog's input field,
        // using flag 0.
        inputManager.showSoftInput(et, 0);
    }

}
