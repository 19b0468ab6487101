/*
 * Shows one daily report read-only: the screen takes a report id from its launch extras, posts a
 * signed JSON request for it, and fills ten views from the reply. The request runs asynchronously.
 * Its callback shows a waiting dialog on start and dismisses it on success or error. An empty
 * body, an "ERROR" status or a network failure is reported in a message dialog. The callback
 * writes the fields bound by ButterKnife in onCreate, so binding has to happen before the request
 * is sent.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.DailyRecordBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class DailyRecordDetailActivity extends NormalActivity {
    @BindView(R.id.tv_table_number)
    TextView tvTableNumber;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_xiaofei_give)
    TextView tvXiaofeiGive;
    @BindView(R.id.tv_chongzhi_give)
    TextView tvChongzhiGive;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_peixun)
    EditText etPeixun;
    @BindView(R.id.et_fankui)
    EditText etFankui;
    @BindView(R.id.et_jianyi)
    EditText etJianyi;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.iv_show_pic)
    ImageView ivShowPic;

    /**
     * Report id read from the "ids" extra; when the extra is absent it stays 0 and no request is
     * made.
     */
    private int ids = 0;
    /**
     * Shared Glide options for the report photo: the upload_fail_photo image shows while loading
     * and on failure, and the picture is center-cropped at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.upload_fail_photo)
            .error(R.mipmap.upload_fail_photo)
            .priority(Priority.HIGH)
            .centerCrop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This static title-layout setting is applied ahead of super.onCreate, so it is already in
        // effect for everything the base class does during creation.
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_daily_record_detail);
        // Binding needs the content view set just above; after it, the fields are non-null when
        // initView starts the request.
        ButterKnife.bind(this);
        showIvMenu(true, false, "日报详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initView();

    }

    private void initView() {
        // With no extras, or extras without "ids", nothing is loaded and the layout's own content
        // stays on screen.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("ids")) {
                ids = bundle.getInt("ids");
                reportDetails(ids);
            }
        }
    }

    /**
     * These title-bar actions have no effect on this screen; of them only backFinish does
     * something, closing it.
     */
    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    /**
     * The map holds the id as a string, e.g. ids1 = 42 gives {"id":"42"}. The sign is computed
     * while the map holds only that entry, then added as "sign". The map is serialized with
     * fastjson and posted as a UTF-8 JSON body to the report-details URL.
     */
    private void reportDetails(int ids1) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", "" + ids1);
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String s1 = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s1);
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.api_reportDetails).upRequestBody(body);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // A null or empty body is reported as a backend fault, and nothing on screen is
                // changed.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(DailyRecordDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" +
                            "请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status2 = netJavaApi3.getStatus();
                // With status "OK", the message field is itself a JSON string, parsed a second
                // time into a DailyRecordBean. An empty message leaves the screen untouched.
                if (status2.equals("OK")) {
                    String message = netJavaApi3.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        DailyRecordBean dailyRecordBean2 = JSON.parseObject(message, new TypeReference<DailyRecordBean>() {
                        });
                        if (dailyRecordBean2 != null) {
                            // The table count is shown with a 桌 suffix, e.g. 12 becomes "12桌".
                            String tableNumber = dailyRecordBean2.getTableNumber() + "";
                            if (!StringUtils.isEmpty(tableNumber)) {
                                tvTableNumber.setText(tableNumber + "桌");
                            } else {
                                tvTableNumber.setText("0桌");
                            }
                            // Turnover and both give amounts go through MoneyUtils.formatDouble
                            // followed by 元; the give amounts also carry a 消费送 or 充值送 prefix.
                            String turnover = dailyRecordBean2.getTurnover() + "";
                            if (!StringUtils.isEmpty(turnover)) {
                                tvAccount.setText(MoneyUtils.formatDouble(dailyRecordBean2.getTurnover()) + "元");
                            } else {
                                tvAccount.setText("0元");
                            }

                            String consumptionGive = dailyRecordBean2.getConsumptionGive() + "";
                            if (!StringUtils.isEmpty(consumptionGive)) {
                                tvXiaofeiGive.setText("消费送" + MoneyUtils.formatDouble(dailyRecordBean2.getConsumptionGive()) + "元");
                            } else {
                                tvXiaofeiGive.setText("消费送0元");
                            }

                            String rechargeGive = dailyRecordBean2.getRechargeGive() + "";
                            if (!StringUtils.isEmpty(rechargeGive)) {
                                tvChongzhiGive.setText("充值送" + MoneyUtils.formatDouble(dailyRecordBean2.getRechargeGive()) + "元");
                            } else {
                                tvChongzhiGive.setText("充值送0元");
                            }
                            // StringUtils.isEmpty is true for null and for "", so a missing or
                            // blank text field is shown as 无 instead of left empty.
                            String exchangeContent = dailyRecordBean2.getExchangeContent();
                            if (!StringUtils.isEmpty(exchangeContent)) {
                                etProductName.setText(exchangeContent);
                            } else {
                                etProductName.setText("无");
                            }

                            String trainingContent = dailyRecordBean2.getTrainingContent();
                            if (!StringUtils.isEmpty(trainingContent)) {
                                etPeixun.setText(trainingContent);
                            } else {
                                etPeixun.setText("无");
                            }

                            String feedbackContent = dailyRecordBean2.getFeedbackContent();
                            if (!StringUtils.isEmpty(feedbackContent)) {
                                etFankui.setText(feedbackContent);
                            } else {
                                etFankui.setText("无");
                            }

                            String optimizationAdvise = dailyRecordBean2.getOptimizationAdvise();
                            if (!StringUtils.isEmpty(optimizationAdvise)) {
                                etJianyi.setText(optimizationAdvise);
                            } else {
                                etJianyi.setText("无");
                            }

                            String remark = dailyRecordBean2.getRemark();
                            if (!StringUtils.isEmpty(remark)) {
                                etBeizhu.setText(remark);
                            } else {
                                etBeizhu.setText("无");
                            }

                            // A null or empty URL shows upload_fail_photo directly. Otherwise
                            // Glide loads the URL with the shared options, which fall back to the
                            // same image on failure.
                            String imgUrl = dailyRecordBean2.getImgUrl();
                            if (!StringUtils.isEmpty(imgUrl)) {
                                Glide.with(DailyRecordDetailActivity.this)
                                        .load(imgUrl)
                                        .apply(options)
                                        .into(ivShowPic);
                            }else{
                                ivShowPic.setImageResource(R.mipmap.upload_fail_photo);
                            }
                        }
                    }
                } else if (status2.equals("ERROR")) {
                    MessageDialog.show(DailyRecordDetailActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(DailyRecordDetailActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DailyRecordDetailActivity.this, "加载中");
            }
        });
    }

    /**
     * Only the Back key closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finish, the Back key is still passed to the superclass, and its return value is
        // what this method returns. Other keys go to the superclass unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
