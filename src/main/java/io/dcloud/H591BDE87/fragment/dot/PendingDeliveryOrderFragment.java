/*
 * Shows a paged list of orders fetched with a signed GET request. onCreateView inflates and binds
 * the layout, and configRecyclerView sets up the list and asks for page 1. loadMoreData requests
 * the page in loadIndex with loadType 2. The callback turns each order and its product list into
 * OrderManagerBean objects and merges them into mMyOrderInfoBeanList, the list shared with the
 * adapter. Requests carry this fragment as their tag, so onDestroyView can cancel them before the
 * views are unbound.
 */
package io.dcloud.H591BDE87.fragment.dot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.dot.DotOrderListdapter;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment serves as the adapter's button callback, the swipe layout's refresh listener and
 * the load-more listener. Its paging state lives in loadType, loadIndex and the shared order list.
 */
public class PendingDeliveryOrderFragment extends Base2Fragment implements OnRefreshListener, DotOrderListdapter.ButtonInterface, ILoadMoreListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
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
    private int mPage;
    private String TAG = getClass().getName();
    /**
     * The adapter gets this same instance in its constructor, and it is passed again through
     * addData after each page. It is cleared on a refresh and grown on a load-more.
     */
    ArrayList<OrderManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    DotOrderListdapter mAdapter = null;
    // 1: refresh, 2: load more
    int loadType = 1;
    /**
     * Next page to request. It starts at 1 and is raised after each non-empty reply, so a
     * load-more asks for the page after the last one received.
     */
    int loadIndex = 1;
    boolean isHasData = false;
    /**
     * When false, configRecyclerView starts the first page load.
     */
    boolean isLoadData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Binding must come before configRecyclerView, because that method uses swipeTarget and
        // swipeToLoadLayout.
        View view = inflater.inflate(R.layout.fragment_all_record_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        configRecyclerView();

        return view;
    }

    private void configRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(layoutManager);
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        // Pull-to-refresh and the layout's own load-more are both turned off, so onRefresh is not
        // triggered through this layout.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The adapter receives the shared list and this fragment.
        mAdapter = new DotOrderListdapter(getActivity(), mMyOrderInfoBeanList, PendingDeliveryOrderFragment.this);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // loadType and loadIndex are reset before the first request, so the reply is handled as a
        // refresh of page 1.
        if (!isLoadData) {
            loadType = 1;
            loadIndex = 1;
            getOrderList(getDotNumber(), "" + loadIndex);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPictureClick(String scanInfo) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling requests made with tag(this) before unbinding keeps late callbacks from
        // reaching views that are about to be cleared.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // The view is built in onCreateView, not here.
        return null;
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * 请求订单列表
     *
     * @param customerId
     * @param pageIndex
     */
    private void getOrderList(String customerId, String pageIndex) {
        // The parameters are the common set built from the current timestamp, plus CustomerID,
        // PageIndex and a fixed Type of "1".
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", customerId);
        map.put("PageIndex", pageIndex);
        map.put("Type", "1");
        // The sign is computed from the map's contents at this moment, so it must be added after
        // every other parameter.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GetWdOrderByType).tag(this).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                WaitDialog.dismiss();
                // Only result code 1001 is handled as success. Any other code shows the server
                // message as a warning toast.
                NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = networkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    // The Content field holds JSON text, so it is parsed a second time to reach
                    // the OrderInfo array.
                    JSONObject content = JSONObject.parseObject(networkApiBean.getContent());
                    JSONArray orderInfoArray = content.getJSONArray("OrderInfo");
                    ArrayList<OrderManagerBean> list = new ArrayList<>();
                    for (int i = 0; i < orderInfoArray.size(); i++) {
                        OrderManagerBean orderBean = new OrderManagerBean();
                        //订单编号
                        int orderSysNo = Integer.parseInt(orderInfoArray.getJSONObject(i).getString("SysNo"));
                        //订单状态
                        int orderStatus = Integer.parseInt(orderInfoArray.getJSONObject(i).getString("Status"));
                        //订单总金额
                        double totalPay = Double.parseDouble(orderInfoArray.getJSONObject(i).getString("TotalPay"));
                        orderBean.setSysNo(orderSysNo);
                        orderBean.setStatus(orderStatus);
                        orderBean.setTotalPay(totalPay);
                        // Each product in the order's ProductList becomes one OrderManagerBeanList
                        // entry, which is attached to the order with setList.
                        JSONArray jsonArrayGoodsInfo = orderInfoArray.getJSONObject(i).getJSONArray("ProductList");
                        ArrayList<OrderManagerBean.OrderManagerBeanList> goodslist = new ArrayList<>();
                        for (int j = 0; j < jsonArrayGoodsInfo.size(); j++) {
                            OrderManagerBean.OrderManagerBeanList bb = new OrderManagerBean.OrderManagerBeanList();
                            //产品ID
                            int sysno = Integer.parseInt(jsonArrayGoodsInfo.getJSONObject(j).getString("SysNo"));
                            //产品名称
                            String productName = jsonArrayGoodsInfo.getJSONObject(j).getString("ProductName");
                            //产品规格
                            String productSpecs = jsonArrayGoodsInfo.getJSONObject(j).getString("ProductSpecs");
                            //到货日期
                            String productDate = jsonArrayGoodsInfo.getJSONObject(j).getString("ProductDate");
                            //保质期
                            String shelfLife = jsonArrayGoodsInfo.getJSONObject(j).getString("ShelfLife");
                            //参考售价
                            double marketPrice = Double.parseDouble(jsonArrayGoodsInfo.getJSONObject(j).getString("MarketPrice"));
                            //商城价
                            double supplyPrice = Double.parseDouble(jsonArrayGoodsInfo.getJSONObject(j).getString("SupplyPrice"));
                            //折扣
                            String discount = jsonArrayGoodsInfo.getJSONObject(j).getString("Discount");
                            //运费
                            double freight = Double.parseDouble(jsonArrayGoodsInfo.getJSONObject(j).getString("Freight"));
                            //库存
                            int inventory = Integer.parseInt(jsonArrayGoodsInfo.getJSONObject(j).getString("Inventory"));
                            //产品图片
                            String productImage = jsonArrayGoodsInfo.getJSONObject(j).getString("ProductImage");
                            //状态
                            int status = Integer.parseInt(jsonArrayGoodsInfo.getJSONObject(j).getString("Status"));
                            //备注
                            String note = jsonArrayGoodsInfo.getJSONObject(j).getString("Note");
                            bb.setSysNo(sysno);
                            bb.setStatus(status);
                            bb.setProductName(productName);
                            bb.setProductSpecs(productSpecs);
                            bb.setProductDate(productDate);
                            bb.setShelfLife(shelfLife);
                            bb.setMarketPrice(marketPrice);
                            bb.setSupplyPrice(supplyPrice);
                            bb.setDiscount(discount);
                            bb.setFreight(freight);
                            bb.setInventory(inventory);
                            bb.setProductImage(productImage);
                            bb.setNote(note);
                            goodslist.add(bb);
                        }
                        orderBean.setList(goodslist);
                        list.add(orderBean);
                    }
                    // An empty page leaves the list and loadIndex unchanged. For a load-more it
                    // only stops the loading indicator.
                    if (list.size() > 0) {
                        // Say the first reply, for page 1, has orders: a refresh replaces the list
                        // and loadIndex becomes 2. A later load-more asks for page 2, appends its
                        // orders and raises loadIndex to 3.
                        if (loadType == 1) {
                            loadIndex++;
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(list);
                        } else if (loadType == 2) {
                            loadIndex++;
                            // Ends the swipe layout's load-more state once the appended page has
                            // arrived.
                            swipeToLoadLayout.setLoadingMore(false);
                            mMyOrderInfoBeanList.addAll(list);
                        }
                        // The adapter is given the whole accumulated list, not just the new page,
                        // and is then told to redraw everything.
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (loadType == 2) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                } else {
                    // Adding "" means a null message is shown as the text "null".
                    Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown before the request leaves; it is dismissed in onSuccess or onError.
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // On error only the wait dialog is dismissed. The list, loadType and loadIndex
                // stay as they were.
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    public void loadMoreData() {
        // loadType stays 2 after this. Only configRecyclerView sets it back to 1.
        loadType = 2;
        getOrderList(getDotNumber(), "" + loadIndex);
    }

    @Override
    public void onDeleteClick(View v, int position) {
    }

    @Override
    public void onDetailsClick(View v, int position) {
    }
}
