/*
 * Screen for entering a pre-recorded order: the waiter picks or searches a table, types an order
 * amount and an amount excluded from activities, confirms, and the order is posted to the server.
 * Tapping the table field or submitting a search in the box calls getTables, which fills the
 * shared table list behind the grid panel. Tapping a grid item calls back into itemClicks, which
 * stores the chosen table id and name. The sure button validates the amounts, asks for
 * confirmation and then calls preEntryOrder, which finishes the host activity once the server
 * accepts the order.
 */
package io.dcloud.H591BDE87.fragment.proxy;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.TableNoneManagerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.TableManagerBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowPaymentCodeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Fragment that is also the adapter's item-click callback, so table taps in the grid land in
 * itemClicks.
 */
public class PrerecordOrderAddFragment extends BaseLazyFragment implements View.OnClickListener, TableNoneManagerAdapter.TableNoneManagerCallBack {
    private Unbinder unbinder;
    @BindView(R.id.et_order_amount)
    EditText etOrderAmount;

    /**
     * Only ever empty here, so getTables sends no storeId key.
     */
    private String storeId = "";
    private String tableName = "";
    /**
     * Id of the chosen table as text; set by itemClicks and cleared when the table field is empty
     * at submit time.
     */
    String tableId = "";

    /**
     * Amounts read at submit time and kept in fields so the confirmation dialog's listener can
     * pass them on to preEntryOrder.
     */
    String orderAmount = "";
    String noActivityAmount = "";

