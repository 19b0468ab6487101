/*
 * Shows a new-user screen with three recharge buttons, each of which opens
 * NewMoneyRechargeActivity. On creation it reads the customer code from the user record held on
 * the application object. When a code is present, it posts a signed JSON request for the user's
 * recharge count. The reply writes that count back onto the shared user record and leaves at most
 * one button highlighted and enabled: a count of N from 0 to 2 picks button N+1, and any other
 * count picks none. The remaining overrides serve the base activity's title-bar callbacks, and
 * only intoMain and backFinish do anything.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.NetJavaApiParamsBean;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.ExclusiveBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.newme.NewMoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class TrustExclusiveActivity extends NormalActivity {

    String TAG = getClass().getName();
    @BindView(R.id.lin_bean_filling1)
    LinearLayout linBeanFilling1;
    @BindView(R.id.lin_bean_filling2)
    LinearLayout linBeanFilling2;
    @BindView(R.id.lin_bean_filling3)
    LinearLayout linBeanFilling3;
    @BindView(R.id.bt_bean_filling1)
    Button btBeanFilling1;
    @BindView(R.id.bt_bean_filling2)
    Button btBeanFilling2;
    @BindView(R.id.bt_bean_filling3)
    Button btBeanFilling3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set through the static setter ahead of super.onCreate, so the value is already in place
        // when the base class's creation code runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trust_exclusive);
        // Must follow setContentView, because the generated binding looks views up from the decor
        // view. The button fields used below stay null until this call.
        ButterKnife.bind(this);
        showIvMenu(true, false, "新人专享", true, this);
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        UserMessAgeBean data = app.imdata.getUserMessAgeBean();
        // Starts empty, so a missing user record means the recharge lookup is skipped and all
        // three buttons keep their layout backgrounds and stay enabled.
        String uid = "";
        if (data != null) {
            uid = data.getCustomerCode();
        }
        if (!StringUtils.isEmpty(uid)) {
            getUserRechargeInfo(uid);
        }
        // All three buttons share one action. Which of them can still be pressed is decided later
        // by setEnabled in the response handler.
        btBeanFilling1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMoneyRecharge();
            }
        });
        btBeanFilling2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMoneyRecharge();
            }
        });
        btBeanFilling3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMoneyRecharge();
            }
        });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Every enabled recharge button ends up here, and only the target class is passed, so the
     * recharge screen is not told which button was pressed.
     */
    private void goMoneyRecharge() {
        gotoActivity(this, NewMoneyRechargeActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // Back from the title bar simply closes this screen.
        this.finish();
    }

    /**
     * Posts customerCode and sign as a JSON body to the recharge-rate endpoint, using the URL as
     * the request tag. A wait dialog covers the request, success adjusts the buttons, and failure
     * shows a timeout prompt.
     */
    private void getUserRechargeInfo(String uid) {

        Map<String, String> maps = new HashMap<>();
        maps.put("customerCode", uid);
        // The sign is computed while the map holds only customerCode and is then stored under its
        // own key. Any field added after this line is therefore not covered by the sign.
        maps.put("sign", ApiSign.getSign(maps, "YOUR_API_SIGN_KEY"));
        String value = JSON.toJSONString(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, value);
        String url = UrlUtils.API_getRechargeRate;
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(url).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Both onSuccess and onError dismiss this dialog as their first step, so it does
                // not outlive the request on either path.
                WaitDialog.show(TrustExclusiveActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApiParamsBean bean = JSON.parseObject(response.body(), NetJavaApiParamsBean.class);
                // The status must equal "OK" exactly. Any other status shows the message field as
                // error text instead.
                if (bean.getStatus().equals("OK")) {
                    // The useful payload is a JSON string nested in the message field, so an OK
                    // status with an empty message is reported as an interface fault.
                    if (StringUtils.isEmpty(bean.getMessage())) {
                        MessageDialog.show(TrustExclusiveActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    } else {
                        ExclusiveBean exclusiveBean = JSON.parseObject(bean.getMessage(), ExclusiveBean.class);
                        // A null parse result changes nothing, and the buttons keep their initial
                        // enabled state.
                        if (exclusiveBean != null) {
                            int rechargeTimes = exclusiveBean.getRechargeTimes();
                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                            UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
                            // The count is stored on the user record held in app.imdata, so later
                            // readers of that record see the updated value.
                            userMessAgeBean.setRechargeTimes(rechargeTimes);
                            app.imdata.setUserMessAgeBean(userMessAgeBean);
                            // Count N selects button N+1. For example, a count of 1 gives the
                            // second button the red background and the other two the pink one, and
                            // disables the first and third. A count of 3, or a negative count,
                            // disables all three. No branch re-enables a button.
                            if (rechargeTimes == 0) {
                                btBeanFilling1.setBackgroundResource(R.drawable.recharge_btn_red_user);
                                btBeanFilling2.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling3.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling2.setEnabled(false);
                                btBeanFilling3.setEnabled(false);
                            } else if (rechargeTimes == 1) {
                                btBeanFilling1.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling2.setBackgroundResource(R.drawable.recharge_btn_red_user);
                                btBeanFilling3.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling1.setEnabled(false);
                                btBeanFilling3.setEnabled(false);
                            } else if (rechargeTimes == 2) {
                                btBeanFilling1.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling2.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling3.setBackgroundResource(R.drawable.recharge_btn_red_user);
                                btBeanFilling1.setEnabled(false);
                                btBeanFilling2.setEnabled(false);
                            } else {
                                btBeanFilling1.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling2.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling3.setBackgroundResource(R.drawable.recharge_btn_pink_user);
                                btBeanFilling1.setEnabled(false);
                                btBeanFilling2.setEnabled(false);
                                btBeanFilling3.setEnabled(false);
                            }
                        }
                    }
                } else {
                    // Shows the server's message as-is, after a leading newline.
                    MessageDialog.show(TrustExclusiveActivity.this, "", "\n" + bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // Every request error is presented as a connection timeout, whatever the actual
                // cause.
                SelectDialog.show(TrustExclusiveActivity.this, "",
                        "\n网络连接超时", "重试",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
