/*
 * Waiter job-seeking hub screen with three entries: browse positions, open one's own resume, and
 * list resumes already delivered. The browse and delivered entries open their screens directly,
 * while the resume entry first sends a signed POST to the resume endpoint. The reply decides
 * whether the user is sent to re-login, to the resume view or to the personal-info form. The
 * layout fields are filled by the generated binding during onCreate, and the click listeners use
 * them right after.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.MyResumeInfoBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务员-求职招聘
 */
public class SeekJobActivity extends NormalActivity {

    @BindView(R.id.check_position_layout)
    LinearLayout checkPositionLayout;
    @BindView(R.id.my_resume_layout)
    LinearLayout myResumeLayout;
    @BindView(R.id.delivered_resume_layout)
    LinearLayout deliveredResumeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate, so it is already in place
        // when the base activity's creation code runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_job);
        // Binding must follow setContentView; otherwise the three layout fields stay null and the
        // listener setup below throws.
        ButterKnife.bind(this);
        showIvMenu(true, false, "服务员求职", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);

        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        checkPositionLayout.setOnClickListener((v) ->{
            gotoActivity(this, CheckPositionActivity.class);
        });
        myResumeLayout.setOnClickListener((v) ->{
            getMyResume();
        });
        deliveredResumeLayout.setOnClickListener((v) ->{
            gotoActivity(this, DeliveredResumeActivity.class);
        });
    }

    /**
     * 获取我的简历
     */
    private void getMyResume() {
        Map<String, Object> pmap = new HashMap<String, Object>();

        JSONObject pmap1 = new JSONObject();
        // Request body shape: {"data":{"customerId":...}}, then a sibling "sign" key.
        pmap1.put("customerId", getUserCode(getClass().getName(), "getMyResume()"));
        pmap.put("data", pmap1);

        // The signature is computed over the map while it holds only "data", and the "sign" key is
        // added afterwards, so the sign does not cover itself.
        String sign = ApiSignGateway.getSignAll(pmap, this, 2, OkGo.getAuthorizationAccessToken(), true);
        pmap.put("sign", sign);

        // The same map, sign included, is serialized once and sent as the raw JSON request body.
        String signParam = JSON.toJSONString(pmap);
        String jsonStr = signParam;

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        String url = UrlUtils.API_waiterGetResume;
        PostRequest post = OkGo.<String> post(url, true, true, this)
                .tag(url);
        ((PostRequest)post.paramsObject(pmap)).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both the progress dialog shown in onStart and any WaitDialog are closed before
                // the reply is handled, so neither stays up on any branch.
                dismissProgressDialog();

                GatewayReturnBean decode = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = decode.getCode();
                String message = decode.getMessage();
                WaitDialog.dismiss();
                // Code 99204 means the login has expired; the dialog's confirm clears the login
                // flag, closes every activity and opens the login screen.
                if(code == 99204){
                    MessageDialog.show(SeekJobActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication)getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(SeekJobActivity.this, LoginNewActivity.class);
                        }
                    });
                    return;
                }
                // Only code 2000 together with status "OK" counts as success; any other
                // combination shows the server's message instead.
                if(code == 2000 && !StringUtils.isEmpty(decode.getStatus()) && "OK".equals(decode.getStatus())){
                    String jsondata = decode.getData();
                    // A successful reply with empty data ends here silently, with no navigation
                    // and no message.
                    if (TextUtils.isEmpty(jsondata)) {
                        return;
                    }

                    MyResumeInfoBean bean = JSONObject.parseObject(jsondata, MyResumeInfoBean.class);
                    if (bean != null) {
                        MyResumeInfoBean.CustomerBean customer = bean.getCustomer();
                        if (customer != null) {
                            String resumeId = customer.getResumeId();
                            // Example: a resumeId of "abc" opens MyResumeActivity, while "" or
                            // null opens PersonalInfoActivity so the user can start a resume.
                            if (!TextUtils.isEmpty(resumeId)) {
                                gotoActivity(SeekJobActivity.this, MyResumeActivity.class);
                            } else {
                                gotoActivity(SeekJobActivity.this, PersonalInfoActivity.class);
                            }
                        } else {
                            gotoActivity(SeekJobActivity.this, PersonalInfoActivity.class);
                        }
                    } else {
                        gotoActivity(SeekJobActivity.this, PersonalInfoActivity.class);
                    }
                }else {
                    MessageDialog.show(SeekJobActivity.this, "", "\n" + message);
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
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }
}
