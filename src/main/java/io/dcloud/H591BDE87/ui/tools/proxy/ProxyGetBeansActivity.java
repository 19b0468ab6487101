/*
 * Lets a user redeem beans for a proxy by submitting a scratch card code and its serial number to
 * the server. The confirm button reads the proxy number and checks the method, code and serial
 * fields in order, and the first failure shows a toast and stops. getBeans then builds a signed
 * JSON body and posts it. The reply leads to one of three outcomes: a session-expired dialog that
 * sends the user back to login, a success tip followed by a completion dialog, or a dialog showing
 * the server's message. The Dtype field holds the chosen method, decides whether table tl1 or tl2
 * is shown, and picks which hints the completion dialog resets.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.ContactActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowMerchantLoginInfoBeanDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProxyGetBeansActivity extends NormalActivity implements View.OnClickListener {

    String TAG = getClass().getName();
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.btn_i_wan_beans_confirm)
    Button btnIWanBeansConfirm;
    /**
     * Labels for the method picker; onCreate adds one entry, and initNoLinkOptionsPicker turns the
     * picked index into Dtype.
     */
    ArrayList<String> food = new ArrayList<>();
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_serial_number)
    EditText etSerialNumber;
    @BindView(R.id.tl1)
    TableLayout tl1;
    @BindView(R.id.tl2)
    TableLayout tl2;
    private OptionsPickerView pvOptions, pvNoLinkOptions, pvCustomOptions;
    /**
     * Chosen method: 1 shows tl1, while 2 or 3 shows tl2. It starts at 2 to match the visibility
     * set at the end of onCreate.
     */
    int Dtype = 2;

    /**
     * Kept as a field so onDestroy can dismiss the dialog if it is still open when the activity
     * goes away.
     */
    ShowMerchantLoginInfoBeanDialog confirmDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_proxy_get_beans);
        // Must run after setContentView so the generated binding can find the views; the @BindView
        // fields stay null until this call.
        ButterKnife.bind(this);
        showIvMenu(true, false, "领豆时刻");
        setIvLeftMenuIcon();
        setStateBarVisible();
        food.add("实物券");
        btnIWanBeansConfirm.setOnClickListener(this);
        tvMethod.setOnClickListener(this);
        // The keyboard is hidden first so it does not cover the time picker that opens next.
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软件盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                //日期选择框
                showTimeDialog2();
            }
        });
        // Initial visibility matches the starting Dtype of 2, where tl2 is shown and tl1 is
        // hidden.
        tl1.setVisibility(View.GONE);
        tl2.setVisibility(View.VISIBLE);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_i_wan_beans_contact) {
            // The same number 10006 is what onActivityResult compares against when the contact
            // screen returns.
            gotoActivity(this, ContactActivity.class, null, true, 10006);
        } else if (v.getId() == R.id.btn_i_wan_beans_confirm) {
            // Concatenating with "" turns the proxy number into a String whatever type
            // getProxyNumber returns.
            String waiterNo = "" + getProxyNumber();
            getProxyWaiterNo();
            getProxyPhoneNumber();
            // Checks run as method, then card code, then serial number; the first failure shows a
            // toast and returns before any request is made.
            if (Dtype == -1) {
                Toasty.warning(ProxyGetBeansActivity.this, "请选择领豆方式").show();
                return;
            }
            String cardNo = etCode.getText().toString().trim();
            String serialNo = etSerialNumber.getText().toString().trim();
            if (StringUtils.isEmpty(cardNo)) {
                Toasty.warning(ProxyGetBeansActivity.this, "请输入刮开有效码").show();
                return;
            }
            if (StringUtils.isEmpty(serialNo)) {
                Toasty.warning(ProxyGetBeansActivity.this, "请输入序列号").show();
                return;
            }
            // The request is sent only when waiterNo is non-empty; otherwise the click does
            // nothing.
            if (!StringUtils.isEmpty(waiterNo)) {
                getBeans(waiterNo, cardNo, serialNo);
            }
        }
    }

    /**
     * 领豆
     *
     * @param waiterNo
     */
    private void getBeans(String waiterNo, String cardNo, String serialNo) {
        //构造completeset Map
        Map<String, Object> completeSet = new HashMap<>();
        // The body map holds "data" with waiterSysNo, cardNo and serialNo, plus "sign". The
        // signature is computed while the map holds only "data", so "sign" is added afterwards and
        // is not part of its own input.
        JSONObject bodyData = new JSONObject();
        bodyData.put("waiterSysNo", waiterNo);
        bodyData.put("cardNo", cardNo);
        bodyData.put("serialNo", serialNo);
        completeSet.put("data", bodyData);
        completeSet.put("sign", ApiSignGateway.getSignAll(completeSet, this, 1, OkGo.getAuthorizationAccessToken()));
        String galleryUrlResult = UrlUtils.queryWaiterGetBean;
        PostRequest postRequest = OkGo.post(galleryUrlResult, true, true, this);
        // The request is tagged with its URL, so it can be told apart from other requests.
        postRequest.tag(galleryUrlResult);
        postRequest.upRequestBody(mapToBody(completeSet));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog opened in onStart is closed here and in onError, so it is gone
                // whichever way the request ends.
                WaitDialog.dismiss();
                GatewayReturnBean mRSCBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = mRSCBean.getCode();
                String msg = mRSCBean.getMessage();
                mRSCBean.getData();
                String status = mRSCBean.getStatus();
                // Code 99204 is checked before status, so a session-expired reply never reaches
                // the success check. Pressing OK clears the merchant login flag, finishes every
                // activity and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(ProxyGetBeansActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(ProxyGetBeansActivity.this, LoginNewActivity.class));
                        }
                    });
                } else {
                    // Status must equal "OK" exactly, including case. Any other value, or a null
                    // or empty one, shows the server message; if that message is null, msg + ""
                    // displays the text "null".
                    if (!TextUtils.isEmpty(status) && status.equals("OK")) {

                        TipDialog.show(ProxyGetBeansActivity.this, "领豆成功", 800, 2);
                        // On success the short tip is shown and the completion dialog is opened
                        // right away.
                        shouDialog();
                    } else {
                        MessageDialog.show(ProxyGetBeansActivity.this, "领豆时刻提示", msg + "");
                    }
                }
            }

            // 请求网络开始前，UI线程
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Runs on the UI thread before the request goes out, so the wait dialog appears
                // while the reply is awaited.
                WaitDialog.show(ProxyGetBeansActivity.this, "验证中");
            }

            // 请求异常回调
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared against 10006, the number used when ContactActivity was
        // opened, before the "phone" extra is read.
        if (resultCode == 10006) {
            String tel = data.getStringExtra("phone");
            StringUtils.isEmpty(tel);
        }
    }

    /**
     * 选择领豆方式
     */
    private void initNoLinkOptionsPicker() {
        // Maps the picked index to Dtype and the visible table. For example, index 0 gives Dtype 1
        // and shows tl1, while index 1 or 2 gives Dtype 2 or 3 and shows tl2.
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvMethod.setText(food.get(options1));
                if (options1 == 0) {
                    Dtype = 1;
                    tl1.setVisibility(View.VISIBLE);
                    tl2.setVisibility(View.GONE);
                } else if (options1 == 1) {
                    Dtype = 2;
                    tl1.setVisibility(View.GONE);
                    tl2.setVisibility(View.VISIBLE);
                } else if (options1 == 2) {
                    Dtype = 3;
                    tl1.setVisibility(View.GONE);
                    tl2.setVisibility(View.VISIBLE);
                }
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Passing only the first list makes a single column with no linked sub-lists; row 0 is
        // preselected before the picker is shown.
        pvNoLinkOptions.setNPicker(food, null, null);//不联动
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();
    }

    /**
     * 选择时间
     */
    private void showTimeDialog2() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // endDate is the current time, so the picker cannot go past now, and selectedDate starts
        // the wheels at now.
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);

        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The format stops at minutes, which matches the type array below where the
                // seconds column is turned off.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                etTime.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvCustomTime.show();
    }

    /**
     * 操作完成
     */
    private void shouDialog() {
        // A new dialog is made on each success, and it replaces any earlier reference held in
        // confirmDialog.
        confirmDialog = new ShowMerchantLoginInfoBeanDialog(ProxyGetBeansActivity.this);
        confirmDialog.show();
        confirmDialog.setClicklistener(new ShowMerchantLoginInfoBeanDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                //前往首页
                Bundle bundle = new Bundle();
                // Opens MainActivity with appointPostion set to 4, then finishes this screen so
                // Back does not return to a finished redemption.
                bundle.putInt("appointPostion", 4);
                gotoActivity(ProxyGetBeansActivity.this, MainActivity.class, bundle);
                ProxyGetBeansActivity.this.finish();
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                // Cancel keeps the screen open and resets only the hints for the current method's
                // fields. setHint leaves any typed text in place.
                if (Dtype == 1) {
                    tvMethod.setHint("电子书");
                    etPhone.setHint("请输入客户手机");
                    etAmount.setHint("请输入赠送豆额");
                    etTime.setHint("请点击选择赠送时间");
                } else if (Dtype == 2 || Dtype == 3) {
                    etCode.setHint("请输入刮奖号");
                    etSerialNumber.setHint("请输入序列号");
                }
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its activity, and clearing the field
        // drops the reference.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }
}
