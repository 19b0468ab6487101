/*
 * Runs the waiter home screen: a top banner image, a one-line notice ticker, the organisation name
 * and an eight-cell tool grid, where each cell opens a screen or starts an action. onCreate binds
 * the views, fills the grid from the paired names and imgs arrays, wires the click handlers, and
 * starts two signed GET requests: loadTopAdv for the banner and getNotice for the ticker. The
 * grid's code cell calls generateQrCode, which makes a third signed request and passes the
 * returned image URL to showTiShiDialog. All three requests are built the same way: common
 * parameters for a timestamp, then their own keys, then a signature over that map stored as
 * "sign". The customer-service icon goes through isCallPhone, a runtime permission check and
 * requestPhone to useCallPhone, which opens the dialer.
 */
package com.seldenix.space.zh.ui.main.proxy;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.proxy.ProxyHomeGridViewAdpter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismNoticeBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.notice.NoticeProxyActivity;
import io.dcloud.H591BDE87.ui.notice.ProxyPolicyNoticeActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.LifeDiaryActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyGetBeansActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyHeroListActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyLearnCenterActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyUpdateInfoActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.RobMoneyActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;
import io.dcloud.H591BDE87.view.ShowQrDialog2;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/***
 * 服务员首页
 */

public class MainProxyServiceActivity222 extends NormalActivity {
    String TAG = getClass().getName();

    @BindView(R.id.iv_top_adv)
    ImageView ivTopAdv;
    @BindView(R.id.ll_home_mechnism)
    LinearLayout llHomeMechnism;
    @BindView(R.id.tv_mechanism_beans)
    TextView tvMechanismBeans;
    @BindView(R.id.gv_main_mechanism)
    GridViewForScrollView gvMainMechanism;

