/*
 * Shows the signed-in agent's daily board: bean total, rank, a rank-change icon, avatar and name,
 * above a vertical list of board entries. onCreate sends one request with no day and, when a hero
 * item comes in the extras, a second one for that item's day. loadStoreInfo builds and signs each
 * POST, and its callback fills the views. The field requestedDayTime is shared between the calls
 * and their callbacks, so only the reply for the last requested day is drawn. A 99204 reply code
 * sends the user to login, and leaving this screen always opens the proxy service main screen.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.ProxyHeroListAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.HeroItemBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyHeroBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyListItemBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 好汉金榜
 */
public class ProxyHeroListActivity extends NormalActivity {
    boolean isShow  = false ;
    String TAG=getClass().getName();
    @BindView(R.id.tv_proxy_ranking)
    TextView tvProxyRanking;
    @BindView(R.id.cir_proxy_head)
    CircleImageView cirProxyHead;
    @BindView(R.id.tv_proxy_beans)
    TextView tvProxyBeans;
    @BindView(R.id.iv_proxy_hero)
    ImageView ivProxyHero;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.show_history_recycler)
    RecyclerView showHistoryRecycler;
    /**
     * Replaced by the list from each accepted reply and handed straight to a new adapter, so it
     * holds whatever the server sent, possibly null.
     */
    private List<ProxyListItemBean> proxyListItemBeans=new ArrayList<>();
    /**
     * Built anew and reattached on every accepted reply instead of being updated in place.
     */
    private ProxyHeroListAdapter proxyHeroListAdapter;
    /**
     * Day of the latest board request; a response for any other day is ignored.
     */
    String requestedDayTime;

    /**
     * Runs the history request up to twice: once with no day, then again with the passed item's
     * createTime if one came in. Only the reply for the latest requested day rebuilds the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set on the static before super.onCreate runs, so anything in the base class's onCreate
        // that reads it already sees 2.
        SkiActivity.setTitleLayoutType(2);//大标题布局
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_hero_list);
        ButterKnife.bind(this);
        showIvMenu(true, true, "好汉金榜");
        setIvLeftMenuIcon();
        setStateBarVisible();//显示状态栏
        getibRight().setImageResource(R.mipmap.dingdan1);
        loadStoreInfo("");
        getibRight().setImageResource(R.mipmap.record_bm_mini);
        // The right title button opens the history screen and, unlike the detail screen, does not
        // call finish here.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ProxyHeroListActivity.this,HeroHistoryActivity.class);
            }
        });
        // The second request runs only when the extras hold a non-null "heroItemBean"; its
        // createTime is turned into a string and sent as the day.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("heroItemBean")){
                HeroItemBean heroItemBean= bundle.getParcelable("heroItemBean");
                if(heroItemBean!=null){
                    loadStoreInfo(heroItemBean.getCreateTime()+"");
                }
            }
        }
        // The adapter is attached only in onSuccess; this manager lays it out as a vertical,
        // non-reversed list.
        showHistoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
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
    public void backFinish() {
        // The title bar's back action always goes to the proxy service main screen before this one
        // closes, whichever screen opened it.
        gotoActivity(this, MainProxyServiceActivity.class);
        finish();

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, then the same navigation as backFinish.
        super.onBackPressed();
        gotoActivity(this, MainProxyServiceActivity.class);
        finish();
    }

    /**
     * 获取历史数据
     */
    private void loadStoreInfo(final String dayTime) {
        // Recorded before the request goes out, so the reply to an earlier call with a different
        // day fails the check in onSuccess. Example: onCreate calls with "" and then with the
        // item's day; if the "" reply lands second, its dayTime no longer matches and it is
        // dropped.
        requestedDayTime = dayTime;
        Map<String, Object> map = new HashMap<>();
        JSONObject hjson = new JSONObject();
        //第一步JSONObject放入data
        if(!TextUtils.isEmpty(dayTime)){
            hjson.put("dayTime", dayTime);
        }
        hjson.put("waiterSysNo", getProxyNumber());
        map.put("data", hjson);
        //第二步加密
        String sign = ApiSignGateway.getSignAll(map, this, 1, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String url = UrlUtils.getWaiterCatonList;
        // Tagged with the url, so both calls from onCreate carry the same tag.
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts and dismissed in both onSuccess and onError.
                com.kongzue.dialog.v2.WaitDialog.show(ProxyHeroListActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before the staleness check, so a dropped stale reply still closes the
                // dialog.
                WaitDialog.dismiss();
                if (!StringUtils.equals(dayTime, requestedDayTime)) {
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String status = gatewayReturnBean.getStatus();
                // Code 99204 is checked before status. Once the user confirms, the login flag is
                // cleared, every activity tracked by AppManager is finished and the login screen
                // starts; the return keeps the body from being parsed.
                if (code == 99204) {
                    MessageDialog.show(ProxyHeroListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int pos) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(ProxyHeroListActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                ProxyHeroBean proxyHeroBean;
                // Any status other than "OK" shows the load-failed tip. An "OK" reply with empty
                // data changes nothing and shows no tip.
                if (status.equals("OK")) {
                    if (!TextUtils.isEmpty(data)) {
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(data)) {
                            proxyHeroBean = JSONObject.parseObject(data, new TypeReference<ProxyHeroBean>() {
                            });
                            if(proxyHeroBean!=null){
                                double myDayBean = proxyHeroBean.getMyDayBean();
                                // Passed through MoneyUtils.formatDouble, unlike the detail
                                // screen, which prints the raw double.
                                tvProxyBeans.setText(MoneyUtils.formatDouble(myDayBean)+"");
                                proxyListItemBeans = proxyHeroBean.getItemsList();
                                proxyHeroListAdapter =new ProxyHeroListAdapter(ProxyHeroListActivity.this,proxyListItemBeans);
                                showHistoryRecycler.setAdapter(proxyHeroListAdapter);

                                // The name comes from the proxy user info stored on the
                                // application, not from the reply. When it is missing or empty,
                                // the label keeps its current text.
                                SwapSpaceApplication applicationContext = (SwapSpaceApplication)  getApplicationContext();
                                ProxyUserInfoBean proxyUserInfoBean = applicationContext.getProxyUserInfoBean();
                                if(proxyUserInfoBean!=null){
                                    String waiterName = proxyUserInfoBean.getWaiterName();
                                    if(!org.apache.commons.lang3.StringUtils.isEmpty(waiterName)){
                                        tvName1.setText(waiterName);
                                    }
                                }
                                // An int turned into a string is never empty, so the rank text is
                                // set on every parsed board, 0 included.
                                String myDayRanking = proxyHeroBean.getMyDayRanking()+"";
                                if(!org.apache.commons.lang3.StringUtils.isEmpty(myDayRanking)){
                                    tvProxyRanking.setText(myDayRanking);
                                }
                                int todayRanking = proxyHeroBean.getMyDayRanking();
                                int yesterdayRanking = proxyHeroBean.getYesterdayRanking();
                                // The icon is chosen in order. A rank of 1 to 3 wins outright;
                                // otherwise a larger number than yesterday picks jinb02, a smaller
                                // one jinb03, and an equal one jinb01. Example: today 5 and
                                // yesterday 8 gives jinb03; today 2 gives jinb04 whatever
                                // yesterday was; today 0 falls through to the comparison.
                                if(todayRanking>0&&todayRanking<4){
                                    ivProxyHero.setImageResource(R.mipmap.jinb04);
                                }else if(todayRanking>yesterdayRanking){
                                    ivProxyHero.setImageResource(R.mipmap.jinb02);
                                }else if(todayRanking<yesterdayRanking){
                                    ivProxyHero.setImageResource(R.mipmap.jinb03);
                                }else {
                                    ivProxyHero.setImageResource(R.mipmap.jinb01);
                                }
                                String headImg = proxyHeroBean.getHeadImg();
                                // An empty headImg skips the load and leaves whatever the circle
                                // view already shows.
                                if(!org.apache.commons.lang3.StringUtils.isEmpty(headImg)){
                                    RequestOptions options = new RequestOptions()
                                            .centerCrop()
                                            .priority(Priority.HIGH)
                                            .fitCenter();
                                    Glide.with(ProxyHeroListActivity.this).load(headImg).apply(options).into(cirProxyHead);
                                }
                            }else{
                                TipDialog.show(ProxyHeroListActivity.this, "加载失败", 1, 1);
                            }
                        }
                    }
                } else {
                    TipDialog.show(ProxyHeroListActivity.this, "加载失败", 1, 1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error only closes the wait dialog; no tip is shown and the views keep their
                // earlier content.
                WaitDialog.dismiss();
            }
        });

    }
}
