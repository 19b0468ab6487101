/*
 * Edits the personal section of a waiter's resume and saves it through a signed gateway call.
 * onCreate fills the form from an optional passed-in customer and wires one picker to each choice
 * row. It also loads the education options from the server in the background. The save button runs
 * commitData, which checks the required fields, builds a JSON body and sends it through post. post
 * signs the request, shows a progress dialog and sends the user to login when the session has
 * expired. On success the screen either returns RESULT_OK or opens MyResumeActivity, and then
 * finishes.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.MessageDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.EducationBean;
import io.dcloud.H591BDE87.bean.waiter.MyResumeInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息: the personal part of the waiter's resume (name, sex, birthday, phone, education, first
 * job, work status, strengths). With "isEditPersonal" and a "customerBean" from MyResumeActivity it
 * edits that resume and returns RESULT_OK; opened without them (no resume yet) it creates the
 * resume and goes on to MyResumeActivity.
 */
public class PersonalInfoActivity extends NormalActivity {

    @BindView(R.id.iv_me_head)
    CircleImageView ivMeHead;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex_title)
    TextView tvSexTitle;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday_title)
    TextView tvBirthdayTitle;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_education_title)
    TextView tvEducationTitle;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_join_job_time_title)
    TextView tvJoinJobTimeTitle;
    @BindView(R.id.tv_join_job_time)
    TextView tvJoinJobTime;
    @BindView(R.id.view_one_line)
    View viewOneLine;
    @BindView(R.id.iv_name_right)
    ImageView ivNameRight;
    @BindView(R.id.view_two_line)
    View viewTwoLine;
    @BindView(R.id.iv_sex_right)
    ImageView ivSexRight;
    @BindView(R.id.view_three_line)
    View viewThreeLine;
    @BindView(R.id.iv_birthday_right)
    ImageView ivBirthdayRight;
    @BindView(R.id.view_four_line)
    View viewFourLine;
    @BindView(R.id.iv_phone_right)
    ImageView ivPhoneRight;
    @BindView(R.id.view_five_line)
    View viewFiveLine;
    @BindView(R.id.iv_education_right)
    ImageView ivEducationRight;
    @BindView(R.id.view_six_line)
    View viewSixLine;
    @BindView(R.id.iv_join_job_time_right)
    ImageView ivJoinJobTimeRight;
    @BindView(R.id.view_seven_line)
    View viewSevenLine;
    @BindView(R.id.tv_work_status_title)
    TextView tvWorkStatusTitle;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.iv_work_status_right)
    ImageView ivWorkStatusRight;
    @BindView(R.id.view_eight_line)
    View viewEightLine;
    @BindView(R.id.tv_personal_advantage_title)
    TextView tvPersonalAdvantageTitle;
    @BindView(R.id.et_personal_advantage)
    EditText etPersonalAdvantage;
    @BindView(R.id.view_nine_line)
    View viewNineLine;
    @BindView(R.id.switch_ladder)
    Switch switchLadder;
    @BindView(R.id.ctl_name_title)
    ConstraintLayout ctlNameTitle;
    @BindView(R.id.ctl_sex)
    ConstraintLayout ctlSex;
    @BindView(R.id.ctl_birthday_title)
    ConstraintLayout ctlBirthdayTitle;
    @BindView(R.id.ctl_phone_title)
    ConstraintLayout ctlPhoneTitle;
    @BindView(R.id.ctl_education_title)
    ConstraintLayout ctlEducationTitle;
    @BindView(R.id.ctl_join_job_time_title)
    ConstraintLayout ctlJoinJobTimeTitle;
    @BindView(R.id.ctl_work_status_title)
    ConstraintLayout ctlWorkStatusTitle;
    @BindView(R.id.ctl_personal_advantage_title)
    ConstraintLayout ctlPersonalAdvantageTitle;
    @BindView(R.id.tv_switch_title)
    TextView tvSwitchTitle;

    /**
     * A list position maps to the stored sex code as index + 1, so 男 at 0 becomes "1" and 女 at 1
     * becomes "2".
     */
    private static final List<String> SEXES = Arrays.asList("男", "女");
    /**
     * Shown as-is in the picker. The chosen label, not an index, is sent as workStatus.
     */
    private static final List<String> WORK_STATUS = Arrays.asList("离职-随时到岗", "在职-月内到岗", "在职-考虑机会", "在职-暂不考虑");

    /**
     * True when opened from an existing resume. It decides the switch's default and how the screen
     * exits after saving.
     */
    private boolean isEditPersonal;
    /**
     * Set only from a passed-in customer. When it is empty, no resumeId is sent.
     */
    private String mResumeId;
    /**
     * "1" male, "2" female, as MyResumeActivity reads it.
     */
    private String mSex;
    /**
     * Set only when the user picks from the education picker. A prefilled education name leaves it
     * empty, so no educationId is sent.
     */
    private String mEducationId;
    /**
     * Empty until the queryEducations reply arrives, so the education picker has no rows before
     * then.
     */
    private List<EducationBean> mEducationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Must run before any view field is used below, because the fields are null until bound.
        ButterKnife.bind(this);
        showIvMenu(true, false, "个人信息", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible();
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("保存");
        // Saving is started only from this title-bar text. The btnSave override is empty.
        getRightTv().setOnClickListener(v -> commitData());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEditPersonal = bundle.getBoolean("isEditPersonal", false);
            // Without this extra every field stays blank, which is the path for creating a resume.
            MyResumeInfoBean.CustomerBean customer = (MyResumeInfoBean.CustomerBean) bundle.getSerializable("customerBean");
            if (customer != null) {
                mResumeId = customer.getResumeId();
                mSex = customer.getSex();
                etName.setText(TextUtils.isEmpty(customer.getCustomerName()) ? "" : customer.getCustomerName());
                // Any non-empty code other than "1" shows as 女. For example "2" gives 女 and an
                // empty code gives a blank field.
                tvSex.setText(TextUtils.isEmpty(mSex) ? "" : "1".equals(mSex) ? "男" : "女");
                tvBirthday.setText(TextUtils.isEmpty(customer.getBirthday()) ? "" : customer.getBirthday());
                etPhone.setText(TextUtils.isEmpty(customer.getCustomerPhone()) ? "" : customer.getCustomerPhone());
                tvEducation.setText(TextUtils.isEmpty(customer.getEducation()) ? "" : customer.getEducation());
                if (!TextUtils.isEmpty(customer.getCustomerImg())) {
                    Glide.with(this).load(customer.getCustomerImg()).into(ivMeHead);
                }
            }
        }
        // A new resume starts with the switch on, so isOpen is sent as "1" unless the user turns
        // it off.
        if (!isEditPersonal) {
            switchLadder.setChecked(true);
        }

        // indexOf returns -1 when the field is blank. choose clamps that to 0, so the picker opens
        // on 男.
        ctlSex.setOnClickListener(v -> choose("性别", SEXES, SEXES.indexOf(tvSex.getText().toString()), index -> {
            mSex = String.valueOf(index + 1);
            tvSex.setText(SEXES.get(index));
            // Picking index 0 sets mSex to "1", shows 男 and swaps in the boy head icon. Index 1
            // gives "2", 女 and the girl icon.
            ivMeHead.setImageResource(index == 0 ? R.mipmap.icon_resume_head_boy : R.mipmap.icon_resume_head_girl);
        }));
        // The type flags show year, month and day only, matching the yyyy-MM-dd text written back.
        ctlBirthdayTitle.setOnClickListener(v -> chooseDate(tvBirthday, "yyyy-MM-dd", new boolean[]{true, true, true, false, false, false}));
        // Shows year and month only. The yyyy-MM text is sent as firstWorkDate.
        ctlJoinJobTimeTitle.setOnClickListener(v -> chooseDate(tvJoinJobTime, "yyyy-MM", new boolean[]{true, true, false, false, false, false}));
        ctlWorkStatusTitle.setOnClickListener(v -> choose("求职状态", WORK_STATUS, WORK_STATUS.indexOf(tvWorkStatus.getText().toString()),
                index -> tvWorkStatus.setText(WORK_STATUS.get(index))));
        ctlEducationTitle.setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            int selected = 0;
            // Builds the picker rows from the loaded list and preselects the row whose name equals
            // the shown text. With no match the selection stays at row 0.
            for (int i = 0; i < mEducationList.size(); i++) {
                names.add(mEducationList.get(i).getName());
                if (mEducationList.get(i).getName().equals(tvEducation.getText().toString())) {
                    selected = i;
                }
            }
            choose("学历", names, selected, index -> {
                mEducationId = mEducationList.get(index).getValue();
                tvEducation.setText(mEducationList.get(index).getName());
            });
        });

        // Runs at startup. An empty reply or "[]" keeps the current list, which is empty at first.
        post(UrlUtils.queryEducations, new JSONObject(), data -> {
            if (!TextUtils.isEmpty(data) && !data.equals("[]")) {
                mEducationList = JSONObject.parseObject(data, new TypeReference<List<EducationBean>>() {
                });
            }
        });
    }

    /**
     * Receives the list position the user confirmed in choose.
     */
    private interface OnChosen {
        void chosen(int index);
    }

    /**
     * Shows a single-column picker over items. The callback fires only for an index inside items,
     * so an empty list never reaches onChosen.
     */
    private void choose(String title, List<String> items, int selected, OnChosen onChosen) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (options1 >= 0 && options1 < items.size()) {
                onChosen.chosen(options1);
            }
        }).setSelectOptions(Math.max(selected, 0))
                .setSubmitColor(getResources().getColor(R.color.color_69D57E))
                .build();
        // Passing nulls for the second and third columns leaves one independent column.
        picker.setNPicker(items, null, null);
        picker.setTitleText(title);
        picker.show();
    }

    /**
     * Writes the picked date into target in the given pattern. type chooses which of the picker's
     * six fields (year, month, day, hour, minute, second) are shown.
     */
    private void chooseDate(TextView target, String pattern, boolean[] type) {
        Calendar startCalendar = Calendar.getInstance();
        // Month 0 is January, so the range starts on 1 January 1900. The latest selectable date is
        // now, which is also where the picker opens.
        startCalendar.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        new TimePickerBuilder(this, (date, v) -> target.setText(new SimpleDateFormat(pattern).format(date)))
                .setType(type)
                .setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar)
                .setSubmitColor(getResources().getColor(R.color.color_69D57E))
                .build()
                .show();
    }

    /**
     * Name, sex, birthday and phone are required; the rest is sent when filled in.
     */
    private void commitData() {
        // The checks run in order and the first failure shows its toast and returns, so at most
        // one prompt appears per tap.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasty.normal(this, "请输入姓名").show();
            return;
        }
        if (TextUtils.isEmpty(mSex)) {
            Toasty.normal(this, "请选择性别").show();
            return;
        }
        // Birthday is checked from the displayed text, which only the date picker or a passed-in
        // customer sets.
        if (TextUtils.isEmpty(tvBirthday.getText())) {
            Toasty.normal(this, "请选择出生日期").show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toasty.normal(this, "请输入手机号码").show();
            return;
        }
        JSONObject data = new JSONObject();
        // Sending resumeId updates that resume. Leaving it out is the create path.
        if (!TextUtils.isEmpty(mResumeId)) {
            data.put("resumeId", mResumeId);
        }
        data.put("customerId", getUserCode(this.getClass().getName(), "commitData()"));
        data.put("customerName", name);
        data.put("sex", mSex);
        data.put("birthday", tvBirthday.getText().toString());
        data.put("customerPhone", phone);
        if (!TextUtils.isEmpty(mEducationId)) {
            data.put("educationId", mEducationId);
        }
        data.put("education", tvEducation.getText().toString());
        data.put("firstWorkDate", tvJoinJobTime.getText().toString());
        data.put("workStatus", tvWorkStatus.getText().toString());
        data.put("advantage", etPersonalAdvantage.getText().toString());
        // The switch's state is sent as "1" or "0".
        data.put("isOpen", switchLadder.isChecked() ? "1" : "0");
        post(UrlUtils.API_updateResumeCustomer, data, result -> {
            Toasty.normal(PersonalInfoActivity.this, "保存成功").show();
            // Returns RESULT_OK when editing or when a caller expects a result. Otherwise it opens
            // MyResumeActivity to show the new resume. The screen finishes in both cases.
            if (isEditPersonal || getCallingActivity() != null) {
                setResult(RESULT_OK);
            } else {
                gotoActivity(PersonalInfoActivity.this, MyResumeActivity.class);
            }
            finish();
        });
    }

    private interface OnData {
        void data(String data);
    }

    /**
     * Signed gateway call; on code 2000 with status OK hands on the data, on 99204 goes to login.
     */
    private void post(String url, JSONObject data, OnData onData) {
        // The sign is computed over a map that holds only data, and is added afterwards. Putting
        // sign in first would change what gets signed.
        Map<String, Object> params = new HashMap<>();
        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, OkGo.getAuthorizationAccessToken(), true));
        // Tagging with the url lets pending requests be matched and cancelled by address.
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(params)
                .upRequestBody(mapToBody(params))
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
                        // 99204 is checked first. Confirming the dialog clears the login flag,
                        // closes every activity and opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(PersonalInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(PersonalInfoActivity.this, LoginNewActivity.class);
                                }
                            });
                        } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                            onData.data(gatewayReturnBean.getData());
                        } else {
                            // Any other code shows the gateway's message and skips onData.
                            MessageDialog.show(PersonalInfoActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure only closes the progress dialog. onData is not
                        // called and no message is shown.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void backFinish() {
        // The title bar's back action just closes the screen without setting a result.
        finish();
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
    public void intoMain() {
    }
}
