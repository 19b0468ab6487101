/*
 * Shows the signed-in user's resume on one screen: personal details, job-seeking intentions and
 * work experience. The data is loaded from the server and reloaded whenever a child screen
 * returns. onCreate attaches the two RecyclerViews to lists the activity owns and sets click
 * handlers that open add or edit screens with the resume id and current counts in a Bundle. It
 * then calls getMyResume, which fills the views and the lists. getMyResume and refreshResume
 * build, sign and post their requests the same way and read the gateway reply the same way: code
 * 99204 forces a new login, code 2000 with status "OK" is success, and anything else shows the
 * server message.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.waiter.ResumeIntentionAdapter;
import io.dcloud.H591BDE87.adapter.waiter.ResumeWorkexpsAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.MyResumeInfoBean;
import io.dcloud.H591BDE87.bean.waiter.ResumeIntentionItem;
import io.dcloud.H591BDE87.bean.waiter.ResumeWorkexpsItem;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Resume screen; every visible value comes from the last successful getMyResume reply, and any
 * edit made elsewhere is picked up by reloading in onActivityResult.
 */
public class MyResumeActivity extends NormalActivity {

    /**
     * Request codes passed to gotoActivity for the child screens; onActivityResult does not check
     * them and reloads on any return.
     */
    public static final int PRESON_REQUEST_CODE = 1230;
    public static final int ADD_WORKEXPERICENCE_CODE = 1235;
    public static final int ADD_WORKINTENTION_CODE = 1236;
    @BindView(R.id.blank_person_info_layout)
    RelativeLayout blankPersonInfoLayout;
    @BindView(R.id.personInfoConsLayout)
    ConstraintLayout personInfoConsLayout;
    @BindView(R.id.add_work_experience_layout)
    RelativeLayout addWorkExperienceLayout;
    @BindView(R.id.job_seek_intention_layout)
    RelativeLayout jobSeekIntentionLayout;
    @BindView(R.id.iv_me_head)
    CircleImageView ivMeHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_edit_personal)
    ImageView ivEditPersonal;
    @BindView(R.id.tv_person_sex)
    TextView tvPersonSex;
    @BindView(R.id.tv_person_age)
    TextView tvPersonAge;
    @BindView(R.id.tv_person_education)
    TextView tvPersonEducation;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.work_experience_recycler)
    RecyclerView workExperienceRecycler;
    @BindView(R.id.job_seek_intention_recycler)
    RecyclerView jobSeekIntentionRecycler;
    @BindView(R.id.tv_refreshResume)
    TextView tvRefreshResume;

    /**
     * These list objects are handed to the adapters in onCreate, so getMyResume refills them in
     * place with clear and addAll and then calls notifyDataSetChanged instead of assigning new
     * lists.
     */
    private List<ResumeIntentionItem> mResumeIntentions = new ArrayList<>();
    private List<ResumeWorkexpsItem> mResumeWorkexps = new ArrayList<>();
    private ResumeWorkexpsAdapter resumeWorkexpsAdapter;
    private ResumeIntentionAdapter resumeIntentionAdapter;
    /**
     * Customer from the last load that returned one, passed to PersonalInfoActivity for editing;
     * it stays null until such a load succeeds.
     */
    private MyResumeInfoBean.CustomerBean mCustomerBean;
    /**
     * Assigned only from a loaded customer, so add and edit handlers used before that point pass a
     * null resume id.
     */
    private String mResumeId;
    /**
     * Sizes of the loaded lists, passed to the edit screens; intentionNum also decides whether
     * another intention may be added.
     */
    private int experienceNum;
    private int intentionNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resume);
        // Binding must follow setContentView because the generated binding looks the views up from
        // the window's decor view, and every view field is used right after this.
        ButterKnife.bind(this);

        showIvMenu(true, false, "我的简历", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        // Vertical lists backed by mResumeWorkexps and mResumeIntentions; they stay empty until
        // getMyResume returns data.
        resumeWorkexpsAdapter = new ResumeWorkexpsAdapter(this, mResumeWorkexps);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        workExperienceRecycler.setLayoutManager(linearLayoutManager);
        workExperienceRecycler.setAdapter(resumeWorkexpsAdapter);
        // Tapping an existing experience opens AddWorkExperienceActivity with that item, so the
        // same screen serves both adding and editing.
        resumeWorkexpsAdapter.setOnItemClickListener(new ResumeWorkexpsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ResumeWorkexpsItem resumeWorkexpsItem) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("resumeWorkexpsItem", resumeWorkexpsItem);
                bundle.putString("ResumeId", mResumeId);
                bundle.putInt("experienceNum", experienceNum);
                gotoActivity(MyResumeActivity.this, AddWorkExperienceActivity.class, bundle, true, ADD_WORKEXPERICENCE_CODE);
            }
        });
        resumeIntentionAdapter = new ResumeIntentionAdapter(this, mResumeIntentions);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        jobSeekIntentionRecycler.setLayoutManager(linearLayoutManager1);
        jobSeekIntentionRecycler.setAdapter(resumeIntentionAdapter);
        // Tapping an existing intention opens JobSeekIntentionActivity with that item and the
        // current count.
        resumeIntentionAdapter.setOnItemClickListener(new ResumeIntentionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ResumeIntentionItem resumeIntentionItem) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("resumeIntentionItem", resumeIntentionItem);
                bundle.putString("ResumeId", mResumeId);
                bundle.putInt("intentionNum", intentionNum);
                gotoActivity(MyResumeActivity.this, JobSeekIntentionActivity.class, bundle, true, ADD_WORKINTENTION_CODE);
            }
        });

        // The filled personal card opens PersonalInfoActivity in edit mode with the current
        // customer; the blank card below opens it with no Bundle.
        personInfoConsLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEditPersonal", true);
            bundle.putSerializable("customerBean", mCustomerBean);
            gotoActivity(MyResumeActivity.this, PersonalInfoActivity.class, bundle, true, PRESON_REQUEST_CODE);
        });
        blankPersonInfoLayout.setOnClickListener(v -> gotoActivity(MyResumeActivity.this, PersonalInfoActivity.class, null, true, PRESON_REQUEST_CODE));

        // Adding work experience has no count limit here and passes only the resume id.
        addWorkExperienceLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("ResumeId", mResumeId);
            gotoActivity(MyResumeActivity.this, AddWorkExperienceActivity.class, bundle, true, ADD_WORKEXPERICENCE_CODE);
        });
        tvRefreshResume.setOnClickListener(v -> refreshResume());
        jobSeekIntentionLayout.setOnClickListener(v -> {
            // Caps intentions at three. For example, after a load that returns 3 intentions this
            // shows a toast; with 2 the add screen opens.
            if (intentionNum == 3) {
                Toasty.normal(MyResumeActivity.this,"求职意向最多只能添加3条").show();
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("ResumeId", mResumeId);
                gotoActivity(MyResumeActivity.this, JobSeekIntentionActivity.class, bundle, true, ADD_WORKINTENTION_CODE);
            }
        });
        // First load; later loads come from onActivityResult.
        getMyResume();
    }

    //刷新简历
    private void refreshResume() {
        // Request body is {"data":{"resumeId":...},"sign":...}; the signature is computed over the
        // map before "sign" is put into it.
        Map<String, Object> params0 = new HashMap<>();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("resumeId", mResumeId);
        params0.put("data", jsonObject1);
        String sign0 = ApiSignGateway.getSignAll(params0, this, 2, OkGo.getAuthorizationAccessToken(), true);
        params0.put("sign", sign0);

        String s = JSON.toJSONString(params0);
        // The same map is also serialized to JSON here and sent as the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        String url = UrlUtils.query_refreshResume;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(params0)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A successful refresh only closes the dialogs; the resume is not reloaded
                        // and nothing else is shown.
                        dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        //用户登录失效
                        if (code == 99204) {
                            // An expired session clears the login flag, finishes every activity
                            // through AppManager and opens the login screen once the dialog is
                            // confirmed.
                            MessageDialog.show(MyResumeActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(MyResumeActivity.this, LoginNewActivity.class);
                                    });
                            return;
                        }
                        // Success needs code 2000 and status "OK" together; a 2000 reply with any
                        // other status falls through to the message dialog.
                        if (code == 2000 && (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) && "OK".equals(gatewayReturnBean.getStatus())) {
                            return;
                        } else {
                            MessageDialog.show(MyResumeActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog opened here is closed in onSuccess or onError.
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Loads the whole resume for the current customer and rebuilds the personal card and both
     * lists from the reply.
     */
    private void getMyResume() {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // customerId comes from getUserCode; the request is signed and sent exactly as in
        // refreshResume.
        jsonObject.put("customerId", getUserCode(this.getClass().getName(), "getMyResume()"));
        params.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, OkGo.getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String url = UrlUtils.API_waiterGetResume;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        //用户登录失效
                        if (code == 99204) {
                            MessageDialog.show(MyResumeActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(MyResumeActivity.this, LoginNewActivity.class);
                                    });
                            return;
                        }
                        if (code == 2000 && (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String s = gatewayReturnBean.getData();
                            // An empty data string leaves every view and list as it was.
                            if (TextUtils.isEmpty(s)) {
                                return;
                            }
                            MyResumeInfoBean myResumeInfoBean = JSONObject.parseObject(s, MyResumeInfoBean.class);
                            if (myResumeInfoBean != null) {
                                MyResumeInfoBean.CustomerBean customer = myResumeInfoBean.getCustomer();
                                if (customer != null) {
                                    // A present customer switches from the blank card to the
                                    // filled card and stores the bean and resume id for the click
                                    // handlers.
                                    mCustomerBean = customer;
                                    personInfoConsLayout.setVisibility(View.VISIBLE);
                                    blankPersonInfoLayout.setVisibility(View.GONE);

                                    String customerName = customer.getCustomerName();
                                    String customerImg = customer.getCustomerImg();
                                    String age = customer.getAge();
                                    customer.getBirthday();
                                    String education = customer.getEducation();
                                    String customerPhone = customer.getCustomerPhone();
                                    String sex = customer.getSex();
                                    mResumeId = customer.getResumeId();
                                    // The avatar uses the image URL if there is one. Otherwise sex
                                    // "1" picks the boy icon and any other non-empty value picks
                                    // the girl icon. An empty sex leaves the image unchanged.
                                    if (!TextUtils.isEmpty(customerImg)) {
                                        Glide.with(MyResumeActivity.this).load(customerImg).into(ivMeHead);
                                    } else {
                                        if (!TextUtils.isEmpty(sex)) {
                                            if (sex.equals("1")) {
                                                ivMeHead.setImageResource(R.mipmap.icon_resume_head_boy);
                                            } else {
                                                ivMeHead.setImageResource(R.mipmap.icon_resume_head_girl);
                                            }
                                        }

                                    }

                                    // Each empty field shows as "". Sex "1" shows 男 and any other
                                    // value shows 女, and age gets 岁 appended, so "25" becomes
                                    // "25岁".
                                    tvUserName.setText(TextUtils.isEmpty(customerName) ? "" : customerName);
                                    tvPersonSex.setText(TextUtils.isEmpty(sex) ? "" : sex.equals("1") ? "男" : "女");
                                    tvPersonAge.setText(TextUtils.isEmpty(age) ? "" : age + "岁");
                                    tvPersonEducation.setText(TextUtils.isEmpty(education) ? "" : education);
                                    tvPersonPhone.setText(TextUtils.isEmpty(customerPhone) ? "" : customerPhone);
                                } else {
                                    // With no customer the blank card is shown, while
                                    // mCustomerBean and mResumeId keep their earlier values.
                                    Toasty.normal(MyResumeActivity.this, "获取个人信息为空").show();
                                    personInfoConsLayout.setVisibility(View.GONE);
                                    blankPersonInfoLayout.setVisibility(View.VISIBLE);
                                }
                                List<ResumeIntentionItem> resumeIntentions = myResumeInfoBean.getResumeIntentions();
                                // A non-empty list replaces the old one and updates the count; for
                                // example, 2 returned intentions set intentionNum to 2. A null or
                                // empty list only clears the shown items.
                                if (resumeIntentions != null && resumeIntentions.size() > 0) {
                                    mResumeIntentions.clear();
                                    mResumeIntentions.addAll(resumeIntentions);
                                    intentionNum = mResumeIntentions.size();
                                    resumeIntentionAdapter.notifyDataSetChanged();
                                } else {
                                    mResumeIntentions.clear();
                                    resumeIntentionAdapter.notifyDataSetChanged();
                                }
                                List<ResumeWorkexpsItem> resumeWorkexps = myResumeInfoBean.getResumeWorkexps();
                                if (resumeWorkexps != null && resumeWorkexps.size() > 0) {
                                    mResumeWorkexps.clear();
                                    mResumeWorkexps.addAll(resumeWorkexps);
                                    experienceNum = mResumeWorkexps.size();
                                    resumeWorkexpsAdapter.notifyDataSetChanged();
                                } else {
                                    mResumeWorkexps.clear();
                                    resumeWorkexpsAdapter.notifyDataSetChanged();
                                }

                            }

                        } else {
                            // Any other code shows the server's message.
                            MessageDialog.show(MyResumeActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failure closes the progress dialog and shows nothing else.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every child screen returns, whatever the request or result code, including
        // a cancel.
        getMyResume();
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Hooks left empty because this screen has no right menu, save, cancel or main action.
     */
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
    public void intoMain() {

    }
}
