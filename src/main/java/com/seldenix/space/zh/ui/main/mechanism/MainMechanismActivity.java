/*
 * Shows the institution home screen: a grid of six feature entries built from two parallel arrays,
 * the institution name from the login info held by the application object, the convertible bean
 * balance fetched from the server, and the latest notice. loadStoreInfo fetches the balance and is
 * called from several places: onCreate, onNewIntent when the application refresh flag is 2,
 * onResume when the launch extras carry industry_code 1, onActivityResult for request code 10032,
 * and the retry buttons of its own failure dialogs. Each request shows a WaitDialog when it starts
 * and dismisses it when it succeeds or fails. Choosing exit in the logout or server-error dialogs
 * clears the application's institution login flag before finishing.
 */
package com.seldenix.space.zh.ui.main.mechanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.mechanism.MechanismHomeGridViewAdpter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismNoticeBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import com.seldenix.space.zh.ui.mechanism.MechanismRechargeAcitivivy;
import com.seldenix.space.zh.ui.search.mechanism.SearchMechanismActivity;
import com.seldenix.space.zh.ui.tools.mechanism.ExpandableListDemo;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismBeanFormActivity;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismPurchaseEntryActivity;
import com.seldenix.space.zh.ui.tools.mechanism.RequestMoneyMechanismActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 机构页面
 */
public class MainMechanismActivity extends NormalActivity {

