/*
 * Shows the merchant's list of share activities under a commission-rate banner, loads it page by
 * page from the server, and sends each row's buttons to preview, share, shop-setup or registration
 * screens. On first load it fetches the rate and the first page. Pull-to-refresh and the keyboard
 * search action reload from the first page with the current search text, and loadMoreData appends
 * the next page. queryShareactList is the one request path for the list: it signs the parameters,
 * posts them as JSON, and merges the returned rows into mMyOrderInfoBeanList according to
 * loadType, moving offset forward by 10 after every non-empty page. The customer code and shop id
 * come from the shop bean held by the application object, and whether they are present decides
 * which screen a button opens.
 */
package io.dcloud.H591BDE87.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.newme.OpenSharingForwardsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingForwardsBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.OpenSharingLinkinformationActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.mall.OpenWayForwardActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.RegisterSharingActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.SetUpShopActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the adapter's button handler, the load-more listener and the pull-to-refresh listener,
 * so all list events arrive here. The annotated views are filled by ButterKnife in bindLayout and
 * are null until that call.
 */
public class SharingForwardsFragment extends BaseLazyFragment implements OpenSharingForwardsAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    @BindView(R.id.img_sharing_title)ImageView img_sharing_title;
    @BindView(R.id.tv_sharing_title)TextView tv_sharing_title;
    @BindView(R.id.rl_empt_show)RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)RecyclerView swipeTarget;
    @BindView(R.id.iv_empty)ImageView ivEmpty;
    @BindView(R.id.ivSpeed)ImageView ivSpeed;
    @BindView(R.id.ivRefresh)ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.et_search)EditText et_search;
    @BindView(R.id.tv_search)TextView tv_search;
    @BindView(R.id.tv_serach_back)ImageView tv_serach_back;
    @BindView(R.id.lin_search)LinearLayout lin_search;
    @BindView(R.id.ib_right_home_menu)ImageView ib_right_home_menu;
    @BindView(R.id.iv_back_left)ImageView iv_back_left;
    @BindView(R.id.ll_base_top)LinearLayout ll_base_top;
    /**
     * Looked up by id in bindLayout instead of bound by annotation; clicking it asks the host
     * activity to reload.
     */
    private Button btn_shuaxin;
    private OpenSharingForwardsAdapter mAdapter;

    /**
     * Handle returned by ButterKnife.bind, kept so the view bindings can be released later.
     */
    Unbinder unbinder;
    /**
     * Commission percentage as display text, set by queryShareRate; it stays empty until the rate
     * reply arrives.
     */
    private String rates="";
    /**
     * Last search text taken from et_search. getData1 updates it and loadMoreData reuses it, so
     * later pages match the same query; getData sends whatever it currently holds.
     */
    private String search="";
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // mRootView is inherited from the base class and is what bindLayout hands back; the layout
        // is inflated without a parent container.
        mRootView = inflater.inflate(R.layout.activity_samll_merchant_shanring_forwarding, null);
        // Binding must happen before the listener setup below, since every annotated field is null
        // until this call returns.
        unbinder= ButterKnife.bind(this,mRootView);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; returning false for other
                // actions lets the editor handle them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard through the focused view's window token before reloading,
                    // so the results are not covered.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Restarts the list from the first page using the typed text.
                    getData1();
                    return true;
                }
                return false;
            }
        });
        ib_right_home_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示edittext输入框,搜索栏
                lin_search.setVisibility(View.VISIBLE);
                // Swaps the title bar for the search bar; nothing here swaps it back, because the
                // search bar's back button closes the activity instead.
                ll_base_top.setVisibility(View.GONE);
            }
        });
        iv_back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets result code 10054 for the screen that started the host activity, then
                // closes it.
                getActivity().setResult(10054);
                getActivity().finish();
            }
        });
        tv_serach_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索框回退
                getActivity().finish();
            }
        });
        btn_shuaxin = mRootView.findViewById(R.id.btn_shuaxin);
        btn_shuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast expects the host to be OpenShopActivity; the null check covers a
                // fragment that is no longer attached.
                OpenShopActivity activity=(OpenShopActivity)getActivity();
                if(activity!=null){
                    // Hands the retry to the host activity's reGetData instead of reloading this
                    // fragment's list directly.
                    activity.reGetData();
                }

            }
        });

        return mRootView;
    }

    @Override
    public void initView() {
        /**
         * 分享通道
         */
        // 使用LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(mLayoutManager);
        // The divider follows the layout manager's vertical orientation, and its drawable is
        // replaced with the 1dp device-list divider.
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(getActivity(), mLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        //添加线性Item分割线
        swipeTarget.addItemDecoration(itemDecoration);
        // The adapter starts with rowsBeanList, which is empty here. After the first successful
        // reply it is pointed at mMyOrderInfoBeanList, which from then on is the list it shows.
        // The fragment is passed as both listener arguments.
        mAdapter = new OpenSharingForwardsAdapter(getActivity(), rowsBeanList, this, this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        // Paging is left to this scroll listener. The swipe layout's own load-more gesture is
        // turned off on the next line, so only pull-to-refresh remains.
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The flag makes the rate query and the first page run only once; while it stays true,
        // later calls to initData do nothing.
        if(!isLoadData) {
            isLoadData = true;
            //获取分享返佣设置的比例
            queryShareRate();
            // Both requests start together and finish independently. Each one shows and dismisses
            // the shared WaitDialog, so the first reply can hide the spinner while the other is
            // still pending.
            getData();
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the search path, so it also reads the current text from et_search
        // and clears the list before reloading.
        getData1();
    }

    /**
     * Gets data.
     */
    private void getData() {
        // Shop data comes from the application object. When there is no shop bean, nothing is
        // requested and the list stays as it is.
        IsCellShopBean bean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
        if (bean != null) {
            String customerCode = bean.getCustomerCode();//customerCode
            if (StringUtils.isEmpty(customerCode)) {
                customerCode = "";
            }
            // Resets paging: loadType 1 means the reply replaces the list, and offset starts again
            // at 1.
            loadType = 1;
            offset = 1;
            int limit1 = 10;
            limit = limit1;
            // Unlike getData1, this does not clear the adapter first, and it sends the stored
            // search value instead of reading the text field.
            queryShareactList(customerCode, "" + limit1, "" + offset, search);
        }
    }

    /**
     * 按搜索关键词重新加载分享列表
     */
    private void getData1() {
        IsCellShopBean bean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
        if (bean != null) {
            String customerCode = bean.getCustomerCode();//customerCode
            if (StringUtils.isEmpty(customerCode)) {
                customerCode = "";
            }
            loadType = 1;
            offset = 1;
            int limit1 = 10;
            limit = limit1;
            // The adapter is emptied and redrawn before the request, so a search with no hits
            // leaves an empty list and the reply then shows the empty-state view.
            mAdapter.setLoadState(1);
            mMyOrderInfoBeanList.clear();
            mAdapter.setList(mMyOrderInfoBeanList);
            mAdapter.notifyDataSetChanged();
            //获取搜索关键词
            search=et_search.getText().toString();
            if(StringUtils.isEmpty(search)){
                search="";
            }
            //输入搜索关键词，并搜索必须加search这个参数
            queryShareactList(customerCode == null && customerCode.equals("")?"":customerCode, "" + limit1, "" + offset, search);
        }
    }

    //分享返佣列表集合
    List<SharingForwardsBean.RowsBean> rowsBeanList = new ArrayList<>();

    /**
     * 获取平台获取分享返佣的比例
     */
    private void queryShareRate() {
        // No query parameters are sent; the rate comes back in the message field of the reply.
        Map nparams = new HashMap<>();
        GetRequest getRequest = OkGo.<String>get(UrlUtils.API_SHOP_QUERYSHARERATE).params(nparams);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    // The message is parsed as a fraction and turned into a percentage. For
                    // example, "0.125" gives 12.5 and is shown as 12.5, while "0.5" gives 50.0 and
                    // doubleTrans drops the fraction to show 50.
                    double rate = Double.parseDouble(message);
                    rates = doubleTrans(rate * 100);
                    if (!StringUtils.isEmpty(rates)) {//分享，得朋友购买额1.00%的奖励！
                        tv_sharing_title.setText("分享，得朋友购买额" + rates + "%的奖励！");
                    } else {
                        tv_sharing_title.setText("分享，得朋友购买额" + rates + "%的奖励！");
                    }
                } else if (status.equals("ERROR")) {
                    // An ERROR status shows the server message; any other status is ignored
                    // without feedback.
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(getActivity(), "", "\n网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The spinner is shown when the request starts and is dismissed in both onSuccess
                // and onError.
                WaitDialog.show(getActivity(), "加载中...");
            }
        });
    }

    /**
     * 判断取整
     *
     * @param v
     * @return
     */
    public static String doubleTrans(double v) {
        // A value with no fractional part is printed through a long cast, so 50.0 becomes "50"
        // instead of "50.0". Other values keep Double's default text, so 12.5 stays "12.5".
        if (v % 1.0 == 0.0) {
            return String.valueOf((long) v);
        }
        return String.valueOf(v);
    }

    /**
     * 1 replaces the list with the reply and 2 appends it; the reload methods and loadMoreData set
     * it before each request.
     */
    int loadType = 1;//加载方式
    /**
     * Server start position of the next page. It begins at 1 and grows by 10 after each non-empty
     * reply, giving 1, 11, 21 for successive pages.
     */
    int offset = 1;//位置
    /**
     * Page size kept as a field. The requests pass it as text, and the has-more check compares
     * against a literal 10.
     */
    int limit = 10;//条数

    /**
     * 分享产品接口
     * customerCode  查询的客户编码，商家编码
     * limit 查询的条数
     * offset 开始位置
     */
    ArrayList<SharingForwardsBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();

    /**
     * Builds the page request and merges the reply into mMyOrderInfoBeanList. limit and offset
     * arrive as text and are sent as given. The key parameter is added only for a non-empty
     * search, so an empty search sends no filter.
     */
    private void queryShareactList(String customerCode, String limit, String offset, String search) {
        // 请求接口
        final Activity context = getActivity();
        // A detached fragment has no activity, so the request is skipped entirely; the error
        // dialog later uses this captured activity.
        if (context == null) {
            return;
        }
        Map nparams = new HashMap<>();
        nparams.put("customerCode", customerCode);
        nparams.put("limit", "" + limit);
        nparams.put("offset", "" + offset);
        if(!StringUtils.isEmpty(search)){
            nparams.put("key", "" + search);
        }
        //公共参数与签名
        nparams.put("sign", ApiSign.getSign(nparams, "YOUR_SIGN_KEY"));
        // The same map goes both into the JSON body and into the request params.
        String jsonStr = JSON.toJSONString(nparams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        PostRequest postRequest = OkGo.<String>post(UrlUtils.API_SHOP_QUERYSHAREACTLIST).params(nparams);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null view field means the views are not bound, so a late reply stops here
                // without touching the list.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                String json = response.body().toString();
                if (StringUtils.isEmpty(json)) {
                    MessageDialog.show(getActivity(), "", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    SharingForwardsBean sharingForwardsBean = JSON.parseObject(json, SharingForwardsBean.class);
                    String status = sharingForwardsBean.getStatus();
                    String message = sharingForwardsBean.getMessage();
                    if (status.equals("OK")) {
                        rowsBeanList = sharingForwardsBean.getRows();
                        // Fewer than 10 rows, or none, means there are no further pages. For
                        // example, a reply of 7 rows turns hasMore off and marks the footer as the
                        // last item.
                        if (rowsBeanList == null || rowsBeanList.size() < 10) {
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();//为了显示，没有更多！
                        } else {
                            mAdapter.setHasMore(true);
                        }
                        if (rowsBeanList != null && rowsBeanList.size() > 0) {
                            // Offset only moves forward when rows came back, so after an empty
                            // page the next request asks for the same position again.
                            SharingForwardsFragment.this.offset += 10;
                            // A fresh load clears the old rows before adding the new ones, while
                            // load-more keeps them, so three full pages give 30 rows.
                            if (loadType == 1) {
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }

                                mMyOrderInfoBeanList.addAll(rowsBeanList);
                            } else if (loadType == 2) {//加载更多
                                mMyOrderInfoBeanList.addAll(rowsBeanList);
                            }
                            // Points the adapter at the accumulated list; from here on,
                            // rowsBeanList holds only the latest page.
                            mAdapter.setList(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page during load-more only records that there is no more
                            // data, and the rows already shown are kept.
                            if (loadType == 2) {//加载更多
                                isHasData = false;
                            }
                        }
                        //判断是否显示 无数据的空状态 提示！
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                        }
                    } else {
                        // Any status other than OK, including ERROR, shows the server message.
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Stops both refresh indicators before showing the dialog. Confirming the dialog
                // closes the whole activity instead of retrying.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                MessageDialog.show(context, "", "\n" + "网络不佳，一键分享数据获取失败", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * 分享活动接口，成功后跳转预览或分享页面
     *
     * @param shareActId   分享活动id
     * @param customerCode 客户编码
     * @param mtype        0 立即预览，其他 立即分享
     */
    private void shareActMode(String shareActId, String customerCode, int mtype) {
        // Registers the chosen share activity for this customer and, only on an OK reply, opens
        // the next screen with shareActId in the bundle. The request is signed and posted the same
        // way as the list request.
        Map nparams = new HashMap<>();
        nparams.put("shareActId", shareActId);
        nparams.put("customerCode", customerCode);
        //公共参数与签名
        nparams.put("sign", ApiSign.getSign(nparams, "YOUR_SIGN_KEY"));
        String jsonStr = JSON.toJSONString(nparams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        PostRequest postRequest = OkGo.<String>post(UrlUtils.API_SHOP_SHAREACTMODE).params(nparams);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    // mtype 0 opens the link-information screen for preview; any other value, such
                    // as the 1 passed by onSharingClick, opens the forwarding screen.
                    if (mtype == 0) {//立即预览
                        //1.跳转至 商家店铺推广页面,配置“详情、参数”
                        Bundle bundle = new Bundle();
                        bundle.putString("shareActId", shareActId);
                        goToActivity(getActivity(), OpenSharingLinkinformationActivity.class, bundle);
                    } else {//立即分享
                        //1.跳转至 商家店铺推广页面配置
                        Bundle bundle = new Bundle();
                        bundle.putString("shareActId", shareActId);
                        goToActivity(getActivity(), OpenWayForwardActivity.class, bundle);
                    }
                } else if (status.equals("ERROR")) {
                    // On ERROR only the message is shown and no screen opens.
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(getActivity(), "", "\n网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中...");
            }
        });
    }
    /**
     * Starts false and is set false again when a load-more reply is empty.
     */
    boolean isHasData = false;
    @Override
    public void loadMoreData() {
        IsCellShopBean bean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
        String customerCode = bean.getCustomerCode();//customerCode
        if(StringUtils.isEmpty(search)){
            search="";
        }
        if (StringUtils.isEmpty(customerCode)) {
            customerCode = "";
        }
        // Switches to append mode and keeps the current offset, which the previous reply already
        // moved forward. The stored search text is reused, so the next page matches the same
        // query.
        loadType = 2;
        limit = 10;
        queryShareactList(customerCode, "" + limit, "" + offset, search);
    }

    /**
     * 弹框确认后拨打客服电话
     */
    private void isCallPhone() {
        // The dialog shows the support number; only the Call button acts, while Cancel just closes
        // it.
        SelectDialog.show(getActivity(), "", "\n400-1234567", "呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runtime permission checks apply only from API 23; older versions go straight to
                // the dialer.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                        //弹出对话框，动态请求权限
                        requestPhone();
                    } else {
                        useCallPhone("400-1234567");
                    }
                } else {
                    useCallPhone("400-1234567");
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    private void useCallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the tel: URI filled in, and the user confirms the call
        // there.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void requestPhone() {
        // Denial and never-ask-again are both ignored, so in those cases the dialer does not open.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new BaseFragment.PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCallPhone("400-1234567");
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }

    /**
     * 分享 点击事件
     * @param v
     * @param position
     */
    @Override
    public void onSharingClick(View v, int position) {
        if (mAdapter != null) {
            // customerCode decides the branch. With a code, the user goes to shop setup or
            // straight to sharing; without one, they go to RegisterSharingActivity to open a shop
            // first. position indexes the adapter's current list.
            IsCellShopBean bean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
            String customerCode = bean.getCustomerCode();//customerCode
            List<SharingForwardsBean.RowsBean> rows = mAdapter.getmList();
            if (rows != null && rows.size() > 0) {
                SharingForwardsBean.RowsBean bean1 = rows.get(position);
                if (bean1 != null) {
                    String id = rows.get(position).getId();
                    //去分享操作，1.已经登录 2.未登录
                    if (!StringUtils.isEmpty(customerCode)) {
                        //根据是否有店铺信息，跳转页面
                        if (bean != null) {
                            // Concatenating with "" turns a null shop id into the text "null", so
                            // both the empty check and the "null" comparison below send the user
                            // to shop setup.
                            String shopId = "" + bean.getShopId();
                            if (StringUtils.isEmpty(shopId)) {
                                //先配置店铺，再继续操作
                                Bundle bundle = new Bundle();
                                bundle.putInt("shop_type", 0);//跳转那,立即预览-立即分享
                                bundle.putString("shareActId", id);
                                goToActivity(getActivity(), SetUpShopActivity.class, bundle);
                            } else {
                                if (shopId.equals("null")) {
                                    //先配置店铺，再继续操作
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("shop_type", 0);
                                    bundle.putString("shareActId", id);
                                    goToActivity(getActivity(), SetUpShopActivity.class, bundle);
                                } else {
                                    //已设置店铺，调用分享接口，跳转到分享页面
                                    shareActMode(id, customerCode, 1);
                                }
                            }
                        }
                    } else {//一键分享，开店按钮
                        if (rows != null && rows.size() > 0) {
                            SharingForwardsBean.RowsBean bean2 = rows.get(position);
                            if (bean2 != null) {
                                String id2 = rows.get(position).getId();
                                //去配置一级分销用户的开店数据
                                Bundle bundle = new Bundle();
                                bundle.putString("shareActId", id2);//此次跳转开店
                                goToActivity(getActivity(), RegisterSharingActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 立即预览
     *
     * @param v        the v
     * @param position the position
     */
    @Override
    public void onPreviewClick(View v, int position) {
        if (mAdapter != null) {
            IsCellShopBean bean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
            if(bean!=null){
                String customerCode = bean.getCustomerCode();//customerCode
                // Same routing as onSharingClick, except that a configured shop leads to
                // shareActMode with mtype 0 for preview, and the registration screen is started
                // for a result.
                if (!StringUtils.isEmpty(customerCode)) {
                    List<SharingForwardsBean.RowsBean> rows = mAdapter.getmList();
                    if (rows != null && rows.size() > 0) {
                        SharingForwardsBean.RowsBean bean1 = rows.get(position);
                        if (bean1 != null) {
                            String id = rows.get(position).getId();
                            if (bean != null) {
                                String shopId = "" + bean.getShopId();
                                if (StringUtils.isEmpty(shopId)) {
                                    //先配置店铺，再继续操作
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("shop_type", 0);
                                    bundle.putString("shareActId", id);
                                    goToActivity(getActivity(), SetUpShopActivity.class, bundle);
                                } else {
                                    if (shopId.equals("null")) {
                                        //先配置店铺，再继续操作
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("shop_type", 0);
                                        bundle.putString("shareActId", id);
                                        goToActivity(getActivity(), SetUpShopActivity.class, bundle);
                                    } else {
                                        //已设置店铺，调用接口后跳转预览配置界面
                                        shareActMode(id, customerCode, 0);
                                    }

                                }
                            }
                        }
                    }
                } else {//一键分享，开店按钮
                    List<SharingForwardsBean.RowsBean> rows = mAdapter.getmList();
                    if (rows != null && rows.size() > 0) {
                        SharingForwardsBean.RowsBean bean1 = rows.get(position);
                        if (bean1 != null) {
                            String id = rows.get(position).getId();
                            //去配置一级分销用户的开店数据
                            Bundle bundle = new Bundle();
                            bundle.putString("shareActId", id);//此次跳转注册信息填写
                            Intent intent = new Intent(getActivity(), RegisterSharingActivity.class);
                            // The bundle built above is attached to this intent, so shareActId
                            // reaches RegisterSharingActivity on this path.
                            intent.putExtras(bundle);
                            // Request code 10054 is the same value the back button sets as a
                            // result code.
                            startActivityForResult(intent, 10054);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result handling here is left entirely to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 在线咨询
     *
     * @param v
     * @param position
     */
    @Override
    public void onConsultationClick(View v, int position) {
        // Every row's consult button opens the same support-number dialog; position is not used.
        isCallPhone();
    }
}
