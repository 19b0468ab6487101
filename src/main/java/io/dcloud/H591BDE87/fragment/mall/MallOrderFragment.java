/*
 * Shows one tab of the signed-in customer's mall orders as a paged RecyclerView with
 * pull-to-refresh and load-more, and routes each order's buttons to dialogs, server calls or other
 * screens. getOrderList is the single loader: loadType chooses between replacing the list (1) and
 * appending to it (2), and loadIndex, advanced only after a non-empty page, sets the next offset.
 * Pull-to-refresh, refresh flags kept in the application object, activity results and OrderHandler
 * messages each reset loadIndex to 0 and reload the first page. Delete, cancel and pay pass
 * orderHandler on to other methods, and the handler's message codes trigger reloads, row removal
 * or the payment-result screen, while confirm receipt posts directly and reloads on success.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.OrderMenberNewAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.mall.HistoryOrderInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.LogisticsActivity;
import io.dcloud.H591BDE87.ui.order.OrderDetailNewActivity;
import io.dcloud.H591BDE87.ui.order.OrderInfoNewActivity;
import io.dcloud.H591BDE87.ui.order.OrderListNewActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeWayOrderActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the adapter's button callback, the load-more listener and the swipe layout's refresh
 * listener, so every user action on the list lands in one of the three callbacks below.
 */
