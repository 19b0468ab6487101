/*
 * Lets a proxy change the Alipay real name and account linked to their user id, with an SMS code
 * as a check. The send button calls sendMessage, and when the server answers OK, startCountdown
 * runs a once-a-second timer whose messages go through handler to show the seconds left and
 * re-enable the button at zero. The confirm button checks the three fields and calls
 * updateAlipayAccount, which posts them as signed JSON. On success the screen closes with result
 * code 100 once the user confirms a dialog.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 代理商 - 支付宝账号修改
 */
public class ProxyUpdateAccountActivity extends NormalActivity {

    /**
     * 真实姓名、支付宝账号
     */
    @BindView(R.id.et_commpany_name)
    EditText etCommpanyName;
    @BindView(R.id.et_commpany_addr)
    EditText etCommpanyAddr;
    /**
     * 确认修改按钮
     */
    @BindView(R.id.btn_personal_center_input_confirm)
    Button btnPersonalCenterInputConfirm;
    String TAG = this.getClass().getName();

    /**
     * 点击一次发送短信验证码，加个倒数60秒
     */
    Timer countdownTimer = null;
    /**
     * Seconds left. It is reset to 60 on each start, decremented on the timer's thread at every
     * tick, and sent to the handler as message.what.
     */
    int CURR_COUNT = 60;
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;
    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity. Timer ticks
     * therefore update the button here, not on the Timer's own thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A value of 0 ends the countdown: the timer is stopped and the button goes back to
            // its clickable send-SMS look. Any other value shows that many seconds and keeps the
            // button disabled.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btn_bing_send.setText("发送短信");
                btn_bing_send.setTextColor(getResources().getColor(R.color.white));
                btn_bing_send.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_yello_30);
                btn_bing_send.setEnabled(true);

            } else {

                btn_bing_send.setText(msg.what + "s");
                btn_bing_send.setEnabled(false);
                btn_bing_send.setTextColor(getResources().getColor(R.color.login_bt_text));

                btn_bing_send.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_grays30);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Schedules a task with no delay and a 1000 ms period. Because the count is read before it is
     * decremented, the messages are 60, 59, ..., 1, 0. The label therefore counts from 60s down to
     * 1s, and the button is re-enabled about 60 seconds after the send.
     */
    public void startCountdown(){

        // An existing Timer instance is reused, and a new one is created only when none is held.
        if(countdownTimer == null){

            countdownTimer = new Timer();
        }
        CURR_COUNT= 60;
        TimerTask task = new TimerTask(){
            public void run(){
                Message message = new Message();
                message.what = CURR_COUNT--;
                handler.sendMessage(message);
            }
        };
        countdownTimer.schedule(task,0,1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_proxy_base_account_update);
        ButterKnife.bind(this);
        this.showIvMenu(true, false, "支付宝账号修改");
        this.setIvLeftMenuIcon();
        this.setStateBarVisible();

        // Registers this screen with the app manager; onBackPressed makes the matching call.
        AppManager.getAppManager().addActivity(this);

        btnPersonalCenterInputConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are checked in order: name, then account, then code. The first empty one
                // shows a warning and stops, so no request is sent until all three are filled.
                String commpanyName = etCommpanyName.getText().toString();
                if (StringUtils.isEmpty(commpanyName)) {

                    Toasty.warning(ProxyUpdateAccountActivity.this, "请输入真实姓名").show();
                    return;
                }

                String commpanyAddr = etCommpanyAddr.getText().toString();
                if (StringUtils.isEmpty(commpanyAddr)) {

                    Toasty.warning(ProxyUpdateAccountActivity.this, "请输入支付宝账号").show();
                    return;
                }

                String etLoginVerificationCode = et_login_verification_code.getText().toString();
                if (StringUtils.isEmpty(etLoginVerificationCode)) {

                    Toasty.warning(ProxyUpdateAccountActivity.this, "请输入短信验证码").show();
                    return;
                }

                updateAlipayAccount(commpanyName, commpanyAddr, etLoginVerificationCode);
            }
        });


        btn_bing_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**发送短信**/
               sendMessage();
            }
        });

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

    @Override
    public void intoMain() {
        /**进入主页面**/
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 修改支付宝账号
     *
     * @param commpanyName
     * @param commpanyAddr
     * @param etLoginVerificationCode
     */
    private void updateAlipayAccount(String commpanyName, String commpanyAddr, String etLoginVerificationCode) {

        // The body holds the real name, the account, the SMS code and the proxy's user id. The
        // sign is computed over these four entries and added last, and then the whole map, sign
        // included, is sent as a JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("alipayRealName", commpanyName);
        params.put("alipayAccount", commpanyAddr);
        params.put("messageCode", etLoginVerificationCode);
        params.put("userId", getProxyNumber());


        String md5Str = "YOUR_API_SIGN_KEY";
        String sign = ApiSign.getSign(params, md5Str);
        params.put("sign", sign);

        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        /**
         * 修改支付宝账号
         */
        OkGo.<String>post(UrlUtils.api_updateAlipayAccount).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess:  账号修改提示 = " + response.body());
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // Only "OK" and "ERROR" are handled here. With any other status the wait dialog
                // closes and nothing else is shown.
                if (status.equals("OK")) {

                    /**修改成功**/
                    MessageDialog.show(ProxyUpdateAccountActivity.this, "账号修改提示", message + "", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Result code 100 reports the change to the screen that started this
                            // one. It is set only when the user taps the dialog's confirm button,
                            // just before finishing.
                            setResult(100);
                            finish();
                        }
                    });


                } else if (status.equals("ERROR")) {

                    /**修改失败**/
                    String showInfo = "\n" + message;
                    // The server's error message is shown in an untitled dialog, with a leading
                    // newline added.
                    MessageDialog.show(ProxyUpdateAccountActivity.this, "", showInfo);

                }
                
            }

            @Override
            public void onError(Response<String> response) {

                // A network error only closes the wait dialog and shows no message.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyUpdateAccountActivity.this, "修改中");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, the app manager is called to pair with the addActivity
        // registration in onCreate.
        AppManager.getAppManager().finishActivity();
    }


    /**
     * Requests an SMS code for the proxy's user id. It uses the same signed-JSON form as
     * updateAlipayAccount, but userId is the only field besides sign.
     */
    private void sendMessage() {

        Map<String, String> params = new HashMap<>();
        params.put("userId", getProxyNumber() + "");

        String md5Str = "YOUR_API_SIGN_KEY";
        String sign = ApiSign.getSign(params, md5Str);
        params.put("sign", sign);

        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        /**
         * 发送短信验证码
         */
        OkGo.<String>post(UrlUtils.api_sendMessage).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                if (status.equals("OK")) {

                    /**发送成功**/
                    startCountdown();
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button enabled for another try.
                    Toasty.normal(ProxyUpdateAccountActivity.this, "发送成功").show();

                } else if (status.equals("ERROR")) {

                    /**发送失败**/
                    String showInfo = "\n" + message;
                    MessageDialog.show(ProxyUpdateAccountActivity.this, "", showInfo);

                }
            }

            @Override
            public void onError(Response<String> response) {

                WaitDialog.dismiss();
                // Unlike updateAlipayAccount's error path, a network error here tells the user the
                // network is poor.
                String showInfo = "\n" + "网络不佳";
                MessageDialog.show(ProxyUpdateAccountActivity.this, "", showInfo);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyUpdateAccountActivity.this, "正在获取验证码...");
            }
        });
    }
}
