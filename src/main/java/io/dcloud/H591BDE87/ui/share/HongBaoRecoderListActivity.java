/*
 * Loads and shows a list of records for one activity id and code. onCreate sets up the
 * RecyclerView and its adapter, sets up the header from the "msg" extra when industry_code is 3,
 * then calls getQiangDouBaoList. That call sends a signed GET with the login user's number, code
 * and activityid. A success reply with code 1001 fills the header fields and appends the parsed
 * HongBaoBean items to the adapter. Header links either open MainActivity at position 0 or 4 and
 * finish, or show an explanation dialog.
 */
package io.dcloud.H591BDE87.ui.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.HomeAdapter;
import io.dcloud.H591BDE87.adapter.HongBaoListAdapter;
import io.dcloud.H591BDE87.adapter.MenuLeftAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.HongBaoBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.HongBaoShuoMingDialog;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class HongBaoRecoderListActivity extends NormalActivity implements View.OnClickListener {
    String TAG = this.getClass().getName();
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;

    @BindView(R.id.tv_hongbao_name2)
    TextView tv_hongbao_name2;

    @BindView(R.id.tv_hongbao_name12)
    TextView tv_hongbao_name12;

    @BindView(R.id.tv_hongbao_num2)
    TextView tv_hongbao_num2;

    @BindView(R.id.tv_hongbao_recode2)
    TextView tv_hongbao_recode2;

    @BindView(R.id.into_change_city2)
    TextView into_change_city2;
    @BindView(R.id.img_hongbao_name22)
    ImageView img_hongbao_name22;
    @BindView(R.id.lin_hongbao_num2)
    LinearLayout lin_hongbao_num2;
    /**
     * Bound to the list id in the layout; the adapter and layout manager are attached in onCreate
     * before any data arrives.
     */
    @BindView(R.id.lv_hongbao_recode_list)
    SwipeMenuRecyclerView swipeTarget;

    String bean, activitytype, activityinfo, activityid, msg, code;
    private TextView tv_title;

    private MenuLeftAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    private TreeMap<Integer, Integer> indexMap = new TreeMap<>();
    private int currentItem;
    /**
     * Default mode is 3, so the header setup runs even without the extra; an extra with another
     * value skips it.
     */
    int showType = 3;
    /**
     * Accumulates every parsed record; the adapter receives this whole list after each successful
     * load.
     */
    ArrayList<HongBaoBean> mHongBaoBean = new ArrayList<HongBaoBean>();
    HongBaoListAdapter mAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_recode_list);
        ButterKnife.bind(this);
        setToolbarGone();
        setToolbarColor(R.color.knock_bean_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.knock_bean_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.knock_bean_color));
        initLinster();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The divider decoration is added first, then the vertical manager and the adapter, so
        // rows are drawn with dividers from the first bind.
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_2));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        mAdapter = new HongBaoListAdapter(this);
        swipeTarget.setAdapter(mAdapter);

        // A non-int "industry_code" value reads as 0 and skips the header setup below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("industry_code")) {
                showType = bundle.getInt("industry_code", 0);
            }
        }

        if (showType == 3) {
            activityid = getIntent().getStringExtra("activityid");
            code = getIntent().getStringExtra("code");
            msg = getIntent().getStringExtra("msg");
            if (!StringUtils.isEmpty(msg)){
                // An exact match with this fixed message shows the image and the message, and
                // hides the type title, amount row and record link; any other text, or no text,
                // shows them instead.
                if (msg.equals("活动已结束或者已无效")){
                    img_hongbao_name22.setVisibility(View.VISIBLE);
                    tv_hongbao_name2.setVisibility(View.GONE);
                    tv_hongbao_name12.setText(msg);
                    lin_hongbao_num2.setVisibility(View.GONE);
                    tv_hongbao_recode2.setVisibility(View.GONE);
                }else {
                    img_hongbao_name22.setVisibility(View.GONE);
                    tv_hongbao_name2.setVisibility(View.VISIBLE);
                    lin_hongbao_num2.setVisibility(View.VISIBLE);
                    tv_hongbao_recode2.setVisibility(View.VISIBLE);
                }
            }else {
                img_hongbao_name22.setVisibility(View.GONE);
                tv_hongbao_name2.setVisibility(View.VISIBLE);
                lin_hongbao_num2.setVisibility(View.VISIBLE);
                tv_hongbao_recode2.setVisibility(View.VISIBLE);
            }
        }
        // The request runs in every mode, even when activityid or code are null because the mode
        // was not 3.
        getQiangDouBaoList(activityid, code);
    }

    private void initLinster() {
        tv_shuoming.setOnClickListener(this);
        tv_hongbao_recode2.setOnClickListener(this);
        into_change_city2.setOnClickListener(this);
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
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.into_change_city2:
                ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                Bundle bundle = new Bundle();
                bundle.putInt("appointPostion", 0);
                this.gotoActivity(this, MainActivity.class, bundle);
                finish();
                break;
            case R.id.tv_hongbao_recode2:
                ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                Bundle abundle = new Bundle();
                abundle.putInt("appointPostion", 4);
                this.gotoActivity(this, MainActivity.class, abundle);
                finish();
                break;
            case R.id.tv_shuoming:
                // Shows the explanation dialog, which the user closes through its cancel callback.
                shuomingDialog();
                break;
        }
    }

    /**
     * Builds the query from the shared base parameters made with the current time, then adds
     * customerid, code and activityid. A sign over all of these is added last, and the request is
     * sent as a GET. The reply updates the header and list on success, and the wait dialog is
     * closed on both success and error.
     */
    private void getQiangDouBaoList(String activityId, String activityCode) {
        // Expects a logged-in user; a null login bean would throw on getPhone().
        LoginReturnInfoBean mLoginResultBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
        String phone = mLoginResultBean.getPhone();
        Map<String, String> params = new HashMap<>();
        Map<String, String> parameters = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(parameters);
        // Concatenating with "" always gives a non-empty string, so customerid is always sent.
        String customerid = mLoginResultBean.getSysNo() + "";
        if (!StringUtils.isEmpty(customerid)) {
            params.put("customerid", customerid);
        }
        params.put("code", activityCode);
        params.put("activityid", activityId);
        // The sign is computed after all other keys are in the map; any parameter added after this
        // line would not be covered by it.
        params.put("sign", SingUtils.getSing(params, this));
        OkGo.<String>get(UrlUtils.API_GET_BEANSENDTOPLIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the dialog opened in onStart before parsing, so a parse exception below
                // does not leave it showing.
                WaitDialog.dismiss();
                String sret = response.body();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only code 1001 is handled; any other code leaves the screen as it is, with the
                // dialog already closed.
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    // The content field is itself a JSON string and is parsed a second time here
                    // to reach bean, activitytype, activityinfo and record.
                    JSONObject mJSONObject = JSONObject.parseObject(mNetWorkApiBean.getContent());
                    String bean = mJSONObject.getString("bean");
                    // An empty bean stops all processing, so neither the header nor the list is
                    // filled even when record is present.
                    if (!StringUtils.isEmpty(bean)) {
                        String activitytype = mJSONObject.getString("activitytype");
                        String activityinfo = mJSONObject.getString("activityinfo");
                        if (!StringUtils.isEmpty(bean)) {
                            tv_hongbao_num2.setText(bean);
                        }
                        if (!StringUtils.isEmpty(activitytype)) {
                            tv_hongbao_name2.setText(activitytype);
                        }
                        if (!StringUtils.isEmpty(activityinfo)) {
                            tv_hongbao_name12.setText(activityinfo);
                        }

                        String record = mJSONObject.getString("record");
                        if (!StringUtils.isEmpty(record)) {
                            // record is another nested JSON string; its "List" member is an array
                            // decoded into HongBaoBean objects, and the title and info strings are
                            // read as well.
                            JSONObject mDouInfo = JSONObject.parseObject(record);
                            String bagAllDesc = mDouInfo.getString("BeanBagSendTitle");
                            String douInfo = mDouInfo.getString("BeanBagInfo");
                            String listInfo = mDouInfo.getString("List");
                            ArrayList<HongBaoBean> mWaterBean = JSON.parseObject(listInfo, new TypeReference<ArrayList<HongBaoBean>>() {
                            });
                            // A null or empty list leaves the adapter untouched.
                            if (mWaterBean != null && mWaterBean.size() > 0) {
                                mHongBaoBean.addAll(mWaterBean);
                                // The full accumulated list is passed; for example, a first reply
                                // with 3 items passes a list of 3.
                                mAdapter.addData(mHongBaoBean);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the dialog is only closed; the list stays empty and the header keeps
                // its layout text.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog is shown when the request starts, and the success and error
                // callbacks close it.
                WaitDialog.show(HongBaoRecoderListActivity.this, "加载中");
            }
        });
    }

    private void shuomingDialog() {
        final HongBaoShuoMingDialog confirmDialog = new HongBaoShuoMingDialog(this);
        // The listener is set after show(), so the cancel action dismisses this same dialog
        // instance.
        confirmDialog.show();
        confirmDialog.setClicklistener(new HongBaoShuoMingDialog.ClickListenerInterface() {
            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    public void intoMain() {
        // Opens MainActivity without a position bundle and does not finish this screen.
        this.gotoActivity(this, MainActivity.class);
    }
}
