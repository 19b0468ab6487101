/*
 * Lets the user add a new work-experience entry to a résumé or edit an existing one, then saves or
 * deletes it through signed JSON POST requests. onCreate reads a résumé id, an optional existing
 * item and an experience count from the intent extras; a non-null item switches the screen to edit
 * mode, prefills the fields and may show the delete action. Field values live in the m-prefixed
 * fields: the time and option pickers fill some, the edit texts are read at save time, and the
 * industry, work-content and performance screens return the rest through onActivityResult.
 * Position options are loaded by queryPositionTypes, called only from onCreate, and the position
 * picker shows no choices until that reply arrives. commitData validates in a fixed order and only
 * then calls updateResumeWorkexp; a successful save or delete sets RESULT_OK and finishes.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import io.dcloud.H591BDE87.bean.waiter.IndustryParentBean;
import io.dcloud.H591BDE87.bean.waiter.ResumeWorkexpsItem;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;


/**
 * describe：新增或编辑个人工作经历
 */
public class AddWorkExperienceActivity extends NormalActivity {

    @BindView(R.id.iv_job_right)
    ImageView ivJobRight;
    @BindView(R.id.ctl_job_title)
    ConstraintLayout ctlJobTitle;
    @BindView(R.id.view_one_line)
    View viewOneLine;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.iv_work_right)
    ImageView ivWorkRight;
    @BindView(R.id.tv_work_content_title)
    TextView tvWorkContentTitle;
    @BindView(R.id.ctl_work_content_title)
    ConstraintLayout ctlWorkContentTitle;

    @BindView(R.id.view_two_line)
    View viewTwoLine;
    @BindView(R.id.tv_work_performance)
    TextView tvWorkPerformance;
    @BindView(R.id.iv_work_performance_right)
    ImageView ivWorkPerformanceRight;
    @BindView(R.id.tv_work_performance_title)
    TextView tvWorkPerformanceTitle;
    @BindView(R.id.ctl_follow_opition)
    ConstraintLayout ctlFollowOpition;
    @BindView(R.id.view_three_line)
    View viewThreeLine;
    @BindView(R.id.tv_time_until)
    TextView tvTimeUntil;

    @BindView(R.id.view_four_line)
    View viewFourLine;
    @BindView(R.id.view_five_line)
    View viewFiveLine;
    @BindView(R.id.view_six_line)
    View viewSixLine;
    @BindView(R.id.ctl_company_name_title)
    ConstraintLayout ctlCompanyNameTitle;
    @BindView(R.id.tv_company_name_title)
    TextView tvCompanyNameTitle;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_industry_title)
    TextView tvIndustryTitle;
    @BindView(R.id.iv_industry_right)
    ImageView ivIndustryRight;
    @BindView(R.id.ctl_industry_title)
    ConstraintLayout ctlIndustryTitle;

    @BindView(R.id.ctl_department_title)
    ConstraintLayout ctlDepartmentTitle;
    @BindView(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.iv_department_right)
    ImageView ivDepartmentRight;
    @BindView(R.id.tv_job_start_time)
    TextView tvJobStartTime;
    @BindView(R.id.tv_job_end_time)
    TextView tvJobEndTime;
    @BindView(R.id.ctl_job_time_title)
    ConstraintLayout ctlJobTimeTitle;
    @BindView(R.id.tv_job_time_title)
    TextView tvJobTimeTitle;
    @BindView(R.id.iv_job_time_right)
    ImageView ivJobTimeRight;
    @BindView(R.id.tv_follow_opition)
    TextView tvFollowOpition;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_seek_intention_delete)
    TextView tvSeekIntentionDelete;

    /**
     * Each request code is matched in onActivityResult to decide which extras to read from the
     * returned intent, so the three values must stay distinct.
     */
    public static final int REQUEST_CODE_INDUSTRY = 1231;//所属行业
    public static final int REQUEST_CODE_WORKCONTENT = 1232;//工作内容
    public static final int REQUEST_CODE_WORKPERFORMANCE = 1233;//工作业绩

    /**
     * Year and month parsed out of the stored dates in edit mode; for "2019-03-15" they become
     * 2019 and 3.
     */
    private int startTimeYear, startTimeMonth, endTimeYear, endTimeMonth;
    /**
     * Position options from queryPositionTypes; each bean's name is shown in the picker and its
     * value is stored as mPositionTypeId.
     */
    private List<EducationBean> mPositionLists = new ArrayList<>();
    /**
     * A non-empty mResumeWorkexpId marks an existing entry and is sent with save and delete;
     * mPosition is only the display name used to prefill the job label.
     */
    private String mPositionTypeId, mPosition, mResumeWorkexpId;
    /**
     * mResumeId comes from the "ResumeId" extra and must be non-empty for updateResumeWorkexp to
     * send anything.
     */
    private String mResumeId, mJobContent, mJobAchievement, mDepartment, mCompanyName;
    /**
     * The first-level industry id stays null until chosen or prefilled, while the name starts as
     * an empty string.
     */
    private String mfirstTypeId, mfirstTypeName = "";
    private String mSecondTypeId, mSecondTypeName = "";
    /**
     * Dates chosen in the picker are stored as "yyyy-MM-dd" strings; in edit mode they start as
     * whatever the item holds.
     */
    private String mInWorkDate, mOutWorkDate;
    /**
     * Read only in onCreate: with 0 or 1 experiences the delete action stays hidden, so the last
     * remaining entry cannot be deleted here.
     */
    private int experienceNum;//工作经历数量，大于一个时支持删除当前经历

    /**
     * Non-null means edit mode; it also lets backFinish leave without the unsaved-changes prompt.
     */
    private ResumeWorkexpsItem editResumeWorkexpsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_experience);
        // Binding has to follow setContentView so the annotated views exist in the inflated layout
        // when ButterKnife looks them up.
        ButterKnife.bind(this);
        showIvMenu(true, false, "添加工作经历", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        // The title bar's second save button is the only save trigger; its listener is attached
        // further down to commitData.
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("保存");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.white));
        getLeftTv("保存").setVisibility(View.INVISIBLE);
        // All three extras are optional; a missing "ResumeId" is only reported later, when the
        // user tries to save.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("ResumeId")) {
            mResumeId = bundle.getString("ResumeId");
        }
        if (bundle != null && bundle.containsKey("resumeWorkexpsItem")) {
            editResumeWorkexpsItem = (ResumeWorkexpsItem) bundle.getSerializable("resumeWorkexpsItem");
        }
        if (bundle != null && bundle.containsKey("experienceNum")) {
            experienceNum = bundle.getInt("experienceNum");
        }
        //当传递简历item时，说明是编辑条目,需要回显
        if (editResumeWorkexpsItem != null) {
            //设置头标题
            showIvMenu(true, false, "编辑工作经历", R.color.color_69D57E);
            // experienceNum defaults to 0 when the extra is absent, which hides the delete action.
            if (experienceNum > 1) {
                tvSeekIntentionDelete.setVisibility(View.VISIBLE);
            } else {
                tvSeekIntentionDelete.setVisibility(View.GONE);
            }
            mResumeWorkexpId = editResumeWorkexpsItem.getResumeWorkexpId();
            mCompanyName = editResumeWorkexpsItem.getCompanyName();
            mfirstTypeId = editResumeWorkexpsItem.getFirstTypeId();
            mfirstTypeName = editResumeWorkexpsItem.getFirstTypeName();
            mSecondTypeId = editResumeWorkexpsItem.getSecondTypeId();
            mSecondTypeName = editResumeWorkexpsItem.getSecondTypeName();
            mInWorkDate = editResumeWorkexpsItem.getInWorkDate();
            // The date is split on "-" and the first two parts become year and month, e.g.
            // "2019-03-15" gives 2019 and 3; a non-numeric part is caught and leaves the previous
            // int value.
            if (!TextUtils.isEmpty(mInWorkDate) && mInWorkDate.contains("-")) {
                String[] s = mInWorkDate.split("-");
                String startTimeYearS = s[0];
                String startTimeMonthS = s[1];
                try {
                    startTimeYear = Integer.valueOf(startTimeYearS);
                    startTimeMonth = Integer.valueOf(startTimeMonthS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mOutWorkDate = editResumeWorkexpsItem.getOutWorkDate();
            if (!TextUtils.isEmpty(mOutWorkDate) && mOutWorkDate.contains("-")) {
                String[] s = mOutWorkDate.split("-");
                String endTimeYearS = s[0];
                String endTimeMonthS = s[1];
                try {
                    endTimeYear = Integer.valueOf(endTimeYearS);
                    endTimeMonth = Integer.valueOf(endTimeMonthS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mPositionTypeId = editResumeWorkexpsItem.getPositionTypeId();
            mPosition = editResumeWorkexpsItem.getPosition();
            // Stored text may carry the two characters backslash and n; they are turned into real
            // line breaks, so "a\nb" as typed text shows on two lines.
            if (!TextUtils.isEmpty(editResumeWorkexpsItem.getJobContent())) {
                mJobContent = editResumeWorkexpsItem.getJobContent().replace("\\n", "\n");
            }
            if (!TextUtils.isEmpty(editResumeWorkexpsItem.getJobAchievement())) {
                mJobAchievement = editResumeWorkexpsItem.getJobAchievement().replace("\\n", "\n");
            }
            mDepartment = editResumeWorkexpsItem.getDepartment();

            //赋值控件
            etCompanyName.setText(TextUtils.isEmpty(mCompanyName) ? "" : mCompanyName);
            // The label always contains the dash, so with both names empty it shows just "-".
            tvIndustry.setText((TextUtils.isEmpty(mfirstTypeName) ? "" : mfirstTypeName) + "-" +
                    (TextUtils.isEmpty(mSecondTypeName) ? "" : mSecondTypeName));
            tvJobStartTime.setText(TextUtils.isEmpty(mInWorkDate) ? "" : mInWorkDate);
            tvJobEndTime.setText(TextUtils.isEmpty(mOutWorkDate) ? "" : mOutWorkDate);
            tvJob.setText(TextUtils.isEmpty(mPosition) ? "" : mPosition);
            tvWorkContent.setText(TextUtils.isEmpty(mJobContent) ? "" : mJobContent);
            tvWorkPerformance.setText(TextUtils.isEmpty(mJobAchievement) ? "" : mJobAchievement);
            etDepartment.setText(TextUtils.isEmpty(mDepartment) ? "" : mDepartment);
            //设置字体颜色
            tvIndustry.setTextColor(getResources().getColor(R.color.color_333333));
            tvJobStartTime.setTextColor(getResources().getColor(R.color.color_333333));
            tvJobEndTime.setTextColor(getResources().getColor(R.color.color_333333));
            tvJob.setTextColor(getResources().getColor(R.color.color_333333));
            tvWorkContent.setTextColor(getResources().getColor(R.color.color_333333));
            tvWorkPerformance.setTextColor(getResources().getColor(R.color.color_333333));

        }
        // Saving starts here; commitData validates first and sends the request only when every
        // required field is set.
        getBtnTitleSave2().setOnClickListener(view -> {
            commitData();
        });
        // Both date rows open the same picker; the flag decides whether the choice fills the start
        // or the end date.
        tvJobStartTime.setOnClickListener(view -> chooseJoinWorkTime(true));
        tvJobEndTime.setOnClickListener(view -> chooseJoinWorkTime(false));
        ctlJobTitle.setOnClickListener(view -> choosePositionPickView());
        // Existing content is handed over under "workContent" only when non-empty; the result
        // comes back under the same key.
        ctlWorkContentTitle.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mJobContent)) {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("workContent", mJobContent);
                gotoActivity(this, WorkContentActivity.class, bundle1, true, REQUEST_CODE_WORKCONTENT);
            } else {
                gotoActivity(this, WorkContentActivity.class, null, true, REQUEST_CODE_WORKCONTENT);
            }
        });
        // The current achievement goes out under "JobAchievement", but onActivityResult reads the
        // edited text back from "workPerformance".
        ctlFollowOpition.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mJobAchievement)) {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("JobAchievement", mJobAchievement);
                gotoActivity(this, WorkPerformanceActivity.class, bundle1, true, REQUEST_CODE_WORKPERFORMANCE);
            } else {
                gotoActivity(this, WorkPerformanceActivity.class, null, true, REQUEST_CODE_WORKPERFORMANCE);
            }
        });
        ctlIndustryTitle.setOnClickListener(view -> gotoActivity(this, IndustryListActivity.class, null, true, REQUEST_CODE_INDUSTRY));
        // Only reachable in edit mode with more than one experience, since the button is hidden
        // otherwise.
        tvSeekIntentionDelete.setOnClickListener(view -> {
            deleteResumeItem();
        });
        // Started at the end of onCreate, so tapping the position row before the reply arrives
        // shows an empty picker.
        queryPositionTypes();
    }

    /**
     * The edit texts are read here rather than on each change, so what gets validated and sent is
     * whatever is typed at the moment of saving.
     */
    private void commitData() {
        mCompanyName = etCompanyName.getText().toString();
        mDepartment = etDepartment.getText().toString();
        // Checks run in a fixed order and only the first missing field is reported; department and
        // job achievement are optional and not checked.
        if (TextUtils.isEmpty(mCompanyName)) {
            Toasty.normal(this, "请填写公司名称").show();
        } else if (TextUtils.isEmpty(mfirstTypeId)) {
            Toasty.normal(this, "请选择行业").show();
        } else if (TextUtils.isEmpty(mSecondTypeId)) {
            Toasty.normal(this, "请选择行业").show();
        } else if (TextUtils.isEmpty(mInWorkDate)) {
            Toasty.normal(this, "请选择入职时间").show();
        } else if (TextUtils.isEmpty(mOutWorkDate)) {
            Toasty.normal(this, "请选择离职时间").show();
        } else if (TextUtils.isEmpty(mPositionTypeId)) {
            Toasty.normal(this, "请选择职位名称").show();
        } else if (TextUtils.isEmpty(mJobContent)) {
            Toasty.normal(this, "请输入工作内容").show();
        } else {
            updateResumeWorkexp();
        }
    }

    /**
     * Opens a date picker preset to the stored date and limited to the range from 1900 up to now.
     */
    private void chooseJoinWorkTime(boolean isStartTime) {

        int cancelColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_c6c6c6);
        int submitColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_69D57E);
        //时间选择器
        Calendar selectedCalendar = Calendar.getInstance();
        // If the stored date cannot be parsed as "yyyy-MM-dd", the exception is logged and the
        // picker opens on the current date instead.
        if (isStartTime) {
            if (!TextUtils.isEmpty(mInWorkDate)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    selectedCalendar.setTime(format.parse(mInWorkDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!TextUtils.isEmpty(mOutWorkDate)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    selectedCalendar.setTime(format.parse(mOutWorkDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The upper bound is the current time, so future dates cannot be picked for either field.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        //设置最小时间
        startCalendar.set(1900, 1, 1);
        //设置最大时间为当前时间
        endCalendar.setTime(new Date());
        // The picker returns a full Date, which is formatted back to "yyyy-MM-dd" before it is
        // stored or compared.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String formatDateString = format.format(date.getTime());
                if (!TextUtils.isEmpty(formatDateString)) {
                    // Picking a start date never rechecks an existing end date, so the order rule
                    // is enforced only when the end date is chosen.
                    if (isStartTime) {
                        mInWorkDate = formatDateString;
                        tvJobStartTime.setText(mInWorkDate);
                        tvJobStartTime.setTextColor(getResources().getColor(R.color.color_333333));
                    } else {
                        // An end date can only be set after a start date exists; otherwise a toast
                        // asks for the start first and nothing is stored.
                        if (!TextUtils.isEmpty(mInWorkDate)) {
                            // after() is strict, so an end date equal to the start is accepted; if
                            // parsing the start fails, the exception is logged and the end date is
                            // still stored.
                            try {
                                //结束时间不得小于开始时间
                                if (format.parse(mInWorkDate).after(date)) {
                                    Toasty.normal(AddWorkExperienceActivity.this, "结束时间不得小于开始时间").show();
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mOutWorkDate = formatDateString;
                            tvJobEndTime.setText(mOutWorkDate);
                            tvJobEndTime.setTextColor(getResources().getColor(R.color.color_333333));
                        } else {
                            Toasty.normal(AddWorkExperienceActivity.this, "请先选择开始时间").show();
                        }
                    }

                }
            }

        })
                .setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)
                .isCenterLabel(true)
                .setTitleText(isStartTime ? "开始时间" : "结束时间")
                .setCancelColor(cancelColor)
                .setSubmitColor(submitColor)
                .build();
        pvTime.show();
    }

    /**
     * Builds the list of position names and the index to preselect before showing a single-column
     * picker.
     */
    private void choosePositionPickView() {
        List<String> list = new ArrayList<>();
        if (mPositionLists != null && mPositionLists.size() > 0) {
            for (EducationBean bean : mPositionLists) {
                list.add(bean.getName());
            }
        }
        int readChose = 0;
        if (!TextUtils.isEmpty(mPositionTypeId)) {
            if (mPositionLists != null && mPositionLists.size() > 0) {
                // The loop runs through every bean, so if several share the id the last match
                // wins; with no match, index 0 stays selected.
                for (int i = 0; i < mPositionLists.size(); i++) {
                    EducationBean educationBean = mPositionLists.get(i);
                    String datumValue = educationBean.getValue();
                    if (mPositionTypeId.equals(datumValue)) {
                        readChose = i;
                    }
                }
            }
        }
        //选项选择器
        int cancelColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_c6c6c6);//取消文字颜色
        int submitColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_69D57E);//确认文字颜色
        int titleBgColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.white);//标题背景
        // The callback checks the index against mPositionLists, so a list replaced or emptied in
        // the meantime cannot cause an out-of-range read.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (mPositionLists == null || options1 < 0 || options1 >= mPositionLists.size()) {
                return;
            }
            EducationBean educationBean = mPositionLists.get(options1);
            if (educationBean != null) {
                tvJob.setText(educationBean.getName());
                tvJob.setTextColor(getResources().getColor(R.color.color_333333));
                mPositionTypeId = educationBean.getValue();
            }
        })
                .setSelectOptions(readChose)
                .setCancelColor(cancelColor)
                .setSubmitColor(submitColor)
                .setTitleBgColor(titleBgColor)
                .build();
        // Only the first column is filled, making this a one-level picker over position names.
        pvOptions.setNPicker(list, null, null);
        pvOptions.setTitleText("期望职位");
        pvOptions.show();
    }

    /**
     * describe：删除当前的工作经历item
     */
    private void deleteResumeItem() {
        // Only the entry id is sent, so the server identifies the item by mResumeWorkexpId alone.
        Map<String, Object> paramsObject = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("resumeWorkexpId", mResumeWorkexpId);
        paramsObject.put("data", jsonObject);

        // The signature is computed while the map holds only "data"; "sign" is added afterwards,
        // so the signature covers just the payload.
        String signAll = ApiSignGateway.getSignAll(paramsObject, AddWorkExperienceActivity.this, 2, OkGo.getAuthorizationAccessToken(), true);

        paramsObject.put("sign", signAll);
        String jsonString2 = JSON.toJSONString(paramsObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString2);
        String urlApiForMechanism = UrlUtils.API_deleteResumeItem;

        // The request is tagged with its URL, and the same map goes both into paramsObject and,
        // serialized as JSON, into the request body.
        PostRequest<String> postRequest = OkGo.<String>post(urlApiForMechanism, true, true, AddWorkExperienceActivity.this)
                .tag(urlApiForMechanism);
        postRequest
                .paramsObject(paramsObject)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // The body is parsed straight into GatewayReturnBean, and the outcome is
                        // decided by its code and status fields.
                        GatewayReturnBean optBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = optBean.getCode();
                        String message = optBean.getMessage();
                        // Code 99204 shows a re-login dialog; confirming clears the login flag,
                        // closes every activity and opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(AddWorkExperienceActivity.this, "",
                                    "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            final SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                            application.imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(AddWorkExperienceActivity.this, LoginNewActivity.class);
                                        }
                                    });
                        } else if (code == 2000 && !StringUtils.isEmpty(optBean.getStatus()) && "OK".equals(optBean.getStatus())) {
                            // Success needs both code 2000 and status "OK"; the server message is
                            // shown if present, otherwise a default success text.
                            if (!TextUtils.isEmpty(message)) {
                                Toasty.normal(AddWorkExperienceActivity.this, message).show();
                            } else {
                                Toasty.normal(AddWorkExperienceActivity.this, "操作成功").show();
                            }
                            // RESULT_OK tells the calling screen the list changed; any other
                            // outcome leaves this screen open.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Any other code shows the server's message in a dialog and keeps the
                            // current screen.
                            MessageDialog.show(AddWorkExperienceActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only hides the progress dialog; no message is shown and
                        // the user can try again.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog opens when the request starts and is hidden in
                        // onSuccess or onError.
                        showProgressDialog();
                    }

                });
    }

    /**
     * describe：编辑/添加工作经历，有工作经历id则是编辑，没有就是添加
     */
    private void updateResumeWorkexp() {
        // Sends every field in one "data" object; the same endpoint serves both adding and
        // editing.
        Map<String, Object> paramsObject = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(mResumeWorkexpId)) {
            jsonObject.put("resumeWorkexpId", mResumeWorkexpId);
        }
        // The résumé id is required; without it a toast is shown and the method returns before any
        // request is built.
        if (!TextUtils.isEmpty(mResumeId)) {
            jsonObject.put("resumeId", mResumeId);
        } else {
            Toasty.normal(AddWorkExperienceActivity.this, "简历编号为空，请先添加个人资料").show();
            return;
        }
        // Required fields are sent as they are, since commitData has already checked them;
        // department may be an empty string.
        jsonObject.put("companyName", mCompanyName);
        jsonObject.put("firstTypeId", mfirstTypeId);
        jsonObject.put("secondTypeId", mSecondTypeId);
        jsonObject.put("inWorkDate", mInWorkDate);
        jsonObject.put("outWorkDate", mOutWorkDate);
        jsonObject.put("positionTypeId", mPositionTypeId);
        jsonObject.put("jobContent", mJobContent);
        // Job achievement is optional and left out of the payload entirely when empty, rather than
        // sent as an empty value.
        if (!TextUtils.isEmpty(mJobAchievement)) {
            jsonObject.put("jobAchievement", mJobAchievement);
        }
        jsonObject.put("department", mDepartment);
        paramsObject.put("data", jsonObject);
        // Signed the same way as the delete request: the signature covers "data" before "sign" is
        // put into the map.
        String signAll = ApiSignGateway.getSignAll(paramsObject, AddWorkExperienceActivity.this, 2, OkGo.getAuthorizationAccessToken(), true);

        paramsObject.put("sign", signAll);
        String jsonString2 = JSON.toJSONString(paramsObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString2);
        String urlApiForMechanism = UrlUtils.API_updateResumeWorkexp;

        PostRequest<String> postRequest = OkGo.<String>post(urlApiForMechanism, true, true, AddWorkExperienceActivity.this)
                .tag(urlApiForMechanism);
        postRequest
                .paramsObject(paramsObject)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // The reply is handled the same way as in deleteResumeItem: 99204 forces a
                        // new login, 2000 with "OK" saves and finishes, anything else shows the
                        // message.
                        GatewayReturnBean optBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = optBean.getCode();
                        String message = optBean.getMessage();
                        if (code == 99204) {
                            MessageDialog.show(AddWorkExperienceActivity.this, "",
                                    "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            final SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                            application.imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(AddWorkExperienceActivity.this, LoginNewActivity.class);
                                        }
                                    });
                        } else if (code == 2000 && !StringUtils.isEmpty(optBean.getStatus()) && "OK".equals(optBean.getStatus())) {
                            if (!TextUtils.isEmpty(message)) {
                                Toasty.normal(AddWorkExperienceActivity.this, message).show();
                            } else {
                                Toasty.normal(AddWorkExperienceActivity.this, "操作成功").show();
                            }
                            // The caller receives RESULT_OK and can reload the résumé, since this
                            // screen returns no data of its own.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            MessageDialog.show(AddWorkExperienceActivity.this, "", "\n" + message);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not consulted; each branch acts on whatever extras come back, and a null
        // intent leaves the fields unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INDUSTRY) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // Parent and child industry are read separately, so a result carrying only one of
                // them keeps the other's earlier id and name.
                if (bundle != null && bundle.containsKey("ParentIndustry")) {
                    IndustryParentBean parentIndustry = (IndustryParentBean) bundle.getSerializable("ParentIndustry");
                    if (parentIndustry != null) {
                        mfirstTypeName = parentIndustry.getName();
                        mfirstTypeId = parentIndustry.getValue();
                    }
                }
                if (bundle != null && bundle.containsKey("ChildIndustry")) {
                    IndustryParentBean.ItemListBean childIndustry = (IndustryParentBean.ItemListBean) bundle.getSerializable("ChildIndustry");
                    if (childIndustry != null) {
                        mSecondTypeName = childIndustry.getName();
                        mSecondTypeId = childIndustry.getValue();
                    }
                }
                // The label is rebuilt from both stored names, e.g. "IT-Software" for parent "IT"
                // and child "Software".
                tvIndustry.setText(mfirstTypeName + "-" + mSecondTypeName);
                tvIndustry.setTextColor(getResources().getColor(R.color.color_333333));
            }
        } else if (requestCode == REQUEST_CODE_WORKCONTENT) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The returned text replaces mJobContent even when it is empty, and an empty value
                // later blocks saving in commitData.
                if (bundle != null && bundle.containsKey("workContent")) {
                    mJobContent = bundle.getString("workContent");
                    tvWorkContent.setText(TextUtils.isEmpty(mJobContent) ? "" : mJobContent);
                    tvWorkContent.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        } else if (requestCode == REQUEST_CODE_WORKPERFORMANCE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The edited achievement comes back under "workPerformance" and replaces
                // mJobAchievement, empty or not.
                if (bundle != null && bundle.containsKey("workPerformance")) {
                    mJobAchievement = bundle.getString("workPerformance");
                    tvWorkPerformance.setText(TextUtils.isEmpty(mJobAchievement) ? "" : mJobAchievement);
                    tvWorkPerformance.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        }
    }

    @Override
    public void backFinish() {
        // In edit mode the screen closes at once, without checking whether the prefilled fields
        // were changed.
        if (editResumeWorkexpsItem != null) {
            finish();
        } else {
            mCompanyName = etCompanyName.getText().toString();
            mDepartment = etDepartment.getText().toString();
            // For a new entry, the screen closes silently only when every listed field is empty;
            // otherwise the user must confirm losing the input.
            if (TextUtils.isEmpty(mCompanyName) && TextUtils.isEmpty(mfirstTypeId)
                    && TextUtils.isEmpty(mSecondTypeId) && TextUtils.isEmpty(mInWorkDate)
                    && TextUtils.isEmpty(mOutWorkDate) && TextUtils.isEmpty(mPositionTypeId)
                    && TextUtils.isEmpty(mJobContent) && TextUtils.isEmpty(mDepartment)) {
                finish();
            } else {
                // Confirming finishes without saving; cancelling just closes the dialog and keeps
                // the entered data.
                SelectDialog.show(AddWorkExperienceActivity.this, "温馨提示", "当前填写内容未保存返回会清空", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Left empty; this screen does its saving through the title save button's listener set in
     * onCreate.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Left empty; commitData is the save path used here.
     */
    @Override
    public void btnSave() {

    }

    /**
     * Left empty; this screen uses no right menu action.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * Left empty; no action is attached to this hook here.
     */
    @Override
    public void intoMain() {

    }

    /**
     * 查询期望职位数据
     */
    private void queryPositionTypes() {
        // Fetches the position options with an empty "data" object, signed the same way as the
        // other requests.
        Map<String, Object> paramsObject = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        paramsObject.put("data", jsonObject);

        String signAll = ApiSignGateway.getSignAll(paramsObject, AddWorkExperienceActivity.this, 2, OkGo.getAuthorizationAccessToken(), true);

        paramsObject.put("sign", signAll);
        String jsonString2 = JSON.toJSONString(paramsObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString2);
        String urlApiForMechanism = UrlUtils.API_queryPositionTypes;

        PostRequest<String> postRequest = OkGo.<String>post(urlApiForMechanism, true, true, AddWorkExperienceActivity.this)
                .tag(urlApiForMechanism);
        postRequest
                .paramsObject(paramsObject)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        GatewayReturnBean optBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = optBean.getCode();
                        String message = optBean.getMessage();
                        if (code == 99204) {
                            MessageDialog.show(AddWorkExperienceActivity.this, "",
                                    "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            final SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                            application.imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(AddWorkExperienceActivity.this, LoginNewActivity.class);
                                        }
                                    });
                        } else if (code == 2000 && !StringUtils.isEmpty(optBean.getStatus()) && "OK".equals(optBean.getStatus())) {
                            // The data field holds a JSON array string that is parsed into
                            // EducationBean items.
                            String bean = optBean.getData();
                            if (!TextUtils.isEmpty(bean)) {
                                // An empty data string or "[]" returns early and keeps the current
                                // list, so earlier options are never wiped by an empty reply.
                                if (!bean.equals("[]")) {
                                    List<EducationBean> beanList = JSONObject.parseObject(bean, new TypeReference<List<EducationBean>>() {
                                    });
                                    // The old list is cleared and then replaced by the newly
                                    // parsed list object.
                                    if (mPositionLists != null) {
                                        mPositionLists.clear();
                                    }
                                    mPositionLists = beanList;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            // A failed query shows the server message; the picker then keeps
                            // whatever options it had, possibly none.
                            MessageDialog.show(AddWorkExperienceActivity.this, "", "\n" + message);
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

}
