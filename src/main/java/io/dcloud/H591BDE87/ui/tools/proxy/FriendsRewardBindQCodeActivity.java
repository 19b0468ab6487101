/*
 * Lets a user enter the number of a friend-reward QR code and bind it through the gateway. A tap
 * on the bind button checks the input, then sends a signed POST with the code number and the proxy
 * user's sysNo. A wait dialog is shown when the request starts and dismissed on success or error.
 * Code 2000 with status "OK" shows a toast and closes the screen. Code 99204 clears the login
 * flag, finishes every activity and opens the login screen. Any other reply shows the server
 * message in a dialog.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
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

public class FriendsRewardBindQCodeActivity extends NormalActivity {
    @BindView(R.id.edt_firends_reward_bind_qcode)
    EditText edtQcode;
    @BindView(R.id.btn_friends_rward_bind_qcode)
    TextView btnBindQcode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so it is already in place while the base class runs
        // its own creation.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_reward_bind_qcode);
        // Binding must follow setContentView, because the lookups search the inflated layout, and
        // initView needs btnBindQcode to be non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenu(true, false, "绑定二维码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        //绑定二维码
        btnBindQcode.setOnClickListener(v->{
            String qcode = edtQcode.getText().toString();
            // Empty input shows an error toast and sends nothing. Text made only of spaces is not
            // empty here, so it is still sent.
            if (TextUtils.isEmpty(qcode)) {
                Toasty.error(this, "请输入加好友奖励二维码的编号").show();
                return;
            }
            waiterBindQrCode(qcode);
        });
    }

    /**
     * 绑定二维码
     */
    private void waiterBindQrCode(String qcode) {
        // Without proxy user info the method returns with no request and no message to the user.
        if (SwapSpaceApplication.getInstance().getProxyUserInfoBean() == null) {
            return;
        }
        ProxyUserInfoBean mProxyUserInfoBean = ((SwapSpaceApplication) this.getApplicationContext()).getProxyUserInfoBean();
        Map<String, Object> allData = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("qrCodeNo",qcode);
        if (mProxyUserInfoBean != null){
            // waiterId is sent as the decimal string of sysNo, for example "1024", and not as a
            // number.
            data.put("waiterId",String.valueOf(mProxyUserInfoBean.getSysNo()));
        }
        allData.put("data", data);
        // The signature is computed over the map as it stands at this moment, which holds only the
        // "data" entry. Any field added to data after this line would not be covered by the sign.
        allData.put("sign", ApiSignGateway.getSignAll(allData, this, 2,
                OkGo.getAuthorizationAccessToken()));
        String yese = UrlUtils.API_WX_LIST_WAITER_BIND_QRCODE;
        PostRequest<String> postRequest = OkGo.<String>post(yese,true,
                true,this).tag(yese);
        postRequest.upRequestBody(mapToBody(allData));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply such as {"code":2000,"status":"OK"} takes the success branch. The same
                // code with any other status falls through to the message dialog.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // The dialog is dismissed before branching, so every outcome below runs with the
                // wait dialog already gone.
                WaitDialog.dismiss();
                if (99204 == code) {
                    // Confirming clears the mechanism login flag and finishes all activities
                    // before opening login. The user therefore cannot navigate back into the
                    // logged-in screens.
                    MessageDialog.show(FriendsRewardBindQCodeActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication appinstal = (SwapSpaceApplication) FriendsRewardBindQCodeActivity.this.getApplicationContext();
                            appinstal.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(FriendsRewardBindQCodeActivity.this, LoginNewActivity.class);
                        }
                    });
                }else if (2000 == code){
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            Toasty.success(FriendsRewardBindQCodeActivity.this,"绑定成功").show();
                            finish();
                    }else {
                        MessageDialog.show(FriendsRewardBindQCodeActivity.this, "","\n"+message);
                    }

                }else {
                    MessageDialog.show(FriendsRewardBindQCodeActivity.this, "","\n"+ message);
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure only closes the wait dialog and gives the user no message.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This pairs with the dismiss calls in onSuccess and onError. onFinish does not
                // dismiss the dialog.
                WaitDialog.show(FriendsRewardBindQCodeActivity.this,"查询中");
            }
        });
    }


    /**
     * These base-class hooks are empty. Only backFinish acts, and it just closes the screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {

    }
}
