/*
 * Defines only string constants and no behaviour. Most of them are key names under which screens
 * pass values to each other. A few near the middle are fixed configuration strings for WeChat,
 * request signing and one-click login. Each constant has a literal initializer, which makes it a
 * compile-time constant that Java copies into every class that reads it, so a changed value only
 * reaches callers that are recompiled. Several keys share one string, so those keys reach the same
 * stored entry.
 */
package io.dcloud.H591BDE87.utils;

/**
 * Holds no state and has no methods, so members are read directly as StringCommanUtils.NAME.
 */
public class StringCommanUtils {

	//包含所有的表单提交的数据KEY值
	/** Layout页面展示类型 */
	public static final String LOGIN_TYPE = "search_type";
	/** 公告类型 */
	public static final String NOTICE_TYPE = "notice_type";
	/** 跳转商城界面类型 */
	public static final String SHOP_TYPE = "shop_type";
	/** 跳转商城界面Code */
	public static final String SHOP_MESSAGE = "shop_message";
	/** 跳转商城界面名称 */
	public static final String SHOP_NAME = "shop_name";
	/** 跳转商城店铺热线 */
	public static final String SHOP_PHONE = "shop_phone";
	/** 跳转商城店铺LOGO */
	public static final String SHOP_IMG = "shop_img";
	
	/** 对应的碎片位置 */
	public static final String SHOW_FRAGMENT_NUMBER = "show_fragment_number";
	/** 点击订单的类型 - 用于地址是否可编辑 */
	public static final String ORDER_TYPE = "order_type";
	/** 是否需要显示商家的详细地址 */
	public static final String SHOW_MERCHANT_INFO_TYPE = "industry_code";
	/** 点击订单的系统编号 */
	public static final String ORDER_SYSNO = "order_SysNo";
	/** 点击商品的系统编号 */
	public static final String PRODUCT_SYSNO = "product_SysNo";
	
	/** 点击商品标签(优惠券等) */
	public static final String GOOD_CLASSIFY = "good_classify";
	/**
	 * Goes with GOOD_CLASSIFY. Here the constant's name is also its value, in camel case, unlike
	 * the snake case used by most keys above.
	 */
	public static final String goodClassifyNo = "goodClassifyNo";
	
	
	
	
	/** 已选商品数量 */
	public static final String PRODUCT_SELECTED_COUNT = "product_selected_count";
	/** 商品是否显示加入购物车按钮 */
	public static final String PRODUCT_SHOW_ADD_CAR_BUTTON = "product_show_add_car_btn";
	/** 面对面商品是否显示加入购物车按钮 */
	public static final String PIC_PRODUCT_SHOW_ADD_CAR_BUTTON = "pic_product_show_add_car_btn";

	/** 商家详细地址的系统编号 */
	public static final String MERCHANT_ORDER_PID = "MERCHANT_ORDER_PID";
	/** 编辑或增加收货地址页面收货地址的类型（增加地址或编辑地址） */
	public static final String RECEIVING_ADDRESS_TYPE = "receiving_address_type";
	/** 编辑或增加收货地址页面收货地址的编码 */
	public static final String RECEIVING_ADDRESS_ADDRESS_AREA_CODE = "receiving_address_address_area_code";
	/** 编辑或增加收货地址页面收货地址的地区 */
	public static final String RECEIVING_ADDRESS_ADDRESS_AREA = "receiving_address_address_area";
	/** 编辑或增加收货地址页面收货地址的详细地址 */
	public static final String RECEIVING_ADDRESS_ADDRESS_ADDR = "receiving_address_address_addr";
	/** 编辑或增加收货地址页面收货地址是否默认地址 SysNo */  
	public static final String RECEIVING_ADDRESS_ADDRESS_DEFAULT = "receiving_address_address_default";
	/** 编辑收货地址页面收货地址的联系电话 */
	public static final String RECEIVING_ADDRESS_ADDRESS_PHONE = "receiving_address_address_phone";
	/** 编辑收货地址页面收货地址的员工姓名 */
	public static final String RECEIVING_ADDRESS_ADDRESS_NAME = "receiving_address_address_name";
	/** 编辑收货地址页面收货地址的员工邮箱 */
	public static final String RECEIVING_ADDRESS_ADDRESS_EMAIL = "receiving_address_address_email";
	/** 编辑或增加收货地址页面收货地址的地址的系统编号 */
	public static final String RECEIVING_ADDRESS_ADDRESS_SYS_NO = "receiving_address_address_sys_no";
	/**
	 * Unlike the other receiving-address keys, the province, city and county code keys carry no
	 * receiving_address prefix; their values are plain upper-case words.
	 */
	public static final String RECEIVING_ADDRESS_ADDRESS_PROVINCECODE = "PROVINCECODE";
	public static final String RECEIVING_ADDRESS_ADDRESS_CITYCODE = "CITYCODE";
	public static final String RECEIVING_ADDRESS_ADDRESS_COUNTYCODE = "COUNTYCODE";
	
	
	
