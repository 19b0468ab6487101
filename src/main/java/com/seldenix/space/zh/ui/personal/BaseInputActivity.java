/*
 * Shows one text field for editing either the signed-in member's nickname or email, chosen by the
 * "input_type" extra (1 for nickname, 2 for email), and prefills it with the current value from
 * the extras. The confirm button reads the member number from the application, trims and checks
 * the input, then calls updateNickName or updateEmail. Each of those sends a signed GET request
 * through OkGo. A 1001 result code updates the application's cached value and its update flag, and
 * confirming the success dialog returns result code 10002 and finishes. A wait dialog covers each
 * request from onStart until success or error.
 */
package com.seldenix.space.zh.ui.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 昵称及邮箱输入界面
 */
public class BaseInputActivity extends NormalActivity {

    /**
     * Log tag; holds the runtime class name.
     */
    String TAG = getClass().getName();


    @BindView(R.id.btn_personal_center_input_confirm)
    Button btnPersonalCenterInputConfirm;
    @BindView(R.id.et_personal_center_input)
    EditText etPersonalCenterInput;

    /**
     * Stays -1 until onCreate reads the extra, whose default is 0. Any value other than 1 or 2
     * leaves the title unset, and the confirm button then does nothing after the member-number
     * check.
     */
    int inputType = -1;
    /**
     * Prefill value from the caller; stays null unless inputType is 1 or 2.
     */
    String oldText = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_input);
        // Binding must follow setContentView, because the generated binding looks the ids up in
        // the window's decor view and throws if a required view is missing.
        ButterKnife.bind(this);

        setIvLeftMenuIcon();
        setStateBarVisible();

        // Callers must start this screen with extras, because without them getExtras returns null
        // and the next line throws.
        Bundle bundle = getIntent().getExtras();
        inputType = bundle.getInt("input_type", 0);
        if(inputType == 1){
            showIvMenu(true,false,"我的昵称");
            oldText = bundle.getString("input_nick_name");
        }else if(inputType == 2){
            showIvMenu(true,false,"我的邮箱");
            oldText = bundle.getString("input_email");
        }
        Log.e(TAG, "onCreate:   oldText ==" + oldText);
        //如果有旧数据，设置为旧数据
        if(!StringUtils.isEmpty(oldText)){
            etPersonalCenterInput.setText(oldText);
        }

        btnPersonalCenterInputConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the number into a string before the empty check.
                String customerid = ((SwapSpaceApplication)getApplication()).getMenberInfoBean().getSysNo()+"";
                if (StringUtils.isEmpty(customerid)){
                    Toasty.warning(BaseInputActivity.this,"用户编号为空~").show();
                    return;
                }
                if (inputType == 1){
                    // Trimming makes whitespace-only input count as empty; for example, "   "
                    // becomes "" and only shows the warning.
                    String nick_name = etPersonalCenterInput.getText().toString().trim();
                    if (StringUtils.isEmpty(nick_name)){
                        Toasty.warning(BaseInputActivity.this,"昵称为空~").show();
                        return;
                    }
                    updateNickName(customerid,nick_name);
                }else if (inputType == 2){
                    String email = etPersonalCenterInput.getText().toString().trim();
                    if (StringUtils.isEmpty(email)){
                        Toasty.warning(BaseInputActivity.this,"邮箱为空~").show();
                        return;
                    }
                    updateEmail(customerid,email);
                }
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    /**
     * 修改呢称
     * @param customerid
     * @param nick_name
     */
    private void updateNickName(String customerid,String nick_name){
        // Starts from the shared parameters built with the value of getSysTimeyymmddhhmmss(), then
        // adds this request's own fields.
        Map<String, String> parameterData = new HashMap<>();
        parameterData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameterData.put("customerid",nick_name);
        parameterData.put("DSysNo",customerid);
        // getSing receives the map as filled up to here, so any parameter added after this line is
        // not part of what is signed.
        parameterData.put("sign",SingUtils.getSing(parameterData,this));

        OkGo.<String>get(UrlUtils.API_UPDATE_NICK_NAME)   //请求方式和请求url
                .params(parameterData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog is closed before parsing, so it is gone even if the body
                        // cannot be parsed.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        //获取本地返回码
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int resultCode  = result.getCode();
                        // Only code 1001 counts as success; any other code shows the server's
                        // message and leaves the screen open.
                        if(resultCode == 1001){
                            //成功
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication)getApplication();
                            //存储变更状态
                            swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                            //更新用户昵称
                            swapSpaceApplication.setNickName(nick_name);

                            //提示
                            MessageDialog.show(BaseInputActivity.this, "温馨提示", "昵称修改成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Result code 10002 is what BasicInfoActivity.onActivityResult
                                    // checks before re-querying member info.
                                    setResult(10002);
                                    finish();
                                }
                            });
                        }else{
                            // Appending "" shows the text "null" when the server sends no message.
                            MessageDialog.show(BaseInputActivity.this, "温馨提示", result.getMsg()+"");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request, the error dialog is shown and the wait dialog is
                        // closed; the input is kept so the user can press confirm again.
                        MessageDialog.show(BaseInputActivity.this, "温馨提示", "网络不佳");
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens as the request starts and is closed in onSuccess
                        // or onError.
                        WaitDialog.show(BaseInputActivity.this, "昵称修改中");
                    }
                });

    }

    /**
     * 修改邮箱
     * @param customerid
     * @param email
     */
    private void updateEmail(String customerid,String email){
        // Mirrors updateNickName: shared parameters, then this request's fields, then the
        // signature over all of them.
        Map<String, String> parameterData = new HashMap<>();
        parameterData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The email goes under "Email" and the member number under "DSysNo".
        parameterData.put("Email",email);
        parameterData.put("DSysNo",customerid);
        parameterData.put("sign",SingUtils.getSing(parameterData,this));

        OkGo.<String>get(UrlUtils.API_UPDATE_EMAIL)   //请求方式和请求url
                .params(parameterData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        //获取本地返回码
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int resultCode  = result.getCode();
                        // Same success rule as the nickname request: only code 1001 updates the
                        // cached email and the update flag.
                        if(resultCode == 1001){
                            //成功
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication)getApplication();
                            //存储变更状态
                            swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                            //更新用户邮箱
                            swapSpaceApplication.setEmail(email);

                            //提示
                            MessageDialog.show(BaseInputActivity.this, "温馨提示", "邮箱修改成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both edits return the same 10002 code, so the caller reloads
                                    // member info without telling which field changed.
                                    setResult(10002);
                                    finish();
                                }
                            });
                        }else{
                            MessageDialog.show(BaseInputActivity.this, "温馨提示", result.getMsg()+"");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failure leaves the typed email in place for another try.
                        MessageDialog.show(BaseInputActivity.this, "温馨提示", "网络不佳");
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown from request start until onSuccess or onError dismisses it.
                        WaitDialog.show(BaseInputActivity.this, "修改中在");
                    }
                });



    }

}
