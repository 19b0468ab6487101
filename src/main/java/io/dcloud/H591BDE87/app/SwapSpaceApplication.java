/*
 * Acts as the process-wide application object. It stores itself and its application context in
 * statics and sets up preferences, dialog defaults, scanner screen metrics and networking at
 * start. When imdata reports that this is not the first use, it also starts push, analytics and
 * the X5 web core on a worker thread. Most of its methods are thin wrappers over the one AppData
 * instance created in onCreate, so they only work after onCreate has run. It also keeps a
 * caller-maintained list of activities, registers JPush tags and saves the result through a
 * callback, and can post a signed request that opens a message popup screen when the server asks
 * for one.
 */
package io.dcloud.H591BDE87.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.DialogSettings;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.StoreIsShowPopupBean;
import io.dcloud.H591BDE87.bean.dot.DotUserInfoBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.LocalServiceSaveBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallStoreInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.trips.MessageTripsActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.AppData;
import io.dcloud.H591BDE87.utils.SharedPreferencesHelper;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends MultiDexApplication for multi-dex loading. It implements IApp so the picture library can
 * ask it for a context and an engine. It implements CameraXConfig.Provider so CameraX takes its
 * configuration from getCameraXConfig.
 */
public class SwapSpaceApplication extends MultiDexApplication implements IApp, CameraXConfig.Provider {
    /**
     * Null until onCreate builds it, so any delegating accessor below throws NullPointerException
     * if it is called earlier.
     */
    public AppData imdata = null;// maintain all kinds of datas
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static SwapSpaceApplication mInstance;
    /**
     * Holds the application context rather than an activity, so keeping it in a static does not
     * hold on to any screen.
     */
    private static Context mContext;

    public static SwapSpaceApplication getInstance() {
        return mInstance;
    }


    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set first so that code run later in onCreate, including the worker
        // thread, can already reach getInstance and getContext.
        mInstance = this;
        mContext = getApplicationContext();
        // Every accessor from getLoginReturnInfoBean through getBuyingType reads and writes
        // through this object.
        imdata = new AppData(this);
        SharedPreferencesHelper.init(this);

        // Global dialog library settings (blur off, fixed type and theme values), applied to every
        // dialog shown afterwards.
        DialogSettings.use_blur = false;
        DialogSettings.type = 2;
        DialogSettings.dialog_theme = 0;
        DialogSettings.tip_theme = 0;
        // Fills DisplayUtil's static screen metrics on the main thread, before any scan screen can
        // read them.
        initDisplayOpinion();//扫一扫


