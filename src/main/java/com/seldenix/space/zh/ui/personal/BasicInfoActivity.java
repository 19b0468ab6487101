/*
 * Shows the signed-in member's avatar, nickname and email from the member info cached on the
 * application. Tapping a row opens an editor for a result: HeadPicActivity for the avatar, or
 * BaseInputActivity with input_type 1 or 2 for nickname or email. When an editor returns,
 * onActivityResult re-queries member info by the login bean's SysNo, stores the parsed bean back
 * on the application and redraws through showBasicInfo. A failed query opens a retry dialog that
 * either reissues the query or closes the screen.
 */
package com.seldenix.space.zh.ui.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import com.seldenix.space.zh.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 基本信息
 */
public class BasicInfoActivity extends NormalActivity implements View.OnClickListener {

    String TAG = getClass().getName();

    @BindView(R.id.civ_personal_center_head)
    CircleImageView civPersonalCenterHead;
    @BindView(R.id.ll_personal_center_basic_head)
    LinearLayout llPersonalCenterBasicHead;
    @BindView(R.id.tr_personal_center_basic_nickname)
    TableRow trPersonalCenterBasicNickname;
    @BindView(R.id.tr_personal_center_basic_email)
    TableRow trPersonalCenterBasicEmail;
    @BindView(R.id.tv_personal_center_nickname)
    TextView tvPersonalCenterNickname;
    @BindView(R.id.tv_personal_center_email)
    TextView tvPersonalCenterEmail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_basuic_info);
        ButterKnife.bind(this);

        showIvMenu(true,false,"基本信息");
        setIvLeftMenuIcon();
        setStateBarVisible();

        //显示基本信息
        showBasicInfo();

        initListener();

    }

    /**
     * 显示基本信息
     */
    private void showBasicInfo() {

        // Assumes the application already holds a member info bean; calling the getters on a null
        // bean would throw.
        MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean();
        //显示头像
        String headImg = menberInfoBean.getHeadImg();
        // Only non-empty values overwrite the views, so after a refresh a field that has become
        // empty keeps showing its previous text.
        if (!StringUtils.isEmpty(headImg)) {
            RequestOptions options = new RequestOptions()
                    .fitCenter();
            // Loads the avatar URL into the round image view, scaled with fitCenter.
            Glide.with(BasicInfoActivity.this).load(headImg).apply(options).into(civPersonalCenterHead);
        }
        String nickname = menberInfoBean.getNickname();
        if (!StringUtils.isEmpty(nickname)) {
            tvPersonalCenterNickname.setText(nickname);
        }
        String email = menberInfoBean.getEmail();
        if (!StringUtils.isEmpty(email)) {
            tvPersonalCenterEmail.setText(email);
        }
    }


    /**
     * 初始化监听事件
     */
    private void initListener() {
        trPersonalCenterBasicEmail.setOnClickListener(this);
        llPersonalCenterBasicHead.setOnClickListener(this);
        trPersonalCenterBasicNickname.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_personal_center_basic_head://上传头像
                // Avatar editor is started for a result with request code 10003.
                gotoActivity(BasicInfoActivity.this, HeadPicActivity.class, null, true, 10003);
                break;

            case R.id.tr_personal_center_basic_nickname://修改昵称
                Bundle bundle = new Bundle();
                bundle.putInt("input_type", 1);
                // Passes the currently shown nickname under the key that BaseInputActivity reads
                // as its prefill.
                bundle.putString("input_nick_name",tvPersonalCenterNickname.getText().toString().trim());
                gotoActivity(BasicInfoActivity.this, BaseInputActivity.class, bundle, true,10004);
                break;

            case R.id.tr_personal_center_basic_email:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("input_type", 2);
                // Passes the shown email under "input_email", and request code 10005 marks this
                // return in onActivityResult.
                bundle2.putString("input_email",tvPersonalCenterEmail.getText().toString().trim());
                gotoActivity(BasicInfoActivity.this, BaseInputActivity.class, bundle2, true,10005);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read once for every branch; a null login bean skips the reload.
        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
        // Result 10002 is sent by BaseInputActivity after a successful save, so a successful
        // nickname or email edit reloads here.
        if (resultCode == 10002) {
            if (loginReturnInfoBean != null) {
                String customerid = loginReturnInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(customerid)) {
                    queryMenberInfo(customerid);
                }
            }
        }else if (resultCode == 10002){
            if (loginReturnInfoBean != null) {
                String customerid = loginReturnInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(customerid)) {
                    queryMenberInfo(customerid);
                }
            }
        }else if (requestCode == 10005){
            if (loginReturnInfoBean != null) {
                String customerid = loginReturnInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(customerid)) {
                    queryMenberInfo(customerid);
                }
            }
        }
    }


    /**
     * 查询登陆用户信息
     */
    private void queryMenberInfo(String customerid) {

        Map<String, String> parameterData = new HashMap<>();
        parameterData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The member number goes under "CustomerSysNo", and the signature is added last so it is
        // computed over every other parameter.
        parameterData.put("CustomerSysNo",customerid);
        parameterData.put("sign",SingUtils.getSing(parameterData,this));

        OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO)   //请求方式和请求url
                .params(parameterData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        //获取本地返回码
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int resultCode  = result.getCode();
                        if(resultCode == 1001){
                            // The content string is parsed into a MenberInfoBean and stored before
                            // showBasicInfo runs, because showBasicInfo reads the bean back from
                            // the application.
                            MenberInfoBean menberInfoBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<MenberInfoBean>() {});
                            //1、存储登陆的用户信息
                            ((SwapSpaceApplication)getApplicationContext()).setMenberInfoBean(menberInfoBean);
                            //重新展示头像
                            showBasicInfo();

                        }else{
                            // Any code other than 1001 shows the server message and keeps the old
                            // display.
                            MessageDialog.show(BasicInfoActivity.this, "温馨提示",result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        //重新请求数据
                        reGetData();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(BasicInfoActivity.this, "加载中");
                    }
                });



    }

    /**
     * 重复获取数据
     */
    private void reGetData() {
        // "Retry" rebuilds the member number from the login bean and calls queryMenberInfo again,
        // so a repeated failure reopens this dialog. "Cancel" closes the whole screen.
        SelectDialog.show(BasicInfoActivity.this, "网络提示", "数据同步超时，请重试！","重试",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                if (loginReturnInfoBean != null) {
                    String customerid = loginReturnInfoBean.getSysNo() + "";
                    if (!StringUtils.isEmpty(customerid)) {
                        queryMenberInfo(customerid);
                    }
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BasicInfoActivity.this.finish();
            }
        });
    }
}
