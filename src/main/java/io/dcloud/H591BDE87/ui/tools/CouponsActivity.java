/*
 * Redeems a bean card. The user types the card number, password and the code shown in a captcha
 * image, or the screen fills these from a scan result passed in the intent and submits at once.
 * startRecharge checks the member number, the fields and the captcha code, then couponsBeans sends
 * a signed GET request and handles the reply. A result code of 1001 leads to the content's success
 * flag: on success the member info is flagged for update and the fields are cleared, otherwise the
 * server's message is shown in a dialog. The captcha is drawn and checked through
 * CodeUtils.getInstance().
 */
package io.dcloud.H591BDE87.ui.tools;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 说明： 卡券提豆界面  ，  （手动输入卡号密码充值，或由扫码结果自动充值）
 */

public class CouponsActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.et_tools_coupons_card_number)
    EditText etToolsCouponsCardNumber;
    @BindView(R.id.et_tools_coupons_pw)
    EditText etToolsCouponsPw;
    @BindView(R.id.et_tools_coupons_code)
    EditText etToolsCouponsCode;
    @BindView(R.id.iv_tools_coupons_show_code)
    ImageView ivToolsCouponsShowCode;
    @BindView(R.id.tv_tools_coupons_build_code)
    TextView tvToolsCouponsBuildCode;
    @BindView(R.id.btn_tools_coupons_corfirm)
    Button btnToolsCouponsCorfirm;

    /**
     * Log tag taken from the runtime class name.
     */
    String TAG = this.getClass().getName();

    /**
     * Stays -1 unless the intent carries both coupons_type and scanner_result, and only the value
     * 1 starts auto-fill.
     */
    int couponsType = -1;
    /**
     * Raw scan text, or null when the intent lacks either key.
     */
    String scannerResult = null;
    CodeUtils mCodeUtils = CodeUtils.getInstance();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_coupons);
        ButterKnife.bind(this);
        showIvMenu(true, false, "卡券提豆");

        setIvLeftMenuIcon();
        setStateBarVisible();

        //构建验证码

        CodeUtils instance = CodeUtils.getInstance();
        // Draws the first captcha image; the user must type its code before a manual submit.
        Bitmap bitmap = instance.createBitmap();

        ivToolsCouponsShowCode.setImageBitmap(bitmap);

        //事件监听
        tvToolsCouponsBuildCode.setOnClickListener(this);
        btnToolsCouponsCorfirm.setOnClickListener(this);

        //获取上一界面传来的 Bundle  数据
        //  coupons_type   1   ：自动填充并充值
        //  scanner_result : 扫码结果
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean containsType = extras.containsKey("coupons_type");
            boolean containsResult = extras.containsKey("scanner_result");
            // Both keys must be present. With only one, the defaults remain and no auto-fill runs.
            if (containsType && containsResult) {
                couponsType = extras.getInt("coupons_type", -1);
                scannerResult = extras.getString("scanner_result");
            }
        }

        if (couponsType == 1) {

            if (StringUtils.isEmpty(scannerResult)) {
                Toasty.warning(this, "扫码内容为空，无法自动提豆").show();
            } else {
                //自动填充账号和密码   ，点击充值
                // 扫码结果格式：...CardNo=卡号|密码

                boolean containsCardNo = scannerResult.contains("CardNo=");

                if (containsCardNo) {
                    // Takes the last "CardNo=" in the text. Example: "x?CardNo=123|abc" gives temp
                    // "123|abc".
                    int cardNoPosition = scannerResult.lastIndexOf("CardNo=");
                    String temp = scannerResult.substring(cardNoPosition + "CardNo=".length(), scannerResult.length());

                    if (!StringUtils.isEmpty(temp)) {

                        // The pipe is escaped because split takes a regex in which | means
                        // alternation. "123|abc" splits into ["123", "abc"]. Both "123" and "123|"
                        // give length 1, since trailing empty parts are dropped, and then nothing
                        // is filled.
                        String[] split = temp.split("\\|");
                        if (split != null && split.length > 1) {
                            etToolsCouponsCardNumber.setText(split[0]);
                            etToolsCouponsPw.setText(split[1]);
                            // Filling in the expected code itself lets the automatic submit pass
                            // the captcha check.
                            etToolsCouponsCode.setText(instance.getCode());
                            // Submits straight from onCreate; the same checks as a manual tap
                            // still apply.
                            startRecharge();
                        }
                    }
                } else {
                    Log.e(TAG, "onCreate: 不包含 卡号和密码");
                }

            }
        }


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
    public void onClick(View v) {

        int viewid = v.getId();
        // The refresh text redraws the captcha through mCodeUtils, and the confirm button runs the
        // same submit path that auto-fill uses.
        if (viewid == R.id.tv_tools_coupons_build_code) {
            //刷新验证码
            Bitmap bitmap = mCodeUtils.createBitmap();
            ivToolsCouponsShowCode.setImageBitmap(bitmap);

        } else if (viewid == R.id.btn_tools_coupons_corfirm) {
            //开始充值
            startRecharge();
        }
    }

    private void startRecharge() {

        // The member number comes from the application's member info and is sent as CustomerSysNo.
        String sysNo = "" + ((SwapSpaceApplication) (getApplication())).getMenberInfoBean().getSysNo();

        if (StringUtils.isEmpty(sysNo)) {
            Toasty.warning(CouponsActivity.this, "用户编号为空").show();
            return;
        }

        //参数卡号 ,密码 ，验证码
        //先判断卡号
        String cardNUmber = etToolsCouponsCardNumber.getText().toString().trim();
        String pw = etToolsCouponsPw.getText().toString().trim();

        if (StringUtils.isEmpty(cardNUmber)) {
            Toasty.warning(CouponsActivity.this, "请输入卡号").show();
            return;
        }
        if (StringUtils.isEmpty(pw)) {
            Toasty.warning(CouponsActivity.this, "请输入密码").show();
            return;
        }
        String inputCode = etToolsCouponsCode.getText().toString().trim();
        if (StringUtils.isEmpty(inputCode)) {
            Toasty.warning(CouponsActivity.this, "请输入验证码").show();
            return;
        }

        // An exact, case-sensitive comparison with the code CodeUtils currently holds.
        boolean equals = inputCode.equals(mCodeUtils.getCode());
        if (!equals) {
            Toasty.warning(CouponsActivity.this, "输入的验证码不正确").show();
            return;
        }


        couponsBeans(sysNo, cardNUmber, pw);
    }

    //卡券提豆
    private void couponsBeans(String sysNo, String cardNumber, String pw) {

        // Params    CardNo   ConvertPwd    CustomerSysNo  ExtractPlatForm
        Map<String, String> params = new HashMap<>();
        // Common parameters stamped with the current time go in first, then this call's own
        // fields.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));//添加共通参数
        params.put("CardNo", cardNumber);
        params.put("ConvertPwd", pw);

        params.put("CustomerSysNo", sysNo);
        // The same fixed platform value is sent with each extraction.
        params.put("ExtractPlatForm", "4");

        // The signature covers every parameter put in so far, so it has to come after them, and
        // "sign" itself is not part of it.
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);


        String urlComand = UrlUtils.API_EXTRACT_BEANS_FOR_GOODS;

        // The request is sent as GET. onStart shows the wait dialog, and onSuccess or onError
        // dismisses it.
        OkGo.<String>get(urlComand)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();

                        String text = response.body();
                        // The body is parsed into NetWorkApiBean, and its result code picks the
                        // branch.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        // 1001 means the request was handled; the business outcome is in the
                        // content's "success" field.
                        if (code == 1001) {
                            //业务处理成功
                            String content = netWorkApiBean.getContent();


                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String successFlag = jsonObject.getString("success");
                            String msg = jsonObject.getString("msg");
                            // Only the exact text "false" counts as failure, and any other value
                            // takes the success branch.
                            if (successFlag.equals("false")) {
                                //失败
                                MessageDialog.show(CouponsActivity.this, "卡券提豆提示", "" + msg);


                            } else {
                                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                // Sets the member-info update flag to 2 after a successful
                                // extraction.
                                application.setMenberUserInfoIsUpdate(2);
                                Toasty.success(CouponsActivity.this, "提取成功").show();
                                etToolsCouponsCardNumber.setText("");
                                etToolsCouponsPw.setText("");
                                etToolsCouponsCode.setText("");
                            }


                        } else {
                            // Prefixing "" makes the dialog show "null" when there is no message.
                            String msg = result.getMsg();
                            MessageDialog.show(CouponsActivity.this, "卡券提豆提示", "" + msg);


                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // Only dismisses the wait dialog; no message is shown for a network error.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        // Shown when the request starts, before any response callback dismisses
                        // it.
                        WaitDialog.show(CouponsActivity.this, "提取中...");
                    }
                });
    }
}
