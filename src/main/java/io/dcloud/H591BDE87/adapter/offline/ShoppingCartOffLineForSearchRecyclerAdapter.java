/*
 * Backs a RecyclerView of shopping-cart rows shown beside a product search list. Each row binds
 * one OffLIneShopBean: its SKU title, unit, image and point price, a quantity stepper, and a
 * selection checkbox. Every quantity change, removal or selection toggle goes through
 * setShoppingCarSimple. That method posts a signed JSON request to the cart endpoint. On an OK
 * status it updates the cart list, copies the new quantity onto the matching search item,
 * refreshes both adapters and reports the selected rows through ButtonInterface. setSearchAdapter
 * must be called before any request succeeds, because the success path reads the search adapter
 * without a null check.
 */
package io.dcloud.H591BDE87.adapter.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.OffLIneShopBean;
import io.dcloud.H591BDE87.bean.OffLineApiBean;
import io.dcloud.H591BDE87.bean.OffLineExchangeBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.offline.exchange.ProductListActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 购物车
 */

public class ShoppingCartOffLineForSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartOffLineForSearchRecyclerAdapter.ViewHolder> {

    /**
     * Holds whatever list addData was given, by reference, not a copy. Each row's stepper tag is
     * an index into this list.
     */
    private List<OffLIneShopBean> miniShopDataBeanList = new ArrayList<>();
    /**
     * Receives the new quantity of a changed product after each successful cart request. It is set
     * through setSearchAdapter.
     */
    private OffLineGoodSearchAdapter miniGoodSearchAdapter = null;
    private Context ctx = null;
    /**
     * Supplies the store code sent with every cart request.
     */
    private ProductListActivity activity=null;

