/*
 * Shows a paged, filterable list of retail detail records for one account, fetched from a
 * settle-list endpoint, with pull-to-refresh, load more and tap-through to order details. initView
 * reads the type and account id from the arguments and wires up the list, adapter and listeners;
 * initData then sets a default 30-day range and asks for page 1. Every fetch goes through
 * settleList, whose callback replaces the list when loadType is 1 or appends to it when loadType
 * is 2, advances page after a full page, and switches between the list and the empty view. The
 * filters productType, mStartTime and mEndTime are shared state read by each request.
 */
package io.dcloud.H591BDE87.fragment.retail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.retail.RetailDetailAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.VipSelectTypeBean;
import io.dcloud.H591BDE87.bean.retail.RetailDetailItemBean;
import io.dcloud.H591BDE87.interfaces.IVipSelectTypeCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.order.ExchangeOrderDetailsActivity;
import io.dcloud.H591BDE87.ui.order.OnLineOrderDetailActivity;
import io.dcloud.H591BDE87.ui.retail.RetailDetailActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.DateUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RetailDetailSelectTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class RetailDetailFragment extends BaseLazyFragment implements OnRefreshListener {
    /**
     * Sent as settleType in each request and passed to the adapter; it stays 0 if the arguments
     * lack it.
     */
    private int type;
    /**
     * Account whose records are requested; it stays null if the arguments lack it.
     */
    private String xlsAccountId;

    @BindView(R.id.select_date_ll)
    LinearLayout select_date_ll;
    @BindView(R.id.select_date_tv)
    public TextView select_date_tv;
    @BindView(R.id.select_type_rl)
    LinearLayout select_type_rl;
    @BindView(R.id.select_type_tv)
    TextView select_type_tv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    private RetailDetailAdapter retailDetailAdapter;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * Date range sent as beginDate and endDate. It is empty until initData or showDateDialog fills
     * in a default, and it is public so code outside this class can set it.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    /**
     * 1 means the next response replaces the list (first load, refresh or filter change); 2 means
     * the response is appended (load more).
     */
    private int loadType = 1;
    /**
     * Next page for load more. It only grows after a response with at least 10 records, and
     * refresh and initData reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every request. The full-page check in the callback compares against the
     * literal 10, not this field.
     */
    private int size = 10;
    /**
     * Records shown by the adapter. The callback clears or extends this same list and then calls
     * notifyDataSetChanged.
     */
    private List<RetailDetailItemBean> retailDetailItemBeanList = new ArrayList<>();
    /**
     * Type filter: empty means all types; otherwise it holds the number chosen in the type dialog,
     * as a string.
     */
    public String productType = "";

    /**
     * Stores the type and account id as arguments, which initView reads back, so they survive the
     * system recreating the fragment.
     */
    public static RetailDetailFragment newInstance(int type, String xlsAccountId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("xlsAccountId", xlsAccountId);
        RetailDetailFragment pagerFragment = new RetailDetailFragment();
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_retail_detail, null);
        // Fills the @BindView fields; initView and the listeners rely on them being non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("type")) {
            type = arguments.getInt("type");
        }
        if (arguments != null && arguments.containsKey("xlsAccountId")) {
            xlsAccountId = arguments.getString("xlsAccountId");
        }
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        retailDetailAdapter = new RetailDetailAdapter(getContext(), retailDetailItemBeanList, type);
        swipeTarget.setAdapter(retailDetailAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        retailDetailAdapter.setItemClickListener(new RetailDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RetailDetailItemBean retailDetailItemBean) {
                //点击了分佣详情列表，按商品类型跳入订单详情
                String productType = retailDetailItemBean.getProductType();
                String businessCode = retailDetailItemBean.getBusinessCode();
                // Product type "1" opens the exchange order screen with businessCode as orderCode,
                // and "2" opens the online order screen with it as orderGroupId. An empty or any
                // other type does nothing.
                if (!TextUtils.isEmpty(productType)) {
                    if (productType.equals("1")) {
                        Intent intent = new Intent(getActivity(), ExchangeOrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderCode", businessCode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (productType.equals("2")) {
                        Intent intent = new Intent(getActivity(), OnLineOrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderGroupId", businessCode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        // Load more asks for the current page, which the previous full-page response already
        // advanced, e.g. page 2 after a first page of 10 records.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            settleList(page, size);
        });
        initListener();
    }

    private void initListener() {
        //选择日期筛选的时候的处理
        select_date_ll.setOnClickListener(view -> showDateDialog());
        //选择分佣类型筛选的处理
        select_type_rl.setOnClickListener(view -> {
            // The dialog gets the current productType so it can preselect it. A chosen type 0 maps
            // back to the empty all-types filter, and any pick updates the label and reloads from
            // page 1.
            new RetailDetailSelectTypeDialog(mContext, "类型", productType, new IVipSelectTypeCallBack() {
                @Override
                public void typeCallBack(VipSelectTypeBean typeBean) {
                    int typeX = typeBean.getType();
                    if (typeX == 0) {
                        productType = "";
                    } else {
                        productType = String.valueOf(typeX);
                    }
                    select_type_tv.setText(typeBean.getName());
                    onRefresh();
                }
            }).showDialog(getActivity());
        });
    }

    /**
     * Posts one page request with the current filters and handles the reply in the callback. The
     * host must be RetailDetailActivity, because its progress dialog and signing context are used,
     * and the cast fails for any other host.
     */
    private void settleList(int pageParam, int sizeParam) {
        RetailDetailActivity activity = (RetailDetailActivity) getActivity();
        Map<String, Object> sendMap = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        jsonData.put("xlsAccountId", xlsAccountId);
        jsonData.put("productType", productType);
        jsonData.put("settleType", String.valueOf(type));
        jsonData.put("beginDate", mStartTime);
        jsonData.put("endDate", mEndTime);
        // page and size go at the top level as strings, while the filters are nested under data.
        sendMap.put("page", pageParam + "");
        sendMap.put("size", sizeParam + "");
        sendMap.put("data", jsonData);
        // The signature is computed from the map while it holds page, size and data, so any new
        // field must be put before this line; sign itself then joins the serialized body.
        sendMap.put("sign", ApiSignGateway.getSignAll(sendMap, activity, 1, "", true));
        String json = JSON.toJSONString(sendMap);
        // The JSON body carries the whole map, sign included.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset=utf-8"), json);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_settleList, true, true, activity)
                .tag(UrlUtils.api_readAddOne)
                .paramsObject(sendMap)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the host activity is gone is dropped, so no view or
                // dialog is touched.
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                // The refresh spinner and progress dialog are stopped first, so every path below,
                // including the early returns, leaves them off.
                swipeToLoadLayout.setRefreshing(false);
                activity.dismissProgressDialog();
                String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                // An empty body shows the generic error and leaves the list as it was.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(activity, "温馨提示", errorMsg);
                    return;
                }
                GatewayReturnBean responseReturnBean = JSON.parseObject(response.body(),
                        GatewayReturnBean.class);
                String data = responseReturnBean.getData();
                String message = responseReturnBean.getMessage();
                // On a non-OK status the message is shown and load more is ended; the list and
                // empty view are left as they were.
                if (!"OK".equals(responseReturnBean.getStatus())) {
                    //判断网关是否返回正常的错误（业务逻辑错误）
                    if (!StringUtils.isEmpty(message)) {
                        errorMsg = message;
                    }
                    // loadMoreFinish takes (dataEmpty, hasMore); this call reports that data is
                    // present and more pages are available.
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(activity, "", "\n" + errorMsg);
                    return;
                } else {
                    // With an OK status but no data, the message (or the generic text) is shown,
                    // and the list, paging and empty view are not changed.
                    if (StringUtils.isEmpty(data)) {//底层没有返回数据
                        if (!StringUtils.isEmpty(message)) {
                            errorMsg = message;
                        }
                        MessageDialog.show(activity, "", "\n" + errorMsg);
                        return;
                    }
                    // A "{}" payload counts as no records. A refresh clears the list and reports
                    // empty data, while load more keeps the existing rows and leaves page as it
                    // is.
                    if (TextUtils.isEmpty(data) || data.equals("{}")) {
                        if (loadType == 1) {
                            if (retailDetailItemBeanList != null && retailDetailItemBeanList.size() > 0) {
                                retailDetailItemBeanList.clear();
                            }
                            swipeTarget.loadMoreFinish(true, true);
                        } else {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        retailDetailAdapter.notifyDataSetChanged();
                    } else {
                        // data holds a JSON array of records, parsed straight into beans.
                        List<RetailDetailItemBean> retailDetailItemBeans = JSON.parseObject(data, new TypeReference<List<RetailDetailItemBean>>() {
                        });
                        if (retailDetailItemBeans != null && retailDetailItemBeans.size() > 0) {
                            if (retailDetailItemBeans != null && retailDetailItemBeans.size() > 0) {
                                // A refresh replaces the old rows; load more appends after them.
                                if (loadType == 1) {
                                    if (retailDetailItemBeanList != null && retailDetailItemBeanList.size() > 0) {
                                        retailDetailItemBeanList.clear();
                                    }
                                    retailDetailItemBeanList.addAll(retailDetailItemBeans);
                                } else if (loadType == 2) {
                                    retailDetailItemBeanList.addAll(retailDetailItemBeans);
                                }
                                // A page of 10 or more records means more may follow. For example,
                                // 10 rows on page 1 move page to 2 and keep reporting more pages,
                                // while 7 rows leave page at 1 and report that no more pages
                                // exist.
                                if (retailDetailItemBeans.size() >= 10) {
                                    page += 1;
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                                retailDetailAdapter.notifyDataSetChanged();
                            } else {//如果返回的是空，那么就是没有数据了，显示暂无任何数据
                                if (loadType == 2) {//如果是之前有数据了，那么就是正常的上没有更多了；如果是刷新都没有数据，显示暂无任何数据
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                        } else {//没有分佣详情数据
                            // For a parsed but empty list, a refresh clears the rows and reports
                            // empty data, while load more reports that no more pages exist.
                            if (loadType == 1) {//判断重置一下数据
                                if (retailDetailItemBeanList != null && retailDetailItemBeanList.size() > 0) {
                                    retailDetailItemBeanList.clear();
                                }
                                swipeTarget.loadMoreFinish(true, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                            retailDetailAdapter.notifyDataSetChanged();
                        }
                    }

                    // Runs for every OK reply with data. A non-empty list shows the recycler and
                    // hides the empty view, and an empty one does the reverse, e.g. after a
                    // refresh that cleared all rows.
                    if (retailDetailItemBeanList != null && retailDetailItemBeanList.size() > 0) {
                        if (swipeTarget != null) {
                            swipeTarget.setVisibility(View.VISIBLE);
                        }
                        if (rlEmptShow != null) {
                            rlEmptShow.setVisibility(View.GONE);
                        }
                    } else {
                        if (swipeTarget != null) {
                            swipeTarget.setVisibility(View.GONE);
                        }
                        if (rlEmptShow != null) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the spinners stop and the rows already loaded are kept; page and
                // loadType are not changed.
                swipeToLoadLayout.setRefreshing(false);
                swipeTarget.loadMoreFinish(false, true);
                activity.dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog shown here is dismissed in onSuccess (unless the activity is
                // gone) or in onError.
                activity.showProgressDialog();
            }
        });
    }

    /**
     * Opens the host's time picker on the current range, and does nothing unless the host is
     * RetailDetailActivity. If either bound is empty, it first fills in a 30-day default ending
     * now, with time of day included.
     */
    private void showDateDialog() {
        if (getActivity() != null) {
            if (getActivity() instanceof RetailDetailActivity) {
                RetailDetailActivity tpwActivity = (RetailDetailActivity) getActivity();
                if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
                    // Epoch seconds minus 86400 × 30 = 2,592,000, i.e. exactly 30 days before now.
                    long start = System.currentTimeMillis() / 1000 - 86400 * 30;
                    mStartTime = DateUtils.timeStamp2Date(start + "", "yyyy-MM-dd HH:mm:ss");
                    long end = System.currentTimeMillis() / 1000;
                    mEndTime = DateUtils.timeStamp2Date(end + "", "yyyy-MM-dd HH:mm:ss");
                    tpwActivity.initCustomTimePicker9(
                            mStartTime,
                            mEndTime,
                            "");
                } else {
                    // When a range is already set, the picker opens on it unchanged; the date-only
                    // values from initData are passed as they are.
                    tpwActivity.initCustomTimePicker9(
                            mStartTime,
                            mEndTime,
                            "");
                }
            }
        }
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            long start = System.currentTimeMillis() / 1000 - 86400 * 30;
            mStartTime = DateUtils.timeStamp2Date(start + "", "yyyy-MM-dd");
            long end = System.currentTimeMillis() / 1000;
            mEndTime = DateUtils.timeStamp2Date(end + "", "yyyy-MM-dd");
            String showTextDate = mStartTime + " - " + mEndTime;
            select_date_tv.setText(showTextDate);
        }
        page = 1;
        loadType = 1;
        settleList(1, size);
    }

    @Override
    public void onRefresh() {//刷新加载
        loadType = 1;
        page = 1;
        settleList(1, size);
    }
}
