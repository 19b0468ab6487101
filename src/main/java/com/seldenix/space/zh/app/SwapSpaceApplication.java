/*
 * Builds the single process-wide Application object: at startup it configures push, dialog,
 * local-storage, HTTP and QR-scanning libraries, then serves as a shared facade over one AppData
 * instance. Nearly every public method forwards a get or set to imdata. Screens exchange login
 * state, user and store beans, and integer refresh flags by reading and writing here rather than
 * passing them to each other. imdata is created in onCreate, so these accessors need onCreate to
 * have run first; before that they throw a NullPointerException. The native library is loaded
 * once, when the class is first initialized.
 */
package com.seldenix.space.zh.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.kongzue.dialog.v2.DialogSettings;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.seldenix.space.zh.bean.JsonBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import com.seldenix.space.zh.bean.MenberInfoBean;
import com.seldenix.space.zh.bean.dot.DotUserInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.merchant.LoginReturnMerchantBean;
import com.seldenix.space.zh.bean.merchant.StoreInfoBean;
import com.seldenix.space.zh.bean.proxy.ProxyUserInfoBean;
import com.seldenix.space.zh.bean.smallmerchant.SmallStoreInfoBean;
import com.seldenix.space.zh.utils.AppData;
import io.dcloud.H591BDE87.utils.SharedPreferencesHelper;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class SwapSpaceApplication extends MultiDexApplication {
    /**
     * Taken from the runtime class, so the tag matches whatever class the instance actually is;
     * only setMenberUserInfoIsUpdate logs with it.
     */
    private String TAG = this.getClass().getName();
    /**
     * Static so that code without a Context can reach one through getContext; it holds the
     * application context set in onCreate and stays null until then.
     */
    private static Context mContext;
    /**
     * The one AppData every accessor below forwards to; it is public, so other code can also reach
     * it directly.
     */
    public AppData imdata = null;


    /**
     * The result type and amount pairs let one screen leave a value here for another screen to
     * read later; both are passed to and from AppData unchanged.
     */
    public int getWechatResultType() {
        return imdata.getWechatResultType();
    }

    public void setWechatResultType(int wechatResultType) {
        imdata.setWechatResultType(wechatResultType);
    }

    public String getWechatAmount() {
        return imdata.getWechatAmount();
    }

    public void setWechatAmount(String wechatAmount) {
        imdata.setWechatAmount(wechatAmount);
    }

    /**
     * Returns null if called before onCreate has run. Otherwise it returns the application
     * context, which lives as long as the process and is not tied to any Activity.
     */
    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything started later in this method, or reached through
        // getContext, sees a non-null context.
        mContext = getApplicationContext();
        // Created before any library setup, so accessor calls made once onCreate returns find it
        // ready.
        imdata = new AppData(this);

        //极光推送
        JPushInterface.setDebugMode(true);  //设置开启日志,发布时请关闭日志
        // Debug logging is switched on before init, so output from init itself is already covered.
        JPushInterface.init(this);

        //会员中心文件
        DialogSettings.use_blur = false; //设置为是否使用模糊效果（重要提示：如果开启此功能，建议在Activity初始化或终止的生命周期中调用本类的init和clear方法，尤其是类似于国际版等无需启用此功能的项目中，请勿开启此功能，严重影响性能）
        SharedPreferencesHelper.init(this); //需在应用内任意类的初始化中放行本行代码，用以实现本地存储相关功能
        // These DialogSettings values are static and global, so setting them here applies to every
        // dialog shown afterwards.
        DialogSettings.type = 2;
        DialogSettings.dialog_theme = 0;
        DialogSettings.tip_theme = 0;

        //////////////////////////////////////////////////////////////////////////////////////////
        //OkGo
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志拦截器（调试用）
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // At NONE level, no request or response data is logged, so any login or payment data
        // they carry stays out of the device log.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);        //log信息显示的等级
        // Sets the java.util.logging level the interceptor uses for the lines it writes.
        loggingInterceptor.setColorLevel(Level.CONFIG);
        //添加到OkHttpClient中
        builder.addInterceptor(loggingInterceptor);

        //超时时间设置
        builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);      //全局的连接超时时间
        builder.writeTimeout(10 * 1000, TimeUnit.MILLISECONDS);      //全局的写入超时时间
        builder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);       //全局的读取超时时间

        // OkGo is initialized with the client built above, so the logging interceptor and timeouts
        // apply to every OkGo request that does not supply its own client. A retry count of 0
        // means a failed or timed-out request is reported after a single attempt. With NO_CACHE as
        // the global mode, responses are not taken from cache unless a request asks for it.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1)   //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(0);
        // Called once during startup with the application context, before any scanning screen can
        // be opened.
        ZXingLibrary.initDisplayOpinion(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate. MultiDex.install makes the secondary dex files loadable, so
        // classes stored there can be found once onCreate and the rest of the app start using
        // them.
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public boolean getSettingSound() {
        return imdata.getSettingSound();
    }

    public void setSettingSound(boolean on) {
        imdata.setSettingSound(on);
    }

    /**
     * Login flags for the member, merchant, mechanism, proxy and dot roles are kept separately in
     * AppData, so the state of one role says nothing about the others.
     */
    public boolean getIsLogin() {
        return imdata.getIsLogin();
    }

    /**
     * The argument goes unchanged to AppData's setIsLogin: true marks the member as logged in and
     * false as logged out.
     */
    public void setIsNoLogin(boolean isLogin) {
        imdata.setIsLogin(isLogin);
    }

    public LoginReturnInfoBean getLoginReturnInfoBean() {
        return imdata.getLoginReturnInfoBean();
    }

    public void setLoginReturnInfoBean(LoginReturnInfoBean bean) {
        imdata.setLoginReturnInfoBean(bean);
    }

    public MenberInfoBean getMenberInfoBean() {
        return imdata.getMenberInfoBean();
    }

    public void setMenberInfoBean(MenberInfoBean bean) {
        imdata.setMenberInfoBean(bean);
    }

    public void setHeadPic(String headPic) {
        imdata.setHeadPic(headPic);
    }

    public void setNickName(String name) {
        imdata.setNickName(name);
    }

    public void setEmail(String email) {
        imdata.setEmail(email);
    }


    /**
     * 商家登录
     */

    public boolean getMerchantIsLogin() {
        return imdata.getMerchantIsLogin();
    }
    public boolean getMechanismIsLogin() {
        return imdata.getMechanismIsLogin();
    }
    public void setMerchantIsNoLogin(boolean isLogin) {
        // As with setIsNoLogin, the value passes straight to setMerchantIsLogin, so true records
        // the merchant as logged in.
        imdata.setMerchantIsLogin(isLogin);
    }

    public void setMechanismIsLogin(boolean isLogin) {
        imdata.setMechanismIsLogin(isLogin);
    }

    public void setProxyIsLogin(boolean isLogin) {
        imdata.setProxyIsLogin(isLogin);
    }

    public LoginReturnMerchantBean getLoginReturnMerchantBean() {
        return imdata.getLoginReturnMerchantBean();
    }

    public void setLoginReturnMerchantBean(LoginReturnMerchantBean bean) {
        imdata.setLoginReturnMerchantBean(bean);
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

    public void setOrganSysNo(String organSysNo) {
        imdata.setOrganSysNo(organSysNo);
    }

    public String getOrganUserSysNo() {
        return imdata.getOrganUserSysNo();
    }

    public void setOrganUserSysNo(String organUserSysNo) {
        imdata.setOrganUserSysNo(organUserSysNo);
    }


    /**
     * Stored through AppData's generic putBean under MERCHANT_BEAN_INFO; getMerchantInfo reads the
     * same key back.
     */
    public void setMerchantInfo(StoreInfoBean bean) {
        imdata.putBean(bean, AppData.MERCHANT_BEAN_INFO);
    }

    /**
     * Returns Object, so callers must cast to StoreInfoBean themselves. The result is whatever was
     * last stored under this key, if anything.
     */
    public Object getMerchantInfo() {
        return imdata.getBean(AppData.MERCHANT_BEAN_INFO);
    }


    /**
     * Same pattern as the merchant bean, under SMALL_MERCHANT_BEAN_INFO; getSmallMerchantInfo
     * returns it as an Object to cast to SmallStoreInfoBean.
     */
    public void setSmallMerchantInfo(SmallStoreInfoBean bean) {
        imdata.putBean(bean, AppData.SMALL_MERCHANT_BEAN_INFO);
    }

    public Object getSmallMerchantInfo() {
        return imdata.getBean(AppData.SMALL_MERCHANT_BEAN_INFO);
    }


    /**
     * Pairs with getMechanismInfo: both use the MECHANISM_BEAN_INFO key, and the reader gets back
     * an Object to cast to MechanismLoginReturnBean.
     */
    public void setLoginReturnMechanismBean(MechanismLoginReturnBean bean) {
        imdata.putBean(bean, AppData.MECHANISM_BEAN_INFO);
    }

    public Object getMechanismInfo() {
        return imdata.getBean(AppData.MECHANISM_BEAN_INFO);
    }


    /**
     * The int is passed through unchanged; this class gives its values no meaning.
     */
    public int getProxyType() {
        return imdata.getProxyType();
    }

    public void setProxyType(int proxyType) {
        imdata.setProxyType(proxyType);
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

    public void setDotIsLogin(boolean dotIsLogin) {
        imdata.setDotIsLogin(dotIsLogin);
    }

    //商家   ---收银台充值  >会员中心
    public int getMerchantIsCharge() {
        // From here on, each int flag is a plain get and set pair on AppData. One screen leaves a
        // value for another screen to read later. This class neither checks nor resets the values.
        return imdata.getMerchantIsCharge();
    }

    public void setMerchantIsCharge(int isCharge) {
        imdata.setMerchantIsCharge(isCharge);
    }

    //商家   ---收银台充值  >会员中心
    public int getMerchantIsRefreshUserInfo() {
        return imdata.getMerchantIsRefreshUserInfo();
    }

    public void setMerchantIsRefreshUserInfo(int isRefreshUserInfo) {
        imdata.setMerchantIsRefreshUserInfo(isRefreshUserInfo);
    }


    //村游----菜单中---》购物车
    public int getMenberShoppingCarIsUpdate() {
        // Member and merchant shopping-car flags are separate entries, so flagging one cart does
        // not affect the other.
        return imdata.getMenberShoppingCarIsUpdate();
    }

    public void setMenberShoppingCarIsUpdate(int menberShoppingCarIsUpdate) {
        imdata.setMenberShoppingCarIsUpdate(menberShoppingCarIsUpdate);
    }

    //村游---管理器商品管理-->修改商品详情
    public int getDotCommodityManagementUpdate() {
        return imdata.getDotCommodityManagementUpdate();
    }

    public void setDotCommodityManagementUpdate(int dotCommodityManagementUpdate) {
        imdata.setDotCommodityManagementUpdate(dotCommodityManagementUpdate);
    }


    //掌上装逼 -> 个人中心-->我的客服跳转我的添加
    public int getMenberUserInfoIsWaiterUpdate() {
        return imdata.getMenberUserInfoIsWaiterUpdate();
    }

    public void setMenberUserInfoIsWaiterUpdate(int menberUserInfoIsWaiterUpdate) {
        imdata.setMenberUserInfoIsWaiterUpdate(menberUserInfoIsWaiterUpdate);
    }

    //个人中心-》--->选择地址
    public int getMenberUserInfoIsUpdate() {
        return imdata.getMenberUserInfoIsUpdate();
    }

    public void setMenberUserInfoIsUpdate(int menberUserInfoIsUpdate) {
        // The only setter that logs, and it does so at error level on every call, so each change
        // of this flag appears in the device log with its new value.
        Log.e(TAG, "setMenberUserInfoIsUpdate:   设置是否需要更新用户信息 == " + menberUserInfoIsUpdate);
        imdata.setMenberUserInfoIsUpdate(menberUserInfoIsUpdate);
    }

    //购物车刷新
    public int getMerchantShoppingCarIsUpdate() {
        return imdata.getMerchantShoppingCarIsUpdate();
    }

    public void setMerchantShoppingCarIsUpdate(int menberShoppingCarIsUpdate) {
        imdata.setMerchantShoppingCarIsUpdate(menberShoppingCarIsUpdate);
    }


    //购物车刷新
    public int getMechanismBigMerchantShoppingCarIsUpdate() {
        return imdata.getMechanismBigMerchantShoppingCarIsUpdate();
    }

    public void setMechanismBigMerchantShoppingCarIsUpdate(int menberShoppingCarIsUpdate) {
        imdata.setMechanismBigMerchantShoppingCarIsUpdate(menberShoppingCarIsUpdate);
    }


    //小商家   ---收银台充值  >会员中心
    public int getSmallMerchantIsRefreshUserInfo() {
        return imdata.getSmallMerchantIsRefreshUserInfo();
    }

    public void setSmallMerchantIsRefreshUserInfo(int isRefreshUserInfo) {
        imdata.setSmallMerchantIsRefreshUserInfo(isRefreshUserInfo);
    }

    //大商家   ---收银台充值  >会员中心
    public int getMechanismIsRefreshUserInfo() {
        return imdata.getMechanismIsRefreshUserInfo();
    }

    public void setMechanismIsRefreshUserInfo(int isRefreshUserInfo) {
        imdata.setMechanismIsRefreshUserInfo(isRefreshUserInfo);
    }

    //掌上装逼 -> 我的->刷新个人全部订单列表
    public void setMenberOrderIsRefreshUserInfoOne(int menberOrderIsRefreshUserInfoOne) {
        imdata.setMenberOrderIsRefreshUserInfoOne(menberOrderIsRefreshUserInfoOne);
    }

//    掌上装逼 -> 我的->刷新个人待付款列表

    public void setMenberOrderIsRefreshUserInfoTwo(int menberOrderIsRefreshUserInfoTwo) {
        imdata.setMenberOrderIsRefreshUserInfoTwo(menberOrderIsRefreshUserInfoTwo);
    }

    //    掌上装逼 -> 我的->刷新待使用
    public void setMenberOrderIsRefreshUserInfoThree(int menberOrderIsRefreshUserInfoThree) {
        imdata.setMenberOrderIsRefreshUserInfoThree(menberOrderIsRefreshUserInfoThree);
    }

    //    掌上装逼 -> 我的->刷新申请退款列表
    public void setMenberOrderIsRefreshUserInfoForth(int menberOrderIsRefreshUserInfoForth) {
        imdata.setMenberOrderIsRefreshUserInfoForth(menberOrderIsRefreshUserInfoForth);
    }

    //    掌上装逼 -> 我的->刷新退款完成
    public void setMenberOrderIsRefreshUserInfoFind(int menberOrderIsRefreshUserInfoFind) {
        imdata.setMenberOrderIsRefreshUserInfoFind(menberOrderIsRefreshUserInfoFind);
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

    //商家订单
    public void setMechanismBMOrderIsRefreshUserInfoOne(int menberOrderIsRefreshUserInfoOne) {
        // The three merchant-order flags, One to Three, follow the same pattern, with their
        // getters further down.
        imdata.setMechanismBGOrderIsRefreshUserInfoOne(menberOrderIsRefreshUserInfoOne);
    }

    //    商家订单 -> 我的->刷新待使用
    public void setMechanismBMOrderIsRefreshUserInfoTwo(int menberOrderIsRefreshUserInfoTwo) {
        imdata.setMechanismBGOrderIsRefreshUserInfoTwo(menberOrderIsRefreshUserInfoTwo);
    }

    //    商家订单 -> 我的->刷新售后
    public void setMechanismBMOrderIsRefreshUserInfoThree(int menberOrderIsRefreshUserInfoThree) {
        imdata.setMechanismBGOrderIsRefreshUserInfoThree(menberOrderIsRefreshUserInfoThree);
    }

    public int getMechanismBMOrderIsRefreshUserInfoOne() {
        return imdata.getMechanismBMOrderIsRefreshUserInfoOne();
    }

    public int getMechanismBMOrderIsRefreshUserInfoTwo() {
        return imdata.getMechanismBMOrderIsRefreshUserInfoTwo();
    }

    public int getMechanismBMOrderIsRefreshUserInfoThree() {
        return imdata.getMechanismBMOrderIsRefreshUserInfoThree();
    }

    //    掌上装逼 -> 个人中心->刷新
    public void setMiniOrderIsRefreshUserInfoOne(int miniOrderIsRefreshUserInfoOne) {
        // The mini-order flags use the same five-part layout as the member-order flags: a setter
        // for each here and the matching getters below.
        imdata.setMiniOrderIsRefreshUserInfoOne(miniOrderIsRefreshUserInfoOne);
    }

    //    掌上装逼 -> 个人中心->刷新
    public void setMiniOrderIsRefreshUserInfoTwo(int miniOrderIsRefreshUserInfoTwo) {
        imdata.setMiniOrderIsRefreshUserInfoTwo(miniOrderIsRefreshUserInfoTwo);
    }

    //    掌上装逼 -> 个人中心->刷新
    public void setMiniOrderIsRefreshUserInfoThree(int miniOrderIsRefreshUserInfoThree) {
        imdata.setMiniOrderIsRefreshUserInfoThree(miniOrderIsRefreshUserInfoThree);
    }

    //    掌上装逼 -> 个人中心->刷新
    public void setMiniOrderIsRefreshUserInfoForth(int miniOrderIsRefreshUserInfoForth) {
        imdata.setMiniOrderIsRefreshUserInfoForth(miniOrderIsRefreshUserInfoForth);
    }

    //    掌上装逼 -> 个人中心->刷新
    public void setMiniOrderIsRefreshUserInfoFind(int miniOrderIsRefreshUserInfoFind) {
        imdata.setMiniOrderIsRefreshUserInfoFind(miniOrderIsRefreshUserInfoFind);
    }

    public int getMiniOrderIsRefreshUserInfoOne() {
        return imdata.getMiniOrderIsRefreshUserInfoOne();
    }

    public int getMiniOrderIsRefreshUserInfoTwo() {
        return imdata.getMiniOrderIsRefreshUserInfoTwo();
    }

    public int getMiniOrderIsRefreshUserInfoThree() {
        return imdata.getMiniOrderIsRefreshUserInfoThree();
    }

    public int getMiniOrderIsRefreshUserInfoForth() {
        return imdata.getMiniOrderIsRefreshUserInfoForth();
    }

    public int getMiniOrderIsRefreshUserInfoFind() {
        return imdata.getMiniOrderIsRefreshUserInfoFind();
    }


    //native-lib 中实现
    public native String stringFromJNI();

    static {

        // Runs once when the class is initialized, which happens before the framework creates the
        // instance, so stringFromJNI is usable on any instance. If the library cannot be loaded,
        // loadLibrary throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("native-lib");
    }


    public void saveJsonBean(JsonBean bean) {

        // The bean goes to AppData.saveJsonBean; getJsonBean below reads it back through
        // getJsonBeen.
        imdata.saveJsonBean(bean);
    }


    public JsonBean getJsonBean() {

        return imdata.getJsonBeen();
    }

    public void setMerchantAdvShowCount(int merchantAdvShowCount) {
        // The count is stored exactly as given; nothing here increments it or checks its range.
        imdata.setMerchantAdvShowCount(merchantAdvShowCount);
    }

    public int getMerchantAdvShowCount() {

        return imdata.getMerchantAdvShowCount();
    }


    public void setWechatShareType(int wechatShareType) {
        // These setters and getters forward to AppData's setWechatShare and getWechatShare, whose
        // names differ from the ones here.
        imdata.setWechatShare(wechatShareType);
    }

    public int getWechatShareType() {

        return imdata.getWechatShare();
    }

    public void setYajinType(int yajinType) {
        // Like the share type, this int and the buying type below are passed through unchanged,
        // and this class gives their values no meaning.
        imdata.setYajinType(yajinType);
    }

    public int getYajinType() {

        return imdata.getYajinType();
    }


    public void setBuyingType(int buyType) {
        imdata.setBuyingType(buyType);
    }

    public int getBuyingType() {

        return imdata.getBuyingType();
    }

}
