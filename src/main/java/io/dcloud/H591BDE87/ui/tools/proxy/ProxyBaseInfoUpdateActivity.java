/*
 * Lets a proxy user edit a store name and address and send them to the gateway, with an option to
 * fill the name from a scanned QR code. The confirm button checks the mobile phone held in the
 * application's proxy user bean and the two trimmed fields, then calls updateBaseInfo. The scan
 * row checks camera permission, opens ScanStoreNameActivity through requestResultLauncher, and
 * passes the returned "result" extra to queryStoreNameByQrContent, which writes the looked-up name
 * into the name field. Both requests wrap their fields in a "data" object, sign the map, add
 * "sign", and treat code 99204 by clearing the login flag, closing every activity tracked by
 * AppManager and opening LoginNewActivity.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.tools.DoubleUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.register.proxy.ScanStoreNameActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProxyBaseInfoUpdateActivity extends NormalActivity {

    String TAG = getClass().getName();
    /**
     * View fields filled by ProxyBaseInfoUpdateActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate; its unbind sets them back to null.
     */
    @BindView(R.id.et_commpany_name)
    EditText etCommpanyName;
    @BindView(R.id.et_commpany_addr)
    EditText etCommpanyAddr;
    @BindView(R.id.btn_personal_center_input_confirm)
    Button btnPersonalCenterInputConfirm;
    @BindView(R.id.rl_scan_code)
    RelativeLayout rlScanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the static value is already set when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_base_info_update);
        // Must follow setContentView, because binding looks each id up in the inflated layout and
        // a missing view makes the binding throw.
        ButterKnife.bind(this);
        showIvMenu(true, false, "基础资料修改");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // Registering with AppManager lets finishAllActivity, used on an expired login, close this
        // screen as well.
        AppManager.getAppManager().addActivity(this);

        btnPersonalCenterInputConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that DoubleUtils judges too close to the previous one are ignored, so a
                // quick double tap does not send two update requests.
                if (!DoubleUtils.isFastDoubleClick()) {
                    Object o = ((SwapSpaceApplication) getApplication()).getProxyUserInfoBean().getMobilePhone();
                    // Turns the stored value into a String: null becomes "" and is rejected just
                    // below, while any other value goes through string concatenation, so a number
                    // 12345 becomes "12345".
                    String mobilePhone = o == null ? "" : "" + o;

                    if (StringUtils.isEmpty(mobilePhone)) {
                        Toasty.warning(ProxyBaseInfoUpdateActivity.this, "用户编号为空~").show();
                        return;
                    }
                    // Trimming makes whitespace-only input count as empty, so "   " fails the
                    // isEmpty check and shows the warning.
                    String companyName = etCommpanyName.getText().toString().trim();
                    String companyAddr = etCommpanyAddr.getText().toString().trim();

                    if (StringUtils.isEmpty(companyName)) {
                        Toasty.warning(ProxyBaseInfoUpdateActivity.this, "请输入商户名称~").show();
                        return;
                    }
                    if (StringUtils.isEmpty(companyAddr)) {
                        Toasty.warning(ProxyBaseInfoUpdateActivity.this, "请输入商户地址~").show();
                        return;
                    }
                    // Hides the soft keyboard using the button's window token before the request
                    // starts.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    updateBaseInfo(mobilePhone, companyName, companyAddr);
                }
            }
        });

        rlScanCode.setOnClickListener(v -> {
            // Runtime permission checks apply only from API 23; on older releases the camera
            // permission comes from the manifest, so the scanner opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!PermissionUtils.hasSelfPermissions(ProxyBaseInfoUpdateActivity.this, Manifest.permission.CAMERA)) {
                    requestCamera();
                } else {
                    useCamera();
                }
            } else {//低于6.0的手机不需要动态权限申请
                useCamera();
            }
        });

        // Registered in onCreate because an ActivityResultLauncher must be registered before the
        // activity is started. Only a RESULT_OK result whose extras contain "result" starts the
        // store lookup; a cancelled scan changes nothing.
        requestResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result != null) {
                Bundle bundle = result.getData().getExtras();
                if (bundle != null && bundle.containsKey("result")) {
                    queryStoreNameByQrContent(bundle.getString("result"));
                }
            }
        });
    }

    /**
     * Set once in onCreate; useCamera depends on it being registered by then.
     */
    private ActivityResultLauncher requestResultLauncher;

    /**
     * 授权拍照权限
     */
    private void requestCamera() {
        // On grant the scan goes ahead; denial and "never ask again" both only show a toast, so
        // the scanner is not opened.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.warning(ProxyBaseInfoUpdateActivity.this, "您拒绝了").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(ProxyBaseInfoUpdateActivity.this, "您拒绝了").show();
            }
        });
    }

    /**
     * 使用相机
     */
    private void useCamera() {
        // The scanner's reply is not handled here but in the callback registered on
        // requestResultLauncher in onCreate.
        Intent intent = new Intent(this, ScanStoreNameActivity.class);
        requestResultLauncher.launch(intent);
    }

    /**
     * 根据二维码内容查询销售商商户名
     *
     * @param qrContent
     */
    private void queryStoreNameByQrContent(String qrContent) {

        // Request body shape is {"data": {"qrContent": ...}, "sign": ...}; the signature is
        // computed over the map before "sign" is put into it, so it does not cover itself.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("qrContent", qrContent);
        params.put("data", jsonObject);

        String ak = OkGo.getAuthorizationAccessToken();
        String signAll = ApiSignGateway.getSignAll(params, this, 2, ak);
        params.put("sign", signAll);
        String url = UrlUtils.API_queryStoreNameByQrContent;
        // The URL is used as the request tag.
        PostRequest<String> post = (PostRequest<String>) OkGo.post(url, true, true, this).tag(url);
        post.upRequestBody(mapToBody(params));
        post.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int reciprocalCode = returnBean.getCode();
                String responseMsg = returnBean.getMessage();
                // Dismissed before any branch so every parsed success response hides the progress
                // dialog shown in onStart.
                dismissProgressDialog();
                // Code 99204 is handled as an expired login: after confirming, the login flag is
                // cleared, all tracked activities are closed and the login screen opens.
                if (reciprocalCode == 99204) {
                    MessageDialog.show(ProxyBaseInfoUpdateActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(ProxyBaseInfoUpdateActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }
                // Only a status exactly equal to "OK" counts as success; anything else, including
                // a missing status, shows the server's message instead.
                if (StringUtils.isEmpty(returnBean.getStatus()) || !"OK".equals(returnBean.getStatus())) {
                    MessageDialog.show(ProxyBaseInfoUpdateActivity.this, "", "\n" + responseMsg);
                    return;
                }

                // The data string is parsed as a JSON object; if it has no "storeName" key, or the
                // name is empty, the field keeps what the user typed.
                JSONObject object = JSONObject.parseObject(returnBean.getData());

                if (!object.containsKey("storeName")) {
                    return;
                }
                String storeName = object.getString("storeName");

                if (!TextUtils.isEmpty(storeName)) {
                    etCommpanyName.setText(storeName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only hides the progress dialog and shows no message.
                dismissProgressDialog();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts and dismissed in onSuccess or onError.
                showProgressDialog();
            }
        });
    }

    @Override
    public void intoMain() {
        // Opens MainActivity through the base class's gotoActivity.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Sends the phone, store name and address; the keys are mobilePhone, storeName and address
     * inside "data", signed the same way as the QR lookup.
     */
    private void updateBaseInfo(String pphone, String companyName, String companyAddr) {

        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobilePhone", pphone);
        jsonObject.put("storeName", companyName);
        jsonObject.put("address", companyAddr);
        params.put("data", jsonObject);

        String ak = OkGo.getAuthorizationAccessToken();
        String signAll = ApiSignGateway.getSignAll(params, this, 1, ak);
        params.put("sign", signAll);
        String url = UrlUtils.localMaterial;
        PostRequest<String> postRequest = (PostRequest<String>) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
                // The confirm button stays disabled while the request runs, blocking a second
                // submit; onSuccess and onError both enable it again.
                btnPersonalCenterInputConfirm.setEnabled(false);

            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                btnPersonalCenterInputConfirm.setEnabled(true);
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int reciprocalCode = returnBean.getCode();
                String responseMsg = returnBean.getMessage();
                returnBean.getData();
                String status = returnBean.getStatus();
                // Same expired-login handling as in the QR lookup.
                if (reciprocalCode == 99204) {
                    MessageDialog.show(ProxyBaseInfoUpdateActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(ProxyBaseInfoUpdateActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                // A null or empty status shows nothing. "OK" shows a success dialog whose confirm
                // sets RESULT_OK and finishes, so a screen that started this one for a result gets
                // RESULT_OK. Any other status shows the server message and leaves the form open
                // for another try.
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("OK")) {
                        MessageDialog.show(ProxyBaseInfoUpdateActivity.this, "信息修改提示", "信息修改成功", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    } else {
                        MessageDialog.show(ProxyBaseInfoUpdateActivity.this, "信息修改提示", responseMsg);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                btnPersonalCenterInputConfirm.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then AppManager.finishActivity() is called.
        AppManager.getAppManager().finishActivity();
    }
}