	/** 包含所有整体的静态数据key值 */
	public static final String API_NET_STATUS = "OK";
	/**
	 * API_NET_STATUS above holds the value OK rather than a key name; from here on the constants
	 * are key names again.
	 */
	public static final String ENVELOPE_ID = "envelopeId";
	public static final String AREA_NAME = "area_name";
	public static final String AREA_CODE = "area_code";
	/**
	 * Same string as SHOW_MERCHANT_INFO_TYPE, so a value stored under either name is read back
	 * under the other.
	 */
	public static final String  INDESTRY_CODE = "industry_code";
	public static final String INDESTRY_NAME = "industry_name";
	
	/**
	 * These three are configuration values for WeChat, not key names. They are fixed in code, so
	 * changing them needs a rebuild.
	 */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String WEI_XIN_SECRET = "YOUR_WECHAT_APP_SECRET";
	public static final String WEBCHAT_APP_userName = "YOUR_WECHAT_MINI_PROGRAM_USERNAME";
	
	
	/**
	 * A numeric identifier kept as a String, so a caller that needs a number has to parse it.
	 */
	public static final String app_token_login_sys_id = "2009";
	/**
	 * Signing strings, grouped with JAVA_SIGN_STR_one_click_test below. The three are distinct
	 * constants, so a caller picks one explicitly and none falls back to another.
	 */
	public static final String JAVA_SIGN_STR = "YOUR_SIGN_KEY";
	public static final String JAVA_SIGN_STR_one_cliek = "YOUR_ONE_CLICK_SIGN_KEY";
	
	/** 面对面开单的appid */ 
	public static final String PIC_APP_ID = "YOUR_PIC_APP_ID";
	
	public static final String JAVA_SIGN_STR_one_click_test = "YOUR_ONE_CLICK_TEST_SIGN_KEY";
	public static final String EVALUATE_comment_sysno = "comment_sysno";
	public static final String FRAGMENT_TYPE = "fragment_type";
	public static final String PARTNER_STATUS = "partner_status";
	public static final String SEARCH_KEY = "search_key";
	public static final String SEARCH_NO = "search_no";
	/**
	 * Same string as LOGIN_TYPE, so both names refer to one entry, and a value put under one is
	 * found under the other.
	 */
	public static final String SEARCH_TYPE = "search_type";
	public static final String CARDNO = "cardNo";
	/**
	 * For these four flags the constant's name and its value are the same string.
	 */
	public static final String SEARCH_isClass = "SEARCH_isClass";
	public static final String SEARCH_isExchange = "SEARCH_isExchange";
	public static final String SEARCH_isGolden = "SEARCH_isGolden";
	public static final String SEARCH_isGoldenSpecial = "SEARCH_isGoldenSpecial";
	/** activity 之间接收接口返回数据 */ 
	public static final String SEARCH_IS_RETURN = "SEARCH_IS_RETURN";
	public static final String SEARCH_PARENT_ID = "SEARCH_PARENT_ID";
	
	public static final String SCANNER_RESULT = "scanner_result";
	
	/** REGISTER_MESSAGE_CODE注册短信验证码 */
	public static final String REGISTER_MESSAGE_CODE = "register_message_code";
	/** 发送短信的时间戳 */
	public static final String REGISTER_MESSAGE_TIMESTAMP = "register_message_timestamp";
	/** 发送短信的AuthCodeEncry */
	public static final String REGISTER_MESSAGE_AUTHCODEENCRY = "register_message_authCodeEncry";
	
