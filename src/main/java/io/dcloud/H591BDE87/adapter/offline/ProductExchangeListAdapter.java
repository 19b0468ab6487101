/*
 * Shows a store's product-exchange cart as a RecyclerView list, with one extra footer row after
 * the items. Each row lets the user change a quantity through the plus and minus buttons, a
 * whole-carton shortcut or a number-entry dialog. Every such change goes to
 * updateShoppingCarNumber, which posts a signed JSON request and, once the server answers OK,
 * updates the shared itemsBeanList in place and redraws. addData supplies that list. Binding, the
 * click handlers and the network callback all read and change the same list, and checkData on
 * ButtonInterface then receives the currently selected items.
 */
package io.dcloud.H591BDE87.adapter.offline;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.mall.ProductExchangeBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.offline.exchange.ProductExchangeListActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProductExchangeListAdapter extends RecyclerView.Adapter<ProductExchangeListAdapter.ViewHolder> {
    /**
     * Supplies the Glide context, the dialogs and toasts, the store code and the application
     * context that holds the logged-in user.
     */
    private ProductExchangeListActivity activity;
    /**
     * Holds the list passed to addData itself, not a copy, so clearAllData and removals after a
     * server reply also change the caller's list.
     */
    private List<ProductExchangeBean.ItemsBean> itemsBeanList;
    public ProductExchangeListAdapter(ProductExchangeListActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing while no list has been set; otherwise empties the list, so getItemCount drops
     * to 0 and no footer shows.
     */
    public void clearAllData() {
        if (this.itemsBeanList != null) {
            this.itemsBeanList.clear();
            ProductExchangeListAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_exchange_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Overwrites the parent's tag on every call, so it always holds the holder created most
        // recently.
        parent.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The index equal to the list size is the footer added by getItemCount. It only shows
        // ll_show and skips all item binding and click wiring.
        if (position == this.itemsBeanList.size()) {
            holder.ll_show.setVisibility(View.VISIBLE);
        } else {
            holder.ll_show.setVisibility(View.GONE);
            Log.e("===", "onBindViewHolder:  position  == "+position);
            ProductExchangeBean.ItemsBean.SkuBean beanSku = this.itemsBeanList.get(position).getSku();
            String ProductUnit = beanSku.getProductUnit();
            String productUnitDescription = beanSku.getProductUnitDescription();
            // The spec line is cleared only when both unit and description are empty; if either
            // has text, the line shows the label, then the description, a slash and the unit.
            if (StringUtils.isEmpty(ProductUnit) && StringUtils.isEmpty(productUnitDescription)) {
                holder.tvShoppingCartGuige.setText("");
            } else {
                holder.tvShoppingCartGuige.setText("规格:" + productUnitDescription + " / " + ProductUnit);
            }
            String productTitle = beanSku.getProductTitle();
            if (!StringUtils.isEmpty(productTitle)) {
                holder.tvShoppingCartName.setText(productTitle);
            } else {
                holder.tvShoppingCartName.setText("");
            }
            String imgUrl = beanSku.getImageUrl();
            if (!StringUtils.isEmpty(imgUrl)) {
                RequestOptions options = new RequestOptions().fitCenter();
                Glide.with(activity).load(imgUrl).apply(options).into(holder.ivShoppingCartPic);
            }
            String blance = beanSku.getPriceCurrentPoint() + "";
            if (blance != null && blance.length() > 0) {
                holder.tvShoppingCartBlance.setText("￥" + blance);
            } else {
                holder.tvShoppingCartBlance.setText("￥0");
            }

            // A carton size above 1 shows a shortcut that orders one whole carton. For example,
            // cartonNum 12 makes the shortcut set the row to 12.
            final int cartonNum = beanSku.getCartonNum();
            if (cartonNum > 1) {
                holder.item_oemetu_tv.setText("整" + beanSku.getProductUnit() + "下单" + cartonNum + "/" + beanSku.getProductUnit());
                holder.item_oemetu_tv.setVisibility(View.VISIBLE);
            } else {
                holder.item_oemetu_tv.setVisibility(View.GONE);
            }

            // The listener is attached even when the shortcut is hidden. It sends choose 3, so the
            // server gets exactly cartonNum, not an increment.
            holder.item_oemetu_tv.setOnClickListener((v) -> {
                holder.add_sub_shopping_car.setCurrentNumber(cartonNum);
                String productId = itemsBeanList.get(position).getSku().getProductId() + "";
                if (!StringUtils.isEmpty(productId)) {
                    updateShoppingCarNumber(productId, cartonNum, 3);
                }
            });

            final int amount = this.itemsBeanList.get(position).getAmount();

            // Shows the quantity from the bean, which updateShoppingCarNumber refreshes after each
            // accepted change followed by a full redraw.
            holder.add_sub_shopping_car.setCurrentNumber(amount);

            holder.add_sub_shopping_car.setTag(position);
            // Making the inline field unfocusable stops typing in the row; a tap opens the dialog
            // below instead.
            holder.add_sub_shopping_car.getEtInput().setFocusable(false);
            holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(activity);
                    final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                    mShowShoppingCartInputDialog.show();
                    AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    // The dialog's widget is limited to 0 through 1000, so the user can enter zero
                    // to remove the item. The plus button on the row enforces the same 1000
                    // ceiling.
                    add_sub_shopping_car_show.setBuyMin(0);
                    add_sub_shopping_car_show.setBuyMax(1000);
                    add_sub_shopping_car_show.setMaxAndMin(0, 1000);
                    add_sub_shopping_car_show.setInventory(1000);

                    // Pre-fills the dialog with the number the row currently shows.
                    add_sub_shopping_car_show.setCurrentNumber(holder.add_sub_shopping_car.getNumber());

                    AddSubUtils2 add_sub_shopping_car_show2 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    if (add_sub_shopping_car_show2 != null) {
                        showKeyboard(add_sub_shopping_car_show2.getEtInput());
                        add_sub_shopping_car_show2.getEtInput().setFocusable(true);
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
                            // Reads the dialog's value before dismissing it. A value from 1 to
                            // 1000 is sent as an exact amount (choose 3). Zero takes the removal
                            // path, and any other value sends nothing.
                            final int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();
                            }
                            String productId = itemsBeanList.get(position).getSku().getProductId() + "";
                            if (number >= 1 && number <= 1000) {
                                if (!StringUtils.isEmpty(productId)) {
                                    updateShoppingCarNumber(productId, number, 3);
                                }
                            } else if (number == 0) {
                                // zero removes the item from the cart
                                updateShoppingCarNumber(productId, 0, 4);
                            }
                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();
                            }
                        }
                    });

                }
            });


            holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // number and nowNumber are both read from the widget at the same moment, so
                    // they always hold the same value.
                    int number = holder.add_sub_shopping_car.getNumber();
                    int nowNumber = holder.add_sub_shopping_car.getNumber();
                    // Below 1000, a positive count sends choose 1, and the server receives count +
                    // 1. For example, 5 becomes 6. At exactly 1000 a toast about the limit appears
                    // instead, and a count of 0 sends nothing.
                    if (nowNumber < 1000) {
                        if (number > 0) {
                            String productId = ProductExchangeListAdapter.this.itemsBeanList.get(position).getSku().getProductId() + "";
                            if (!StringUtils.isEmpty(productId)) {
                                updateShoppingCarNumber(productId, number, 1);
                            } else {
                                // A request is sent only when the product id, turned into text, is
                                // non-empty; otherwise a warning toast is shown.
                                Toasty.warning(activity, "商品编号为空").show();
                            }
                        }
                    } else {
                        if (nowNumber == 1000) {
                            Toasty.normal(activity, "单次最多购买1000件").show();
                        }
                    }
                }
            });

            holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = holder.add_sub_shopping_car.getNumber();
                    String productId = ProductExchangeListAdapter.this.itemsBeanList.get(position).getSku().getProductId() + "";
                    // Above 1, choose 2 sends count - 1, so 3 becomes 2. At exactly 1 it sends
                    // choose 4, which removes the item instead of leaving a zero row. A count of 0
                    // or less sends nothing.
                    if (number > 1) {
                        if (!StringUtils.isEmpty(productId)) {
                            updateShoppingCarNumber(productId, number, 2);
                        } else {
                            Toasty.warning(activity, "商品编号为空").show();
                        }
                    } else if (number == 1) {
                        if (!StringUtils.isEmpty(productId)) {
                            updateShoppingCarNumber(productId, 0, 4);
                        } else {
                            Toasty.warning(activity, "商品编号为空").show();
                        }
                    }
                }
            });
        }
        // Runs for item rows and for the footer row, tagging each view with its adapter position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // one extra footer row after the last item
        return itemsBeanList != null && itemsBeanList.size() > 0 ? itemsBeanList.size() + 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the id, so ids change whenever rows move or are removed.
        return position;
    }

    /**
     * Notified after each successful quantity change. Of its methods, checkData is the only one
     * this class calls.
     */
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void setChangeValueListener(IInputChangListener mIInputChangListener) {
        this.iInputChangListener = mIInputChangListener;
    }

    IInputChangListener iInputChangListener;

    /**
     * Callback set by the owner through buttonSetOnclick. checkData receives the list built by
     * getCheckData.
     */
    public interface ButtonInterface {
        void checkData(ArrayList<ProductExchangeBean.ItemsBean> checkLsit);

        void subsData(int position);

        void addsData(int position, int number, String from);

        void regetShopData();
    }

    /**
     * Stores the given list, even when it is null, and refreshes every row. A null list makes
     * getItemCount return 0.
     */
    public void addData(List<ProductExchangeBean.ItemsBean> itemsBean) {
        itemsBeanList = itemsBean;
        if (itemsBean != null) {
            ProductExchangeListAdapter.this.notifyDataSetChanged();
        } else {
            ProductExchangeListAdapter.this.notifyDataSetChanged();
        }

    }

    public List<ProductExchangeBean.ItemsBean> getData() {
        return itemsBeanList;
    }

    /**
     * Builds a new list on every call with the entries whose isSelected flag equals 1, skipping
     * null entries. When no list is set, or it is empty, the result is empty.
     */
    public ArrayList<ProductExchangeBean.ItemsBean> getCheckData() {
        ArrayList<ProductExchangeBean.ItemsBean> checkLsit = new ArrayList<>();
        if (itemsBeanList == null || itemsBeanList.size() <= 0) {
            return checkLsit;
        }
        for (int i = 0; i < itemsBeanList.size(); i++) {
            ProductExchangeBean.ItemsBean itemsBean = itemsBeanList.get(i);
            if (itemsBean != null && itemsBean.getIsSelected() == 1) {
                checkLsit.add(itemsBean);
            }
        }
        return checkLsit;
    }

    /**
     * Caches the row's child views once per holder so rebinding does not search the layout again.
     * ll_show is the footer's content and is shown only on the extra last row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        TextView tvShoppingCartGuige;
        TextView tvShoppingCartBlance;
        public AddSubUtils2 add_sub_shopping_car;
        LinearLayout ll_show;
        TextView item_oemetu_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_show = itemView.findViewById(R.id.ll_show);
            ivShoppingCartPic = (ImageView) itemView.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = (TextView) itemView.findViewById(R.id.tv_shopping_cart_name);
            tvShoppingCartGuige = (TextView) itemView.findViewById(R.id.tv_shopping_cart_guige);
            tvShoppingCartBlance = (TextView) itemView.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car = (AddSubUtils2) itemView.findViewById(R.id.add_sub_shopping_car);
            item_oemetu_tv = (TextView) itemView.findViewById(R.id.item_oemetu_tv);
        }
    }

    /**
     * Formats the current time as a 14-character string, year through seconds, in the default
     * locale and time zone.
     */
    public String getSysTimeyymmddhhmmss() {
        String lsStrFormat = "yyyyMMddHHmmss";
        SimpleDateFormat lsDateFormat = new SimpleDateFormat(lsStrFormat);
        Date now = new Date(); //当前时间
        String dateStr = lsDateFormat.format(now);
        return dateStr;
    }

    /**
     * Asks the input method to show its keyboard forcibly for the dialog's number field, because
     * that field would otherwise wait for a tap.
     */
    private void showKeyboard(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) activity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
    }

    /**
     * choose selects how the amount sent is derived: 1 sends amount + 1, 2 sends amount - 1, 3
     * sends amount unchanged and 4 sends 0. Any other value sends no amount key. The callback
     * applies the same mapping to the local bean, so the list matches what the server accepted.
     */
    public void updateShoppingCarNumber(final String productId, final int amount, final int choose) {
        // Needs a logged-in user to be held in the application's imdata, because its customer code
        // goes into every request.
        UserMessAgeBean messAgeBean = ((SwapSpaceApplication) activity.getApplicationContext())
                .imdata.getUserMessAgeBean();
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", messAgeBean.getCustomerCode());
        map.put("productId", productId);
        map.put("storeCode", activity.getStoreCode());
        if (choose == 1) {
            map.put("amount", (amount + 1) + "");
        } else if (choose == 2) {
            map.put("amount", (amount - 1) + "");
        } else if (choose == 3) {
            map.put("amount", amount + "");
        } else if (choose == 4) {
            map.put("amount", "0");
        }
        // The signature is computed over the parameters before the sign key is added, so it does
        // not cover itself.
        String signMd5 = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", signMd5);
        String jsonObject = JSON.toJSONString(map);
        // Sends the signed map as a UTF-8 JSON body rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        OkGo.<String>post(UrlUtils.API_STORECARTPRODUCT_CHANGECARTNUM)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onStart shows the wait dialog, and each reply path dismisses it here or
                        // in onError.
                        WaitDialog.dismiss();
                        NetJavaApiParamsBean netJavaApiParamsBean = JSON.parseObject(response.body(), NetJavaApiParamsBean.class);
                        // Only an OK status changes local data. An ERROR status shows the server's
                        // message, and any other status just closes the wait dialog.
                        if (netJavaApiParamsBean.getStatus().equals("OK")) {
                            if (itemsBeanList != null && itemsBeanList.size() > 0) {
                                for (int i = 0; i < itemsBeanList.size(); i++) {
                                    ProductExchangeBean.ItemsBean bean = itemsBeanList.get(i);
                                    // Finds every row whose product id, turned into text, equals
                                    // the one sent. It applies the same choose mapping, where
                                    // choose 4 removes the row from the shared list.
                                    if (productId.equals(bean.getSku().getProductId() + "")) {
                                        if (choose == 1) {
                                            bean.setAmount(amount + 1);
                                        } else if (choose == 2) {
                                            bean.setAmount(amount - 1);
                                        } else if (choose == 3) {
                                            bean.setAmount(amount);
                                        } else if (choose == 4) {
                                            itemsBeanList.remove(i);
                                        }
                                    }
                                }
                            }
                            // Redraws every row after the change, then reports the current
                            // selection so the owner can recompute anything that depends on it.
                            notifyDataSetChanged();
                            if (buttonInterface != null) {
                                buttonInterface.checkData(getCheckData());
                            }
                        } else if (netJavaApiParamsBean.getStatus().equals("ERROR")) {
                            TipDialog.show(activity, netJavaApiParamsBean.getMessage(), 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A failed request leaves both the local list and the row's widget
                        // unchanged, apart from the error dialog.
                        MessageDialog.show(activity, "", "网络不佳，修改失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(activity, "加载中");
                    }
                });
    }
}
