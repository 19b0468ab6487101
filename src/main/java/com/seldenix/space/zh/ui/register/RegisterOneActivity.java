/*
 * First of three registration steps. It checks a phone number locally, then asks the server
 * whether the number is already registered, and moves on to RegisterTwoActivity only when it is
 * not, passing the number under i_want_to_beans_phone. The request is a signed GET: common
 * parameters stamped with the current time, plus MobilePhone, are signed by SingUtils, and the
 * sign is added last. The activity registers itself with AppManager, and both back handlers close
 * it through AppManager rather than finish().
 */
package com.seldenix.space.zh.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RegisterOneActivity extends NormalActivity {

    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;


    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Title layout type 2, set before super.onCreate in the same way as the other register
        // screen.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one);


        ButterKnife.bind(this);

        showIvMenu(true, false, "注册1/3");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // Registers this screen with AppManager so that backFinish and the long-press handler can
        // close it through AppManager.
        AppManager.getAppManager().addActivity(this);


        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: empty, shorter than 11 characters, then
                // CommonUtils.validatePhoneNumber. Only a number that passes all three reaches the
                // server; for example "1380013" fails the length check and validatePhoneNumber is
                // never called.
                String phone = etRegisterPhone.getText().toString().trim();

                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(RegisterOneActivity.this, "请输入手机号码!").show();
                } else {

                    if (phone.length() < 11) {
                        Toasty.warning(RegisterOneActivity.this, "手机号码长度不够").show();
                    } else if (!CommonUtils.validatePhoneNumber(phone)) {
                        Toasty.warning(RegisterOneActivity.this, "请输入正确的手机号码").show();
                    } else {

                        phoneIsExit(phone);

                    }
                }


            }
        });

    }


    /**
     * Sends the existence check. The WaitDialog opened in onStart is dismissed in both onSuccess
     * and onError.
     */
    private void phoneIsExit(String phone) {
        Map<String, String> postData = new HashMap<>();

        String systimenow = getSysTimeyymmddhhmmss();
        postData.putAll(CommanParameter.getParameterData(systimenow));
        postData.put("MobilePhone", phone);

        // The signature covers every parameter already in the map, so sign must be put after all
        // of them; a field added after this line would not be signed.
        String sing = SingUtils.getSing(postData, getApplicationContext());

        postData.put("sign", sing);

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_PHONE_IS_EXIT)
                .params(postData);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Code 1001 means success, and content is then a JSON string whose JudgeResualt is
                // the text "true" when the number is taken. Any other value, including a missing
                // one, counts as free and advances. Other codes show the server's msg.
                NetWorkApiBean data = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = data.getResult();
                int code = result.getCode();

                WaitDialog.dismiss();

                if (code == 1001) {

                    String content = data.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String judgeResualt = jsonObject.getString("JudgeResualt");

                    if (!StringUtils.isEmpty(judgeResualt) && judgeResualt.equals("true")) {
                        MessageDialog.show(RegisterOneActivity.this, "手机注册提示", "该手机号码已经注册");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("i_want_to_beans_phone", etRegisterPhone.getText().toString().trim());
                        gotoActivity(RegisterOneActivity.this, RegisterTwoActivity.class, bundle);
                        // Finishing after starting step two removes this screen from the back
                        // stack.
                        finish();
                    }


                } else {
                    String msg = result.getMsg();

                    MessageDialog.show(RegisterOneActivity.this, "手机注册提示", "" + msg);
                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(RegisterOneActivity.this, "网路提示", "网路不佳");
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RegisterOneActivity.this, "手机验证中...");
            }
        });

    }


    /**
     * Long-pressing back also closes the screen through AppManager, then passes the event on to
     * the default handling.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {   //返回键
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyLongPress(keyCode, event);
    }
}
