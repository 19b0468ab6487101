/*
 * Shows one bean packet, identified by the "envelopId" intent extra: a header summarising the
 * packet and a paged list of its receive records. onCreate reads the id, wires the list views and
 * adapter in initView, and then starts two independent POST requests, one for the header and one
 * for the first page of records. The three fields limit, offset and loadType hold the paging state
 * that every request path shares. Load-more keeps the current offset and appends the next page.
 * Pull-to-refresh resets to the first page and reloads both the header and the list. Either
 * success callback can also show a server message, and the header request sends the user back to
 * login on an expired-session code.
 */
package io.dcloud.H591BDE87.ui.sendbeans;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.BeanDetailAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.BeansRecordTitleBean;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.ReceiveBeansDetailBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class BeanDetailActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Created in initView around mBeanDetailItemBeanList. It reads that list directly, so the list
     * is only changed in place and then notifyDataSetChanged is called.
     */
    private BeanDetailAdapter beanDetailAdapter;
    /**
     * Stays null when the intent has no extras, and is then sent as-is in both requests.
     */
    private String envelopId;
    /**
     * Shared with the adapter; it is cleared or appended to but never reassigned, so the adapter
     * always sees the current rows.
     */
    private List<ReceiveBeansDetailBean> mBeanDetailItemBeanList = new ArrayList<>();

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;//领取时间
    @BindView(R.id.tv_beans_type)
    TextView tvBeansType;//豆包类型
    @BindView(R.id.tv_beans_total_amount)
    TextView tvBeansTotalAmount;//豆包总量
    @BindView(R.id.tv_beans_total_num)
    TextView tvBeansTotalNum;//豆包总数
    @BindView(R.id.tv_receive_person_num)
    TextView tvReceivePersonNum;//领包人数
    @BindView(R.id.tv_receive_bean_num)
    TextView tvReceiveBeanNum;//领包的豆包数量


    /**
     * Page size, also used to judge whether more pages may exist: a page with at least this many
     * rows keeps load-more enabled.
     */
    private int limit = 10; // 一页多少条
    /**
     * Starts at 1 and grows by limit after each non-empty page, so successive pages ask for
     * offsets 1, 11, 21 and so on.
     */
    private int offset = 1;//从多少条开始
    /**
     * Set to 2 by load-more and back to 1 only by onRefresh. It stays 2 after a load-more until
     * the next pull-to-refresh.
     */
    private int loadType = 1;//1加载数据 2加载更多


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beans_detail);
        // Must run after setContentView so the @BindView ids resolve. initView and both callbacks
        // rely on these fields.
        ButterKnife.bind(this);
        showIvMenu(true, true, "豆包详情", true, this);
        Bundle bundleSelect = getIntent().getExtras();
        if (bundleSelect != null) {
            envelopId = (String) bundleSelect.getSerializable("envelopId");
        }
        // Views and adapter are wired before the requests start, because the success callbacks
        // write into them.
        initView();
        // The two requests are not chained, so the header and the list can finish in either order.
        storeEnvelopeDetailSummary(envelopId);
        storeEnvelopeReceivingPage(envelopId);

    }

    private void initView() {
        ivEmpty.setImageResource(R.mipmap.icon_list_no_data);
        tvTips.setText("暂无记录");
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps the same list instance that the callbacks later clear and fill.
        beanDetailAdapter = new BeanDetailAdapter(this, mBeanDetailItemBeanList);
        swipeTarget.setAdapter(beanDetailAdapter);
        swipeTarget.useDefaultLoadMore();//使用默认的loadView
        // Marks the footer as not empty with more data possible, so scrolling to the end can
        // trigger the load-more listener before the first page has arrived.
        swipeTarget.loadMoreFinish(false, true);
        // Load-more switches to append mode and requests the next page at the current offset; it
        // does not reload the header.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            storeEnvelopeReceivingPage(envelopId);
        });
    }


    /**
     * 查看申请了的豆包详情
     */
    private void storeEnvelopeDetailSummary(String envelopeId) {
        // Builds {"data": {envelopId, customerCode}}, signs that map, adds the signature as
        // "sign", and posts the map as the request body. The response is read as a gateway
        // envelope whose data string holds the summary.
        SwapSpaceApplication swapSpaceApplication = SwapSpaceApplication.getInstance();
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();
        data.put("envelopId", envelopeId);
        // The customer code comes from the logged-in user data held by the application singleton.
        String customerCode = swapSpaceApplication.imdata.getUserMessAgeBean().getCustomerCode();
        data.put("customerCode", customerCode);
        params.put("data", data);
        // The signature is computed before "sign" is put into the map, so the signature does not
        // cover itself.
        String userSign = ApiSignGateway.getSignAll(params, this, 1, "");
        params.put("sign", userSign);
        String cusEnvelopeDetailSummary = UrlUtils.cusEnvelopeDetailSummary;
        // The request is tagged with its own URL.
        OkGo.<String>post(cusEnvelopeDetailSummary, true, true, this)
                .tag(cusEnvelopeDetailSummary)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        String data = gatewayReturnBean.getData();
                        String status = gatewayReturnBean.getStatus();
                        // Code 99204 is treated as an expired login. Confirming the dialog clears
                        // the login flag, closes all activities and opens the login screen. The
                        // return skips all further parsing of this response.
                        if (code == 99204) {
                            MessageDialog.show(BeanDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent go = new Intent(BeanDetailActivity.this, LoginNewActivity.class);
                                    startActivity(go);
                                }
                            });
                            return;
                        }
                        // Only an "OK" status with non-empty data updates the header. With "OK"
                        // but empty data nothing changes, and any other status shows the server
                        // message.
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                            if (!TextUtils.isEmpty(data)) {
                                BeansRecordTitleBean beansRecordTitleBean = JSON.parseObject(data, BeansRecordTitleBean.class);
                                if (beansRecordTitleBean != null) {
                                    String createDate = beansRecordTitleBean.getCreateDate();
                                    String envelopType = beansRecordTitleBean.getEnvelopType();
                                    String beanAmountSum = beansRecordTitleBean.getBeanAmountSum();
                                    String envelopNumSum = beansRecordTitleBean.getEnvelopNumSum();
                                    String receiveBeanAmountSum = beansRecordTitleBean.getReceiveBeanAmountSum();
                                    String receiveBeanNumSum = beansRecordTitleBean.getReceiveBeanNumSum();
                                    // Time and type are only written when present, otherwise they
                                    // keep their previous text. The four counts below fall back to
                                    // "0" plus their unit instead.
                                    if (!TextUtils.isEmpty(createDate)) {
                                        tvReceiveTime.setText(createDate);
                                    }
                                    if (!TextUtils.isEmpty(envelopType)) {
                                        // A type of "1" selects one label; any other non-empty
                                        // type, for example "2", selects the other.
                                        if (envelopType.equals("1")) {
                                            tvBeansType.setText("拼手气豆包");
                                        } else {
                                            tvBeansType.setText("普通豆包");
                                        }
                                    }
                                    if (!TextUtils.isEmpty(beanAmountSum)) {
                                        tvBeansTotalAmount.setText(beanAmountSum + "粒");
                                    } else {
                                        tvBeansTotalAmount.setText("0粒");
                                    }
                                    if (!TextUtils.isEmpty(envelopNumSum)) {
                                        tvBeansTotalNum.setText(envelopNumSum + "个");
                                    } else {
                                        tvBeansTotalNum.setText("0个");
                                    }
                                    // The person count shows receiveBeanNumSum with the unit 人, so
                                    // a value of "3" is displayed as "3人". The next field shows
                                    // receiveBeanAmountSum with the unit 粒.
                                    if (!TextUtils.isEmpty(receiveBeanNumSum)) {
                                        tvReceivePersonNum.setText(receiveBeanNumSum + "人");
                                    } else {
                                        tvReceivePersonNum.setText("0人");
                                    }
                                    if (!TextUtils.isEmpty(receiveBeanAmountSum)) {
                                        tvReceiveBeanNum.setText(receiveBeanAmountSum + "粒");
                                    } else {
                                        tvReceiveBeanNum.setText("0粒");
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(BeanDetailActivity.this, "", "\n" + message);
                        }
                    }
                });
    }

    /**
     * 获取豆包的领取记录
     */
    private void storeEnvelopeReceivingPage(String envelopeId) {
        // For the first page the map is {"id": envelopeId, "limit": "10", "offset": "1"}. All
        // values are strings because the signer takes a String map.
        Map<String, String> params = new HashMap<>();
        params.put("id", envelopeId);
        params.put("limit", limit + "");
        params.put("offset", offset + "");

        // Signed over id, limit and offset only, before "sign" is added. The resulting map is then
        // serialised as the JSON body and also attached as params.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String jsonData = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_CUSENVELOPE_GETENVLIST)
                .params(params)
                .upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs for every successful HTTP response, before the status is checked, so the
                // dialog shown in onStart and the refresh spinner always stop here.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                // Every empty-result branch below behaves the same way. In refresh mode it clears
                // the list, shows the empty view and hides the list; in load-more mode it keeps
                // the existing rows. In both modes it disables further load-more.
                if (status.equals("OK")) {
                    if (!TextUtils.isEmpty(rows)) {
                        if (StringUtils.isEmpty(rows) || rows.equals("{}")) {
                            if (loadType == 1) {
                                if (mBeanDetailItemBeanList != null) {
                                    if (mBeanDetailItemBeanList.size() > 0) {
                                        mBeanDetailItemBeanList.clear();
                                    }
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                }
                                beanDetailAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // Rows are first parsed as a raw array to check its size, then parsed
                            // again into typed beans for the adapter.
                            JSONArray lessonArr = JSONArray.parseArray(rows);
                            if (lessonArr != null && lessonArr.size() > 0) {
                                List<ReceiveBeansDetailBean> receiveBeansDetailBeans = JSON.parseObject(rows, new TypeReference<List<ReceiveBeansDetailBean>>() {
                                });
                                if (receiveBeansDetailBeans != null && receiveBeansDetailBeans.size() > 0) {
                                    // Offset only advances when a page actually has rows. For
                                    // example, a first page of 10 rows moves the offset from 1 to
                                    // 11 for the next load-more.
                                    offset = offset + limit;
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                    //判断是否刷新界面
                                    if (loadType == 1) {
                                        if (mBeanDetailItemBeanList != null && mBeanDetailItemBeanList.size() > 0) {
                                            mBeanDetailItemBeanList.clear();
                                        }
                                        mBeanDetailItemBeanList.addAll(receiveBeansDetailBeans);
                                    } else {
                                        mBeanDetailItemBeanList.addAll(receiveBeansDetailBeans);
                                    }
                                    beanDetailAdapter.notifyDataSetChanged();
                                    // A full page may be followed by more: 10 rows out of a limit
                                    // of 10 keep load-more on, while 7 rows turn it off.
                                    if (receiveBeansDetailBeans.size() >= limit) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    if (loadType == 1) {
                                        if (mBeanDetailItemBeanList != null) {
                                            if (mBeanDetailItemBeanList.size() > 0) {
                                                mBeanDetailItemBeanList.clear();
                                            }
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                        }
                                        beanDetailAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                if (loadType == 1) {
                                    if (mBeanDetailItemBeanList != null) {
                                        if (mBeanDetailItemBeanList.size() > 0) {
                                            mBeanDetailItemBeanList.clear();
                                        }
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    beanDetailAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }
                    } else {
                        if (loadType == 1) {
                            if (mBeanDetailItemBeanList != null) {
                                if (mBeanDetailItemBeanList.size() > 0) {
                                    mBeanDetailItemBeanList.clear();
                                }
                                rlEmptShow.setVisibility(View.VISIBLE);
                                swipeTarget.setVisibility(View.GONE);
                            }
                            beanDetailAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, false);
                        } else {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    }
                } else {
                    // A non-OK status only shows the message; the list, offset and footer keep
                    // their current state.
                    MessageDialog.show(BeanDetailActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors close the wait dialog, stop the pull-to-refresh spinner and reset the
                // load-more footer so that loading can be retried.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeTarget.loadMoreFinish(false, true);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown at the start of every page request, including load-more and refresh. It is
                // dismissed in onSuccess or onError.
                WaitDialog.show(BeanDetailActivity.this, "");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The title bar's back action closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The remaining title-bar callbacks do nothing on this screen.
     */
    @Override
    public void intoMain() {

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

    /**
     * Pull-to-refresh returns to replace mode at the first offset, then reloads both the header
     * and the first page.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        offset = 1;
        storeEnvelopeDetailSummary(envelopId);
        storeEnvelopeReceivingPage(envelopId);
    }
}
