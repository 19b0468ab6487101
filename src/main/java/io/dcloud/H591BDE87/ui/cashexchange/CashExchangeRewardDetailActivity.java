/*
 * Shows one cash-exchange reward binding request, found by the managerId taken from the launching
 * Intent, and lets the user answer it. onCreate reads managerId, wires the two action buttons,
 * then calls storeJoinManagerApplyMsgView; its reply fills the text views and picks whether the
 * action bar or the status row is visible. Both buttons go through
 * storeJoinManagerApplyMsgConfirm, which posts the same managerId with a confirm type ("1" after a
 * reject prompt, "2" at once). The two requests build and sign their bodies the same way, share
 * the progress dialog, and handle reply codes 99204 and 2000 alike up to the success branch.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.cashexchange.JoinManagerApplyInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen for a single binding request; managerId is the only state shared between loading the
 * detail and sending the decision.
 */
public class CashExchangeRewardDetailActivity extends NormalActivity {
    @BindView(R.id.edt_store_applicaiton_fished_app_reson)
    EditText edtStoreApplicaitonFishedAppReson;
    @BindView(R.id.txt_store_applicaiton_fished_store_status)
    TextView txtStoreApplicaitonFishedStoreStatus;
    @BindView(R.id.txt_store_applicaiton_fished_store_name)
    TextView txtStoreApplicaitonFishedStoreName;
    @BindView(R.id.txt_store_applicaiton_fished_store_address)
    TextView txtStoreApplicaitonFishedStoreAddress;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_name)
    TextView txtStoreApplicaitonFishedChooseUserName;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_sex)
    TextView txtStoreApplicaitonFishedChooseUserSex;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_code)
    TextView txtStoreApplicaitonFishedChooseUserCode;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_phone)
    TextView txtStoreApplicaitonFishedChooseUserPhone;
    @BindView(R.id.txt_store_applicaiton_fished_choose_zhiwei)
    TextView txtStoreApplicaitonFishedChooseZhiwei;
    @BindView(R.id.txt_store_applicaiton_fished_reward_rate)
    TextView txtStoreApplicaitonFishedRewardRate;
    @BindView(R.id.txt_store_applicaiton_fished_apply_time)
    TextView txtStoreApplicaitonFishedApplyTime;
    @BindView(R.id.txt_store_applicaiton_fished_apply_reason)
    TextView txtStoreApplicaitonFishedApplyReason;
    @BindView(R.id.reward_detail_scrollView)
    ScrollView rewardDetailScrollView;
    /**
     * Reject button: asks for confirmation, then sends confirm type "1".
     */
    @BindView(R.id.tv_operate_one)
    TextView tvOperateOne;
    /**
     * Sends confirm type "2" straight away, with no prompt.
     */
    @BindView(R.id.tv_operate_two)
    TextView tvOperateTwo;
    /**
     * Holds the two action buttons; shown only while the loaded request reports isConfirm "0".
     */
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Row with the status text; shown instead of bottomLayout once isConfirm is any other
     * non-empty value.
     */
    @BindView(R.id.layout_store_applicaiton_fished_store_status)
    LinearLayout layoutStoreApplicaitonFishedStoreStatus;


/**
 * Id of the request shown here, read once in onCreate from the "parameters" extra and sent in both
 * requests; stays null if the Intent, its extras or that key is missing.
 */
private String managerId;



    /**
     * These four base-class hooks do nothing on this screen.
     */
    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, so anything the base class sets up during onCreate already
        // sees title layout type 2.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_exchange_reward_detail);
        // Must follow setContentView: binding looks up every annotated view in the content just
        // set, and a required view that is not found makes the bind fail.
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金现兑奖励绑定");
        setIvLeftMenuIcon();

        setStateBarVisible();
        setStatusBarColor(this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
        Intent intent = getIntent();

        // Each step is null-checked, so a launch without extras leaves managerId null instead of
        // throwing.
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            if (bundle.containsKey("parameters")) {
                managerId = bundle.getString("parameters");
            }
        }

  // Rejecting goes through a confirm dialog; only its positive button dismisses it and sends type
  // "1", while the negative button just closes it.
  tvOperateOne.setOnClickListener(view -> SelectDialog.show(CashExchangeRewardDetailActivity.this, "\n", "\n确定拒绝现金现兑奖励绑定吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                storeJoinManagerApplyMsgConfirm("1");
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }));
        tvOperateTwo.setOnClickListener(view -> storeJoinManagerApplyMsgConfirm("2"));

        // Loads the detail last, after managerId is read and the buttons are wired, so the reply
        // can toggle views that are already set up.
        storeJoinManagerApplyMsgView();
    }


    @Override
    public void backFinish() {
        // Back just closes the screen with no result set, unlike a successful confirm, which sets
        // 100 first.
        finish();
    }

