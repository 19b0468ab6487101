/*
 * Shows the same ranking board as the list screen, with the same layout and endpoint, for a day
 * chosen elsewhere. onCreate requests the day of a HeroItemBean passed under heroItemBean, or
 * today's board when none is passed, so a single request goes out. Its callback fills the bean
 * counts, the rank, the rank-change icon, the label for ranks one to three, the name and the
 * avatar. Both back paths simply finish, while the right button opens HeroHistoryActivity and
 * finishes this screen.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.proxy.HeroItemBean;
import com.seldenix.space.zh.bean.proxy.ProxyHeroBean;
import com.seldenix.space.zh.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 历史好汉榜
 * */
public class ProxyHeroListDetailActivity extends NormalActivity {
    @BindView(R.id.cir_proxy_head)
    CircleImageView cirProxyHead;
    @BindView(R.id.cir_proxy_head2)
    CircleImageView cirProxyHead2;
    @BindView(R.id.iv_proxy_hero)
    ImageView ivProxyHero;
    @BindView(R.id.ll_show_history)
    LinearLayout llShowHistory;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_proxy_beans)
    TextView tvProxyBeans;
    @BindView(R.id.tv_proxy_beans2)
    TextView tvProxyBeans2;
    @BindView(R.id.tv_proxy_ranking)
    TextView tvProxyRanking;
    @BindView(R.id.tv_proxy_ranking2)
    TextView tvProxyRanking2;
    /**
     * Never reassigned in this class, so every successful response keeps the history row visible.
     */
    boolean isShow=true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static title layout type, shared by every SkiActivity, is set before the base
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // Reuses the list screen's layout, so the same ten ids are bound.
        setContentView(R.layout.activity_proxy_hero_list);
        // Binding must come after setContentView, since the views are looked up in the decor view.
        ButterKnife.bind(this);
        showIvMenu(true,true,"好汉金榜");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Overridden two lines below by record_bm_mini.
        getibRight().setImageResource(R.mipmap.dingdan1);
        // The history row is made visible at once, before any response arrives.
        llShowHistory.setVisibility(View.VISIBLE);
        // Today's board is requested only when no HeroItemBean is passed; otherwise the request
        // below loads the selected day.
        Bundle heroExtras = getIntent().getExtras();
        // A non-null value of any parcelable type skips today's request; the cast below then
        // expects that value to be a HeroItemBean.
        if (heroExtras == null || heroExtras.getParcelable("heroItemBean") == null) {
            loadStoreInfo("");
        }
        getibRight().setImageResource(R.mipmap.record_bm_mini);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ProxyHeroListDetailActivity.this,HeroHistoryActivity.class);
                // This screen is closed after opening the history list, so it is not kept beneath
                // it.
                finish();
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            if (extras.containsKey("heroItemBean")){
                HeroItemBean itemBean= (HeroItemBean) extras.getParcelable("heroItemBean");
                if (itemBean!=null){
                    // The item's createTime, turned into text, becomes the DayTime of the only
                    // request this screen sends.
                    loadStoreInfo(itemBean.getCreateTime()+"");
                }
            }
        }
    }
    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // Unlike the list screen, both back paths just close this screen and open nothing else.
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
    /**
     * Requests and renders one day's board. Unlike the list screen's version, it keeps no record
     * of the requested day, so whatever response arrives is rendered; since onCreate sends one
     * request, no response can be stale.
     */
    private void loadStoreInfo(String time) {
        Map<String, String> params = new HashMap<>();
        // Common parameters built from the current system time string form the base of the query.
        Map<String, String> par = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        params.putAll(par);
        // DayTime is always sent; an empty time sends it empty, which stands for today.
        if (!StringUtils.isEmpty(time)){
            params.put("DayTime",time);
        }else {
            //获取当天的
            params.put("DayTime","");
        }
        params.put("WaiterSysNo",getProxyNumber());
        // The sign is computed over the map as filled so far, so it must remain the last parameter
        // added.
        params.put("sign", SingUtils.getSing(params, this));
        ((GetRequest) OkGo.get(UrlUtils.API_GetWaiterJinBang).params(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog shown in onStart closes first, before the body is parsed.
                WaitDialog.dismiss();
                String res = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Result code 1001 is the only success value; any other code shows the failure tip
                // and changes nothing.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    // isShow decides the row's visibility; with its value true, the row stays
                    // visible.
                    if (isShow){
                        llShowHistory.setVisibility(View.VISIBLE);
                    }else {
                        llShowHistory.setVisibility(View.GONE);
                    }
                    String content=netWorkApiBean.getContent();
                    //解析
                    if (!StringUtils.isEmpty(content)){
                        // Empty content renders nothing and shows no tip; content that parses to
                        // null shows the failure tip.
                        ProxyHeroBean proxyHeroBean= JSONObject.parseObject(content, new TypeReference<ProxyHeroBean>(){});
                        if (proxyHeroBean!=null){
                            //第一个榜
                            int myDayBean=proxyHeroBean.getMyDayBean();
                            // The day's bean count goes into both board cards.
                            tvProxyBeans.setText(myDayBean+"");
                            tvProxyBeans2.setText(myDayBean+"");
                            SwapSpaceApplication application= (SwapSpaceApplication) getApplicationContext();
                            // The name is read from the application-wide user info; a missing
                            // record or an empty name leaves both name views unchanged.
                            ProxyUserInfoBean proxyUserInfoBean= application.getProxyUserInfoBean();
                            if (proxyUserInfoBean!=null){
                                String name=proxyUserInfoBean.getWaiterName();
                                if (!StringUtils.isEmpty(name)){
                                    tvName1.setText(name);
                                    tvName2.setText(name);
                                }
                            }
                            // An int joined with empty text is never empty, so the rank text is
                            // always written.
                            String myranking=proxyHeroBean.getMyDayRanking()+"";
                            if (!StringUtils.isEmpty(myranking)){
                                tvProxyRanking.setText(myranking);
                            }
                            //当前的,这里的 是名次,
                            int myRanking=proxyHeroBean.getMyDayRanking();
                            //昨天的
                            int yesM=proxyHeroBean.getYesterdayRanking();
                            //前三名的
                            if (myRanking>0&&myRanking<4){
                                // Ranks 1 to 3 always take jinb04. Other ranks are compared with
                                // yesterday's: a higher number gives jinb02, a lower one gives
                                // jinb03, and the same number gives jinb01. For example, today 12
                                // and yesterday 15 gives jinb03, and today 6 and yesterday 6 gives
                                // jinb01.
                                ivProxyHero.setImageResource(R.mipmap.jinb04);
                            }else if (myRanking>yesM){
                                //排名降低了
                                ivProxyHero.setImageResource(R.mipmap.jinb02);
                            }else if (myRanking<yesM){
                                ivProxyHero.setImageResource(R.mipmap.jinb03);
                            }else {
                                ivProxyHero.setImageResource(R.mipmap.jinb01);
                            }
                            //头像
                            String headImg=proxyHeroBean.getHeadImg();
                            // The avatar loads only when the response has a non-empty image
                            // address; otherwise the head views keep their content.
                            if (!StringUtils.isEmpty(headImg)){
                                RequestOptions requestOptions = new RequestOptions()
                                        .centerCrop()
                                        .priority(Priority.HIGH)
                                        .fitCenter();
                                RequestBuilder<Drawable> asThumbnail=Glide.with(ProxyHeroListDetailActivity.this)
                                        .load(headImg)
                                        .apply(requestOptions);
                                asThumbnail.into(cirProxyHead);

                                Glide.with(ProxyHeroListDetailActivity.this)
                                        .load(headImg)
                                        .apply(requestOptions);
                                // The first builder is reused for the second head view, so both
                                // show the same image through separate loads.
                                asThumbnail.into(cirProxyHead2);
                            }
                            // Only ranks 1, 2 and 3 get a label; every other rank writes empty
                            // text.
                            String name="";
                            if (proxyHeroBean.getMyDayRanking()==1){
                                name="金榜";
                            }else   if (proxyHeroBean.getMyDayRanking()==2){
                                name="银榜";
                            }else if (proxyHeroBean.getMyDayRanking()==3){
                                name="铜榜";
                            }
                            tvProxyRanking2.setText(name);
                        }else {
                            TipDialog.show(ProxyHeroListDetailActivity.this, "加载失败", 1,1);
                        }
                    }
                }else {
                    TipDialog.show(ProxyHeroListDetailActivity.this, "加载失败", 1,1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the dialog; no tip is shown and the views keep
                // their content.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }



            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog appears as the request starts and is closed by onSuccess or
                // onError.
                WaitDialog.show(ProxyHeroListDetailActivity.this, "加载中");
            }
        });
    }
}
