/*
 * Shows an explanation screen for sending bean packets, with two text lines filled from limits
 * fetched from the server. onCreate sets up the title bar and a right button that returns to the
 * main screen, then calls envelopeLimit. envelopeLimit issues a GET request whose callback shows a
 * wait dialog on start. On success it parses a status envelope whose message field holds the
 * limits, and it writes those limits into the fields and the two texts.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.EnvelopeLimitBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;

public class GiveBeansShuoMingActivity extends NormalActivity {

    private String TAG = this.getClass().getName();

    /**
     * All four limits stay 0 until a response with status OK arrives, because only the success
     * callback writes them.
     */
    double envelopeBeanNumLimit = 0;
    double sumNumLimit = 0;
    double remainBeanNumLimit = 0;
    double envelopeNumLimit = 0;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static title-layout type is chosen before super.onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_give_shuoming_beans);
        // Binding has to follow setContentView, because tv_1 and tv_2 are looked up among the
        // views the layout has just created.
        ButterKnife.bind(this);
        showIvMenu(true, true, "豆包说明",true,this);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi_black);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // MainActivity receives 4 under the key "appointPostion", and this activity then
                // finishes so it does not stay on the back stack.
                b.putInt("appointPostion", 4);
                gotoActivity(GiveBeansShuoMingActivity.this, MainActivity.class, b);
                finish();
            }
        });



        envelopeLimit();

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    //获取发豆包限额信息
    private void envelopeLimit() {

        HashMap<String, String> paramMap = new HashMap<>();
        // The parameter map is empty, so the request carries no extra parameters.
        GetRequest<String> result = OkGo.<String>get(UrlUtils.API_CUSENVELOPE_ENVELOPELIMIT).params(paramMap);
        result.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog opened in onStart is closed first on both the success path and
                // the error path.
                WaitDialog.dismiss();
                NetJavaApi3 json = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = json.getStatus();
                String message = json.getMessage();
                // The body is parsed twice: the outer object gives the status, and its message
                // holds either a JSON object of limits or an error text. Statuses other than OK
                // and ERROR change nothing on screen.
                if (status.equals("OK")) {
                    EnvelopeLimitBean bean = JSON.parseObject(message, EnvelopeLimitBean.class);
                    if (bean != null) {
                        //这里获取送豆包限额相关信息
                        envelopeBeanNumLimit = bean.getEnvelopeBeanNumLimit();
                        sumNumLimit = bean.getSumNumLimit();
                        remainBeanNumLimit = bean.getRemainBeanNumLimit();
                        envelopeNumLimit = bean.getEnvelopeNumLimit();
                        // Each limit passes through MoneyUtils.formatDouble before it is joined
                        // into the fixed Chinese sentences.
                        tv_1.setText("单笔限额"+MoneyUtils.formatDouble(envelopeBeanNumLimit)+"粒豆，单次最多可发"+MoneyUtils.formatDouble(envelopeNumLimit)+"个豆包。每天限额"+MoneyUtils.formatDouble(sumNumLimit));
                        tv_2.setText("豆包最低起发量为1粒豆，余额高于"+MoneyUtils.formatDouble(remainBeanNumLimit)+"粒部分为豆包可用额度。");
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(GiveBeansShuoMingActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every request failure is reported as a network timeout, whatever its actual
                // cause.
                MessageDialog.show(GiveBeansShuoMingActivity.this, "", "\n网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(GiveBeansShuoMingActivity.this, "加载中...");
            }

        });

    }
}
