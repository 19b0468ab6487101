/*
 * Lets a job seeker add or edit one job-seeking intention of a resume: an expected city, position
 * and salary. onCreate reads the resume id and, when editing, an existing intention item from the
 * intent extras and prefills the three rows. It also starts two POST queries that fill the
 * position and salary option lists used by the wheel pickers. The city comes back from
 * SelectCityActivity through onActivityResult, while position and salary come from the pickers;
 * each choice stores an id in a field. commitData checks that all three ids are set before
 * updateResumeIntention posts them, and deleteResumeItem posts the intention id; on success both
 * report RESULT_OK and close the screen.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.EducationBean;
import io.dcloud.H591BDE87.bean.waiter.ResumeIntentionItem;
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
 * Works in two modes decided by whether a ResumeIntentionItem arrived in the extras: add mode
 * starts with empty rows, and edit mode prefills them and can show a delete button. The screen
 * keeps the chosen ids in fields, not in the views. The text views only show names.
 */
public class JobSeekIntentionActivity extends NormalActivity {
    /**
     * Views bound by ButterKnife.bind in onCreate. The three ConstraintLayout rows are the tap
     * targets that open the city page and the two pickers, and the TextViews inside them show the
     * chosen names.
     */
    @BindView(R.id.et_job_city)
    TextView etJobCity;
    @BindView(R.id.ctl_job_city_title)
    ConstraintLayout ctlJobCityTitle;
    @BindView(R.id.view_one_line)
    View viewOneLine;
    @BindView(R.id.et_job_position)
    TextView etJobPosition;
    @BindView(R.id.ctl_job_position_title)
    ConstraintLayout ctlJobPositionTitle;
    @BindView(R.id.view_two_line)
    View viewTwoLine;
    @BindView(R.id.et_salary_requirement)
    TextView etSalaryRequirement;
    @BindView(R.id.ctl_salary_requirement_title)
    ConstraintLayout ctlSalaryRequirementTitle;
    @BindView(R.id.view_three_line)
    View viewThreeLine;
    @BindView(R.id.tv_job_intention_type_content)
    TextView tvJobIntentionTypeContent;
    @BindView(R.id.view_four_line)
    View viewFourLine;
    @BindView(R.id.tv_seek_intenttion_delete)
    TextView tvSeekIntenttionDelete;
    @BindView(R.id.tv_seek_intenttion_done)
    TextView tvSeekIntenttionDone;
    @BindView(R.id.tv_add_job_intention)
    TextView tvAddJobIntention;
    @BindView(R.id.tv_job_intention_type)
    TextView tvJobIntentionType;
    @BindView(R.id.view_five_line)
    View viewFiveLine;
    @BindView(R.id.tv_job_city_title)
    TextView tvJobCityTitle;
    @BindView(R.id.iv_job_city)
    ImageView ivJobCity;
    @BindView(R.id.tv_job_position_title)
    TextView tvJobPositionTitle;
    @BindView(R.id.iv_job_position)
    ImageView ivJobPosition;
    @BindView(R.id.tv_salary_requirement_title)
    TextView tvSalaryRequirementTitle;
    @BindView(R.id.iv_salary_requirement)
    ImageView ivSalaryRequirement;
    /**
     * Position options filled by queryPositionTypes. Each entry's name is shown in the picker and
     * its value is the id stored in mExpectPositionId. Until the query replies, the list is empty
     * and the picker opens with no entries.
     */
    List<EducationBean> mPositionList = new ArrayList<>();
    /**
     * Salary options filled by querySalarys, with the same name/value split as the position list.
     * The value becomes mExpectSalaryId.
     */
    List<EducationBean> mSalarysList = new ArrayList<>();
    /**
     * The three ids are the state that commitData checks and updateResumeIntention sends. Each is
     * null until it is picked or copied from the edited item, and backFinish treats all three
     * being empty as nothing entered.
     */
    private String mExpectCityId;
    private String mExpectPositionId;
    private String mExpectSalaryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the title layout type is already in place while
        // base-class setup runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_seek_intention);
        ButterKnife.bind(this);//绑定ButterKnife
        // Add-mode title. It is overwritten a few lines below when an item to edit was passed in.
        showIvMenu(true, false, "添加求职意向", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);

