/*
 * Shows the proxy (waiter) home screen and routes its buttons to other screens. onCreate styles
 * the toolbar, fills a six-cell grid from two parallel arrays, binds click handlers through
 * initListner, and starts two requests: loadTopAdv for the advert image and getNotice for the
 * latest notice title. A QR code is generated only when its button is pressed, and a dial dialog
 * opens only from the service icon. The share button reads the proxy user and any cached shop
 * record from SwapSpaceApplication; when no cached record matches, it asks the server through
 * getIsHaveShop, which stores the result back in the application so later clicks can use it.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.proxy.ProxyHomeGridViewAdpter;
import io.dcloud.H591BDE87.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismNoticeBean;
import com.seldenix.space.zh.bean.proxy.ProxyUserInfoBean;
import com.seldenix.space.zh.bean.smallmerchant.NetJavaApi;
import com.seldenix.space.zh.bean.smallmerchant.ShoprInfoBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.notice.NoticeProxyActivity;
import com.seldenix.space.zh.ui.notice.ProxyPolicyNoticeActivity;
import com.seldenix.space.zh.ui.share.SharingForwardActivity;
import com.seldenix.space.zh.ui.tools.proxy.LifeDiaryActivity;
import com.seldenix.space.zh.ui.tools.proxy.ProxyGetBeansActivity;
import com.seldenix.space.zh.ui.tools.proxy.ProxyHeroListActivity;
import com.seldenix.space.zh.ui.tools.proxy.ProxyLearnCenterActivity;
import com.seldenix.space.zh.ui.tools.proxy.ProxyUpdateInfoActivity;
import com.seldenix.space.zh.ui.tools.proxy.RobMoneyActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.AccountCenterActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.DistributeRecordActivity;
import com.seldenix.space.zh.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;
import com.seldenix.space.zh.view.ShowQrDialog2;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends NormalActivity, which supplies the toolbar getters, gotoActivity, requestPermission and
 * the rightMenu/backFinish/btnSave/btnCancle hooks overridden below. All network callbacks here
 * update views directly.
 */
public class MainProxyServiceActivity extends NormalActivity {
    /**
     * Holds the runtime class name and is used only as the log tag in getIsHaveShop.
     */
    String TAG = getClass().getName();

    @BindView(R.id.ll_home_mechnism)
    LinearLayout llHomeMechnism;
    @BindView(R.id.gv_main_mechanism)
    GridViewForScrollView gvMainMechanism;
    @BindView(R.id.stv_notice)
    ScrollTextView stvNotice;


    //====功能按钮=======================================

    @BindView(R.id.btn_get_beans)
    Button btnGetBeans;
    @BindView(R.id.btn_telephone_charges)
    Button btnTelephoneCharges;
    @BindView(R.id.btn_cents)
    Button btnCents;
    @BindView(R.id.bnt_exclusive_code)
    Button bntExclusiveCode;


    @BindView(R.id.btn_small_merchant_one)
    Button btnSmallMerchantOne;
    @BindView(R.id.btn_small_merchant_two)
    Button btnSmallMerchantTwo;
    @BindView(R.id.btn_small_merchant_three)
    Button btnSmallMerchantThree;

    /**
     * llShareBottom and imgShareSanjiao3 are always shown or hidden together, both by the share
     * button and after a successful shop lookup.
     */
    @BindView(R.id.ll_share_bottom)
    LinearLayout llShareBottom;
    @BindView(R.id.img_share_sanjiao1)
    ImageView imgShareSanjiao1;
    @BindView(R.id.img_share_sanjiao2)
    ImageView imgShareSanjiao2;
    @BindView(R.id.img_share_sanjiao3)
    ImageView imgShareSanjiao3;
    @BindView(R.id.img_share_sanjiao4)
    ImageView imgShareSanjiao4;

    @BindView(R.id.iv_top_adv)
    ImageView ivTopAdv;

    @BindView(R.id.btn_mechanism_request_money)
    Button btnMechanismRequestMoney;
    /**
     * names and imgs are parallel arrays: index i gives the label and icon of grid cell i. The
     * switch in initListner maps the same positions to screens, so reordering one array without
     * the other two mislabels cells. The fill loop runs to names.length, so imgs must be at least
     * as long.
     */
    String[] names = {
            "政策通知",
            "学习中心",
            "生活日志",
            "修改资料",
            "好汉金榜",
            "个人中心"
    };