//查看审批信息绑定

  private void storeJoinManagerApplyMsgView() {
        Map<String, Object> signParams = new HashMap<>();
        JSONObject js = new JSONObject();
        js.put("managerId", managerId);

        // Common gateway fields go in first and data second, so both are in the map when the
        // signature is computed.
        signParams.putAll(getGatewayCommanParameter());
        signParams.put("data", js);
        // The sign is computed over the map as it stands and must be added last; any field put in
        // after this line would not be part of the signed input.
        signParams.put("sign", ApiSignGateway.getSignAll(signParams, this, 2, OkGo.getAuthorizationAccessToken()));
        final String url = UrlUtils.api_storeJoinManagerApplyMsgView;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, CashExchangeRewardDetailActivity.this);
        // The request is tagged with its own URL; onStart shows the progress dialog and both
        // onSuccess and onError close it.
        postRequest.tag(url).upRequestBody(mapToBody(signParams)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                String returnStr = response.body();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(returnStr, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                gatewayReturnBean.getStatus();
                // A 99204 reply shows a login-expired dialog; on OK it clears the login flag,
                // closes all activities and opens the login screen, and the return skips the rest
                // of the handling.
                if (code == 99204) {
                    MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(CashExchangeRewardDetailActivity.this, LoginNewActivity.class));

                        }
                    });
                    return;
                }
                // Only a 2000 reply with non-empty data touches the views; 2000 with empty data,
                // or data that parses to null, leaves the screen as laid out.
                if (code == 2000) {
                    if (!TextUtils.isEmpty(data)) {
                        JoinManagerApplyInfoBean infoBean = JSONObject.parseObject(data, JoinManagerApplyInfoBean.class);
                        if (infoBean != null) {
                            infoBean.getAuditStateDesc();
                            String storeName = infoBean.getStoreName();
                            String storeAddress = infoBean.getStoreAddress();
                            String userName = infoBean.getUserName();
                            String userSexDesc = infoBean.getUserSexDesc();
                            String userMaskCardNo = infoBean.getUserMaskCardNo();
                            String userMaskPhone = infoBean.getUserMaskPhone();
                            String userPositionDesc = infoBean.getUserPositionDesc();
                            String rewardRate = infoBean.getRewardRate();
                            String applyDate = infoBean.getApplyDate();
                            String auditFallMsg = infoBean.getAuditFallMsg();
                       String isConfirm=     infoBean.getIsConfirm();
                            // "0" shows the action bar and hides the status row; any other
                            // non-empty value does the reverse; null or empty leaves both as the
                            // layout sets them.
                            if(!TextUtils.isEmpty(isConfirm)){
                                if(isConfirm.equals("0")){
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    layoutStoreApplicaitonFishedStoreStatus.setVisibility(View.GONE);
                                }else{
                                    bottomLayout.setVisibility(View.GONE);
                                    layoutStoreApplicaitonFishedStoreStatus.setVisibility(View.VISIBLE);
                                }
                            }

                            // The status text is always set to the fixed confirmed label, but it
                            // is seen only when the status row is visible, i.e. isConfirm is
                            // non-empty and not "0".
                            txtStoreApplicaitonFishedStoreStatus.setText("已确认");
                            txtStoreApplicaitonFishedStoreName.setText(storeName);
                            txtStoreApplicaitonFishedStoreAddress.setText(storeAddress);
                            txtStoreApplicaitonFishedChooseUserName.setText(userName);
                            txtStoreApplicaitonFishedChooseUserSex.setText(userSexDesc);
                            txtStoreApplicaitonFishedChooseUserCode.setText(userMaskCardNo);
                            txtStoreApplicaitonFishedChooseUserPhone.setText(userMaskPhone);
                            txtStoreApplicaitonFishedChooseZhiwei.setText(userPositionDesc);
                            txtStoreApplicaitonFishedRewardRate.setText(rewardRate);
                            txtStoreApplicaitonFishedApplyTime.setText(applyDate);
                            // The apply-reason view shows the audit failure message from the
                            // reply.
                            txtStoreApplicaitonFishedApplyReason.setText(auditFallMsg);

                        }
                    }
                } else {
                    // Any code other than 99204 or 2000 shows the server message, or a fixed
                    // fallback text when the message is null or empty.
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n" + message);
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error only closes the progress dialog; no message is shown.
                super.onError(response);
                dismissProgressDialog();
            }
        });

    }
//审批操作



  final void storeJoinManagerApplyMsgConfirm(String confirmType) {
        Map<String, Object> signParams = new HashMap<>();
        JSONObject js = new JSONObject();
        js.put("managerId", managerId);
        js.put("confirmType", confirmType);

        // Same build order as the detail request: common fields, then data with managerId and
        // confirmType, then the sign over all of them.
        signParams.putAll(getGatewayCommanParameter());
        signParams.put("data", js);
        signParams.put("sign", ApiSignGateway.getSignAll(signParams, this, 2, OkGo.getAuthorizationAccessToken()));
        final String url = UrlUtils.api_storeJoinManagerApplyMsgConfirm;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, CashExchangeRewardDetailActivity.this);
        postRequest.tag(url).upRequestBody(mapToBody(signParams)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                String returnStr = response.body();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(returnStr, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                gatewayReturnBean.getData();
                gatewayReturnBean.getStatus();
                if (code == 99204) {
                    MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(CashExchangeRewardDetailActivity.this, LoginNewActivity.class));

                        }
                    });
                    return;
                }
                // On 2000 the server message is shown, and the screen closes only after the user
                // taps the dialog button.
                if (code == 2000) {
                    MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n" + message, "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Result code 100 is set only on this path, so an activity that
                            // started this one for a result gets 100 only after a 2000 reply, and
                            // the default result otherwise.
                            setResult(100);
                            finish();
                        }
                    });
                } else {
                    // Non-2000 replies keep the screen open with the message or the fallback text,
                    // so the user can try again.
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n" + message);
                }


            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        });

    }


}
