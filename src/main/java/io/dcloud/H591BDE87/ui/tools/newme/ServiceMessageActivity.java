/*
 * Lists four kinds of service message as clickable rows and fills in their dates, texts and unread
 * dots from the server. onCreate binds the views and requests the logged-in customer's message
 * summary, then initView hides all four dots. The reply is handled later in the callback, so only
 * its unread flags can show a dot again. Clicking the transaction or account row posts a
 * read-state update before opening that row's screen; the other two rows open their screens
 * directly. Both requests follow one pattern: a signed customerCode map sent as JSON, a wait
 * dialog from onStart until the reply, and a dialog for an ERROR status or a network failure.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.ServiceMagBean;
import io.dcloud.H591BDE87.bean.newme.ServiceMessageBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class ServiceMessageActivity extends NormalActivity implements View.OnClickListener {


    /**
     * Each message kind has a row, an icon, a date text, a content text and an unread dot, all
     * sharing one name stem.
     */
    @BindView(R.id.lin_preferential_big_promoting)
    LinearLayout lin_preferential_big_promoting;
    @BindView(R.id.lin_transaction_notice)
    LinearLayout lin_transaction_notice;
    @BindView(R.id.lin_account_information)
    LinearLayout lin_account_information;
    @BindView(R.id.lin_logistics_inform)
    LinearLayout lin_logistics_inform;
    @BindView(R.id.img_preferential_big_promoting)
    ImageView img_preferential_big_promoting;
    @BindView(R.id.tv_preferential_big_promoting_date)
    TextView tv_preferential_big_promoting_date;
    @BindView(R.id.tv_preferential_big_promoting_content)
    TextView tv_preferential_big_promoting_content;
    @BindView(R.id.img_transaction_notice)
    ImageView img_transaction_notice;
    @BindView(R.id.tv_transaction_notice_date)
    TextView tv_transaction_notice_date;
    @BindView(R.id.tv_transaction_notice_content)
    TextView tv_transaction_notice_content;
    @BindView(R.id.img_account_information)
    ImageView img_account_information;
    @BindView(R.id.tv_account_information_date)
    TextView tv_account_information_date;
    @BindView(R.id.tv_account_information_content)
    TextView tv_account_information_content;
    @BindView(R.id.img_logistics_inform)
    ImageView img_logistics_inform;
    @BindView(R.id.tv_logistics_inform_date)
    TextView tv_logistics_inform_date;
    @BindView(R.id.tv_logistics_inform_content)
    TextView tv_logistics_inform_content;
    @BindView(R.id.img_preferential_big_promoting_dian)
    ImageView img_preferential_big_promoting_dian;
    @BindView(R.id.img_transaction_notice_dian)
    ImageView img_transaction_notice_dian;
    @BindView(R.id.img_account_information_dian)
    ImageView img_account_information_dian;
    @BindView(R.id.img_logistics_inform_dian)
    ImageView img_logistics_inform_dian;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is static state on SkiActivity, so it is set before super.onCreate rather than
        // after it.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_message);
        ButterKnife.bind(this);
        showIvMenu(true, false, "服务消息", true, this);


        //取数据
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        // With no stored user, no request is sent: the texts keep their layout defaults and all
        // dots stay hidden.
        if (userMessAgeBean != null) {
            // If getCustomerCode returns null, the concatenation gives the text "null", which
            // passes the isEmpty check. The check therefore only stops a code that is itself
            // empty.
            String customerCode = userMessAgeBean.getCustomerCode() + "";
            if (!StringUtils.isEmpty(customerCode)) {
                getAccountMessage(customerCode);
            }

        }


        // Runs after the request has been started; the dots hidden here are the starting state
        // that the reply may change.
        initView();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        // Opens MainActivity from the menu; this activity is not finished here.
        gotoActivity(ServiceMessageActivity.this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Makes this activity the click listener for all four rows and hides every unread dot until
     * the server's reply says otherwise.
     */
    private void initView() {

        lin_preferential_big_promoting.setOnClickListener(this);
        lin_transaction_notice.setOnClickListener(this);
        lin_account_information.setOnClickListener(this);
        lin_logistics_inform.setOnClickListener(this);

        img_preferential_big_promoting_dian.setVisibility(View.GONE);
        img_transaction_notice_dian.setVisibility(View.GONE);
        img_account_information_dian.setVisibility(View.GONE);
        img_logistics_inform_dian.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {

        // The stored user is read afresh on each click rather than cached, and it may be null.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        int id = v.getId();
        switch (id) {
            case R.id.lin_preferential_big_promoting://优惠促销


                // Opens with no read-state update, unlike the transaction and account rows.
                gotoActivity(ServiceMessageActivity.this, PreferentialDigPromotingActivity.class);
                break;
            case R.id.lin_transaction_notice://交易通知



                // 更新消息读取状态
               if (userMessAgeBean != null) {
                    String customerCode = userMessAgeBean.getCustomerCode() + "";
                    if (!StringUtils.isEmpty(customerCode)) {
                        // The update is posted but not awaited; the next screen starts while the
                        // request may still be running.
                        updateMessageReadState(customerCode);
                    }

                }

                // gotoActivity runs whether or not the update was sent, for example when there is
                // no stored user.
                gotoActivity(ServiceMessageActivity.this, TransactionNoticeActivity.class);
                break;
            case R.id.lin_account_information://账户信息

                // 更新消息读取状态
                if (userMessAgeBean != null) {
                    String customerCode = userMessAgeBean.getCustomerCode() + "";

                    // Sends the same update as the transaction row. The body holds only
                    // customerCode and sign, so it does not say which message kind was read.
                    if (!StringUtils.isEmpty(customerCode)) {
                        updateMessageReadState(customerCode);
                    }
                }

                gotoActivity(ServiceMessageActivity.this, AccountInformationActivity.class);
                break;
            case R.id.lin_logistics_inform://物流通知



                // Like the promotion row, this opens with no read-state update.
                gotoActivity(ServiceMessageActivity.this, LogisticsInformActivity.class);
                break;

        }
    }

    /**
     * Fetches the unread flags, dates and texts for all four message kinds in one request and
     * writes them into the views.
     */
    private void getAccountMessage(String customerCode) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerCode", customerCode);

        // The sign is computed before it is put into the map, so the signature covers only
        // customerCode; adding sign first would change the signed input.
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        // The map, which now includes sign, is turned into the JSON body and is also passed to
        // params below.
        String json = JSON.toJSONString(paramsMap);
        // 将json字符串转成RequestBody
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);

        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_MESSAGENOTIFY_GETACCOUNTMESSAGE)
                .params(paramsMap)
                .upRequestBody(requestBody);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog shown in onStart is dismissed before parsing, so a parse failure
                // cannot leave it open.
                WaitDialog.dismiss();

                // The reply wraps its payload: status picks the branch, and message holds a JSON
                // object when the status is OK or error text when it is ERROR.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();


                // status.equals throws if the reply has no status. Any status other than OK or
                // ERROR falls through and leaves the screen unchanged.
                if (status.equals("OK")) {

                    // message is parsed again here, as a JSON object string of its own.
                    ServiceMagBean serviceMagBean = JSON.parseObject(message, ServiceMagBean.class);
                    if (serviceMagBean != null) {
                        int accountState = serviceMagBean.getAccountState();

                        // A flag of 1 shows the dot and 0 hides it; any other value leaves the dot
                        // as initView left it, hidden.
                        if (accountState == 0) {//已读  消失
                            img_account_information_dian.setVisibility(View.GONE);
                        } else if (accountState == 1) {//未读  显示

                            img_account_information_dian.setVisibility(View.VISIBLE);
                        }


                        // The transaction row's dot follows the same 0/1 rule. The promotion and
                        // logistics dots have no flag in the reply, so they stay hidden.
                        int dealState = serviceMagBean.getDealState();
                        if (dealState == 0) {//已读  消失
                            img_transaction_notice_dian.setVisibility(View.GONE);
                        } else if (dealState == 1) {//未读  显示

                            img_transaction_notice_dian.setVisibility(View.VISIBLE);
                        }


                        //服务消息
                        String accountDate = serviceMagBean.getAccountDate();
                        // Each text is set only when the reply gives a non-empty value, so a blank
                        // field keeps whatever is already shown.
                        if (!StringUtils.isEmpty(accountDate)) {
                            tv_account_information_date.setText(accountDate);
                        }
                        String dealDate = serviceMagBean.getDealDate();
                        if (!StringUtils.isEmpty(dealDate)) {
                            tv_transaction_notice_date.setText(dealDate);
                        }
                        String promotionDate = serviceMagBean.getPromotionDate();
                        if (!StringUtils.isEmpty(promotionDate)) {
                            tv_preferential_big_promoting_date.setText(promotionDate);
                        }
                        String promotionDesc = serviceMagBean.getPromotionDesc();
                        if (!StringUtils.isEmpty(promotionDesc)) {
                            tv_preferential_big_promoting_content.setText(promotionDesc);
                        }
                        String dealDesc = serviceMagBean.getDealDesc();
                        if (!StringUtils.isEmpty(dealDesc)) {
                            tv_transaction_notice_content.setText(dealDesc);
                        }
                        String accountDesc = serviceMagBean.getAccountDesc();
                        if (!StringUtils.isEmpty(accountDesc)) {
                            tv_account_information_content.setText(accountDesc);
                        }
                        String expressTitle = serviceMagBean.getExpressTitle();
                        // The logistics row has no description field; its title fills the content
                        // text.
                        if (!StringUtils.isEmpty(expressTitle)) {
                            tv_logistics_inform_content.setText(expressTitle);
                        }
                        String expressDate = serviceMagBean.getExpressDate();
                        if (!StringUtils.isEmpty(expressDate)) {
                            tv_logistics_inform_date.setText(expressDate);
                        }


                    }
                } else if (status.equals("ERROR")) {//异常
                    // Shows the server's message text in a dialog, after a leading line break.
                    MessageDialog.show(ServiceMessageActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every transport failure gets the same timeout wording, whatever its cause.
                MessageDialog.show(ServiceMessageActivity.this, "", "网络连接超时");

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts; both onSuccess and onError dismiss it.
                WaitDialog.show(ServiceMessageActivity.this, "加载中...");
            }

        });
    }


    //更新消息读取状态
    private void updateMessageReadState(String customerCode) {
        // Posts the signed customerCode to the read-state endpoint, and the reply is checked only
        // for ERROR.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerCode", customerCode);

        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        String json = JSON.toJSONString(paramsMap);
        // 将json字符串转成RequestBody
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);

        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_MESSAGENOTIFY_UPDATEMESSAGEREADSTATE)
                .params(paramsMap)
                .upRequestBody(requestBody);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                // Parsed as ServiceMessageBean rather than NetJavaApi3, but read for the same
                // status and message pair.
                ServiceMessageBean serviceMessageBean = JSON.parseObject(response.body(), ServiceMessageBean.class);
                String status = serviceMessageBean.getStatus();
                String message = serviceMessageBean.getMessage();


                // An OK reply changes nothing on this screen. The dots are refreshed only by
                // getAccountMessage, which this class calls only from onCreate.
                if (status.equals("OK")) {

                } else if (status.equals("ERROR")) {//异常
                    MessageDialog.show(ServiceMessageActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // The same timeout dialog as for the summary request.
                MessageDialog.show(ServiceMessageActivity.this, "", "网络连接超时");

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ServiceMessageActivity.this, "加载中...");
            }

        });
    }
}
