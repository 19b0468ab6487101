/*
 * The activity loads one join application for the applicant id passed in the "parameters" intent
 * extra and lets the user approve or reject it. initView reads the extra and calls
 * confirmJoinApplyInfo, whose callback fills the read-only fields. The returned state decides the
 * buttons: state 0 shows the refuse/agree buttons, and any other state hides them and shows
 * tv_check with the audit label. A refuse or agree click sets auditState (2 or 4) and an agreement
 * flag, then confirmJoinApply posts them with the same personId. Both requests build a signed JSON
 * body the same way and show a WaitDialog in onStart that onSuccess and onError dismiss.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.JoinApplyInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.tools.proxy.ResidentApplyAgreementActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 入住申请 页面
 */
public class ResidentApplyActivity extends NormalActivity implements View.OnClickListener {


    /**
     * Views are bound by ButterKnife.bind in onCreate and stay null until that call; the generated
     * binding's unbind sets them back to null.
     */
    @BindView(R.id.tv_storeName)
    TextView tv_storeName;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.et_alipay_name)
    EditText et_alipay_name;
    @BindView(R.id.et_alipay_numberr)
    EditText et_alipay_numberr;
    @BindView(R.id.cb_smart_order)
    CheckBox cb_smart_order;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    @BindView(R.id.tv_refused)
    TextView tv_refused;
    @BindView(R.id.tv_agree)
    TextView tv_agree;

    /**
     * Stays hidden while the application is pending; otherwise it shows the server's audit label,
     * or "审核中" when that label is empty.
     */
    @BindView(R.id.tv_check)
    TextView tv_check;  // 审核状态


    /**
     * Holds the applicant id from the intent extra and stays "" when the extra is absent; both
     * requests send it as personId.
     */
    private String parameters = "";

    String alipayRealName = "";
    String alipayAccount = "";

    /**
     * The reject dialog's confirm callback reads this field rather than a captured copy, so it
     * sends the value set at click time.
     */
    int auditState = 0;  //审核结果 2、拒绝 4、通过
    /**
     * Mirrors the checkbox at click time on the reject path; the agree path passes a literal 1 to
     * the request.
     */
    int agreement = 0;  //是否同意协议： 0、否 1、是

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_apply);
        // Must follow setContentView, because the binding searches the window's decor view and
        // would find none of the ids before the layout is set.
        ButterKnife.bind(this);

        showIvMenu(true, false, "店掌柜申请表");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Runs after binding because it registers listeners on the bound buttons.
        initView();
    }


    private void initView() {

        tv_refused.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // When there are no extras, or no "parameters" key, no info request is made and the fields
        // keep their layout defaults.
        if (extras != null) {
            if (extras.containsKey("parameters")) {
                parameters = extras.getString("parameters");

                confirmJoinApplyInfo(parameters);
            }
        }
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; only the three views registered in initView reach this method.
        switch (v.getId()) {
            case R.id.tv_refused:  //拒绝申请
                // Reject does not require the checkbox; the agreement flag just records whether it
                // is ticked (0 or 1).
                auditState = 2;

                // 1、同意  0、不同意
                if (cb_smart_order.isChecked() == false) {
                    agreement = 0;
                } else {
                    agreement = 1;
                }

                // Rejection needs a confirmation: the request is sent only when "确定" is pressed,
                // and "取消" just closes the dialog.
                SelectDialog.show(this, "\n", "\n确定拒绝店掌柜申请吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The dialog is dismissed before the request starts, so the WaitDialog
                        // from onStart is the only dialog on screen.
                        confirmJoinApply(parameters, auditState, agreement);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.tv_xieyi:

                Bundle bundle = new Bundle();
                // The agreement page address is handed to ResidentApplyAgreementActivity under the
                // key "userUrl".
                bundle.putString("userUrl", "https://agreement.example/jzddxy.html");
                gotoActivity(ResidentApplyActivity.this, ResidentApplyAgreementActivity.class, bundle);
                break;

            case R.id.tv_agree:  //同意申请
                // auditState is set before the checkbox test, so an unticked box leaves it at 4
                // even though nothing is sent.
                auditState = 4;

                // 1、同意  0、不同意
                if (cb_smart_order.isChecked() == false) {
                    // 弹出提示
                    Toasty.info(this, "请勾选店掌柜服务协议").show();
                    // With the box unticked, the user gets a toast and no request is made.
                    return;
                } else {
                    agreement = 1;
                }

                // Approval is sent at once with agreement 1, with no confirmation dialog.
                confirmJoinApply(parameters, auditState, 1);
                break;
        }
    }

    @Override
    public void backFinish() {
        // The base activity's back action simply closes this screen.
        finish();
    }

    /**
     * 获取入住申请信息
     *
     * @param parameters 申请人id
     */
    private void confirmJoinApplyInfo(String parameters) {

        // The sign is computed while the map holds only personId, so it covers that single field
        // before "sign" is added.
        Map<String, String> params = new HashMap<>();
        params.put("personId", parameters);
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        final String key = JSON.toJSONString(params);
        // The map is serialized with fastjson and posted as a raw application/json body rather
        // than as form fields.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), key);
        ((PostRequest) OkGo.<String>post(UrlUtils.api_confirmJoinApplyInfo).upRequestBody(body)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed first because onStart showed the WaitDialog for this request.
                WaitDialog.dismiss();

                String responseData = response.body();
                // An empty body only raises a warning dialog and leaves every field unchanged.
                if (StringUtils.isEmpty(responseData)) {
                    MessageDialog.show(ResidentApplyActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    // The reply is an envelope whose message string is itself JSON of a
                    // JoinApplyInfoBean. A status other than "OK" or "ERROR" shows nothing.
                    NetJavaApi3 bindPhoneParse = JSON.parseObject(responseData, NetJavaApi3.class);
                    String status = bindPhoneParse.getStatus();

                    if (status.equals("OK")) {
                        // 获取成功
                        final String message = bindPhoneParse.getMessage();
                        if (!StringUtils.isEmpty(message)) {
                            JoinApplyInfoBean joinApplyInfoBean = JSON.parseObject(message, new TypeReference<JoinApplyInfoBean>() {
                            });
                            if (null != joinApplyInfoBean) {

                                // State 0 is pending and shows the decision buttons; any other
                                // state makes the page read-only.
                                int state = joinApplyInfoBean.getState();
                                String auditStateName = joinApplyInfoBean.getAuditStateName();

                                // 状态： 0、待审核
                                if (state == 0) {
                                    tv_refused.setVisibility(View.VISIBLE);
                                    tv_agree.setVisibility(View.VISIBLE);
                                    tv_check.setVisibility(View.GONE);

                                } else {
                                    // Making the two EditTexts unfocusable stops typing in them
                                    // once the application has been decided.
                                    tv_refused.setVisibility(View.GONE);
                                    tv_agree.setVisibility(View.GONE);
                                    tv_check.setVisibility(View.VISIBLE);
                                    // 文本变成不可编辑
                                    et_alipay_name.setFocusable(false);
                                    et_alipay_numberr.setFocusable(false);

                                    // A non-empty audit label also ticks and disables the
                                    // checkbox, but the agreement block below then sets the box
                                    // again. For example, a label with agreement 0 ends unticked
                                    // and disabled.
                                    if (!StringUtils.isEmpty(auditStateName)) {
                                        tv_check.setText(auditStateName);
                                        // 勾选状态 不可修改
                                        cb_smart_order.setChecked(true);
                                        cb_smart_order.setEnabled(false);
                                    } else {
                                        tv_check.setText("审核中");
                                    }

                                    // 判断勾选状态
                                    int agreement = joinApplyInfoBean.getAgreement();  // 是否同意协议： 0、否 1、是
                                    // Agreement 0 leaves the box unticked and disabled. Any other
                                    // value ticks it and leaves its enabled state as the label
                                    // branch above set it.
                                    if (agreement == 0) {
                                        cb_smart_order.setChecked(false);
                                        cb_smart_order.setFocusable(false);
                                        cb_smart_order.setEnabled(false);
                                    } else {
                                        cb_smart_order.setChecked(true);
                                        cb_smart_order.setFocusable(false);
                                    }
                                }

                                // 店铺名称
                                String storeNamed = joinApplyInfoBean.getStoreName();
                                // This and the next text fields show "" for a null or empty value,
                                // so an old value is never left on screen.
                                if (StringUtils.isEmpty(storeNamed)) {
                                    tv_storeName.setText("");
                                } else {
                                    tv_storeName.setText(storeNamed);
                                }

                                // 所在区域
                                String storeAddressed = joinApplyInfoBean.getStoreAddress();
                                if (StringUtils.isEmpty(storeAddressed)) {
                                    tv_address.setText("");
                                } else {
                                    tv_address.setText(storeAddressed);
                                }

                                // 姓名
                                String userName = joinApplyInfoBean.getUserName();
                                if (StringUtils.isEmpty(userName)) {
                                    tv_name.setText("");
                                } else {
                                    tv_name.setText(userName);
                                }

                                // 性别 ： 1、男 其他、女
                                int userSex = joinApplyInfoBean.getUserSex();
                                // Only 1 maps to "男"; any other value, including 0, shows "女".
                                if (userSex == 1) {
                                    tv_sex.setText("男");
                                } else {
                                    tv_sex.setText("女");
                                }

                                // 身份证号
                                String userCardNo = joinApplyInfoBean.getUserCardNo();
                                if (StringUtils.isEmpty(userCardNo)) {
                                    tv_idcard.setText("");
                                } else {
                                    tv_idcard.setText(userCardNo);
                                }

                                // 手机号
                                String userPhone = joinApplyInfoBean.getUserPhone();
                                if (StringUtils.isEmpty(userPhone)) {
                                    tv_phone.setText("");
                                } else {
                                    tv_phone.setText(userPhone);
                                }

                                // 职位：1、店长 2、收银员 3、服务员 4、领班
                                int userPosition = joinApplyInfoBean.getUserPosition();
                                // Positions 1 to 4 map to fixed labels, and any other number, such
                                // as 0, shows "无".
                                if (userPosition == 1) {
                                    tv_zhiwei.setText("店长");
                                } else if (userPosition == 2) {
                                    tv_zhiwei.setText("收银员");
                                } else if (userPosition == 3) {
                                    tv_zhiwei.setText("服务员");
                                } else if (userPosition == 4) {
                                    tv_zhiwei.setText("领班");
                                } else {
                                    tv_zhiwei.setText("无");
                                }

                            }

                        }
                    } else if (status.equals("ERROR")) {

                        // On "ERROR", the server's message is shown as-is after a leading line
                        // break.
                        final String message = bindPhoneParse.getMessage();

                        MessageDialog.show(ResidentApplyActivity.this, "", "\n" + message, "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A transport failure shows a generic "网络不佳" dialog, and the fields keep their
                // current contents.
                MessageDialog.show(ResidentApplyActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
            }

            @Override
            public void onFinish() {
                // The override only delegates; dismissing the WaitDialog happens in onSuccess and
                // onError.
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The WaitDialog appears as the request starts; the success or error callback
                // removes it.
                WaitDialog.show(ResidentApplyActivity.this, "加载中");
            }
        });
    }

    /**
     * 确认入住申请
     *
     * @param personId   申请人id
     * @param auditState 审核结果
     * @param agreement  是否同意协议
     */
    private void confirmJoinApply(String personId, int auditState, int agreement) {


        // userId is added only when the application holds a ProxyUserInfoBean, and is left out
        // otherwise. Numbers are sent as strings, for example auditState 4 becomes "4".
        Map params = new HashMap<>();
        ProxyUserInfoBean mProxyUserInfoBeans = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (null != mProxyUserInfoBeans) {
            params.put("userId", "" + mProxyUserInfoBeans.getSysNo());  // 用户id
        }
        params.put("personId", personId);
        params.put("auditState", "" + auditState);
        params.put("agreement", "" + agreement);

        // The sign is computed after all other entries, so it covers userId (when present),
        // personId, auditState and agreement.
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        final String key = JSON.toJSONString(params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), key);

        ((PostRequest) OkGo.<String>post(UrlUtils.api_confirmJoinApply).upRequestBody(body)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                String responseData = response.body();
                if (StringUtils.isEmpty(responseData)) {
                    MessageDialog.show(ResidentApplyActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 bindPhoneParse = JSON.parseObject(responseData, NetJavaApi3.class);
                    String status = bindPhoneParse.getStatus();

                    // On success, result code 100 is set and the activity closes only after the
                    // user taps "知道了".
                    if (status.equals("OK")) {
                        // 提交成功
                        MessageDialog.show(ResidentApplyActivity.this, "", "\n申请已提交，等待审核。", "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                setResult(100);
                                finish();
                            }
                        });

                    } else if (status.equals("ERROR")) {

                        // On "ERROR", the message is shown and the activity stays open, so the
                        // user can submit again.
                        final String message = bindPhoneParse.getMessage();

                        MessageDialog.show(ResidentApplyActivity.this, "", "\n" + message, "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // As in the info request, a network failure shows "网络不佳" and leaves the activity
                // open.
                WaitDialog.dismiss();
                MessageDialog.show(ResidentApplyActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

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
                // Shows the same loading dialog as the info request, closed again in onSuccess or
                // onError.
                WaitDialog.show(ResidentApplyActivity.this, "加载中");
            }
        });
    }

}
