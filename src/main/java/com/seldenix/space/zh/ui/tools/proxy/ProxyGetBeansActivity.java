/*
 * Lets a proxy give beans to a customer in one of three modes chosen from a picker. The picker
 * sets Dtype and switches between two input tables: tl1 takes a phone, an amount and a time, and
 * tl2 takes a code and a serial number. The confirm click checks only the fields of the current
 * mode, then calls getBeans or getBeans2. Both methods send signed GET requests to the same
 * endpoint, share the wait dialog and report the result from the parsed content's success flag.
 * The code-based path then also opens a dialog that offers a jump to the main screen.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.SetPayPwdBean;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.tools.ContactActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowMerchantLoginInfoBeanDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProxyGetBeansActivity extends NormalActivity implements View.OnClickListener {


    /**
     * Log tag taken from the runtime class name.
     */
    String TAG = this.getClass().getName();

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
    @BindView(R.id.tl1)
    TableLayout tl1;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_serial_number)
    EditText etSerialNumber;
    @BindView(R.id.tl2)
    TableLayout tl2;
    private OptionsPickerView pvOptions;
    /**
     * A new picker is built every time the method label is tapped.
     */
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView pvCustomOptions;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_proxy_get_beans);
        ButterKnife.bind(this);
        showIvMenu(true, false, "领豆时刻");

        setIvLeftMenuIcon();
        setStateBarVisible();
        food.add("电子券");
        food.add("实物券");
        food.add("现兑券");


        btnIWanBeansConfirm.setOnClickListener(this);
        tvMethod.setOnClickListener(this);

        // At start only the phone, amount and time table is visible. This matches the initial
        // Dtype of 1 and the first picker entry.
        tl2.setVisibility(View.GONE);

        // The time field is a TextView that is filled only by the date picker. The keyboard is
        // hidden first so that it does not cover the picker.
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showTimeDialog2();
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Labels shown by the method picker. Each position maps to a Dtype: index 0 to 1, index 1 to 2
     * and index 2 to 3, so reordering them changes which request is sent.
     */
    ArrayList<String> food = new ArrayList<>();
    /**
     * Current mode. 1 selects the phone-based request and 2 or 3 the code-based one; doCancel also
     * uses it to decide which hints to reset.
     */
    int Dtype = 1;


    /**
     * One handler serves several views and branches on the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_i_wan_beans_contact) {
            gotoActivity(this, ContactActivity.class, null, true, 10006);
        } else if (v.getId() == R.id.btn_i_wan_beans_confirm) {

            // The proxy number is sent as WaiterSysNo in both requests. The empty-string
            // concatenation keeps it non-null, so the checks before each request only skip a proxy
            // number that is an empty string.
            String proxyNumber = "" + getProxyNumber();
            String waiterNo = "" + getProxyWaiterNo();
            String proxyPhoneNumber = getProxyPhoneNumber();


            if (Dtype == -1) {
                Toasty.warning(this, "请选择领豆方式").show();
                return;
            }
            if (Dtype == 1) {
                String phone = etPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this, "请输入客户手机号码").show();
                    return;
                }
                // Checks run in order of cost. An entry such as 12345 fails the length test with
                // its own message before validatePhoneNumber is reached, while 11 or more
                // characters go on to that format check.
                if (phone.length() < 11) {
                    Toasty.warning(this, "手机号码长度不够").show();
                    return;
                }
                if (!(CommonUtils.validatePhoneNumber(phone))) {
                    Toasty.warning(this, "请输入正确的手机号码").show();
                    return;
                }

                // Amount and time are sent as the text the user entered; no numeric parsing or
                // range check happens here.
                String amount = etAmount.getText().toString().trim();
                if (StringUtils.isEmpty(amount)) {
                    Toasty.warning(this, "请输入赠豆金额").show();
                    return;
                }
                String time = etTime.getText().toString().trim();
                if (StringUtils.isEmpty(time)) {
                    Toasty.warning(this, "请输入赠送时间").show();
                    return;
                }


                // When the proxy number is empty nothing happens at all, not even a warning.
                if (!StringUtils.isEmpty(proxyNumber)) {
                    getBeans(amount, "1", phone, time, proxyNumber);
                }
            } else if (Dtype == 2 || Dtype == 3) {
                String code = etCode.getText().toString().trim();
                String serialNumber = etSerialNumber.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    Toasty.warning(this, "请输入刮开有效码").show();
                    return;
                }
                if (StringUtils.isEmpty(serialNumber)) {
                    Toasty.warning(this, "请输入序列号").show();
                    return;
                }

                if (!StringUtils.isEmpty(proxyNumber)) {
                    // The mode becomes the Dtype parameter as text, so Dtype 3 is sent as "3". The
                    // phone-based path always sends "1".
                    getBeans2(code, "" + Dtype, serialNumber, proxyNumber, proxyPhoneNumber);
                }
            }


        } else if (v.getId() == R.id.tv_method) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            initNoLinkOptionsPicker();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the returned result code is 10006, and then reads the phone extra.
        if (resultCode == 10006) {

            String phone = data.getStringExtra("phone");

            if (StringUtils.isEmpty(phone)) {
            }
        }
    }

    private void getBeans(String amount, String type, String phone, String time, String waiterNo) {
        Map<String, String> paranMap = new HashMap<>();

        // getParameterData2 supplies the common parameters here; the base-info screen uses
        // getParameterData instead.
        paranMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paranMap.put("Bean", amount);
        paranMap.put("Dtype", type);
        paranMap.put("Telphone", phone);
        paranMap.put("Time", time);
        paranMap.put("WaiterSysNo", waiterNo);


        // The signature is computed from the filled map using the application context, then stored
        // under sign, outside its own input.
        String sign = SingUtils.getSing(paranMap, getApplicationContext());
        paranMap.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_WaiterGetBean)
                .params(paranMap)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();

                        Log.e(TAG, "onSuccess:   来豆时刻  " + s);
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only code 1001 leads to feedback. The content string is parsed again
                        // into SetPayPwdBean, and its success flag chooses between a short tip and
                        // the server's message. Any other code, or a null content bean, just
                        // leaves the wait dialog closed.
                        if (netWorkApiBean.getResult().getCode() == 1001) {

                            SetPayPwdBean setPayPwdBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<SetPayPwdBean>() {
                            });
                            if (setPayPwdBean != null) {
                                if (setPayPwdBean.success) {//true操作成功
                                    TipDialog.show(ProxyGetBeansActivity.this, "领豆成功", 0, 2);
                                } else {
                                    MessageDialog.show(ProxyGetBeansActivity.this, "领豆时刻提示", "" + setPayPwdBean.getMsg());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {//运行在主线程中
                        super.onStart(request);
                        // Opened on the main thread when the request starts and closed again by
                        // onSuccess or onError.
                        WaitDialog.show(ProxyGetBeansActivity.this, "验证中");
                    }
                });
    }

    private void getBeans2(String CardNo, String dytpe, String SerialNo, String WaiterSysNo, String Wmobilephone) {
        Map<String, String> paranMap = new HashMap<>();

        // Same common parameters as getBeans. The code fields and the proxy's phone replace the
        // amount, phone and time fields.
        paranMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paranMap.put("CardNo", CardNo);
        paranMap.put("Dtype", dytpe);
        paranMap.put("SerialNo", SerialNo);
        paranMap.put("WaiterSysNo", WaiterSysNo);
        paranMap.put("Wmobilephone", Wmobilephone);


        String sign = SingUtils.getSing(paranMap, getApplicationContext());
        paranMap.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_WaiterGetBean)
                .params(paranMap)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();

                        Log.e(TAG, "onSuccess:  领豆时刻  " + s);
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {

                            SetPayPwdBean setPayPwdBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<SetPayPwdBean>() {
                            });
                            if (setPayPwdBean != null) {
                                if (setPayPwdBean.success) {//true操作成功
                                    TipDialog.show(ProxyGetBeansActivity.this, "领豆成功", 0, 2);
                                    // Unlike getBeans, success here also opens the follow-up
                                    // dialog right after the tip.
                                    shouDialog();
                                } else {
                                    MessageDialog.show(ProxyGetBeansActivity.this, "领豆时刻提示", "" + setPayPwdBean.getMsg());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {//运行在主线程中
                        super.onStart(request);
                        WaitDialog.show(ProxyGetBeansActivity.this, "验证中");
                    }
                });
    }


    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                tvMethod.setText(food.get(options1));
                // Turns the chosen position into Dtype and shows the matching table; for example,
                // picking position 1 sets Dtype 2, hides tl1 and shows tl2.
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
                }).build();


        // Passing null for the second and third lists gives a single-column picker, so only
        // options1 carries a selection.
        pvNoLinkOptions.setNPicker(food, null, null);
        // The picker always opens on the first entry, whatever mode is currently active.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);

        pvNoLinkOptions.show();
    }

    private void showTimeDialog2() {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from a day in 1900 up to the moment the picker opens, so later times
        // cannot be picked. Calendar months start at zero, so the month argument 1 means February.
        startDate.set(1900, 1, 1);

        Calendar selectedDate = Calendar.getInstance();

        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The text has minutes but no seconds, matching the picker type that hides the
                // seconds column. getBeans sends this string as Time.
                String setBirthDay23 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                etTime.setText(setBirthDay23);

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build()
                .show();


    }

    /**
     * Follow-up dialog after a code-based success. Confirm leaves for the main screen; cancel
     * keeps this screen and resets the hints for the current mode.
     */
    private void shouDialog() {
        ShowMerchantLoginInfoBeanDialog confirmDialog = new ShowMerchantLoginInfoBeanDialog(this);
        confirmDialog.show();
        //dialog点击事件的回调
        confirmDialog.setClicklistener(new ShowMerchantLoginInfoBeanDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                //执行你的确定事件
                Bundle bundle = new Bundle();
                // MainActivity receives appointPostion 4 in the bundle. This screen finishes right
                // after starting it, so going back does not return here.
                bundle.putInt("appointPostion", 4);
                gotoActivity(ProxyGetBeansActivity.this, MainActivity.class, bundle);
                finish();
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                // Only the hints of the fields for the current Dtype are reset before the dialog
                // closes.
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
}
