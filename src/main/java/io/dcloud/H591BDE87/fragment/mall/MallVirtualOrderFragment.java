/*
 * Shows one tab of the member's virtual and mall orders as a paged list, and turns taps on each
 * row's buttons into confirm dialogs, screen changes or order actions. initView wires the
 * RecyclerView to an adapter that holds the same list object this fragment fills. initData,
 * onRefresh, loadMoreData, onResume, onActivityResult and OrderHandler all call getOrderList,
 * which posts signed parameters and then either replaces or appends rows according to loadType.
 * The paging state in loadType, loadIndex and loadLimit is shared by every caller, and the
 * requested offset is always loadIndex * loadLimit + 1. Delete, cancel and pay calls get
 * orderHandler, and the messages they send back mostly reload page one.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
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
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirturlOrderMenberNewAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.mall.HistoryVirtualOrderBeran;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.find.ApplyForRefundActivity;
import io.dcloud.H591BDE87.ui.find.VirtualOrderRefundProgressActivity;
import io.dcloud.H591BDE87.ui.mall.LogisticsActivity;
import io.dcloud.H591BDE87.ui.order.OrderInfoNewActivity;
import io.dcloud.H591BDE87.ui.order.VirtualOrderDetailNewActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the adapter's button and detail callback, the load-more listener for scrolling, and
 * the pull-to-refresh listener, so all list events come back into this one object.
 */