    @BindView(R.id.et_dropout_amount)
    EditText etDropoutAmount;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_table_code)
    TextView tvTableCode;
    @BindView(R.id.tv_waiter_code)
    TextView tvWaiterCode;

    @BindView(R.id.lin_dialog)
    LinearLayout linDialog;
    @BindView(R.id.et_input_search_table)
    EditText etInputSearchTable;
    @BindView(R.id.iv_search_closed)
    ImageView ivSearchClosed;

    int inputType = 0;//0是弹窗列表点击 1是根据输入带出的列表

    @BindView(R.id.swipe_target_none)
    GridView swipeTargetNone;

    private ArrayList<TableManagerBean> tableManagerNoneBeanAllList = new ArrayList<>();//根据搜索条件展示的数据
    private TableNoneManagerAdapter tableNoneManagerAdapter = null;

    /**
     * Builder and dialog for the payment code popup; the builder is kept so the async image load
     * can reach its image view.
     */
    ShowPaymentCodeDialog.Builder mShowQrDialogBuilder;
    ShowPaymentCodeDialog showQrDialog = null;

    /**
     * Factory with an empty argument bundle; the fragment reads no arguments.
     */
    public static PrerecordOrderAddFragment newInstance() {
        Bundle args = new Bundle();
        PrerecordOrderAddFragment fragment = new PrerecordOrderAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout and binds the annotated view fields; the returned Unbinder is released
     * in onDestroy.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_proxy_prerecord_order_add, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

        tvTableCode.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        ivSearchClosed.setOnClickListener(this);

        // One filter instance is shared by both amount fields, so they follow the same money input
        // rules.
        InputFilter[] filters = {new EditMoneyInputFilter()};
        etOrderAmount.setFilters(filters);
        etDropoutAmount.setFilters(filters);

        // The waiter label is built as "name(sysNo)" from the logged-in proxy user; with no user
        // it keeps its layout text.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            String waiterCode = proxyUserInfoBean.getWaiterName() + "(" + proxyUserInfoBean.getSysNo() + ")";
            tvWaiterCode.setText(waiterCode);
        }


        // The adapter gets the same list instance that getTables later clears and refills.
        tableNoneManagerAdapter = new TableNoneManagerAdapter(tableManagerNoneBeanAllList, getActivity(), PrerecordOrderAddFragment.this);
        swipeTargetNone.setAdapter(tableNoneManagerAdapter);

        // Submitting the search box queries tables by the typed name and marks the query as typed
        // input, so an empty result shows the "no such table" path.
        etInputSearchTable.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search fires on a bare IME action with a null event, or once on the key-down
                // of an accompanying key event.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        tableName = v.getText().toString();
                        inputType = 1;
                        getTables(tableName, storeId);

                    }
                }
                // Returning false leaves the IME action to the default handling as well.
                return false;
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * Called by the adapter with the grid position; the panel is hidden first, and the index is
     * read only when the list is non-empty.
     */
    @Override
    public void itemClicks(int position) {
        linDialog.setVisibility(View.GONE);
        if (tableManagerNoneBeanAllList != null && tableManagerNoneBeanAllList.size() > 0) {

            TableManagerBean tableManagerBean = tableManagerNoneBeanAllList.get(position);

            String tableName = tableManagerBean.getTableName();
            // Concatenating with "" turns the table id into a string, so the field holds it as
            // text.
            tableId = "" + tableManagerBean.getTableId();

            if (!StringUtils.isEmpty(tableName)) {
                tvTableCode.setText(tableName);
            } else {
                tvTableCode.setText("");
            }
        }
    }

    @Override
    public void onClick(View view) {

        int i = view.getId();
        if (i == R.id.iv_search_closed) {//隐藏列表

            linDialog.setVisibility(View.GONE);

        } else if (i == R.id.tv_sure) {

            // The visible table name decides whether a table is sent: an empty label also clears
            // tableId, so the order goes out without a table.
            tableName = tvTableCode.getText().toString();
            if (StringUtils.isEmpty(tableName)) {
                tableName = "";
                tableId = "";
            }

            // The order amount is required and must parse to more than zero; for example "0" or
            // "0.00" is rejected.
            orderAmount = etOrderAmount.getText().toString();
            if (StringUtils.isEmpty(orderAmount)) {
                Toasty.warning(getActivity(), "订单金额不能为空").show();
                return;
            }

            double orderAmountDouble = 0;
            if (!StringUtils.isEmpty(orderAmount)) {
                orderAmountDouble = Double.parseDouble(orderAmount);

                if (orderAmountDouble <= 0) {
                    Toasty.warning(getActivity(), "金额输入不正确").show();
                    return;
                }
            }


            // An empty excluded amount defaults to "0", so it is always sent and must not be
            // negative.
            noActivityAmount = etDropoutAmount.getText().toString();
            if (StringUtils.isEmpty(noActivityAmount)) {
                noActivityAmount = "0";
            }

            double noActivityAmountDouble = 0;
            if (!StringUtils.isEmpty(noActivityAmount)) {
                noActivityAmountDouble = Double.parseDouble(noActivityAmount);
                if (noActivityAmountDouble < 0) {
                    Toasty.warning(getActivity(), "金额输入不正确").show();
                    return;
                }
            }

            // The order amount must be strictly greater than the excluded amount: 100 with 30
            // passes, while 50 with 50 stops here with a message dialog.
            if (!StringUtils.isEmpty(orderAmount) && !StringUtils.isEmpty(noActivityAmount)) {

                if (orderAmountDouble > noActivityAmountDouble) {

                } else {

                    MessageDialog.show(getActivity(), "", "\n" + "不参与金额不能大于订单金额的90%");
                    return;
                }


            }

            // Nothing is sent until the user confirms; cancel does nothing and leaves the form as
            // it is.
            SelectDialog.show(getActivity(), "", "\n" + "确定添加？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    preEntryOrder(tableId, orderAmount, noActivityAmount);
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });


        } else if (i == R.id.tv_table_code) {//选择桌台
            // Tapping the table field lists every table with no name filter, and the search box is
            // cleared when results arrive.
            inputType = 0;
            getTables("", storeId);

        }
    }


    /**
     * Posts a signed JSON query for tables, then on success shows the panel and refills the shared
     * list; with no rows it shows a message that depends on inputType.
     */
    private void getTables(String tableName, String storeId) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }

        // Optional keys are added only when non-empty, so the signature covers just the parameters
        // actually sent.
        Map<String, Object> map = new HashMap<String, Object>();
        if (!StringUtils.isEmpty(storeId)) {
            map.put("storeId", storeId);
        }
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) mActivity.getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            map.put("waiterNum", "" + proxyUserInfoBean.getSysNo());
        }
        if (!StringUtils.isEmpty(tableName)) {
            map.put("tableName", tableName);
        }
        // The sign is computed from the map before the sign key itself is added, then travels in
        // the same JSON body.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_API_SIGN_KEY"));

        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String url = UrlUtils.api_preEntryOrder_getTables;
        // The request is tagged with its URL; the wait dialog opens in onStart and is dismissed on
        // success or error.
        OkGo.<String>post(url)
                .tag(url)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {

                        final String content = response.body();
                        WaitDialog.dismiss();

                        // The body is parsed into the common response wrapper; any status other
                        // than "OK" shows the server message and stops.
                        NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);

                        WaitDialog.dismiss();
                        String message = netApi.getMessage();
                        if (!netApi.getStatus().equals("OK")) {
                            MessageDialog.show(mActivity, "", "\n" + netApi.getMessage());
                            return;
                        }

                        // Rows arrive as a JSON string; both an empty string and "[]" count as no
                        // tables.
                        if (!StringUtils.isEmpty(netApi.getRows()) && !netApi.getRows().equals("[]")) {
                            linDialog.setVisibility(View.VISIBLE);
                            // A tap-triggered listing clears the search box, while a typed search
                            // keeps the user's text.
                            if (inputType == 0) {
                                etInputSearchTable.setText("");
                            }
                            List<TableManagerBean> list2 = JSON.parseObject(netApi.getRows(), new TypeReference<ArrayList<TableManagerBean>>() {
                            });
                            if (list2 != null && list2.size() > 0) {

                                // The list is refilled in place rather than replaced, so the
                                // adapter keeps the same instance; a parsed list that is empty
                                // leaves the old entries shown.
                                if (tableManagerNoneBeanAllList != null && tableManagerNoneBeanAllList.size() > 0) {
                                    tableManagerNoneBeanAllList.clear();
                                }

                                tableManagerNoneBeanAllList.addAll(list2);

                                tableNoneManagerAdapter.notifyDataSetChanged();
                            }


                        } else {

                            // No rows after a tap hides the panel and says there are no free
                            // tables; after a typed search the panel stays open with an emptied
                            // grid and a not-found message.
                            if (inputType == 0) {
                                linDialog.setVisibility(View.GONE);
                                MessageDialog.show(mActivity, "", "\n" + "当前没有空桌");
                            } else if (inputType == 1) {

                                linDialog.setVisibility(View.VISIBLE);

                                if (tableManagerNoneBeanAllList != null && tableManagerNoneBeanAllList.size() > 0) {
                                    tableManagerNoneBeanAllList.clear();
                                }
                                tableNoneManagerAdapter.notifyDataSetChanged();
                                MessageDialog.show(mActivity, "", "\n" + "无此桌位信息");
                            }

                        }

                    }

                    // On a failed request only the wait dialog is closed, and the form keeps its
                    // values.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // The wait dialog is shown when the request starts and is dismissed in
                    // onSuccess and onError.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(mActivity, "加载中");
                    }
                });
    }


    /**
     * Posts the signed order; on an OK status with a non-empty message it shows a success toast
     * and finishes the host activity.
     */
    private void preEntryOrder(String tableId, String orderAmount, String noActivityAmount) {

        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }

        // tableId is sent only when a table was chosen; both amounts are sent as the strings the
        // user typed.
        Map<String, Object> map = new HashMap<String, Object>();
        if (!StringUtils.isEmpty(tableId)) {
            map.put("tableId", tableId);
        }
        map.put("orderAmount", orderAmount);
        map.put("noActivityAmount", noActivityAmount);
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) mActivity.getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            map.put("waiterNum", "" + proxyUserInfoBean.getSysNo());
            // waiterNum is sent as a string and createUser as the raw sysNo value, both from the
            // same logged-in user.
            map.put("createUser", proxyUserInfoBean.getSysNo());
        }

        // As in getTables, the signature covers every key put in the map before this line.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_API_SIGN_KEY"));

        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String url = UrlUtils.api_preEntryOrder_preEntryOrder;
        OkGo.<String>post(url)
                .tag(url)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {

                        final String content = response.body();
                        WaitDialog.dismiss();

                        NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);

                        WaitDialog.dismiss();
                        String message = netApi.getMessage();
                        if (!netApi.getStatus().equals("OK")) {
                            MessageDialog.show(mActivity, "", "\n" + netApi.getMessage());
                            return;
                        }

                        // Success is judged by a non-empty message; an OK status with an empty
                        // message closes the wait dialog but keeps the screen open.
                        if (!StringUtils.isEmpty(message)) {

                            Toasty.success(mActivity, "预录买单添加成功").show();

                            mActivity.finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(mActivity, "加载中");
                    }
                });
    }


    /**
     * Shows a payment code dialog that the user cannot dismiss by tapping outside or pressing
     * back; the QR image loads asynchronously into it.
     */
    public void showQrTiShiDialog(String qrUrl) {
        mShowQrDialogBuilder = new ShowPaymentCodeDialog.Builder(getActivity());
        showQrDialog = mShowQrDialogBuilder.create();
        showQrDialog.setCanceledOnTouchOutside(false);
        showQrDialog.setCancelable(false);
        RequestOptions options = new RequestOptions().fitCenter()
                .error(R.mipmap.default_icon_new)
                .placeholder(R.mipmap.default_icon_new);
        // Glide decodes the URL as a bitmap; the placeholder shows until it loads, and a failure
        // shows the error icon plus a toast.
        Glide.with(getActivity())
                .asBitmap()
                .load(qrUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mShowQrDialogBuilder.getIvPic().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.normal(getActivity(), "二维码加载失败").show();
                    }
                });

        // Closing the dialog in any way finishes the host activity if it is still attached.
        showQrDialog.setOnDismissListener(dialog -> {
            NormalActivity mActivity = (NormalActivity) getActivity();
            if (mActivity != null) {
                mActivity.finish();
            }
        });
        showQrDialog.show();
    }


    /**
     * Unbinding nulls every bound view field, and the binding throws if unbind runs a second time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


}
