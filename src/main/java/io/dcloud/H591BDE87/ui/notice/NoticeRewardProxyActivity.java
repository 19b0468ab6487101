/*
 * Lists system messages for the current proxy user and opens their detail screens. onCreate sets
 * up the title bar, whose right button opens NoticeProxyActivity, then initView attaches the
 * adapter and calls getSystemMessage. That method sends a signed GET and replaces the shared
 * list's contents with the reply. Tapping a row reaches onDetail, which marks the message read
 * through readSystemMessage and, depending on imgType, starts a detail screen with request code
 * 100. Any return with that code triggers another fetch. Leaving through backFinish or the back
 * button sets result code 100 for the caller.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.NoticeRewardProxyAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.WaiterRewardNoticeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.cashexchange.CashExchangeRewardDetailActivity;
import io.dcloud.H591BDE87.ui.tools.newme.ResidentApplyActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NoticeRewardProxyActivity extends NormalActivity implements NoticeRewardProxyAdapter.ItemClickCallBackInterface {

    @BindView(R.id.lsv_notice)
    MyListView lsv_notice;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;


    NoticeRewardProxyAdapter waiterRewardNoticeAdapter = null;
    /**
     * The same instance is handed to the adapter in initView. The code only clears and refills it,
     * each time followed by notifyDataSetChanged.
     */
    List<WaiterRewardNoticeBean> waiterRewardNoticeBeanList = new ArrayList<>();

    /**
     * Minimum gap, in milliseconds, between row taps that onDetail handles.
     */
    public static final long TIME_INTERVAL = 500L;
    /**
     * Time of the last handled tap. Starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_reward_notice1);
        ButterKnife.bind(this);
        showIvMenu(true, false, "消息通知");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // INVISIBLE keeps the left text's space in the title bar while hiding it.
        getLeftTv("公告").setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.white));
        getBtnTitleSave2().setText("公告");
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(NoticeRewardProxyActivity.this,NoticeProxyActivity.class);
            }
        });
        initView();

    }

    private void initView() {
        // Passing this activity as the callback routes row taps to onDetail and the other
        // ItemClickCallBackInterface methods below.
        waiterRewardNoticeAdapter = new NoticeRewardProxyAdapter(this, waiterRewardNoticeBeanList, this);
        lsv_notice.setAdapter(waiterRewardNoticeAdapter);
        getSystemMessage();
    }

    @Override
    public void backFinish() {
        // The same result code is set in onBackPressed, so the caller sees 100 however the screen
        // is left.
        setResult(100);
        finish();
    }

    /**
     * 获取系统推送的消息
     */
    private void getSystemMessage() {
        Map<String, String> map = new HashMap<>();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // userId is added only when the application holds a ProxyUserInfoBean. Otherwise the
        // request carries only type and sign.
        if (proxyUserInfoBean != null) {
            int sysNo = proxyUserInfoBean.getSysNo();
            map.put("userId", "" + sysNo);
        }

        map.put("type", "1");

        // The signature is computed from the map as it stands here. Every other parameter must
        // therefore be put first, and "sign" is added only afterwards.
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);

        OkGo.<String>get(UrlUtils.api_getSystemMessage)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // Closes the loading dialog opened in onStart.
                        WaitDialog.dismiss();

                        // An empty body shows an alert and leaves the current list untouched.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(NoticeRewardProxyActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 javaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String backCode = javaApi.getStatus();
                            String backMsg = javaApi.getMessage();
                            if (backCode.equals("OK")) {
                                // An empty message or the literal "[]" counts as no messages, so
                                // the list is emptied and the footer says so.
                                if (!StringUtils.isEmpty(backMsg) && !backMsg.equals("[]")) {
                                    List<WaiterRewardNoticeBean> list = JSON.parseObject(backMsg, new TypeReference<List<WaiterRewardNoticeBean>>() {
                                    });
                                    if (list != null && list.size() > 0) {
                                        // Old entries are dropped before adding, so each fetch
                                        // replaces the list rather than appending to it. For
                                        // example, 3 rows shown and 2 returned leaves 2 rows.
                                        if (waiterRewardNoticeBeanList != null && waiterRewardNoticeBeanList.size() > 0) {
                                            waiterRewardNoticeBeanList.clear();
                                        }
                                        tv_bottom.setText("已经全部加载完毕");
                                        waiterRewardNoticeBeanList.addAll(list);
                                        waiterRewardNoticeAdapter.notifyDataSetChanged();
                                    } else {
                                        tv_bottom.setText("暂无消息");
                                        waiterRewardNoticeBeanList.clear();
                                        waiterRewardNoticeAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    tv_bottom.setText("暂无消息");
                                    waiterRewardNoticeBeanList.clear();
                                    waiterRewardNoticeAdapter.notifyDataSetChanged();
                                }

                            } else if (backCode.equals("ERROR")) {
                                MessageDialog.show(NoticeRewardProxyActivity.this, "", "\n" + javaApi.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(final Response<String> response) {
                        // On a failed request only the dialog is closed, and the list keeps its
                        // previous contents.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the dialog that onSuccess and onError dismiss.
                        WaitDialog.show(NoticeRewardProxyActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void onSnapup(final int position) {

    }

    @Override
    public void onBargaining(final int position) {

    }

    @Override
    public void onDetail(final int position) {
        // Taps too close to the last handled tap are dropped, and mLastClickTime moves only on
        // handled taps. For example, taps at 1000, 1400 and 1800 ms handle 1000, drop 1400 (a 400
        // ms gap) and handle 1800 (800 ms after 1000).
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = currentTime;
            // An empty list means there is no row to look up, so the tap is ignored.
            if (waiterRewardNoticeBeanList != null && waiterRewardNoticeBeanList.size() > 0) {
                WaiterRewardNoticeBean waiterRewardNoticeBean = waiterRewardNoticeBeanList.get(position);
                int imgType = waiterRewardNoticeBean.getImgType();
                int messageId = waiterRewardNoticeBean.getId();
                // Every handled tap marks the message read, whatever its imgType.
                readSystemMessage(messageId);

                // imgType 1 and 3 each open a detail screen carrying the message's parameters
                // string. Any other type only marks the message read.
                if (imgType == 1) {
                    String url = waiterRewardNoticeBean.getParameters();
                    Intent intent = new Intent(this, ResidentApplyActivity.class);
                    intent.putExtra("parameters", url);
                    // Request code 100 makes onActivityResult fetch the list again when this
                    // screen returns.
                    startActivityForResult(intent, 100);
                } else if (imgType == 3) {
                    String dataString = waiterRewardNoticeBean.getParameters();
                    Intent intent = new Intent(this, CashExchangeRewardDetailActivity.class);
                    intent.putExtra("parameters", dataString);
                    startActivityForResult(intent, 100);
                }

            }
        }
    }

    /**
     * Sends a signed GET with only the message id. It runs alongside the navigation onDetail
     * starts, and it shows no loading dialog of its own.
     */
    private void readSystemMessage(int messageId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + messageId);

        // Same signing rule as getSystemMessage: the sign covers only the id, which is put before
        // it.
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);

        OkGo.<String>get(UrlUtils.api_readSystemMessage)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        WaitDialog.dismiss();

                        if (StringUtils.isEmpty(response.body())) {
                            // An empty reply still raises the same alert as the list fetch.
                            MessageDialog.show(NoticeRewardProxyActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 javaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String backCode = javaApi.getStatus();
                            String backMsg = javaApi.getMessage();
                            if (backCode.equals("OK")) {

                            } else if (backCode.equals("ERROR")) {

                            }
                        }

                    }

                    @Override
                    public void onError(final Response<String> response) {
                        WaitDialog.dismiss();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The fetch runs for any resultCode the detail screen sends back, including a cancelled
        // return.
        if (requestCode == 100) {
            getSystemMessage();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so it reaches the
        // caller.
        setResult(100);
        super.onBackPressed();
        finish();
    }
}
