/*
 * Shows a paged list of orders fetched from a remote endpoint in a RecyclerView inside a
 * SwipeToLoadLayout. onCreateView inflates and binds the views, then configRecyclerView sets up
 * the adapter and listeners and requests page 1. getOrderList sends a signed GET tagged with the
 * fragment. It parses the reply's OrderInfo array into OrderManagerBean objects, each with its own
 * product list, and either replaces (loadType 1) or appends to (loadType 2) mMyOrderInfoBeanList
 * before redrawing the adapter. loadMoreData switches to append mode and requests the page held in
 * loadIndex, and onDestroyView cancels requests with the same tag before unbinding the views.
 */
package com.seldenix.space.zh.fragment.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotOrderListdapter;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PendingDeliveryOrderFragment extends Base2Fragment implements OnRefreshListener, DotOrderListdapter.ButtonInterface, ILoadMoreListener{


    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which clears the
     * bound view fields, so no view field may be used after that.
     */
    Unbinder unbinder;

    /**
     * Runtime class name, used as the log tag for reply bodies.
     */
    private String TAG = getClass().getName();
    private int mPage;

    /**
     * The same list instance is handed to the adapter's constructor, and replies clear or extend
     * it in place rather than replacing it.
     */
    ArrayList<OrderManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    DotOrderListdapter mAdapter = null;

    /**
     * 1 means the next reply replaces the list and 2 means it is appended. getOrderList reads this
     * field only when the reply arrives, so it must be set before the request is sent.
     */
    int loadType = 1;
    /**
     * Next page to request, starting at 1. It is raised by each non-empty reply, so a load-more
     * asks for the page after the last one received.
     */
    int loadIndex = 1;
    boolean isHasData = false;
    /**
     * While false, each call to configRecyclerView, and so each view creation, starts a load of
     * page 1.
     */
    boolean isLoadData = false;

    /**
     * Button callbacks from the adapter; these bodies are empty, so delete, details and picture
     * taps have no effect in this fragment.
     */
    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void onDetailsClick(View view, int position) {

    }

    @Override
    public void onPictureClick(String picture) {

    }

    /**
     * Returns null; the view is built in onCreateView instead.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before configRecyclerView, because that method uses the bound
        // swipeTarget and swipeToLoadLayout fields.
        View view = inflater.inflate(R.layout.fragment_all_record_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        configRecyclerView();
        return view;
    }

    /**
     * Sets up the list's layout, divider and adapter, registers listeners, and starts the first
     * page load.
     */
    private void configRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(manager);
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), manager.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(decoration);

        // Both pull gestures of the layout are switched off, so onRefresh is not reached by
        // pulling. Further pages come through loadMoreData.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The fragment is passed both to the constructor and to setButtonSetOnclick, so it
        // receives the adapter's button callbacks.
        mAdapter = new DotOrderListdapter(getActivity(), mMyOrderInfoBeanList, PendingDeliveryOrderFragment.this);
        mAdapter.setButtonSetOnclick(PendingDeliveryOrderFragment.this);

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(PendingDeliveryOrderFragment.this);
        // Resets to replace mode and page 1, so the first reply replaces whatever the shared list
        // held.
        if (!isLoadData) {
            loadType = 1;
            loadIndex = 1;
            getOrderList(getDotNumber(), loadIndex + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment, so no reply callback runs against views
        // that unbind is about to clear.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * 获取订单列表接口
     * CustomerID 门店编号
     * PageIndex 页码
     *
     * @param loadIndex
     */
    private void getOrderList(String vendorID, String loadIndex) {

        Map map = new HashMap<>();
        // Common parameters are built from the current time string supplied by the base fragment.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", vendorID);
        map.put("PageIndex", loadIndex);
        map.put("Type", "1");
        // The signature is computed from the map as it stands at this point, so any parameter
        // added after this line would not be covered by it.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GetWdOrderByType)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in both onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 采购订单待发货返回的数据 = " + body);
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // Only result code 1001 is treated as success. Any other code shows the
                        // server message as a warning toast, and concatenation turns a null
                        // message into the text "null".
                        if (resultBean.getCode() == 1001) {
                            /**
                             * content转json对象
                             */
                            JSONObject contentJSONObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            /**
                             * json convert json array
                             */
                            JSONArray jsonArray = contentJSONObject.getJSONArray("OrderInfo");

                            ArrayList<OrderManagerBean> myOrderBeanList = new ArrayList<>();

                            // Each order's numeric fields arrive as strings and go through
                            // Integer.parseInt or Double.parseDouble, so a missing or non-numeric
                            // value throws NumberFormatException inside this callback.
                            for (int orderIndex = 0; orderIndex < jsonArray.size(); orderIndex++) {
                                OrderManagerBean bean = new OrderManagerBean();
                                int sysNo = Integer.parseInt(jsonArray.getJSONObject(orderIndex).getString("SysNo"));
                                int status = Integer.parseInt(jsonArray.getJSONObject(orderIndex).getString("Status"));
                                double totalPay = Double.parseDouble(jsonArray.getJSONObject(orderIndex).getString("TotalPay"));

                                bean.setSysNo(sysNo);
                                bean.setStatus(status);
                                bean.setTotalPay(totalPay);

                                JSONArray arrayChild = jsonArray.getJSONObject(orderIndex).getJSONArray("ProductList");
                                ArrayList<OrderManagerBean.OrderManagerBeanList> beanList = new ArrayList<>();
                                // Products are parsed the same way into a fresh list per order, so
                                // each OrderManagerBean owns its own product list.
                                for (int productIndex = 0; productIndex < arrayChild.size(); productIndex++) {

                                    OrderManagerBean.OrderManagerBeanList orderManagerBeanList = new OrderManagerBean.OrderManagerBeanList();

                                    int productSysNo = Integer.parseInt(arrayChild.getJSONObject(productIndex).getString("SysNo"));
                                    String productName = arrayChild.getJSONObject(productIndex).getString("ProductName");
                                    String productSpecs = arrayChild.getJSONObject(productIndex).getString("ProductSpecs");
                                    String ProductDate = arrayChild.getJSONObject(productIndex).getString("ProductDate");
                                    String ShelfLife = arrayChild.getJSONObject(productIndex).getString("ShelfLife");
                                    double MarketPrice = Double.parseDouble(arrayChild.getJSONObject(productIndex).getString("MarketPrice"));
                                    double SupplyPrice = Double.parseDouble(arrayChild.getJSONObject(productIndex).getString("SupplyPrice"));
                                    String Discount = arrayChild.getJSONObject(productIndex).getString("Discount");
                                    double Freight = Double.parseDouble(arrayChild.getJSONObject(productIndex).getString("Freight"));
                                    int Inventory = Integer.parseInt(arrayChild.getJSONObject(productIndex).getString("Inventory"));
                                    String ProductImage = arrayChild.getJSONObject(productIndex).getString("ProductImage");
                                    int productStatus = Integer.parseInt(arrayChild.getJSONObject(productIndex).getString("Status"));
                                    String note = arrayChild.getJSONObject(productIndex).getString("Note");

                                    orderManagerBeanList.setSysNo(productSysNo);
                                    orderManagerBeanList.setStatus(productStatus);
                                    orderManagerBeanList.setProductName(productName);
                                    orderManagerBeanList.setProductSpecs(productSpecs);
                                    orderManagerBeanList.setProductDate(ProductDate);
                                    orderManagerBeanList.setShelfLife(ShelfLife);
                                    orderManagerBeanList.setMarketPrice(MarketPrice);
                                    orderManagerBeanList.setSupplyPrice(SupplyPrice);
                                    orderManagerBeanList.setDiscount(Discount);
                                    orderManagerBeanList.setFreight(Freight);
                                    orderManagerBeanList.setInventory(Inventory);
                                    orderManagerBeanList.setProductImage(ProductImage);
                                    orderManagerBeanList.setNote(note);
                                    beanList.add(orderManagerBeanList);

                                }
                                bean.setList(beanList);
                                myOrderBeanList.add(bean);
                            }

                            // An empty page leaves both the list and loadIndex unchanged. In
                            // append mode it only stops the load-more indicator.
                            if (myOrderBeanList.size() > 0) {

                                if (loadType == 1) {

                                    // Moves to the next page after a load succeeds with
                                    // data. For example, page 1 with 5 orders makes the next
                                    // request ask for page 2.
                                    PendingDeliveryOrderFragment.this.loadIndex++;

                                    // Clearing first makes a repeated page-1 load replace the list
                                    // instead of duplicating it. For example, 10 orders shown and
                                    // a reply of 5 leaves 5.
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }


                                    mMyOrderInfoBeanList.addAll(myOrderBeanList);

                                } else if (loadType == 2) {
                                    // Append mode advances the page and adds the new orders after
                                    // the old ones. For example, with 10 orders shown and
                                    // loadIndex 2, a reply of 5 leaves 15 orders and loadIndex 3.
                                    PendingDeliveryOrderFragment.this.loadIndex++;
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(myOrderBeanList);
                                }
                                // Passes the whole accumulated list, not only the new page, to the
                                // adapter, then redraws every row.
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                            }
                        } else {
                            Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the dialog is closed; the list, loadIndex and loadType
                        // keep their values.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }

    @Override
    public void loadMoreData() {
        loadType = 2;
        getOrderList(getDotNumber(), loadIndex + "");
    }

    @Override
    public void onRefresh() {

    }
}