    /**
     * Clears the list in place, so a list the caller passed to addData is emptied too.
     */
    public void clearAllData() {
        if (miniShopDataBeanList != null) {
            miniShopDataBeanList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the views of one item_offline_shopping row so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivShoppingCartEdit;
        ImageView ivShoppingCartPic;
        TextView tv_description;
        TextView tvShoppingCartName;
        TextView tvShoppingCartBlance;
        public LinearLayout llShoppingCart;
        public AddSubUtils2 add_sub_shopping_car;
        CheckBox cb_shopcar;
        Button btn_check;

        public ViewHolder(View convertView) {
            super(convertView);

            llShoppingCart = (LinearLayout) convertView.findViewById(R.id.ll_shopping_cart);
            ivShoppingCartPic = (ImageView) convertView.findViewById(R.id.iv_shopping_cart_pic);
            tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            tvShoppingCartName = (TextView) convertView.findViewById(R.id.tv_shopping_cart_name);
            tvShoppingCartBlance = (TextView) convertView.findViewById(R.id.tv_shopping_cart_blance);

            add_sub_shopping_car = (AddSubUtils2) convertView.findViewById(R.id.add_sub_shopping_car);

            cb_shopcar = (CheckBox) convertView.findViewById(R.id.cb_shopcar);

            btn_check = (Button) convertView.findViewById(R.id.btn_check);
        }
    }

    public ShoppingCartOffLineForSearchRecyclerAdapter(Context ctx, ProductListActivity activity) {
        this.ctx = ctx;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates without attaching, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_offline_shopping, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Each new holder overwrites the tag on the parent, so the tag only ever points to the
        // most recently created holder.
        viewGroup.setTag(viewHolder);
        return viewHolder;
    }

    /**
     * Fills the row from the bean at position and wires its click handlers. The handlers capture
     * this position and this bound number, so they act on the data as of the last bind until the
     * row is rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        final String productUnit = miniShopDataBeanList.get(position).getSku().getProductUnit();
        // An empty unit leaves the text view unchanged, so a recycled row keeps the text set by
        // its earlier binding.
        if (!StringUtils.isEmpty(productUnit)) {
            holder.tv_description.setText(productUnit);
        }

        final String productTitle = miniShopDataBeanList.get(position).getSku().getProductTitle();
        if (!StringUtils.isEmpty(productTitle)) {
            holder.tvShoppingCartName.setText(productTitle);
        }

        //图片
        String imageUrl = miniShopDataBeanList.get(position).getSku().getImageUrl();
        // An empty URL skips the load, so a recycled row keeps its earlier image. Otherwise the
        // default icon shows while loading and on error.
        if (!StringUtils.isEmpty(imageUrl)) {
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_icon_new).placeholder(R.mipmap.default_icon_new)
                    .fitCenter();
            Glide.with(ctx).load(imageUrl).apply(requestOptions).into(holder.ivShoppingCartPic);
        }

        /**
         * 余额
         */
        String priceText = "" + miniShopDataBeanList.get(position).getSku().getPriceCurrentPoint();
        if (priceText != null && priceText.length() > 0) {
            holder.tvShoppingCartBlance.setText("" + priceText);
        }


        /**
         * 数量
         */
        final int number = miniShopDataBeanList.get(position).getAmount();
        holder.add_sub_shopping_car.setCurrentNumber(number);
        // The adapter position is stored on the stepper; the click handlers read it back as the
        // list index sent with each request.
        holder.add_sub_shopping_car.setTag(position);
        // Making the field unfocusable stops the soft keyboard from opening, so a tap reaches the
        // click listener and opens the quantity dialog instead.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a quantity dialog prefilled with the stepper's current number, with its
                // maximum capped at the item's stock.
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                String productUnit = miniShopDataBeanList.get(position).getSku().getProductUnit();
                if (!StringUtils.isEmpty(productUnit)) {
                    holder.tv_description.setText(productUnit);
                }

                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());

                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (add_sub_shopping_car_show != null) {
                    //库存数量
                    String stockText = "" + miniShopDataBeanList.get(position).getStockNum();
                    if (!StringUtils.isEmpty(stockText)) {
                        // The stock int is turned into text and parsed back, so the dialog's
                        // maximum equals getStockNum().
                        add_sub_shopping_car_show.setBuyMax(Integer.parseInt(stockText));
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

                // Confirm accepts only 1 to stock. For example, with stock 5: entering 3 sends
                // amount 3; entering 8 resets the dialog to 5, shows a stock toast and keeps it
                // open; entering 0 shows the minimum-1 toast.
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddSubUtils2 add_sub_shopping_car_show1 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                        int number2 = add_sub_shopping_car_show1.getNumber();
                        if (number2 > 0) {
                            int stockNum = miniShopDataBeanList.get(position).getStockNum();
                            if (number2 <= stockNum) {
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }

                                String productid = "" + miniShopDataBeanList.get(position).getSku().getProductId();
                                if (!StringUtils.isEmpty(productid)) {
                                    ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
                                    // The request uses the stepper's tag as the item position, and
                                    // the stepper shows the new number only after the success
                                    // callback rebinds the row.
                                    int tag = (int) holder.add_sub_shopping_car.getTag();
                                    setShoppingCarSimple(productid, number2, tag, "1");
                                }
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }

                            } else {
                                add_sub_shopping_car_show1.setCurrentNumber(stockNum);
                                Toasty.normal(ctx, "库存数量为" + stockNum + "个").show();
                            }
                        } else {
                            Toasty.normal(ctx, "最小购买数量为1个").show();
                        }
                    }
                });

            }
        });

        /**
         * 添加商品
         */
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            // Adds one only when the current number is positive and below stock, then sends the
            // incremented amount. With number 3 and stock 5 the request carries 4; with number 5
            // and stock 5 only a toast appears. The stepper is not changed here.
            @Override
            public void onClick(View view) {

                int number = holder.add_sub_shopping_car.getNumber();
                /**
                 * 库存数量
                 */
                int stockNum = miniShopDataBeanList.get(position).getStockNum();
                if (number > 0) {

                    if (number < stockNum) {
                        number++;

                        int tag = (int) holder.add_sub_shopping_car.getTag();
                        String productId = "" + miniShopDataBeanList.get(tag).getSku().getProductId();
                        //库存数量
                        int stockNum1 = miniShopDataBeanList.get(position).getStockNum();
                        if (!StringUtils.isEmpty(productId)) {
                            ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
                            setShoppingCarSimple(productId, number, tag, "1");
                        }
                    } else {
                        Toasty.normal(ctx, "库存数量为" + stockNum + "个").show();
                    }
                }

            }
        });

        /**
         * 减少购买
         */
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener(){
            // Subtracts one. A number of 2 or more is decremented and sent, unless stock is below
            // 2, which shows a toast and sends nothing. A number of exactly 1 sends amount -1,
            // which the success path treats as a removal. Zero does nothing.
            @Override
            public void onClick(View view) {

                int number = holder.add_sub_shopping_car.getNumber();

                ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
                int tag = (int) holder.add_sub_shopping_car.getTag();
                String productId = "" + miniShopDataBeanList.get(tag).getSku().getProductId();
                int stockNum = miniShopDataBeanList.get(position).getStockNum();
                if (number >= 2) {
                    number--;
                    if (stockNum < 2) {
                        Toasty.normal(ctx, "最小数量为1").show();
                    } else {
                        if (!StringUtils.isEmpty(productId)) {
                            setShoppingCarSimple(productId, number, tag, "1");
                        } else {
                            Toasty.normal(ctx, "商品编号为空").show();
                        }
                    }

                } else if (number == 1) {

                    // Amount -1 is the removal marker that onSuccess checks before deleting the
                    // row.
                    setShoppingCarSimple(productId, -1, tag, "1");
                }

            }
        });


        /**
         * 购物车点击事件
         */
        if (miniShopDataBeanList.get(position).getIsSelected() == 1) {
            holder.cb_shopcar.setChecked(true);
        } else {
            holder.cb_shopcar.setChecked(false);
        }

        // Inverts the selection: a checked box sends "0" to deselect, an unchecked one sends "1".
        // Both send the quantity captured at bind time.
        holder.btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.cb_shopcar.isChecked()) {
                    int tag = (int) holder.add_sub_shopping_car.getTag();
                    String productId = "" + miniShopDataBeanList.get(tag).getSku().getProductId();
                    setShoppingCarSimple(productId, number, tag, "0");
                } else {
                    int tag = (int) holder.add_sub_shopping_car.getTag();
                    String productId = "" + miniShopDataBeanList.get(tag).getSku().getProductId();
                    setShoppingCarSimple(productId, number, tag, "1");
                }
            }
        });
        holder.itemView.setTag(position);


    }


    /**
     * Returns 0 when addData was given null, so a null list never reaches the binding code.
     */
    @Override
    public int getItemCount() {
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            return miniShopDataBeanList.size();
        }
        return 0;
    }

    /**
     * Notified with the selected rows after each successful cart change that reaches the refresh
     * step.
     */
    private ButtonInterface buttonInterface;
    IInputChangListener iInputChangListener;

    /**
     * * 设置Button点击回调
     *
     * @param buttonInterface
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * Only stores the listener.
     */
    public void setChangeValueListener(IInputChangListener listener) {
        this.iInputChangListener = listener;
    }

    /**
     * Replaces the list reference; both branches refresh, and a null list is allowed because
     * getItemCount treats it as empty.
     */
    public void addData(List<OffLIneShopBean> datas) {
        this.miniShopDataBeanList = datas;
        if (datas != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<OffLIneShopBean> getData() {
        return miniShopDataBeanList;
    }

    /**
     * 选中的商品，键为列表位置
     *
     * @return
     */
    public LinkedHashMap<Integer, OffLIneShopBean> getCheckData2() {

        // A LinkedHashMap keeps the rows in ascending list order. For example, with rows 0 and 2
        // selected the result is {0→row0, 2→row2}; it is empty when the list is null or empty.
        LinkedHashMap<Integer, OffLIneShopBean> checkData = new LinkedHashMap<>();
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                OffLIneShopBean bean = miniShopDataBeanList.get(i);
                int isSelected = bean.getIsSelected();
                if (isSelected == 1) {
                    checkData.put(i, bean);
                }
            }
        }
        return checkData;
    }


    /**
     * 获取当前日期和时间
     *
     * @return
     */
    public String getSysTimeyymmddhhmmss() {
        Date dt = new Date();
        // A new formatter on each call means no SimpleDateFormat instance is shared; the pattern
        // gives 14 digits, year through second, in local time.
        SimpleDateFormat matter = new SimpleDateFormat("yyyyMMddHHmmss");
        return matter.format(dt);
    }

    /**
     * Callback that receives the selected rows keyed by list position.
     */
    public interface ButtonInterface {
        void checkData(LinkedHashMap<Integer, OffLIneShopBean> checkData);
    }

    public void setSearchAdapter(OffLineGoodSearchAdapter mGoodSearchAdapter) {
        this.miniGoodSearchAdapter = mGoodSearchAdapter;

    }


    /**
     * @param productid
     * @param number       number=-1时删除
     * @param itemPosition
     * @param isSelected   isSelected=0为不选中
     */
    private void setShoppingCarSimple(final String productid, int number, final int itemPosition, final String isSelected) {

        // With no user message bean the method only shows a warning toast and sends nothing.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) ctx.getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String userid = userMessAgeBean.getCustomerCode();
            // Kept final so the callback can tell a removal (-1) from a quantity update.
            final int amount = number;
            Map map = new HashMap<>();

            String storeCode = activity.getStoreCode();
            map.put("storeCode",storeCode);
            map.put("productId", productid);
            // An empty customer code only triggers a warning; the request is still sent without
            // that key.
            if (!StringUtils.isEmpty(userid)) {
                map.put("customerCode", userid);
            } else {
                Toasty.warning(ctx, "用户编号为空").show();
            }
            map.put("amount", "" + number);
            //0取消选中
            map.put("isSelected", isSelected);
            // The sign is computed over the map before "sign" is added, so it is not part of its
            // own input; it is then sent alongside the other fields.
            String toSign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
            map.put("sign", toSign);
            String param = JSON.toJSONString(map);


            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(mediaType, param);
            // The map goes as a JSON body, not as form fields.
            PostRequest<String> datastring = OkGo.<String>post(UrlUtils.API_VIRORDERCURRENCY_changeCart).upRequestBody(requestBody);

            datastring.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Closes the wait dialog opened in onStart.
                    WaitDialog.dismiss();

                    OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                    String status = offLineApiBean.getStatus();
                    // Only the exact status "OK" counts as success; any other status leaves both
                    // lists untouched.
                    if (status.equals("OK")) {
                        int removeItemPosition = -1;
                        // For a removal the whole list is scanned and the last row with a matching
                        // product id is marked. Deleting it waits until the search items are
                        // synced.
                        if (amount == -1) {
                            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                                String productId = "" + miniShopDataBeanList.get(i).getSku().getProductId();
                                if (productId.equals(productid)) {
                                    removeItemPosition = i;
                                }
                            }
                        } else {
                            // For an update, the bean at the clicked position takes the sent
                            // amount and selection flag ("0" or "1" parsed to int).
                            OffLIneShopBean offLIneShopBean = miniShopDataBeanList.get(itemPosition);
                            offLIneShopBean.setAmount(amount);
                            offLIneShopBean.setIsSelected(Integer.parseInt(isSelected));
                            miniShopDataBeanList.set(itemPosition, offLIneShopBean);
                        }


                        ArrayList<OffLineExchangeBean> searchData = miniGoodSearchAdapter.getMiniSearchData();

                        // Syncing, refreshing and the callback happen only when both lists are
                        // non-empty. If there are no search items, the cart list is still changed
                        // in memory but not redrawn here.
                        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0 && searchData != null && searchData.size() > 0) {
                            for (int i = 0; i < searchData.size(); i++) {
                                String searchProductid = "" + searchData.get(i).getProductId();
                                // Only the first search item with the same product id is changed:
                                // its shown number becomes 0 on removal or the new amount
                                // otherwise.
                                if (!StringUtils.isEmpty(productid) && !StringUtils.isEmpty(searchProductid) && productid.equals(searchProductid)) {
                                    OffLineExchangeBean offLineExchangeBean = searchData.get(i);
                                    if (amount == -1) {
                                        if (offLineExchangeBean != null) {
                                            offLineExchangeBean.setShowNumber(0);
                                            searchData.set(i, offLineExchangeBean);
                                        }

                                    } else {
                                        if (offLineExchangeBean != null) {
                                            offLineExchangeBean.setShowNumber(amount);
                                            searchData.set(i, offLineExchangeBean);
                                        }
                                    }
                                    break;
                                }
                            }

                            if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
                                // A -1 index means no row matched, and the removal is skipped.
                                if (removeItemPosition >= 0 && removeItemPosition < miniShopDataBeanList.size()) {
                                    miniShopDataBeanList.remove(removeItemPosition);
                                }
                            }

                            // A full refresh rebinds every row, so the captured positions and
                            // stepper tags match the list again after a removal shifts indexes.
                            notifyDataSetChanged();

                            // Hands the updated search items back and redraws that list, so its
                            // counters match the cart.
                            miniGoodSearchAdapter.addMonitorData(searchData);
                            miniGoodSearchAdapter.notifyDataSetChanged();

                            /**
                             * 通知选中数据变化
                             */
                            if (buttonInterface != null) {
                                // Rebuilds the selected-row map after the change and removal, so
                                // its keys are the new positions.
                                buttonInterface.checkData(getCheckData2());
                            }
                        }


                    } else {
                        Toasty.success(ctx, "操作失败").show();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    // A network failure closes the wait dialog and shows a message dialog; the
                    // lists are left as they were.
                    WaitDialog.dismiss();
                    MessageDialog.show(ctx, "", "\n网络不佳，操作失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // Shows the wait dialog before the request goes out; it is closed in onSuccess
                    // or onError.
                    WaitDialog.show(ctx, "操作中");
                }
            });

        } else {
            Toasty.warning(ctx, "用户编号为空").show();
        }
    }


}
