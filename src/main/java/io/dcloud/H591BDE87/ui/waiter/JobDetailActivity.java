/*
 * Loads one job position, chosen by the positionId Intent extra, and lets the user apply to it.
 * onCreate sets the title layout type before the base onCreate, binds the views and reads
 * positionId. It then calls initData, which requests the detail; the response is parsed into
 * positionDetailBean and written to the views by updateDetailData. positionDetailBean is shared
 * with the company-info click handler, which can only pass a companyId once the detail has loaded.
 * The apply button posts positionId and the customer code. On success the button is greyed out and
 * disabled; codes 4008 and 5006 instead offer to open a resume screen.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.PositionDetailBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class JobDetailActivity extends NormalActivity {

    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_job_position_name)
    TextView tvJobPositionName;
    @BindView(R.id.detail_salary_tv)
    TextView detailSalaryTv;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.iv_job_address_bg)
    ImageView ivJobAddressBg;
    @BindView(R.id.tv_job_experience)
    TextView tvJobExperience;
    @BindView(R.id.iv_job_experience_bg)
    ImageView ivJobExperienceBg;
    @BindView(R.id.iv_company_info)
    ImageView ivCompanyInfo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_scale)
    TextView tvCompanyScale;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.tv_job_requirement)
    TextView tvJobRequirement;
    @BindView(R.id.tv_special_note)
    TextView tvSpecialNote;
    @BindView(R.id.iv_company_info_right)
    ImageView ivCompanyInfoRight;
    @BindView(R.id.company_info_root_view)
    ConstraintLayout companyInfoRootView;
    /**
     * Read once from the launching Intent and sent unchanged in both the detail request and the
     * apply request. It is null if the extra was absent.
     */
    private String positionId;
    /**
     * Null until a detail response has been parsed. The company-info click checks it before
     * reading companyId.
     */
    private PositionDetailBean positionDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, unlike the other setup calls, so the value is already set
        // when the base onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "岗位详情", R.color.color_69D57E);
        //设置导航栏左侧图标
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);

        // positionId must be read before initData, because the detail request sends it.
        positionId = getIntent().getStringExtra("positionId");
        initData();
        initListener();
    }

    private void initListener() {
        // 申请职位
        tvDelivery.setOnClickListener(view -> {
            applyPosition();
        });
        //  公司简介详情
        companyInfoRootView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // If the detail has not loaded yet, the bundle goes out without a companyId and
            // CompanyDetailActivity opens anyway.
            if (positionDetailBean != null) {
                bundle.putString("companyId", positionDetailBean.getCompanyId());
            }
            gotoActivity(JobDetailActivity.this, CompanyDetailActivity.class, bundle);
        });
    }

    private void applyPosition() {
        Map<String, Object> map = new HashMap<>();
        JSONObject paramsObj = new JSONObject();
        paramsObj.put("positionId", positionId);
        // customerId comes from getUserCode and is sent inside data alongside positionId.
        paramsObj.put("customerId", getUserCode(getClass().getName(), "saveCusPayPw()"));
        map.put("data", paramsObj);
        // The sign is computed from the map once it holds data. It is then added, and the whole
        // map becomes the JSON body.
        map.put("sign", ApiSignGateway.getSignAll(map, JobDetailActivity.this, 2, OkGo.getAuthorizationAccessToken(), true));
        String params = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        PostRequest requestTmp = OkGo.post(UrlUtils.applyPosition, true, true, JobDetailActivity.this).tag(UrlUtils.applyPosition);
        requestTmp.paramsObject(map).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is closed on every successful response before parsing begins.
                // onStart, onFinish and onError here only call the superclass.
                WaitDialog.dismiss();
                // Any exception while parsing or reading the response is caught and printed,
                // leaving the screen unchanged.
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String strDataTmp = gatewayReturnBean.getData();
                    final int resCode = gatewayReturnBean.getCode();
                    final String message = gatewayReturnBean.getMessage();
                    // Success depends on the status being "OK" alone. The code is checked only
                    // when the status is not "OK".
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        Toasty.normal(JobDetailActivity.this, "投递成功").show();
                        // The button's click listener was set before this setClickable(false)
                        // call, so the button stays unclickable and cannot send a second apply
                        // request from this screen.
                        tvDelivery.setBackground(getResources().getDrawable(R.drawable.bg_round_4_b0e));
                        tvDelivery.setText("已投递");
                        tvDelivery.setClickable(false);
                    } else {
                        // Code 4008 offers to open PersonalInfoActivity, and code 5006 offers to
                        // open MyResumeActivity. The confirm buttons only navigate, while the
                        // cancel buttons dismiss the dialog.
                        if (resCode == 4008) {
                            SelectDialog.show(JobDetailActivity.this, "温馨提示", "您还没有简历哦，先去添加简历吧", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            gotoActivity(JobDetailActivity.this, PersonalInfoActivity.class);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface alertDialog, int which) {
                                            alertDialog.dismiss();
                                        }
                                    });
                        } else if (resCode == 5006) {
                            SelectDialog.show(JobDetailActivity.this, "温馨提示", "请您先完善简历信息再来投递吧", "去编辑", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    gotoActivity(JobDetailActivity.this, MyResumeActivity.class);
                                }
                                // 取消
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface alertDialog, int which) {
                                    alertDialog.dismiss();
                                }
                            });

                        } else {
                            // Any other failure toasts the server message. Appending "" turns a
                            // null message into the text "null".
                            Toasty.normal(JobDetailActivity.this, message + "").show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    /**
     * 提示对话框
     */
    private void showNeedCompletDialog() {
        // Confirm dismisses the dialog and opens MyResumeActivity with an empty bundle. Cancel
        // only dismisses.
        SelectDialog.show(JobDetailActivity.this, "", "\n完善简历信息并投递", "确认",
                (dialog, which) -> {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    gotoActivity(JobDetailActivity.this, MyResumeActivity.class, bundle);
                }, "取消", (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    /**
     * Loading the screen's data consists only of the position detail request.
     */
    private void initData() {

        getJobDetailData();
    }

    /**
     * 获取岗位详情信息
     */
    private void getJobDetailData() {
        Map<String, Object> map = new HashMap<>();
        JSONObject paramsObj = new JSONObject();
        // Only positionId is sent. A null positionId goes into the signed body as it is.
        paramsObj.put("positionId", positionId);
        map.put("data", paramsObj);
        map.put("sign", ApiSignGateway.getSignAll(map, JobDetailActivity.this, 2, OkGo.getAuthorizationAccessToken(), true));
        String params = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        PostRequest requestTmp = OkGo.post(UrlUtils.queryPositionDetail, true, true, JobDetailActivity.this).tag(UrlUtils.queryPositionDetail);
        requestTmp.paramsObject(map).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String strDataTmp = gatewayReturnBean.getData();
                    final String message = gatewayReturnBean.getMessage();
                    // The detail is applied only when data is non-empty and the status is "OK".
                    // Otherwise the message is toasted and the views keep their layout contents.
                    if (!StringUtils.isEmpty(strDataTmp) && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        // Stored in the field before the views are updated, so the company-info
                        // click can read companyId from it.
                        positionDetailBean = JSON.parseObject(strDataTmp, PositionDetailBean.class);
                        updateDetailData(positionDetailBean);
                    } else {
                        Toasty.normal(JobDetailActivity.this, message + "").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });

    }

    /**
     * Writes every field of the detail into its view, using an empty string where a text value is
     * null or empty. The company logo is loaded only when it has a URL.
     */
    private void updateDetailData(PositionDetailBean positionDetailBean) {
        if (!TextUtils.isEmpty(positionDetailBean.getPosition())) {
            tvJobPositionName.setText(positionDetailBean.getPosition());
        } else {
            tvJobPositionName.setText("");
        }
        if (!TextUtils.isEmpty(positionDetailBean.getSalary())) {
            detailSalaryTv.setText(positionDetailBean.getSalary());
        } else {
            detailSalaryTv.setText("");
        }
        // A non-empty city or district is enough to show the address. Both values are then joined
        // with a middle dot; for example, city A and district B give "A·B".
        if (!TextUtils.isEmpty(positionDetailBean.getCityName()) || !TextUtils.isEmpty(positionDetailBean.getDistrictName())) {
            tvJobAddress.setText(positionDetailBean.getCityName() + "·" + positionDetailBean.getDistrictName());
        } else {
            tvJobAddress.setText("");
        }
        // Experience and education follow the same rule: either one being non-empty joins both
        // around a middle dot.
        if (!TextUtils.isEmpty(positionDetailBean.getExperienceRequired()) || !TextUtils.isEmpty(positionDetailBean.getEducationRequired())) {
            tvJobExperience.setText(positionDetailBean.getExperienceRequired() + "·" + positionDetailBean.getEducationRequired());
        } else {
            tvJobExperience.setText("");
        }
        // The placeholder image shows while the logo loads and also if the load fails. fitCenter
        // scales the image to fit inside ivCompanyInfo.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture_image_placeholder)
                .error(R.drawable.picture_image_placeholder)
                .priority(Priority.HIGH)
                .fitCenter();

        // With no image URL no load is started, and ivCompanyInfo keeps whatever image the layout
        // gives it.
        if (!StringUtils.isEmpty(positionDetailBean.getCompanyImg())) {
            Glide.with(this).load(positionDetailBean.getCompanyImg()).apply(options).into(ivCompanyInfo);
        }
        if (!TextUtils.isEmpty(positionDetailBean.getCompanyName())) {
            tvCompanyName.setText(positionDetailBean.getCompanyName());
        } else {
            tvCompanyName.setText("");
        }
        // Person size, industry and industry type are joined with " | " without any empty checks,
        // so each slot shows whatever its getter returns.
        tvCompanyScale.setText(positionDetailBean.getPersonSizeName() + " | " + positionDetailBean.getIndustryName() + " | " + positionDetailBean.getIndustryTypeName());
        // The working address is always shown after a fixed prefix, with no empty check.
        tvCompanyAddress.setText("工作地点：" + positionDetailBean.getWorkingAddress());
        if (!TextUtils.isEmpty(positionDetailBean.getJobContent())) {
            // The server text can contain a literal backslash followed by n. replace turns each
            // such pair into a real line break, so "a\nb" as sent shows on two lines.
            tvWorkContent.setText(positionDetailBean.getJobContent().replace("\\n", "\n"));
        } else {
            tvWorkContent.setText("");
        }
        if (!TextUtils.isEmpty(positionDetailBean.getJobRequired())) {
            tvJobRequirement.setText(positionDetailBean.getJobRequired().replace("\\n", "\n"));
        } else {
            tvJobRequirement.setText("");
        }
        if (!TextUtils.isEmpty(positionDetailBean.getJobSpecialExplain())) {
            tvSpecialNote.setText(positionDetailBean.getJobSpecialExplain().replace("\\n", "\n"));
        } else {
            tvSpecialNote.setText("");
        }
    }

    /**
     * The back action just finishes the activity and sets no result.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The remaining base-activity actions are overridden with empty bodies, so they do nothing on
     * this screen.
     */
    @Override
    public void intoMain() {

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


}
