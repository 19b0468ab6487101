/*
 * Lets a signed-in user compose a bean packet and share it to a chat as a mini-program card. The
 * packet is either a lucky packet (grantBeanType 1, where the amount field is the total) or a
 * normal packet (0, where the amount field is per packet and the total is amount × count). Text
 * watchers and focus listeners rerun two validators on every edit, and they enable or disable the
 * send button against limit fields. envelopeLimit refreshes those limits asynchronously from the
 * server. Sending runs checkEnvelope, which sends a gateway check request, then a bottom menu,
 * then createEnvelop. createEnvelop creates the packet, builds the share path, loads a cover
 * bitmap and finally calls sendWxUrl.
 */
package io.dcloud.H591BDE87.ui.sendbeans;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.CreateEnvelopBean;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.newme.EnvelopeLimitBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter;
import io.dcloud.H591BDE87.utils.ImgFileUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen for creating a bean packet; the form fields, the packet type and the server limits are
 * shared mutable state read by the validators, the check request and the create request.
 */
public class GrantBeansActivity extends NormalActivity {

    @BindView(R.id.tv_beans_title)
    TextView tvBeansTitle;
    @BindView(R.id.et_bean_total_amount)
    EditText etBeanTotalAmount;
    @BindView(R.id.et_bean_total_num)
    EditText etBeanTotalNum;
    @BindView(R.id.tv_beans_pin)
    TextView tvBeansPin;
    @BindView(R.id.et_beans_content)
    EditText etBeansContent;
    @BindView(R.id.tv_bottom_beans_amount)
    TextView tvBottomBeansAmount;
    @BindView(R.id.tv_beans_last)
    TextView tvBeansLast;
    @BindView(R.id.tv_beans_num_last)
    TextView tvBeansNumLast;
    @BindView(R.id.tv_bean_type_title)
    TextView tvBeanTypeTitle;
    @BindView(R.id.tv_bean_type_click)
    TextView tvBeanTypeClick;
    @BindView(R.id.tv_beans_record)
    TextView tvBeansRecord;

    @BindView(R.id.tv_grant_beans)
    TextView tvGrantBeans;


    /**
     * Sent as envelopType and flipped by tvBeanTypeClick. It decides whether the amount field is a
     * total (1) or a per-packet amount (0), and so whether beanAmount is the raw field or the
     * field multiplied by the count.
     */
    private int grantBeanType = 1;//1发放拼手气，0发放普通豆包
    /**
     * This default applies until envelopeLimit succeeds. The validators compare the raw amount
     * field against it, which means the per-packet amount in normal mode and the total in lucky
     * mode.
     */
    private double envelopeBeanNumLimit = 600;//单笔红包最大限制
    /**
     * Stays 0 unless the limit response arrives; it is read only when building the explanation
     * screen's bundle.
     */
    private double sumNumLimit;//红包新量上限
    /**
     * Like sumNumLimit, it is only written by the limit response and only shown on the explanation
     * screen.
     */
    private double remainBeanNumLimit;//剩余总豆量上限
    /**
     * Upper bound for the parsed packet count in both validators; the default holds until the
     * server limit replaces it.
     */
    private double envelopeNumLimit = 200;//红包个数上限

    private String path = "";
    /**
     * Filled by createEnvelop from the remark field, or with the default greeting when that field
     * is empty.
     */
    private String remark = "";

    /**
     * Both are set from the create response; envelopePath is then rewritten in place to carry the
     * code and name query parameters.
     */
    String envelopePath, envelopeIdEncrypt;

