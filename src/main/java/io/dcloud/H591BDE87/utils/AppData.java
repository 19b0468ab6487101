/*
 * Keeps app settings, login flags, account beans and refresh markers in a shared key-value store
 * reached through SharedPreferencesHelper, with each entry named by one of the string fields
 * declared below. Strings, ints and booleans go straight through saveData, and are read back with
 * getData plus a default that stands in when the key is absent. Whole beans pass through putBean
 * and getBean, which turn a Serializable object into a Base64 string and back. The constructor
 * must run first, because it calls init on the helper that the accessors later fetch with
 * getInstance(). Some getters also write as they read: getIsLogin and getProxyIsLogin clear their
 * stored flag when the matching bean is missing, and the shop-bean accessors build their key from
 * a stored type value.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;

import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NewHongBaoBean;
import io.dcloud.H591BDE87.bean.dot.DotUserInfoBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.smallmerchant.ShoprInfoBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Instances hold no data of their own besides the key names, so two AppData objects read and write
 * the same store entries.
 */
public class AppData {


    /**
     * Key for the Base64-serialised NewHongBaoBean; changing this string leaves any bean saved
     * under the old key unreachable.
     */
    public static String KEY_HONGBAO_INFO_NEW = "key_hongbao_info_new";

    /**
     * Holds the serialised MenberInfoBean, which is kept apart from KEY_MENBER_INFO_NEW, the
     * UserMessAgeBean entry that getIsLogin inspects.
     */
    public static String KEY_MENBER_INFO = "key_menber_info";
    /**
     * 用户个人信息
     */
    public static String KEY_MENBER_INFO_NEW = "key_menber_info_new";
    /**
     * 是否开通美店信息
     */
    public static String IS_CELL_SHOPBEAN = "is_cell_shopbean";

    /**
     * 开店信息
     */
    public static String OPEN_SHOPINFO_BEAN = "open_shopinfo_bean";

    public static String LOCAL_SERVICE_SAVE = "local_service_save";


    public static String MERCHANT_BEAN_INFO = "merchant_info";
    //小商家
    public static String SMALL_MERCHANT_BEAN_INFO = "small_merchant_info";
    //机构
    public static String MECHANISM_BEAN_INFO = "mechanism_info";

    private final String KEY_USER_ADVERTISEMENT_CLOSED = "KEY_USER_ADVERTISEMENT_CLOSED";

    private final String KEY_SETTING_NOTIFICATION = "key_setting_notification";

    private final String KEY_SETTING_SOUND = "key_setting_sound";

    private final String KEY_SETTING_VIBRATE = "key_setting_vibrate";

    private final String KEY_SETTING_TESTENV = "key_setting_testenv";

    /**
     * Entry behind getIsLogin and setIsNoLogin; the stored key text differs from the field name,
     * so code reading the store directly must use the string.
     */
    private final String KEY_IS_LOGIN = "key_setting_is_login_newversion2";

    private final String KEY_CUSTOMERID = "key_customerid";

    private final String KEY_NAME = "key_name";

    private final String KEY_PHONE = "key_phone";

    private final String KEY_SYSNO = "key_sysno";

    private final String KEY_MERCHANT_ISSHOWINVENTORY = "key_merchant_isshowinventory";

    //商家注册手机号的区号
    private final String KEY_MERCHANT_PhoneCode = "KEY_MERCHANT_PhoneCode";

    private final String ORGANSYSNO = "merchant_OrganSysNo";

    private final String ORGANUSERSYSNO = "merchant_OrganUserSysNo";

    /**
     * Keys written by setHeadPic, setNickName and setEmail; as public instance fields they can be
     * read by any holder of an AppData.
     */
    public String HEADIMG = "head_img_src";
    public String NICKNAME = "nickname";
    public String EMAIL = "EMAIL";

    private final String KEY_IS_LOGIN_MERCHANT = "key_setting_is_login_merchant";

    public String KEY_IS_LOGIN_MECHANISM = "mechanism_is_login";

    public String KEY_IS_LOGIN_PROXY = "proxy_is_login";

    public String KEY_PROXY_TYPE = "proxy_type";

    public String KEY_PROXY_BEAN = "proxy_bean";

    public String KEY_DISPLAY_STYLE = "display_style";

    public String KEY_IS_LOGIN_DOT = "dot_is_login";

    public String KEY_DOT_BEAN = "dot_bean";

    private final String KEY_MERCHANT_IS_RECHARGE = "KEY_MERCHANT_IS_RECHARGE";

    private final String KEY_MERCHANT_IS_REFRESH = "KEY_MERCHANT_IS_REFRESH";

    private final String KEY_SMALL_MERCHANT_IS_REFRESH = "KEY_SMALL_MERCHANT_IS_REFRESH";