        // Networking is initialised here so later requests, such as the one in getMessageTrips,
        // can be sent.
        OkGo.getInstance().init(this);
        // On first use none of the push, analytics or X5 setup below runs. It starts only when
        // imdata reports a later launch, and then on a separate thread so onCreate does not wait
        // for it.
        if (!imdata.isFirstUse()) {
            new Thread(() -> {
                ZXingLibrary.initDisplayOpinion(getApplicationContext());
                JPushInterface.setDebugMode(true);
                // JPush is initialised here, so tag registration through registerTag depends on
                // this block having run.
                JPushInterface.init(getApplicationContext());

                UMConfigure.init(SwapSpaceApplication.this, "YOUR_UMENG_APPKEY", "yingyongbao", 1, "1");
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("use_speedy_classloader", true);
                map.put("use_dexloader_service", true);
                // The TBS options are applied before initX5Environment below, so the core starts
                // with them.
                QbSdk.initTbsSettings(map);

                // 允许非WiFi网络下载X5内核
                QbSdk.setDownloadWithoutWifi(true);


                Log.e("fxg", "x5初始化前");
                // Inside the lambda, this is the enclosing application, because lambdas have no
                // this of their own. The two callbacks only log progress and the boolean init
                // result.
                QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                    @Override
                    public void onCoreInitFinished() {
                        Log.e("fxg", "onCoreInitFinished");
                    }

                    @Override
                    public void onViewInitFinished(boolean b) {
                        Log.e("fxg","x5初始化结果:"+b);

                    }
                });
            }).start();
        }


        // From Android P, WebView data directories cannot be shared between processes. Each
        // process other than the main one therefore gets a suffix equal to its own name. For
        // example, process "pkg:remote" of package "pkg" gets the suffix "pkg:remote", while
        // process "pkg" keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getApplicationContext().getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 扫一扫 启动配置
     */
    private void initDisplayOpinion() {
        // Copies the raw density, dpi and pixel sizes into DisplayUtil statics. The width and
        // height are also converted to dip values through px2dip.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getApplicationContext(), dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getApplicationContext(), dm.heightPixels);
    }


    @Override
    protected void attachBaseContext(Context base) {
        // super must attach first so the base context is set. MultiDex.install then makes classes
        // in secondary dex files loadable before onCreate runs.
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public LoginReturnInfoBean getLoginReturnInfoBean() {
        return imdata.getLoginReturnInfoBean();
    }

    public void setLoginReturnInfoBean(LoginReturnInfoBean loginReturnInfoBean) {
        imdata.setLoginReturnInfoBean(loginReturnInfoBean);
    }

    public int getDisplayStyle() {
        return imdata.getDisplayStyle();
    }

    public void setDisplayStyle(int displayStyle) {
        imdata.setDisplayStyle(displayStyle);
    }

    public MenberInfoBean getMenberInfoBean() {
        return imdata.getMenberInfoBean();
    }

    public void setMenberInfoBean(MenberInfoBean menberInfoBean) {
        imdata.setMenberInfoBean(menberInfoBean);
    }

    public void setHeadPic(String headPic) {
        imdata.setHeadPic(headPic);
    }

    public void setNickName(String nickName) {
        imdata.setNickName(nickName);
    }

    public void setEmail(String email) {
        imdata.setEmail(email);
    }

    public boolean getIsLogin() {
        return imdata.getIsLogin();
    }

    /**
     * isLogin is passed unchanged to imdata.setIsNoLogin; no inversion happens in this wrapper.
     */
    public void setIsNoLogin(boolean isLogin) {
        imdata.setIsNoLogin(isLogin);
    }

    public boolean getMerchantIsLogin() {
        return imdata.getMerchantIsLogin();
    }

    public boolean getMechanismIsLogin() {
        return imdata.getMechanismIsLogin();
    }

    /**
     * The flag is passed unchanged to imdata.setMerchantIsLogin; no inversion happens in this
     * wrapper.
     */
    public void setMerchantIsNoLogin(boolean login) {
        imdata.setMerchantIsLogin(login);
    }

    public void setMechanismIsLogin(boolean login) {
        imdata.setMechanismIsLogin(login);
    }

    public void setProxyIsLogin(boolean login) {
        imdata.setProxyIsLogin(login);
    }

    public LoginReturnMerchantBean getLoginReturnMerchantBean() {
        return imdata.getLoginReturnMerchantBean();
    }

    public void setLoginReturnMerchantBean(LoginReturnMerchantBean loginReturnMerchantBean) {
        imdata.setLoginReturnMerchantBean(loginReturnMerchantBean);
    }

    public boolean getProxyIsLogin() {
        return imdata.getProxyIsLogin();
    }

    public boolean getDotIsLogin() {
        return imdata.getDotIsLogin();
    }

    public String getOrganSysNo() {
        return imdata.getOrganSysNo();
    }

    public void setOrganSysNo(String sysNo) {
        imdata.setOrganSysNo(sysNo);
    }

    public String getOrganUserSysNo() {
        return imdata.getOrganUserSysNo();
    }

    public void setOrganUserSysNo(String sysNo) {
        imdata.setOrganUserSysNo(sysNo);
    }

    /**
     * The merchant, small merchant, mechanism and local service beans share one keyed store
     * through putBean and getBean. Each matching getter returns Object, so callers cast it back to
     * the type saved under that AppData key.
     */
    public void setMerchantInfo(StoreInfoBean bean) {
        imdata.putBean(bean, AppData.MERCHANT_BEAN_INFO);
    }

    public Object getMerchantInfo() {
        return imdata.getBean(AppData.MERCHANT_BEAN_INFO);
    }

    public void setSmallMerchantInfo(SmallStoreInfoBean bean) {
        imdata.putBean(bean, AppData.SMALL_MERCHANT_BEAN_INFO);
    }

    public Object getSmallMerchantInfo() {
        return imdata.getBean(AppData.SMALL_MERCHANT_BEAN_INFO);
    }

    /**
     * Pairs with getMechanismInfo, not with a same-named getter; both use MECHANISM_BEAN_INFO.
     */
    public void setLoginReturnMechanismBean(MechanismLoginReturnBean bean) {
        imdata.putBean(bean, AppData.MECHANISM_BEAN_INFO);
    }

    public Object getMechanismInfo() {
        return imdata.getBean(AppData.MECHANISM_BEAN_INFO);
    }

    public int getProxyType() {
        return imdata.getProxyType();
    }

    public void setProxyType(int type) {
        imdata.setProxyType(type);
    }

    public void setProxyUserInfoBean(ProxyUserInfoBean bean) {
        imdata.setProxyUserInfoBean(bean);
    }

    public ProxyUserInfoBean getProxyUserInfoBean() {
        return imdata.getProxyUserInfoBean();
    }

    public DotUserInfoBean getDotUserInfoBean() {
        return imdata.getDotUserInfoBean();
    }

    public void setDotUserInfoBean(DotUserInfoBean bean) {
        imdata.setDotUserBean(bean);
    }

    public void setDotIsLogin(boolean login) {
        imdata.setDotIsLogin(login);
    }

    public int getMerchantIsCharge() {
        return imdata.getMerchantIsCharge();
    }

    public void setMerchantIsCharge(int mcharge) {
        imdata.setMerchantIsCharge(mcharge);
    }

    public int getMerchantIsRefreshUserInfo() {
        return imdata.getMerchantIsRefreshUserInfo();
    }

    public void setMerchantIsRefreshUserInfo(int refresh) {
        imdata.setMerchantIsRefreshUserInfo(refresh);
    }

    public int getMenberShoppingCarIsUpdate() {
        return imdata.getMenberShoppingCarIsUpdate();
    }

    public void setMenberShoppingCarIsUpdate(int refresh) {
        imdata.setMenberShoppingCarIsUpdate(refresh);
    }

    public int getMenberShoppingCarIsUpdateBack() {
        return imdata.getMenberShoppingCarIsUpdateBack();
    }

    public void setMenberShoppingCarIsUpdateBack(int refresh) {
        imdata.setMenberShoppingCarIsUpdateBack(refresh);
    }

    public int getDotCommodityManagementUpdate() {
        return imdata.getDotCommodityManagementUpdate();
    }

    public void setDotCommodityManagementUpdate(int update) {
        imdata.setDotCommodityManagementUpdate(update);
    }

    public int getMenberUserInfoIsWaiterUpdate() {
        return imdata.getMenberUserInfoIsWaiterUpdate();
    }

    public void setMenberUserInfoIsWaiterUpdate(int update) {
        imdata.setMenberUserInfoIsWaiterUpdate(update);
    }

    public int getMenberUserInfoIsUpdate() {
        return imdata.getMenberUserInfoIsUpdate();
    }

    public void setMenberUserInfoIsUpdate(int update) {
        imdata.setMenberUserInfoIsUpdate(update);
    }

    public int getOpenShopInfoIsUpdate() {
        return imdata.getOpenShopInfoIsUpdate();
    }

    public void setOpenShopIsUpdate(int update) {
        imdata.setOpenShopIsUpdate(update);
    }

    public int getMerchantShoppingCarIsUpdate() {
        return imdata.getMerchantShoppingCarIsUpdate();
    }

    public void setMerchantShoppingCarIsUpdate(int updata) {
        imdata.setMerchantShoppingCarIsUpdate(updata);
    }

    public int getMechanismBigMerchantShoppingCarIsUpdate() {
        return imdata.getMechanismBigMerchantShoppingCarIsUpdate();
    }

    public void setMechanismBigMerchantShoppingCarIsUpdate(int updata) {
        imdata.setMechanismBigMerchantShoppingCarIsUpdate(updata);
    }

    public int getSmallMerchantIsRefreshUserInfo() {
        return imdata.getSmallMerchantIsRefreshUserInfo();
    }

    public void setSmallMerchantIsRefreshUserInfo(int refresh) {
        imdata.setSmallMerchantIsRefreshUserInfo(refresh);
    }

    public int getMechanismIsRefreshUserInfo() {
        return imdata.getMechanismIsRefreshUserInfo();
    }

    public void setMechanismIsRefreshUserInfo(int refresh) {
        imdata.setMechanismIsRefreshUserInfo(refresh);
    }

    /**
     * Five separate int flags, one per setter; each getter below reads the flag with the same
     * suffix.
     */
    public void setMenberOrderIsRefreshUserInfoOne(int update) {
        imdata.setMenberOrderIsRefreshUserInfoOne(update);
    }

    public void setMenberOrderIsRefreshUserInfoTwo(int update) {
        imdata.setMenberOrderIsRefreshUserInfoTwo(update);
    }

    public void setMenberOrderIsRefreshUserInfoThree(int update) {
        imdata.setMenberOrderIsRefreshUserInfoThree(update);
    }

    public void setMenberOrderIsRefreshUserInfoForth(int update) {
        imdata.setMenberOrderIsRefreshUserInfoForth(update);
    }

    public void setMenberOrderIsRefreshUserInfoFind(int update) {
        imdata.setMenberOrderIsRefreshUserInfoFind(update);
    }

    public int getMenberOrderIsRefreshUserInfoOne() {
        return imdata.getMenberOrderIsRefreshUserInfoOne();
    }

    public int getMenberOrderIsRefreshUserInfoTwo() {
        return imdata.getMenberOrderIsRefreshUserInfoTwo();
    }

    public int getMenberOrderIsRefreshUserInfoThree() {
        return imdata.getMenberOrderIsRefreshUserInfoThree();
    }

    public int getMenberOrderIsRefreshUserInfoForth() {
        return imdata.getMenberOrderIsRefreshUserInfoForth();
    }

    public int getMenberOrderIsRefreshUserInfoFind() {
        return imdata.getMenberOrderIsRefreshUserInfoFind();
    }

    public void setLocalServiceSaveBean(LocalServiceSaveBean bean) {
        imdata.putBean(bean, AppData.LOCAL_SERVICE_SAVE);
    }

    public Object getLocalServiceSaveBean() {
        return imdata.getBean(AppData.LOCAL_SERVICE_SAVE);
    }

    public void saveJsonBean(JsonBean jsonBean) {
        imdata.saveJsonBean(jsonBean);
    }

    public JsonBean getJsonBean() {
        // Reads through imdata.getJsonBeen, the counterpart of saveJsonBean above.
        return imdata.getJsonBeen();
    }

    public void setMerchantAdvShowCount(int count){
        imdata.setMerchantAdvShowCount(count);
    }

    public int getMerchantAdvShowCount(){
        return  imdata.getMerchantAdvShowCount();
    }

    public void setWechatResultType(int type){
        imdata.setWechatResultType(type);
    }

    public int getWechatResultType(){
        return imdata.getWechatResultType();
    }

    public void setWechatAmount(String Money){
        imdata.setWechatAmount(Money);
    }

    public String getWechatAmount(){
        return imdata.getWechatAmount();
    }

    public int getWechatShareType(){
        // Maps to imdata.getWechatShare; the Type suffix exists only on these two wrappers.
        return imdata.getWechatShare();
    }

    public void setWechatShareType(int type){
        imdata.setWechatShare(type);
    }

    public int getYajinType(){
        return imdata.getYajinType();
    }
    public void setYajinType(int type){
        imdata.setYajinType(type);
    }

    public void setBuyingType(int type){
        imdata.setBuyingType(type);
    }
    public int getBuyingType(){
       return imdata.getBuyingType();
    }

    /**
     * Sends the given tags to JPush. The outcome arrives later on mTagsCallback, which is the only
     * place imdata's saved tag is updated.
     */
    public void registerTag(Set<String> set) {
        imdata.getJgPushTag();
        Iterator<String> ite = set.iterator();
        StringBuilder builder = new StringBuilder();
        while (ite.hasNext())
            builder.append(ite.next());


        if (!set.equals(builder.toString())){
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            tagAliasBean.tags = set;
            tagAliasBean.isAliasAction = true;
            JPushInterface.setDebugMode(true);
            // The call returns before JPush answers, so nothing is stored in imdata at this point.
            JPushInterface.setTags(SwapSpaceApplication.this, set, mTagsCallback);
        }
    }

    /**
     * Declared after registerTag but initialised when the application object is constructed, so it
     * is non-null whenever registerTag runs.
     */
    private final  TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
             // The tags are joined with no separator, in the set's iteration order. For example,
             // {"a","bc"} gives "abc", and an empty set gives "".
             StringBuilder builder = new StringBuilder();
            for (String s:tags){
                builder.append(s);
            }
            // Only code 0 stores the joined tags, and code 6002 stores the marker "1". Every other
            // code leaves the saved tag as it was.
            switch (code) {
                case 0:
                    imdata.setJgPushTag(builder.toString());
                    break;
                case 6002:
                    imdata.setJgPushTag("1");
                    break;
                default:
                    ;
            }
        }
    };

    @Override
    public void onTerminate() {
        super.onTerminate();
    }



    /**
     * Activity registry filled only through addActivity. The initial capacity of 5 only sizes the
     * backing array and does not cap the count.
     */
    private ArrayList<Activity> mActivityList = new ArrayList<>(5);

    /**
     * Returns the live list rather than a copy, so callers see the registry and can change it
     * directly.
     */
    public List<Activity> getActivities() {
        return mActivityList;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check, so adding the same activity twice stores it twice.
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry; an activity that was never added is ignored.
        mActivityList.remove(activity);
    }

    //判斷某個页面是不是在前端
    public static boolean isForeground(Context context, String className) {
        // A null context or an empty name answers false without querying the system.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top running task is inspected.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            // Substring match on the short class name. For example, className "Home" matches
            // ".ui.HomeActivity", and it would also match any other top activity whose name
            // contains "Home".
            if (taskInfo.topActivity.getShortClassName().contains(className)) { // 说明它已经启动了
                return true;
            }
        }
        return false;
    }


    @Override
    public CameraXConfig getCameraXConfig() {
        // Supplies the standard Camera2-backed CameraX configuration when CameraX initialises.
        return Camera2Config.defaultConfig();
    }

    @Override
    public Context getAppContext() {
        // Hands the picture library this application as its context.
        return this;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // No engine is supplied here; the picture library receives null.
        return null;
    }

    public String getProcessName(Context cxt) {
        // Finds the current process by matching its pid among the running app processes. Returns
        // null for a null context or when no entry matches, and onCreate compares the result
        // against the package name.
        if (cxt == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    //查询是否需要弹出消息提示，需要时打开消息页面
    public void getMessageTrips(SkiActivity activity) {
        // The customer code from imdata's user message bean is sent as the request id.
        String code = imdata.getUserMessAgeBean().getCustomerCode();
        Map<String, Object> map = new HashMap<>();
        // The body takes the shape {"data": {"id": code, "channel": "3"}}, and a "sign" entry is
        // added afterwards.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", code);
        jsonObject.put("channel", "3");
        map.put("data", jsonObject);

        // The signature is computed while the map holds only the data entry, and is then stored
        // beside it under "sign".
        String signAll = ApiSignGateway.getSignAll(map, activity, 1, "");
        map.put("sign", signAll);

        String url = UrlUtils.API_storeIsShowPopup;
        // The request is tagged with its own URL, so every call to this endpoint shares one tag.
        PostRequest request = OkGo.<String>post(url, true, true, activity).tag(url);
        request.upRequestBody(activity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Any parse failure or null field in the chain below is caught at the
                            // end and only printed, so a bad reply opens nothing.
                            GatewayReturnBean rb = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            rb.getMessage();
                            String result = rb.getData();
                            // The popup opens only when data is non-empty, status is exactly "OK"
                            // and isShow equals 1.
                            if (!TextUtils.isEmpty(result)) {
                                if (rb.getStatus().equals("OK")) {
                                    StoreIsShowPopupBean storeIsShowPopupBean = JSON.parseObject(result, StoreIsShowPopupBean.class);
                                    if (storeIsShowPopupBean != null) {
                                        // isShow is checked for null first, so comparing it with 1
                                        // cannot unbox a null.
                                        if (storeIsShowPopupBean.getIsShow() != null && storeIsShowPopupBean.getIsShow() == 1) {
                                            Intent messageIntent = new Intent(SwapSpaceApplication.this, MessageTripsActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The whole bean travels to MessageTripsActivity as a
                                            // Serializable extra under "storeIsShowPopupBean".
                                            bundle.putSerializable("storeIsShowPopupBean", storeIsShowPopupBean);
                                            // NEW_TASK is required because the activity is started
                                            // from the application context rather than from an
                                            // activity.
                                            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            messageIntent.putExtras(bundle);
                                            startActivity(messageIntent);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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


}