public class MallVirtualOrderFragment extends BaseLazyFragment implements VirturlOrderMenberNewAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    private RecyclerView swipeTarget;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The adapter gets this same list in its constructor, so clearing it or adding to it here
     * changes what the adapter shows once it is notified.
     */
    private ArrayList<HistoryVirtualOrderBeran> mMyOrderInfoBeanList = new ArrayList<>();
    private VirturlOrderMenberNewAdapter mAdapter = null;
    /**
     * Set to 1 to replace the list with the next page and to 2 to append to it; getOrderList reads
     * it when the response arrives, not when the request is sent.
     */
    private int loadType = 1;
    /**
     * Counts the non-empty pages received since the last reset to 0; it only grows inside
     * onSuccess.
     */
    private int loadIndex = 0;
    /**
     * Page size sent as limit; onSuccess compares page sizes against the literal 10, not this
     * field.
     */
    private int loadLimit = 10;
    /**
     * Tab index from the arguments bundle; it picks the server-side filter and the refresh flag
     * checked in onResume.
     */
    private int tabNo = 0;
    private TextView tvTips;
    private RelativeLayout rlEmptShow;
    private OrderHandler orderHandler = new OrderHandler();
    /**
     * Has the same value as the plain what == 1 branch in OrderHandler, so such a message goes
     * through both branches.
     */
    private static final int SDK_PAY_FLAG = 1;


    @Override
    public void onButtonOnClick(String orderCode, String orderSysNo, String Text, int voucherType) {
        // Null or empty button text is ignored, so a row without a label does nothing.
        if (Text != null && !Text.equals("")) {

            buttonOperate(orderCode, orderSysNo, Text, voucherType);

        }

    }

    @Override
    public void OnGoToDetail(String orderCode, String orderSysNo, int voucherType) {

        // Uses the same three bundle keys as the detail-style buttons in buttonOperate, so the
        // detail screen receives the same inputs either way.
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", orderSysNo);
        bundle.putInt("voucherType", voucherType);
        bundle.putString("orderCode", orderCode);

        goToActivity(getActivity(), VirtualOrderDetailNewActivity.class, bundle);

    }

    /***
     * 操作按钮的处理
     *
     * @param orderCode
     */
    private void buttonOperate(String orderCode, String orderSysNo, String buttonText, int voucherType) {
        // voucherType 2 offers only delete, cancel, pay and view card secret; every other type
        // also offers refund, logistics, refund progress, details and consumption code. Any text
        // that matches no label does nothing.
        if (voucherType == 2) {
            if (!StringUtils.isEmpty(buttonText) && buttonText.equals("删除订单")) {
                // Deleting asks for confirmation first and only runs if a logged-in user bean
                // exists; with no user, the dialog just closes.
                SelectDialog.show(getActivity(), "", "\n您确认要删除订单吗?\n删除之后将无法恢复！", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SwapSpaceApplication swapApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                        UserMessAgeBean bean = swapApp.imdata.getUserMessAgeBean();
                        if (bean != null) {
                            deleteVirtualOrderMall(orderCode, orderHandler);
                        }

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("取消订单")) {
                // After confirmation, the cancel request reports back through orderHandler, which
                // reloads the list.
                SelectDialog.show(getActivity(), "", "\n是否要取消订单？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        cancleVirtualOrder(orderCode, orderHandler);

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("立即付款")) {

                // Payment is handed to the host activity, so this branch requires the fragment to
                // sit inside an OrderInfoNewActivity, or the cast throws ClassCastException.
                // Amount argument 0 is passed as is.
                SelectDialog.show(getActivity(), "", "\n是否立即付款？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OrderInfoNewActivity) getActivity()).immediateVirtualOrderPayment(orderCode, 0, orderHandler);

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("查看卡密")) {

                // Viewing the card secret opens the detail screen directly, with no confirmation.
                Bundle bundle = new Bundle();
                bundle.putString("order_SysNo", orderSysNo);
                bundle.putInt("voucherType", voucherType);
                bundle.putString("orderCode", orderCode);

                goToActivity(getActivity(), VirtualOrderDetailNewActivity.class, bundle);
            }


        } else {
            // Same delete flow as the voucherType 2 branch: confirm, then check for a user bean.
            if (!StringUtils.isEmpty(buttonText) && buttonText.equals("删除订单")) {
                SelectDialog.show(getActivity(), "", "\n您确认要删除订单吗?\n删除之后将无法恢复！", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SwapSpaceApplication swapApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                        UserMessAgeBean bean = swapApp.imdata.getUserMessAgeBean();
                        if (bean != null) {
                            deleteVirtualOrderMall(orderCode, orderHandler);
                        }

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("取消订单")) {
                // Same cancel flow as above, with the result coming back through orderHandler.
                SelectDialog.show(getActivity(), "", "\n是否要取消订单？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        cancleVirtualOrder(orderCode, orderHandler);

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("立即付款")) {

                // Same payment hand-off to the host activity as above, so the same cast
                // requirement applies.
                SelectDialog.show(getActivity(), "", "\n是否立即付款？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OrderInfoNewActivity) getActivity()).immediateVirtualOrderPayment(orderCode, 0, orderHandler);

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("申请退款")) {
                // Opens the refund form for a result with request code 10044; onActivityResult
                // reloads based on the result code the form returns, not on this request code.
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                Intent intent = new Intent(getActivity(), ApplyForRefundActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10044);
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("查看物流")) {
                Bundle bundle = new Bundle();
                // The logistics screen reads the order code under the key "orderId".
                bundle.putString("orderId", orderCode);
                goToActivity(getActivity(), LogisticsActivity.class, bundle);
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("退款进度")) {
                //退款进度
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                Intent intent = new Intent(getActivity(), VirtualOrderRefundProgressActivity.class);
                intent.putExtras(bundle);
                // Refund progress is opened for a result, so a result code that onActivityResult
                // recognises reloads the list.
                startActivityForResult(intent, 222);
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("查看详情")) {
                Bundle bundle = new Bundle();
                bundle.putString("order_SysNo", orderSysNo);
                bundle.putInt("voucherType", voucherType);
                bundle.putString("orderCode", orderCode);
                Intent intent = new Intent(getActivity(), VirtualOrderDetailNewActivity.class);
                intent.putExtras(bundle);
                // Details are opened for a result with request code 4455; a returned result code
                // of 4455 reloads page one.
                startActivityForResult(intent, 4455);
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("查看消费码")) {

                // The consumption code is shown on the detail screen, opened without waiting for a
                // result.
                Bundle bundle = new Bundle();
                bundle.putString("order_SysNo", orderSysNo);
                bundle.putInt("voucherType", voucherType);
                bundle.putString("orderCode", orderCode);

                goToActivity(getActivity(), VirtualOrderDetailNewActivity.class, bundle);
            }

        }

    }

    /**
     * pageIndex is not stored and no arguments are set here, so initView finds no "tabNo" and the
     * tab stays 0 unless a caller supplies arguments.
     */
    public static MallVirtualOrderFragment newInstance(int pageIndex) {

        MallVirtualOrderFragment alOrderFragment = new MallVirtualOrderFragment();
        return alOrderFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so layout params are applied when the base fragment attaches
        // the view.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        tvTips = (TextView) mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = (RelativeLayout) mRootView.findViewById(R.id.rl_empt_show);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        return mRootView;
    }

    @Override
    public void initView() {
        // tabNo must be read before the adapter is built, because the adapter receives it in its
        // constructor.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("tabNo")) {
                tabNo = args.getInt("tabNo", 0);
            }
        }
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The divider takes its orientation from a new LinearLayoutManager, which defaults to
        // vertical, matching the orientation set just after.
        MyDividerItemDecoration2 dividerItemDecoration = new MyDividerItemDecoration2(getActivity(), layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        // 刷新控件对象
        swipeToLoadLayout.setOnRefreshListener(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        mAdapter = new VirturlOrderMenberNewAdapter(getActivity(), this, mMyOrderInfoBeanList, tabNo);

        mAdapter.setBottomViewType(2);
        mAdapter.setButtonSetOnclick(this);
        // Scrolling near the end is handled by LoadMoreScrollListener; more rows are appended
        // through loadMoreData on this fragment.
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        tvTips.setText("无订单信息");
    }

    @Override
    protected void initData() {
        // isLoadData stops the lazy first load from running twice. loadIndex is not reset here, so
        // the first request asks for offset "1" only while it is still 0.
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

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication swapApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        //判断读取订单
        if (tabNo == 0) {
            if (swapApp.getMenberOrderIsRefreshUserInfoOne() == 2) {
                swapApp.setMenberOrderIsRefreshUserInfoOne(1);
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
        } else if (tabNo == 1) {
            if (swapApp.getMenberOrderIsRefreshUserInfoTwo() == 2) {
                swapApp.setMenberOrderIsRefreshUserInfoTwo(1);
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
        } else if (tabNo == 2) {
            if (swapApp.getMenberOrderIsRefreshUserInfoThree() == 2) {
                swapApp.setMenberOrderIsRefreshUserInfoThree(1);
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
        } else if (tabNo == 3) {
            if (swapApp.getMenberOrderIsRefreshUserInfoForth() == 2) {
                swapApp.setMenberOrderIsRefreshUserInfoForth(1);
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
        } else if (tabNo == 4) {
            if (swapApp.getMenberOrderIsRefreshUserInfoFind() == 2) {
                swapApp.setMenberOrderIsRefreshUserInfoFind(1);
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh resets paging so the response replaces the list, starting from offset
        // "1".
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        // Hides the empty-state view while loading; onSuccess or onError shows or hides it again.
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
    }

    /***
     * 获取订单列表数据
     *
     * @param tabNo
     * @param offsetStr
     * @param limitStr
     */
    private void getOrderList(int tabNo, String offsetStr, String limitStr) {

        // Resets the first tab's refresh flag on every load, whatever tabNo is.
        SwapSpaceApplication swapApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        swapApp.setMenberOrderIsRefreshUserInfoOne(1);
        UserMessAgeBean bean = swapApp.imdata.getUserMessAgeBean();
        String customerCodeStr = "";
        // With no logged-in user, customerCode is sent as an empty string.
        if (bean != null) {

            customerCodeStr = bean.getCustomerCode() + "";
        }
        // Marks the data as loaded so a later initData will not fetch again.
        isLoadData = true;
        String offset = offsetStr;
        String limit = limitStr;
        Map<String, Object> params2 = new HashMap<>();
        params2.put("tabNo", tabNo);
        params2.put("customerCode", customerCodeStr);
        params2.put("offset", offset);
        params2.put("limit", limit);
        // The signature is computed from the map while it holds only the four fields above,
        // because the argument is evaluated before "sign" is put.
        params2.put("sign", ApiSign.getSignObject(params2, "YOUR_API_SIGN_KEY"));
        final String json = JSON.toJSONString(params2);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The same parameters go out both through paramsObject and as a JSON body. The tag ties
        // the request to this fragment so onDestroy can cancel it.
        OkGo
                .<String>post(UrlUtils.API_getVirOrders)
                .tag(this)
                .paramsObject(params2)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the pull-to-refresh spinner on any server reply, even an error
                        // status.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        WaitDialog.dismiss();
                        // Only status "OK" reads the payload; any other status shows the server's
                        // message text in a dialog.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            SwapSpaceApplication swapApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                            // Sets the application's member-info update flag to 2 after any OK
                            // reply.
                            swapApp.setMenberUserInfoIsUpdate(2);
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                // message holds a JSON array of orders; the string "[]" counts as
                                // empty, the same as a missing message.
                                if (!StringUtils.isEmpty(netJavaApi3.getMessage()) && !netJavaApi3.getMessage().equals("[]")) {
                                    ArrayList<HistoryVirtualOrderBeran> orderBeans = JSON.parseObject(netJavaApi3.getMessage(), new TypeReference<ArrayList<HistoryVirtualOrderBeran>>() {
                                    });
                                    // loadIndex grows only when a page has rows. For example, two
                                    // pages of 10 make it 2, so the next load-more asks for offset
                                    // "21".
                                    if (orderBeans != null && orderBeans.size() > 0) {
                                        loadIndex = loadIndex + 1;
                                        // On a refresh, old rows are cleared before the new page
                                        // is added; on load-more, the page is appended.
                                        if (loadType == 1) {
                                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                                mMyOrderInfoBeanList.clear();
                                            }
                                            mMyOrderInfoBeanList.addAll(orderBeans);
                                        } else if (loadType == 2) {
                                            mMyOrderInfoBeanList.addAll(orderBeans);
                                        }
                                        // 判断时候还有更多数据
                                        if (orderBeans.size() >= 10) {
                                            mAdapter.setHasMore(true);
                                        } else {
                                            mAdapter.setHasMore(false);
                                            mAdapter.setLastedStatus();
                                            mAdapter.setPageCount(orderBeans.size());
                                            mAdapter.setLastedStatus();
                                        }
                                        mAdapter.notifyDataSetChanged();

                                    }
                                } else {
                                    // An empty reply on a refresh clears the list so stale rows
                                    // vanish; on load-more the rows already shown stay. Both cases
                                    // mark the end of data.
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
                                // An OK status with no message text is shown as an error dialog,
                                // and the list is left unchanged.
                                MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + netJavaApi3.getMessage());

                        }

                        // After every server reply, the empty-state view depends only on whether
                        // the list has rows.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure, the wait dialog and the spinner are stopped and
                        // the empty-state view is shown, whatever rows the list holds.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The wait dialog shown here is dismissed in onSuccess or onError.
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });

    }

    @Override
    public void loadMoreData() {

        // Appends the next page, using the current loadIndex, so the offset follows on from the
        // last non-empty page.
        loadType = 2;
        getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");

    }

    /**
     * Receives results from the delete, cancel and payment calls that were given orderHandler, and
     * from payment results with what 1. Most cases reset paging and reload page one.
     */
    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            SwapSpaceApplication swapApp = (SwapSpaceApplication) getActivity().getApplicationContext();
            UserMessAgeBean userMessAgeBean = swapApp.imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                userMessAgeBean.getId();
            }
            // Codes 10027 and 10026 both reload the first page in replace mode.
            if (msg.what == 10027) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");

            } else if (msg.what == 10026) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");


            } else if (msg.what == 10041) {
                // arg1 must be a valid row index, or remove throws IndexOutOfBoundsException. The
                // shortened list is then handed to the adapter through addData.
                int position = msg.arg1;
                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                    mMyOrderInfoBeanList.remove(position);
                    mAdapter.addData(mMyOrderInfoBeanList);
                }
            } else if (msg.what == 1) {
                loadType = 1;
                loadIndex = 0;
                loadLimit = 10;
                getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
            }
            // Because SDK_PAY_FLAG is 1, a message with what 1 has already started a reload above
            // before its obj is read. obj must be a Map<String, String>, or the cast fails.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {

                    MessageDialog.show(getActivity(), "", "\n支付成功！");
                    // A successful payment starts a second reload of page one after the one above.
                    loadType = 1;
                    loadIndex = 0;
                    loadLimit = 10;
                    getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
                } else {
                    MessageDialog.show(getActivity(), "", "\n支付失败！");
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code the finished activity returned, not on the request code.
        // loadLimit is not reset here, so it keeps its current value of 10.
        if (resultCode == 10026) {
            loadType = 1;
            loadIndex = 0;
            getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
        } else if (resultCode == 10027) {
            loadType = 1;
            loadIndex = 0;
            getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
        } else if (resultCode == 10044) {
            loadType = 1;
            loadIndex = 0;
            getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
        }else if (resultCode == 4455) {
            loadType = 1;
            loadIndex = 0;

            getOrderList(tabNo, (loadIndex * loadLimit + 1) + "", loadLimit + "");
        }
    }

    int loadCount = 0;
}
