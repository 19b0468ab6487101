/*
 * Shows the member's head image, nickname and email from the member info cached on the
 * application, and opens an editor when one of the three rows is tapped. The nickname and email
 * rows start BaseInputActivity with the current text, and the head row starts HeadPicActivity,
 * each under its own request code. When an editor comes back with result 10002, or whenever the
 * email editor comes back, queryMenberInfo fetches the member info again, replaces the cached copy
 * and redraws the rows. A failed fetch opens a retry dialog whose cancel button closes this
 * screen.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件描述：会员 基本信息 界面
 */
public class BasicInfoActivity extends NormalActivity implements View.OnClickListener {
    String TAG = getClass().getName();
    @BindView(R.id.ll_personal_center_basic_head)
    LinearLayout llPersonalCenterBasicHead;
    @BindView(R.id.tr_personal_center_basic_nickname)
    TableRow trPersonalCenterBasicNickname;
    @BindView(R.id.tr_personal_center_basic_email)
    TableRow trPersonalCenterBasicEmail;

    @BindView(R.id.civ_personal_center_head)
    CircleImageView civPersonalCenterHead;
    @BindView(R.id.tv_personal_center_nickname)
    TextView tvPersonalCenterNickname;
    @BindView(R.id.tv_personal_center_email)
    TextView tvPersonalCenterEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_basuic_info);
        ButterKnife.bind(this);

        showIvMenu(true, false, "基本信息");
        setIvLeftMenuIcon();

        setStateBarVisible();

        showBasicInfo();
        initListener();
    }

    /**
     * Fills the three views from the cached member info. An empty value is skipped rather than
     * cleared, so that view keeps whatever it showed before.
     */
    private void showBasicInfo() {
        MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean();

        String picUrl = menberInfoBean.getHeadImg();
        if (!StringUtils.isEmpty(picUrl)) {
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            RequestOptions requestOptions = new RequestOptions().fitCenter();
            Glide.with(this)
                    .load(picUrl)
                    .apply(requestOptions)
                    .into(civPersonalCenterHead);
        }

        String nickName = menberInfoBean.getNickname();
        if (!StringUtils.isEmpty(nickName)) {
            tvPersonalCenterNickname.setText(nickName);
        }

        String eMail = menberInfoBean.getEmail();
        if (!StringUtils.isEmpty(eMail)) {
            tvPersonalCenterEmail.setText(eMail);
        }
    }


    /**
     * The activity itself handles clicks on all three rows in onClick.
     */
    private void initListener() {
        trPersonalCenterBasicEmail.setOnClickListener(this);
        llPersonalCenterBasicHead.setOnClickListener(this);
        trPersonalCenterBasicNickname.setOnClickListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_personal_center_basic_head:

                // Request code 10003 with no extras; the result is handled in onActivityResult.
                gotoActivity(BasicInfoActivity.this, HeadPicActivity.class, null, true, 10003);
                break;
            case R.id.tr_personal_center_basic_email:
                // input_type 2 puts BaseInputActivity in email mode, and it pre-fills from
                // "input_email". The text is read from the view, so it is whatever was last shown
                // there.
                Bundle bundle = new Bundle();
                bundle.putInt("input_type", 2);
                bundle.putString("input_email", tvPersonalCenterEmail.getText().toString().trim());
                gotoActivity(BasicInfoActivity.this, BaseInputActivity.class, bundle, true, 10005);
                break;
            case R.id.tr_personal_center_basic_nickname:
                Bundle bundle1 = new Bundle();
                // input_type 1 puts it in nickname mode, pre-filled from "input_nick_name", under
                // request code 10004.
                bundle1.putInt("input_type", 1);
                bundle1.putString("input_nick_name", tvPersonalCenterNickname.getText().toString().trim());
                gotoActivity(BasicInfoActivity.this, BaseInputActivity.class, bundle1, true, 10004);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The member number for the re-query comes from the login info, not from the member info
        // that the re-query is about to replace.
        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
        // resultCode is checked before requestCode. For example, the nickname editor (request
        // 10004) finishing with 10002 triggers a re-query, while backing out of it with any other
        // result does not; the email editor (10005) triggers one either way.
        if (resultCode == 10002) { //修改上传成功
            if (loginReturnInfoBean != null) {
                String dsysNo = loginReturnInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(dsysNo)) {
                    queryMenberInfo(dsysNo);
                }
            }
        } else if (resultCode == 10002) {
            if (loginReturnInfoBean != null) {
                String dsysNo = loginReturnInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(dsysNo)) {
                    queryMenberInfo(dsysNo);
                }
            }
        }else if (requestCode==10005){
            if (loginReturnInfoBean != null) {
                String dsysNo = loginReturnInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(dsysNo)) {
                    queryMenberInfo(dsysNo);
                }
            }
        }
    }


    /**
     * 用户信息查询
     *
     * @param dsysNo 用户编号
     */
    private void queryMenberInfo(String dsysNo) {
        // Signed the same way as the update requests: common timestamp parameters first, then the
        // member number under "CustomerSysNo", then the signature over all of them.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", dsysNo);
        params.put("sign", SingUtils.getSing(params, this));

        OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();

                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            // The content field is parsed as a MenberInfoBean and replaces the
                            // cached member info before showBasicInfo redraws the views from it.
                            MenberInfoBean menberInfoBean = JSONObject.parseObject(netWorkApiBean.getContent(), new
                                    TypeReference<MenberInfoBean>() {
                                    });
                            ((SwapSpaceApplication) getApplicationContext()).setMenberInfoBean(menberInfoBean);
                            showBasicInfo();
                        } else {
                            MessageDialog.show(BasicInfoActivity.this, "", resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Failures go to the retry dialog rather than to a plain message.
                        reGetData();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and closed in onSuccess or onError.
                        WaitDialog.show(BasicInfoActivity.this, "加载中");
                    }
                });
    }


    /**
     * 网络重试获取数据
     */
    private void reGetData() {
        // Retry reads the member number from the login info again and repeats the query. Cancel
        // closes the whole screen, not just the dialog.
        SelectDialog.show(BasicInfoActivity.this, "", "数据同步超时，请重试！", "重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
                if (loginReturnInfoBean != null) {
                    String dsysNo = loginReturnInfoBean.getSysNo() + "";
                    if (!StringUtils.isEmpty(dsysNo)) {
                        queryMenberInfo(dsysNo);
                    }
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

}
