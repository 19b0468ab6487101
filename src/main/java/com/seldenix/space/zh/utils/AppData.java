/*
 * Persists app-wide settings, login flags, login details and change flags as key/value pairs
 * through SharedPreferencesHelper, with one getter and setter pair per key. Booleans, ints and
 * strings go straight to saveData and are read back with getData plus a fallback value, then cast
 * to the expected wrapper type. Whole beans are stored by putBean, which Java-serializes the
 * object and Base64-encodes the bytes into a string, and are read by getBean, which reverses those
 * steps. The constructor initializes the shared helper that every accessor reaches through
 * getInstance(), and the shop-info pair relies on setSharedType having been called first, because
 * that value picks the storage key.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;

import com.seldenix.space.zh.bean.JsonBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import com.seldenix.space.zh.bean.MenberInfoBean;
import com.seldenix.space.zh.bean.dot.DotUserInfoBean;
import com.seldenix.space.zh.bean.merchant.LoginReturnMerchantBean;
import com.seldenix.space.zh.bean.proxy.ProxyUserInfoBean;
import com.seldenix.space.zh.bean.smallmerchant.ShoprInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AppData {

	/**
	 * Each new AppData calls init with the given context, so the helper is set up before any
	 * accessor here calls getInstance().
	 */
	public AppData(Context context) {
		SharedPreferencesHelper.init(context);
	}

	/**
	 * Key for the serialized member bean. It is static, so other classes can name it without an
	 * instance.
	 */
	public static String KEY_MENBER_INFO = "key_menber_info";
	/**
	 * Preference key names. Changing a string value strands data already saved under the old name:
	 * the getters then find nothing under the new name and return their fallback values.
	 */
	private String KEY_SETTING_NOTIFICATION = "key_setting_notification";
	private String KEY_SETTING_SOUND = "key_setting_sound";
	private String KEY_SETTING_VIBRATE = "key_setting_vibrate";
	private String KEY_SETTING_TESTENV = "key_setting_testenv";

	/**
	 * Login flag plus the four keys that getLoginReturnInfoBean and setLoginReturnInfoBean read
	 * and write together.
	 */
	private String KEY_IS_LOGIN = "key_setting_is_login";
	private String KEY_CUSTOMERID = "key_customerid";
	private String KEY_NAME = "key_name";
	private String KEY_PHONE = "key_phone";
	private String KEY_SYSNO = "key_sysno";
	private String KEY_MERCHANT_ISSHOWINVENTORY = "key_merchant_isshowinventory";
	
	private String LOGIN_PW = "login_pw";
	
	/**
	 * Organisation numbers are stored as strings, not ints, and read back with "" as the fallback.
	 */
	private String ORGANSYSNO = "merchant_OrganSysNo";
	private String ORGANUSERSYSNO = "merchant_OrganUserSysNo";
	
	/**
	 * Public keys for profile fields; this class only writes them, through setHeadPic, setNickName
	 * and setEmail.
	 */
	public String HEADIMG = "head_img_src";
	public String NICKNAME = "nickname";
	public String EMAIL = "EMAIL";
	
	

	/***
	 * 商家登录
	 */
	private String KEY_IS_LOGIN_MERCHANT = "key_setting_is_login_merchant";
	
	/**
	 * 商家登录
	 */
	public static String MERCHANT_BEAN_INFO = "merchant_info";
	
	/**
	 * 小店登录信息
	 */
	public static String SMALL_MERCHANT_BEAN_INFO = "small_merchant_info";

	/**
	 * 机构信息
	 */
	public static String MECHANISM_BEAN_INFO = "mechanism_info";
	/**
	 * Each role has its own boolean login key, so these login states are set and read
	 * independently of one another.
	 */
	public String KEY_IS_LOGIN_MECHANISM = "mechanism_is_login";
	
	public String KEY_IS_LOGIN_PROXY = "proxy_is_login";
	/**
	 * Proxy type is an int read with -1 as the fallback; the proxy bean is a serialized string
	 * written by putBean.
	 */
	public String KEY_PROXY_TYPE = "proxy_type";
	public String KEY_PROXY_BEAN = "proxy_bean";
	public String KEY_IS_LOGIN_DOT = "dot_is_login";
	public String KEY_DOT_BEAN = "dot_bean";
	
	/**
	 * Keys for int flags whose getters all pass -1 as the fallback, so -1 means the flag was never
	 * written.
	 */
	private String KEY_MERCHANT_IS_RECHARGE = "KEY_MERCHANT_IS_RECHARGE";
	private String KEY_MERCHANT_IS_REFRESH = "KEY_MERCHANT_IS_REFRESH";
	private String KEY_SMALL_MERCHANT_IS_REFRESH = "KEY_SMALL_MERCHANT_IS_REFRESH";
	private String KEY_MECHANISM_IS_REFRESH = "KEY_MECHANISM_IS_REFRESH";
	/**
	 * 会员用户购物车是否更新
	 */
	private String KEY_MENBER_IS_UPDATE = "KEY_MENBER_IS_UPDATE";
	
	/**
	 * 点位商品管理是否更新
	 */
	private String KEY_DOT_MANAGEMENT_IS_UPDATE = "KEY_DOT_MANAGEMENT_IS_UPDATE";
	
	/**
	 * 商家是否更新
	 */
	private String  KEY_MERCHANT_IS_UPDATE = "KEY_MERCHANT_IS_UPDATE";
	
	/**
	 * 会员用户信息是否更新
	 */
	private String  KEY_MENBER_USER_IS_UPDATE = "KEY_MENBER_USER_IS_UPDATE";
	
	/**
	 * 会员用户服务员 更新
	 */
	private String KEY_MENBER_USER_IS_WAITER_UPDATE = "KEY_MENBER_USER_IS_WAITER_UPDATE";
	
	/**
	 * 机构大商家-商家购物车更新
	 */
	private String KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE = "KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE";

	/**
	 * The notification, sound, vibrate and test-environment toggles all read back false until they
	 * are first saved.
	 */
	public void setSettingNotification(boolean notification) {
		SharedPreferencesHelper.getInstance().saveData(
				KEY_SETTING_NOTIFICATION, notification);
	}

	public boolean getSettingNotification() {
		// The result is cast to Boolean and unboxed, so this key must hold a Boolean; a value of
		// another type stored here raises ClassCastException.
		return (Boolean) SharedPreferencesHelper.getInstance().getData(
				KEY_SETTING_NOTIFICATION, false);
	}

	public void setSettingSound(boolean sound) {
		SharedPreferencesHelper.getInstance().saveData(KEY_SETTING_SOUND, sound);
	}

	public boolean getSettingSound() {
		return (Boolean) SharedPreferencesHelper.getInstance().getData(
				KEY_SETTING_SOUND, false);
	}

	public void setSettingVibrate(boolean vibrate) {
		SharedPreferencesHelper.getInstance().saveData(KEY_SETTING_VIBRATE,
				vibrate);
	}

	public boolean getSettingVibrate() {
		return (Boolean) SharedPreferencesHelper.getInstance().getData(
				KEY_SETTING_VIBRATE, false);
	}

	public void setTestEnvSetting(boolean testenv) {
		SharedPreferencesHelper.getInstance().saveData(KEY_SETTING_TESTENV,
				testenv);
	}

	public boolean getTestEnvSetting() {
		return (Boolean) SharedPreferencesHelper.getInstance().getData(
				KEY_SETTING_TESTENV, false);
	}
	/**
	 * Login flag for the member role, read with false as the fallback.
	 */
	public boolean getIsLogin() {
		return (Boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN,
				false);
	}
	public void setIsLogin(boolean isLogin) {
		SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN,
				isLogin);
	}

	/**
	 * Builds a new bean from the four separately stored keys, using "" or 0 for any key not yet
	 * saved. Only these four fields are restored; any other field of the bean stays at its
	 * constructor value.
	 */
	public LoginReturnInfoBean getLoginReturnInfoBean() {
		LoginReturnInfoBean loginReturnInfoBean = new LoginReturnInfoBean();
		loginReturnInfoBean.setCustomerID((String) SharedPreferencesHelper.getInstance().getData(
				KEY_CUSTOMERID, ""));
		loginReturnInfoBean.setName((String) SharedPreferencesHelper.getInstance().getData(
				KEY_NAME, ""));
		loginReturnInfoBean.setPhone((String) SharedPreferencesHelper.getInstance().getData(
				KEY_PHONE, ""));
		// The stored value is cast to Integer and passed to setSysNo, so KEY_SYSNO must hold an
		// Integer.
		loginReturnInfoBean.setSysNo((Integer) SharedPreferencesHelper.getInstance().getData(KEY_SYSNO, 0));
		return loginReturnInfoBean;
	}

	/**
	 * Writes each field with its own saveData call, under the same four keys that
	 * getLoginReturnInfoBean reads back.
	 */
	public void setLoginReturnInfoBean(LoginReturnInfoBean loginReturnInfoBean) {
		SharedPreferencesHelper.getInstance().saveData(KEY_CUSTOMERID,
				loginReturnInfoBean.getCustomerID());
		SharedPreferencesHelper.getInstance().saveData(KEY_NAME,
				loginReturnInfoBean.getName());
		SharedPreferencesHelper.getInstance().saveData(KEY_PHONE,
				loginReturnInfoBean.getPhone());
		SharedPreferencesHelper.getInstance().saveData(KEY_SYSNO,
				loginReturnInfoBean.getSysNo());
	}
	
	/**
	 * Saves the merchant login fields one key at a time, using the public key names declared near
	 * the end of the class plus KEY_MERCHANT_ISSHOWINVENTORY.
	 */
	public void setLoginReturnMerchantBean(LoginReturnMerchantBean loginReturnMerchantBean) {
		SharedPreferencesHelper.getInstance().saveData(SYSNO_MERCHANT,
				loginReturnMerchantBean.getSysno());
		SharedPreferencesHelper.getInstance().saveData(SUSERID_MERCHANT,
				loginReturnMerchantBean.getSuserID());
		SharedPreferencesHelper.getInstance().saveData(STORESYSNO_MERCHANT,
				loginReturnMerchantBean.getStoreSysno());
		SharedPreferencesHelper.getInstance().saveData(PHONE_MERCHANT,
				loginReturnMerchantBean.getPhone());
		SharedPreferencesHelper.getInstance().saveData(STORETYPE_MERCHANT,
                loginReturnMerchantBean.getStoreType());
        SharedPreferencesHelper.getInstance().saveData(NEWSMALLSTORETYPE_MERCHANT,
                loginReturnMerchantBean.getNewSmallStoreType());
        SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_ISSHOWINVENTORY,
				loginReturnMerchantBean.isShowInventory());
	}
	
	/**
	 * Rebuilds a merchant bean from the seven keys that setLoginReturnMerchantBean writes, using
	 * 0, "" or false for any key not yet saved.
	 */
	public LoginReturnMerchantBean getLoginReturnMerchantBean() {
		LoginReturnMerchantBean loginReturnMerchantBean = new LoginReturnMerchantBean();
		loginReturnMerchantBean.setSysno((Integer) SharedPreferencesHelper.getInstance().getData(
				SYSNO_MERCHANT, 0));
		loginReturnMerchantBean.setSuserID((String) SharedPreferencesHelper.getInstance().getData(
				SUSERID_MERCHANT, ""));
		loginReturnMerchantBean.setStoreSysno((Integer) SharedPreferencesHelper.getInstance().getData(
				STORESYSNO_MERCHANT, 0));
		loginReturnMerchantBean.setPhone((String) SharedPreferencesHelper.getInstance().getData(
				PHONE_MERCHANT, ""));
		loginReturnMerchantBean.setStoreType((Integer) SharedPreferencesHelper.getInstance().getData(
                STORETYPE_MERCHANT, 0));
		loginReturnMerchantBean.setNewSmallStoreType((Integer) SharedPreferencesHelper.getInstance().getData(
                NEWSMALLSTORETYPE_MERCHANT, 0));
		loginReturnMerchantBean.setShowInventory((Boolean) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_ISSHOWINVENTORY, false));
		return loginReturnMerchantBean;
	}

	/**
	 * Goes through putBean, so a null or non-Serializable bean throws IllegalArgumentException
	 * instead of being stored.
	 */
	public void setMenberInfoBean(MenberInfoBean bean) {
		putBean(bean, KEY_MENBER_INFO);
	}

	/**
	 * Returns null when nothing is stored yet or when the stored string cannot be decoded into an
	 * object.
	 */
	public MenberInfoBean getMenberInfoBean() {
		MenberInfoBean bean = null;
		bean = (MenberInfoBean) getBean(KEY_MENBER_INFO);
		return bean;
	}

	/**
	 * The head image, nickname and email are written here under the public keys; this class has no
	 * matching getters.
	 */
	public void setHeadPic(String head) {
		SharedPreferencesHelper.getInstance().saveData(HEADIMG, head);
	}
	public void setNickName(String nickName) {
		SharedPreferencesHelper.getInstance().saveData(NICKNAME, nickName);
	}

	public void setEmail(String email) {
		SharedPreferencesHelper.getInstance().saveData(EMAIL, email);
	}
	
	
	/**
	 * Merchant login flag, separate from the member flag KEY_IS_LOGIN; reads false until it is
	 * set.
	 */
	public boolean getMerchantIsLogin() {
		return (Boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_MERCHANT,
				false);
	}
	public void setMerchantIsLogin(boolean isLogin) {
		SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_MERCHANT,
				isLogin);
	}
	
	/**
	 * Mechanism, proxy and dot login flags each default to false through getData.
	 */
	public boolean getMechanismIsLogin() {
		return (Boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_MECHANISM,
				false);
	}
	public boolean getProxyIsLogin() {
		return (Boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_PROXY,
				false);
	}
	public boolean getDotIsLogin() {
		return (Boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_DOT,
				false);
	}
	public void setDotIsLogin(boolean isLogin) {
		SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_DOT,
				isLogin);
	}
	
	/**
	 * Stores the dot user bean under KEY_DOT_BEAN through putBean; getDotUserInfoBean reads it
	 * back and returns null when it is absent.
	 */
	public void setDotUserBean(DotUserInfoBean proxyUserInfoBean) {
		putBean(proxyUserInfoBean, KEY_DOT_BEAN);
	}

	public DotUserInfoBean getDotUserInfoBean() {
		DotUserInfoBean proxyUserInfoBean = null;
		proxyUserInfoBean = (DotUserInfoBean) getBean(KEY_DOT_BEAN);
		return proxyUserInfoBean;
	}
	
	public void setMechanismIsLogin(boolean isLogin) {
		SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_MECHANISM,
				isLogin);
	}
	public void setProxyIsLogin(boolean isLogin) {
		SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_PROXY,
				isLogin);
	}
	
	/**
	 * Returns "" when no organisation number has been saved.
	 */
	public String getOrganSysNo() {
		return (String) SharedPreferencesHelper.getInstance().getData(ORGANSYSNO, "");
	}
	public void setOrganSysNo(String value) {
		SharedPreferencesHelper.getInstance().saveData(ORGANSYSNO, value);
	}
	
	public String getOrganUserSysNo() {
		return (String) SharedPreferencesHelper.getInstance().getData(ORGANUSERSYSNO, "");
	}
	public void setOrganUserSysNo(String value) {
		SharedPreferencesHelper.getInstance().saveData(ORGANUSERSYSNO, value);
	}
	
	/**
	 * Serializes obj with ObjectOutputStream into memory, Base64-encodes the bytes and saves the
	 * result as a string under key. The object's class must stay deserializable for getBean to
	 * read it back later.
	 */
	public void putBean(Object obj, String key) {
		// instanceof is false for null, so passing null also reaches the IllegalArgumentException
		// branch.
		if (obj instanceof Serializable) {// obj必须实现Serializable接口，否则会出问题

			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Every object reachable from obj is written too, so each field it refers to must
				// also be Serializable; otherwise writeObject throws NotSerializableException,
				// which the IOException catch handles.
				ObjectOutputStream out = new ObjectOutputStream(baos);
				out.writeObject(obj);
				String objBase64 = new String(
						Base64.encode(baos.toByteArray()));
				// The Base64 text is stored as a plain string, which is why getBean reads it with
				// "" as the fallback.
				SharedPreferencesHelper.getInstance().saveData(key, objBase64);

			} catch (IOException e) {
				// On an IOException nothing is saved, so any value stored earlier under this key
				// stays in place.
				e.printStackTrace();
			}
		} else {
			throw new IllegalArgumentException(
					"the obj must implement Serializble");
		}
	}
	
	/**
	 * Reverses putBean: it reads the Base64 string, decodes it into bytes and deserializes those
	 * bytes with ObjectInputStream. The caller casts the result to the bean type it expects.
	 */
	public Object getBean(String key) {
		Object obj = null;
		try {
			String objBase64 = (String) SharedPreferencesHelper.getInstance().getData(key,
					"");
			// An empty string is the fallback for a key that was never written, so it is treated
			// as "no bean" and null is returned.
			if (objBase64.equals("")) {
				return null;
			}
			byte[] base64Bytes = Base64.decode(objBase64);
			ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
			ObjectInputStream ois = new ObjectInputStream(bais);
			obj = (Object) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * Returns -1 when no proxy type has been saved.
	 */
	public int getProxyType() {
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_PROXY_TYPE, -1);
	}
	
	public void setProxyType(int type){
		SharedPreferencesHelper.getInstance().saveData(KEY_PROXY_TYPE,type);
	}
	
	
	public void setProxyUserInfoBean(ProxyUserInfoBean proxyUserInfoBean) {
		putBean(proxyUserInfoBean, KEY_PROXY_BEAN);
	}

	public ProxyUserInfoBean getProxyUserInfoBean() {
		ProxyUserInfoBean proxyUserInfoBean = null;
		proxyUserInfoBean = (ProxyUserInfoBean) getBean(KEY_PROXY_BEAN);
		return proxyUserInfoBean;
	}
	
	/**
	 * For these int flags, -1 means never set; whatever other values mean is decided by the
	 * callers that write them.
	 */
	public  int getMerchantIsCharge()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_IS_RECHARGE, -1);
	}
	
	public void setMerchantIsCharge(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_IS_RECHARGE, value);
	}

	public  int getMerchantIsRefreshUserInfo()
	{

		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_IS_REFRESH, -1);
	}
	
	public void setMerchantIsRefreshUserInfo(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_IS_REFRESH, value);
	}
	
	public  int getMenberShoppingCarIsUpdate()
	{

		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_IS_UPDATE, -1);
	}
	
	public void setMenberShoppingCarIsUpdate(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_IS_UPDATE, value);
	}

    /**
     * 点位商品管理是否更新
     * @return
     */
    public int getDotCommodityManagementUpdate() {
        return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_DOT_MANAGEMENT_IS_UPDATE, -1);
    }

    /**
     * 点位商品管理是否更新
     * @param value
     */
    public void setDotCommodityManagementUpdate(int value) {
        SharedPreferencesHelper.getInstance().saveData(KEY_DOT_MANAGEMENT_IS_UPDATE, value);
    }
	
	/**机构大商家-商家购物车更新
	 * @return
	 */
	public int getMechanismBigMerchantShoppingCarIsUpdate() {
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE, -1);
	}
	
	/**机构大商家-商家购物车更新
	 * @param value
	 */
	public void setMechanismBigMerchantShoppingCarIsUpdate(int value){
		SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE, value);
	}
	/**
	 * 会员用户服务员 更新
	 * @return
	 */
	public int getMenberUserInfoIsWaiterUpdate() {
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_USER_IS_WAITER_UPDATE, -1);
	}
	/**
	 * 会员用户服务员 更新
	 * @param value
	 */
	public void setMenberUserInfoIsWaiterUpdate(int value) {
		SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_USER_IS_WAITER_UPDATE, value);
	}
	/**
	 * 会员用户信息是否更新
	 * @return
	 */
	public int getMenberUserInfoIsUpdate() {
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_USER_IS_UPDATE, -1);
	}
	/**
	 * 会员用户信息是否更新
	 * @param value
	 */
	public void setMenberUserInfoIsUpdate(int value) {
		SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_USER_IS_UPDATE, value);
	}

	/**
	 * 商家是否更新
	 * @return
	 */
	public int getMerchantShoppingCarIsUpdate() {
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_IS_UPDATE, -1);
	}

	/**
	 * 商家是否更新
	 * @param value
	 */
	public void setMerchantShoppingCarIsUpdate(int value) {
		SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_IS_UPDATE, value);
	}
	
	public  int getSmallMerchantIsRefreshUserInfo()
	{

		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_SMALL_MERCHANT_IS_REFRESH, -1);
	}
	
	public void setSmallMerchantIsRefreshUserInfo(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_SMALL_MERCHANT_IS_REFRESH, value);
	}
	
	public  int getMechanismIsRefreshUserInfo()
	{

		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_IS_REFRESH, -1);
	}
	
	public void setMechanismIsRefreshUserInfo(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_IS_REFRESH, value);
	}
	
	
	/**
	 * Five member order-refresh flags, one key each (One, Two, Three, Forth, Find), matching the
	 * five getters further down.
	 */
	public void setMenberOrderIsRefreshUserInfoOne(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_ONE, value);
	}
	
	public void setMenberOrderIsRefreshUserInfoTwo(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_TWO, value);
	}
	
	public void setMenberOrderIsRefreshUserInfoThree(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_THREE, value);
	}
	
	public void setMenberOrderIsRefreshUserInfoForth(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_FORTH, value);
	}
	
	public void setMenberOrderIsRefreshUserInfoFind(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_FIND, value);
	}
	
	
	/**
	 * Three mechanism order-refresh flags; their getters below use the name part BMOrder, while
	 * these setters use BGOrder, and each pair shares the same key.
	 */
	public void setMechanismBGOrderIsRefreshUserInfoOne(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_BM_ORDER_ONE, value);
	}
	
	public void setMechanismBGOrderIsRefreshUserInfoTwo(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_BM_ORDER_TWO, value);
	}
	
	public void setMechanismBGOrderIsRefreshUserInfoThree(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_BM_ORDER_THREE, value);
	}
	
	/**
	 * Each of these getters returns -1 until its setter has stored a value.
	 */
	public int getMenberOrderIsRefreshUserInfoOne()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_ONE, -1);
		
	}
	public int getMenberOrderIsRefreshUserInfoTwo()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_TWO, -1);
		
	}
	public int getMenberOrderIsRefreshUserInfoThree()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_THREE, -1);
		
	}
	public int getMenberOrderIsRefreshUserInfoForth()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_FORTH, -1);
		
	}
	public int getMenberOrderIsRefreshUserInfoFind()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_FIND, -1);
		
	}
	
	public int getMechanismBMOrderIsRefreshUserInfoOne()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_BM_ORDER_ONE, -1);
		
	}
	public int getMechanismBMOrderIsRefreshUserInfoTwo()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_BM_ORDER_TWO, -1);
		
	}
	public int getMechanismBMOrderIsRefreshUserInfoThree()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_BM_ORDER_THREE, -1);
		
	}
	
	/**
	 * Five mini order-refresh flags, stored under keys of their own so they don't overlap with the
	 * member order flags.
	 */
	public void setMiniOrderIsRefreshUserInfoOne(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MINI_ORDER_ONE, value);
	}
	
	public void setMiniOrderIsRefreshUserInfoTwo(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MINI_ORDER_TWO, value);
	}
	
	public void setMiniOrderIsRefreshUserInfoThree(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MINI_ORDER_THREE, value);
	}
	
	public void setMiniOrderIsRefreshUserInfoForth(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MINI_ORDER_FORTH, value);
	}
	
	public void setMiniOrderIsRefreshUserInfoFind(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MINI_ORDER_FIND, value);
	}
	
	public int getMiniOrderIsRefreshUserInfoOne()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MINI_ORDER_ONE, -1);
		
	}
	public int getMiniOrderIsRefreshUserInfoTwo()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MINI_ORDER_TWO, -1);
		
	}
	public int getMiniOrderIsRefreshUserInfoThree()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MINI_ORDER_THREE, -1);
		
	}
	public int getMiniOrderIsRefreshUserInfoForth()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MINI_ORDER_FORTH, -1);
		
	}
	public int getMiniOrderIsRefreshUserInfoFind()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MINI_ORDER_FIND, -1);
		
	}

	/**
	 * Package-private key for a JsonBean that saveJsonBean serializes through putBean.
	 */
	String KEY_JSON = "KEY_JSON_FOR_ALL_USER";
	public void saveJsonBean(JsonBean bean) {
		putBean(bean, KEY_JSON);
	}

	/**
	 * Returns null when no JsonBean has been saved or when it can't be deserialized.
	 */
	public JsonBean getJsonBeen() {
		JsonBean bean = (JsonBean) getBean(KEY_JSON);
		return bean;
	}
	
	/**
	 * The key name reads "MECHANISM" but is used by the Merchant advert-count accessors;
	 * getMerchantAdvShowCount returns -1 until it is set.
	 */
	private String KEY_MECHANISM_ADV_SHOW_COUNT = "KEY_MECHANISM_ADV_SHOW_COUNT";
	
	public void setMerchantAdvShowCount(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_ADV_SHOW_COUNT, value);
	}
	
	public int getMerchantAdvShowCount()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_ADV_SHOW_COUNT, -1);
	}

	/**
	 * The stored key strings are "WECHANT_..." even though the field names say WECHAT; the string
	 * values are what is saved, so they must stay as they are for existing data to be found.
	 */
	private String WECHAT_RESULT_TYPE = "WECHANT_RESULT_TYPE";
	private String WECHAT_RESULT_AMOUNT = "WECHANT_RESULT_AMOUNT";
	public void setWechatResultType(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(WECHAT_RESULT_TYPE, value);
	}
	
	public int getWechatResultType()
	{
		// Falls back to 1, not -1, when no result type has been stored.
		return (Integer) SharedPreferencesHelper.getInstance().getData(WECHAT_RESULT_TYPE, 1);
	}

	public void setWechatAmount(String amount)
	{
		SharedPreferencesHelper.getInstance().saveData(WECHAT_RESULT_AMOUNT, amount);
	}
	
	public String getWechatAmount()
	{
		return (String) SharedPreferencesHelper.getInstance().getData(WECHAT_RESULT_AMOUNT, "");
	}
	
	private String WECAT_SHARE_TYPE = "WECAT_SHARE_TYPE";
	
	public void setWechatShare(int type)
	{
		SharedPreferencesHelper.getInstance().saveData(WECAT_SHARE_TYPE, type);
	}
	
	public int getWechatShare()
	{
		// Falls back to 2 when no share type has been stored.
		return (Integer) SharedPreferencesHelper.getInstance().getData(WECAT_SHARE_TYPE, 2);
	}
	
	/**
	 * smaill merchant yajin type
	 */
	private String SMALL_MERCHANT_YAJIN_TYPE = "SMALL_MERCHANT_YAJIN_TYPE";
	/**
	 * Falls back to 1 when no deposit type has been stored.
	 */
	public int getYajinType(){
		return (Integer) SharedPreferencesHelper.getInstance().getData(SMALL_MERCHANT_YAJIN_TYPE, 1);
	}
	public void setYajinType(int value)
	{
		SharedPreferencesHelper.getInstance().saveData(SMALL_MERCHANT_YAJIN_TYPE, value);
	}

	private String BUYING_TYPE = "BUYING_TYPE";
	
	public void setBuyingType(int type)
	{
		SharedPreferencesHelper.getInstance().saveData(BUYING_TYPE, type);
	}
	
	public int getBuyingType()
	{
		// Falls back to 0 when no buying type has been stored.
		return (Integer) SharedPreferencesHelper.getInstance().getData(BUYING_TYPE, 0);
	}
	
	
	private String BUYING_USER_INFO_BEAN = "BUYING_USER_INFO_BEAN";
	
	
	
	private String SHOPR_INFO_BEAN = "SHOPR_INFO_BEAN";
	/**
	 * The storage key is the base name with the shared type appended, so type 1 saves under
	 * "SHOPR_INFO_BEAN1" and type 2 under "SHOPR_INFO_BEAN2". For any other type, including the
	 * fallback 0, nothing is saved, so setSharedType must be called before this method.
	 */
	public void setShopIsInfo(ShoprInfoBean bean){
		int type = getSharedType();
		if(type == 1){
			putBean(
					bean, SHOPR_INFO_BEAN+type);
		} else if(type == 2) {
			putBean(
					bean, SHOPR_INFO_BEAN+type);
		}
	}
	
	/**
	 * Reads from the same type-suffixed key that setShopIsInfo writes to. For a shared type other
	 * than 1 or 2, it returns null without touching storage.
	 */
	public ShoprInfoBean getShopIsInfo(){
		int type = getSharedType();
		if(type == 1){
			return (ShoprInfoBean) getBean(SHOPR_INFO_BEAN+type);
		} else if(type == 2) {
			return (ShoprInfoBean) getBean(SHOPR_INFO_BEAN+type);
		}
		return null;
	}
	
	/**
	 * Selects which shop-info slot is used; when it has never been set it reads 0, which matches
	 * neither slot.
	 */
	private String SHARED_TYPE = "SHARED_TYPE";
	
	public void setSharedType(int type)
	{
		SharedPreferencesHelper.getInstance().saveData(SHARED_TYPE, type);
	}
	
	public int getSharedType()
	{
		return (Integer) SharedPreferencesHelper.getInstance().getData(SHARED_TYPE, 0);
	}
	
	//商家登陆信息
	public String SYSNO_MERCHANT = "Sysno";
	/**
	 * Merchant login keys used by the merchant bean pair above. Java sets all instance fields
	 * before the constructor body runs, so they already hold their values when any method is
	 * called.
	 */
	public String SUSERID_MERCHANT = "Suserid";
	public String STORESYSNO_MERCHANT = "StoreSysno";
	public String PHONE_MERCHANT = "Phone";
	public String STORETYPE_MERCHANT = "StoreType";
    public String NEWSMALLSTORETYPE_MERCHANT="NewSmallStoreType";
	
	/**会员5种类型的订单是否刷新数据**/
	private String KEY_MENBER_ORDER_ONE = "KEY_MENBER_ORDER_ONE";
	/**
	 * Keys for the five member order-refresh flags.
	 */
	private String KEY_MENBER_ORDER_TWO = "KEY_MENBER_ORDER_TWO";
	private String KEY_MENBER_ORDER_THREE = "KEY_MENBER_ORDER_THREE";
	private String KEY_MENBER_ORDER_FORTH = "KEY_MENBER_ORDER_FORTH";
	private String KEY_MENBER_ORDER_FIND = "KEY_MENBER_ORDER_FIND";
	
	/**机构3种类型的订单是否刷新数据**/
	private String KEY_MECHANISM_BM_ORDER_ONE = "KEY_MECHANISM_BM_ORDER_ONE";
	/**
	 * Keys for the three mechanism order-refresh flags.
	 */
	private String KEY_MECHANISM_BM_ORDER_TWO = "KEY_MECHANISM_BM_ORDER_TWO";
	private String KEY_MECHANISM_BM_ORDER_THREE = "KEY_MECHANISM_BM_ORDER_THREE";
	
	/**商家5中类型的订单是否刷新数据**/
	private String KEY_MINI_ORDER_ONE = "KEY_MINI_ORDER_ONE";
	/**
	 * Keys for the five mini order-refresh flags.
	 */
	private String KEY_MINI_ORDER_TWO = "KEY_MINI_ORDER_TWO";
	private String KEY_MINI_ORDER_THREE = "KEY_MINI_ORDER_THREE";
	private String KEY_MINI_ORDER_FORTH = "KEY_MINI_ORDER_FORTH";
	private String KEY_MINI_ORDER_FIND = "KEY_MINI_ORDER_FIND";

}
