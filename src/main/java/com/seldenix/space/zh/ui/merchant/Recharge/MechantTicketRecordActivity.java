/*
 * Shows the logged-in merchant's ticket purchase records in a list. onCreate sets up the toolbar,
 * the list and a PromptDialog that the whole class shares, then asks for page 1 with ten records
 * for the store number. getSysNo signs the query parameters, sends a GET through OkGo and parses
 * the reply in its callback. The callback adds records to the TicketRecordAdapter and sets
 * isHsaMordeData and the layout's load-more switch from the page size. Item taps read that flag:
 * with data left they set loadType to 2 and check the store number again.
 */
package com.seldenix.space.zh.ui.merchant.Recharge;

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
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.TicketRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.TickRecordBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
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
 * 商户购买记录界面
 */

public class MechantTicketRecordActivity extends NormalActivity implements View.OnClickListener, SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Tag for the Log output in the request's success callback.
     */
    private String TAG = getClass().getName();
    @BindView(R.id.tv_priceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.tv_beans_total)
    TextView tvBeansTotal;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.wv_search)
    WebView wvSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    TicketRecordAdapter mAdapter = null;
    /**
     * Set to 1 in onCreate before the first request and to 2 in onItemClick.
     */
    int loadType = -1;//1初始化数据,2，分页请求数据
    /**
     * Starts true and turns false when a response carries an empty list or fewer than ten records;
     * item taps check it before asking for more.
     */
    boolean isHsaMordeData = true;
    /**
     * Filled from getSysTimeyy_mm_dd in onCreate just before the first request.
     */
    String ageYear = null;
    /**
     * Created in onCreate before getSysNo runs, because every request callback and showDialogPhone
     * call this one instance.
     */
    PromptDialog promptDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs on SkiActivity before super.onCreate, so the value is set before the base class's
        // own creation steps.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_recharge_record);
        // ButterKnife looks up views in the layout inflated by setContentView, so binding must
        // come after it; until then every @BindView field is null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "购券记录");
        getibRight().setVisibility(View.INVISIBLE);
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        // The status bar gets the same merchant title colour as the toolbar above.
        StatusBarCompat.setStatusBarColor(MechantTicketRecordActivity.this, getResources().getColor(R.color.merchant_main_title));
        llTop.setVisibility(View.GONE);
        LinearLayoutManager lm = new LinearLayoutManager(MechantTicketRecordActivity.this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                MechantTicketRecordActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(lm);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeItemClickListener(this);//条目点击监听
        mAdapter = new TicketRecordAdapter(MechantTicketRecordActivity.this, 1);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);// 长按拖拽，默认关闭。
        swipeTarget.setItemViewSwipeEnabled(false);// 滑动删除，默认关闭。
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(1000).withAnim(true);
        initListener();
        // Prefixing an empty string turns the store number into a String whatever its declared
        // type, so StringUtils.isEmpty can test it.
        String merchantNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
        if (StringUtils.isEmpty(merchantNo)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        // First load: page 1 with "10" records per page, so a reply of ten or more records leaves
        // load-more on.
        loadType = 1;
        ageYear = getSysTimeyy_mm_dd();
        getSysNo(merchantNo, "10", "1");
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void onClick(View view) {
        // The two known view ids each put a fixed info text in the alert sheet; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.dct_hehuo_my_good:
                showDialogPhone("获得您所推荐商户\n充豆额x5%x10%的佣金");
                break;
            case R.id.dct_hehuo_update:
                showDialogPhone("您累计充值满3000元现金\n即可申请成为合伙人");
                break;
        }
    }

    /**
     * Puts the given text in the shared PromptDialog's alert sheet with a single button whose tap
     * dismisses the dialog.
     */
    private void showDialogPhone(String phone) {
        final PromptButton btnImmdiate = new PromptButton("知道了", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.dismiss();
            }
        });
        promptDialog.showAlertSheet(phone, false, btnImmdiate);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Paging values arrive as strings and are stored as they are; onCreate passes "10" and "1".
     */
    private void getSysNo(String merchantNo, String countPerPage, String curPageNo) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CountPerPage", countPerPage);
        map.put("CurPageNo", curPageNo);
        map.put("StoreSysNo", merchantNo);
        // The signature is computed over the common parameters plus paging and store number, so
        // these must be in the map first; "sign" goes in afterwards and is not part of its own
        // input.
        String getSign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", getSign);
        // Sends a GET to API_GETTICKETS with the map as parameters; the reply is handled by the
        // callback methods below.
        OkGo.<String>get(UrlUtils.API_GETTICKETS).tag("SS").params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 购买记录 = " + response.body().toString());
                        NetWorkApiBean netWorkBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkBean.getResult();
                        // Only result code 1001 counts as success; any other code shows the
                        // server's message through showError.
                        int rCode = resultBean.getCode();
                        if (rCode == 1001) {
                            // This is a substring test on the raw content text before any parsing;
                            // content without "Tickets" only closes the loading prompt and shows
                            // no message.
                            if (netWorkBean.getContent().contains("Tickets")) {
                                JSONObject jsonObject = JSONObject.parseObject(netWorkBean.getContent());
                                String jsonTicketsRecordString = jsonObject.getString("Tickets");
                                // The test compares exact text: "[]" turns load-more off, while an
                                // empty array written another way, such as "[ ]", is parsed below.
                                if (jsonTicketsRecordString.equals("[]")) {
                                    isHsaMordeData = false;
                                    promptDialog.showSuccess("无数据");
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                } else {
                                    // The TypeReference keeps the element type, so fastjson builds
                                    // TickRecordBean objects instead of plain JSON objects.
                                    ArrayList<TickRecordBean> tickRecordBeanList = JSON.parseObject(jsonTicketsRecordString, new TypeReference<ArrayList<TickRecordBean>>() {
                                    });
                                    if (tickRecordBeanList != null && tickRecordBeanList.size() > 0) {
                                        // More-data is set when a full page of 10 or more records
                                        // comes back.
                                        if (tickRecordBeanList.size() >= 10) {
                                            isHsaMordeData = true;
                                            swipeToLoadLayout.setLoadMoreEnabled(true);
                                        } else {
                                            isHsaMordeData = false;
                                            swipeToLoadLayout.setLoadMoreEnabled(false);
                                        }
                                        promptDialog.showSuccess("加载成功");
                                        // The new page's records go to the adapter through
                                        // addMonitorData after the success prompt is shown.
                                        mAdapter.addMonitorData(tickRecordBeanList);
                                    } else {
                                        // An empty parsed list shows "无数据" but leaves
                                        // isHsaMordeData and load-more unchanged, unlike the "[]"
                                        // branch above.
                                        promptDialog.showSuccess("无数据");
                                    }
                                }
                            } else {
                                promptDialog.dismiss();
                            }
                        } else {
                            promptDialog.showError(resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only the base callback's finish step runs here; the prompt is already
                        // handled in onSuccess or onError.
                        super.onFinish();

                    }

                    // Network failures replace the loading prompt started in onStart with an error.
                    @Override
                    public void onError(Response<String> response) {
                        promptDialog.showError("加载失败");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading prompt shown here stays until onSuccess or onError replaces
                        // or dismisses it.
                        promptDialog.showLoading("加载中");
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the flag decides the branch; it is false after an empty page or a page of under ten
        // records, for example seven.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
        } else {
            loadType = 2;
            // Same empty-store-number check as onCreate, with the same warning.
            String merchantNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(merchantNo)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
        }
    }

    /**
     * Called from onCreate before the first request.
     */
    private void initListener() {
    }
}