    /**
     * Grid labels. The cell at position i shows names[i] with imgs[i] and is handled by case i in
     * initListner, so reordering one of these means reordering the other and the switch as well.
     */
    String[] names = {"领豆时刻", "专属码", "政策通知", "学习中心", "生活日记", "个人中心", "修改资料", "好汉金榜"};
    /**
     * Icons paired by index with names. This array must hold at least names.length entries,
     * because the loop in onCreate reads both arrays with the same counter.
     */
    int[] imgs = {R.mipmap.proxy_service_01,
            R.mipmap.proxy_service_02,
            R.mipmap.proxy_service_03,
            R.mipmap.proxy_service_04,
            R.mipmap.proxy_service_05,
            R.mipmap.proxy_service_06,
            R.mipmap.proxy_service_07,
            R.mipmap.proxy_service_08
    };

    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.btn_mechanism_request_money)
    Button btnMechanismRequestMoney;
    @BindView(R.id.tv_mechanism_name)
    TextView tvMechanismName;

    /**
     * Application instance, assigned in onCreate. btnSave uses it to clear the proxy login flag,
     * and grid cell 5 reads the login state from it.
     */
    SwapSpaceApplication app = null;

    /**
     * Both fields are replaced on every showTiShiDialog call. The builder is kept so the
     * image-load callback can still reach its image view after the request returns.
     */
    ShowQrDialog2.Builder mShowQrDialogBuilder2;
    ShowQrDialog2 showQrDialog2 = null;

    @BindView(R.id.rl_proxy_rob_money)
    RelativeLayout rlProxyRobMoney;
    @BindView(R.id.stv_notice)
    ScrollTextView stvNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The title layout type is set before super.onCreate, so it is already in place when the
        // base activity's creation runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_proxy_service);

        showIvMenu(true, true, "服务员");
        //退出功能
        getLeftTv("退出").setVisibility(View.INVISIBLE);
        getRightTv("退出").setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));

        app = (SwapSpaceApplication) getApplication();
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.icon_customer_service);//服务员电话

        getIblefthomemenu().setVisibility(View.INVISIBLE);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.ring_agent);
        getIbRightomemenu().setBackground(null);

        // Registers this screen with the app-wide AppManager.
        AppManager.getAppManager().addActivity(this);

        // Binding must run before the first use of any @BindView field (the grid, tvMechanismName,
        // rlProxyRobMoney and the views the request callbacks touch); moving it later would leave
        // those fields null.
        ButterKnife.bind(this);

        // Each map holds an "img" resource id and a "name" string, and ProxyHomeGridViewAdpter
        // receives one map per cell.
        List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < names.length; i++) {

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img", imgs[i]);
            map.put("name", names[i]);
            data_list.add(map);
        }
        //创建适配器
        ProxyHomeGridViewAdpter sim_adapter = new ProxyHomeGridViewAdpter(this, data_list);
        //配置适配器
        gvMainMechanism.setAdapter(sim_adapter);
        // Registers the grid item listener and the button listener, so it has to follow binding.
        initListner();

        SwapSpaceApplication app_0 = (SwapSpaceApplication) getApplicationContext();
        // The organisation name comes from the mechanism login info kept on the application. If
        // the info or the name is missing, the layout's own text stays.
        MechanismLoginReturnBean mechanismLoginReturnBean_0 = (MechanismLoginReturnBean) app_0.getMechanismInfo();
        if (mechanismLoginReturnBean_0 != null) {
            String oraganName = mechanismLoginReturnBean_0.getOrganname();
            if (!StringUtils.isEmpty(oraganName)) {
                tvMechanismName.setText(oraganName);
            }
        }

        // Both requests start here and run asynchronously. The banner request shows a wait dialog
        // and the notice request does not.
        loadTopAdv();

        getNotice();

        SwapSpaceApplication app_1 = (SwapSpaceApplication) getApplicationContext();
        // When a waiter name is stored, it replaces the title text; otherwise the title is left as
        // set above.
        ProxyUserInfoBean proxyUserInfoBean = app_1.getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            String waiterName = proxyUserInfoBean.getWaiterName();
            if (!StringUtils.isEmpty(waiterName)) {
                getTvTitle().setText(waiterName);
            }
        }

        //服务员电话
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // User info is read at click time rather than reused from onCreate. If no bean is
                // stored, the tap does nothing.
                SwapSpaceApplication app_1 = (SwapSpaceApplication) getApplicationContext();
                ProxyUserInfoBean proxyUserInfoBean = app_1.getProxyUserInfoBean();
                if (proxyUserInfoBean != null) {

                    String mobile = "13000000000";
                    // An empty number shows a warning toast instead of the confirm dialog.
                    if (!StringUtils.isEmpty(mobile)) {
                        isCallPhone(mobile);

                    } else {

                        Toasty.warning(MainProxyServiceActivity222.this, "服务员电话号码为空").show();
                    }

                }
            }
        });

        //铃声
        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bell icon opens the notice list without a bundle.
                gotoActivity(MainProxyServiceActivity222.this, NoticeProxyActivity.class, null);
            }
        });

        // The banner-side panel opens RobMoneyActivity without a bundle.
        rlProxyRobMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MainProxyServiceActivity222.this, RobMoneyActivity.class, null);
            }
        });

    }

    /*
 返回结束界面
  */
    @Override
    public void backFinish() {
        finish();
    }

    /*
    退出
    */
    @Override
    public void btnSave() {
        //提示框
        SelectDialog.show(MainProxyServiceActivity222.this, "用户退出提示", "\n您是否要退出系统？", "否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the proxy login flag on the application is cleared before this
                        // screen closes. Choosing "否" leaves everything as it is.
                        app.setProxyIsLogin(false);
                        finish();
                    }
                });
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    private void initListner() {

        gvMainMechanism.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the tapped cell's position, which is the same index used into names and
                // imgs.
                switch (i) {

                    //领豆时刻
                    case 0:
                        gotoActivity(MainProxyServiceActivity222.this, ProxyGetBeansActivity.class, null);
                        break;
                    //专属码
                    case 1:

                        // No screen opens here. A fresh code URL is requested, and a dialog
                        // appears only if the server returns one.
                        generateQrCode();
                        break;
                    //政策通知
                    case 2:
                        gotoActivity(MainProxyServiceActivity222.this, ProxyPolicyNoticeActivity.class, null);
                        break;

                    //学习中心
                    case 3:
                        gotoActivity(MainProxyServiceActivity222.this, ProxyLearnCenterActivity.class, null);
                        break;

                    //生活日记
                    case 4:
                        gotoActivity(MainProxyServiceActivity222.this, LifeDiaryActivity.class, null);
                        break;

                    //个人中心
                    case 5:
                        // Logged-in users go to MainActivity with appointPostion 4 in the bundle,
                        // and others go to LoginActivity. If app is null, the tap does nothing.
                        if (app != null) {
                            //是否登录
                            boolean isLogin = app.getIsLogin();
                            if (isLogin) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("appointPostion", 4);
                                gotoActivity(MainProxyServiceActivity222.this, MainActivity.class, bundle);
                            } else {
                                gotoActivity(MainProxyServiceActivity222.this, LoginActivity.class, null);
                            }
                        }
                        break;
                    //修改资料
                    case 6:
                        gotoActivity(MainProxyServiceActivity222.this, ProxyUpdateInfoActivity.class, null);
                        break;
                    //好汉金榜
                    case 7:
                        gotoActivity(MainProxyServiceActivity222.this, ProxyHeroListActivity.class, null);
                        break;

                    default:
                        break;
                }
            }
        });


        //好汉领钱
        btnMechanismRequestMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gotoActivity(MainProxyServiceActivity222.this, MainProxyServiceActivity222.class, null);
            }
        });
    }

    /*
    生成二维码
     */
    private void generateQrCode() {

        // The parameter map is filled in this order: common parameters for the current timestamp,
        // then the waiter number from getProxyNumber, then the signature.
        Map<String, String> map = new HashMap<>();
        String sysTimeyymmddhhmmss = getSysTimeyymmddhhmmss();
        Map<String, String> parameterMap2 = CommanParameter.getParameterData2(sysTimeyymmddhhmmss);
        map.putAll(parameterMap2);
        map.put("WaiterSysNo", getProxyNumber());

        // The signature is computed before "sign" is put in the map, so it covers every other key.
        // A parameter added after this line would be sent unsigned.
        String sing = SingUtils.getSing(map, MainProxyServiceActivity222.this);
        map.put("sign", sing);

        OkGo.<String>get(UrlUtils.API_SaveStoreWaiterRegQrCode)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog shown in onStart is closed first thing, in both
                        // onSuccess and onError.
                        WaitDialog.dismiss();

                        String body = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // For result code 1001, the content field is itself a JSON string and is
                        // parsed a second time. Any other code shows the result message, and "" +
                        // msg turns a null message into the text "null".
                        if (code == 1001) {

                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            boolean success = jsonObject.getBoolean("success");
                            // If success is true and QrcodeUrl is non-empty, the dialog opens with
                            // type 3; an empty URL shows nothing. If success is false, the
                            // server's msg is shown, or 生成失败 when msg is empty.
                            if (success) {

                                String qrcodeUrl = jsonObject.getString("QrcodeUrl");
                                if (!StringUtils.isEmpty(qrcodeUrl)) {
                                    showTiShiDialog(qrcodeUrl, 3);
                                }

                            } else {

                                String msg = jsonObject.getString("msg");
                                if (!StringUtils.isEmpty(msg)) {
                                    MessageDialog.show(MainProxyServiceActivity222.this, "生成赠豆码提示", "" + msg);
                                } else {
                                    MessageDialog.show(MainProxyServiceActivity222.this, "生成赠豆码提示", "生成失败");
                                }
                            }

                        } else {

                            String msg = resultBean.getMsg();
                            MessageDialog.show(MainProxyServiceActivity222.this, "数据加载提示", "" + msg);

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every error callback shows the same timeout message, whatever the cause
                        // of the failure.
                        MessageDialog.show(MainProxyServiceActivity222.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the wait dialog that onSuccess and onError later dismiss.
                        WaitDialog.show(MainProxyServiceActivity222.this, "加载中");
                    }
                });

    }

    /*
    二维码提示
     */
    private void showTiShiDialog(String url, int showType) {

        // The builder is created the same way on every call; showType only changes the texts set
        // further down.
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(MainProxyServiceActivity222.this, 3);
        // 设置确定按钮
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is created before the image has loaded. The asynchronous load below fills the
        // builder's image view afterwards, so the dialog can appear before the code image does.
        showQrDialog2 = mShowQrDialogBuilder2.create();

        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);

        Glide.with(MainProxyServiceActivity222.this)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Runs once the bitmap has loaded and writes it into whichever builder the
                        // field holds at that moment.
                        mShowQrDialogBuilder2.getIvPic().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On a failed load, the dialog stays open without the image and a warning
                        // toast is shown.
                        Toasty.warning(MainProxyServiceActivity222.this, "二维码加载失败").show();
                    }
                });

        // Types 2 and 3 set different captions, and type 3 also puts the waiter number in the
        // title. Any other value keeps the dialog's own texts.
        if (showType == 2) {
            mShowQrDialogBuilder2.getMsg().setText("现兑商品专属码");
        } else if (showType == 3) {

            mShowQrDialogBuilder2.getMsg().setText("支付收款专属码");
            mShowQrDialogBuilder2.getTitle().setText("服务员编号：" + getProxyNumber());
        }

        showQrDialog2.show();
    }

    /*
    首页广告图片
     */
    private void loadTopAdv() {

        // The common parameters come from getParameterData here, not from the getParameterData2
        // variant that the code request uses.
        Map<String, String> map_1 = new HashMap<>();
        String sysTimeyymmddhhmmss_1 = getSysTimeyymmddhhmmss();
        Map<String, String> parameterData_1 = CommanParameter.getParameterData(sysTimeyymmddhhmmss_1);
        map_1.putAll(parameterData_1);

        //服务员
        map_1.put("htmlName", "服务员首页广告图");

        // As in the other requests, the signature covers every key already in the map and is added
        // last.
        String sing_1 = SingUtils.getSing(map_1, MainProxyServiceActivity222.this);
        map_1.put("sign", sing_1);

        OkGo.<String>get(UrlUtils.API_get_top_adv_of_index)
                .params(map_1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog from onStart is closed before the response is examined.
                        WaitDialog.dismiss();

                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code_2 = resultBean.getCode();
                        // For code 1001 with empty content, the method ends silently. An empty
                        // AdvContent or any other code shows the failure tip instead.
                        if (code_2 == 1001) {

                            String folderContent = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(folderContent)) {

                                JSONObject jsonObject = JSONObject.parseObject(folderContent);
                                String advContent = jsonObject.getString("AdvContent");

                                if (!StringUtils.isEmpty(advContent)) {

                                    // Both markers must be present. The URL runs from just after
                                    // the first <img src=" up to the first " alt=, so only the
                                    // first image in the HTML is used.
                                    if (advContent.contains("<img src=")
                                            && advContent.contains("\" alt=")) {

                                        // The offset of 10 skips the nine characters of <img src=
                                        // plus the opening quote. For example, with <img
                                        // src="/a.jpg" alt="">, the start is 0 + 10 = 10 and the
                                        // end marker is at 16, which gives /a.jpg.
                                        int indexOf_str = advContent.indexOf("<img src=");
                                        int indexOf_str_1 = advContent.indexOf("\" alt=");

                                        RequestOptions options = new RequestOptions()
                                                .priority(Priority.HIGH)
                                                .error(R.mipmap.default_200_300)
                                                .placeholder(R.mipmap.default_200_300);

                                        // 跳过 <img src=" 取出图片地址
                                        String adv_url = advContent.substring(indexOf_str + 10, indexOf_str_1);
                                        if (!StringUtils.isEmpty(adv_url)) {

                                            // If the URL contains one fixed host string, that host
                                            // is swapped for another before loading; all other
                                            // URLs load unchanged. Both paths use the same
                                            // high-priority options, with the default image as
                                            // placeholder and error.
                                            if (adv_url.contains("203.0.113.10")) {

                                                String newAdvUrl = adv_url.replace("203.0.113.10", "203.0.113.20");
                                                if (!StringUtils.isEmpty(newAdvUrl)) {

                                                    Glide.with(MainProxyServiceActivity222.this)
                                                            .load(newAdvUrl)
                                                            .apply(options)
                                                            .into(ivTopAdv);
                                                }

                                            } else {

                                                Glide.with(MainProxyServiceActivity222.this)
                                                        .load(adv_url)
                                                        .apply(options)
                                                        .into(ivTopAdv);
                                            }

                                        }
                                    }

                                } else {
                                    TipDialog.show(MainProxyServiceActivity222.this, "获取服务员广告信息失败", 1, 1);
                                }


                            }


                        } else {

                            TipDialog.show(MainProxyServiceActivity222.this, "获取服务员广告信息失败", 1, 1);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error, the wait dialog is closed and a generic poor-network
                        // message is shown.
                        MessageDialog.show(MainProxyServiceActivity222.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the wait dialog that the success and error callbacks dismiss.
                        WaitDialog.show(MainProxyServiceActivity222.this, "加载中");
                    }
                });

    }

    /*
    获取消息轮播消息（最新一条）
     */
    private void getNotice() {

        Map<String, String> map = new HashMap<>();
        String sysTimeyymmddhhmmss = getSysTimeyymmddhhmmss();
        Map<String, String> parameterData = CommanParameter.getParameterData(sysTimeyymmddhhmmss);
        map.putAll(parameterData);

        // Fixed NewsType, SysNo and Top values are sent as request keys alongside the common
        // parameters.
        map.put("NewsType", "6");
        map.put("SysNo", "0");
        map.put("Top", "1");

        String sing = SingUtils.getSing(map, MainProxyServiceActivity222.this);
        map.put("sign", sing);

        OkGo.<String>get(UrlUtils.API_GetWaiterNotic)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //加载数据
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // No wait dialog is involved in this request. A non-1001 code or empty
                        // content leaves the ticker unchanged.
                        if (code == 1001) {

                            String folderContent = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(folderContent)) {

                                JSONObject foldJsonObject = JSONObject.parseObject(folderContent);
                                String newsList = foldJsonObject.getString("NewsList");

                                if (!StringUtils.isEmpty(newsList)) {

                                    // NewsList is a JSON array string, parsed into
                                    // MechanismNoticeBean objects. Only the first entry's title is
                                    // shown; an empty list or a blank title leaves the ticker text
                                    // as it was.
                                    ArrayList<MechanismNoticeBean> lists = JSONObject.parseObject(newsList, new TypeReference<ArrayList<MechanismNoticeBean>>() {
                                    });
                                    if (lists != null && lists.size() > 0) {

                                        MechanismNoticeBean mechanismNoticeBean = lists.get(0);
                                        if (mechanismNoticeBean != null) {
                                            String news_title = mechanismNoticeBean.getNews_Title();
                                            if (!StringUtils.isEmpty(news_title)) {
                                                stvNotice.setText(news_title);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // Network errors are ignored here: the ticker keeps its existing text and no
                    // dialog appears.
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });

    }

    /*
   拨打电话提示框
    */
    private void isCallPhone(final String phoneNumber) {

        // On confirm, Android 6.0 and later check CALL_PHONE at runtime and request it if missing.
        // Older versions grant permissions at install, so the number goes straight to the dialer.
        // 取消 does nothing.
        SelectDialog.show(MainProxyServiceActivity222.this, "联系客服", "是否要拨打客服电话\n[" + phoneNumber + "]？", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //检测权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!PermissionUtils.hasSelfPermissions(MainProxyServiceActivity222.this, Manifest.permission.CALL_PHONE)) {
                                requestPhone(phoneNumber);//申请权限
                            } else {
                                useCallPhone(phoneNumber);
                            }
                        } else {
                            useCallPhone(phoneNumber);
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }


    /**
     * Asks for CALL_PHONE. Only onGranted continues to the dialer; a denial or a never-ask answer
     * ends silently.
     */
    private void requestPhone(String number) {

        /*
         发起权限请求
          */
        this.requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone(number);
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });

    }

    /*
使用打电话的方式
 */
    private void useCallPhone(String mobile) {
        // ACTION_DIAL with a tel: URI opens the dialer with the number already filled in, and the
        // user still has to press call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + mobile));
        startActivity(phoneIntent);
    }

}