    int[] imgs = {
            R.mipmap.proxy_service_03,
            R.mipmap.proxy_service_04,
            R.mipmap.proxy_service_05,
            R.mipmap.proxy_service_07,
            R.mipmap.proxy_service_08,
            R.mipmap.proxy_service_06
    };

    /**
     * Stays null until onCreate assigns it. The logout confirm and grid cell 5 read it, and
     * neither can fire before that assignment.
     */
    SwapSpaceApplication app = null;

    @BindView(R.id.rl_proxy_rob_money)
    RelativeLayout rlProxyRobMoney;

    @BindView(R.id.textView2)
    TextView textView2;

    /**
     * Kept as fields because the Glide target in showTiShiDialog writes into the builder's image
     * view after the method has returned; each call replaces both.
     */
    ShowQrDialog2.Builder mShowQrDialogBuilder2;
    ShowQrDialog2 showQrDialog2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //调用父类方法，设置顶部标题布局类型
        SkiActivity.setTitleLayoutType(2);
        // The title layout type is set statically before super.onCreate, so the base class already
        // sees 2 while it builds its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_proxy_service);
        // Must come after setContentView and before initListner; until bind runs, every @BindView
        // field is null.
        ButterKnife.bind(this);
        showIvMenu(true, true, "代理");
        // The left label is only hidden. Logging out goes through the save-2 button instead, whose
        // handler is set a few lines below.
        getLeftTv("退出").setVisibility(View.INVISIBLE);
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        setToolbarColor(com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setBackground(null);
        // Repeats the white colour through StatusBarCompat; the true argument requests light
        // status-bar mode, so dark icons stay visible on the white bar.
        StatusBarCompat.setStatusBarColor(MainProxyServiceActivity.this, getResources().getColor(com.just.agentweb.R.color.white), true);
        getibRight().setImageResource(R.mipmap.icon_proxy_notice_black);

        //自定义toolbar
        getIblefthomemenu().setVisibility(View.INVISIBLE);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.icon_service_black);
        getIbRightomemenu().setBackground(null);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "否" does nothing. "是" clears only the proxy login flag and finishes this
                // activity; the general login flag checked by grid cell 5 is left as it is.
                SelectDialog.show(MainProxyServiceActivity.this, "用户退出提示",
                        "\n您是否要退出系统？", "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                app.setProxyIsLogin(false);
                                MainProxyServiceActivity.this.finish();
                            }
                        });
            }
        });
        // Registers this activity with the shared AppManager stack.
        AppManager.getAppManager().addActivity(this);
        app = (SwapSpaceApplication) getApplication();
        // Each map carries the keys "img" (a mipmap id) and "name" (a label) for
        // ProxyHomeGridViewAdpter. For i = 3 that gives proxy_service_07 with "修改资料".
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", imgs[i]);
            map.put("name", names[i]);
            list.add(map);
        }

        ProxyHomeGridViewAdpter adpter = new ProxyHomeGridViewAdpter(this, list);
        gvMainMechanism.setAdapter(adpter);
        initListner();
        //获取广告图
        loadTopAdv();
        getNotice();
        //标题显示服务员名称
        ProxyUserInfoBean proxyUserInfoBean = app.getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            String waiterName = proxyUserInfoBean.getWaiterName();
            if (!StringUtils.isEmpty(waiterName)) {
                getTvTitle().setText(waiterName);
            }
        }
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainProxyServiceActivity.this, NoticeProxyActivity.class);
            }
        });
        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless proxy info is present; otherwise a fixed service number
                // goes to isCallPhone, which asks for confirmation first.
                if (((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean() != null) {
                    String mobilePhoneMechnism = "10000000000";
                    if (!StringUtils.isEmpty(mobilePhoneMechnism)) {
                        isCallPhone(mobilePhoneMechnism);
                    } else {
                        Toasty.warning(MainProxyServiceActivity.this, "服务员电话号码为空").show();
                    }
                }
            }

        });

        // This row and btnTelephoneCharges both open RobMoneyActivity.
        rlProxyRobMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainProxyServiceActivity.this, RobMoneyActivity.class);
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Wires the grid and the six function buttons. It relies on ButterKnife.bind having run,
     * because every target is a bound view.
     */
    private void initListner() {
        gvMainMechanism.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the names array: 0 policy notice, 1 learning centre, 2 life
                // diary, 3 update info, 4 hero list, 5 personal centre. A position outside 0–5
                // matches no case and does nothing.
                switch (position) {
                    case 0:
                        gotoActivity(MainProxyServiceActivity.this, ProxyPolicyNoticeActivity.class, null);
                        break;
                    case 1:
                        gotoActivity(MainProxyServiceActivity.this, ProxyLearnCenterActivity.class, null);
                        break;
                    case 2:
                        gotoActivity(MainProxyServiceActivity.this, LifeDiaryActivity.class, null);
                        break;
                    case 3:
                        gotoActivity(MainProxyServiceActivity.this, ProxyUpdateInfoActivity.class, null);
                        break;
                    case 4:
                        gotoActivity(MainProxyServiceActivity.this, ProxyHeroListActivity.class, null);
                        break;
                    case 5:
                        //判断是否登录
                        if (app != null) {
                            // Cell 5 checks the general login flag, not the proxy one. If logged
                            // in, it opens MainActivity with appointPostion 4; otherwise it opens
                            // LoginActivity. When app is null the click is ignored.
                            if (app.getIsLogin()) {
                                Bundle bundle = new Bundle();
                                // The key is spelled "appointPostion", and the receiving screen
                                // must read exactly that spelling.
                                bundle.putInt("appointPostion", 4);
                                gotoActivity(MainProxyServiceActivity.this, MainActivity.class, bundle);
                            } else {
                                gotoActivity(MainProxyServiceActivity.this, LoginActivity.class, null);
                            }
                        }
                        break;
                }
            }
        });

        btnGetBeans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainProxyServiceActivity.this, ProxyGetBeansActivity.class);
            }
        });

        btnTelephoneCharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainProxyServiceActivity.this, RobMoneyActivity.class);
            }
        });

        btnCents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();

                // Shared type 2 is recorded before any check, so it stays set even when a branch
                // below returns early with a toast.
                app.imdata.setSharedType(2);
                ShoprInfoBean shoprInfoBean = app.imdata.getShopIsInfo();
                // Without a cached shop record, the server is queried with the proxy phone, and
                // getIsHaveShop caches what comes back. Note that this branch does not check the
                // phone for emptiness first.
                if (shoprInfoBean == null) {
                    ProxyUserInfoBean proxyUserInfoBean = app.imdata.getProxyUserInfoBean();
                    if (proxyUserInfoBean == null) {
                        Toasty.info(MainProxyServiceActivity.this, "代理信息为空").show();
                        return;
                    }
                    String proxyMobilePhone = proxyUserInfoBean.getMobilePhone();
                    getIsHaveShop(proxyMobilePhone);
                } else {
                    ProxyUserInfoBean proxyUserInfoBean = app.imdata.getProxyUserInfoBean();
                    if (proxyUserInfoBean == null) {
                        Toasty.info(MainProxyServiceActivity.this, "代理信息为空").show();
                        return;
                    }
                    String proxyMobilePhone = proxyUserInfoBean.getMobilePhone();
                    String shoprMobilePhone = shoprInfoBean.getClephone();
                    if (StringUtils.isEmpty(proxyMobilePhone)) {
                        Toasty.info(MainProxyServiceActivity.this, "代理手机号为空").show();
                        return;
                    }
                    if (StringUtils.isEmpty(shoprMobilePhone)) {
                        Toasty.info(MainProxyServiceActivity.this, "直购用户手机号为空").show();
                        return;
                    }
                    // The cached record is used only when its phone equals the proxy's. For
                    // example, with proxy 138… and a cached 139…, the branch falls through to a
                    // fresh lookup for 138…, which replaces the cache.
                    if (proxyMobilePhone.equals(shoprMobilePhone)) {
                        String shopId = shoprInfoBean.getShopId();
                        // An empty shop id, or one holding the literal text "null", means no shop
                        // exists yet, so the user is sent to SharingForwardActivity instead of the
                        // share bar.
                        if (StringUtils.isEmpty(shopId) || shopId.equals("null")) {
                            gotoActivity(MainProxyServiceActivity.this, SharingForwardActivity.class);
                        } else {
                            // With a known shop, each click toggles the bottom share bar and its
                            // marker: the first click shows them and the next click hides them.
                            if (llShareBottom.getVisibility() == View.GONE) {
                                llShareBottom.setVisibility(View.VISIBLE);
                                imgShareSanjiao3.setVisibility(View.VISIBLE);
                            } else {
                                llShareBottom.setVisibility(View.GONE);
                                imgShareSanjiao3.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        getIsHaveShop(proxyMobilePhone);
                    }
                }
            }
        });

        bntExclusiveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQrCode();
            }
        });

        //最新分享明细
        btnSmallMerchantOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainProxyServiceActivity.this, DistributeRecordActivity.class);
            }
        });

        //分享有礼
        btnSmallMerchantTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainProxyServiceActivity.this, SharingForwardActivity.class);
            }
        });

        //分享金额
        btnSmallMerchantThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainProxyServiceActivity.this, AccountCenterActivity.class);
            }
        });

    }

    /**
     * Sends a signed GET that asks the server to create this waiter's QR code. Common parameters
     * come from getParameterData2 with the current timestamp, then WaiterSysNo is added. The
     * WaitDialog is shown in onStart and dismissed in onSuccess or onError.
     */
    private void generateQrCode() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("WaiterSysNo", getProxyNumber());
        // The signature is computed over every entry added so far, so it must be the last put; any
        // parameter added afterwards would not be covered by it.
        map.put("sign", SingUtils.getSing(map, MainProxyServiceActivity.this));
        OkGo.<String>get(UrlUtils.API_SaveStoreWaiterRegQrCode)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // Two levels of status: the envelope's result code 1001 means the call
                        // succeeded, and the content is a JSON string whose "success" flag decides
                        // between showing QrcodeUrl and showing "msg". If "msg" is empty, "生成失败"
                        // is shown instead.
                        if (resultBean.getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject object = JSONObject.parseObject(content);
                            boolean success = object.getBoolean("success");
                            if (success) {
                                String qrcodeUrl = object.getString("QrcodeUrl");
                                if (!StringUtils.isEmpty(qrcodeUrl)) {
                                    // An empty QrcodeUrl shows nothing at all. Type 3 selects the
                                    // payment-code caption and puts the waiter number in the
                                    // title.
                                    showTiShiDialog(qrcodeUrl, 3);
                                }
                            } else {
                                String msg = object.getString("msg");
                                if (!StringUtils.isEmpty(msg)) {
                                    MessageDialog.show(MainProxyServiceActivity.this, "生成赠豆码提示", "" + msg);
                                } else {
                                    MessageDialog.show(MainProxyServiceActivity.this, "生成赠豆码提示", "生成失败");
                                }
                            }
                        } else {
                            // For any code other than 1001, the envelope's message is shown. The
                            // "" + prefix turns a null message into the text "null".
                            MessageDialog.show(MainProxyServiceActivity.this, "数据加载提示", "" + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every failure reaching onError, not only timeouts, is reported with the
                        // same timeout text.
                        MessageDialog.show(MainProxyServiceActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MainProxyServiceActivity.this, "加载中");
                    }
                });


    }

    /**
     * 显示二维码对话框
     *
     * @param url  二维码图址
     * @param type 类型
     */
    private void showTiShiDialog(String url, int type) {
        // A new builder and dialog are made on every call. The bitmap is set on the builder's
        // image view when Glide delivers it, which can be after show() below. A failed load only
        // shows a toast.
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(this, 3);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showQrDialog2 = mShowQrDialogBuilder2.create();
        final RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mShowQrDialogBuilder2.getIvPic().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.warning(MainProxyServiceActivity.this, "二维码加载失败").show();
                    }
                });
        // Type 2 sets only the message text. Type 3 also sets the title to the waiter number. Any
        // other type leaves the builder's defaults. This screen only ever passes 3.
        if (type == 2) {
            mShowQrDialogBuilder2.getMsg().setText("现兑商品专属码");
        } else if (type == 3) {
            mShowQrDialogBuilder2.getMsg().setText("支付收款专属码");
            mShowQrDialogBuilder2.getTitle().setText("服务员编号：" + getProxyNumber());
        }
        showQrDialog2.show();
    }

    /**
     * 加载顶部广告
     */
    private void loadTopAdv() {
        // Asks for the advert HTML of a named page. It uses getParameterData, not the
        // getParameterData2 used by the QR request, and signs last as in the other GETs.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("htmlName", "服务员首页广告图");
        map.put("sign", SingUtils.getSing(map, MainProxyServiceActivity.this));
        OkGo.<String>get(UrlUtils.API_get_top_adv_of_index)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Code 1001 with empty content does nothing. Code 1001 with an empty
                        // AdvContent shows a tip. Any other code shows the same tip.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String sContent = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(sContent)) {
                                JSONObject jsonObject = JSONObject.parseObject(sContent);
                                String AdvContent = jsonObject.getString("AdvContent");
                                if (!StringUtils.isEmpty(AdvContent)) {
                                    // Only HTML containing both the opening image tag and an alt
                                    // attribute is used. Without them, no image loads and no
                                    // message appears.
                                    if (AdvContent.contains("<img src=") && AdvContent.contains("\" alt=")) {
                                        int start = AdvContent.indexOf("<img src=");
                                        int end = AdvContent.indexOf("\" alt=");
                                        RequestOptions requestOptions = new RequestOptions()
                                                .priority(Priority.HIGH)
                                                .error(R.mipmap.default_200_300)
                                                .placeholder(R.mipmap.default_200_300);
                                        // The offset of 10 skips `<img src="` including its quote,
                                        // and end stops at the quote before alt. For `<img
                                        // src="p.jpg" alt="">`, start is 0, end is 15, and the
                                        // result is "p.jpg". Only the first tag in the HTML
                                        // counts.
                                        String img = AdvContent.substring(start + 10, end);
                                        if (!StringUtils.isEmpty(img)) {
                                            // Before loading, a URL containing one fixed host has
                                            // that host swapped for another; any other URL is
                                            // loaded unchanged.
                                            if (img.contains("203.0.113.10")) {
                                                String newImgUrl = img.replace("203.0.113.10", "203.0.113.20");
                                                if (!StringUtils.isEmpty(newImgUrl)){
                                                    Glide.with(MainProxyServiceActivity.this)
                                                            .load(newImgUrl)
                                                            .apply(requestOptions)
                                                            .into(ivTopAdv);
                                                }
                                            } else {
                                                Glide.with(MainProxyServiceActivity.this)
                                                        .load(img)
                                                        .apply(requestOptions)
                                                        .into(ivTopAdv);
                                            }
                                        }
                                    }
                                } else {
                                    // This branch is reached only when code 1001 came back with
                                    // non-empty content but AdvContent is empty.
                                    TipDialog.show(MainProxyServiceActivity.this, "获取服务员广告信息失败", 1, 1);
                                }
                            }
                        } else {
                            TipDialog.show(MainProxyServiceActivity.this, "获取服务员广告信息失败", 1, 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(MainProxyServiceActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MainProxyServiceActivity.this, "加载中");
                    }
                });
    }

    /**
     * 获取顶部通知
     */
    private void getNotice() {
        //获取通知
        Map<String, String> map = new HashMap<>();
        // Fixed query values ask for notices; only the first entry of NewsList is ever displayed.
        // Every failure is silent: a bad code, empty content, an empty list, a null entry or an
        // empty title all leave the notice text untouched, and onError does nothing.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("NewsType", "6");
        map.put("SysNo", "0");
        map.put("Top", "1");
        map.put("sign", SingUtils.getSing(map, MainProxyServiceActivity.this));
        OkGo.<String>get(UrlUtils.API_GetWaiterNotic)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String sContent = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(sContent)) {
                                JSONObject jsonObject = JSONObject.parseObject(sContent);
                                String sNewsList = jsonObject.getString("NewsList");
                                if (!StringUtils.isEmpty(sNewsList)) {
                                    // fastjson builds a typed list through TypeReference, so each
                                    // element arrives as a MechanismNoticeBean rather than a
                                    // generic JSONObject.
                                    List<MechanismNoticeBean> mechanismNoticeBeans = JSONObject.parseObject(
                                            sNewsList, new TypeReference<ArrayList<MechanismNoticeBean>>() {
                                            });
                                    if (mechanismNoticeBeans != null && mechanismNoticeBeans.size() > 0) {
                                        MechanismNoticeBean mechanismNoticeBean = mechanismNoticeBeans.get(0);
                                        if (mechanismNoticeBean != null) {
                                            String NewsTitle = mechanismNoticeBean.getNews_Title();
                                            if (!StringUtils.isEmpty(NewsTitle)) {
                                                stvNotice.setText(NewsTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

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

    /**
     * 确认后打开拨号界面联系客服
     *
     * @param phoneNum 电话号码
     */
    private void isCallPhone(final String phoneNum) {

        // "确定" starts dialing and "取消" does nothing. The phone number is shown in brackets in the
        // prompt so the user can check it first.
        SelectDialog.show(this, "联系客服", "是否要拨打客服电话\n" +
                "[" + phoneNum + "]？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 检查该权限是否已经获取
                    boolean hasPermission = PermissionUtils.hasSelfPermissions(MainProxyServiceActivity.this, Manifest.permission.CALL_PHONE);
                    if (!hasPermission) {
                        // 如果没有授予该权限，就去提示用户请求
                        requestPhone(phoneNum);
                    } else {
                        useCallPhone(phoneNum);
                    }
                } else {
                    useCallPhone(phoneNum);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    private void requestPhone(final String phoneNum) {
        // Dials only once the CALL_PHONE permission is granted. On a denial, or a "never ask
        // again", nothing happens and no message is shown.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone(phoneNum);
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }

    private void useCallPhone(String phoneNum) {
        //用intent打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Looks up whether a shop exists for the given phone. On success it caches the record in the
     * application and either opens SharingForwardActivity or shows the share bar.
     */
    private void getIsHaveShop(String cellPhone) {
        //操作JavaApi
        TreeMap<String, String> map = new TreeMap<>();
        // The "" + prefix turns a null phone into the text "null" rather than failing. The TreeMap
        // keeps keys in sorted order, so the signature sees cellPhone before anything else.
        map.put("cellPhone", "" + cellPhone);
        // The signature covers only cellPhone, because sign is added afterwards.
        map.put("sign", ApiSign.getSign(map, "API_SIGN_KEY_PLACEHOLDER"));
        Log.e(TAG, "sign = " + ApiSign.getSign(map, "API_SIGN_KEY_PLACEHOLDER"));
        // Despite its name, this holds the whole JSON body, with both cellPhone and sign, posted
        // as UTF-8 JSON rather than as query parameters like the other requests.
        String sign = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), sign);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_CHECKCELLSHOP)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 查询是否有商铺 ----- --   = " + response.body().toString());
                        WaitDialog.dismiss();
                        // An empty body gets a message and returns before parsing is attempted.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(MainProxyServiceActivity.this, "温馨提示",
                                    "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi netJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                        // This API reports success as code 0, unlike the 1001 result code of the
                        // GET endpoints above.
                        if (netJavaApi.getCode() == 0) {
                            String sData = netJavaApi.getData();
                            if (!StringUtils.isEmpty(sData)) {
                                ShoprInfoBean shoprInfoBean = JSONObject.parseObject(
                                        sData, new TypeReference<ShoprInfoBean>() {
                                        });
                                if (shoprInfoBean != null) {
                                    final SwapSpaceApplication mApplication = (SwapSpaceApplication) getApplicationContext();
                                    // The queried phone is written onto the record before caching.
                                    // The next share click then compares it with the proxy phone,
                                    // finds a match and uses the cache instead of querying again.
                                    shoprInfoBean.setClephone(cellPhone);
                                    mApplication.imdata.setShopIsInfo(shoprInfoBean);
                                    String shopId = shoprInfoBean.getShopId();
                                    // The same empty-or-"null" shop id test as in the share
                                    // handler decides between opening SharingForwardActivity and
                                    // showing the bar.
                                    if (StringUtils.isEmpty(shopId) || shopId.equals("null")) {
                                        gotoActivity(MainProxyServiceActivity.this, SharingForwardActivity.class);
                                    } else {
                                        // After a lookup the bar is always set visible, never
                                        // toggled. Only later clicks served from the cache toggle
                                        // it.
                                        llShareBottom.setVisibility(View.VISIBLE);
                                        imgShareSanjiao3.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                MessageDialog.show(MainProxyServiceActivity.this, "温馨提示",
                                        "后台异常，未返回任何数据，\n请联系相关人员！");
                            }
                        } else {
                            // A non-zero code shows the server's msg; a missing msg is shown as
                            // "null".
                            String msg = netJavaApi.getMsg();
                            MessageDialog.show(MainProxyServiceActivity.this, "网络提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog's confirm button only closes it; nothing is retried.
                        WaitDialog.dismiss();
                        MessageDialog.show(MainProxyServiceActivity.this, "网络提示",
                                "网络不佳", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MainProxyServiceActivity.this, "加载中");
                    }
                });
    }
}