	/** 找回余额的手机号码 */
	public static final String I_WANT_TO_BEANS_PHONE = "i_want_to_beans_phone";
	/** 找回余额的密码 */
	public static final String I_WANT_TO_BEANS_PASSWORD = "i_want_to_beans_psw";
	
	/** 充值完豆豆，提交的手机号 */
	public static final String MONEY_RECHARGE_BEANS_PHONE = "money_recharge_beans_phone";
	/** 充值完豆豆，提交的金额 */
	public static final String MONEY_RECHARGE_BEANS_AMOUNT = "money_recharge_beans_amount";
	/** 充值完豆豆、余额支付，提交的支付类型 */
	public static final String MONEY_RECHARGE_BEANS_PAY_TYPE = "money_recharge_beans_pay_type";
	/** 充值完豆豆，提交的结果 */
	public static final String MONEY_RECHARGE_RESULT = "money_recharge_beans_result";
	/** 充值完豆豆，跳转回来的按钮判断 用于刷新界面。 */
	public static final String MONEY_RECHARGE_RETURN = "MONEY_RECHARGE_RETURN";
	/** 服务器返回的回执 用于刷新界面。 */
	public static final String ORDER_RECEIPT = "ORDER_RECEIPT";
	public static final String ACCOUNT_DETAILS_KIND = "account_details_kind";

	
	/** 用于判断退款，还是退货。2.用于重发订单时候共享选中货物数据~！ */
	public static final String REFUNDS_DETAIL_IDS = "refunds_detail_ids";
	/** 用于判断退款，还是退货。2.用于重发订单时候共享选中货物数量数据~！ */
	public static final String REFUNDS_DETAIL_NUM = "refunds_detail_num";

	public static final String COUPONS_TYPE = "coupons_type";
	
	
	/**
	 * The value is aliPay in mixed case, and string comparison is case-sensitive, so this exact
	 * spelling must be matched wherever it is compared.
	 */
	public static final String ALIPAY = "aliPay";
	
	public static final String DOT_GO_TO_TYPE = "dot_go_to_type";
	
	public static final String LONG_TIME = "long_time";
	public static final String INTERNAL_GO_TO_TYPE = "internal_go_to_type";
	
	/** 跳转个人信息修改界面，用于跳转时候区分昵称和邮箱。 */
	public static final String INPUT_TYPE = "input_type";
	/** 跳转个人信息修改界面，用于跳转时候区分昵称和邮箱。 */
	public static final String INPUT_NICKE_ANME = "input_nick_name";
	/** 跳转个人信息修改界面，用于跳转时候区分昵称和邮箱。 */
	public static final String INPUT_EMAL = "input_email";
	/** 查看 享福分红/扶持分红 / 乐活积分明细。 */
	public static final String CYCLE = "cycle";

	
	/***微信跳转 */
	public static final String SHAREACT_ID = "shareActId";
	/***微信跳转 */
	public static final String VIRPRODUCTID = "virProductId";
	/***微信跳转 */
	public static final String STOREID = "storeId";
	/***微信跳转 */
	public static final String TOTALFEE = "totalfee";
	/***微信跳转 */
	public static final String ORDERID = "orderId";
	/***微信跳转 */
	public static final String ORDERAMOUNT = "orderAmount";
	/***微信跳转 */
	public static final String VOUCHERTYPE = "voucherType";
	/***微信跳转 */
	public static final String RETURNORDERID = "returnOrderId";
	/***微信跳转 */
	public static final String VIRTYPE = "virType";

	public static final String EXPRESSNO = "expressNo";

	public static final String FIRSTFRAME = "firstFrame";

	/**
	 * The value keeps the spelling filePicPaht, so a reader using filePicPath would find nothing.
	 */
	public static final String FILEPICPAHT = "filePicPaht";
	public static final String SHARE_URL = "share_url";
	/**
	 * Another configuration value rather than a key, like the WeChat and signing strings above.
	 */
	public static final String One_Click_Login=	"YOUR_ONE_CLICK_LOGIN_SDK_KEY";


}
