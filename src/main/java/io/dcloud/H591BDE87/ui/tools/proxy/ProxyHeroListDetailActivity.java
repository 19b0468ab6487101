/*
 * Shows one day's board for the signed-in agent and fills two copies of the name, bean total and
 * avatar. It also sets the rank and its change icon, plus a medal label for ranks 1 to 3. The day
 * comes from an optional hero item in the extras, and loadStoreInfo's callback parses the gateway
 * reply and draws the views. Unlike the list screen, it shows no wait dialog, drops no reply as
 * stale, always sends the dayTime key, and just closes on back.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.HeroItemBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyHeroBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 好汉金榜
 */
public class ProxyHeroListDetailActivity extends NormalActivity {
    /**
     * Checked on each "OK" reply to decide whether llShowHistory stays visible. It starts true and
     * nothing here changes it.
     */
    boolean isShow  = true ;
    @BindView(R.id.tv_proxy_ranking)
    TextView tvProxyRanking;
    @BindView(R.id.tv_proxy_ranking2)
    TextView tvProxyRanking2;
    @BindView(R.id.cir_proxy_head)
    CircleImageView cirProxyHead;
    @BindView(R.id.cir_proxy_head2)
    CircleImageView cirProxyHead2;
    @BindView(R.id.tv_proxy_beans)
    TextView tvProxyBeans;
    @BindView(R.id.tv_proxy_beans2)
    TextView tvProxyBeans2;
    @BindView(R.id.iv_proxy_hero)
    ImageView ivProxyHero;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_show_history)
    LinearLayout llShowHistory;

    /**
     * Reuses the list screen's layout and shows its history block. It requests data once, for the
     * hero item's day if one is passed, else for the current day.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set on the static before super.onCreate runs, as on the list screen.
        SkiActivity.setTitleLayoutType(2);//大标题布局
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_hero_list);
        ButterKnife.bind(this);
        showIvMenu(true, true, "好汉金榜");
        setIvLeftMenuIcon();
        setStateBarVisible();//显示状态栏
        getibRight().setImageResource(R.mipmap.dingdan1);
        // Made visible before any reply arrives; the "OK" branch sets it again from isShow.
        llShowHistory.setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.record_bm_mini);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the history screen also finishes this one, so this screen is not left on
                // the stack.
                gotoActivity(ProxyHeroListDetailActivity.this,HeroHistoryActivity.class);
                finish();
            }
        });
        Bundle bundle=getIntent().getExtras();
        // Stays "" when the extras, the key or the item are missing, and that empty value is still
        // sent as dayTime.
        String dayTime = "";
        if(bundle!=null){
            if(bundle.containsKey("heroItemBean")){
                HeroItemBean heroItemBean= bundle.getParcelable("heroItemBean");
                if(heroItemBean!=null){
                    dayTime = heroItemBean.getCreateTime()+"";
                }
            }
        }
        loadStoreInfo(dayTime);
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
        // Back from the title bar only closes this screen, with no jump to another screen as on
        // the list screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first; the extra finish() follows on the same activity.
        super.onBackPressed();
      finish();
    }

    /**
     * 获取历史数据
     */
    private void loadStoreInfo(String dayTime) {
        Map<String, Object> map = new HashMap<>();
        JSONObject hjson = new JSONObject();
        //第一步添加参数
        hjson.put("waiterSysNo", getProxyNumber());
        // The key is put even when the day is empty, so it is always present, unlike on the list
        // screen, which leaves it out.
        hjson.put("dayTime", dayTime);
        map.put("data", hjson);
        //第二步加密
        String sign = ApiSignGateway.getSignAll(map, this, 1, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String url = UrlUtils.getWaiterCatonList;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Only the superclass runs here, so no wait dialog appears during the request.
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String status = gatewayReturnBean.getStatus();
                // Code 99204 is handled as on the list screen: after confirmation, login is
                // cleared, every tracked activity is finished and the login screen opens, and the
                // body is not parsed.
                if (code == 99204) {
                    MessageDialog.show(ProxyHeroListDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int pos) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(ProxyHeroListDetailActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                ProxyHeroBean proxyHeroBean;
                // A status other than "OK" shows the load-failed tip. An "OK" reply with empty
                // data only sets the history block's visibility.
                if (status.equals("OK")) {
                    if(isShow){
                        llShowHistory.setVisibility(View.VISIBLE);
                    }else{
                        llShowHistory.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(data)) {
                        proxyHeroBean = JSONObject.parseObject(data, new TypeReference<ProxyHeroBean>() {
                        });
                        if(proxyHeroBean!=null){
                            double myDayBean = proxyHeroBean.getMyDayBean();
                            // The raw double is concatenated, so 12.0 shows as "12.0", and both
                            // bean labels get the same text.
                            tvProxyBeans.setText(myDayBean+"");
                            tvProxyBeans2.setText(myDayBean+"");
                            // The name comes from the application's stored proxy user info. Both
                            // name labels are set together, or both keep their text when the name
                            // is missing or empty.
                            SwapSpaceApplication applicationContext = (SwapSpaceApplication)  getApplicationContext();
                            ProxyUserInfoBean proxyUserInfoBean = applicationContext.getProxyUserInfoBean();
                            if(proxyUserInfoBean!=null){
                                String waiterName = proxyUserInfoBean.getWaiterName();
                                if(!StringUtils.isEmpty(waiterName)){
                                    tvName1.setText(waiterName);
                                    tvName2.setText(waiterName);
                                }
                            }
                            String myDayRanking = proxyHeroBean.getMyDayRanking()+"";
                            if(!StringUtils.isEmpty(myDayRanking)){
                                tvProxyRanking.setText(myDayRanking);
                            }
                            int todayRanking = proxyHeroBean.getMyDayRanking();
                            int yesterdayRanking = proxyHeroBean.getYesterdayRanking();
                            // Same order as the list screen. Ranks 1 to 3 give jinb04; otherwise a
                            // number above yesterday's gives jinb02, below gives jinb03, and equal
                            // gives jinb01. Example: today 7 and yesterday 4 gives jinb02.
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
                            if(!StringUtils.isEmpty(headImg)){
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .priority(Priority.HIGH)
                                        .fitCenter();
                              // One builder with the options is made once and loads headImg into
                              // both circle views.
                              RequestBuilder<Drawable> apply = Glide.with(ProxyHeroListDetailActivity.this).load(headImg).apply(options);
                              apply.into(cirProxyHead);
                                Glide.with(ProxyHeroListDetailActivity.this).load(headImg).apply(options);
                              apply.into(cirProxyHead2);
                            }
                            // Medal label: 1 gives 金榜, 2 gives 银榜 and 3 gives 铜榜. Any other rank,
                            // 0 or negative included, sets an empty string and so clears the
                            // label.
                            int ranking=proxyHeroBean.getMyDayRanking();
                            String rankingDesc="";
                            if(ranking==1){
                                rankingDesc="金榜";
                            }else if(ranking==2){
                                rankingDesc="银榜";
                            }else if(ranking==3){
                                rankingDesc="铜榜";
                            }
                            tvProxyRanking2.setText(rankingDesc);
                        }else{
                            TipDialog.show(ProxyHeroListDetailActivity.this, "加载失败", 1, 1);
                        }
                    }
                } else {
                    TipDialog.show(ProxyHeroListDetailActivity.this, "加载失败", 1, 1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the superclass handler runs, so nothing is shown and the views stay as they
                // were.
                super.onError(response);
            }
        });

    }
}