    private final String KEY_MECHANISM_IS_REFRESH = "KEY_MECHANISM_IS_REFRESH";

    private final String KEY_MENBER_IS_UPDATE = "KEY_MENBER_IS_UPDATE";

    private final String KEY_MENBER_IS_UPDATE_BACK = "KEY_MENBER_IS_UPDATE_BACK";

    private final String KEY_DOT_MANAGEMENT_IS_UPDATE = "KEY_DOT_MANAGEMENT_IS_UPDATE";

    private final String KEY_MERCHANT_IS_UPDATE = "KEY_MERCHANT_IS_UPDATE";

    private final String KEY_MENBER_USER_IS_UPDATE = "KEY_MENBER_USER_IS_UPDATE";

    private final String KEY_MENBER_USER_IS_WAITER_UPDATE = "KEY_MENBER_USER_IS_WAITER_UPDATE";

    private final String KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE = "KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE";

    private final String USER_JG_PUSH_TAG = "USER_JG_PUSH_TAG";

    private final String MERCHANISM_TYPE = "MERCHANISM_TYPE";


    private final String KEY_OPEN_SHOP_IS_UPDATE = "KEY_OPEN_SHOP_IS_UPDATE";

    /**
     * Merchant login data is saved field by field under these public names rather than as one
     * serialised bean; setLoginReturnMerchantBean and getLoginReturnMerchantBean must list the
     * same keys with matching value types.
     */
    public String SYSNO_MERCHANT = "Sysno";

    public String SUSERID_MERCHANT = "Suserid";

    public String STORESYSNO_MERCHANT = "StoreSysno";

    public String PHONE_MERCHANT = "Phone";

    public String STORETYPE_MERCHANT = "StoreType";

    public String NEWSMALLSTORETYPE_MERCHANT = "NewSmallStoreType";
    /**
     * Refresh markers for the member order lists; each is an int that reads as -1 until one of the
     * setMenberOrderIsRefreshUserInfo methods writes it.
     */
    private String KEY_MENBER_ORDER_ONE = "KEY_MENBER_ORDER_ONE";

    private String KEY_MENBER_ORDER_TWO = "KEY_MENBER_ORDER_TWO";

    private String KEY_MENBER_ORDER_THREE = "KEY_MENBER_ORDER_THREE";

    private String KEY_MENBER_ORDER_FORTH = "KEY_MENBER_ORDER_FORTH";

    private String KEY_MENBER_ORDER_FIND = "KEY_MENBER_ORDER_FIND";

    private String KEY_MINI_ORDER_ONE = "KEY_MINI_ORDER_ONE";

    private String KEY_MINI_ORDER_TWO = "KEY_MINI_ORDER_TWO";

    private String KEY_MINI_ORDER_THREE = "KEY_MINI_ORDER_THREE";

    private String KEY_MINI_ORDER_FORTH = "KEY_MINI_ORDER_FORTH";

    private String KEY_MINI_ORDER_FIND = "KEY_MINI_ORDER_FIND";

    private String KEY_MECHANISM_BM_ORDER_ONE = "KEY_MECHANISM_BM_ORDER_ONE";

    private String KEY_MECHANISM_BM_ORDER_TWO = "KEY_MECHANISM_BM_ORDER_TWO";

    private String KEY_MECHANISM_BM_ORDER_THREE = "KEY_MECHANISM_BM_ORDER_THREE";


    private String KEY_MECHANISM_ADV_SHOW_COUNT = "KEY_MECHANISM_ADV_SHOW_COUNT";

    private String WECHAT_RESULT_TYPE = "WECHANT_RESULT_TYPE";


    private String WECHAT_RESULT_AMOUNT = "WECHANT_RESULT_AMOUNT";


    private String WECAT_SHARE_TYPE = "WECAT_SHARE_TYPE";

    private String SMALL_MERCHANT_YAJIN_TYPE = "SMALL_MERCHANT_YAJIN_TYPE";

    private String BUYING_TYPE = "BUYING_TYPE";

    private String BUYING_USER_INFO_BEAN = "BUYING_USER_INFO_BEAN";

    private String SHOPR_INFO_BEAN = "SHOPR_INFO_BEAN";


    private String SHARED_TYPE = "SHARED_TYPE";


    private String NEW_SHARED_TYPE = "NEW_SHARED_TYPE";

    private String FIRST_USE = "FIRST_USE";

    private String FIRST_QW_REQUEST_AUTH = "FIRST_QW_REQUEST_AUTH";


    private String HiddenProtocol = "HiddenProtocol";

    private String USE_HONGBAO = "USE_HONGBAO";


    /**
     * Prefix for IsCellShopBean entries; setShopBean appends the new shared type, so type 2 is
     * stored under IS_CELL_SHOP_BEAN2. This is a different key from the static IS_CELL_SHOPBEAN.
     */
    private String IS_CELL_SHOP_BEAN = "IS_CELL_SHOP_BEAN";


