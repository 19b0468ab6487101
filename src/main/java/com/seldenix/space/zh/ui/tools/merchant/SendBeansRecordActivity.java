/*
 * Shows a merchant's bean-gift records as a paged list loaded from a signed GET request, with an
 * optional time range chosen from the toolbar. The list rows, the page counter (pageindex), the
 * load mode (loadType) and the more-data flag are shared by onCreate, onLoadMore, timeChoose and
 * the cancel flow, and every load goes through getSysNo. When the adapter reports a row through
 * onDeleteItem, the row's bean amount is stored, a QR string is requested for it, and that string
 * is drawn as a QR image in a dialog. Cancelling a row asks for confirmation, calls the cancel
 * endpoint, and then reloads from page 1 so the list matches the server.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.WriterException;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.SendBeansRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.MerchantRecordBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.DensityUtil;
import com.seldenix.space.zh.utils.EncodingHandler;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowQrDialog;
import io.dcloud.H591BDE87.view.ShowQrDialog2;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * Serves as the listener for the swipe list, for load-more, for the base class's time picker and
 * for the adapter's two row callbacks; the click, item-click and refresh callbacks do nothing
 * here.
 */
public class SendBeansRecordActivity extends NormalActivity implements View.OnClickListener,
        SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener, SkiActivity.ITimeChoose,
        SendBeansRecordAdapter.IAddressEditListener, SendBeansRecordAdapter.CannleOrderListener {

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.lin_store)
    LinearLayout lin_jigou;
    @BindView(R.id.tv_bean_num)
    TextView tv_bean_num;

    @BindView(R.id.wv_search)
    WebView wvSearch;

    /**
     * The runtime class name is used as the tag for every log line in this screen.
     */
    private String TAG = getClass().getName();
    SendBeansRecordAdapter mAdapter = null;
    /**
     * Holds every row loaded so far, across all pages, in display order; the adapter is handed
     * this same list, so the positions passed to onDeleteItem and onCannleClick index straight
     * into it.
     */
    ArrayList<MerchantRecordBean> mReceivableBeanList = new ArrayList<>();
    //条目加载类型
    int loadType = 1;
    //页面下标
    int pageindex = 1;
    //每页加载数
    int loadLimit = 24;
    /**
     * An empty start or end time is sent to the server as an empty parameter; both values are kept
     * here so that load-more and the reload after a cancel reuse the last chosen range.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * 是否还有更多数据
     */
    boolean isHsaMordeData = true;
    /**
     * 当前的条目的豆额
     */
    int beanAmt = 0;
    String ageYear = null;
    /**
     * Shared by the list loader for its "no data" and error messages, and by showDialogPhone.
     */
    PromptDialog promptDialog = null;
    ShowQrDialog mShowQrDialog = null;
    ShowQrDialog.Builder mShowQrDialogBuilder = null;
    /**
     * The builder and its dialog are created anew on every showTiShiDialog call, so these fields
     * always point at the most recent QR dialog.
     */
    ShowQrDialog2.Builder mShowQrDialogBuilder2 = null;
    ShowQrDialog2 showQrDialog2 = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set while the base activity runs
        // its own setup.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_merchant_send_beans_record);
        // Must run before any @BindView field is touched; the lines below use swipeTarget and
        // swipeToLoadLayout.
        ButterKnife.bind(this);
        showIvMenu(true, true, "赠送记录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //添加分割线：
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-to-refresh is turned off, so the list only grows through load-more; a new first
        // page comes only from timeChoose or after a cancel.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new SendBeansRecordAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false); // 长按拖拽，默认关闭。
        swipeTarget.setItemViewSwipeEnabled(false); // 侧滑删除，默认关闭。
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        promptDialog = new PromptDialog(this);
        //设置自定义属性
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(1000).withAnim(true);
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        String storeSysNo = "" + application.getLoginReturnMerchantBean().getStoreSysno();
        String phone = application.getLoginReturnMerchantBean().getPhone();
        int storeType = application.getLoginReturnMerchantBean().getStoreType();
        // If either login value is empty, the method returns here, so no first page is loaded, the
        // time-filter button is never wired up and timeChoose is never registered.
        if (StringUtils.isEmpty(storeSysNo)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            Toasty.warning(this, "用户手机号为空!").show();
            return;
        }
        // Page 1 with loadType 1 makes the response replace the list instead of appending to it.
        loadType = 1;
        pageindex = 1;
        getSysNo(storeSysNo, "" + loadLimit, "" + pageindex, phone, "" + storeType, starttime, endtime);
        getibRight().setImageResource(R.mipmap.time_choose_whilte);
        // The right toolbar button opens the time picker; the chosen range comes back through
        // timeChoose because this activity is registered as the listener just below.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeChooseDialog2();
            }
        });
        setTimeSelectListener(this);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {
    }

    /**
     * Shows a one-button alert sheet with the given text; the button only dismisses the prompt.
     */
    private void showDialogPhone(String message) {
        PromptButton cancel = new PromptButton("知道了", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.dismiss();
            }
        });
        promptDialog.showAlertSheet(message, false, cancel);
    }

    /**
     * @param szsysno   商家编号
     * @param size      显示条数
     * @param page      页数
     * @param Phone     用户手机号
     * @param storeType 店铺类型
     */
    private void getSysNo(final String szsysno, String size, String page, String Phone, String storeType, String startTime, String endTime) {

        // The map starts with the common parameters built from the current timestamp, then adds
        // the query fields, and "sign" is computed over everything already in it, so it has to be
        // the last entry; any field added after it would not be covered by the signature.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("StartTime", startTime);
        map.put("EndTime", endTime);
        map.put("CustomrPhone", "");//用户手机
        map.put("PointType", "1");
        map.put("StoreSysNo", szsysno);
        map.put("Size", size);
        map.put("Page", page);
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        // Tagging with the endpoint URL lets OkGo find this request by tag, for example to cancel
        // it.
        OkGo.<String>get(UrlUtils.API_PRESENTRECORD).tag(UrlUtils.API_PRESENTRECORD).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                Log.e(TAG, "onSuccess: 大商户赠送记录 = " + response.body().toString());
                // The reply is an envelope: result code 1001 means success, and its content is
                // itself a JSON string that is parsed a second time for PointCount and List.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    JSONObject returnObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String pointCount = returnObject.getString("PointCount");
                    // The total is only overwritten when the server sends a non-empty value;
                    // otherwise the label keeps its previous text.
                    if (!StringUtils.isEmpty(pointCount)) {
                        tv_bean_num.setText(pointCount);
                    }

                    String listJson = returnObject.getString("List");
                    // If "List" is missing or empty, the list, the page counter and the load-more
                    // flags are all left as they were.
                    if (!StringUtils.isEmpty(listJson)) {
                        // A literal "[]" means there are no rows: on a first-page load the list is
                        // cleared and the adapter gets the empty list, and in either mode paging
                        // stops and "无数据" is shown.
                        if (listJson.equals("[]")) {
                            if (loadType == 1) {
                                mReceivableBeanList.clear();
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.addMonitorData(mReceivableBeanList);
                            }
                            isHsaMordeData = false;
                            swipeToLoadLayout.setLoadingMore(false);
                            promptDialog.showSuccess("无数据");
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        } else {
                            ArrayList<MerchantRecordBean> beanList = JSON.parseObject(listJson,
                                    new TypeReference<ArrayList<MerchantRecordBean>>() {
                                    });
                            if (beanList != null && beanList.size() > 0) {
                                // The cut-off of 10 is independent of the requested size of 24.
                                // For example, a page of 15 rows keeps load-more enabled, while a
                                // page of 8 rows is treated as the last page and disables it.
                                if (beanList.size() >= 10) { //如果服务器返回的单页的数据大于10个 证明还有更多数据
                                    isHsaMordeData = true;
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {  //如果服务器返回的单页的数据 小于10个 证明已经是最后一页
                                    isHsaMordeData = false;
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                // Mode 1 replaces the list and mode 2 appends to it, and both
                                // advance pageindex after a non-empty page. For example, the first
                                // load asks for page 1 and leaves pageindex at 2, then load-more
                                // asks for page 2 and leaves it at 3.
                                if (loadType == 1) { //第一次刷新加载

                                    pageindex = pageindex + 1;
                                    if (mReceivableBeanList != null && mReceivableBeanList.size() > 0)
                                        mReceivableBeanList.clear();
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mReceivableBeanList.addAll(beanList);
                                } else if (loadType == 2) { //第二次加载
                                    pageindex = pageindex + 1;
                                    mReceivableBeanList.addAll(beanList);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }

                                // The adapter receives the same list object on every load,
                                // followed by a full refresh of the view.
                                mAdapter.addMonitorData(mReceivableBeanList);
                                mAdapter.notifyDataSetChanged();
                                swipeToLoadLayout.setLoadingMore(false);
                            } else {
                                /**
                                 * 没有数据
                                 */
                                if (loadType == 2) {
                                    // A list that is not "[]" but parses to no rows only stops the
                                    // load-more spinner; the paging flag and the page counter stay
                                    // unchanged.
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                            }
                        }
                    }

                } else {
                    // Any code other than 1001 shows the server's message and leaves the list and
                    // paging untouched; the wait dialog was already closed at the top of
                    // onSuccess.
                    promptDialog.showError(resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request closes the wait dialog and ends the load-more state. Paging state and the list are left
                // as they were, so a retry asks for the same page again.
                WaitDialog.dismiss();
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // The wait dialog opened here is closed in both onSuccess and onError.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SendBeansRecordActivity.this, "加载中");
            }


        });

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClick(View itemView, int position) {
        return;
    }

    /**
     * Nothing happens here, and since refresh is disabled in onCreate the layout does not trigger
     * it by swiping.
     */
    @Override
    public void onRefresh() {
        return;
    }

    @Override
    public void onLoadMore() {
        // Once a short or empty page has cleared the flag, load-more only warns the user and
        // switches itself off; it comes back only after a later load sets the flag again.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        } else {
            // Mode 2 makes the reply append to the rows already loaded, and pageindex already
            // names the next page to fetch.
            loadType = 2;
            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
            String storeSysNo = "" + application.getLoginReturnMerchantBean().getStoreSysno();
            String phone = application.getLoginReturnMerchantBean().getPhone();
            int storeType = application.getLoginReturnMerchantBean().getStoreType();
            if (StringUtils.isEmpty(storeSysNo)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                Toasty.warning(this, "用户手机号为空!").show();
                return;
            }
            // The current time range is reused, so every page of a filtered list uses the same
            // filter.
            getSysNo(storeSysNo, "" + loadLimit, "" + pageindex, phone, storeType + "", starttime, endtime);

        }
    }


    /**
     * The login checks run before the new range is stored, so if they fail the previous range
     * stays in effect for later loads.
     */
    @Override
    public void timeChoose(String starttime, String endtime) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        String storeSysNo = "" + application.getLoginReturnMerchantBean().getStoreSysno();
        String phone = application.getLoginReturnMerchantBean().getPhone();
        int storeType = application.getLoginReturnMerchantBean().getStoreType();
        if (StringUtils.isEmpty(storeSysNo)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            Toasty.warning(this, "用户手机号为空!").show();
            return;
        }

        // Storing the range and going back to page 1 in mode 1 makes the filtered result replace
        // the list, and any later load-more uses the same range.
        this.starttime = starttime;
        this.endtime = endtime;
        loadType = 1;
        pageindex = 1;
        this.ageYear = getSysTimeyy_mm_dd();
        getSysNo(storeSysNo, "" + loadLimit, "" + pageindex, phone, storeType + "", this.starttime, this.endtime);
    }

    /**
     * 当前赠送条目的点击
     *
     * @param position
     */
    @Override
    public void onDeleteItem(int position) {
        MerchantRecordBean recordBean = mReceivableBeanList.get(position);
        // The amount is stored before the request goes out because the QR dialog reads beanAmt for
        // its title only when the response arrives.
        this.beanAmt = recordBean.getBeanAmt();
        String qrSysNo = recordBean.getQRSysNo();
        generateShoukuanQrCode(qrSysNo);
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void onCannleClick(final int position) {
        // The row and its amount are read only after the user confirms, using the position
        // captured when the button was pressed.
        SelectDialog.show(this, "\n", "\n确定要取消该赠豆吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MerchantRecordBean bean = mReceivableBeanList.get(position);
                beanAmt = bean.getBeanAmt();
                String qrSysNo = bean.getQRSysNo();
                cannleCode(qrSysNo);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

    }


    /**
     * 生成赠豆二维码
     */
    private void generateShoukuanQrCode(String qrSysNo) {
        // Asks the server for the QR content of one gift record. A code of 1001 with "success"
        // true passes "msg" to the dialog as the text to encode; when "success" is false, "msg" or
        // a fallback text is shown in a message dialog, while other result codes and network
        // errors show nothing.
        SwapSpaceApplication application = (SwapSpaceApplication) this.getApplication();
        String storeSysNo = "" + application.getLoginReturnMerchantBean().getStoreSysno();
        String uperSysNo = "" + application.getLoginReturnMerchantBean().getSysno();
        String phone = application.getLoginReturnMerchantBean().getPhone();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("storesysNo", storeSysNo);
        map.put("qrcodesysno", qrSysNo);
        map.put("view", "Select");
        // The signature is computed after every request field is in the map, as in getSysNo.
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_SAVE_GETBEANSQRCODE).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess:   赠送记录生成豆码 " + body);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        if (result.getCode() == 1001) {
                            JSONObject returnObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            boolean success = returnObject.getBoolean("success");
                            if (success) {
                                String codeUrl = returnObject.getString("msg");
                                if (!StringUtils.isEmpty(codeUrl)) {
                                    Log.e(TAG, "onSuccess: 生成成  codeUrl = " + codeUrl);
                                    // Type 3 selects the "扫码领取" caption in showTiShiDialog.
                                    showTiShiDialog(codeUrl, 3);
                                }
                            } else {
                                String msg = returnObject.getString("msg");
                                if (!StringUtils.isEmpty(msg)) {
                                    MessageDialog.show(SendBeansRecordActivity.this, "生成赠豆码提示", "" + msg);
                                } else {
                                    MessageDialog.show(SendBeansRecordActivity.this, "生成赠豆码提示", "生成失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * 取消赠豆
     *
     * @param qrSysNo
     */
    private void cannleCode(String qrSysNo) {
        // Sends only the record number and the signature; on success it shows the server's message
        // and reloads page 1 in mode 1, so the list shows the record's new state under the current
        // time range.
        SwapSpaceApplication application = (SwapSpaceApplication) this.getApplication();
        String storeSysNo = "" + application.getLoginReturnMerchantBean().getStoreSysno();
        String uperSysNo = "" + application.getLoginReturnMerchantBean().getSysno();
        String phone = application.getLoginReturnMerchantBean().getPhone();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("QrSysNo", qrSysNo);
        // The signature is added last so it covers the record number.
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_SAVE_CANCLEPRESENTBEAN).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess:   取消赠送豆 " + body);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        if (result.getCode() == 1001) {
                            JSONObject returnObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            boolean success = returnObject.getBoolean("success");
                            if (success) {
                                String codeUrl = returnObject.getString("msg");
                                Toasty.success(SendBeansRecordActivity.this, "" + codeUrl).show();
                                SwapSpaceApplication application = (SwapSpaceApplication) SendBeansRecordActivity.this.getApplication();
                                String storeSysNo = "" + application.getLoginReturnMerchantBean().getStoreSysno();
                                String phone = application.getLoginReturnMerchantBean().getPhone();
                                int storeType = application.getLoginReturnMerchantBean().getStoreType();
                                // Resetting to page 1 with mode 1 discards the pages loaded so far
                                // and replaces them with a fresh first page.
                                pageindex = 1;
                                loadType = 1;
                                getSysNo(storeSysNo, "" + loadLimit, "" + pageindex, phone, storeType + "", starttime, endtime);
                            } else {
                                String msg = returnObject.getString("msg");
                                if (!StringUtils.isEmpty(msg)) {
                                    Toasty.warning(SendBeansRecordActivity.this, "" + msg).show();
                                } else {
                                    Toasty.warning(SendBeansRecordActivity.this, "取消赠豆失败").show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });

    }

    /**
     * Builds a new dialog, encodes the given text as a QR bitmap 105 dp wide after conversion to
     * pixels, and sets the title from beanAmt. Type 2 and type 3 each choose a caption, and any
     * other type leaves the caption unchanged.
     */
    private void showTiShiDialog(String entpName, int type) {
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(this, 2);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions options = new RequestOptions().fitCenter().error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default);

        try {
            final Bitmap qrCode = EncodingHandler.createQRCode(entpName, DensityUtil.dip2px(this, 105));
            // The image, title and caption are set only when encoding returns a bitmap; if it
            // returns null or throws WriterException, the dialog is still shown without them.
            if (qrCode != null) {
                mShowQrDialogBuilder2.getIvPic().setImageBitmap(qrCode);
                mShowQrDialogBuilder2.getTitle().setText("豆额：" + beanAmt + "粒");
                if (type == 2) {
                    mShowQrDialogBuilder2.getMsg().setText("现兑商品专属码");
                } else if (type == 3) {
                    mShowQrDialogBuilder2.getMsg().setText("扫码领取");

                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached on every path, so a dialog always appears, even when the QR image could not be
        // made.
        showQrDialog2.show();
    }


    /**
     * 获取赠送图片
     */
    private void getShowImg() {
    }
}
