/*
 * Shows a refund's details: the refund id from the launch extras is sent in a signed GET request,
 * and the returned message drives the screen. When message is a JSON array, each entry becomes one
 * timeline row built from its pay method and expected date. When it is a single object, the
 * amount, pay method and arrival time fill the header text views, and a fixed three-step timeline
 * is built from its dates. Rows go to a ListView through the timeline adapter, and a wait dialog
 * covers the screen while the request runs.
 */
package io.dcloud.H591BDE87.ui.find;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderRefundTimeAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.VirtualOrderRefundTimeShowBean;
import io.dcloud.H591BDE87.bean.mall.VirtualOrderRefundTimeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.IChildItemClickCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderRefundDetailedActivity extends NormalActivity implements IChildItemClickCallBack {

    /**
     * Stays null without a "refundId" extra, in which case no request is made.
     */
    private String refundId = null;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv_show)
    ListView lvShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_order_refund_detailed);

        ButterKnife.bind(this);
        showIvMenu(true, false, "退款详情", true, this);
        // Replaces the toolbar background with this screen's top-bar image after showIvMenu has
        // set up the title.
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("refundId")) {
                refundId = bundle.getString("refundId");
            }
        }

        // isEmpty treats null and "" alike, so the request runs only for a non-blank id.
        if (!StringUtils.isEmpty(refundId)) {
            getVirOrderCode(refundId);
        }

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Timeline row clicks from the adapter have no effect on this screen.
     */
    @Override
    public void childClick(int position) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * The value passed in is the refund id; it goes in under "refundId", the map is signed, and
     * the signature is added as "sign" before the GET request is built.
     */
    private void getVirOrderCode(String orderCode) {
        final Map<String, Object> params0 = new HashMap<>();
        params0.put("refundId", orderCode);
        String signOb = ApiSign.getSignObject(params0, "YOUR_SIGN_KEY");
        params0.put("sign", signOb);

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_getVirOrderRefundDetail).tag(UrlUtils.API_getVirOrderRefundDetail).paramsObject(params0);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing before the status check closes the wait dialog on every response that
                // reaches onSuccess.
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                WaitDialog.dismiss();
                if (netJavaApi.getStatus().equals("OK")) {
                    ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                    if (!StringUtils.isEmpty(netJavaApi.getMessage())) {
                        // "[]" is treated as no data, which leaves the screen blank without a
                        // dialog.
                        if (!StringUtils.isEmpty(netJavaApi.getMessage()) && !netJavaApi.getMessage().equals("[]")) {
                            // The list parse is chosen when the text is a JSON array, that is,
                            // when it starts with "[" after leading whitespace.
                            boolean isListData = netJavaApi.getMessage().trim().startsWith("[");
                            if (isListData) {
                                //支付方式list
                                List<VirtualOrderRefundTimeBean> virtulOrderList = JSONObject.parseObject(netJavaApi
                                        .getMessage(), new TypeReference<List<VirtualOrderRefundTimeBean>>() {
                                });
                                // In the array form only the timeline is filled; the money, method
                                // and time header views are left untouched.
                                if (virtulOrderList != null && virtulOrderList.size() > 0) {
                                    List<VirtualOrderRefundTimeShowBean> showBeanList = new ArrayList<>();
                                    for (int i = 0; i < virtulOrderList.size(); i++) {
                                        VirtualOrderRefundTimeBean showCurrentBean = virtulOrderList.get(i);
                                        VirtualOrderRefundTimeShowBean showOneBean = new VirtualOrderRefundTimeShowBean();
                                        // Every row gets the same fixed description; only the name
                                        // and time vary by entry, e.g. three entries give three
                                        // rows, each named after its pay method.
                                        showOneBean.setName(showCurrentBean.getPayMethod() + "受理退款");
                                        showOneBean.setDesc("您的退款已被支付宝受理，预计最晚2019-01-01日完成入账,请注意查收");
                                        showOneBean.setTime(showCurrentBean.getExpectedDate());
                                        showBeanList.add(showOneBean);
                                    }
                                    VirtualOrderRefundTimeAdapter adaper = new VirtualOrderRefundTimeAdapter(VirtualOrderRefundDetailedActivity.this, showBeanList, VirtualOrderRefundDetailedActivity.this);
                                    lvShow.setAdapter(adaper);
                                }
                            } else {
                                VirtualOrderRefundTimeBean showCurrentBean = JSONObject.parseObject(netJavaApi
                                        .getMessage(), new TypeReference<VirtualOrderRefundTimeBean>() {
                                });
                              // Header values are concatenated as they arrive, e.g. a refund
                              // amount of 25.5 shows as "¥25.5", while a null field prints as
                              // "null".
                              tvMoney.setText("¥" + showCurrentBean.getRefundAmount());
                                      tvCode.setText(showCurrentBean.getPayMethod());
                                              tvTime.setText("到账时间：预计最晚" + showCurrentBean.getExpectedDate() + "到账");
                                              //显示list
                                              List<VirtualOrderRefundTimeShowBean> showBeanList = new ArrayList<>();
                                              VirtualOrderRefundTimeShowBean virShow1 = new VirtualOrderRefundTimeShowBean();
                                              VirtualOrderRefundTimeShowBean virShow2 = new VirtualOrderRefundTimeShowBean();
                                              VirtualOrderRefundTimeShowBean virShow3 = new VirtualOrderRefundTimeShowBean();

                                              virShow1.setName(showCurrentBean.getPayMethod() + "受理退款");
                                              virShow1.setDesc("您的退款已被支付宝受理，预计最晚2019-01-01日完成入账,请注意查收");
                                              virShow1.setTime(showCurrentBean.getExpectedDate());

                                              virShow2.setName("商城审核通过");
                                              virShow2.setDesc(showCurrentBean.getRefundAmount() + "元的退款已提交至支付宝");
                                              virShow2.setTime(showCurrentBean.getRefundDate());

                                              virShow3.setName("提交取消订单申请");
                                              // The refund reason is fixed text and is not taken
                                              // from the response.
                                              virShow3.setDesc("退款原因:" + "后悔了，不想去了");
                                              virShow3.setTime(showCurrentBean.getCreateDate());

                                              showBeanList.add(virShow1);
                                              showBeanList.add(virShow2);
                                              showBeanList.add(virShow3);

                                              VirtualOrderRefundTimeAdapter adaper = new VirtualOrderRefundTimeAdapter(VirtualOrderRefundDetailedActivity.this, showBeanList, VirtualOrderRefundDetailedActivity.this);
                                              lvShow.setAdapter(adaper);

                            }
                        }
                    } else {
                        // Reached when the status is OK but message is null or blank.
                        MessageDialog.show(VirtualOrderRefundDetailedActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    // For any non-OK status, the server's message text is shown as the error.
                    MessageDialog.show(VirtualOrderRefundDetailedActivity.this, "", "\n" + netJavaApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(VirtualOrderRefundDetailedActivity.this, "", "\n网络不佳！");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                //加载进度
                WaitDialog.show(VirtualOrderRefundDetailedActivity.this, "加载中");

            }
        });
    }

}
