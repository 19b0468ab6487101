/*
 * Fetches the full industry list from the server, shows it as a vertical list, and returns the
 * user's choice to the calling screen. onCreate binds the views, builds the adapter over the
 * shared mIndustryList, registers the selection listener, and then calls getIndustryInfo.
 * getIndustryInfo posts a signed JSON request whose data object is empty. The response callback
 * refills mIndustryList in place and notifies the adapter, so the adapter must keep the same list
 * instance it was built with. A selection puts the parent and child industry into the result
 * Intent as Serializable extras, sets RESULT_OK and finishes the activity.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.waiter.IndustryInfoAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.IndustryParentBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class IndustryListActivity extends NormalActivity {


    /**
     * These view fields are filled by IndustryListActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and they are cleared again by its unbind.
     */
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;


    /**
     * This list backs the adapter. It is only ever changed with clear and addAll, never
     * reassigned, because the adapter was built on this exact instance.
     */
    private List<IndustryParentBean> mIndustryList = new ArrayList<>();
    private IndustryInfoAdapter mIndustryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        ButterKnife.bind(this);
        showIvMenu(true, false, "所在行业", R.color.color_69D57E);
        //设置导航栏左侧图标
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);

        // Pull-to-refresh and load-more gestures are switched off, so the list loads once, when
        // the activity is created.
        swipeToLoadLayout.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        //行业列表
        mIndustryAdapter = new IndustryInfoAdapter(this, mIndustryList);
        swipeTarget.setAdapter(mIndustryAdapter);

        // The adapter calls this with the parent entry and the chosen child item. The caller reads
        // them back from the result extras under the keys "ParentIndustry" and "ChildIndustry".
        mIndustryAdapter.setOnSelectIndustryListener(new IndustryInfoAdapter.OnSelectIndustryListener() {
            @Override
            public void onSelectIndustry(IndustryParentBean childBean, IndustryParentBean.ItemListBean itemListBean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ParentIndustry", childBean);
                bundle.putSerializable("ChildIndustry", itemListBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

        });
        // The fetch starts only after the adapter and listener are in place, so the first update
        // reaches a list that is ready to show it.
        getIndustryInfo();
    }


    private void getIndustryInfo() {

        Map<String, Object> map = new HashMap<>();
        JSONObject paramsObj = new JSONObject();
        map.put("data", paramsObj);
        // The sign is computed from the map once it holds data, and is then added to the same map.
        map.put("sign", ApiSignGateway.getSignAll(map, IndustryListActivity.this, 2, OkGo.getAuthorizationAccessToken(), true));
        String params = JSON.toJSONString(map);
        // The whole map, including the sign, is serialized as the UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        String urlExt = UrlUtils.API_queryAllIndustrys;
        // The request is tagged with its own endpoint URL.
        PostRequest requestTmp = OkGo.post(urlExt, true, true, IndustryListActivity.this).tag(urlExt);
        requestTmp.paramsObject(map).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog is closed here and in onError, so every response that
                // arrives closes it.
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                final int resCode = gatewayReturnBean.getCode();
                final String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 shows a re-login dialog. Confirming it clears the login flag,
                // finishes all activities and opens LoginNewActivity.
                if (resCode == 99204) {//99204
                    MessageDialog.show(IndustryListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //退出登录
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            //关闭所有界面
                            AppManager.getAppManager().finishAllActivity();
                            //启动登录界面
                            gotoActivity(IndustryListActivity.this, LoginNewActivity.class);
                        }
                    });
                } else if (resCode == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {

                    String strListDataTmp = gatewayReturnBean.getData();

                    // An empty data string returns early and leaves the current list unchanged.
                    if (TextUtils.isEmpty(strListDataTmp)) {
                        return;
                    }
                    List<IndustryParentBean> listDataTmp = JSONObject.parseObject(strListDataTmp, new TypeReference<List<IndustryParentBean>>() {
                    });
                    // A null or empty parsed list also keeps the previous contents, so an empty
                    // result never clears the list.
                    if (listDataTmp != null && listDataTmp.size() > 0) {
                        mIndustryList.clear();
                        mIndustryList.addAll(listDataTmp);
                        mIndustryAdapter.notifyDataSetChanged();
                    }
                } else {
                    MessageDialog.show(IndustryListActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only closes the progress dialog. The list keeps its current
                // contents and no message is shown.
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opens when the request starts. onSuccess or onError closes
                // it.
                showProgressDialog();
            }
        });

    }

    /**
     * This finishes without calling setResult, so the caller receives RESULT_CANCELED and no
     * industry extras.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The remaining base-activity actions are overridden with empty bodies, so they do nothing on
     * this screen.
     */
    @Override
    public void intoMain() {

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
}