    @BindView(R.id.gv_main_mechanism)
    GridViewForScrollView gvMainMechanism;
    @BindView(R.id.tv_mechanism_name)
    TextView tvMechanismName;
    @BindView(R.id.tv_mechanism_beans)
    TextView tvMechanismBeans;
    @BindView(R.id.ll_home_mechnism)
    LinearLayout llHomeMechnism;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.stv_notice)
    ScrollTextView stvNotice;
    @BindView(R.id.btn_mechanism_request_money)
    Button btnMechanismRequestMoney;

    /**
     * names and imgs are parallel arrays, and index i of each becomes grid cell i. The grid
     * position is also the case value in initListner's switch, so any reordering here must be
     * matched there. imgs must be at least as long as names, because the loop below indexes it by
     * names.length.
     */
    String[] names = {"机构充豆", "商户查询", "现兑下单", "现兑上架", "宣传物料", "现兑来豆"};
    int[] imgs = {R.mipmap.icon_home_01, R.mipmap.icon_home_02, R.mipmap.icon_home_03, R.mipmap.icon_home_04, R.mipmap.icon_home_05, R.mipmap.icon_home_06};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This is a static setting on SkiActivity and is made before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mechanism);

        showIvMenu(true, false, "机构充值");
        getLeftTv("| 首页").setVisibility(View.VISIBLE);
        getRightTv("退出").setVisibility(View.VISIBLE);
        getTvTitle().setVisibility(View.INVISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));

        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();

        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Must come after setContentView, because the binding looks up views in the window's decor
        // view. Every @BindView field is null before this call, so the grid, adapter and text
        // setup below must stay after it.
        ButterKnife.bind(this);
        getibLeft().setVisibility(View.VISIBLE);
        // The left "| 首页" text returns to MainActivity and finishes this screen, so back
        // navigation does not lead here again.
        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainMechanismActivity.this, MainActivity.class, null);
                finish();
            }
        });
        //设置数据
        List<Map<String, Object>> datas_list = new ArrayList<Map<String, Object>>();
        // Each map carries an icon resource id under "img" and a label under "name". The adapter
        // receives the list in the same order as the arrays.
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img", imgs[i]);
            map.put("name", names[i]);
            datas_list.add(map);
        }
        MechanismHomeGridViewAdpter adpter = new MechanismHomeGridViewAdpter(this, datas_list);
        gvMainMechanism.setAdapter(adpter);
        initListner();

        //显示机构用户信息
        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        // The login info may be absent. When it is null, or when organname is null or empty, the
        // name view keeps its layout text.
        if (mechanismInfo != null) {
            String organname = mechanismInfo.getOrganname();
            if (!StringUtils.isEmpty(organname)) {
                this.tvMechanismName.setText(organname);
            }
        }

        // The balance request and the notice request start back to back, and each shows its own
        // WaitDialog.
        loadStoreInfo(getMechanismNumber());
        this.getNotice();
        this.stvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        // A value of 2 means a refresh was requested elsewhere. It is reset to 1 before reloading,
        // so a later new intent reloads again only if someone sets 2 again.
        if (swapSpaceApplication.getMechanismIsRefreshUserInfo() == 2) {
            swapSpaceApplication.setMechanismIsRefreshUserInfo(1);
            loadStoreInfo(getMechanismNumber());
        }
    }

    /**
     * Holds -1 when no reload is pending. onResume sets it from the industry_code extra, or to 0
     * if that extra is not an int, and only the value 1 triggers a reload.
     */
    int showType = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // onNewIntent does not call setIntent, so getIntent still returns the launching intent. If
        // that intent carries industry_code 1, every resume reloads the balance; for example,
        // resume gives 1, which triggers a reload and resets to -1, and the next resume reads 1
        // again.
        Bundle bundle2 = getIntent().getExtras();
        if (bundle2 != null && bundle2.containsKey("industry_code")) {
            showType = bundle2.getInt("industry_code", 0);
        }
        if (showType == 1) {
            showType = -1;
            loadStoreInfo(getMechanismNumber());
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Handles the right-hand "退出" button. "否" only closes the dialog, while "是" marks the
     * institution as logged out in the application and finishes.
     */
    @Override
    public void btnSave() {
        SelectDialog.show(this, "用户退出提示", "\n您是否要退出系统？", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, "是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //标记未登录
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                swapSpaceApplication.setMechanismIsLogin(false);
                finish();
            }
        });
    }

    @Override
    public void btnCancle() {

    }

    private void initListner() {
        gvMainMechanism.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the grid position and follows the order of names and imgs.
                switch (i) {
                    case 0://机构充豆
                        // 10032 is the same request code that onActivityResult answers by
                        // reloading the balance.
                        MainMechanismActivity.this.gotoActivity(MainMechanismActivity.this, MechanismRechargeAcitivivy.class, null, true, 10032);
                        break;
                    case 1://商户查询
                        MainMechanismActivity.this.gotoActivity(MainMechanismActivity.this, ExpandableListDemo.class, null);
                        break;
                    case 2://现兑下单
                        MainMechanismActivity.this.gotoActivity(MainMechanismActivity.this, MechanismPurchaseEntryActivity.class, null, true, 10032);
                        break;
                    case 3://现兑上架
                        // This entry only shows a "not yet online" message and opens no screen.
                        MessageDialog.show(MainMechanismActivity.this, "温馨提示", "功能未上线，敬请期待");
                        break;
                    case 4://宣传物料
                        // Opens the search screen with an empty key and search_type 1.
                        Bundle bundle = new Bundle();
                        bundle.putString("search_key", "");
                        bundle.putInt("search_type", 1);
                        MainMechanismActivity.this.gotoActivity(MainMechanismActivity.this, SearchMechanismActivity.class, bundle);
                        break;
                    case 5://现兑来豆
                        MainMechanismActivity.this.gotoActivity(MainMechanismActivity.this, MechanismBeanFormActivity.class, null);
                        break;

                }
            }
        });

        this.btnMechanismRequestMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//申请资金单
                MainMechanismActivity.this.gotoActivity(MainMechanismActivity.this, RequestMoneyMechanismActivity.class, null);
            }
        });
    }

    /**
     * 获取机构可以利用的资金
     *
     * @param organId 机构编号
     */
    private void loadStoreInfo(String organId) {
        // Starts from the common parameter set stamped with the current time, then adds OrganID.
        // sign is computed from the map as it stands at that moment, so it is put last, and any
        // new parameter must be added before it.
        Map<String, String> parameter = new HashMap<>();
        parameter.putAll(CommanParameter.getParameterData2(this.getSysTimeyymmddhhmmss()));
        parameter.put("OrganID", organId);
        parameter.put("sign", SingUtils.getSing(parameter, this));

        // Sends a GET with the signed parameters as query values, and the callback below runs on
        // completion.
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_GET_ORGAN_CONVERT_CURRENCY)
                .params(parameter);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                // The response is an envelope: result.code reports status and content holds a JSON
                // string.
                NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = networkApiBean.getResult();
                int code = result.getCode();
                // 1001 is the success code. For example, a content value of
                // {"ConvertCurrency":"120"} shows "转换豆120粒".
                if (code == 1001) {//成功
                    String content = networkApiBean.getContent();
                    // Empty content on success changes nothing and opens no dialog.
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        String convertCurrency = jsonObject.getString("ConvertCurrency");
                        if (!StringUtils.isEmpty(convertCurrency)) {
                            tvMechanismBeans.setText("转换豆" + convertCurrency + "粒");
                        } else {
                            // A success with no ConvertCurrency value opens the retry-or-exit
                            // dialog.
                            getMessage();
                        }
                    }

                } else {
                    // For any other code, the server message is shown with two choices. "退出"
                    // clears the login flag and finishes, and "重新获取" calls loadStoreInfo again,
                    // which starts a new request with a fresh timestamp and signature.
                    String msg = result.getMsg();
                    SelectDialog.show(MainMechanismActivity.this, "系统提示", "" + msg, "退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //标记未登录
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                            swapSpaceApplication.setMechanismIsLogin(false);
                            finish();
                        }
                    }, "重新获取", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadStoreInfo(getMechanismNumber());
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network or parse failure offers retry or exit through getMessage.
                WaitDialog.dismiss();
                getMessage();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown for every request, including retries; the success and error callbacks
                // dismiss it.
                WaitDialog.show(MainMechanismActivity.this, "加载中");
            }
        });
    }

    /**
     * 获取最新通知
     */
    private void getNotice() {
        // Builds its parameters with getParameterData rather than the getParameterData2 set used
        // for the balance, adds three fixed values, and signs last in the same way.
        Map<String, String> parameter = new HashMap<>();
        parameter.putAll(CommanParameter.getParameterData(this.getSysTimeyymmddhhmmss()));
        parameter.put("NewsType", "7");
        parameter.put("SysNo", "0");
        parameter.put("Top", "1");
        parameter.put("sign", SingUtils.getSing(parameter, this));
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_GET_WAITER_NOTIC).params(parameter);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = networkApiBean.getResult();
                int code = result.getCode();
                if (code == 1001) {//成功
                    String content = networkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        String newsLists = jsonObject.getString("NewsList");
                        if (!StringUtils.isEmpty(newsLists)) {
                            // NewsList is itself a JSON array string, parsed into notice beans.
                            // Only the first entry's News_Content is shown.
                            ArrayList<MechanismNoticeBean> mechanismNoticeBeans = JSONObject.parseObject(newsLists, new TypeReference<ArrayList<MechanismNoticeBean>>() {
                            });
                            // An empty list, a null first entry or empty content leaves stvNotice
                            // unchanged and shows no message.
                            if (mechanismNoticeBeans != null && mechanismNoticeBeans.size() > 0) {
                                MechanismNoticeBean mechanismNoticeBean = mechanismNoticeBeans.get(0);
                                if (mechanismNoticeBean != null) {
                                    String news_content = mechanismNoticeBean.getNews_Content();
                                    if (!StringUtils.isEmpty(news_content)) {
                                        stvNotice.setText(news_content);
                                    }
                                }
                            }

                        } else {
                            // Empty content on success is silent, but a missing NewsList shows a
                            // warning.
                            Toasty.warning(MainMechanismActivity.this, "获取信息失败").show();
                        }
                    }
                } else {
                    String msg = result.getMsg();
                    // Failures here only show a toast, with no retry and no exit, so the screen
                    // stays usable without a notice.
                    Toasty.warning(MainMechanismActivity.this, "" + msg).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                Toasty.warning(MainMechanismActivity.this, "获取失败").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainMechanismActivity.this, "加载中");
            }
        });
    }

    /**
     * Retry-or-exit dialog used when the balance cannot be read. Its exit only finishes the screen
     * and leaves the application's login flag as it is.
     */
    private void getMessage() {
        SelectDialog.show(this, "系统提示", "\n重新获取机构信息？", "退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, "重新获取", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadStoreInfo(getMechanismNumber());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The balance is reloaded whatever the resultCode, including when the launched screen was
        // cancelled, and the returned data is not read.
        switch (requestCode) {
            case 10032:
                loadStoreInfo(this.getMechanismNumber());
                break;
        }
    }
}
