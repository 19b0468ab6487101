/*
 * Shows the record of one activity, identified by the "activityid" intent extra. onCreate
 * configures the title bar, with the left text leading to MainActivity and the right text opening
 * MoneyRechargeActivity, then starts a signed GET request for that activity's record. On a 1001
 * result the callback writes the returned send title and info into two header text views and, if
 * the returned List holds entries, shows them in the list view through HongBaoHistoryAdapter. A
 * wait dialog covers the request from onStart until success or error.
 */
package io.dcloud.H591BDE87.ui.share;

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

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.HongBaoHistoryAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.HongBaoHistoryBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 说明:红包历史记录
 */
public class HongBaoHistoryActivity extends NormalActivity {
    String activityid;
    String code;
    String TAG = getClass().getName();
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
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
        // Set before super.onCreate, so it is already in place while the base class creates
        // itself.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_history);
        // Binding runs after setContentView because the annotated views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
        setStateBarVisible1();
        setIvLeftMenuIcon();

        setStateBarVisible();

        getLeftTv("|   首页  ").setVisibility(View.VISIBLE);


        getRightTv().setTextColor(getResources().getColor(R.color.white));
        getRightTv("在线充豆").setVisibility(View.VISIBLE);

        getibRight().setVisibility(View.GONE);

        setIvTitleShow();

        showIvMenu(true, false, "");
        getibRight().setVisibility(View.GONE);
        setToolbarColor(R.color.knock_bean_color);

        setStatusBarColor(this, R.color.hongbao_color);

        // Goes to MainActivity and finishes this screen, so it is removed from the task.
        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(HongBaoHistoryActivity.this, MainActivity.class);
                finish();
            }
        });

        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(HongBaoHistoryActivity.this, MoneyRechargeActivity.class);

            }
        });

        // activityid stays null when there are no extras or no such key; the request below is
        // still sent with that null value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("activityid")) {
                activityid = bundle.getString("activityid");
            }
        }
        getQiangDouBaoList(activityid);
    }

    @Override
    public void backFinish() {
        // The back action simply closes this screen.
        finish();
    }

    /**
     * Builds the query from the shared time-stamped parameters plus ActivityId, then adds sign
     * last, once the map it is computed from is complete.
     */
    private void getQiangDouBaoList(String activity) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("ActivityId", activity);
        params.put("sign", SingUtils.getSing(params, this));
        OkGo.<String>get(UrlUtils.API_GET_ActivityRecord)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();

                        // Only result code 1001 updates the screen; any other code leaves the
                        // views untouched, with the wait dialog already dismissed.
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (bean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(bean.getContent());
                            String BeanBagSendTitle = jsonObject.getString("BeanBagSendTitle");
                            String BeanBagInfo = jsonObject.getString("BeanBagInfo");
                            String List = jsonObject.getString("List");

                            // Empty or missing fields keep whatever text the layout already shows.
                            if (!StringUtils.isEmpty(BeanBagSendTitle)) {
                                tvNameShow.setText(BeanBagSendTitle);
                            }

                            if (!StringUtils.isEmpty(BeanBagInfo)) {
                                tvNameShow2.setText(BeanBagInfo);
                            }

                            // The literal "[]" check skips parsing an empty array, and the size
                            // check after parsing covers other empty results, so an empty list
                            // never replaces the adapter; for example a List of "[]" leaves lvShow
                            // without any adapter on first load.
                            if (List != null && !List.equals("[]")) {
                                ArrayList<HongBaoHistoryBean> mlist = JSONObject.parseObject(List, new TypeReference<ArrayList<HongBaoHistoryBean>>() {
                                });
                                if (mlist != null && mlist.size() > 0) {
                                    // A fresh adapter is built from the parsed list on each
                                    // successful load.
                                    HongBaoHistoryAdapter HongBaoHistoryAdapter = new HongBaoHistoryAdapter(HongBaoHistoryActivity.this, mlist);
                                    lvShow.setAdapter(HongBaoHistoryAdapter);
                                }
                            }
                        }


                    }


                    @Override
                    public void onError(Response<String> response) {
                        // A failed request closes the loading dialog and shows a message dialog
                        // instead of filling the views.
                        WaitDialog.dismiss();
                        MessageDialog.show(HongBaoHistoryActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens here and is closed in onSuccess or onError;
                        // onFinish does not close it.
                        WaitDialog.show(HongBaoHistoryActivity.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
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
        // Unlike the left title text, this opens MainActivity without finishing the current
        // screen.
        gotoActivity(this, MainActivity.class);
    }
}
