/*
 * Shows the records for one activity id in a list with a title and an info line. onCreate sets up
 * the title bar, where the left text goes back to MainActivity and closes this screen and the
 * right text opens MoneyRechargeActivity. It then reads "activityid" from the intent extras and
 * starts a signed GET to UrlUtils.API_GET_ActivityRecord. A wait dialog is shown when the request
 * starts and closed on success or error. On result code 1001 the response content is split into a
 * title, an info text and a JSON list, and the list becomes HongBaoHistoryBean rows in lvShow.
 */
package com.seldenix.space.zh.ui.share;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.HongBaoHistoryAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.HongBaoHistoryBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HongBaoHistoryActivity extends NormalActivity {
    String TAG = this.getClass().getName();
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    String code;
    /**
     * Filled from the "activityid" extra; if the extra is absent it stays null and is still passed
     * to the request.
     */
    String activityid;
    /*-------------------------红包界面----------------------------------*/

    @BindView(R.id.tv_hongbao_num2)
    TextView tvHongbaoNum2;
    @BindView(R.id.lin_hongbao_num2)
    LinearLayout linHongbaoNum2;
    @BindView(R.id.tv_name_show)
    TextView tvNameShow;
    @BindView(R.id.lv_show)
    ListView lvShow;
    @BindView(R.id.tv_name_show2)
    TextView tvNameShow2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_history);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and throws if an id is missing.
        ButterKnife.bind(this);
        setStateBarVisible1();
        setIvLeftMenuIcon();
        setStateBarVisible();
        getLeftTv("|   首页  ").setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        getRightTv("在线充豆").setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        showIvMenu(true, false, "");
        getibRight().setVisibility(View.GONE);
        setToolbarColor(R.color.knock_bean_color);
        setStatusBarColor(this, R.color.hongbao_color);
        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                // The screen is finished right after MainActivity is started, so it is removed
                // from the back stack rather than being left under the main screen.
                gotoActivity(HongBaoHistoryActivity.this, MainActivity.class);
                finish();
            }
        });
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(HongBaoHistoryActivity.this, MoneyRechargeActivity.class);
            }
        });


        // Extras can be null when the intent carries none, so both the null check and the key
        // check guard the read.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("activityid")) {
                activityid = bundle.getString("activityid");
            }
        }
        // The fetch runs on every onCreate, so a recreated activity loads the data again.
        getQiangDouBaoList(activityid);
    }

    @Override
    public void backFinish() {
        this.finish();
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

    /*----------------------红包-----------------------------*/

    //获取我抢豆信息
    private void getQiangDouBaoList(String activityid) {
        // The common parameters carry a timestamp; ActivityId is added next, and the sign entry is
        // added last so the signature covers both and is not part of its own input.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("ActivityId", activityid);
        params.put("sign", SingUtils.getSing(params, HongBaoHistoryActivity.this));
        OkGo.<String>get(UrlUtils.API_GET_ActivityRecord).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before any parsing, so it closes even if the body then
                // fails to parse.
                WaitDialog.dismiss();
                String body = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                int resultCode = netWorkApiBean.getResult().getCode();
                // Only code 1001 changes the screen; any other code leaves the layout's default
                // texts and an empty list, with no message.
                if (resultCode == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String BeanBagSendTitle = jsonObject.getString("BeanBagSendTitle");
                    String BeanBagInfo = jsonObject.getString("BeanBagInfo");
                    String List = jsonObject.getString("List");
                    // A missing or empty title keeps whatever text the layout already shows, and
                    // the info text below follows the same rule.
                    if (!StringUtils.isEmpty(BeanBagSendTitle)) {
                        tvNameShow.setText(BeanBagSendTitle);
                    }
                    if (!StringUtils.isEmpty(BeanBagInfo)) {
                        tvNameShow2.setText(BeanBagInfo);
                    }
                    // A missing "List" key gives null and an exact "[]" is skipped before parsing.
                    // Other empty forms, such as "[ ]", parse to an empty list and are caught by
                    // the size check.
                    if (List != null) {
                        if (!List.equals("[]")) {
                            ArrayList<HongBaoHistoryBean> data = JSONObject.parseObject(List, new TypeReference<ArrayList<HongBaoHistoryBean>>() {
                            });
                            if (data != null && data.size() > 0) {
                                HongBaoHistoryAdapter qiangYouAdapter = new HongBaoHistoryAdapter(HongBaoHistoryActivity.this, data);
                                // A new adapter replaces the old one on each successful load, so
                                // the rows show only the latest response.
                                lvShow.setAdapter(qiangYouAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every transport failure shows the same fixed network message; no retry is made.
                MessageDialog.show(HongBaoHistoryActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown here and closed in onSuccess or onError, so exactly one of those two
                // callbacks ends the loading state.
                WaitDialog.show(HongBaoHistoryActivity.this, "加载中");

            }
        });


    }

}