        // Every extra is optional, so each key is checked before reading. A missing key leaves the
        // field at its default: null for the strings and the item, 0 for intentionNum.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("ResumeId")) {
            mResumeId = bundle.getString("ResumeId");
        }

        if (bundle != null && bundle.containsKey("resumeIntentionItem")) {
            mResumeIntentionItem = (ResumeIntentionItem) bundle.getSerializable("resumeIntentionItem");
        }

        if (bundle != null && bundle.containsKey("intentionNum")) {
            // Count of intentions the resume has. It is used only to decide whether the delete
            // button is shown in edit mode.
            intentionNum = bundle.getInt("intentionNum");
        }

        // Edit mode. The rest of the screen keys off mResumeIntentionItem being non-null,
        // including backFinish, which then exits without asking.
        if (mResumeIntentionItem != null) {
            showIvMenu(true, false, "编辑求职意向", R.color.color_69D57E);
            // With exactly one intention the delete button is hidden, so the last one cannot be
            // removed from here. With the default 0 or any count above 1 it stays visible.
            if(intentionNum == 1){
                tvSeekIntenttionDelete.setVisibility(View.GONE);
            }else{
                tvSeekIntenttionDelete.setVisibility(View.VISIBLE);
            }
            tvAddJobIntention.setText("编辑求职意向");
            // Copying the stored ids means commitData passes without the user re-picking anything,
            // and unchanged rows are resent with their old ids.
            mResumeIntentionId = mResumeIntentionItem.getResumeIntentionId();
            mExpectPositionId = mResumeIntentionItem.getExpectPositionId();
            mExpectSalaryId = mResumeIntentionItem.getExpectSalaryId();
            mExpectCityId = mResumeIntentionItem.getExpectCityId();

            mExpectPositionValue = mResumeIntentionItem.getExpectPosition();
            mExpectSalaryValue = mResumeIntentionItem.getExpectSalary();
            mExpectCity = mResumeIntentionItem.getExpectCity();
            // Null or empty names are shown as blank text rather than the literal "null".
            etJobCity.setText(TextUtils.isEmpty(mExpectCity) ? "" : mExpectCity);
            etJobPosition.setText(TextUtils.isEmpty(mExpectPositionValue) ? "" : mExpectPositionValue);
            etSalaryRequirement.setText(!TextUtils.isEmpty(mExpectSalaryValue) ? mExpectSalaryValue : "");

            // The darker text colour is applied whenever a row holds a real value. The pickers and
            // onActivityResult apply the same colour when a choice is made.
            etJobCity.setTextColor(getResources().getColor(R.color.color_333333));
            etJobPosition.setTextColor(getResources().getColor(R.color.color_333333));
            etSalaryRequirement.setTextColor(getResources().getColor(R.color.color_333333));
        }

        // The city is chosen on a separate screen launched with REQUEST_SELECT_CITY_RESULT. Its
        // answer arrives in onActivityResult, which fills mExpectCityId and the row text.
        ctlJobCityTitle.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putBoolean("isGoOnIntentPage", true);
            gotoActivity(this, SelectCityActivity.class, b, true, REQUEST_SELECT_CITY_RESULT);
        });

        ctlJobPositionTitle.setOnClickListener(v -> {
            choosePositionDialog();
        });
        ctlSalaryRequirementTitle.setOnClickListener(v -> {
            chooseSalaryDialog();
        });

        tvSeekIntenttionDone.setOnClickListener(v -> {
            commitData();
        });

        tvSeekIntenttionDelete.setOnClickListener(v -> {
            deleteResumeItem();
        });

        // Both lookups start at once and each shows and dismisses the progress dialog on its own.
        // A picker opened before its reply arrives lists whatever the field holds at that moment.
        queryPositionTypes();
        querySalarys();

    }

    /**
     * Validation runs in the order city, position, salary, and only the first missing id is
     * reported by a toast. Only when all three are non-empty does the save request go out.
     */
    private void commitData() {
        if (TextUtils.isEmpty(mExpectCityId)) {
            Toasty.normal(this, "请选择城市").show();
            return;
        }
        if (TextUtils.isEmpty(mExpectPositionId)) {
            Toasty.normal(this, "请选择职位").show();
            return;
        }
        if (TextUtils.isEmpty(mExpectSalaryId)) {
            Toasty.normal(this, "请选择薪资").show();
            return;
        }
        updateResumeIntention();
    }

    /**
     * Builds the picker's labels from mPositionList on every open, so it reflects the latest query
     * result.
     */
    private void choosePositionDialog() {
        List<String> options1Items = new ArrayList<>();
        if (mPositionList != null && mPositionList.size() > 0) {
            for (int i = 0; i < mPositionList.size(); i++) {
                EducationBean bean = mPositionList.get(i);
                options1Items.add(bean.getName());
            }
        }
        // Starting wheel index. It stays 0 when no id is set or none matches. If several entries
        // share the id, the last match wins because the loop does not break.
        int o1 = 0;
        if (!(TextUtils.isEmpty(mExpectPositionId))) {
            if (mPositionList != null && mPositionList.size() > 0) {
                for (int i = 0; i < mPositionList.size(); i++) {
                    String value = mPositionList.get(i).getValue();
                    if (mExpectPositionId.equals(value)) {
                        o1 = i;
                    }
                }
            }
        }

        int bgColorWheel = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_c6c6c6);
        int tvSubmitColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_69D57E);
        int titleBgColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.white);
        // The listener runs when the user confirms a selection. It updates the row text, its
        // colour and mExpectPositionId together.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The bounds check guards against an index outside the list, for example when the
                // list is empty. In that case the current choice is kept unchanged.
                EducationBean educationBean = options1 >= 0 && options1 < mPositionList.size() ? mPositionList.get(options1) : null;
                if (educationBean != null) {
                    String positionName = educationBean.getName();
                    etJobPosition.setText(positionName);
                    etJobPosition.setTextColor(getResources().getColor(R.color.color_333333));
                    mExpectPositionId = educationBean.getValue();
                }
            }
        }).setSelectOptions(o1)
                .setCancelColor(bgColorWheel)
                .setSubmitColor(tvSubmitColor)
                .setTitleBgColor(titleBgColor)
                .build();
        // A single column is shown, since the second and third option lists are null.
        pvNoLinkOptions.setNPicker(options1Items, null, null);
        pvNoLinkOptions.setTitleText("职位名称");
        pvNoLinkOptions.show();
    }

    /**
     * Same flow as choosePositionDialog, over mSalarysList, writing mExpectSalaryId and the salary
     * row.
     */
    private void chooseSalaryDialog() {
        List<String> options1Items = new ArrayList<>();
        if (mSalarysList != null && mSalarysList.size() > 0) {
            for (int i = 0; i < mSalarysList.size(); i++) {
                EducationBean bean = mSalarysList.get(i);
                options1Items.add(bean.getName());
            }
        }
        // The default start index here is 3, not 0. With no salary chosen yet, the wheel opens on
        // the fourth entry. For example, with six entries and mExpectSalaryId empty, the entry at
        // index 3 is preselected, and a matching id replaces it with that entry's index.
        int o1 = 3;
        if (!(TextUtils.isEmpty(mExpectSalaryId))) {
            if (mSalarysList != null && mSalarysList.size() > 0) {
                for (int i = 0; i < mSalarysList.size(); i++) {
                    String value = mSalarysList.get(i).getValue();
                    if (mExpectSalaryId.equals(value)) {
                        o1 = i;
                    }
                }
            }
        }

        int bgColorWheel = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_c6c6c6);
        int tvSubmitColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_69D57E);
        int titleBgColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.white);
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                EducationBean educationBean = options1 >= 0 && options1 < mSalarysList.size() ? mSalarysList.get(options1) : null;
                if (educationBean != null) {
                    String salaryStr = educationBean.getName();
                    etSalaryRequirement.setText(salaryStr);
                    etSalaryRequirement.setTextColor(getResources().getColor(R.color.color_333333));
                    mExpectSalaryId = educationBean.getValue();
                }
            }
        }).setSelectOptions(o1)
                .setCancelColor(bgColorWheel)
                .setSubmitColor(tvSubmitColor)
                .setTitleBgColor(titleBgColor)
                .setTitleSize(14)
                .build();
        pvNoLinkOptions.setNPicker(options1Items, null, null);
        pvNoLinkOptions.setTitleText("薪资要求(月薪,单位:千元)");
        pvNoLinkOptions.show();
    }

    /**
     * 保存求职意向
     */
    private void updateResumeIntention() {
        // Sends the current ids to the update endpoint. On success the screen closes. The same
        // request saves both new and edited intentions.
        Map<String, Object> keyValueData = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // In add mode mResumeIntentionId is null, so the key is left out of the data object
        // entirely. In edit mode it carries the edited item's id.
        if (!TextUtils.isEmpty(mResumeIntentionId)) {
            jsonObject.put("resumeIntentionId", mResumeIntentionId);
        }
        jsonObject.put("resumeId", mResumeId);
        jsonObject.put("expectPositionId", mExpectPositionId);
        jsonObject.put("expectSalaryId", mExpectSalaryId);
        jsonObject.put("expectCityId", mExpectCityId);
        keyValueData.put("data", jsonObject);
        // The sign is computed while the map holds only "data", because the argument is evaluated
        // before the put. The sign is therefore never part of its own input, and the same pattern
        // is used in every request method here.
        keyValueData.put("sign", ApiSignGateway.getSignAll(keyValueData, this, 2, OkGo.getAuthorizationAccessToken(), true));
        String jsonString = JSON.toJSONString(keyValueData);
        // The whole map, data plus sign, is serialized as the JSON body. paramsObject also gets
        // the map before upRequestBody sets the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonString);
        String url = UrlUtils.API_updateResumeIntention;
        // The request is tagged with its URL. Each of the four request methods uses its own
        // endpoint as the tag.
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(keyValueData)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog shown here is dismissed in onSuccess or onError.
                        // onFinish only calls super.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // The gateway reply carries a numeric code, a status string, a message and
                        // a data string. The branches below test code 99204 first, then code 2000
                        // with status "OK", and treat everything else as an error to show.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        // Code 99204 shows a dialog saying the login has expired. On confirm it
                        // clears the login flag, finishes every activity through AppManager and
                        // opens LoginNewActivity. The same handling appears in all four callbacks.
                        if (code == 99204) {// IM登陆状态失效
                            MessageDialog.show(JobSeekIntentionActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(JobSeekIntentionActivity.this, LoginNewActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && "OK".equals(gatewayReturnBean.getStatus())) {
                            //操作成功
                            if (!TextUtils.isEmpty(message)) {
                                // The server message is shown when present. Otherwise a fixed
                                // success text is used.
                                Toasty.normal(JobSeekIntentionActivity.this, message).show();
                            } else {
                                Toasty.normal(JobSeekIntentionActivity.this, "操作成功").show();
                            }
                            // The result code is set before finish so the launching activity
                            // receives RESULT_OK together with the close.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Any other code or status shows the server message in a dialog, and
                            // the screen stays open so the user can retry.
                            MessageDialog.show(JobSeekIntentionActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport failure only the progress dialog is closed. No message is
                        // shown, and the screen and fields stay as they were.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 删除求职意向
     */
    private void deleteResumeItem() {
        // Deletes the intention identified by mResumeIntentionId. It is reachable only through the
        // delete button, which is set up in onCreate and shown only in edit mode when intentionNum
        // is not 1.
        Map<String, Object> keyValueData = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Unlike the update request, the id is always put here, even if it is null.
        jsonObject.put("resumeIntentionId", mResumeIntentionId);
        keyValueData.put("data", jsonObject);
        keyValueData.put("sign", ApiSignGateway.getSignAll(keyValueData, this, 2, OkGo.getAuthorizationAccessToken(), true));
        String jsonString = JSON.toJSONString(keyValueData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonString);
        String url = UrlUtils.API_deleteResumeItem;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(keyValueData)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        if (code == 99204) {// IM登陆状态失效
                            MessageDialog.show(JobSeekIntentionActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(JobSeekIntentionActivity.this, LoginNewActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && "OK".equals(gatewayReturnBean.getStatus())) {
                            //操作成功
                            if (!TextUtils.isEmpty(message)) {
                                Toasty.normal(JobSeekIntentionActivity.this, message).show();
                            } else {
                                Toasty.normal(JobSeekIntentionActivity.this, "操作成功").show();
                            }
                            // A successful delete closes the screen with RESULT_OK, just like a
                            // save.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            MessageDialog.show(JobSeekIntentionActivity.this, "", "\n" + message);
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
                });
    }

    /**
     * 查询职业类别
     */
    private void queryPositionTypes() {
        // Fetches the position list. The data object is sent empty, so the request carries no
        // filter, only the sign.
        Map<String, Object> keyValueData = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        keyValueData.put("data", jsonObject);
        keyValueData.put("sign", ApiSignGateway.getSignAll(keyValueData, this, 2, OkGo.getAuthorizationAccessToken(), true));
        String jsonString = JSON.toJSONString(keyValueData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonString);
        String url = UrlUtils.queryPositionTypes;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(keyValueData)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        if (code == 99204) {// IM登陆状态失效
                            MessageDialog.show(JobSeekIntentionActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(JobSeekIntentionActivity.this, LoginNewActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && "OK".equals(gatewayReturnBean.getStatus())) {
                            // The list arrives as a JSON array string inside the data field.
                            String data = gatewayReturnBean.getData();
                            // An empty or null data string ends handling, and the current list
                            // stays unchanged.
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            // The literal "[]" is also skipped, so an empty answer never replaces
                            // a list that was already filled.
                            if (!data.equals("[]")) {
                                // Each array element is mapped to an EducationBean; its name is
                                // what the picker shows and its value is the id.
                                List<EducationBean> educationBeanList = JSONObject.parseObject(data, new TypeReference<List<EducationBean>>() {
                                });
                                if (mPositionList != null) {
                                    mPositionList.clear();
                                }
                                // The old list is emptied and the field is pointed at the newly
                                // parsed list. Pickers opened afterwards read the new entries.
                                mPositionList = educationBeanList;
                            }
                        } else {
                            MessageDialog.show(JobSeekIntentionActivity.this, "", "\n" + message);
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
                });
    }

    /**
     * 查询薪资
     */
    private void querySalarys() {
        // Same request and reply handling as queryPositionTypes, against the salary endpoint, and
        // the result is stored in mSalarysList.
        Map<String, Object> keyValueData = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        keyValueData.put("data", jsonObject);
        keyValueData.put("sign", ApiSignGateway.getSignAll(keyValueData, this, 2, OkGo.getAuthorizationAccessToken(), true));
        String jsonString = JSON.toJSONString(keyValueData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonString);
        String url = UrlUtils.querySalarys;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(keyValueData)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        if (code == 99204) {// IM登陆状态失效
                            MessageDialog.show(JobSeekIntentionActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(JobSeekIntentionActivity.this, LoginNewActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && "OK".equals(gatewayReturnBean.getStatus())) {
                            String data = gatewayReturnBean.getData();
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            // As with positions, an empty "[]" reply keeps the previous salary
                            // list.
                            if (!data.equals("[]")) {
                                List<EducationBean> educationBeanList = JSONObject.parseObject(data, new TypeReference<List<EducationBean>>() {
                                });
                                if (mSalarysList != null) {
                                    mSalarysList.clear();
                                }
                                mSalarysList = educationBeanList;
                            }
                        } else {
                            MessageDialog.show(JobSeekIntentionActivity.this, "", "\n" + message);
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
                });
    }

    /**
     * Base-class hooks with no behaviour on this screen. Only backFinish is overridden with real
     * logic.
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

    /**
     * Request code passed when opening SelectCityActivity and matched in onActivityResult. Any
     * value works as long as both places use this constant.
     */
    public static final int REQUEST_SELECT_CITY_RESULT = 8007;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and a non-null Intent are tested. A non-null data Intent is enough for
        // the city to be taken, whatever the resultCode.
        if (requestCode == REQUEST_SELECT_CITY_RESULT && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The id and the name are read separately. A reply with only cityId updates the id
                // but leaves the row text as it was.
                if (bundle.containsKey("cityId")) {
                    mExpectCityId = bundle.getString("cityId");
                }
                if (bundle.containsKey("cityName")) {
                    String name = bundle.getString("cityName");
                    etJobCity.setText(TextUtils.isEmpty(name) ? "" : name);
                    etJobCity.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        }
    }

    /**
     * Context for the request. mResumeId is sent with every save, and mResumeIntentionId is set
     * only when editing an existing item.
     */
    private String mResumeId;
    private String mResumeIntentionId;
    /**
     * Display names copied from the edited item. They are used only to fill the rows in onCreate.
     */
    private String mExpectPositionValue;
    private String mExpectSalaryValue;
    private String mExpectCity;
    /**
     * Non-null only in edit mode. It switches the title, the delete button and the behaviour of
     * backFinish.
     */
    private ResumeIntentionItem mResumeIntentionItem;
    /**
     * Number of intentions passed by the caller; 0 when the extra is absent.
     */
    private int intentionNum;

    /**
     * Back navigation. In edit mode it leaves at once. In add mode it exits directly when nothing
     * was picked, and otherwise asks for confirmation first.
     */
    @Override
    public void backFinish() {
        if (mResumeIntentionItem != null) {
            finish();
        } else {
            // Any single chosen id, even just a city, is enough to trigger the confirmation
            // dialog.
            if (TextUtils.isEmpty(mExpectCityId) && TextUtils.isEmpty(mExpectPositionId) && TextUtils.isEmpty(mExpectSalaryId)) {
                finish();
            } else {
                // The dialog warns that unsaved input will be lost. Confirm finishes the activity,
                // and cancel only closes the dialog so editing continues.
                SelectDialog.show(this, "温馨提示", "当前填写内容未保存返回会清空", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

}
