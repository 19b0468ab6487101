/*
 * Shows the signed-in user's bean-packet records for a date range. A summary request fills five
 * total fields, and a paged request fills a swipe list that supports pull-to-refresh and
 * load-more. Both requests post the same data object (begin date, end date, customer code) plus a
 * sign computed from the params. The range starts from getLastDay(30) and today, and changes only
 * through timeChoose after validation. The fields page, loadType, startDataStr and endDateStr tie
 * the flows together: a refresh or new range sets both counters back to 1 so the list is replaced,
 * load-more sets loadType to 2 so rows are appended, and each non-empty page advances page.
 */
package io.dcloud.H591BDE87.ui.sendbeans;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.BeanRecordAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.BeanRecordItemBean;
import io.dcloud.H591BDE87.bean.BeansRecordTitleBean;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.ImgFileUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements ITimeChoose so the date picker can report a new range through timeChoose, and
 * OnRefreshListener so a pull gesture calls onRefresh.
 */
public class BeanRecordActivity extends NormalActivity implements SkiActivity.ITimeChoose, OnRefreshListener {


    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    /**
     * Rebuilt on every share click as the mini program path plus the query string; for example,
     * path "pages/a" and id "123" give "pages/a?code=123".
     */
    private String sharePath;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_beans_total_amount)
    TextView tvBeansTotalAmount;
    @BindView(R.id.tv_beans_total_num)
    TextView tvBeansTotalNum;
    @BindView(R.id.tv_grant_bean_num)
    TextView tvGrantBeanNum;
    @BindView(R.id.tv_receive_total_amount)
    TextView tvReceiveTotalAmount;
    @BindView(R.id.tv_receive_total_num)
    TextView tvReceiveTotalNum;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Rows shown by the adapter; it is cleared and appended in place, and notifyDataSetChanged is
     * called after each change.
     */
    private List<BeanRecordItemBean> beanRecordItemBeans = new ArrayList<>();
    private BeanRecordAdapter beanRecordAdapter;
    /**
     * Pattern used both to format request dates and to parse the dates the picker hands back in
     * timeChoose.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String startDataStr;
    private String endDateStr;
    /**
     * One-based page sent with each list request; it advances only when a page returns at least
     * one row, and resets to 1 on refresh or a new range.
     */
    private int page = 1;
    /**
     * Page size sent to the server; onSuccess compares each page against the literal 10, which
     * equals this value, to decide whether more pages may exist.
     */
    private int size = 10;
    /**
     * Set by the listener that starts a request and read later in onSuccess, so it must be set
     * before storeEnvelopePage is called.
     */
    private int loadType = 1;   //1刷新 2加载更多
    /**
     * Created in onCreate and used by sendWxUrl, so no share can be sent before onCreate has run.
     */
    private IWXAPI api;

    /**
     * Overwritten on each share click with the PNG bytes of the scaled thumbnail.
     */
    byte[] thumbDatas = null;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so this static setting is already in place when the base
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bean_record);
        // Binding must follow setContentView so the @BindView fields resolve, and initView and
        // initClick use those fields, so they run after it.
        ButterKnife.bind(this);
        showIvMenu(true, true, "豆包记录", true, this);
        api=WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // initView also fires the first summary and list requests, so the views must be bound and
        // the WeChat API created before it.
        initView();
        initClick();
    }


    /**
     * Sets the empty-state image and text, wires the list, adapter callbacks and load-more footer,
     * sets a default range ending today, and then starts both requests.
     */
    private void initView() {
        //设置缺省提醒
        ivEmpty.setImageResource(R.mipmap.icon_list_no_data);
        tvTips.setText("暂无记录");

        swipeTarget.setLayoutManager(new LinearLayoutManager(BeanRecordActivity.this, LinearLayoutManager.VERTICAL, false));
        beanRecordAdapter = new BeanRecordAdapter(BeanRecordActivity.this, beanRecordItemBeans);
        swipeTarget.setAdapter(beanRecordAdapter);
        beanRecordAdapter.setOnClickReceiveBeanItemListener(new BeanRecordAdapter.OnClickReceiveBeanItemListener() {
            @Override
            public void clickShareBtn(String envelopId, String cusWapPath, String envelopTitle) {
                // Built before the thumbnail so the path is ready for the share; the same
                // envelopId also goes to clickDetail when a row is opened.
                sharePath = cusWapPath+"?code="+envelopId;
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_bean_open);
                // If the drawable cannot be decoded, no message is sent and the click has no
                // visible effect.
                if(bitmap!=null){
                    // The icon is scaled to 400x400 before encoding so the thumbnail bytes stay
                    // small; the byte count is logged on the next line.
                    Bitmap thumbBmp = ImgFileUtils.zoomImg(bitmap,400,400);
                    thumbDatas = Bitmap2Bytes(thumbBmp);
                    Log.e("fxg","length:"+thumbDatas.length);
                    // The fixed URL becomes webpageUrl, the description is empty, and the title
                    // comes from the clicked record.
                    sendWxUrl("https://share.example/8ce0b2f4cfe64b63a79becdc84e8529d",sharePath,envelopTitle,"",thumbDatas);
                }

            }

            @Override
            public void clickDetail(String envelopId) {
                Bundle bundle = new Bundle();
                // The id is passed under the key "envelopId", which BeanDetailActivity is expected
                // to read from the bundle.
                bundle.putSerializable("envelopId", envelopId);
                gotoActivity(BeanRecordActivity.this, BeanDetailActivity.class, bundle);
            }
        });
        // Installs the library's default load-more footer before its state is set on the next
        // line.
        swipeTarget.useDefaultLoadMore();
        // The second argument tells the footer whether more can be loaded; it starts as true so
        // the first scroll to the end can request page 2.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(() -> {
            // Load-more keeps the current page and only switches to append mode, so the next
            // page's rows are added below the existing ones.
            loadType = 2;
            storeEnvelopePage(startDataStr, endDateStr);
        });
        Date date = new Date();
        endDateStr = dateFormat.format(date);
        // The default start date comes from getLastDay(30); timeChoose uses the same helper with
        // 180 for its lower bound.
        startDataStr = getLastDay(30);
        tvBeginTime.setText(startDataStr);
        tvEndTime.setText(endDateStr);

        // The two requests run on their own and may finish in either order, because they update
        // separate views.
        storeEnvelopeSummary(startDataStr, endDateStr);
        storeEnvelopePage(startDataStr, endDateStr);
    }

    /**
     * Encodes to PNG in memory; PNG is lossless, so Android ignores the quality value 80 here.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 80, baos);
        return baos.toByteArray();
    }
    /**
     * Builds a mini program share message and sends it to a single chat session through the api
     * created in onCreate.
     */
    public void sendWxUrl(String url, String shapath,String title,String desc, byte[] thumb){
        Log.e("fxg","sharePath:"+shapath);
        //初始化一个 WXMiniProgramObject, 填写url
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url;  //小程序可以点击的url地址
        // The mini program type follows the app's environment flag, so test builds share the
        // preview version and production builds share the release version.
        if(UrlUtils.isProductionEnvironment){
            miniProgramObj.miniprogramType = 0;  //小程序版本正式版
        }else {
            miniProgramObj.miniprogramType = 2;  //小程序版本体验版
        }
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";   //这里换成小程序的id
        miniProgramObj.path =   shapath;
        //用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = thumb; //小程序缩略图的二进制数据
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a distinct transaction string, such as "miniProgram12345" when the
        // clock reads 12345.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;    //目前支持会话
        api.sendReq(req);   //req为第一步中构造的Req
    }



    /**
     * The ternary returns only the millisecond count when type is null; otherwise it returns type
     * followed by the millisecond count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }


    /**
     * Registers this activity to receive date picks, and makes both date fields open the same
     * picker, so either tap can change both ends of the range.
     */
    private void initClick() {
        setTimeSelectListener(this);

        swipeToLoadLayout.setOnRefreshListener(this);
        tvBeginTime.setOnClickListener(v -> initCustomTimePicker3());
        tvEndTime.setOnClickListener(v -> initCustomTimePicker3());
    }

    /**
     * The parameters shadow the fields; every caller passes startDataStr and endDateStr. The
     * request carries the current page and size, and its result is placed according to loadType.
     */
    private void storeEnvelopePage(String startDataStr, String endDateStr) {
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("beginCreateDate", startDataStr);
        data.put("endCreateDate", endDateStr);
        data.put("customerCode", app.imdata.getUserMessAgeBean().getCustomerCode());
        params.put("data", data);
        params.put("page", page);
        params.put("size", size);
        // The sign is computed after data, page and size are in the map, so it covers them; a
        // parameter added after this line would not be included in the sign.
        params.put("sign", ApiSignGateway.getSignAll(params, BeanRecordActivity.this, 1, ""));
        String json = UrlUtils.cusEnvelopePage;
        // The request is tagged with its own URL and its body is built from the params map by
        // mapToBody.
        OkGo.<String>post(json, true, true, this)
                .tag(json)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // A wait dialog is shown on every list request, including load-more, and
                        // is dismissed in both onSuccess and onError.
                        WaitDialog.show(BeanRecordActivity.this, "");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        //-----------返回结果-----------------
                        swipeToLoadLayout.setRefreshing(false);
                        // The refresh spinner and wait dialog are closed before parsing, so they
                        // also close when the server reports an error or an expired session.
                        WaitDialog.dismiss();
                        GatewayReturnBean loginBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int responseCode = loginBean.getCode();
                        String msg = loginBean.getMessage();
                        String resultData = loginBean.getData();
                        String status = loginBean.getStatus();
                        // Code 99204 means the session has expired; confirming the dialog clears
                        // the login flag, closes all activities and opens the login screen, and
                        // the list is left unchanged.
                        if (responseCode == 99204) {
                            MessageDialog.show(BeanRecordActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication app = SwapSpaceApplication.getInstance();
                                    app.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent intent = new Intent(BeanRecordActivity.this, LoginNewActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Rows are handled only when status is exactly "OK"; any other status
                            // shows the server message instead.
                            if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                                // An empty data string or "{}" is treated as no records rather
                                // than parsed.
                                if (!(StringUtils.isEmpty(resultData) || resultData.equals("{}"))) {
                                    // The data is first parsed as an untyped array only to check
                                    // that it is not empty, and then parsed again into typed rows.
                                    JSONArray array = JSONArray.parseArray(resultData);
                                    if (array != null && array.size() > 0) {
                                        List<BeanRecordItemBean> beanRecordBeans = JSON.parseObject(resultData,
                                                new TypeReference<List<BeanRecordItemBean>>() {
                                                });
                                        if (beanRecordBeans != null && beanRecordBeans.size() > 0) {
                                            // The page advances only after a non-empty result, so
                                            // a failed or empty load-more asks for the same page
                                            // next time.
                                            page = page + 1;
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            rlEmptShow.setVisibility(View.GONE);
                                            // On a refresh (loadType 1) the old rows are replaced
                                            // by this page; on load-more (loadType 2) the new rows
                                            // are appended.
                                            if (loadType == 1) {
                                                if (beanRecordItemBeans != null && beanRecordItemBeans.size() > 0) {
                                                    beanRecordItemBeans.clear();
                                                }
                                                beanRecordItemBeans.addAll(beanRecordBeans);
                                            } else {
                                                beanRecordItemBeans.addAll(beanRecordBeans);
                                            }
                                            beanRecordAdapter.notifyDataSetChanged();
                                            // A full page suggests more may follow; for example,
                                            // 10 rows keep the footer active, while 7 rows mark
                                            // the list as finished.
                                            if (beanRecordBeans.size() >= 10) {
                                                swipeTarget.loadMoreFinish(false, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        } else {
                                            // A typed parse that yields no rows: a refresh clears
                                            // the list and shows the empty view, while a load-more
                                            // only stops the footer and keeps the earlier rows.
                                            if (loadType == 1) {
                                                if (beanRecordItemBeans != null) {
                                                    if (beanRecordItemBeans.size() > 0) {
                                                        beanRecordItemBeans.clear();
                                                    }
                                                    rlEmptShow.setVisibility(View.VISIBLE);
                                                    swipeTarget.setVisibility(View.GONE);
                                                }
                                                beanRecordAdapter.notifyDataSetChanged();
                                                swipeTarget.loadMoreFinish(false, false);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }

                                        }
                                    } else {
                                        // Same handling when the data parses to an empty array.
                                        if (loadType == 1) {
                                            if (beanRecordItemBeans != null) {
                                                if (beanRecordItemBeans.size() > 0) {
                                                    beanRecordItemBeans.clear();
                                                }
                                                rlEmptShow.setVisibility(View.VISIBLE);
                                                swipeTarget.setVisibility(View.GONE);
                                            }
                                            beanRecordAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    // Same handling when the data is empty or "{}".
                                    if (loadType == 1) {
                                        if (beanRecordItemBeans != null) {
                                            if (beanRecordItemBeans.size() > 0) {
                                                beanRecordItemBeans.clear();
                                            }
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                        }
                                        beanRecordAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                // The spinner and wait dialog are already closed at this point, so
                                // only the message dialog remains on screen.
                                MessageDialog.show(BeanRecordActivity.this, "", "\n" + msg);
                            }
                        }
                    }

                    // Adds nothing to the base callback.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // Leaves page, loadType and the rows as they were, so a retry repeats the same
                    // request.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the wait dialog and the pull-to-refresh spinner are
                        // closed, and the footer stays ready for another load more.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeTarget.loadMoreFinish(false, true);
                    }
                });
    }

    /**
     * Posts the same date range and customer code without page or size. It shows no wait dialog
     * and does not touch the refresh spinner, and its only visible effect is the five total fields
     * or a message dialog.
     */
    private void storeEnvelopeSummary(String startDataStr, String endDateStr) {
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("beginCreateDate", startDataStr);
        data.put("endCreateDate", endDateStr);
        data.put("customerCode", app.imdata.getUserMessAgeBean().getCustomerCode());
        params.put("data", data);
        // As in the list request, the sign is computed last so it covers the data object.
        params.put("sign", ApiSignGateway.getSignAll(params, BeanRecordActivity.this, 1, ""));
        String json = UrlUtils.cusEnvelopeSummary;
        OkGo.<String>post(json, true, true, this)
                .tag(json)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //-----------返回结果-----------------
                        GatewayReturnBean loginBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int responseCode = loginBean.getCode();
                        String msg = loginBean.getMessage();
                        String resultData = loginBean.getData();
                        String status = loginBean.getStatus();
                        if (responseCode == 99204) {
                            MessageDialog.show(BeanRecordActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication app = SwapSpaceApplication.getInstance();
                                    app.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent intent = new Intent(BeanRecordActivity.this, LoginNewActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Any status other than "OK" shows the server message, and the totals
                            // already on screen are left unchanged.
                            if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                                // When the data is empty, nothing is parsed and the totals already
                                // on screen stay as they are.
                                if (!TextUtils.isEmpty(resultData)) {
                                    BeansRecordTitleBean beansRecordTitleBean = JSON.parseObject(resultData,
                                            BeansRecordTitleBean.class);
                                    if (beansRecordTitleBean != null) {
                                        String beanAmountSum = beansRecordTitleBean.getBeanAmountSum();
                                        String envelopNumSum = beansRecordTitleBean.getEnvelopNumSum();
                                        String envelopNum = beansRecordTitleBean.getEnvelopNum();
                                        String receiveBeanAmountSum = beansRecordTitleBean.getReceiveBeanAmountSum();
                                        String receiveBeanNumSum = beansRecordTitleBean.getReceiveBeanNumSum();
                                        // Each total shows its value, or "0" when the value is
                                        // null or empty, so a partial summary still fills every
                                        // field.
                                        if (!TextUtils.isEmpty(beanAmountSum)) {
                                            tvBeansTotalAmount.setText("" + beanAmountSum);
                                        } else {
                                            tvBeansTotalAmount.setText("0");
                                        }
                                        if (!TextUtils.isEmpty(envelopNumSum)) {
                                            tvBeansTotalNum.setText("" + envelopNumSum);
                                        } else {
                                            tvBeansTotalNum.setText("0");
                                        }
                                        if (!TextUtils.isEmpty(envelopNum)) {
                                            tvGrantBeanNum.setText("" + envelopNum);
                                        } else {
                                            tvGrantBeanNum.setText("0");
                                        }
                                        if (!TextUtils.isEmpty(receiveBeanAmountSum)) {
                                            tvReceiveTotalAmount.setText("" + receiveBeanAmountSum);
                                        } else {
                                            tvReceiveTotalAmount.setText("0");
                                        }
                                        if (!TextUtils.isEmpty(receiveBeanNumSum)) {
                                            // Set without the "" prefix; the displayed text is the
                                            // same as for the other fields.
                                            tvReceiveTotalNum.setText(receiveBeanNumSum);
                                        } else {
                                            tvReceiveTotalNum.setText("0");
                                        }
                                    }

                                }

                            } else {
                                MessageDialog.show(BeanRecordActivity.this, "", "\n" + msg);
                            }
                        }
                    }
                });
    }


    /**
     * The callbacks below are overridden with empty bodies, so they do nothing on this screen
     * except backFinish.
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
     * Closes only this activity.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Validates a picked range and, if it passes, shows it, reloads the totals and restarts the
     * list from page 1; any rejected pick changes nothing.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        try {
            // Both dates are parsed as midnight, so picking today as the end passes the "after
            // now" check below.
            Date enDate = dateFormat.parse(endTime);
            Date stDate = dateFormat.parse(startTime);
            if (enDate.before(stDate)) {
                Toasty.normal(BeanRecordActivity.this, "开始日期不能大于结束日期").show();
                return;
            }
            Date date = new Date();
            if (enDate.after(date)) {
                Toasty.normal(BeanRecordActivity.this, "结束日期不能大于今日日期").show();
                return;
            }
            // The start date is bounded relative to today: for example, a start earlier than
            // getLastDay(180) is rejected even when the end date is close to it.
            Date date3 = formatToDate(getLastDay(180));
            if (stDate.before(date3)) {
                Toasty.normal(BeanRecordActivity.this, "最大日期跨度为180天").show();
                return;
            }
            // The parsed dates are formatted again, so the fields and requests always use the
            // yyyy-MM-dd form.
            tvBeginTime.setText(dateFormat.format(stDate));
            tvEndTime.setText(dateFormat.format(enDate));
            startDataStr = dateFormat.format(stDate);
            endDateStr = dateFormat.format(enDate);
            storeEnvelopeSummary(startDataStr, endDateStr);
            // loadType and page are reset before the list request, because that request sends page
            // and its callback reads loadType.
            loadType = 1;
            page = 1;
            storeEnvelopePage(startDataStr, endDateStr);
        } catch (Exception e) {
            // A date that cannot be parsed is only logged, and the range stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh reloads only the list from page 1 in replace mode; the totals are not
     * requested again, and the spinner is stopped in onSuccess or onError.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        page = 1;
        storeEnvelopePage(startDataStr, endDateStr);
    }

}
