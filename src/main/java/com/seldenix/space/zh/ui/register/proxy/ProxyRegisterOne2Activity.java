/*
 * Collects a proxy applicant's details on one screen, requests an SMS verification code and posts
 * the application to the server. The send-code button calls getSendCode, which starts a 60-second
 * countdown after a successful send; the confirm button validates the fields and calls crateInfo.
 * The shared isFinished flag keeps a second code request from running while the countdown is
 * active. sexCode is kept up to date by onCheckedChanged, and the birthday text is filled in by
 * the date picker from showTimeDialogIn. Both requests sign their parameter map the same way and
 * show a wait dialog from start until success or error.
 */
package com.seldenix.space.zh.ui.register.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProxyRegisterOne2Activity extends NormalActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.et_proxy_type)
    EditText etProxyType;
    @BindView(R.id.et_proxy_name)
    EditText etProxyName;
    @BindView(R.id.et_proxy_phone)
    EditText etProxyPhone;
    @BindView(R.id.et_proxy_company_name)
    EditText etProxyCompanyName;
    @BindView(R.id.et_proxy_company_addr)
    EditText etProxyCompanyAddr;
    @BindView(R.id.et_proxy_station_name)
    EditText etProxyStationName;
    @BindView(R.id.et_proxy_birthday)
    EditText etProxyBirthday;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * Holds "1" for male or "2" for female, set in onCreate and then by onCheckedChanged, and sent
     * as Gender.
     */
    private String sexCode = null;

    /**
     * Only onCreate assigns this, and only when the launching intent carries cooperationType "1",
     * which maps it to "4". Otherwise it stays null and the confirm button stops at its first
     * check.
     */
    String cooperateType = null;

    @BindView(R.id.et_proxy_pw)
    EditText etProxyPw;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;
    @BindView(R.id.et_proxy_message_code)
    EditText etProxyMessageCode;
    @BindView(R.id.btn_proxy_send_message_code)
    TextView btnProxySendMessageCode;

    /**
     * getClass() returns the runtime class, so the tag is the full name of the actual activity
     * class.
     */
    String TAG = getClass().getName();
    /**
     * Is true when no countdown is running. It becomes false only after the server reports a
     * successful send, and true again when the 60-second timer finishes.
     */
    public boolean isFinished = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_proxy_one2);
        ButterKnife.bind(this);

        showIvMenu(true, false, "代理在线申请");
        setIvLeftMenuIcon();
        setStateBarVisible();


        // The listener is registered before rbMan.setChecked(true) further down, so that call also
        // runs onCheckedChanged and sets sexCode to "1" again.
        rgSex.setOnCheckedChangeListener(this);
        sexCode = "1";

        // Extras may be absent, so both the bundle and the key are checked before the value is
        // read.
        Bundle cooperateParam = getIntent().getExtras();
        if (cooperateParam != null && cooperateParam.containsKey("cooperationType")) {
            String cooperationType = cooperateParam.getString("cooperationType");
            if (!StringUtils.isEmpty(cooperationType) && cooperationType.equals("1")) {
                cooperateType = "4";
                etProxyType.setText("★类型3");
            }
        }

        etProxyBirthday.setOnClickListener(this);
        rbMan.setChecked(true);

        // The checks run in screen order, and the first empty field shows its warning and returns.
        // For example, if both the name and the phone are blank, only the name warning appears.
        // Each text value is trimmed, so input made only of spaces counts as empty.
        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(cooperateType)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请选择合作类型").show();
                    return;
                }
                //姓名
                String proxyName = etProxyName.getText().toString().trim();
                if (StringUtils.isEmpty(proxyName)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请输入开户人名").show();
                    return;
                }
                //电话
                String proxyPhone = etProxyPhone.getText().toString().trim();
                if (StringUtils.isEmpty(proxyPhone)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请输入手机号码").show();
                    return;
                }
                String companyName = etProxyCompanyName.getText().toString().trim();

                if (StringUtils.isEmpty(companyName)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请输入单位名称").show();
                    return;
                }
                String companyAddr = etProxyCompanyAddr.getText().toString().trim();

                if (StringUtils.isEmpty(companyAddr)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请输入单位地址").show();
                    return;
                }

                String jobName = etProxyStationName.getText().toString().trim();
                if (StringUtils.isEmpty(jobName)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请输入工作岗位").show();
                    return;
                }

                //生日
                String birthDate = etProxyBirthday.getText().toString().trim();
                if (StringUtils.isEmpty(birthDate)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请选择出生年月").show();
                    return;
                }
                if (StringUtils.isEmpty(sexCode)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请选择性别").show();
                    return;
                }
                String passWord = etProxyPw.getText().toString().trim();
                if (StringUtils.isEmpty(passWord)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请设置密码").show();
                    return;
                }

                String messageCode = etProxyMessageCode.getText().toString().trim();
                if (StringUtils.isEmpty(messageCode)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请输入短信验证码").show();
                    return;
                }
                crateInfo(birthDate, companyAddr, companyName, sexCode, proxyPhone, proxyName, jobName, passWord, messageCode);
            }
        });
        // Clicks on the type field go to onClick, which only handles the birthday field, so they
        // reach the default branch and do nothing.
        etProxyType.setOnClickListener(this);

        btnProxySendMessageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while a countdown is running, so no second request is made within
                // the 60 seconds.
                if (!isFinished) {
                    return;
                }
                String proxyPhone = etProxyPhone.getText().toString().trim();
                if (StringUtils.isEmpty(proxyPhone)) {
                    Toasty.warning(ProxyRegisterOne2Activity.this, "请输入手机号码").show();
                    return;
                }
                getSendCode(proxyPhone);
            }
        });

    }

    /**
     * Sends a GET request with the phone number plus the common parameters built from the current
     * timestamp. A result code of 1001 with an inner code of 1 means the code was sent. Any other
     * inner code shows the server message as an error toast, and any other outer code shows it in
     * a dialog.
     */
    private void getSendCode(String proxyPhone) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("TelPhone", proxyPhone);
        // The signature is computed from the finished map and only then stored under "sign", so
        // every request field is in place before signing.
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);


        GetRequest getRequest = OkGo.get(UrlUtils.API_WaiterSendCode);
        getRequest.params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess:   " + response.body().toString());
                NetWorkApiBean netWorkBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkBean.getResult();
                int code = result.getCode();

                // The dialog opened in onStart is closed here and in onError, so it closes whether
                // the request succeeds or fails at the network level.
                WaitDialog.dismiss();

                if (code == 1001) {//请求成功
                    JSONObject contents = JSONObject.parseObject(netWorkBean.getContent());
                    String result1 = contents.getString("code");

                    // Integer.parseInt throws if the inner code is missing or not numeric.
                    if (Integer.parseInt(result1) == 1) {

                        //成功 有返回
                        if (isFinished) {
                            isFinished = false;
                            // Runs for 60000 ms and ticks every 1000 ms. Integer division shows
                            // whole seconds, so 59400 ms remaining displays as 59s.
                            new CountDownTimer(60000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    btnProxySendMessageCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                                }

                                @Override
                                public void onFinish() {
                                    btnProxySendMessageCode.setText("获取验证码");
                                    // Allows the button's click handler to send a request again.
                                    isFinished = true;
                                }
                            }.start();
                        }
                        Toasty.success(ProxyRegisterOne2Activity.this, "验证码发送成功").show();
                    } else {
                        String msg = contents.getString("msg");
                        Toasty.error(ProxyRegisterOne2Activity.this, msg).show();
                    }
                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(ProxyRegisterOne2Activity.this, "发验证码提示", "" + msg);
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyRegisterOne2Activity.this, "短信发送中...");

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

    //m默认标题栏点击事件
    @Override
    public void rightMenu() {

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

    /**
     * Adds the applicant fields and the SMS code to the common timestamped parameters, signs the
     * map and POSTs it. On outer code 1001, the content's "Result" string is parsed into
     * SetPayPwdBean, and its success flag decides between an error dialog and closing the screen.
     */
    private void crateInfo(String birthDate, String companyAddr, String companyName, String sexCode, String proxyPhone, String proxyName, String jobName,
                           String passWord, String messageCode) {

        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("BirthDay", birthDate);
        params.put("CAddress", companyAddr);
        params.put("CName", companyName);
        params.put("Gender", sexCode);
        params.put("MobilePhone", proxyPhone);
        params.put("Name", proxyName);
        params.put("Position", jobName);
        params.put("Pwd", passWord);
        params.put("Code", messageCode);//短信验证码
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);


        // The signed map is sent as form parameters of the POST.
        PostRequest postRequest = OkGo.post(UrlUtils.API_AgentApply);
        postRequest.params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 代理在线开户" + response.body().toString());
                NetWorkApiBean netWorkBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkBean.getResult();
                int code = result.getCode();

                WaitDialog.dismiss();

                if (code == 1001) {//请求成功
                    JSONObject contents = JSONObject.parseObject(netWorkBean.getContent());
                    String Result = contents.getString("Result");

                    SetPayPwdBean bean = JSONObject.parseObject(Result, new TypeReference<SetPayPwdBean>() {
                    });

                    // A missing Result gives a null bean. Because the wait dialog is already
                    // closed, the screen then stays open with no message.
                    if (bean == null) return;

                    if (!bean.success) {
                        //请求错误
                        String msg = bean.getMsg();
                        MessageDialog.show(ProxyRegisterOne2Activity.this, "代理开户提示", "" + msg);
                    } else {
                        //返回成功
                        Toasty.warning(ProxyRegisterOne2Activity.this, "注册成功").show();
                        // The Handler is created on the thread running this callback. The 500 ms
                        // delay keeps the success toast visible before finish() closes the
                        // activity.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);

                    }
                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(ProxyRegisterOne2Activity.this, "商户开户提示", "" + msg);
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyRegisterOne2Activity.this, "手机验证中...");

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the birthday field is handled here. The registered click listeners for the other
        // views fall through to default.
        switch (view.getId()) {
            case R.id.et_proxy_birthday:
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden before the picker opens, because tapping the
                // EditText would otherwise leave it shown over the picker.
                mInputMethodManager.hideSoftInputFromWindow(etProxyBirthday.getWindowToken(), 0);
                showTimeDialogIn();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Radio button ids other than the two handled here leave sexCode unchanged.
        switch (i) {
            case R.id.rb_man:
                sexCode = "1";
                break;
            case R.id.rb_woman:
                sexCode = "2";
                break;
        }
    }

    //出生日期选择，范围从 1900 年到今天
    private void showTimeDialogIn() {
        // The six flags correspond to year, month, day, hour, minute and second, so only the date
        // parts can be picked.
        boolean[] type = {true, true, true, false, false, false};
        Calendar calendar = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        // endDate is left at the current instant, so the latest date that can be picked is today.
        final Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 01, 01);
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The pattern produces values like 1990-05-03, which are written to the field and
                // later sent unchanged as BirthDay.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date.getTime());
                if (!StringUtils.isEmpty(format)) {
                    etProxyBirthday.setText(format);
                }
            }
        });
        // The picker opens on today's date, limited to the range between startDate and endDate.
        builder.setDate(calendar).setRangDate(startDate, endDate).isCenterLabel(true).build().show();
    }

}