    /**
     * PNG bytes of the cover image, produced in the Glide callback and passed as the share
     * thumbnail.
     */
    byte[] thumbDatas = null;
    /**
     * Created in onCreate and used by sendWxUrl, so a share can only happen after onCreate has
     * run.
     */
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static layout type is set before super.onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_beans);
        // Binding must follow setContentView so the @BindView fields resolve; touching any of them
        // earlier would hit null.
        ButterKnife.bind(this);
        showIvMenu(true, true, "发豆包", true, this);
        setIvRightIcon(R.mipmap.icon_beans_wenhao);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // The help icon passes the current limits as text formatted by MoneyUtils.doubleTrans1. If
        // the limit request has not returned, the screen shows the 600 and 200 defaults and 0 for
        // the other two.
        getibRight().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("envelopeBeanNumLimit",
                    String.valueOf(MoneyUtils.doubleTrans1(envelopeBeanNumLimit)));
            bundle.putString("sumNumLimit",
                    String.valueOf(MoneyUtils.doubleTrans1(sumNumLimit)));
            bundle.putString("remainBeanNumLimit",
                    String.valueOf(MoneyUtils.doubleTrans1(remainBeanNumLimit)));
            bundle.putString("envelopeNumLimit",
                    String.valueOf(MoneyUtils.doubleTrans1(envelopeNumLimit)));
            gotoActivity(GrantBeansActivity.this, BeanExplainActivity.class, bundle);
        });

        // envelopeLimit returns at once and updates the limits later, so edits made before its
        // response are checked against the defaults.
        envelopeLimit();
        initView();
    }

    private void initView() {
        // Only the amount field gets the money input filter; the count field is cleaned of spaces
        // by its own watcher instead.
        EditMoneyInputFilter filter = new EditMoneyInputFilter();
        InputFilter[] NUMBER_FILTER = {filter};
        etBeanTotalAmount.setFilters(NUMBER_FILTER);

        tvBeansRecord.setOnClickListener(view -> gotoActivity(GrantBeansActivity.this, BeanRecordActivity.class));

        // Each style change clears the amount field, which fires the amount watcher before
        // grantBeanType is updated. That pass sees an empty amount, so it disables the button and
        // resets the bottom total to 0 whatever the old type was.
        tvBeanTypeClick.setOnClickListener(view -> {
            if (grantBeanType == 1) {
                changeNormalStyle();
                grantBeanType = 0;
            } else {
                changeLuckStyle();
                grantBeanType = 1;
            }
        });

        // After any amount edit both validators run, amount first. verifyInputMaxNum goes second,
        // so whenever it touches the button its state is the one left.
        etBeanTotalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyInputMaxAmount();
                verifyInputMaxNum();

            }
        });

        // Disabling the button before every count edit means an edit can only end enabled if a
        // validator in afterTextChanged turns it back on.
        etBeanTotalNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Greyed background paired with setEnabled(false); the red background is paired
                // with enabled everywhere in this class.
                tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                tvGrantBeans.setEnabled(false);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyInputMaxAmount();
                verifyInputMaxNum();

            }
        });

        // On losing focus the order is count check then amount check, so here verifyInputMaxAmount
        // has the final say on the button.
        etBeanTotalAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // 此处为失去焦点时的处理内容
                verifyInputMaxNum();
                verifyInputMaxAmount();
            }
        });

        // Same reversed order as the amount field's focus handler.
        etBeanTotalNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // 此处为失去焦点时的处理内容
                verifyInputMaxNum();
                verifyInputMaxAmount();
            }
        });

        // Strips spaces typed or pasted into the count field. The setText call re-enters all count
        // watchers, but the second pass finds no space and stops. Example: typing a space after
        // "12" gives start 2, the text becomes "12" and the cursor stays at 2.
        etBeanTotalNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().contains(" ")) {
                    String[] str = charSequence.toString().split(" ");
                    String str1 = "";
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        str1 = str[i];
                        buffer.append(str1);
                    }
                    etBeanTotalNum.setText(buffer.toString());
                    etBeanTotalNum.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // isFastDoubleClick drops rapid repeat taps, so one tap starts at most one check request.
        tvGrantBeans.setOnClickListener(view -> {
            if (!DoubleUtils.isFastDoubleClick()) {
                checkEnvelope();
            }
        });

    }


    /**
     * Checks the amount field and sets the button and bottom total. An empty or zero-looking
     * amount disables the button and shows 0. An amount over envelopeBeanNumLimit shows a toast
     * and disables the button, but still updates the total. Otherwise the count must be non-empty,
     * not "0" and within envelopeNumLimit for the button to be enabled. Example in normal mode:
     * amount "2.5" and count "4" gives 2.5 × 4 = 10, shown via doubleTrans1.
     */
    private void verifyInputMaxAmount() {
        //验证输入金额最大值
        String amount = etBeanTotalAmount.getText().toString();//单个豆额、豆包总额
        if (!TextUtils.isEmpty(amount)) {
            //验证金额是否为0
            boolean verifyInputIsZero = verifyInputIsZero(amount);

            // verifyInputIsZero returns true for a usable amount, so this branch is the non-zero
            // case.
            if (verifyInputIsZero) {
                double am = 0;
                try {
                    // If parsing fails, am stays 0 and the amount is treated as within the limit.
                    am = Double.parseDouble(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The limit applies to the field as typed: per packet in normal mode, whole packet
                // in lucky mode.
                if (am > envelopeBeanNumLimit) {
                    Toasty.normal(this, "单笔豆包不可超过" + envelopeBeanNumLimit + "粒豆，请重新输入").show();
                    tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                    tvGrantBeans.setEnabled(false);
                    // Even when rejected, the bottom total tracks the input: the raw total in
                    // lucky mode, or amount × count in normal mode when a count exists.
                    if (grantBeanType == 1) {
                        tvBottomBeansAmount.setText(amount);
                    } else {
                        String numStr = etBeanTotalNum.getText().toString();
                        if (!TextUtils.isEmpty(numStr)
                                && !numStr.equals("0")) {
                            // BigDecimal keeps the decimal product exact before it is turned into
                            // a double for display.
                            BigDecimal b1 = new BigDecimal(amount);
                            BigDecimal b2 = new BigDecimal(numStr);
                            //乘
                            BigDecimal multiply = b1.multiply(b2);
                            tvBottomBeansAmount.setText(MoneyUtils.doubleTrans1(multiply.doubleValue()));
                        }

                    }
                } else {
                    String numStr = etBeanTotalNum.getText().toString();
                    if (!TextUtils.isEmpty(numStr)) {
                        if (!numStr.equals("0")) {
                            double numD = 0;
                            try {
                                numD = Double.parseDouble(numStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An over-limit count disables the button and leaves the bottom total
                            // as it was.
                            if (numD > envelopeNumLimit) {
                                tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                                tvGrantBeans.setEnabled(false);
                                Toasty.normal(this, "单次最多可发" + envelopeNumLimit + "个豆包，请重新输入").show();
                            } else {
                                // In lucky mode the amount itself is the total shown; in normal
                                // mode the total is recomputed from the current count.
                                if (grantBeanType == 1) {
                                    tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_ff1700);
                                    tvGrantBeans.setEnabled(true);
                                    tvBottomBeansAmount.setText(amount);
                                } else {
                                    numStr = etBeanTotalNum.getText().toString();
                                    if (!TextUtils.isEmpty(numStr)
                                            && !numStr.equals("0")) {
                                        tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_ff1700);
                                        tvGrantBeans.setEnabled(true);
                                        BigDecimal b1 = new BigDecimal(amount);
                                        BigDecimal b2 = new BigDecimal(numStr);
                                        //乘
                                        BigDecimal multiply = b1.multiply(b2);
                                        tvBottomBeansAmount.setText(MoneyUtils.doubleTrans1(multiply.doubleValue()));
                                    }
                                }
                            }
                        } else {
                            // A count of exactly "0" keeps the button disabled.
                            tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                            tvGrantBeans.setEnabled(false);
                        }
                    } else {
                        // An empty count keeps the button disabled, whatever the amount.
                        tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                        tvGrantBeans.setEnabled(false);
                    }
                }
            } else {
                tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                tvGrantBeans.setEnabled(false);
                tvBottomBeansAmount.setText("0");
            }
        } else {
            tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
            tvGrantBeans.setEnabled(false);
            tvBottomBeansAmount.setText("0");

        }
    }


    /**
     * Checks the count field and, when both fields are usable, enables the button and refreshes
     * the total. If the amount is empty or zero-looking, this method leaves the button state as
     * the previous validator set it. Example in lucky mode: count "3" and amount "50", with
     * default limits, enables the button and shows 50.
     */
    private void verifyInputMaxNum() {
        //验证发出的红包数量最大值

        String numStr = etBeanTotalNum.getText().toString();//豆包个数

        if (!TextUtils.isEmpty(numStr)) {
            //验证个数是否为0
            if (!numStr.equals("0")) {
                double numD = 0;
                try {
                    numD = Double.parseDouble(numStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The count limit is checked before the amount, so an over-limit count shows only
                // the count toast.
                if (numD > envelopeNumLimit) {
                    tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                    tvGrantBeans.setEnabled(false);
                    Toasty.normal(this, "单次最多可发" + envelopeNumLimit + "个豆包，请重新输入").show();
                } else {
                    // In lucky mode the bottom total is set to the amount before the limit check,
                    // so it shows even when the amount is rejected.
                    if (grantBeanType == 1) {
                        String amount = etBeanTotalAmount.getText().toString();//总额
                        if (!TextUtils.isEmpty(amount)) {
                            boolean verifyInputIsZero = verifyInputIsZero(amount);
                            if (verifyInputIsZero) {
                                tvBottomBeansAmount.setText(amount);
                                double am = 0;
                                try {
                                    am = Double.parseDouble(amount);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (am > envelopeBeanNumLimit) {
                                    Toasty.normal(this, "单笔豆包不可超过" + envelopeBeanNumLimit + "粒豆，请重新输入").show();
                                    tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                                    tvGrantBeans.setEnabled(false);
                                } else {
                                    tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_ff1700);
                                    tvGrantBeans.setEnabled(true);
                                }
                            }
                        }

                    } else {
                        // In normal mode the total is updated only when the amount passes the
                        // limit, unlike lucky mode.
                        String amount = etBeanTotalAmount.getText().toString();//单个
                        if (!TextUtils.isEmpty(amount)) {
                            boolean verifyInputIsZero = verifyInputIsZero(amount);
                            if (verifyInputIsZero) {
                                double am = 0;
                                try {
                                    am = Double.parseDouble(amount);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (am > envelopeBeanNumLimit) {
                                    Toasty.normal(this, "单笔豆包不可超过" + envelopeBeanNumLimit + "粒豆，请重新输入").show();
                                    tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                                    tvGrantBeans.setEnabled(false);
                                } else {
                                    tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_ff1700);
                                    tvGrantBeans.setEnabled(true);
                                    // numStr was checked as non-empty and not "0" above, so the
                                    // product always has two numeric strings here.
                                    BigDecimal b1 = new BigDecimal(amount);
                                    BigDecimal b2 = new BigDecimal(numStr);
                                    //乘
                                    BigDecimal multiply = b1.multiply(b2);
                                    tvBottomBeansAmount.setText(MoneyUtils.doubleTrans1(multiply.doubleValue()));
                                }
                            }
                        }
                    }
                }
            } else {
                tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
                tvGrantBeans.setEnabled(false);
            }
        } else {
            tvGrantBeans.setBackgroundResource(R.drawable.bg_round_5_f6d1cd);
            tvGrantBeans.setEnabled(false);
        }


    }

    /**
     * Returns true when the amount does not match one of the listed zero spellings and does not
     * start with ".". Examples: "0.5" gives true, "0.00" gives false and ".5" gives false.
     */
    private boolean verifyInputIsZero(String amount) {
        return !amount.equals("0") && !amount.equals("0.") && !amount.equals("0.0") && !amount.equals("0.00")
                && !amount.equals("00.00") && !amount.startsWith(".") && !amount.equals("00");
    }


    /**
     * Switches the labels to lucky mode; the count field is kept and the amount field is cleared.
     */
    private void changeLuckStyle() {
        tvBeansTitle.setText("豆包总额");
        tvBeansPin.setVisibility(View.VISIBLE);
        etBeanTotalAmount.setText("");
        etBeanTotalAmount.setHint("豆包总额");
        tvBottomBeansAmount.setText("0");
        tvBeanTypeTitle.setText("当前为拼手气豆包，");
        tvBeanTypeClick.setText("改为普通豆包");
    }

    /**
     * Switches the labels to normal mode, where the amount field means per-packet beans; clearing
     * it fires the validators.
     */
    private void changeNormalStyle() {
        tvBeansTitle.setText("单个豆额");
        tvBeansPin.setVisibility(View.GONE);
        etBeanTotalAmount.setText("");
        etBeanTotalAmount.setHint("单个豆额");
        tvBottomBeansAmount.setText("0");
        tvBeanTypeTitle.setText("当前为普通豆包，");
        tvBeanTypeClick.setText("改为拼手气豆包");
    }


    /**
     * Called after a successful create; each setText fires the watchers, so the form ends with the
     * button disabled and the total at 0.
     */
    private void clearInputContent() {
        etBeanTotalAmount.setText("");
        etBeanTotalNum.setText("");
        etBeansContent.setText("");
        tvBottomBeansAmount.setText("0");
    }

    /**
     * First step of sending. It rejects an empty amount or count, defaults the remark and sends
     * the packet data to the gateway check endpoint. It opens the share menu only when that
     * endpoint answers with status OK.
     */
    private void checkEnvelope() {
        SwapSpaceApplication swapSpaceApplication = SwapSpaceApplication.getInstance();
        String amountStr = etBeanTotalAmount.getText().toString();//单个豆额、豆包总额
        String numStr = etBeanTotalNum.getText().toString();//红包个数
        String remarkStr = etBeansContent.getText().toString();//备注信息

        if (TextUtils.isEmpty(amountStr)) {
            Toasty.normal(this, grantBeanType == 1 ? "输入的豆包总额不能为空" : "输入的单个豆额不能为空").show();
            return;
        }

        if (TextUtils.isEmpty(numStr)) {
            Toasty.normal(this, "输入的豆包个数不能为空").show();
            return;
        }
        if (TextUtils.isEmpty(remarkStr)) {
            remarkStr = "恭喜发财，大吉大利！";
        }

        // new BigDecimal throws on text that is not a number, so both fields must hold plain
        // numbers here. The product is used only in normal mode.
        BigDecimal b1 = new BigDecimal(amountStr);
        BigDecimal b2 = new BigDecimal(numStr);
        //乘
        BigDecimal multiply = b1.multiply(b2);

        // The packet fields go under "data", and the signature is computed over that map before
        // "sign" is added. Adding it first would make it part of its own input.
        Map<String, Object> json = new HashMap<>();
        JSONObject params = new JSONObject();
        if (grantBeanType == 1) {
            params.put("beanAmount", amountStr);
        } else {
            params.put("beanAmount", String.valueOf(multiply.doubleValue()));
        }
        params.put("envelopType", grantBeanType);
        params.put("envelopNum", numStr);
        params.put("remark", remarkStr);
        params.put("createUser", swapSpaceApplication.imdata.getUserMessAgeBean().getCustomerCode());
        json.put("data", params);
        String sign = ApiSignGateway.getSignAll(json, this, 1, "");
        json.put("sign", sign);
        // The check endpoint URL is used both as the request tag and as the target.
        String tag = UrlUtils.checkEnvelop;
        ((PostRequest) ((PostRequest) OkGo.post(tag, true, true, GrantBeansActivity.this)
                .tag(tag))
                .upRequestBody(mapToBody(json)))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        // A login-expired code (99204) clears the login flag, closes every
                        // activity and opens the login screen. Otherwise status "OK" moves on to
                        // the share menu, and any other status shows the server message.
                        GatewayReturnBean javaApi3 = JSON.parseObject(response.body(), GatewayReturnBean.class);

                        int code = javaApi3.getCode();
                        String message = javaApi3.getMessage();

                        WaitDialog.dismiss();
                        if (code == 99204) {//登录失效，请重新登录
                            MessageDialog.show(GrantBeansActivity.this,
                                    "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The flag is cleared before the activity stack is
                                            // torn down, so the login screen opens with the user
                                            // marked logged out.
                                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            Intent intent = new Intent(GrantBeansActivity.this, LoginNewActivity.class);
                                            startActivity(intent);

                                        }
                                    });
                        } else {
                            if ("OK".equals(javaApi3.getStatus())) {
                                showShareDialog();
                            } else {
                                MessageDialog.show(GrantBeansActivity.this, "", "\n" + message);
                            }

                        }
                    }
                });
    }

    /**
     * The menu has a single entry, and choosing it is the only trigger for createEnvelop, so a
     * packet is created only after both the check and this choice.
     */
    private void showShareDialog() {


        BottomMenu.show(GrantBeansActivity.this, new String[]{"发送给微信好友"}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                createEnvelop();//直接生成红包
            }
        });
    }

    /**
     * Second step. It re-reads the form, sends a signed create request and, on success, clears the
     * form and builds the share path. It then starts the cover image load that ends in sendWxUrl.
     */
    private void createEnvelop() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        String amountStr = etBeanTotalAmount.getText().toString();//单个豆额、豆包总额
        String numStr = etBeanTotalNum.getText().toString();//红包个数
        String remarkStr = etBeansContent.getText().toString();//备注信息

        UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
        // String concatenation turns a null code or phone into the text "null" rather than null.
        String customerCode = "" + userMessAgeBean.getCustomerCode();
        String cellPhone = "" + userMessAgeBean.getCellPhone();

        if (TextUtils.isEmpty(amountStr)) {
            Toasty.normal(this, grantBeanType == 1 ? "输入的豆包总额不能为空" : "输入的单个豆额不能为空").show();
            return;
        }

        if (TextUtils.isEmpty(numStr)) {
            Toasty.normal(this, "输入的豆包个数不能为空").show();
            return;
        }
        // The default greeting here matches the one sent in the check request.
        if (TextUtils.isEmpty(remarkStr)) {
            remark = "恭喜发财，大吉大利！";
        } else {
            remark = remarkStr;
        }

        BigDecimal b1 = new BigDecimal(amountStr);
        BigDecimal b2 = new BigDecimal(numStr);
        //乘
        BigDecimal multiply = b1.multiply(b2);

        Map<String, String> map = new HashMap<>();
        if (grantBeanType == 1) {
            map.put("beanAmount", amountStr);
        } else {
            map.put("beanAmount", String.valueOf(multiply.doubleValue()));
        }
        map.put("cellPhone", cellPhone);
        map.put("envelopType", "" + grantBeanType);
        map.put("envelopNum", numStr);
        // remark is never empty at this point, so the remark key is always sent.
        if (!StringUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("customerCode", customerCode);
        // The signature covers every key put so far; "sign" is added afterwards.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);

        String json = JSON.toJSONString(map);
        // The same signed map is sent both as request params and as a JSON body.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ((PostRequest) ((PostRequest) OkGo.post(UrlUtils.API_CUSENVELOPE_CREATEENVELOP)
                .params(map))
                .upRequestBody(requestBody))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onStart shows the wait dialog, and both success and error dismiss it.
                        WaitDialog.dismiss();
                        NetJavaApi3 javaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = javaApi3.getStatus();
                        String message = javaApi3.getMessage();
                        javaApi3.getCode();
                        if (status.equals("OK")) {

                            // On success the message field holds a nested JSON string describing
                            // the created packet.
                            CreateEnvelopBean createEnvelopBean = JSON.parseObject(message, CreateEnvelopBean.class);
                            if (createEnvelopBean != null) {
                                clearInputContent();
                                envelopePath = createEnvelopBean.getPath();
                                envelopeIdEncrypt = createEnvelopBean.getEnvelopeIdEncrypt();
                                // Display name for the share link. The nickname is used unless it
                                // is empty or contains "豆妹" or "u_". In that case the last four
                                // digits of the phone are used when the phone is longer than four
                                // characters; otherwise the name is empty. Example: nickname
                                // "u_77" with phone "123456789" gives "6789".
                                String name = "";
                                if (userMessAgeBean != null) {
                                    name = userMessAgeBean.getNickName();

                                    String cellPhone = userMessAgeBean.getCellPhone();
                                    if (!TextUtils.isEmpty(name)) {

                                        if (name.contains("豆妹") || name.contains("u_")) {
                                            if (!TextUtils.isEmpty(cellPhone)
                                                    && cellPhone.length() > 4) {
                                                name = cellPhone.substring(cellPhone.length() - 4, cellPhone.length());
                                            } else {
                                                name = "";
                                            }
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(cellPhone)
                                                && cellPhone.length() > 4) {
                                            name = cellPhone.substring(cellPhone.length() - 4, cellPhone.length());
                                        } else {
                                            name = "";
                                        }
                                    }
                                }

                                // The created path gets the encrypted id as code and the display
                                // name appended as query parameters.
                                envelopePath =  envelopePath + "?code=" + envelopeIdEncrypt + "&name=" + name;

                                // The share is sent only from onResourceReady, so if the cover
                                // bitmap never loads, no message goes out.
                                Glide.with(GrantBeansActivity.this)
                                        .asBitmap()
                                        .load("https://assets.example/beanBag.png")
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                                if (resource != null) {
                                                    Bitmap scaleThumb = ImgFileUtils.zoomImg(resource,
                                                            resource.getWidth(), resource.getHeight());
                                                    // PNG is lossless, so the quality value passed in
                                                    // Bitmap2Bytes does not reduce the data.
                                                    thumbDatas = Bitmap2Bytes(scaleThumb);
                                                    Log.e("fxg", "length:" + thumbDatas.length);

                                                    // Arguments are the fallback web link, the
                                                    // mini-program page path built above, the title, an
                                                    // empty description and the thumbnail bytes.
                                                    sendWxUrl("https://share.example/envelope",
                                                            envelopePath,
                                                            "抢豆包零元兑大牌商品",
                                                            "",
                                                            thumbDatas);
                                                }

                                            }
                                        });


                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any failure is reported as a network timeout.
                        WaitDialog.dismiss();
                        MessageDialog.show(GrantBeansActivity.this, "", "\n网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(GrantBeansActivity.this, "加载中...");
                    }
                });


    }

    /**
     * Fetches packet limits with an empty GET. On status OK it overwrites all four limit fields,
     * after which the validators use the server values. Errors are ignored, so the defaults
     * remain.
     */
    private void envelopeLimit() {

        Map<String, String> map = new HashMap<>();
        ((GetRequest) OkGo.get(UrlUtils.API_CUSENVELOPE_ENVELOPELIMIT)
                .params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 javaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = javaApi3.getStatus();
                        String message = javaApi3.getMessage();
                        if (status.equals("OK")) {
                            // The limits arrive as a JSON string inside the message field.
                            EnvelopeLimitBean envelopeLimitBean = JSON.parseObject(message, EnvelopeLimitBean.class);
                            if (envelopeLimitBean != null) {
                                envelopeBeanNumLimit = envelopeLimitBean.getEnvelopeBeanNumLimit();
                                sumNumLimit = envelopeLimitBean.getSumNumLimit();
                                remainBeanNumLimit = envelopeLimitBean.getRemainBeanNumLimit();
                                envelopeNumLimit = envelopeLimitBean.getEnvelopeNumLimit();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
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
    public void btnCancle() {

    }

    /**
     * The back action only closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {

    }


    /**
     * Builds a mini-program card and sends it to a chat session through the SDK. The program type
     * is release in production and preview otherwise, chosen by UrlUtils.isProductionEnvironment.
     */
    public void sendWxUrl(String url, String path, String title, String description, byte[] bytes) {
        //url 真实的分享链接 ，path 分享后进入微信小程序显示的内容
        Log.e("fxg", "sharePath:" + path);
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = url; //兼容低版本的网页链接
        if (UrlUtils.isProductionEnvironment) {
            object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式版
        } else {
            object.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;//体验版
        }
        object.userName = "YOUR_MINI_PROGRAM_ID";
        object.path = path; //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        msg.thumbData = bytes; // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "miniProgram" followed by the current milliseconds, so each
        // request gets a distinct id.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
        api.sendReq(req);
    }

    /**
     * A null type gives just the millisecond count; otherwise the type is prefixed, as in
     * "miniProgram" plus the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes used as the card thumbnail.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 80, baos);
        return baos.toByteArray();
    }
}
