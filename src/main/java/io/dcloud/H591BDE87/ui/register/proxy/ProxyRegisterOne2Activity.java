/*
 * Lets a logged-in user apply as a waiter. It collects a name, a merchant name and a job position
 * and posts them as a signed gateway request. On success it turns the returned login data into a
 * proxy session. The merchant name can also be filled from a scanned QR code: the scanner activity
 * returns the text through an activity-result launcher, and a server query resolves it to a name.
 * After a successful application, the flow chains crateInfo, checkPhoneBindUnionId and an optional
 * WeWork authorization (token, then user id, then saving it). The chain finishes in
 * saveDataGotoMainProxyServiceActivity, which stores the session in the application singleton and
 * opens the proxy main screen; each signed gateway call treats code 99204 as an expired login.
 */
package io.dcloud.H591BDE87.ui.register.proxy;

import android.Manifest;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWAuthMessage;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.Constants;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.PhoneUtils;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for the birthday and type fields and as the sex radio group's
 * listener, so one onClick and one onCheckedChanged dispatch by view id.
 */
public class ProxyRegisterOne2Activity extends NormalActivity implements View.OnClickListener
        , RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.et_proxy_name)
    EditText etProxyName;
    @BindView(R.id.et_proxy_birthday)
    EditText etProxyBirthday;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_proxy_company_name)
    EditText etProxyCompanyName;
    @BindView(R.id.et_proxy_company_addr)
    EditText etProxyCompanyAddr;
    @BindView(R.id.et_proxy_phone)
    TextView etProxyPhone;
    @BindView(R.id.et_proxy_station_name)
    EditText etProxyStationName;
    @BindView(R.id.et_proxy_type)
    EditText etProxyType;
    @BindView(R.id.rl_scan_code)
    RelativeLayout rlScanCode;

    /**
     * Sex choice as a code string: "1" for the man button and "2" for the woman button, kept in
     * step by onCheckedChanged. onCreate starts it at "1" to match the man button being checked.
     */
    private String sexCode = null;
    public boolean isFinished;
    /**
     * Enterprise chat SDK handle, created and registered in initQyChat during onCreate;
     * enterpriseWechatSendAuth depends on it being set.
     */
    private IWWAPI iwwapi;
    /**
     * Stays null unless the launching intent carries cooperationType "1", in which case onCreate
     * sets it to "4".
     */
    String cooperateType = null;
    String phone = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Static title-layout setting, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_proxy_one2);
        // Binding must follow setContentView so the @BindView fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "服务员在线申请");
        setIvLeftMenuIcon();
        setStateBarVisible();
        rgSex.setOnCheckedChangeListener(this);
        sexCode = "1";

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            if (extras.containsKey("cooperationType")) {
                String cooperationType = extras.getString("cooperationType");
                // Only the exact value "1" switches the type. Any other value, a missing key or
                // missing extras leave cooperateType null and the type field unchanged.
                if (!StringUtils.isEmpty(cooperationType) && cooperationType.equals("1")) {
                    cooperateType = "4";
                    etProxyType.setText("★类型3");
                }
            }
        }
        etProxyBirthday.setOnClickListener(this);
        // If the button was not already checked, this also goes through onCheckedChanged, which
        // keeps sexCode at "1".
        rbMan.setChecked(true);
        // The phone is shown masked through PhoneUtils.encryptionPhone. When no user bean is
        // stored, the field keeps its layout text.
        if (SwapSpaceApplication.getInstance().imdata.getUserMessAgeBean() != null) {
            String phone = SwapSpaceApplication.getInstance().imdata.getUserMessAgeBean().getCellPhone();
            etProxyPhone.setText(PhoneUtils.encryptionPhone(phone));
        }
        // The confirm button goes through register for field validation before any request is
        // sent.
        btnRegisterConfirm.setOnClickListener(v -> register());
        rlScanCode.setOnClickListener(view -> {
            // Runtime camera permission exists only from API 23. On older versions it is granted
            // at install, so the scanner opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0大于23
                if (!PermissionUtils.hasSelfPermissions(ProxyRegisterOne2Activity.this, Manifest.permission.CAMERA)) {
                    requestCamera();
                } else {
                    useCamera();
                }
            } else {
                useCamera();
            }
        });
        etProxyType.setOnClickListener(this);
        initQyChat();

        // registerForActivityResult has to be called before the activity is started, which is why
        // it sits in onCreate rather than in useCamera.
        requestResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result with a "result" extra reaches the store-name query. A cancelled
            // scan or a missing extra is ignored silently.
            if (result.getResultCode() == RESULT_OK) {
                if (result != null) {
                    Intent intent = result.getData();
                    Bundle resultExtras = intent.getExtras();
                    if (null != resultExtras) {
                        if (resultExtras.containsKey("result")) {
                            String qrContent = resultExtras.getString("result");
                            queryStoreNameByQrContent(qrContent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Declared with a raw type; it is launched only from useCamera, with an Intent for the
     * scanner.
     */
    private ActivityResultLauncher requestResultLauncher;

    /**
     * Asks for CAMERA through the base class. Only a grant leads to the scanner; both a denial and
     * a never-ask-again answer show the same warning toast.
     */
    private void requestCamera() {
        String[] reqPermission = {Manifest.permission.CAMERA};

        requestPermission(reqPermission, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.warning(ProxyRegisterOne2Activity.this, "您拒绝了").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(ProxyRegisterOne2Activity.this, "您拒绝了").show();
            }
        });
    }

    /**
     * Opens the QR scanner. Its result comes back to the callback registered in onCreate, which
     * passes the scanned text to queryStoreNameByQrContent.
     */
    private void useCamera() {
        Intent intent = new Intent(ProxyRegisterOne2Activity.this, ScanStoreNameActivity.class);
        requestResultLauncher.launch(intent);
    }

    /**
     * 初始化企业微信
     */
    private void initQyChat() {
        iwwapi = WWAPIFactory.createWWAPI(this);
        // Registers the same scheme constant that enterpriseWechatSendAuth later sets as req.sch,
        // so both sides use one value.
        iwwapi.registerApp(Constants.WEIXIN_QIYE_SCHEMA);
    }

    /**
     * Validates the three required fields in on-screen order and stops at the first empty one with
     * its own warning. Values are trimmed, so an entry of only spaces counts as empty.
     */
    private void register() {
        String proxyName = etProxyName.getText().toString().trim();
        if (StringUtils.isEmpty(proxyName)) {
            Toasty.warning(this, "请输入开户人名").show();
            return;
        }
        String companyName = etProxyCompanyName.getText().toString().trim();
        if (StringUtils.isEmpty(companyName)) {
            Toasty.warning(this, "请输入商户名称").show();
            return;
        }
        String postName = etProxyStationName.getText().toString().trim();
        if (StringUtils.isEmpty(postName)) {
            Toasty.warning(this, "请输入工作岗位").show();
            return;
        }
        // remark1 and remark2 are given as empty strings.
        crateInfo(proxyName, companyName, postName, "", "");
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
     * Home action from the base title bar, which opens MainActivity.
     */
    @Override
    public void intoMain() {
        gotoActivity(ProxyRegisterOne2Activity.this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    /**
     * Sends the waiter application. The payload is wrapped under "data", and the map already holds
     * it when passed to getSignAll, so the sign is computed with the payload present. The user
     * code comes from the stored user bean. A successful reply carries a loginResDTO that is
     * parsed into a ProxyUserInfoBean and handed on to checkPhoneBindUnionId.
     */
    private void crateInfo(String name, String storeName, String position, String remark1, String remark2) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("storeName", storeName);
        jsonObject.put("position", position);
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().imdata.getUserMessAgeBean().getCustomerCode());
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, ProxyRegisterOne2Activity.this,
                2, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.API_apllyWaiter;
        OkGo.<String>post(url, true, true, ProxyRegisterOne2Activity.this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        // The wait dialog shown in onStart is closed before branching, so every
                        // outcome, including the early returns below, leaves no spinner up.
                        WaitDialog.dismiss();
                        // 99204 is handled as an expired login. Confirming the dialog clears the
                        // mechanism login flag, finishes all activities known to AppManager and
                        // opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(ProxyRegisterOne2Activity.this, "",
                                    "\n登录已失效，请重新登录！",
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            startActivity(new Intent(ProxyRegisterOne2Activity.this, LoginNewActivity.class));
                                        }
                                    });
                            return;
                        } else {
                            // Only code 2000 with status "OK" counts as success. Any other
                            // combination falls through to the message dialog below, whose button
                            // closes this screen.
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                                    String data = bean.getData();
                                    // data is itself a JSON string, so it is parsed a second time
                                    // to reach loginResDTO, which is then parsed a third time into
                                    // the bean.
                                    JSONObject jsonObject = JSONObject.parseObject(data);
                                    // A success reply without loginResDTO, or one whose DTO parses
                                    // to null, ends the flow silently with the screen still open.
                                    if (!jsonObject.containsKey("loginResDTO")) {
                                        return;
                                    }
                                    String loginResDTO = jsonObject.getString("loginResDTO");
                                    ProxyUserInfoBean proxyUserInfoBean = JSONObject.parseObject(loginResDTO, ProxyUserInfoBean.class);
                                    if (proxyUserInfoBean == null) {
                                        return;
                                    }
                                    // The phone used for the binding check is the one in the
                                    // returned login data, not the masked number shown on screen.
                                    checkPhoneBindUnionId(proxyUserInfoBean.getMobilePhone(), proxyUserInfoBean);
                                    return;
                                }
                            }
                        }

                        // Reached for every non-success reply. The server message is shown and
                        // confirming it finishes this activity, whereas the error dialogs of the
                        // other gateway calls here leave the screen open.
                        MessageDialog.show(ProxyRegisterOne2Activity.this, "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ProxyRegisterOne2Activity.this.finish();
                            }
                        });
                    }

                    // Transport errors only close the wait dialog; no message is shown and the
                    // form keeps what was entered.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and closed in onSuccess or onError, not in
                        // onFinish.
                        WaitDialog.show(ProxyRegisterOne2Activity.this, "查询中");
                    }
                });
    }

    /**
     * Resolves scanned QR text to a merchant name and writes it into the merchant-name field,
     * which register later reads. Unlike the other gateway calls, it uses the base progress
     * dialog, and success depends only on status "OK", not on code 2000.
     */
    private void queryStoreNameByQrContent(String qrContent) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("qrContent", qrContent);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, ProxyRegisterOne2Activity.this,
                2, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.API_queryStoreNameByQrContent;
        OkGo.<String>post(url, true, true, ProxyRegisterOne2Activity.this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        dismissProgressDialog();

                        if (code == 99204) {
                            MessageDialog.show(ProxyRegisterOne2Activity.this, "",
                                    "\n登录已失效，请重新登录！",
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            startActivity(new Intent(ProxyRegisterOne2Activity.this, LoginNewActivity.class));
                                        }
                                    });
                            return;
                        }
                        if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            String data = bean.getData();
                            // As in crateInfo, the data string is parsed again to reach its
                            // storeName key.
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            // A reply without storeName, or with an empty one, leaves the field as
                            // it was, so a typed name is not cleared.
                            if (!jsonObject.containsKey("storeName")) {
                                return;
                            }
                            String storeName = jsonObject.getString("storeName");
                            if (!TextUtils.isEmpty(storeName)) {
                                etProxyCompanyName.setText(storeName);
                            }
                        } else {
                            // A failure just shows the server message; the screen stays open and
                            // the field unchanged.
                            MessageDialog.show(ProxyRegisterOne2Activity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the birthday field is handled here by id.
        int id = view.getId();
        if (id == R.id.et_proxy_birthday) {
            //让键盘不弹出
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etProxyBirthday.getWindowToken(), 0);
            showTimeDialogIn();
        }
    }

    /**
     * Maps the checked button to the sex code; any other id leaves sexCode unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
        if (radioId == R.id.rb_man) {
            sexCode = "1";
        } else if (radioId == R.id.rb_woman) {
            sexCode = "2";
        }
    }

    /**
     * Shows a date picker that starts on today and allows dates from startDate up to now. The
     * chosen date is written as yyyy-MM-dd, so picking 5 March 1990 gives "1990-03-05".
     */
    private void showTimeDialogIn() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so month 1 here is February: the earliest selectable day
        // is 1900-02-01, with the time of day taken from now.
        startDate.set(1900, 1, 1);

        //时间选择器
        TimePickerView pvBirth = new TimePickerBuilder(ProxyRegisterOne2Activity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String birth = formatter.format(date.getTime());
                if (!StringUtils.isEmpty(birth)) {
                    etProxyBirthday.setText(birth);
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();
        pvBirth.show();
    }


    /**
     * Asks the gateway about the phone from the login data. With code 2000 and a non-empty status,
     * "OK" completes the session setup at once and any other status goes to the optional
     * authorization. An empty status or another code shows the message and leaves the screen open.
     */
    private void checkPhoneBindUnionId(String phone, ProxyUserInfoBean proxyUserInfoBean) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, ProxyRegisterOne2Activity.this,
                2, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.API_WX_CHECK_PHONE_BINDNIONID;
        OkGo.<String>post(url, true, true, ProxyRegisterOne2Activity.this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            MessageDialog.show(ProxyRegisterOne2Activity.this, "",
                                    "\n登录已失效，请重新登录！",
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(ProxyRegisterOne2Activity.this, LoginNewActivity.class);
                                        }
                                    });
                            return;
                        } else {
                            if (code == 2000) {
                                // Here a non-empty status other than "OK" is not sent to the error
                                // dialog; it routes to authorization instead.
                                if (!StringUtils.isEmpty(bean.getStatus())) {
                                    if (!"OK".equals(bean.getStatus())) {
                                        enterpriseWechatSendAuth(proxyUserInfoBean);
                                    } else {
                                        saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
                                    }
                                    return;
                                }
                            }
                        }
                        MessageDialog.show(ProxyRegisterOne2Activity.this, "", "\n" + msg);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyRegisterOne2Activity.this, "查询中");
                    }
                });
    }

    /**
     * 企业微信授权登录
     */
    private void enterpriseWechatSendAuth(ProxyUserInfoBean proxyUserInfoBean) {
        //判断是否安装企业微信
        if (!iwwapi.isWWAppInstalled()) {
            // Without the app installed, authorization is skipped and the session is set up
            // directly.
            saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
            return;
        }
        // Accepting sends the authorization request; declining sets up the session without it.
        SelectDialog.show(ProxyRegisterOne2Activity.this, "", "\n" +
                        "亲，授权后可拉人进群获取奖励哦，快去授权吧。",
                "去授权", (dialogInterface, i) -> {
                    final WWAuthMessage.Req req = new WWAuthMessage.Req();
                    req.sch = Constants.WEIXIN_QIYE_SCHEMA;
                    req.appId = Constants.WEIXIN_QIYE_APPID;
                    req.agentId = Constants.WEIXIN_QIYE_AGENTID;
                    // Fixed state value sent with the request.
                    req.state = "ddss";

                    // The callback checks errCode. Both -1 and 1 show the same toast and close
                    // this screen without setting up a session. 0 passes the returned auth code to
                    // getEnterpriseWetChatToken, and any other code or response type does nothing.
                    iwwapi.sendMessage(req, response -> {
                        if (response instanceof WWAuthMessage.Resp) {
                            WWAuthMessage.Resp aciton = (WWAuthMessage.Resp) response;
                            int code = aciton.errCode;
                            if (code == -1) {
                                Toasty.error(ProxyRegisterOne2Activity.this, "亲，请先完成企业微信登录，否则无法获取到相关奖励哦").show();
                                finish();
                            } else if (code == 1) {
                                Toasty.error(ProxyRegisterOne2Activity.this, "亲，请先完成企业微信登录，否则无法获取到相关奖励哦").show();
                                finish();
                            } else if (code == 0) {
                                String resultCode = aciton.code;
                                getEnterpriseWetChatToken(proxyUserInfoBean, resultCode);
                            }
                        }
                    });
                }, "暂不授权",
                (dialogInterface, i) -> saveDataGotoMainProxyServiceActivity(proxyUserInfoBean));
    }

    /**
     * Ends the flow: marks the proxy as logged in with proxy type 1, stores the user bean in the
     * application singleton and registers the push alias. It then opens the proxy main screen and
     * finishes this one, so back does not return to the form.
     */
    private void saveDataGotoMainProxyServiceActivity(ProxyUserInfoBean proxyUserInfoBean) {
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        app.setProxyIsLogin(true);
        app.setProxyType(1);
        app.setProxyUserInfoBean(proxyUserInfoBean);
        // The alias is "w" plus the user's sysNo, so sysNo 57 gives "w57".
        registerMessageReceiver("w" + proxyUserInfoBean.getSysNo());
        gotoActivity(ProxyRegisterOne2Activity.this, MainProxyServiceActivity.class);
        ProxyRegisterOne2Activity.this.finish();
    }

    /**
     * Builds an alias-only action (isAliasAction set, action 2) and hands it to the shared
     * TagAliasOperatorHelper with the application instance and the helper's current sequence
     * value.
     */
    public void registerMessageReceiver(String selfid) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = selfid;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(SwapSpaceApplication.getInstance(),
                TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 获取企业微信token
     */
    private void getEnterpriseWetChatToken(ProxyUserInfoBean proxyUserInfoBean, String code) {
        // Plain GET with query parameters and no gateway signature; the corp id, the secret
        // constant and the auth code go straight to the token URL.
        Map<String, Object> map = new HashMap<>();
        map.put("corpid", Constants.WEIXIN_QIYE_APPID);
        map.put("corpsecret", Constants.WEIXIN_QIYE_SCREATE);
        map.put("code", code);
        String url = UrlUtils.API_Q_WEIXIN_GET_TOKEN;
        OkGo.<String>get(url)
                .tag(url)
                .paramsObject(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // An empty body, or one that does not parse to an object, ends the chain
                        // silently; the wait dialog is still closed in onFinish.
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }
                        JSONObject jsonObject = JSONObject.parseObject(body);
                        if (jsonObject == null) {
                            return;
                        }
                        // errcode 0 means success. Any other value shows errmsg as a toast and
                        // stops; on success, the token and the same auth code go on to
                        // getEnterpriseWeChatUserInfo.
                        int errCode = jsonObject.getInteger("errcode");
                        if (errCode != 0) {
                            //异常处理
                            String message = jsonObject.getString("errmsg");
                            Toasty.error(ProxyRegisterOne2Activity.this, message).show();
                            return;
                        } else {
                            //成功
                            String accessToken = jsonObject.getString("access_token");
                            getEnterpriseWeChatUserInfo(proxyUserInfoBean, accessToken, code);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closing here as well as in onError means the wait dialog goes away on
                        // every outcome, including the silent returns in onSuccess.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyRegisterOne2Activity.this, "查询中");
                    }
                });
    }

    /**
     * 根据accessToken和code获取企业微信用户信息
     */
    private void getEnterpriseWeChatUserInfo(ProxyUserInfoBean proxyUserInfoBean, String accessToken, String code) {
        // Same GET pattern as the token call, with the access token and the auth code as query
        // parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("code", code);
        String url = UrlUtils.API_Q_WEIXIN_GET_USERINFO;
        OkGo.<String>get(url)
                .tag(url)
                .paramsObject(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }
                        JSONObject jsonObject = JSONObject.parseObject(body);
                        if (jsonObject == null) {
                            return;
                        }
                        // The same errcode rule applies: non-zero shows errmsg and stops the chain
                        // before anything is saved.
                        int errCode = jsonObject.getInteger("errcode");
                        if (errCode != 0) {
                            //异常处理
                            String message = jsonObject.getString("errmsg");
                            Toasty.error(ProxyRegisterOne2Activity.this, message).show();
                            return;
                        } else {
                            // The id read from the reply's UserId key is passed to
                            // saveQwUserIdAndUnionId together with the login data.
                            String userId = jsonObject.getString("UserId");
                            saveQwUserIdAndUnionId(proxyUserInfoBean, userId);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // As in the token call, closing here covers the silent returns in
                        // onSuccess.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyRegisterOne2Activity.this, "查询中");
                    }
                });
    }

    /**
     * Posts the user id with the phone from the login data as a signed gateway request. Only code
     * 2000 with status "OK" completes the session setup; anything else shows the message and
     * leaves the screen open.
     */
    private void saveQwUserIdAndUnionId(ProxyUserInfoBean proxyUserInfoBean, String userId) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("qwUserId", userId);
        jsonObject.put("phone", proxyUserInfoBean.getMobilePhone());
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, ProxyRegisterOne2Activity.this,
                2, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.API_WX_SAVE_QWUSER_ID_ANDUNIONID;
        OkGo.<String>post(url, true, true, ProxyRegisterOne2Activity.this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        // Closed before branching, as in the other gateway calls, because this
                        // callback's onFinish does not close it.
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            MessageDialog.show(ProxyRegisterOne2Activity.this, "",
                                    "\n登录已失效，请重新登录！",
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            startActivity(new Intent(ProxyRegisterOne2Activity.this, LoginNewActivity.class));
                                        }
                                    });
                            return;
                        } else {
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                                    saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
                                    return;
                                }
                            }
                        }
                        MessageDialog.show(ProxyRegisterOne2Activity.this, "", "\n" + msg);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyRegisterOne2Activity.this, "查询中");
                    }
                });
    }
}