public class MallOrderFragment extends BaseLazyFragment implements OrderMenberNewAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    private RecyclerView swipeTarget;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ImageView ivEmpty;
    private TextView tvTips;
    private RelativeLayout rlEmptShow;

    private int mPage;
    /**
     * Rows on screen; rootIndex and pos passed to the click handlers index into this list, and
     * each row's sop order list is what childIndex indexes into.
     */
    private ArrayList<HistoryOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();

    private OrderMenberNewAdapter mAdapter = null;
    private int loadType = 1;//更新数据类型  1 直接 2加载更多
    /**
     * Number of non-empty pages received since the last reset; the request offset is loadIndex *
     * loadLimit + 1, so 0 gives "1" and 2 gives "21".
     */
    private int loadIndex = 0;
    /**
     * Page size sent as "limit"; the has-more test in getOrderList compares against the literal
     * 10, not this field, so changing one means changing both.
     */
    private int loadLimit = 10;
    /**
     * Read from the "tabNo" argument in initView; it selects the server list, the adapter's mode,
     * the row-tap target and which application refresh flag onResume checks.
     */
    private int tabNo = 0;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the fragment.
     */
    private OrderHandler orderHandler = new OrderHandler();

    int loadCount = 0;


    /**
     * Entry point for every row and button tap from the adapter; rootIndex is the row in
     * mMyOrderInfoBeanList and childIndex the sub-order within it.
     */
    @Override
    public void onButtonOnClick(int rootIndex, String orderGroupId, int childIndex, String orderId, String operate) {

        // A null or empty operate means the row itself was tapped rather than an action button.
        if (operate == null || operate.equals("")) {

            // Tabs 0 and 1 open the whole order group; every other tab opens the single order's
            // detail screen.
            if (tabNo == 0 || tabNo == 1) {

                goOrderList(orderGroupId);

            } else {
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {

                    if (!StringUtils.isEmpty(orderId)) {

                        Bundle mBundle = new Bundle();
                        mBundle.putString("order_SysNo", orderId);

                        Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                        intent.putExtras(mBundle);
                        // Request code 99 is not checked on return; onActivityResult reloads only
                        // on result codes 10026 or 10027.
                        startActivityForResult(intent, 99);

                    }
                }
            }

        } else {

            buttonOperate(orderGroupId, orderId, operate, rootIndex, childIndex);

        }


    }


    /**
     * Dispatches on the exact button label text; the return-or-exchange and fill-in-logistics
     * labels match branches that do nothing, and an unknown label falls through silently.
     */
    private void buttonOperate(String orderGroupId, String orderId, String operate, int pos, int childIndex) {

        if (!StringUtils.isEmpty(operate) && operate.equals("删除订单")) {

            // Deletion runs only after the user confirms, and only when a logged-in user bean
            // exists; its result comes back through orderHandler.
            SelectDialog.show(getActivity(), "", "\n您确认要删除订单吗?\n删除之后将无法恢复！", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                    UserMessAgeBean bean = application.imdata.getUserMessAgeBean();

                    if (bean != null) {
                        deleteOrderMall(orderId, bean.getCustomerCode(), orderHandler);
                    }

                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });



        } else if (!StringUtils.isEmpty(operate) && operate.equals("取消订单")) {

            // Cancel runs without a confirmation dialog; Long.parseLong requires orderGroupId to
            // be numeric text, otherwise a NumberFormatException is thrown.
            cancleOrderGetRefuseMoeny(orderId, Long.parseLong(orderGroupId), orderHandler);

        } else if (!StringUtils.isEmpty(operate) && operate.equals("立即付款")) {

            // On confirm, the host activity is cast to OrderInfoNewActivity to start payment for
            // the whole group, so this fragment must be hosted there or the cast fails.
            SelectDialog.show(getActivity(), "", "\n是否立即付款？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // pos and childIndex must still be valid indexes when the user confirms, or
                    // get throws IndexOutOfBoundsException.
                    HistoryOrderInfoBean.SopOrderListBean bean = mMyOrderInfoBeanList.get(pos).getSopOrderList().get(childIndex);


                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("isImmediatePayment", true);
                    mBundle.putString("orderGroupId", orderGroupId);
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("orderAmount", bean.getPayAmount() + "");

                    ((OrderInfoNewActivity) getActivity()).ImmediatePaymentOrder(orderGroupId, 0, orderHandler);


                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

        } else if (!StringUtils.isEmpty(operate) && operate.equals("申请退换货")) {

        } else if (!StringUtils.isEmpty(operate) && operate.equals("确认收货")) {

            SelectDialog.show(getActivity(), "", "\n您确定要收货么？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {


                        // Receipt is confirmed for every sub-order in the tapped row, not just the
                        // child whose button was pressed.
                        List<HistoryOrderInfoBean.SopOrderListBean> sopOrderList = mMyOrderInfoBeanList.get(pos).getSopOrderList();

                        StringBuilder sb = new StringBuilder();

                        if (sopOrderList != null && sopOrderList.size() > 0) {

                            for (int i = 0; i < sopOrderList.size(); i++) {

                                HistoryOrderInfoBean.SopOrderListBean bean = sopOrderList.get(i);

                                if (bean != null) {

                                    String orderId = bean.getOrderId() + "";

                                    if (!StringUtils.isEmpty(orderId)) {

                                        // Joins the ids with commas, e.g. sub-orders 101 and 102
                                        // give "101,102"; getOrderId() + "" is never empty, so
                                        // each non-null bean contributes.
                                        if (i == 0) {
                                            sb.append(orderId);
                                        } else {
                                            sb.append("," + orderId);
                                        }

                                    }
                                }
                            }


                        }

                        // Sent even when the row has no sub-orders, in which case the id string is
                        // empty.
                        confirmReceipt(sb.toString());

                    }


                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });


        } else if (!StringUtils.isEmpty(operate) && operate.equals("查看物流")) {

            // Logistics are looked up per sub-order id, not per group.
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);

            goToActivity(getActivity(), LogisticsActivity.class, bundle);

        } else if (!StringUtils.isEmpty(operate) && operate.equals("填写物流信息")) {
        }
    }


    /**
     * Message code in OrderHandler that carries a payment result map in msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;

    public static MallOrderFragment newInstance(int tabNo) {

        MallOrderFragment fragment = new MallOrderFragment();
        return fragment;
    }

    public MallOrderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates with a null parent into the base class's mRootView and caches the views that
     * getOrderList and onRefresh later toggle.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {

        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);

        ivEmpty = mRootView.findViewById(R.id.iv_empty);
        tvTips = mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = mRootView.findViewById(R.id.rl_empt_show);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        return mRootView;
    }


    /**
     * tabNo must be read before the adapter is built, because the adapter receives it in its
     * constructor.
     */
    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves tabNo at its default 0.
            if (arguments.containsKey("tabNo")) {
                tabNo = arguments.getInt("tabNo", 0);

            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        MyDividerItemDecoration2 itemDecoration = new MyDividerItemDecoration2(getActivity(), layoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);


        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The fragment is passed both as the adapter's constructor argument and, via
        // setButtonSetOnclick, as the button callback.
        mAdapter = new OrderMenberNewAdapter(getActivity(), this, mMyOrderInfoBeanList, tabNo);
        mAdapter.setBottomViewType(2);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);


        // Sets the empty-state text shown whenever the list ends up empty after a load.
        tvTips.setText("无订单信息");

    }

    /**
     * Lazy first load, guarded by isLoadData so it runs once; loadIndex is still 0 here, giving
     * offset "1".
     */
    @Override
    protected void initData() {
        SwapSpaceApplication mContent = (SwapSpaceApplication) getActivity().getApplicationContext();

        if (!isLoadData) {

            isLoadData = true;
            loadType = 1;
            loadLimit = 10;
            getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Other screens request a reload by setting this tab's application flag to 2; each of tabs 0
     * to 4 has its own flag, and any other tabNo never reloads here.
     */
    @Override
    public void onResume() {
        super.onResume();

        SwapSpaceApplication mContent = (SwapSpaceApplication) getActivity().getApplicationContext();

        if (tabNo == 0) {
            // Resets the flag to 1 before reloading so later resumes do not reload again until
            // someone sets it back to 2.
            if (mContent.getMenberOrderIsRefreshUserInfoOne() == 2) {

                mContent.setMenberOrderIsRefreshUserInfoOne(1);

                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }

        } else if (tabNo == 1) {
            if (mContent.getMenberOrderIsRefreshUserInfoTwo() == 2) {

                mContent.setMenberOrderIsRefreshUserInfoTwo(1);

                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }

        } else if (tabNo == 2) {
            if (mContent.getMenberOrderIsRefreshUserInfoThree() == 2) {

                mContent.setMenberOrderIsRefreshUserInfoThree(1);

                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
        } else if (tabNo == 3) {
            if (mContent.getMenberOrderIsRefreshUserInfoForth() == 2) {

                mContent.setMenberOrderIsRefreshUserInfoForth(1);

                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
        } else if (tabNo == 4) {
            if (mContent.getMenberOrderIsRefreshUserInfoFind() == 2) {

                mContent.setMenberOrderIsRefreshUserInfoFind(1);

                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
        }


    }

    //刷新数据
    @Override
    public void onRefresh() {

        // Hides the empty view while the request runs; onSuccess and onError decide its final
        // visibility.
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
    }


    /**
     * offset is 1-based, e.g. "1" for the first page and "11" for the second with limit 10; tabNo
     * is passed in although the field of the same name is always what callers use.
     */
    private void getOrderList(int tabNo, String offset, String limit) {

        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();


        String userCode = null;
        UserMessAgeBean bean = applicationContext.imdata.getUserMessAgeBean();

        if (bean != null) {
            // Without a logged-in user the request still goes out with an empty customerCode.
            userCode = bean.getCustomerCode() + "";
        } else {
            userCode = "";
        }

        // Marks data as loaded so initData will not issue its own first load after a refresh or
        // resume has already done so.
        isLoadData = true;

        Map<String, Object> params = new HashMap<>();
        params.put("tabNo", tabNo);
        params.put("customerCode", userCode);
        params.put("offset", offset);
        params.put("limit", limit);
        // The sign is computed over the four fields before "sign" itself is put in, so it never
        // covers its own value.
        params.put("sign", ApiSign.getSignObject(params, "YOUR_API_SIGN_KEY"));
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Requests are tagged with the URL, so all list requests from this fragment share one tag.
        OkGo.<String>post(UrlUtils.API_GET_ORLDER_LIST_NEW).tag(UrlUtils.API_GET_ORLDER_LIST_NEW).paramsObject(params).upRequestBody(body).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (swipeToLoadLayout != null) {
                            // Stops the refresh spinner before parsing, so it stops whatever the
                            // response holds.
                            swipeToLoadLayout.setRefreshing(false);
                        }

                        NetJavaApi3 mNetJavaApiX = JSON.parseObject(response.body(), NetJavaApi3.class);
                        WaitDialog.dismiss();
                        if (mNetJavaApiX.getStatus().equals("OK")) {

                            if (!StringUtils.isEmpty(mNetJavaApiX.getMessage())) {
                                // A message of "[]" is treated the same as an empty page and goes
                                // to the else branch.
                                if (!StringUtils.isEmpty(mNetJavaApiX.getMessage()) && !mNetJavaApiX.getMessage().equals("[]")) {
                                    ArrayList<HistoryOrderInfoBean> mMyOrderInfoBeans = JSON.parseObject(mNetJavaApiX.getMessage(), new TypeReference<ArrayList<HistoryOrderInfoBean>>() {
                                    });
                                    if (mMyOrderInfoBeans != null && mMyOrderInfoBeans.size() > 0) {
                                        // Only a non-empty page advances loadIndex, so an empty
                                        // load-more keeps the next offset where it was.
                                        loadIndex += 1;

                                        if (loadType == 1) {
                                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                                mMyOrderInfoBeanList.clear();
                                            }

                                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeans);

                                        } else if (loadType == 2) {
                                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeans);
                                        }

                                        // A full page of 10 means more may follow; a short page,
                                        // e.g. 7 rows, sets hasMore false and pageCount 7 to mark
                                        // the last page.
                                        if (mMyOrderInfoBeans.size() >= 10) {
                                            mAdapter.setHasMore(true);
                                        } else {
                                            mAdapter.setHasMore(false);
                                            mAdapter.setLastedStatus();
                                            mAdapter.setPageCount(mMyOrderInfoBeans.size());
                                            mAdapter.setLastedStatus();
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Empty page: a refresh (loadType 1) clears the rows, while a
                                    // load-more keeps them and only stops further paging.
                                    mAdapter.setLastedStatus();
                                    if (loadType == 1) {
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mAdapter.addData(mMyOrderInfoBeanList);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                            } else {
                                MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + mNetJavaApiX.getMessage());
                        }

                        // Empty-view visibility is decided from the list after every branch,
                        // including the error dialogs.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                        // On failure the list and loadIndex stay unchanged and the empty view is
                        // shown whatever the list holds.
                        swipeToLoadLayout.setRefreshing(false);

                        rlEmptShow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is dismissed in both onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }


                }
        );
    }


    /**
     * Appends the next page, e.g. after two full pages loadIndex is 2 and the offset sent is "21".
     */
    @Override
    public void loadMoreData() {


        loadType = 2;
        getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");

    }

    /**
     * @param orderGroupId 父订单id
     */
    private void goOrderList(String orderGroupId) {
        // Opens the group's order list with request code 11; the reload on return depends only on
        // the result code.
        Intent intent = new Intent(getActivity(), OrderListNewActivity.class);

        Bundle mBundle = new Bundle();
        mBundle.putString("orderGroupId", orderGroupId);
        intent.putExtras(mBundle);
        startActivityForResult(intent, 11);
    }


    /**
     * requestCode is ignored: result codes 10026 and 10027 both reload the first page, keeping the
     * current loadLimit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 10026) {

            loadType = 1;
            loadIndex = 0;
            getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
        } else if (resultCode == 10027) {
            loadType = 1;
            loadIndex = 0;
            getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");

        }
    }


    /**
     * Public hook for the host to force a first-page reload, e.g. when the user switches back to
     * this tab.
     */
    public void manualRefreshData() {
        loadType = 1;
        loadIndex = 0;
        getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
    }


    /**
     * Receives result codes from the delete, cancel and pay calls and from the payment SDK, and
     * turns them into reloads, row removal or navigation.
     */
    public class OrderHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
            UserMessAgeBean userMessageInfo = applicationContext.imdata.getUserMessAgeBean();

            if (userMessageInfo != null) {

                userMessageInfo.getId();
            }


            // Code 10027 also sets the application's member-info update flag to 2 besides
            // reloading; 10026 only reloads.
            if (msg.what == 10027) {

                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
                applicationContext.setMenberUserInfoIsUpdate(2);

            } else if (msg.what == 10026) {

                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");


            } else if (msg.what == 10041) {

                // arg1 is the row index to drop; the guard only checks the list is non-empty, so
                // an out-of-range index throws IndexOutOfBoundsException.
                int pos = msg.arg1;
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {

                    mMyOrderInfoBeanList.remove(pos);
                    // The change reaches the screen through addData rather than through
                    // notifyDataSetChanged.
                    mAdapter.addData(mMyOrderInfoBeanList);

                }
            }


            // Checked in a separate if, so code 1 is handled independently of the chain above;
            // msg.obj must be a Map of strings for PayResult.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                Bundle mBundle = new Bundle();
                mBundle.putString("money_recharge_beans_result", resultStatus);
                goToActivity(getActivity(), MoneyRechargeWayOrderActivity.class, mBundle);

                // Finishes the host activity after starting the result screen, so returning leaves
                // this order list.
                getActivity().finish();
            }

        }
    }

    /**
     * orderId may hold several ids joined by commas, as built in buttonOperate.
     */
    public void confirmReceipt(String orderId) {
        Map params = new HashMap<>();
        // Starts from the common parameters keyed by the current time string; the sign covers
        // those plus orderId.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("orderId", orderId);
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));

        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.API_receiveGoods_new).tag(UrlUtils.API_receiveGoods_new).params(params).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 mNetJavaApiX = JSON.parseObject(response.body(), NetJavaApi3.class);

                if (mNetJavaApiX.getStatus().equals("OK")) {

                    // On "OK", shows a tip, records a "StartPayment" analytics event labelled as
                    // confirm receipt, and reloads the first page so the row shows its new state.
                    TipDialog.show(getActivity(), "收货成功", 2);
                    MobclickAgent.onEvent(getActivity(), "StartPayment", "确认收货");
                    loadType = 1;
                    loadIndex = 0;
                    getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + mNetJavaApiX.getMessage());
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only closes the wait dialog, with no message and no reload.
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess and onError.
                WaitDialog.show(getActivity(), "删除中");
            }
        });
    }
}