    private String RECRUIT_LOCATION_CITITY_SP = "RECRUIT_LOCATION_CITITY_SP";

    private String BIG_STORE_BG_CODE = "BIG_STORE_BG_CODE";

    private String BIG_STORE_BG_CODE_USER = "BIG_STORE_BG_CODE_USER";

    /**
     * Package-private key for the serialised JsonBean handled by saveJsonBean and getJsonBeen.
     */
    String KEY_JSON = "KEY_JSON_FOR_ALL_USER";

    private final String NEW_PERSION = "NEW_PERSION";

    private final String YI_CHANG_USER = "YI_CHANG_USER";


    private final String EXCHANGE_TIME_ADV = "EXCHANGE_TIME_ADV";


    /**
     * Passes the context to SharedPreferencesHelper.init; every store accessor below goes through
     * getInstance(), so an AppData should be built before any of them is called.
     */
    public AppData(Context context) {
        SharedPreferencesHelper.init(context);
    }

    public void setSettingNotification(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_SETTING_NOTIFICATION, value);
    }

    public boolean getSettingNotification() {
        // Notification, sound and vibrate settings all read as false until set. The cast needs
        // getData to hand back a Boolean; any other stored type would throw ClassCastException.
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_SETTING_NOTIFICATION, false);
    }

    public void setSettingSound(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_SETTING_SOUND, value);
    }

    public boolean getSettingSound() {
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_SETTING_SOUND, false);
    }

    public void setSettingVibrate(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_SETTING_VIBRATE, value);
    }

    public boolean getSettingVibrate() {
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_SETTING_VIBRATE, false);
    }

    public void setTestEnvSetting(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_SETTING_TESTENV, value);
    }

    public boolean getTestEnvSetting() {
        // Reads as false until setTestEnvSetting(true) is stored.
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_SETTING_TESTENV, false);
    }


    /**
     * Checks the login flag against the saved user bean before returning it. With no
     * UserMessAgeBean, or one whose customer code is empty, the stored flag is overwritten with
     * false, so the method returns false. Only a bean with a customer code leaves the stored value
     * untouched.
     */
    public boolean getIsLogin() {
        UserMessAgeBean messAgeBean = getUserMessAgeBean();
        if (messAgeBean == null) {
            //用户信息为空，没有登陆，设置为没有登陆
            setIsNoLogin(false);
        } else {
            // A bean with an empty customer code counts as not logged in; a stale bean therefore
            // cannot keep the flag true.
            if (StringUtils.isEmpty(messAgeBean.getCustomerCode())) {
                setIsNoLogin(false);
            }
        }

        // Reached in every case, so it returns false after either reset above, and otherwise
        // whatever setIsNoLogin last stored, false if it was never stored.
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN, false);
    }

    /**
     * Stores the given value unchanged under KEY_IS_LOGIN: true marks the user as logged in, and
     * false marks them as logged out.
     */
    public void setIsNoLogin(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN, value);
    }


    public LoginReturnInfoBean getLoginReturnInfoBean() {
        // Always returns a new bean, never null: unsaved fields come back as empty strings and a
        // sysNo of 0, so callers cannot detect a missing login by a null check here.
        LoginReturnInfoBean bean = new LoginReturnInfoBean();
        bean.setCustomerID((String) SharedPreferencesHelper.getInstance().getData(KEY_CUSTOMERID, ""));
        bean.setName((String) SharedPreferencesHelper.getInstance().getData(KEY_NAME, ""));
        bean.setPhone((String) SharedPreferencesHelper.getInstance().getData(KEY_PHONE, ""));
        // The Integer cast expects KEY_SYSNO to have been saved as an int by
        // setLoginReturnInfoBean; a null Integer passed to setSysNo would fail only if that setter
        // takes a primitive.
        bean.setSysNo((Integer) SharedPreferencesHelper.getInstance().getData(KEY_SYSNO, 0));
        return bean;
    }

    public void setLoginReturnInfoBean(LoginReturnInfoBean bean) {
        // The bean is dereferenced four times with no null check, so a null argument throws
        // NullPointerException before anything is saved.
        SharedPreferencesHelper.getInstance().saveData(KEY_CUSTOMERID, bean.getCustomerID());
        SharedPreferencesHelper.getInstance().saveData(KEY_NAME, bean.getName());
        SharedPreferencesHelper.getInstance().saveData(KEY_PHONE, bean.getPhone());
        SharedPreferencesHelper.getInstance().saveData(KEY_SYSNO, bean.getSysNo());
    }

    public void setLoginReturnMerchantBean(LoginReturnMerchantBean bean) {
        // Eight keys are written one after another; if a getter throws partway, the keys already
        // written keep their new values while the rest hold the previous login.
        SharedPreferencesHelper.getInstance().saveData(SYSNO_MERCHANT, bean.getSysno());
        SharedPreferencesHelper.getInstance().saveData(SUSERID_MERCHANT, bean.getSuserID());
        SharedPreferencesHelper.getInstance().saveData(STORESYSNO_MERCHANT, bean.getStoreSysno());
        SharedPreferencesHelper.getInstance().saveData(PHONE_MERCHANT, bean.getPhone());
        SharedPreferencesHelper.getInstance().saveData(STORETYPE_MERCHANT, bean.getStoreType());
        SharedPreferencesHelper.getInstance().saveData(NEWSMALLSTORETYPE_MERCHANT, bean.getNewSmallStoreType());
        SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_ISSHOWINVENTORY, bean.isShowInventory());
        SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_PhoneCode, bean.getPhoneCode());
    }

    public LoginReturnMerchantBean getLoginReturnMerchantBean() {
        LoginReturnMerchantBean bean = new LoginReturnMerchantBean();
        // Numeric merchant fields default to 0 and strings to "", so a merchant who never logged
        // in yields a filled-in bean rather than null.
        bean.setSysno((Integer) SharedPreferencesHelper.getInstance().getData(SYSNO_MERCHANT, 0));
        bean.setSuserID((String) SharedPreferencesHelper.getInstance().getData(SUSERID_MERCHANT, ""));
        bean.setStoreSysno((Integer) SharedPreferencesHelper.getInstance().getData(STORESYSNO_MERCHANT, 0));
        bean.setPhone((String) SharedPreferencesHelper.getInstance().getData(PHONE_MERCHANT, ""));
        bean.setStoreType((Integer) SharedPreferencesHelper.getInstance().getData(STORETYPE_MERCHANT, 0));
        bean.setNewSmallStoreType((Integer) SharedPreferencesHelper.getInstance().getData(NEWSMALLSTORETYPE_MERCHANT, 0));
        // The Boolean cast pairs with isShowInventory() being saved as a boolean under the same
        // key.
        bean.setShowInventory((Boolean) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_ISSHOWINVENTORY, false));
        bean.setPhoneCode((String) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_PhoneCode, ""));
        return bean;
    }


    public void setMenberInfoBean(MenberInfoBean menberInfoBean) {
        // Stored through putBean, so MenberInfoBean must implement Serializable, or putBean throws
        // IllegalArgumentException.
        putBean(menberInfoBean, KEY_MENBER_INFO);
    }

    public MenberInfoBean getMenberInfoBean() {
        // Returns null when nothing was saved or when decoding fails; a bean of another class
        // under this key would throw ClassCastException at this cast.
        Object bean = getBean(KEY_MENBER_INFO);
        return (MenberInfoBean) bean;
    }


    public void setUserMessAgeBean(UserMessAgeBean menberInfoBean) {
        putBean(menberInfoBean, KEY_MENBER_INFO_NEW);
    }

    public UserMessAgeBean getUserMessAgeBean() {
        // A null here is what makes getIsLogin reset the stored login flag.
        Object bean = getBean(KEY_MENBER_INFO_NEW);
        return (UserMessAgeBean) bean;
    }


    public void setNewHongBaoBean(NewHongBaoBean menberInfoBean) {
        putBean(menberInfoBean, KEY_HONGBAO_INFO_NEW);
    }

    public NewHongBaoBean getNewHongBaoBean() {
        // Null when no hongbao bean has been saved or it cannot be decoded.
        Object bean = getBean(KEY_HONGBAO_INFO_NEW);
        return (NewHongBaoBean) bean;
    }

    public void setHeadPic(String headPic) {
        SharedPreferencesHelper.getInstance().saveData(HEADIMG, headPic);
    }

    public void setNickName(String nickName) {
        SharedPreferencesHelper.getInstance().saveData(NICKNAME, nickName);
    }

    public void setEmail(String email) {
        SharedPreferencesHelper.getInstance().saveData(EMAIL, email);
    }

    /**
     * Plain stored flag with no cross-check against a bean, unlike getIsLogin and getProxyIsLogin.
     */
    public boolean getMerchantIsLogin() {
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_MERCHANT, false);
    }

    public void setMerchantIsLogin(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_MERCHANT, value);
    }

    /**
     * Reads the mechanism flag directly; nothing here ties it to a saved bean.
     */
    public boolean getMechanismIsLogin() {
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_MECHANISM, false);
    }


    public boolean getProxyIsLogin() {
        // With no decodable proxy bean, the stored proxy flag is forced to false before it is
        // read, so a failed getBean also logs the proxy out.
        if (getProxyUserInfoBean() == null) {
            //代理信息为空，则认为没有登陆，设置为没有登陆
            setProxyIsLogin(false);
        }
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_PROXY, false);
    }

    /**
     * Returns the stored dot flag without consulting getDotUserInfoBean.
     */
    public boolean getDotIsLogin() {
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_DOT, false);
    }

    public void setDotIsLogin(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_DOT, value);
    }

    public void setDotUserBean(DotUserInfoBean bean) {
        // DotUserInfoBean must be Serializable, because putBean throws IllegalArgumentException
        // for any other object.
        putBean(bean, KEY_DOT_BEAN);
    }


    public DotUserInfoBean getDotUserInfoBean() {
        // Null if nothing is stored under KEY_DOT_BEAN or if deserialisation fails.
        Object bean = getBean(KEY_DOT_BEAN);
        return (DotUserInfoBean) bean;
    }


    public void setMechanismIsLogin(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_MECHANISM, value);
    }

    public void setProxyIsLogin(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_PROXY, value);
    }


    public String getOrganSysNo() {
        // Organisation numbers are kept as strings and default to "" when never set.
        return (String) SharedPreferencesHelper.getInstance().getData(ORGANSYSNO, "");
    }

    public void setOrganSysNo(String organSysNo) {
        SharedPreferencesHelper.getInstance().saveData(ORGANSYSNO, organSysNo);
    }


    public String getOrganUserSysNo() {
        return (String) SharedPreferencesHelper.getInstance().getData(ORGANUSERSYSNO, "");
    }

    public void setOrganUserSysNo(String organuserSysNo) {
        SharedPreferencesHelper.getInstance().saveData(ORGANUSERSYSNO, organuserSysNo);
    }

    /**
     * 保存对象
     */
    public void putBean(Object obj, String key) {
        // Serialises obj with Java object streams into a byte array and stores it as a Base64
        // string under key. A null obj fails the instanceof test, so putBean(null, key) throws
        // rather than clearing the entry.
        if (obj instanceof Serializable) {// obj必须实现Serializable接口，否则会出问题
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The output stream is not closed, but writeObject has written the whole object to
                // the buffer by the time toByteArray is called.
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(obj);
                // Base64 turns the raw serialised bytes into text, which can be stored with
                // saveData as a string entry.
                String Base64Code = new String(Base64.encode(baos.toByteArray()));
                // Overwrites any earlier value under the same key; the store keeps one bean per
                // key.
                SharedPreferencesHelper.getInstance().saveData(key, Base64Code);
            } catch (IOException e) {
                // On an IOException, for example a non-serialisable field inside obj, nothing is
                // saved and the previous value under key stays in place.
                e.printStackTrace();
            }

        } else {
            // Rejects objects that cannot be serialised before any writing starts, so the store is
            // left unchanged.
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
    }

    /**
     * 得到保存的对象
     */
    public Object getBean(String key) {
        // Stays null unless a full decode succeeds, which makes null the result for a missing key
        // and for every kind of failure.
        Object obj = null;
        try {
            // This cast sits inside the try, so a key holding a non-string value is caught below
            // and yields null.
            String base64 = (String) SharedPreferencesHelper.getInstance().getData(key, "");
            // An empty string is the default for a missing key, so a key that was never written
            // returns null without decoding.
            if (base64.equals("")) {
                return null;
            }
            // Reverses the Base64 step in putBean to recover the serialised bytes.
            byte[] base64Bytes = Base64.decode(base64);

            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // readObject rebuilds the stored object; if its class has changed incompatibly since
            // saving, the exception is caught and null is returned.
            obj = (Object) ois.readObject();
        } catch (Exception e) {
            // Bad Base64, corrupt data and unknown classes are all swallowed here, and the caller
            // sees only null.
            e.printStackTrace();
        }

        return obj;
    }

    public int getProxyType() {
        // -1 means no proxy type has been stored.
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_PROXY_TYPE, -1);
    }

    public void setProxyType(int type) {
        SharedPreferencesHelper.getInstance().saveData(KEY_PROXY_TYPE, type);
    }


    public int getDisplayStyle() {
        // Display style also reads as -1 until set.
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_DISPLAY_STYLE, -1);
    }

    public void setDisplayStyle(int type) {
        SharedPreferencesHelper.getInstance().saveData(KEY_DISPLAY_STYLE, type);
    }

    public void setProxyUserInfoBean(ProxyUserInfoBean bean) {
        putBean(bean, KEY_PROXY_BEAN);
    }

    public ProxyUserInfoBean getProxyUserInfoBean() {
        Object bean = getBean(KEY_PROXY_BEAN);
        // Its null result is what getProxyIsLogin uses to clear the proxy login flag.
        return (ProxyUserInfoBean) bean;
    }

    public int getMerchantIsCharge() {
        // The int markers below all default to -1, so a caller can tell an unset marker from any
        // value it wrote itself.
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_IS_RECHARGE, -1);
    }

    public void setMerchantIsCharge(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_IS_RECHARGE, num);
    }


    public int getMerchantIsRefreshUserInfo() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_IS_REFRESH, -1);
    }

    public void setMerchantIsRefreshUserInfo(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_IS_REFRESH, num);
    }


    public int getMenberShoppingCarIsUpdate() {
        // Both member shopping-cart markers use separate keys, so writing one leaves the other
        // unchanged.
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_IS_UPDATE, -1);
    }

    public void setMenberShoppingCarIsUpdate(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_IS_UPDATE, num);
    }


    public int getMenberShoppingCarIsUpdateBack() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_IS_UPDATE_BACK, -1);
    }

    public void setMenberShoppingCarIsUpdateBack(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_IS_UPDATE_BACK, num);
    }


    public int getDotCommodityManagementUpdate() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_DOT_MANAGEMENT_IS_UPDATE, -1);
    }

    public void setDotCommodityManagementUpdate(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_DOT_MANAGEMENT_IS_UPDATE, num);
    }

    public int getMechanismBigMerchantShoppingCarIsUpdate() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE, -1);
    }

    public void setMechanismBigMerchantShoppingCarIsUpdate(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE, num);
    }

    public int getMenberUserInfoIsWaiterUpdate() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_USER_IS_WAITER_UPDATE, -1);
    }

    public void setMenberUserInfoIsWaiterUpdate(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_USER_IS_WAITER_UPDATE, num);
    }

    public int getMenberUserInfoIsUpdate() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_USER_IS_UPDATE, -1);
    }

    public void setMenberUserInfoIsUpdate(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_USER_IS_UPDATE, num);
    }


    public int getOpenShopInfoIsUpdate() {
        // The setter is named setOpenShopIsUpdate but writes the same KEY_OPEN_SHOP_IS_UPDATE
        // entry that this method reads.
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_OPEN_SHOP_IS_UPDATE, -1);
    }

    public void setOpenShopIsUpdate(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_OPEN_SHOP_IS_UPDATE, num);
    }


    public int getMerchantShoppingCarIsUpdate() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_IS_UPDATE, -1);
    }

    public void setMerchantShoppingCarIsUpdate(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_IS_UPDATE, num);
    }

    public int getSmallMerchantIsRefreshUserInfo() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_SMALL_MERCHANT_IS_REFRESH, -1);
    }

    public void setSmallMerchantIsRefreshUserInfo(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_SMALL_MERCHANT_IS_REFRESH, num);
    }

    public int getMechanismIsRefreshUserInfo() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_IS_REFRESH, -1);
    }

    public void setMechanismIsRefreshUserInfo(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_IS_REFRESH, num);
    }


    public void saveBigStoreBgCode(String num) {
        // Background codes and the recruit city are free strings that default to "" when unset.
        SharedPreferencesHelper.getInstance().saveData(BIG_STORE_BG_CODE, num);
    }

    public String getBigStoreBgCode() {
        return (String) SharedPreferencesHelper.getInstance().getData(BIG_STORE_BG_CODE, "");
    }

    public void saveRecruitCity(String num) {
        SharedPreferencesHelper.getInstance().saveData(RECRUIT_LOCATION_CITITY_SP, num);
    }

    public String getRecruitCity() {
        return (String) SharedPreferencesHelper.getInstance().getData(RECRUIT_LOCATION_CITITY_SP, "");
    }

    public void saveBigStoreBgUserCode(String num) {
        SharedPreferencesHelper.getInstance().saveData(BIG_STORE_BG_CODE_USER, num);
    }

    public String getBigStoreBgUserCode() {
        return (String) SharedPreferencesHelper.getInstance().getData(BIG_STORE_BG_CODE_USER, "");
    }


    public void setMenberOrderIsRefreshUserInfoOne(int num) {
        // Each order tab has its own key; writing one leaves the other four markers unchanged.
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_ONE, num);
    }

    public void setMenberOrderIsRefreshUserInfoTwo(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_TWO, num);
    }

    public void setMenberOrderIsRefreshUserInfoThree(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_THREE, num);
    }

    public void setMenberOrderIsRefreshUserInfoForth(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_FORTH, num);
    }

    public void setMenberOrderIsRefreshUserInfoFind(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_FIND, num);
    }

    public int getMenberOrderIsRefreshUserInfoOne() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_ONE, -1);
    }

    public int getMenberOrderIsRefreshUserInfoTwo() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_TWO, -1);

    }

    public int getMenberOrderIsRefreshUserInfoThree() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_THREE, -1);

    }

    public int getMenberOrderIsRefreshUserInfoForth() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_FORTH, -1);

    }

    public int getMenberOrderIsRefreshUserInfoFind() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_FIND, -1);

    }


    public void saveJsonBean(JsonBean bean) {
        // Stored through putBean, so JsonBean must be Serializable.
        putBean(bean, KEY_JSON);
    }


    public JsonBean getJsonBeen() {
        // Null when nothing is saved under KEY_JSON or decoding fails.
        Object bean = getBean(KEY_JSON);
        return (JsonBean) bean;
    }


    public void setMerchantAdvShowCount(int num) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_ADV_SHOW_COUNT, num);
    }

    public int getMerchantAdvShowCount() {
        // The stored key is KEY_MECHANISM_ADV_SHOW_COUNT even though the accessors are named for
        // merchants; the count reads as -1 until first set.
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_ADV_SHOW_COUNT, -1);

    }


    public void setWechatResultType(int type) {
        SharedPreferencesHelper.getInstance().saveData(WECHAT_RESULT_TYPE, type);
    }

    public int getWechatResultType() {
        // Unlike the markers above, the defaults here are not -1: the result type reads 1, the
        // share type 2, the deposit type 1 and the buying type 0 when unset.
        return (int) SharedPreferencesHelper.getInstance().getData(WECHAT_RESULT_TYPE, 1);
    }

    public void setWechatAmount(String am) {
        SharedPreferencesHelper.getInstance().saveData(WECHAT_RESULT_AMOUNT, am);
    }

    public String getWechatAmount() {
        // The amount is kept as a string, so no number parsing happens here and an unset value is
        // "".
        return (String) SharedPreferencesHelper.getInstance().getData(WECHAT_RESULT_AMOUNT, "");
    }


    public void setWechatShare(int type) {
        SharedPreferencesHelper.getInstance().saveData(WECAT_SHARE_TYPE, type);
    }

    public int getWechatShare() {
        return (int) SharedPreferencesHelper.getInstance().getData(WECAT_SHARE_TYPE, 2);
    }


    public int getYajinType() {
        return (int) SharedPreferencesHelper.getInstance().getData(SMALL_MERCHANT_YAJIN_TYPE, 1);
    }


    public void setYajinType(int type) {
        SharedPreferencesHelper.getInstance().saveData(SMALL_MERCHANT_YAJIN_TYPE, type);
    }


    public void setBuyingType(int type) {
        SharedPreferencesHelper.getInstance().saveData(BUYING_TYPE, type);
    }


    public int getBuyingType() {
        return (int) SharedPreferencesHelper.getInstance().getData(BUYING_TYPE, 0);
    }


    public void setShopBean(IsCellShopBean  shopBean) {
        // The key is built from the stored new shared type. Only types 1, 2 and 3 store anything,
        // so with the default of 0 the bean is silently dropped.
        int type = getNewSharedType();
        if (type == 1) {
            // Type 1 stores under IS_CELL_SHOP_BEAN1; the three branches differ only in the number
            // that is appended.
            putBean(shopBean, IS_CELL_SHOP_BEAN+type);
        }else if (type == 2){
            putBean(shopBean, IS_CELL_SHOP_BEAN+type);

        } else if (type == 3) {
            putBean(shopBean, IS_CELL_SHOP_BEAN+type);
        }
    }

    public IsCellShopBean getShopBean() {
        Object bean = null;
        // Must read the same new shared type that was in force when setShopBean ran, otherwise it
        // looks under a different key and may return another type's bean or null.
        int type = getNewSharedType();
        if (type == 1) {
            bean = getBean(IS_CELL_SHOP_BEAN+type);
            return (IsCellShopBean) bean;
        }else if (type == 2){
            bean = getBean(IS_CELL_SHOP_BEAN+type);
            return (IsCellShopBean) bean;

        } else if (type == 3) {
            bean = getBean(IS_CELL_SHOP_BEAN+type);
            return (IsCellShopBean) bean;
        }
        // Any type outside 1 to 3, including the unset default 0, gives null.
        return null;
    }




    /**
     * The bean is stored under a key that ends in the current shared type (1 or 2); any other
     * type stores nothing, so setSharedType must run first.
     */
    public void setShopIsInfo(ShoprInfoBean bean) {
        int type = getSharedType();
        if (type == 1 || type == 2) {
            putBean(bean, SHOPR_INFO_BEAN + type);
        }
    }

    /** The bean saved under the current shared type; null for a type other than 1 or 2. */
    public ShoprInfoBean getShopIsInfo() {
        int type = getSharedType();
        if (type == 1 || type == 2) {
            return (ShoprInfoBean) getBean(SHOPR_INFO_BEAN + type);
        }
        return null;
    }

    public void setSharedType(int type) {
        SharedPreferencesHelper.getInstance().saveData(SHARED_TYPE, type);
    }

    public int getSharedType() {
        // Defaults to 0, a value that setShopIsInfo and getShopIsInfo treat as no type.
        return (int) SharedPreferencesHelper.getInstance().getData(SHARED_TYPE, 0);
    }

    public void setNewSharedType(int type) {
        SharedPreferencesHelper.getInstance().saveData(NEW_SHARED_TYPE, type);
    }

    public int getNewSharedType() {
        // Defaults to 0, so setShopBean and getShopBean do nothing until setNewSharedType stores
        // 1, 2 or 3.
        return (int) SharedPreferencesHelper.getInstance().getData(NEW_SHARED_TYPE, 0);
    }

    public boolean isFirstUse(){
        // Reads true until setFirstUse(false) is stored; the auth check below behaves the same
        // way.
        return (boolean ) SharedPreferencesHelper.getInstance().getData(FIRST_USE, true);
    }

    public void setFirstUse(boolean consult){
        SharedPreferencesHelper.getInstance().saveData(FIRST_USE,consult);
    }

    public boolean isFirstQuestAuth(){
        return (boolean ) SharedPreferencesHelper.getInstance().getData(FIRST_QW_REQUEST_AUTH, true);
    }

    public void setFirstQuestAuth(boolean consult){
        SharedPreferencesHelper.getInstance().saveData(FIRST_QW_REQUEST_AUTH,consult);
    }


    public boolean isAgreeHiddenProtocol() {
        // Agreement to the protocol defaults to false; the boolean parameter of the setter is
        // stored unchanged whatever its name says.
        return (boolean) SharedPreferencesHelper.getInstance().getData(HiddenProtocol, false);
    }

    public void setAgreeHiddenProtocol(boolean phoneNumber) {
        SharedPreferencesHelper.getInstance().saveData(HiddenProtocol, phoneNumber);
    }


    public boolean isUseongBao() {
        // Reads false until setUseongBao(true) is stored.
        return (boolean) SharedPreferencesHelper.getInstance().getData(USE_HONGBAO, false);
    }

    public void setUseongBao(boolean phoneNumber) {
        SharedPreferencesHelper.getInstance().saveData(USE_HONGBAO, phoneNumber);
    }


    public void setUserAdvClosed(boolean value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_USER_ADVERTISEMENT_CLOSED, value);
    }

    public boolean getUserAdvClosed() {
        // The advertisement-closed flag reads false until set.
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_USER_ADVERTISEMENT_CLOSED, false);
    }


    public void setJgPushTag(String tag) {
        SharedPreferencesHelper.getInstance().saveData(USER_JG_PUSH_TAG, tag);
    }

    public String getJgPushTag() {
        // An unset push tag reads as "1" rather than "".
        return (String) SharedPreferencesHelper.getInstance().getData(USER_JG_PUSH_TAG, "1");
    }


    public void setMerchanismType(int type) {
        SharedPreferencesHelper.getInstance().saveData(MERCHANISM_TYPE, type);
    }

    public int getMerchanismType() {
        // Mechanism type defaults to 0 until set.
        return (int) SharedPreferencesHelper.getInstance().getData(MERCHANISM_TYPE, 0);
    }


    public void saveNewUrl(String urlId) {
        SharedPreferencesHelper.getInstance().saveData(NEW_PERSION, urlId);
    }


    public String getNewUrl() {
        // Stored under the NEW_PERSION key and returned as "" when unset.
        return (String) SharedPreferencesHelper.getInstance().getData(NEW_PERSION, "");
    }


    public void setYiChangUser(boolean isYiChang) {
        SharedPreferencesHelper.getInstance().saveData(YI_CHANG_USER, isYiChang);
    }


    public boolean getYiChangUser() {
        // Reads false until setYiChangUser stores a value.
        return (boolean) SharedPreferencesHelper.getInstance().getData(YI_CHANG_USER, false);
    }



    public void setExchangeTime(String time) {
        SharedPreferencesHelper.getInstance().saveData(EXCHANGE_TIME_ADV, time);
    }

    public String getExchangeTime() {
        // When nothing usable is stored, the current time is returned instead of an empty string.
        String time = (String) SharedPreferencesHelper.getInstance().getData(EXCHANGE_TIME_ADV, "");
        // isBlank also covers whitespace-only values, so "   " falls back to the current time as
        // well.
        if (StringUtils.isBlank(time)){
            // The fallback is not written back, so each call with no stored time returns a fresh
            // timestamp.
            return getSysTimeyymmddhhmmss();
        }
        return time;
    }


    /**
     * Formats the current device time as 14 digits with no separators: a four-digit year, then
     * month, day, 24-hour hour, minute and second, each with two digits.
     */
    public String getSysTimeyymmddhhmmss(){
        Date currentTime = new Date();
        //设置返回日期格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // The formatter is created on each call, so no instance is shared between callers; it uses
        // the default time zone and locale.
        String dateString = formatter.format(currentTime);
        return dateString;
    }

}
