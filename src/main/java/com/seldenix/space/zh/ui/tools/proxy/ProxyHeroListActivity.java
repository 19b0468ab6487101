/*
 * Shows one day's ranking board for the account that getProxyNumber identifies: the day's bean
 * count, the rank number, a rank-change icon, a label for ranks one to three, the name and the
 * avatar. onCreate binds the views and calls loadStoreInfo for today, then again for the day of
 * any HeroItemBean passed in the intent. Each call records its day in requestedDayTime, and the
 * callback drops any response whose day no longer matches, so only the latest request fills the
 * views. The right title button opens HeroHistoryActivity, and both back paths return to
 * MainProxyServiceActivity.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.seldenix.space.zh.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 好汉金榜
 * */
public class ProxyHeroListActivity extends NormalActivity {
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

    boolean isShow=false;

    /**
     * Day of the latest board request; a response for any other day is ignored.
     */
    String requestedDayTime;

    /**
     * Runtime class name, used as the log tag when response bodies are logged.
     */
    String TAG=this.getClass().getName();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title layout type is static, shared by every SkiActivity, and is set here before the
        // base onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_hero_list);
        // This must follow setContentView, because binding looks up every annotated view in the
        // decor view and fails if one is absent.
        ButterKnife.bind(this);
        showIvMenu(true,true,"好汉金榜");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Replaced two lines below by record_bm_mini, which is the icon the button ends up with.
        getibRight().setImageResource(R.mipmap.dingdan1);
        // Today's request is always sent; if an item day follows, that later call supersedes it
        // through requestedDayTime.
        loadStoreInfo("");
        getibRight().setImageResource(R.mipmap.record_bm_mini);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // This screen is not finished here, unlike the back paths below.
               gotoActivity(ProxyHeroListActivity.this,HeroHistoryActivity.class);
            }
        });
        // A HeroItemBean passed under "heroItemBean" starts a second request for that item's day.
        // Only the response for the latest requested day updates the views.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            if (extras.containsKey("heroItemBean")){
                // The cast expects the parcelable under this key to be a HeroItemBean; any other
                // type throws ClassCastException.
                HeroItemBean itemBean= (HeroItemBean) extras.getParcelable("heroItemBean");
                if (itemBean!=null){
                    // createTime becomes text by concatenation, and that text is both the DayTime
                    // sent and the value compared in the callback.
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
        // Both back paths open MainProxyServiceActivity explicitly and then close this screen.
        gotoActivity(this, MainProxyServiceActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, followed by the same explicit return that backFinish
        // performs.
        super.onBackPressed();
        gotoActivity(this, MainProxyServiceActivity.class);
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
    /**
     * Requests the board for one day and renders it. The day is stored before sending so the
     * callback can compare its captured time with the newest request. For example, with a call for
     * today and then one for day D, today's response is dropped after closing the wait dialog, and
     * only D's response reaches the views.
     */
    private void loadStoreInfo(final String time) {
        requestedDayTime=time;
        Map<String, String> params = new HashMap<>();
        // The query starts from the common parameters, built from the current system time string.
        Map<String, String> par = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        params.putAll(par);
        // DayTime is always present; a null or empty time sends it empty, which this code uses for
        // today.
        if (!StringUtils.isEmpty(time)){
            params.put("DayTime",time);
        }else {
            //获取当天的
            params.put("DayTime","");
        }
        params.put("WaiterSysNo",getProxyNumber());
        // The sign is computed from the map as filled so far, so it must stay the last entry
        // added; a parameter put after it would not be part of its input.
        params.put("sign", SingUtils.getSing(params, this));
        ((GetRequest) OkGo.get(UrlUtils.API_GetWaiterJinBang).params(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 好汉金榜 "+response.body().toString() );
                // The dialog closes before the staleness check, so a dropped response still closes
                // it, even while the newer request is pending.
                WaitDialog.dismiss();
                // StringUtils.equals treats two nulls as equal and a null against "" as different.
                if (!StringUtils.equals(time, requestedDayTime)) {
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only result code 1001 counts as success; any other code shows the failure tip
                // and leaves the views unchanged.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    // The history row is shown on any successful response, whether or not content
                    // is present.
                    llShowHistory.setVisibility(View.VISIBLE);
                    String content=netWorkApiBean.getContent();
                    //解析
                    if (!StringUtils.isEmpty(content)){
                        // Empty content skips all rendering and shows no tip; content that parses
                        // to null shows the failure tip instead.
                        ProxyHeroBean proxyHeroBean= JSONObject.parseObject(content, new TypeReference<ProxyHeroBean>(){});
                        if (proxyHeroBean!=null){
                            //第一个榜
                            int myDayBean=proxyHeroBean.getMyDayBean();
                            // The same bean count fills both board cards.
                            tvProxyBeans.setText(myDayBean+"");
                            tvProxyBeans2.setText(myDayBean+"");
                            // The name comes from the application-wide user info, not from this
                            // response; if that info or its name is missing, both name views keep
                            // their earlier text.
                            SwapSpaceApplication application= (SwapSpaceApplication) getApplicationContext();
                           ProxyUserInfoBean proxyUserInfoBean= application.getProxyUserInfoBean();
                           if (proxyUserInfoBean!=null){
                               String name=proxyUserInfoBean.getWaiterName();
                               if (!StringUtils.isEmpty(name)){
                                   tvName1.setText(name);
                                   tvName2.setText(name);
                               }
                           }
                           // An int joined with empty text is never empty, so the ranking text is
                           // always set; a rank of 0, for example, shows as 0.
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
                                // Ranks 1 to 3 get jinb04 whatever yesterday held. Any other rank
                                // is compared with yesterday's: a larger number picks jinb02, a
                                // smaller one picks jinb03, and an equal one picks jinb01. For
                                // example, today 7 and yesterday 4 gives jinb02, and today 2 gives
                                // jinb04 even if yesterday was 1. A rank of 0 goes through the
                                // comparison like any other.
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
                            if (!StringUtils.isEmpty(headImg)){
                                // The avatar is loaded only when the response carries an image
                                // address; otherwise both head views keep what they showed.
                                RequestOptions requestOptions = new RequestOptions()
                                        .centerCrop()
                                        .priority(Priority.HIGH)
                                        .fitCenter();
                                RequestBuilder<Drawable> asThumbnail=Glide.with(ProxyHeroListActivity.this)
                                        .load(headImg)
                                        .apply(requestOptions);
                                asThumbnail.into(cirProxyHead);

                                Glide.with(ProxyHeroListActivity.this)
                                        .load(headImg)
                                        .apply(requestOptions);
                                // The same builder also loads the image into the second head view,
                                // and each into() call starts its own load.
                                asThumbnail.into(cirProxyHead2);
                            }
                            // A label is set only for ranks 1, 2 and 3; any other rank sets empty
                            // text, clearing a label left by an earlier response.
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
                            TipDialog.show(ProxyHeroListActivity.this, "加载失败", 1,1);
                        }
                    }
                }else {
                    TipDialog.show(ProxyHeroListActivity.this, "加载失败", 1,1);
                }

            }
            @Override
            public void onError(Response<String> response) {
                // On a network error the dialog closes with no tip, and the views keep their
                // earlier content.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog is shown as each request starts and is closed by onSuccess or
                // onError.
                WaitDialog.show(ProxyHeroListActivity.this, "加载中");
            }
        });
    }
}
