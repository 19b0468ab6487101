/*
 * Central table of the server addresses the app calls. They are kept as public static strings and
 * built once, when the class is first initialized. Initialization runs top to bottom: first the
 * empty or fixed initializers, then the static block, which picks test or production base
 * addresses from isTest, then every endpoint field. Each endpoint field joins webHost, webHostJava
 * or webHostGateway with a path. Because those joins happen only at that moment, later assignments
 * to isTest or to a base address do not reach strings already built. Several names resolve to one
 * address, such as the four top-advertisement fields under webHost, so editing one field leaves
 * its twins unchanged.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and an instance carries
 * nothing but ctx. Every other field is static and non-final. An assignment from any code
 * therefore changes the value every caller sees for the rest of the process. Such an assignment
 * does not touch the other strings that were joined from the old value during initialization.
 */
public class UrlUtils {
    /**
     * It has no initializer, so it holds Java's default false when the next line and the static
     * block read it. A write to a static field from other code first triggers class
     * initialization. By the time UrlUtils.isTest = true lands, the branch below has already run
     * and every derived string is built. Moving the app to the test addresses therefore means
     * changing this declaration, not assigning the field at runtime.
     */
    public static boolean isTest;
    /**
     * Computed once from isTest during initialization; with the default false it becomes true. It
     * is a copy, not a live view: a later assignment to isTest leaves it as it is. The static
     * block tests isTest, not this flag. If isTest were declared with the initializer true, that
     * initializer would run first in textual order and this would become false.
     */
    public static boolean isProductionEnvironment = !isTest;
    /**
     * Static initializers execute in source order, so these empty strings are stored before the
     * static block runs, and the block then overwrites them. A field the chosen branch does not
     * assign keeps the empty string, so a reader gets "" rather than null.
     */
    public static String URL_SERVICE2 = "";
    public static String URL_SERVICE3 = "";
    public static String URL_SERVICE4 = "";
    /**
     * Only the production branch assigns this, so under the test branch it stays the empty string
     * set here.
     */
    public static String URL_SERVICE5 = "";
    /**
     * Both branches give this a trailing slash. A page name can be appended directly, without
     * adding a separator.
     */
    public static String URL_JS_INTERACTION = "";
    /**
     * Both branches end this with a bare question mark, so it is a prefix to which a query string
     * is appended, not a complete request.
     */
    public static String URL_OrganazationInfo = "";
    public static String URL_EVALUATION = "";
    /**
     * Ends in a slash in both branches, unlike dot_shouye, which names the same folder in
     * production without one. Appending "a.html" gives a well-formed path here, but needs
     * "/a.html" on dot_shouye.
     */
    public static String URL_Aread = "";
    /**
     * The Alipay addresses are complete literals in both branches, not joined with webHost.
     * Editing webHost does not move them, and each one has to be edited on its own when a host
     * changes.
     */
    public static String ALIPAY_URL = "";
    public static String ALIPAY_URL_DOT = "";
    /**
     * Unlike its neighbours it has no initializer, so it is null until the static block runs. Both
     * branches assign it, so after initialization it holds a string unless other code sets it
     * again.
     */
    public static String ALIPAYAliOrganApply;
    public static String ALIPAY_URL_SMALLMERCHANT = "";
    public static String ALIPAY_URL_Oragan = "";
    public static String ALIPAY_URL_MERCHANT = "";
    public static String ALIPAY_URL_MERCHANT_PayDeposit = "";
    /**
     * In both branches this equals webHost's value followed by "/v2/Winpay/AppWinPay", but it is
     * written as a full literal. A change to webHost has to be repeated here by hand to keep the
     * two in step.
     */
    public static String MERCHANT_MONEY_RECHARGE_WECHAT = "";
    public static String MERCHANT_BUYING_CODE = "";
    /**
     * Holds a java.util.Formatter pattern with one %d placeholder, so the string is a template,
     * not a usable address.
     */
    public static String GET_UPDATEAPP_INFORMATION = "";
    public static String MERCHANT_BARNER = "";
    public static String dot_shouye = "";
    /**
     * The base of the large group of endpoint fields declared after the static block. Those fields
     * are built only after the block has replaced this empty value. A field joined with webHost
     * but declared above the block would read "" and hold just its path, for example only
     * "/v2/Member/login".
     */
    public static String webHost = "";
    /**
     * The base of the run of endpoints marked as java interfaces and of several later ones. Like
     * webHost it is empty until the static block assigns it, so any field joined with it must stay
     * declared below that block.
     */
    public static String webHostJava = "";
    /**
     * Set here and never reassigned by the static block. Every endpoint built from it is identical
     * under the test and the production configuration, and moving those endpoints between
     * environments means editing this initializer.
     */
    public static String webHostGateway = "http://gateway.mallhost.example";
    /**
     * Also outside the environment switch. It ends with an empty text= query parameter, so it is
     * only a prefix. A full request appends the text, which has to follow query-string encoding
     * rules, since characters such as spaces or ampersands would otherwise break the parameter.
     */
    public static String AUDIO_URL = "http://speechapi.mallhost.example/api/BaiduApi?text=";
    /**
     * The production branch assigns the same host that the production Alipay addresses use. The
     * test branch assigns a separate numeric host, so code that joins paths onto this reaches
     * different servers in the two configurations.
     */
    public static String webHostPicUrl = "";
    /**
     * Ends in a slash in both branches, so a file name can be appended directly to form a picture
     * address.
     */
    public static String goods_pic = "";
    /**
     * In production the branch assigns this exactly the same string as goods_pic. Under the test
     * branch the two differ in host and in the path's letter case. Code that treats them as
     * interchangeable therefore behaves the same only in production.
     */
    public static String SHOPPING_CART_PIC = "";

    static {
        // Comparing with true is the same as testing isTest directly. The branch runs once, during
        // class initialization. Nothing in the class runs it again, so the values it assigns stand
        // until some code overwrites them field by field.
        if (isTest == true) {//测试
            /**
             * url 测试配置
             */
            webHost = "http://203.0.113.10:8088";//测试
            // The test and production values both end in "/mall". Endpoint paths appended to
            // either keep the same shape, and only the host changes between configurations.
            webHostJava = "https://small.mallhost.example/mall";//java测试
            // Unlike webHost, the payment addresses here are full literals. Editing webHost in
            // this branch does not move them.
            ALIPAY_URL = "http://203.0.113.10:7303/Alipay/AliOrder";
            // This and the next address use a different test host from the other Alipay entries,
            // while in production every Alipay entry shares one host. Switching configurations
            // therefore moves these two differently from the rest.
            ALIPAY_URL_DOT = "https://webtest.mallhost.example/Alipay/AliWdOrderMer";
            ALIPAYAliOrganApply = "https://webtest.mallhost.example/Alipay/AliOrganApply";
            ALIPAY_URL_SMALLMERCHANT = "http://203.0.113.10:7303/Alipay/SmallReplensOrder";
            ALIPAY_URL_Oragan = "http://203.0.113.10:7303/Alipay/AliOrganOrderMer";
            ALIPAY_URL_MERCHANT = "http://203.0.113.10:7303/Alipay/AliOrderMer";
            // In this branch the picture host matches the host later used by URL_EVALUATION and
            // SHOPPING_CART_PIC. Those two are still separate literals and do not follow edits to
            // this field.
            webHostPicUrl = "http://203.0.113.10:7225";
            goods_pic = "http://test.img.mallhost.example/UploadFiles/Product/";//商品图片
            dot_shouye = " https://omtest.mallhost.example/Upload/Adhtml";
            // The three service addresses name one JSON resource and differ only in the text that
            // follows it. That trailing text is kept exactly as written, and its spelling differs
            // from the production branch, where the fourth address has no question mark.
            URL_SERVICE2 = "http://appconfig.mallhost.example/updata2.json";
            URL_SERVICE3 = "http://appconfig.mallhost.example/updata2.json?%u";
            URL_SERVICE4 = "http://appconfig.mallhost.example/updata2.json?%123";
            URL_JS_INTERACTION = "http://wsc.mallhost.example/appstaticIndex/";
            URL_Aread = "http://omtest.mallhost.example/Upload/Adhtml/";
            // Ends with a bare question mark here too, so callers append the query. The resource
            // before it is the same one the service addresses above name.
            URL_OrganazationInfo = "http://appconfig.mallhost.example/updata2.json?";//服务
            // Has no trailing slash, in this branch and in production. A file path appended to it
            // needs its own leading separator.
            URL_EVALUATION = "http://203.0.113.10:7225/Upload";
            SHOPPING_CART_PIC = "http://203.0.113.10:7225/upload/Product/";//购物车图片
            // The test banner page lives on a separate host from URL_Aread. In production the
            // banner address begins with URL_Aread's value, so their relationship differs by
            // configuration.
            MERCHANT_BARNER = "https://weitest.mallhost.example/wxpw/new06In/nMers.html";
            // A full literal on the same test host as most Alipay entries. The production
            // counterpart follows that branch's single Alipay host.
            ALIPAY_URL_MERCHANT_PayDeposit = "http://203.0.113.10:7303/Alipay/PayDeposit";
            // The %d conversion of java.util.Formatter takes an integer. String.format with an int
            // or long fills it; a non-integer argument throws IllegalFormatConversionException,
            // and no argument at all throws MissingFormatArgumentException. The test and
            // production values differ only in the JSON file name.
            GET_UPDATEAPP_INFORMATION = "http://updateapp.mallhost.example/updataTest.json?rom=%d";//更新app
            // Equal to this branch's webHost followed by "/v2/Winpay/AppWinPay", yet written as a
            // literal. Editing webHost above does not carry over here.
            MERCHANT_MONEY_RECHARGE_WECHAT = "http://203.0.113.10:8088/v2/Winpay/AppWinPay";
            // A full literal on the Alipay test host. The separate
            // API_PurchasingTickets_Merchant_Store field joins the same path onto webHost instead,
            // so the two strings point at different hosts.
            MERCHANT_BUYING_CODE = "http://203.0.113.10:7303/Alipay/PurchasingTickets_Merchant_Store";
        } else {
            /**
             * url 正式配置
             */
            webHost = "http://appapi.mallhost.example";//正式
            // Endpoints built from this become paths below "/mall". For example, API_HOME_QUERY
            // resolves to this value followed by "/API_HOME_QUERY".
            webHostJava = "https://dh.mallhost.example/mall";//java正式
            // All the production Alipay entries, including the deposit and buying-code ones
            // further down, share one host that is separate from webHost. A move of the payment
            // host has to touch each of these literals.
            ALIPAY_URL = "http://www.mallhost.example/Alipay/AliOrder";
            ALIPAY_URL_DOT = "http://www.mallhost.example/Alipay/AliWdOrderMer";
            ALIPAY_URL_SMALLMERCHANT = "http://www.mallhost.example/Alipay/SmallReplensOrder";
            // Assigned in both branches, which is what keeps this field from staying null, since
            // its declaration has no initializer.
            ALIPAYAliOrganApply = "http://www.mallhost.example/Alipay/AliOrganApply";

            ALIPAY_URL_Oragan = "http://www.mallhost.example/Alipay/AliOrganOrderMer";
            ALIPAY_URL_MERCHANT = "http://www.mallhost.example/Alipay/AliOrderMer";
            // The production picture host is the same host the Alipay entries use, not the image
            // host that goods_pic and the other upload folders use.
            webHostPicUrl = "http://www.mallhost.example";
            // Assigned the identical string as SHOPPING_CART_PIC further down in this branch, so
            // in production both fields name one folder.
            goods_pic = "http://img.mallhost.example/UploadFiles/Product/";
            // Names the same folder as URL_Aread but without the trailing slash. Joining a file
            // name onto this one needs an added "/", while URL_Aread takes the name directly.
            dot_shouye = "http://img.mallhost.example/UploadFiles/Adhtml";
            // The three service fields and URL_OrganazationInfo share one host and resource in
            // production. They differ only in what follows the resource name.
            URL_SERVICE2 = "http://updateapp.mallhost.example/updata2.json";//配置
            URL_SERVICE3 = "http://updateapp.mallhost.example/updata2.json?%u";//服务
            // Here "123" follows the file name directly, with no question mark, so the path itself
            // differs from URL_SERVICE2 rather than just a query.
            URL_SERVICE4 = "http://updateapp.mallhost.example/updata2.json123";
            // Only this branch assigns URL_SERVICE5. Under test it keeps the empty initializer, so
            // code reading it must cope with "".
            URL_SERVICE5 = "http://updateapp.mallhost.example/URL_SERVICE5";//配置
            // Production uses https while the test value uses http on a similar host. Both keep
            // the trailing slash, so appended page names resolve the same way.
            URL_JS_INTERACTION = "https://wsc.mallhost.example/appstaticIndex/";//审核地址 处理js
            URL_Aread = "http://img.mallhost.example/UploadFiles/Adhtml/";
            // Ends with a bare question mark, so the address is completed by appending a query
            // string.
            URL_OrganazationInfo = "http://updateapp.mallhost.example/updata2.json?";//服务
            // No trailing slash, matching the test value. Appended paths must begin with a
            // separator in both configurations.
            URL_EVALUATION = "http://img.mallhost.example/UploadFiles";
            // Same string as goods_pic in this branch, so production code reading either field
            // gets identical addresses.
            SHOPPING_CART_PIC = "http://img.mallhost.example/UploadFiles/Product/";//购物车图片
            // The two literals form a constant expression, so they are joined at compile time into
            // one string. The first part equals URL_Aread's production value, and the banner page
            // name follows it, non-ASCII characters included.
            MERCHANT_BARNER = "http://img.mallhost.example/UploadFiles/Adhtml/" +
                    "app新版商户首页广告位.html";
            // Formatted with one integer through %d like the test value. Only the JSON file name
            // differs between the two branches.
            GET_UPDATEAPP_INFORMATION = "http://updateapp.mallhost.example/updata.json?rom=%d";//更新app
            ALIPAY_URL_MERCHANT_PayDeposit = "http://www.mallhost.example/Alipay/PayDeposit";
            // Equals production webHost followed by "/v2/Winpay/AppWinPay" but is written out in
            // full, so a change to webHost has to be mirrored here.
            MERCHANT_MONEY_RECHARGE_WECHAT = "http://appapi.mallhost.example/v2/Winpay/AppWinPay";
            // Hangs off the Alipay host, while API_PurchasingTickets_Merchant_Store joins the same
            // path onto webHost. The two fields are not interchangeable even in production.
            MERCHANT_BUYING_CODE = "http://www.mallhost.example/Alipay/PurchasingTickets_Merchant_Store";
        }
    }

    /**
     * A per-instance field, unlike every address in the class. setCtx fills it on one object only,
     * and the static strings never read it.
     */
    Context ctx;
    /**
     * Package-private and static, so any class in this package can read or overwrite the same tag
     * string.
     */
    static String TAG = "UrlUtils";

    /**
     * Replaces whatever context this instance held before and does nothing else. It has no effect
     * on any static field or on other instances.
     */
    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }


    /**
     * 个人_登录请求
     */

    public static String API_USER_LOGIN = webHost + "/v2/Member/login";
    /**
     * 个人_首页轮播图（广告）
     */

    public static String API_top_adv_of_index = webHost + "/v2/basic/get_top_adv_of_index";
    /**
     * 商户_注册、登录请求
     */

    public static String API_USER_LOGIN_MERCHANT = webHost + "/v2/Member/StoreLogin";
    /**
     * 公共_首页广告（顶部广告）
     */

    public static String API_ADV = webHost + "/v2/basic/get_top_adv_of_index";
    /**
     * 公共_获取分类列表
     */

    public static String API_CATEGORY = webHost + "/v2/basic/get_category";
    /**
     * 公共_获取二级分类
     */

    public static String API_GetShowCategory = webHost + "/v2/Category/GetShowCategory";
    /**
     * 公共_商品列表首页轮播图
     */

    public static String API_GOOD_BIG_PIC = webHost + "/v2/basic/get_Product_Big_Pictures";
    /**
     * 公共_商品购物订单车
     */

    public static String API_GetShoppingCar = webHost + "/v2/basic/GetShoppingCar";
    /**
     * 公共_商品描述列表
     */

    public static String API_GET_PRODUCT_DESCRIBE = webHost + "/v2/basic/get_Product_Describe";
    /**
     * 公共_查询该用户的豆可用额度
     */

    public static String API_GET_STORE_CONVERT_CURRENCY = webHost + "/v2/Store/GetStoreConvertCurrency";
    /**
     * 公共_商品其他特性 表格
     */

    public static String API_PRODUCE_PROPERTY = webHost + "/v2/basic/get_Product_Other_Info";
    /**
     * 公共_获取当前服务城市的活动信息
     */

    public static String API_GET_ActivityRecord = webHost + "/v2/Customer/ActivityRecord";
    /**
     * 公共_获取当前登录用户信息
     */

    public static String API_QUERY_MENBER_INFO = webHost + "/v2/Member/GetCustomerInfoBySysNo";
    /**
     * 公共_判断诚品付是否活动商品
     */

    public static String API_JUDGE_ACTIVITY_PRODUCT = webHost + "/v2/basic/judge_activity_product";
    /**
     * 公共_查询诚品付金额
     */

    public static String API_GET_VIRTUAL_PRODUCT_VALUE = webHost + "/v2/basic/Get_Virtual_Product_Value";
    /**
     * 公共_根据ID获取商品名称和价格
     */

    public static String API_GET_PRODUCT_NAME_AND_PRICE_BY_IDS = webHost + "/v2/basic/get_Product_Name_And_Price_By_IDS";
    /**
     * 公共_下单接口(诚品付订单)-用户
     */

    public static String API_DEALORDER_VIRTUAL = webHost + "/v2/basic/DealOrder_Virtual";
    /**
     * 公共_易九城 卡密
     */

    public static String API_DAHANYYCODE = webHost + "/v2/Dahan/DaHanYYCode";
    /**
     * 公共_登录时发送短信
     */

    public static String API_LOGINSENDMSG = webHost + "/v2/Member/LoginSendMsg";
    /**
     * 公共_请求销售码时发送短信
     */

    public static String API_LOGINSENDMSGOLD = webHost + "/v2/Member/LoginSendMsgOld";
    /**
     * 公共_手机号密码登录验证接口
     */

    public static String API_LOGINVALIDATION = webHost + "/v2/Member/LoginValidation";
    /**
     * 公共_根据用户ID获取收赠记录
     */

    public static String API_GETRECEIVEINFOBYCUSTOMERSYSNO = webHost + "/v2/Member/GetReceiveInfoByCustomerSysNo";
    /**
     * 公共_转赠记录明细
     */

    public static String API_GETTRANSFERINFOBYSYSNO = webHost + "/v2/Member/GetTransferInfoBySysNo";
    /**
     * 公共_确认收赠
     */

    public static String API_CONFIRMRECEIVEBEAN = webHost + "/v2/Member/ConfirmReceiveBean";
    /**
     * 公共_获取头像
     */

    public static String API_GET_HEAD_PIC = webHost + "/v2/basic/get_customer_headimg";
    /**
     * 公共_更新头像
     */

    public static String API_UPDATE_HEAD_PIC = webHost + "/v2/Customer/update_customer_headimg";
    /**
     * 公共_修改昵称
     */

    public static String API_UPDATE_NICK_NAME = webHost + "/v2/basic/get_customer_update_customerid";
    /**
     * 公共_更新邮箱
     */

    public static String API_UPDATE_EMAIL = webHost + "/v2/basic/get_customer_update_email";
    /**
     * 公共_获取地址列表
     */

    public static String API_GET_RECEIVE_ADDRESS = webHost + "/v2/Member/GetMyReceiveAdress";
    /**
     * 公共_添加地址
     */

    public static String API_ADD_RECEIVE_ADDRESS = webHost + "/v2/Member/SaveReceiveAdress";
    /**
     * 公共_商户修改配送地址
     */

    public static String API_ModifyStoreShippingAdr = webHost + "/v2/Store/ModifyStoreShippingAdr";
    /**
     * 公共_历史记录
     */

    public static String API_HistoryRecord = webHost + "/v2/Waiter/HistoryRecord";
    /**
     * 公共_请求地址数据
     */

    public static String API_GET_AREA_CODE = "http://oss.mallhost.example/SSLRes/js/city.data-4.js";
    /**
     * 公共_请求地址数据2
     */

    public static String API_GET_AREA_CODE_2 = "http://oss.mallhost.example/SSLRes/js/city.data-3.js";
    /**
     * 公共_修改密码
     */

    public static String API_UPDATE_PW = webHost + "/v2/basic/get_reset_PwdWithCustomerIDPwd";
    /**
     * 公共_修改支付密码
     */

    public static String API_UPDATE_PAY_PW = webHost + "/v2/Member/UpdatePayPwd";
    /**
     * 公共_修改手机号 验证码（原手机号）
     */

    public static String API_SEND_MESSAGE_CODE_OLD = webHost + "/v2/Member/send_sms_verifyoldphone";
    /**
     * 公共_修改手机号
     */

    public static String API_SEND_MESSAGE_CODE_NEW = webHost + "/v2/Member/sendsms_modify_phone";
    /**
     * 公共_确认收货
     */

    public static String API_Deal_Order = webHost + "/v2/basic/Deal_Order";
    /**
     * 公共_确认收货-商户
     */

    public static String API_Deal_OrderForMerchant = webHost + "/v2/basic/Deal_OrderForMerchant";
    /**
     * 公共_确认修改手机号码
     */

    public static String API_UPDATE_PHONE = webHost + "/v2/Member/confirm_phone";
    /**
     * 公共_实名认证状态
     */

    public static String API_REALNAME_AUTOENTICATION = webHost + "/v2/Customer/GetRealNameAuthenticationStatus";
    /**
     * 公共_实名认证提交
     */

    public static String API_REALNAME_AUTOENTICATION_COMMIT = webHost + "/v2/Customer/RealNameAuthentication";
    /**
     * 公共_转赠豆，赠送人信息查询
     */

    public static String API_I_WANT_TO_BEANS_CHECK = webHost + "/v2/Member/CheckTransferInfo";
    /**
     * 公共_转赠豆，转赠
     */

    public static String API_I_WANT_TO_BEANS = webHost + "/v2/Member/TransferBean";
    /**
     * 公共_赠送某人豆
     */

    public static String API_GIVE_BEANS = webHost + "/v2/Waiter/CreatePersonBean";
    /**
     * 公共_验证支付密码是否原密码
     */

    public static String API_GIVE_BEANS_PW_IS_RIGHT = webHost + "/v2/Member/PayPwdIsRight";
    /**
     * 公共_判断是否设置支付密码
     */

    public static String API_ISEXISTPAYPWD = webHost + "/v2/Member/IsExistPayPwd";
    /**
     * 公共_设置支付密码
     */

    public static String API_SET_PAY_PW = webHost + "/v2/Member/SetPayPwd";
    /**
     * 公共_转豆到钱包
     */

    public static String API_BEANS_TURN = webHost + "/v2/Member/ChangeBeans";
    /**
     * 公共_订单豆兑换
     */

    public static String API_BEANS_TURN_USER_OrderChangeBeans = webHost + "/v2/Member/OrderChangeBeans";
    /**
     * 公共_我的团购
     */

    public static String API_GET_VIRTUAL_ORDER_INFO = webHost + "/v2/tuangou/get_myOrder_promotion";
    /**
     * 公共_获取商品二维码
     */

    public static String API_GET_VIRTUAL_ORDER_INFO_DATEAIL = webHost + "/v2/Member/GetGroupOrderInfoBySysNo";
    /**
     * 公共_查看详情
     */

    public static String API_GET_VIRTUAL_ORDER_INFO_DATEAIL2 = webHost + "/v2/Member/GetVirtualOrderDetails";
    /**
     * 公共_订单列表
     */

    public static String API_GET_ORLDER_LIST = webHost + "/v2/Member/GetOrderList";
    /**
     * 公共_获取购物车商品
     */

    public static String API_GET_SHOPPING_CAR = webHost + "/v2/basic/GetShoppingCar";
    /**
     * 公共_商品评论
     */

    public static String API_get_Product_Comment = webHost + "/v2/basic/get_Product_Comment";
    /**
     * 公共_购物车商品详情
     */

    public static String API_GET_SHOPPING_CAR_DETAILS = webHost + "/v2/basic/get_Product_Name_And_Price_By_IDS";
    /**
     * 公共_删除购物车
     */

    public static String API_GET_SHOPPING_CAR_DELETE = webHost + "/v2/basic/DelShoppingCar";
    /**
     * 公共_取消订单/确认订单
     */

    public static String API_CancelOrder = webHost + "/v2/Member/CancelOrder";
    /**
     * 公共_删除订单/确认订单
     */

    public static String API_DeleteOrder = webHost + "/v2/Member/DeleteOrder";
    /**
     * 公共_删除订单/确认订单
     */

    public static String API_DeleteOrder_MINI = webHost + "/v2/Member/DeletePurchaseOrder";
    /**
     * 公共_商品搜索
     */

    public static String API_GET_GOODS_SEARCH = webHost + "/v2/Product/search_products";
    /**
     * 公共_配送点信息
     */

    public static String API_QueryStoreShops = webHost + "/v2/Store/QueryStoreShops";
    /**
     * 公共_个人豆记录
     */

    public static String API_GET_BEANS_DETAIL = webHost + "/v2/member/get_beanenvelope_list";
    /**
     * 公共_活动列表
     */

    public static String API_GET_ACTIVITY_LIST = webHost + "/v2/Customer/ActivityList";
    /**
     * 公共_获取积分以及积分信息
     */

    public static String API_GET_BEANENVELOPESTATUS = webHost + "/v2/Member/getbeanenvelopestatus";
    /**
     * 公共_点击宝箱
     */

    public static String API_GET_BEANENVELOPE = webHost + "/v2/Member/GetBeanEnvelope";
    /**
     * 公共_宝箱送豆排行榜
     */

    public static String API_GET_BEANSENDTOPLIST = webHost + "/v2/Member/BeanSendTopList";
    /**
     * 公共_获取待评论的商品
     */

    public static String API_GET_COMMENT_PRODUCT = webHost + "/v2/basic/GetCommentProduct";
    /**
     * 公共_评价提交
     */

    public static String API_SUBMIT_EVALUATE_COMMENT = webHost + "/v2/basic/get_update_dic_Order_Item";
    /**
     * 公共_活动商品相关列表
     */

    public static String API_GET_BE_INTERESTED_IN = webHost + "/v2/basic/get_top_adv_of_index";
    /**
     * 公共_赠送服务详情
     */

    public static String API_GET_BE_ZENGZHI_FUWU = webHost + "/v2/Merchant/GetOrganInfo";
    /**
     * 公共_商户管理
     */

    public static String API_HEHUO_GET_SHARECODE_RECHARGEAMT = webHost + "/v2/Merchant/GetShareCodeRechargeAmt";
    /**
     * 公共_机构合作商户
     */

    public static String API_GET_ORGANSTORE_LIST = webHost + "/v2/Merchant/GetOrganStoreList";
    /**
     * 公共_用户加入商户
     */

    public static String API_MERCHANT_LOADSTORE = webHost + "/v2/basic/LoadStore";
    /**
     * 公共_商户首页 查询是否购买商户招募系统
     */

    public static String API_QUERYBUYRECRUITSTATUS = webHost + "/v2/Store/QueryBuyRecruitStatus";
    /**
     * 公共_招募通模块查询
     */

    public static String API_RECRUITQUERY = webHost + "/v2/Store/RecruitQuery";
    /**
     * 公共_招募通 购买招募者接口
     */

    public static String API_RECRUITCHANGE = webHost + "/v2/Store/RecruitChange";
    /**
     * 公共_购买商户招募系统
     */

    public static String API_BUYRECRUIT = webHost + "/v2/Store/BuyRecruit";
    /**
     * 公共_小店首页获取数据
     */

    public static String API_SMALL_MERCHANT_STORE_LOADSTORE = webHost + "/v2/Store/SmallStoreIndex";
    /**
     * 公共_获取商户首页即时提示信息
     */

    public static String API_GetPopMsg = webHost + "/v2/Store/GetPopMsg";
    /**
     * 公共_查询未结算收益
     */

    public static String API_GetUnProfit = webHost + "/v2/Store/GetUnProfit";
    /**
     * 公共_商户取现
     */

    public static String API_StoreGetCash = webHost + "/v2/Store/StoreGetCash";
    /**
     * 公共_查询小店未结算收益
     */

    public static String API_GetSmallUnProfit = webHost + "/v2/Store/GetSmallUnProfit";
    /**
     * 公共_小店取现
     */

    public static String API_SmallStoreGetCash = webHost + "/v2/Store/SmallStoreGetCash";
    /**
     * 公共_查询已结算
     */

    public static String API_MERCHANT_GET_PROFIT = webHost + "/v2/Store/GetProfit";
    /**
     * 公共_转赠记录
     */

    public static String API_GET_ALL_RECOEDSREQUEST = webHost + "/v2/Member/GetAllRecoedsRequest";
    /**
     * 公共_注册前判断手机号是否存在
     */

    public static String API_PHONE_IS_EXIT = webHost + "/v2/Member/judge_phone_num_exist";
    /**
     * 公共_注册发送验证码
     */

    public static String API_SEND_MESSAGE_CODE = webHost + "/v2/Member/register_Send_Identifying_Code";
    /**
     * 公共_注册判断验证码
     */

    public static String API_CHECK_MESSAGE_CODE = webHost + "/v2/Member/CheckFindBackPwdCode";
    /**
     * 公共_注册提交
     */

    public static String API_REGISTER_USER = webHost + "/v2/Member/register_submit";
    /**
     * 公共_删除地址
     */

    public static String API_DELETE_ADDRESS = webHost + "/v2/Member/DelAddress";
    /**
     * 公共_忘记密码 1
     */

    public static String API_FORGET_PW_ONE = webHost + "/v2/basic/GetCustomerPwd";
    /**
     * 公共_忘记密码发送验证码2
     */

    public static String API_SEND_FINDPWD_CODE = webHost + "/v2/Member/send_findpwd_code";
    /**
     * 公共_忘记密码重置新密码3
     */

    public static String API_RESET_STOREPWDWITHCODE = webHost + "/v2/basic/get_reset_StorePwdWithCode";
    /**
     * 公共_豆兑换
     */

    public static String API_EXTRACT_BEANS_FOR_GOODS = webHost + "/v2/Member/ExtractBeansForGoods";
    /**
     * 公共_商品描述
     */

    public static String API_PRODUCT_SYSNO = webHost + "/v2/basic/get_Product_Describe";
    /**
     * 公共_删除订单
     */

    public static String API_DELET_EORDER = webHost + "/v2/Member/DeleteOrder";
    /**
     * 公共_从系统获取支付码
     */

    public static String API_GetSceneOrder = webHost + "/v2/Merchant/GetSceneOrder";
    /**
     * 公共_获取订单基本信息
     */

    public static String API_GET_ORDER_DETAIL_BASIC = webHost + "/v2/Member/get_order_detail_basic";
    /**
     * 公共_获取订单商品信息
     */

    public static String API_GET_ORDER_DETAIL_PRODUCT = webHost + "/v2/Member/get_order_detail_product";
    /**
     * 公共_商品是否超限提示
     */

    public static String API_IsOutBuyProduct = webHost + "/v2/Product/IsOutBuyProduct";
    /**
     * 公共_更新诚品付订单状态
     */

    public static String API_UpdateOrderStatus = webHost + "/v2/basic/UpdateOrderStatus";
    /**
     * 公共_根据ID获取商品名称和价格
     */

    public static String API_Product_Name_And_Price_By_IDS = webHost + "/v2/basic/get_Product_Name_And_Price_By_IDS";
    /**
     * 公共_商品信息查询
     */

    public static String API_get_Product_Name_And_Price_By_IDS = webHost + "/v2/basic/get_Product_Name_And_Price_By_IDS";
    /**
     * 公共_获取用户消息
     */

    public static String API_GET_CUSTOMER_NOTICE = webHost + "/v2/Customer/GetCustomerNotice";
    /**
     * 公共_添加订单车
     */

    public static String API_ADD_SHOPPING_CAR = webHost + "/v2/basic/AddShoppingCar";
    /**
     * 公共_获取收货地址列表
     */

    public static String API_GetMyReceiveAdress = webHost + "/v2/Member/GetMyReceiveAdress";
    /**
     * 公共_小店订单获取 商品
     */

    public static String API_GetStoreDefaultProductList = webHost + "/v2/Store/GetStoreDefaultProductList";
    /**
     * 公共_商户查看进货信息
     */

    public static String API_GetPurchaseOrderList = webHost + "/v2/Member/GetPurchaseOrderList";
    /**
     * 公共_商户获取地址列表
     */

    public static String API_GetMerchantAdress = webHost + "/v2/Store/GetMerchantAdress";
    /**
     * 公共_查询商户补货总限额
     */

    public static String API_GetStoreBuyLimit = webHost + "/v2/Store/GetStoreBuyLimit";
    /**
     * 公共_查询商户可用额度（豆支付）
     */

    public static String API_GetStoreBeanLimit = webHost + "/v2/Store/GetStoreBeanLimit";
    /**
     * 公共_查询购物车中有效进货商品
     */

    public static String API_GetIsStockProduct = webHost + "/v2/Product/GetIsStockProduct";
    /**
     * 公共_初始化购物车
     */

    public static String API_SetStoreShopCar = webHost + "/v2/Store/SetStoreShopCar";
    /**
     * 公共_查询购物车
     */

    public static String API_QueryStoreShopCar = webHost + "/v2/Store/QueryStoreShopCar";
    /**
     * 公共_添加购物车
     */

    public static String API_ADD_SHOPPING_CAR_MERCHANT = webHost + "/v2/Store/SetStoreShopCar";
    /**
     * 公共_获取fromx地址
     */

    public static String API_GET_AREA_LIST_FORSTORE = webHost + "/v2/basic/get_area_list_forstore";
    /**
     * 公共_获取商户开店信息列表中的项目信息
     */

    public static String API_GET_STOREPROFESSION = webHost + "/v2/Merchant/GetStoreProfession";
    /**
     * 公共_商户设置/修改商户登录密码初始设置
     */

    public static String API_GetStorePwd = webHost + "/v2/basic/GetStorePwd";
    /**
     * 公共_查询商户名称申请进度及原因
     */

    public static String API_GetStoreNameRequest = webHost + "/v2/Merchant/GetStoreNameRequest";
    /**
     * 公共_商户找回密码1
     */

    public static String API_send_Merchant_findpwd_code = webHost + "/v2/Merchant/send_Merchant_findpwd_code";
    /**
     * 公共_商户找回密码2
     */

    public static String API_get_reset_StorePwd = webHost + "/v2/basic/get_reset_StorePwd";
    /**
     * 公共_商户取消订单
     */

    public static String API_Store_CancelOrder = webHost + "/v2/Store/CancleOrder";
    /**
     * 公共_检测商户是否存在
     */

    public static String API_CHECK_STORENAME = webHost + "/v2/Store/CheckStoreName";
    /**
     * 公共_添加商户
     */

    public static String API_ADD_STORE = webHost + "/v2/Merchant/AddStore";
    /**
     * 公共_获取机构操作收益总览版本2
     */

    public static String API_GET_ORGANPROFIT_LIST = webHost + "/v2/Merchant/GetOrganProfitList";
    /**
     * 公共_获取支付码/生成订单
     */

    public static String API_GET_SCENEORDER = webHost + "/v2/Merchant/GetSceneOrder";
    /**
     * 公共_公告
     */

    public static String API_STORENOTICE = webHost + "/v2/Store/StoreNotice";
    /**
     * 公共_领取礼豆
     */

    public static String API_GET_BEANS_QRCODE = webHost + "/v2/Store/GetBeansQRCode";
    /**
     * 公共_转赠接口，赠送礼豆
     */

    public static String API_PRESENTATION = webHost + "/v2/basic/Presentation";
    /**
     * 公共_转赠记录
     */

    public static String API_PRESENTRECORD = webHost + "/v2/Store/PresentRecord";
    /**
     * 公共_商户直接兑换
     */

    public static String API_INSERT_STORECONVERTITEM = webHost + "/v2/basic/InsertStoreConvertItem";
    /**
     * 公共_商户积分兑换
     */

    public static String API_GETSTORECHARGEAMOUNT = webHost + "/v2/Member/GetStoreChargeAmount";
    /**
     * 公共_商户取现费率
     */

    public static String API_GET_STORE_CASH_RATE = webHost + "/v2/Store/GetStoreCashMoneyRate";
    /**
     * 公共_商户补满时提交
     */

    public static String API_BUY_RECORD = webHost + "/v2/Store/BuyRecord";
    /**
     * 公共_充值记录
     */

    public static String API_GetRechargeRecord = webHost + "/v2/Member/GetRechargeRecord";
    /**
     * 公共_商户服务购买点数
     */

    public static String API_GETTICKETS = webHost + "/v2/Store/GetTickets";
    /**
     * 公共_获取可用运营商列表
     */

    public static String API_GETISPLIST = webHost + "/v2/Store/GetISPList";
    /**
     * 公共_检测商户是否可以使用支付宝付款
     */

    public static String API_CheckStoreNetPay = webHost + "/v2/basic/CheckStoreNetPay";
    /**
     * 公共_检测须谢是否可以使用支付宝付款
     */

    public static String API_CheckSmallStoreNetPay = webHost + "/v2/basic/CheckSmallStoreNetPay";
    /**
     * 公共_商户通知
     */

    public static String API_GET_WAITERNOTIC = webHost + "/v2/Waiter/GetWaiterNotic";
    /**
     * 公共_待审核新业务
     */

    public static String API_GET_MERCHANTREPORTREQUEST = webHost + "/v2/Store/GetMerchantReportRequest";
    /**
     * 公共_获取商户注册二维码
     */

    public static String API_SAVE_STOREREGQRCODE = webHost + "/v2/Store/SaveStoreRegQrCode";
    /**
     * 公共_获取商户领取礼豆二维码
     */

    public static String API_SAVE_GETBEANSQRCODE = webHost + "/v2/Store/GetBeansQRCode";
    /**
     * 公共_撤销转增
     */

    public static String API_SAVE_CANCLEPRESENTBEAN = webHost + "/v2/Store/CanclePresentBean";
    /**
     * 公共_商户注册记录搜索入口
     */

    public static String API_GET_REGRECORDBYSTORE = webHost + "/v2/Store/GetRegRecordByStore";
    /**
     * 公共_贡献详情
     */

    public static String API_PurchaseBackBeanRecord = webHost + "/v2/Store/PurchaseBackBeanRecord";
    /**
     * 公共_查询商户收款账号
     */

    public static String API_GET_STOREACCOUNT = webHost + "/v2/Store/GetStoreAccount";
    /**
     * 公共_添加/修改商户账号信息
     */

    public static String API_BIND_STOREACCOUNT = webHost + "/v2/Store/BindStoreAccount";
    /**
     * 公共_获取商户取现记录
     */

    public static String API_GET_STORECASH_RECORD = webHost + "/v2/Store/GetStoreCashRecord";
    /**
     * 公共_新-ERP配置支付密码
     */

    public static String API_STORESETPWD = webHost + "/v2/Member/StoreSetPwd";
    /**
     * 公共_商户支付宝进货费率查询
     */

    public static String API_CHECK_ALIACCOUNTRATE = webHost + "/v2/Store/CheckAliAccountRate";
    /**
     * 公共_商户支付宝进货费率申请
     */

    public static String API_ADD_STOREEDITRATEAPPLY = webHost + "/v2/Store/AddStoreEditRateApply";
    /**
     * 公共_商户支付宝进货费率申请查询
     */

    public static String API_GET_STORE_EDITRATE_APPLY = webHost + "/v2/Store/GetStoreEditRateApply";
    /**
     * 公共_公告列表
     */

    public static String API_STORE_NOTICELIST = webHost + "/v2/Store/StoreNoticeList";
    /**
     * 公共_获取小店收益总览
     */

    public static String API_GET_SMALLPROFIT = webHost + "/v2/Store/GetSmallProfit";
    /**
     * 公共_查询活动收益
     */

    public static String API_GetSmallActivityProfit = webHost + "/v2/Store/GetSmallActivityProfit";
    /**
     * 公共_重置支付密码1
     */

    public static String API_SEND_FINDPAYPWD_CODE = webHost + "/v2/Member/send_findpaypwd_code";
    /**
     * 公共_重置支付密码2
     */

    public static String API_CHECKFINDBACKPWDCODE = webHost + "/v2/Member/CheckFindBackPwdCode";
    /**
     * 公共_重置支付密码3
     */

    public static String API_GET_RESET_CUSTOMERPAYPWDWITHCOD = webHost + "/v2/basic/get_reset_CustomerPayPwdWithCode";
    /**
     * 公共_商户提交取现申请
     */

    public static String API_AddStoreCashApply = webHost + "/v2/Store/AddStoreCashApply";
    /**
     * 公共_获取小店进货信息
     */

    public static String API_GetSmallOrderList = webHost + "/v2/CostPresentStore/GetSmallOrderList";
    /**
     * 公共_小康钱包线下买单码
     */

    public static String API_PurchasingTickets_Merchant_Store = webHost + "/Alipay/PurchasingTickets_Merchant_Store";
    /**
     * 公共_查询须谢进货信息
     */

    public static String API_GET_SMALLORDERLIST = webHost + "/v2/SmallStore/BuyList";
    /**
     * 公共_获取当前登录用户的积分数额
     */

    public static String API_GET_STORECHARGEAMOUNT = webHost + "/v2/Member/GetStoreChargeAmount";
    /**
     * 公共_商户兑换入口
     */

    public static String API_INSERT_STORE_CONVERT_ITEM = webHost + "/v2/basic/InsertStoreConvertItem";
    /**
     * 公共_商户进货查询01
     */

    public static String API_GET_STORE_PURCHASE_INFO = webHost + "/v2/Store/GetStorePurchaseInfo";
    /**
     * 公共_商户进货查询
     */

    public static String API_GET_STOREPURCHASEINFO = webHost + "/v2/Store/GetStorePurchaseInfo";
    /**
     * 公共_获取商户注册订单
     */

    public static String API_GET_PresentStorePurchaseOrder = webHost + "/v2/basic/getPresentStorePurchaseOrder";
    /**
     * 公共_商户注册提交付款
     */

    public static String API_PRESENT_STORE_PURCHASE = webHost + "/v2/Store/PresentStorePurchase";
    /**
     * 公共_须谢注册补货是否超限
     */

    public static String API_SMALLREPLENSCHECK = webHost + "/v2/Store/SmallReplensCheck";
    /**
     * 公共_商户商品库存
     */

    public static String API_GET_SMALL_STORE_STOCK = webHost + "/v2/Store/GetSmallStoreStock";
    /**
     * 公共_须谢活动
     */

    public static String API_GET_SmallStoreActivity = webHost + "/v2/Store/SmallStoreActivity";
    /**
     * 公共_须谢活动收益排行榜
     */

    public static String API_GET_GetSmallStoreActivityTop = webHost + "/v2/Store/GetSmallStoreActivityTop";
    /**
     * 公共_小店退换货升级接口 获取小店可退换货商品
     */

    public static String API_SMALL_REFUNDS = webHost + "/v2/Store/SmallRefunds";
    /**
     * 公共_升级小店退货详情
     */

    public static String API_SMALL_REFUNDS_DETIAL = webHost + "/v2/Store/SmallRefundsDetial";
    /**
     * 公共_提交退换货申请
     */

    public static String API_SMALL_RETURNGOOD_SUBMIT = webHost + "/v2/Store/SmallReturnGoodSubmit";
    /**
     * 公共_退换货列表
     */

    public static String API_RETURN_GOODORDER_LISTPOST = webHost + "/v2/CostPresentStore/ReturnGoodOrderListPost";
    /**
     * 公共_取消退换货
     */

    public static String API_CANCEL_RETURN_GOODORDER = webHost + "/v2/CostPresentStore/CancelReturnGood";
    /**
     * 公共_根据SysNo获取领取相关信息
     */

    public static String API_GetShareInfoby = webHost + "/v2/Member/GetShareInfoby";
    /**
     * 公共_聚店搜索商户商品列表
     */

    public static String API_DOT_SEARCH_PRODUCTS = webHost + "/v2/Wd/GetProductsList";
    /**
     * 公共_聚店管理查看商品
     */

    public static String API_DOT_MANAGER_PRODUCTS = webHost + "/v2/Wd/GetWdProductByType";
    /**
     * 公共_查询商户门店的购物车
     */

    public static String API_DOT_QUERY_SHOP_CAR = webHost + "/v2/Store/QueryShopCar";
    /**
     * 公共_添加商户门店的购物车
     */

    public static String API_DOT_CommonSetShopCar = webHost + "/v2/Store/CommonSetShopCar";
    /**
     * 公共_机构登录获取商户和机构信息
     */

    public static String API_ORGAN_LOGIN = webHost + "/v2/Organ/OrganLogin";
    /**
     * 公共_机构采购列表
     */

    public static String API_GetOrganOrderList = webHost + "/v2/Member/GetOrganOrderList";
    /**
     * 公共_机构进货商品搜索
     */

    public static String API_GetOrganSearchProducts = webHost + "/v2/Product/OrganSearchProducts";
    /**
     * 公共_机构获取地址列表
     */

    public static String API_GetOrganAdress = webHost + "/v2/Store/GetOrganAdress";
    /**
     * 公共_确认收货-机构
     */

    public static String API_Deal_OrderForOrgan = webHost + "/v2/basic/Deal_OrderForOrgan";
    /**
     * 公共_机构豆可用额度 商品列表
     */

    public static String API_OrganProducts = webHost + "/v2/Organ/OrganProducts";
    /**
     * 公共_生成进货订单 新版本
     */

    public static String API_ORGANSMALLORDERCREATE = webHost + "/v2/Organ/OrganSmallOrderCreate";
    /**
     * 公共_查询机构小店的购物车
     */

    public static String API_QueryOrganShopCar = webHost + "/v2/Organ/QueryOrganShopCar";
    /**
     * 公共_添加机构小店的购物车
     */

    public static String API_SetOrganShopCar = webHost + "/v2/Organ/SetOrganShopCar";
    /**
     * 公共_机构小店采购快递地址填写
     */

    public static String API_ORGANSMALLCONFIRMORDERLIST = webHost + "/v2/Organ/OrganSmallConfirmOrderList";
    /**
     * 公共_机构采购对应小店的进货记录
     */

    public static String API_PurchaseBackBeanRecordOrgan = webHost + "/v2/Store/PurchaseBackBeanRecordOrgan";
    /**
     * 公共_查询该用户的豆可用额度
     */

    public static String API_GET_ORGAN_CONVERT_CURRENCY = webHost + "/v2/Merchant/GetOrganConvertCurrency";
    /**
     * 公共_商户通知
     */

    public static String API_GET_WAITER_NOTIC = webHost + "/v2/Waiter/GetWaiterNotic";
    /**
     * 公共_机构组织把豆转赠到商户
     */

    public static String API_InsertOrganConvertItem = webHost + "/v2/basic/InsertOrganConvertItem";
    /**
     * 公共_查询商户是否合作
     */

    public static String API_StoreQuery = webHost + "/v2/Organ/StoreQuery";
    /**
     * 公共_获取机构向商户进货记录
     */

    public static String API_GiveBeanRecord = webHost + "/v2/Organ/GiveBeanRecord";
    /**
     * 公共_删除机构进货订单
     */

    public static String API_DeleteOrganOrder = webHost + "/v2/Member/DeleteOrganOrder";
    /**
     * 公共_查询机构收款账号
     */

    public static String API_GetOrganAccount = webHost + "/v2/Organ/GetOrganAccount";
    /**
     * 公共_查询商户收款账号
     */

    public static String API_GetStoreAccount = webHost + "/v2/Store/GetStoreAccount";
    /**
     * 公共_机构对外购买商品进货记录(内部供货、外部购买)
     */

    public static String API_BuyRecord = webHost + "/v2/Organ/BuyRecord";
    /**
     * 公共_员工登录系统
     */

    public static String API_WaiterUserLogin = webHost + "/v2/Store/WaiterUserLogin";
    /**
     * 公共_机构提交取现申请
     */

    public static String API_AddOrganCashApply = webHost + "/v2/Merchant/AddOrganCashApply";
    /**
     * 公共_绑定机构收款账号
     */

    public static String API_BindOrganAccount = webHost + "/v2/Organ/BindOrganAccount";
    /**
     * 公共_绑定商户收款账号
     */

    public static String API_BindStoreAccount = webHost + "/v2/Store/BindStoreAccount";
    /**
     * 公共_机构豆兑换 商品列表
     */

    public static String API_ORGANPRODUCTS = webHost + "/v2/Organ/OrganProducts";
    /**
     * 公共_小店采购选择商品页面
     */

    public static String API_ORGANSMALLPRODUCTLIST = webHost + "/v2/Organ/OrganSmallProductList";
    /**
     * 公共_改变小店采购购物车的商品数量
     */

    public static String API_EDITORGANSMALLPRODUCTSHOPCAR = webHost + "/v2/Organ/EditOrganSmallProductShopCar";
    /**
     * 公共_清空机构小店采购车
     */

    public static String API_CLEARORGANSHOPSMALLCAR = webHost + "/v2/Organ/ClearOrganShopSmallCar";
    /**
     * 公共_获取机构取现记录
     */

    public static String API_GETORGANCASHRECORD = webHost + "/v2/Merchant/GetOrganCashRecord";
    /**
     * 公共_获取商户取现记录
     */

    public static String API_GetStoreCashRecord = webHost + "/v2/Store/GetStoreCashRecord";
    /**
     * 公共_发送短信
     */

    public static String API_GETVERIFYCODEBYMOBILEPHONE = webHost + "/v2/Merchant/GetVerifyCodeByMobilePhone";
    /**
     * 公共_重置密码
     */

    public static String API_RESETORGPWDBYPHONE = webHost + "/v2/Merchant/ResetOrgPwdByPhone";
    /**
     * 公共_注册员工验证码请求
     */

    public static String API_CreateOrganRegInfo = webHost + "/v2/Member/CreateOrganRegInfo";
    /**
     * 公共_代理申请
     */

    public static String API_AgentApply = webHost + "/v2/Store/AgentApply";
    /**
     * 公共_员工登录
     */

    public static String API_OrganUserLogin = webHost + "/v2/Member/OrganUserLogin";
    /**
     * 公共_员工通知
     */

    public static String API_GetWaiterNotic = webHost + "/v2/Waiter/GetWaiterNotic";
    /**
     * 公共_Banner位
     */

    public static String API_get_top_adv_of_index = webHost + "/v2/basic/get_top_adv_of_index";
    /**
     * 公共_员工论坛
     */

    public static String API_GetWaiterNoticeList = webHost + "/v2/Waiter/GetWaiterNoticeList";
    /**
     * 公共_员工赠爱送豆列表
     */

    public static String API_WaiterGetBean = webHost + "/v2/Waiter/WaiterGetBean";
    /**
     * 公共_员工注册二维码
     */

    public static String API_SaveStoreWaiterRegQrCode = webHost + "/v2/Store/SaveStoreWaiterRegQrCode";
    /**
     * 公共_政策
     */

    public static String API_get_policy_notice = webHost + "/v2/basic/get_policy_notice";
    /**
     * 公共_学习中心
     */

    public static String API_GetLearnCenterList = webHost + "/v2/Member/GetLearnCenterList";
    /**
     * 公共_人生日志
     */

    public static String API_GetLifeDiaryList = webHost + "/v2/Member/GetLifeDiaryList";
    /**
     * 公共_发布人生日志
     */

    public static String API_AddLifeDiary = webHost + "/v2/Member/AddLifeDiary";
    /**
     * 公共_本地素材
     */

    public static String API_localMaterial = webHost + "/v2/Member/localMaterial";
    /**
     * 公共_设置/修改登录密码
     */

    public static String API_AttendantSetPwd = webHost + "/v2/Menber/AttendantSetPwd";
    /**
     * 公共_点击进帮
     */

    public static String API_GetWaiterJinBang = webHost + "/v2/Waiter/GetWaiterJinBang";
    /**
     * 公共_检测是否有速捷通权限
     */

    public static String API_CheckWaiterPanic = webHost + "/v2/basic/CheckWaiterPanic";
    /**
     * 公共_员工进货（速捷通1代）
     */

    public static String API_WaiterProductList = webHost + "/v2/Waiter/WaiterProductList";
    /**
     * 公共_区分区域
     */

    public static String API_WaiterProductLisP = webHost + "/v2/Waiter/WaiterProductListp";
    /**
     * 公共_员工购买商品（速捷通）
     */

    public static String API_WaiterIsBuyProduct = webHost + "/v2/Waiter/WaiterIsBuyProduct";
    /**
     * 公共_机构获取合作商户列表
     */

    public static String API_GetOrganStoreList = webHost + "/v2/Merchant/GetOrganStoreList";
    /**
     * 公共_设置/修改密码
     */

    public static String API_ResetOrganUserPwd = webHost + "/v2/Merchant/ResetOrganUserPwd";
    /**
     * 公共_校验手机号
     */

    public static String API_CheckOrganUserPhone = webHost + "/v2/Merchant/CheckOrganUserPhone";
    /**
     * 公共_获取验证码
     */

    public static String API_WaiterSendCode = webHost + "/v2/Waiter/WaiterSendCode";
    /**
     * 公共_登录
     */

    public static String API_Login = webHost + "/v2/Wd/Login";
    /**
     * 公共_发送验证码
     */

    public static String API_SendCode = webHost + "/v2/Wd/SendCode";
    /**
     * 公共_验证是否存在
     */

    public static String API_VerifyCode = webHost + "/v2/Wd/VerifyCode";
    /**
     * 公共_注册用户
     */

    public static String API_CreateUser = webHost + "/v2/Wd/CreateUser";
    /**
     * 公共_获取用户信息
     */

    public static String API_GetSelf = webHost + "/v2/Store/GetSelf";
    /**
     * 公共_获取带分类的商品信息
     */

    public static String API_GetWdProductByType = webHost + "/v2/Wd/GetWdProductByType";
    /**
     * 公共_上下架
     */

    public static String API_UpdateWdProductStatus = webHost + "/v2/Wd/UpdateWdProductStatus";
    /**
     * 公共_修改商品价格
     */

    public static String API_UpdateWdProductInfo = webHost + "/v2/WD/UpdateWdProductInfo";
    /**
     * 公共_获取认证申请结果
     */

    public static String API_GetAuthenApply = webHost + "/v2/Store/GetAuthenApply";
    /**
     * 公共_设置默认地址 1
     */

    public static String API_SetDefaultWdAddress = webHost + "/v2/Wd//v2/Wd/GetWdAddressList";
    /**
     * 公共_根据用户Code获取订单地址 1
     */

    public static String API_GetWdAddressList = webHost + "/v2/Wd/GetWdAddressList";
    /**
     * 公共_获取默认地址 1
     */

    public static String API_GetDefaultWdAddress = webHost + "/v2/Wd/GetDefaultWdAddress";
    /**
     * 公共_提交地址到服务器 2
     */

    public static String API_AddWdAddress = webHost + "/v2/Wd/AddWdAddress";
    /**
     * 公共_删除地址到服务器 3
     */

    public static String API_DeleteWdAddress = webHost + "/v2/Wd/DeleteWdAddress";
    /**
     * 公共_添加购物车
     */

    public static String API_CommonSetShopCar = webHost + "/v2/Store/CommonSetShopCar";
    /**
     * 公共_获取确认订单
     */

    public static String API_GetConfirmWdOrder = webHost + "/v2/Wd/GetConfirmWdOrder";
    /**
     * 公共_管理订单
     */

    public static String API_GetWdOrderByType = webHost + "/v2/Wd/GetWdOrderByType";
    /**
     * 公共_实名认证-提交认证信息
     */

    public static String API_AuthenApply = webHost + "/v2/Store/AuthenApply";
    /**
     * 公共_设置默认地址
     */

    public static String API_SetDefaultWdAddresss = webHost + "/v2/Wd/SetDefaultWdAddress";
    /**
     * 公共_创建订单
     */

    public static String API_CreateWdOrder = webHost + "/v2/Wd/CreateWdOrder";
    /**
     * 公共_聚店版 修改密码
     */

    public static String API_WD_ModifyPassWord = webHost + "/v2/Wd/ModifyPassWord";


    /**
     * usercode(用户且登录状态) 用户ID queryUserInfo
     */
    public static String API_QUERYUSERINFO = webHostJava + "/api/queryUserInfo";
    /**
     * 判断是否绑定手机号 shopInfo
     */
    public static String API_SHOPINFO = webHostJava + "/shopApp/shopInfo";
    /**
     * 优惠券/积分 shareActMode
     */
    public static String API_SHAREACTMODE = webHostJava + "/api/shareActMode";
    /**
     * 敬请期待 queryShareactList
     */
    public static String API_QUERYSHAREACTLIST = webHostJava + "/api/queryShareactList";
    /**
     * userCode/shopPid 用户ID/platform 平台名称 shop
     */
    public static String API_SHOPAPP_SHOP = webHostJava + "/shopApp/shop";
    /**
     * 敬请期待 shopProducts
     */
    public static String API_SHOPAPP_SHOPPRODUCTS = webHostJava + "/shopApp/shopProducts";
    /**
     * userCode/shopPid shopHistoryProducts
     */
    public static String API_SHOPAPP_SHOPHISTORYPRODUCTS = webHostJava + "/shopApp/shopHistoryProducts";
    /**
     * 绑定账号 setShop userCode shopPid
     */
    public static String API_SHOPAPP_SETSHOP = webHostJava + "/shopApp/setShop";
    /**
     * 解绑账号 editSetShop cellNumber
     */
    public static String API_SHOPAPP_EDITSETSHOP = webHostJava + "/shopApp/editSetShop";
    /**
     * 可提现订单 userCode orderStatus(1:可提现 2:已领取 3:已满中心币)
     */
    public static String API_SELECTORDERLIST = webHostJava + "/shopAppWithdraw/selectOrderList";
    /**
     * 提现明细 userCode withdrawStatus(1:待审核 2:待打款 3:已打款 4:打款失败)
     */
    public static String API_SELECTWITHDRAWLIST = webHostJava + "/shopAppWithdraw/selectWithdrawList";
    /**
     * 敬请期待 userCode
     */
    public static String API_WITHDRAWVIEW = webHostJava + "/shopAppWithdraw/withdrawView";
    /**
     * 提现机构分属徐州市(10000000) userCode grantAmount
     */
    public static String API_WITHDRAWCASH = webHostJava + "/shopAppWithdraw/withdrawCash";
    /**
     * 绑定须谢，未生成敬请期待 userCode platform siteCode
     */
    public static String API_SHOPSVIEW = webHostJava + "/api/shopsView";
    /**
     * 敬请期待 shopsList
     */
    public static String API_SHOPSLIST = webHostJava + "/api/shopsList";
    /**
     * 校验手机号是否绑定&是否被注册 checkCellShop
     */
    public static String API_SHOPAPP_CHECKCELLSHOP = webHostJava + "/shopApp/checkCellShop";
    /**
     * 发送验证码 sendMessage
     */
    public static String API_SHOPAPP_SENDMESSAGE = webHostJava + "/shopApp/sendMessage";
    /**
     * 注册/登录 loginOrRegister
     */
    public static String API_SHOPAPP_LOGINORREGISTER = webHostJava + "/shopApp/loginOrRegister";
    /**
     * 敬请期待 delShare
     */
    public static String API_SHOPAPP_DELSHARE = webHostJava + "/api/delShare";
    /**
     * userCode 用户ID queryMessageInfo
     */
    public static String API_SHOPAPP_SELECTMESSAGELIST = webHostJava + "/shopApp/selectMessageList";
    /**
     * Id消息ID queryMessageInfo
     */
    public static String API_SHOPAPP_UPDATETYPE = webHostJava + "/shopApp/updateType";
    /**
     * 用户协议
     */
    public static String API_LOGIN_USERAGREEMENT = webHostJava + "/login/userAgreement";

    /**
     * java接口
     */
    public static String API_ACTIVITY_QUERYACTIVITY = webHostJava + "/API_ACTIVITY_QUERYACTIVITY";
    /**
     * The _new variant sits next to the unsuffixed field above it. Both hang off webHostJava but
     * carry different paths, so moving a caller from one name to the other changes the endpoint
     * reached, not just the identifier.
     */
    public static String API_ACTIVITY_QUERYACTIVITY_new = webHostJava + "/API_ACTIVITY_QUERYACTIVITY_new";
    public static String API_ACTIVITY_QUERYITEM = webHostJava + "/API_ACTIVITY_QUERYITEM";
    public static String API_CATEGORY_SEARCH = webHostJava + "/API_CATEGORY_SEARCH";
    /**
     * As in the surrounding fields, the path segment is the field's own name. Renaming a field in
     * source without renaming its literal keeps the old server path.
     */
    public static String API_COMMENT_ADDCOMMENT = webHostJava + "/API_COMMENT_ADDCOMMENT";
    public static String API_COMMENT_QUERYCOMMENT = webHostJava + "/API_COMMENT_QUERYCOMMENT";
    public static String API_COMMENT_UPLOADFILE = webHostJava + "/API_COMMENT_UPLOADFILE";
    /**
     * The long bean-related names have no separators in places, but the path is exactly the
     * literal, letters and underscores included. The server path must match it character for
     * character.
     */
    public static String API_CUSCONVERBEANITEMAPPRECHARGECONVERBEAN = webHostJava + "/API_CUSCONVERBEANITEMAPPRECHARGECONVERBEAN";
    public static String API_CUSCONVERBEANITEM_GETBORROWBEANLIST = webHostJava + "/API_CUSCONVERBEANITEM_GETBORROWBEANLIST";
    public static String API_CUSCONVERBEANITEM_GETCONVERBEANITEMLIST = webHostJava + "/API_CUSCONVERBEANITEM_GETCONVERBEANITEMLIST";
    public static String API_CUSCONVERBEANITEM_GETENVELOPLIST = webHostJava + "/API_CUSCONVERBEANITEM_GETENVELOPLIST";
    public static String API_CUSCONVERBEANITEM_GETRECHARGELIST = webHostJava + "/API_CUSCONVERBEANITEM_GETRECHARGELIST";
    public static String API_CUSCONVERBEANITEM_GETTRANSFERBEAN = webHostJava + "/API_CUSCONVERBEANITEM_GETTRANSFERBEAN";
    public static String API_CUSCONVERBEANITEM_SELECTUSERBEAN = webHostJava + "/API_CUSCONVERBEANITEM_SELECTUSERBEAN";
    public static String API_CUSCONVERBEANITEM_SELECTWITHBEANSLIST = webHostJava + "/API_CUSCONVERBEANITEM_SELECTWITHBEANSLIST";
    public static String API_CUSCONVERBEANITEM_TRANSFERBEAN = webHostJava + "/API_CUSCONVERBEANITEM_TRANSFERBEAN";
    public static String API_CUSENVELOPE_CHECKUSERDAYENV = webHostJava + "/API_CUSENVELOPE_CHECKUSERDAYENV";
    public static String API_CUSENVELOPE_CREATEENVELOP = webHostJava + "/API_CUSENVELOPE_CREATEENVELOP";
    public static String API_CUSENVELOPE_ENVELOPELIMIT = webHostJava + "/API_CUSENVELOPE_ENVELOPELIMIT";
    public static String API_CUSENVELOPE_GETENVLIST = webHostJava + "/API_CUSENVELOPE_GETENVLIST";
    public static String API_CUSTOMERADDRESS_QUERYALLCITY = webHostJava + "/API_CUSTOMERADDRESS_QUERYALLCITY";
    public static String API_CUSTOMER_GETHEADIMAGEBYCELLPHONE = webHostJava + "/API_CUSTOMER_GETHEADIMAGEBYCELLPHONE";
    public static String API_CUSTOMER_GETINVITEINFO = webHostJava + "/API_CUSTOMER_GETINVITEINFO";
    /**
     * A login address under webHostJava, distinct from API_USER_LOGIN under webHost and from the
     * gateway login fields further down. The three live on different bases and stay separate
     * strings.
     */
    public static String API_CUSTOMER_LOGIN = webHostJava + "/API_CUSTOMER_LOGIN";
    public static String API_CUSTOMER_SETPASSWORD = webHostJava + "/API_CUSTOMER_SETPASSWORD";
    /**
     * The _new suffix is part of the server path. This field and API_CUSTOMER_SETPASSWORD above it
     * reach two distinct addresses under the same base.
     */
    public static String API_CUSTOMER_SETPASSWORD_new = webHostJava + "/API_CUSTOMER_SETPASSWORD_new";
    public static String API_CUSTOMER_SETUSERINFO = webHostJava + "/API_CUSTOMER_SETUSERINFO";
    public static String API_CUSTOMER_USERINFO = webHostJava + "/API_CUSTOMER_USERINFO";
    /**
     * Paired with API_CancelOrder, which joins a different path onto webHost. The two cancel
     * fields sit on different bases, and a host change to one base moves only one of them.
     */
    public static String API_CancelOrder_new = webHostJava + "/API_CancelOrder_new";
    public static String API_GETPERMISSIONPAYAMOUNT = webHostJava + "/API_GETPERMISSIONPAYAMOUNT";
    public static String API_GETUSERPERMISSION = webHostJava + "/API_GETUSERPERMISSION";
    public static String API_GET_GOODS_SEARCH_SECOND = webHostJava + "/API_GET_GOODS_SEARCH_SECOND";
    public static String API_GET_GOODS_SEARCH_SECOND_CLICKFTYPE = webHostJava + "/API_GET_GOODS_SEARCH_SECOND_CLICKFTYPE";
    /**
     * The _NEW order, list and address fields mirror older names built on webHost. Each pair
     * resolves to two separate addresses, one per base.
     */
    public static String API_GET_ORDER_DETAIL_PRODUCT_NEW = webHostJava + "/API_GET_ORDER_DETAIL_PRODUCT_NEW";
    public static String API_GET_ORLDER_LIST_NEW = webHostJava + "/API_GET_ORLDER_LIST_NEW";
    public static String API_GET_RECEIVE_ADDRESS_NEW = webHostJava + "/API_GET_RECEIVE_ADDRESS_NEW";
    public static String API_GET_SUBMITORDER = webHostJava + "/API_GET_SUBMITORDER";
    public static String API_GET_queryLike = webHostJava + "/API_GET_queryLike";
    public static String API_GET_queryProSeckill = webHostJava + "/API_GET_queryProSeckill";
    /**
     * Counterpart of API_GOOD_BIG_PIC under webHost. The same image request can go to either base
     * depending on which name the caller picks.
     */
    public static String API_GOOD_BIG_PIC_NEW = webHostJava + "/API_GOOD_BIG_PIC_NEW";
    public static String API_HOME_QUERY = webHostJava + "/API_HOME_QUERY";
    public static String API_MESSAGENOTIFY_GETACCOUNTMESSAGE = webHostJava + "/API_MESSAGENOTIFY_GETACCOUNTMESSAGE";
    public static String API_MESSAGENOTIFY_GETACCOUNTNOTIFYLIST = webHostJava + "/API_MESSAGENOTIFY_GETACCOUNTNOTIFYLIST";
    public static String API_MESSAGENOTIFY_GETDEALLIST = webHostJava + "/API_MESSAGENOTIFY_GETDEALLIST";
    public static String API_MESSAGENOTIFY_GETPROMOTIONLIST = webHostJava + "/API_MESSAGENOTIFY_GETPROMOTIONLIST";
    public static String API_MESSAGENOTIFY_UPDATEMESSAGEREADSTATE = webHostJava + "/API_MESSAGENOTIFY_UPDATEMESSAGEREADSTATE";
    public static String API_NEWCUSTOMER_APPREGISTER = webHostJava + "/API_NEWCUSTOMER_APPREGISTER";
    public static String API_NEWCUSTOMER_CHANGECELLPHONE = webHostJava + "/API_NEWCUSTOMER_CHANGECELLPHONE";
    public static String API_NEWCUSTOMER_CHECKAUTHCODEINFO = webHostJava + "/API_NEWCUSTOMER_CHECKAUTHCODEINFO";
    public static String API_NEWCUSTOMER_GETMSAUTHCODE = webHostJava + "/API_NEWCUSTOMER_GETMSAUTHCODE";
    public static String API_NEWCUSTOMER_GETUSERCENTER = webHostJava + "/API_NEWCUSTOMER_GETUSERCENTER";
    public static String API_NEWCUSTOMER_LOGINCODE = webHostJava + "/API_NEWCUSTOMER_LOGINCODE";
    /**
     * This run holds several cancel addresses: this one, API_CancelOrder_new earlier and
     * API_virOrder_cancelOrder further down. They are all distinct paths on webHostJava.
     */
    public static String API_ORDER_CANCEL = webHostJava + "/API_ORDER_CANCEL";
    public static String API_ORDER_DETAIL = webHostJava + "/API_ORDER_DETAIL";
    public static String API_ORDER_EDIT = webHostJava + "/API_ORDER_EDIT";
    public static String API_ORDER_EDITRETURNEDGOODS = webHostJava + "/API_ORDER_EDITRETURNEDGOODS";
    public static String API_ORDER_EXCHANGEGOODS = webHostJava + "/API_ORDER_EXCHANGEGOODS";
    public static String API_ORDER_GETEXPRESSINFO = webHostJava + "/API_ORDER_GETEXPRESSINFO";
    public static String API_ORDER_GETREASONSFORRETURN = webHostJava + "/API_ORDER_GETREASONSFORRETURN";
    public static String API_ORDER_GET_REASON = webHostJava + "/API_ORDER_GET_REASON";
    public static String API_ORDER_GET_TYPE = webHostJava + "/API_ORDER_GET_TYPE";
    /**
     * The mixed-case tail is kept as written. The URI standard compares paths case-sensitively, so
     * altering the letter case would name a different path.
     */
    public static String API_ORDER_GET_getExpressCompanys = webHostJava + "/API_ORDER_GET_getExpressCompanys";
    public static String API_ORDER_LIST = webHostJava + "/API_ORDER_LIST";
    public static String API_ORDER_RECHARGE = webHostJava + "/API_ORDER_RECHARGE";
    public static String API_ORDER_fillInExpressSubmit = webHostJava + "/API_ORDER_fillInExpressSubmit";
    public static String API_ORDER_getDeductionCost = webHostJava + "/API_ORDER_getDeductionCost";
    public static String API_ORDER_getRefundCost = webHostJava + "/API_ORDER_getRefundCost";
    public static String API_ORDER_returnedGoods = webHostJava + "/API_ORDER_returnedGoods";
    public static String API_PAYPERMISSION = webHostJava + "/API_PAYPERMISSION";
    /**
     * Counterpart of API_PRODUCE_PROPERTY on webHost. Only the webHostJava-based one changes when
     * webHostJava changes.
     */
    public static String API_PRODUCE_PROPERTY_NEW = webHostJava + "/API_PRODUCE_PROPERTY_NEW";
    public static String API_PRODUCE_PURCHASEHISTORY = webHostJava + "/API_PRODUCE_PURCHASEHISTORY";
    public static String API_PRODUCTCURRENCY_VIRPRODUCTCURRENCYDETAIL = webHostJava + "/API_PRODUCTCURRENCY_VIRPRODUCTCURRENCYDETAIL";
    public static String API_PRODUCTCURRENCY_VIRPRODUCTCURRENCYDETAILFORORDER = webHostJava + "/API_PRODUCTCURRENCY_VIRPRODUCTCURRENCYDETAILFORORDER";
    public static String API_QUERYFIRSTTYPETREEUSINGGET = webHostJava + "/API_QUERYFIRSTTYPETREEUSINGGET";
    public static String API_RECHARGE_PAGE = webHostJava + "/API_RECHARGE_PAGE";
    public static String API_SECOND_CLASSIFICATION = webHostJava + "/API_SECOND_CLASSIFICATION";
    public static String API_SHOPPINGCART_MODIFYCARTITEMSELECTED = webHostJava + "/API_SHOPPINGCART_MODIFYCARTITEMSELECTED";
    /**
     * The API_SHOP_ fields use their own names as paths on webHostJava. The API_SHOPAPP_ fields on
     * the same base use shopApp paths, so API_SHOP_SHOPINFO and API_SHOPINFO are two different
     * addresses.
     */
    public static String API_SHOP_CHECKCELLSHOP = webHostJava + "/API_SHOP_CHECKCELLSHOP";
    /**
     * The _USER suffix gives it a path of its own, separate from API_SHOP_CHECKCELLSHOP and from
     * API_SHOPAPP_CHECKCELLSHOP.
     */
    public static String API_SHOP_CHECKCELLSHOP_USER = webHostJava + "/API_SHOP_CHECKCELLSHOP_USER";
    public static String API_SHOP_DELSHARE = webHostJava + "/API_SHOP_DELSHARE";
    public static String API_SHOP_GETSHOPHISOTYLIST = webHostJava + "/API_SHOP_GETSHOPHISOTYLIST";
    public static String API_SHOP_GETSHOPINFO = webHostJava + "/API_SHOP_GETSHOPINFO";
    public static String API_SHOP_QUERYSHAREACTLIST = webHostJava + "/API_SHOP_QUERYSHAREACTLIST";
    public static String API_SHOP_QUERYSHARERATE = webHostJava + "/API_SHOP_QUERYSHARERATE";
    public static String API_SHOP_SELECTMESSAGELIST = webHostJava + "/API_SHOP_SELECTMESSAGELIST";
    public static String API_SHOP_SELECTORDERLIST = webHostJava + "/API_SHOP_SELECTORDERLIST";
    public static String API_SHOP_SELECTWITHDRAWLIST = webHostJava + "/API_SHOP_SELECTWITHDRAWLIST";
    public static String API_SHOP_SHAREACTMODE = webHostJava + "/API_SHOP_SHAREACTMODE";
    public static String API_SHOP_SHOPHISTORYPRODUCTS = webHostJava + "/API_SHOP_SHOPHISTORYPRODUCTS";
    public static String API_SHOP_SHOPINFO = webHostJava + "/API_SHOP_SHOPINFO";
    public static String API_SHOP_SHOPPRODUCTS = webHostJava + "/API_SHOP_SHOPPRODUCTS";
    public static String API_SHOP_SHOPSVIEW = webHostJava + "/API_SHOP_SHOPSVIEW";
    public static String API_SHOP_UPDATESHARETYPE = webHostJava + "/API_SHOP_UPDATESHARETYPE";
    public static String API_SHOP_WITHDRAWCASH = webHostJava + "/API_SHOP_WITHDRAWCASH";
    public static String API_SHOP_WITHDRAWVIEW = webHostJava + "/API_SHOP_WITHDRAWVIEW";
    public static String API_SIGNIN_GETSIGNINFO = webHostJava + "/API_SIGNIN_GETSIGNINFO";
    public static String API_SIGNIN_SIGNIN = webHostJava + "/API_SIGNIN_SIGNIN";
    public static String API_STORECARTPRODUCT_CHANGECARTNUM = webHostJava + "/API_STORECARTPRODUCT_CHANGECARTNUM";
    public static String API_STORECARTPRODUCT_QUERYCART = webHostJava + "/API_STORECARTPRODUCT_QUERYCART";
    public static String API_STORECARTPRODUCT_REMOVECART = webHostJava + "/API_STORECARTPRODUCT_REMOVECART";
    public static String API_STORECARTPRODUCT_selectAll = webHostJava + "/API_STORECARTPRODUCT_selectAll";
    public static String API_STORE_QUERYSTORE = webHostJava + "/API_STORE_QUERYSTORE";
    /**
     * Built on webHostJava, while API_ADD_SHOPPING_CAR and the other cart fields declared earlier
     * are built on webHost. Cart operations therefore span two bases.
     */
    public static String API_UPDATE_SHOPPING_CAR = webHostJava + "/API_UPDATE_SHOPPING_CAR";
    public static String API_USERENVELOPE_QUERYCOLLARBAGDETAIL = webHostJava + "/API_USERENVELOPE_QUERYCOLLARBAGDETAIL";
    public static String API_USERENVELOPE_QUERYTIMINGCONVERTENVELOPEDETAIL = webHostJava + "/API_USERENVELOPE_QUERYTIMINGCONVERTENVELOPEDETAIL";
    /**
     * This, API_VIRORDER_SUBMITORDER and API_GET_SUBMITORDER are three separate submit addresses
     * on webHostJava, each reached only under its own name.
     */
    public static String API_VIRORDERCURRENCY_SUBMITORDER = webHostJava + "/API_VIRORDERCURRENCY_SUBMITORDER";
    public static String API_VIRORDERCURRENCY_bigAddOrder = webHostJava + "/API_VIRORDERCURRENCY_bigAddOrder";
    public static String API_VIRORDERCURRENCY_changeCart = webHostJava + "/API_VIRORDERCURRENCY_changeCart";
    public static String API_VIRORDERCURRENCY_exchangeList = webHostJava + "/API_VIRORDERCURRENCY_exchangeList";
    public static String API_VIRORDERCURRENCY_getStoreBySysNo = webHostJava + "/API_VIRORDERCURRENCY_getStoreBySysNo";
    public static String API_VIRORDERCURRENCY_queryCart = webHostJava + "/API_VIRORDERCURRENCY_queryCart";
    public static String API_VIRORDERCURRENCY_removeCart = webHostJava + "/API_VIRORDERCURRENCY_removeCart";
    public static String API_VIRORDER_GETLIMITNUM = webHostJava + "/API_VIRORDER_GETLIMITNUM";
    public static String API_VIRORDER_SUBMITORDER = webHostJava + "/API_VIRORDER_SUBMITORDER";
    public static String API_VIR_BARGAIN_BARGAIN = webHostJava + "/API_VIR_BARGAIN_BARGAIN";
    public static String API_VIR_BARGAIN_browse = webHostJava + "/API_VIR_BARGAIN_browse";
    public static String API_VIR_PRODUCT_GETBEANS = webHostJava + "/API_VIR_PRODUCT_GETBEANS";
    public static String API_VIR_PRODUCT_SHARECOVERS = webHostJava + "/API_VIR_PRODUCT_SHARECOVERS";
    public static String API_VIR_PRODUCT_VIRPRODUCTDETAIL = webHostJava + "/API_VIR_PRODUCT_VIRPRODUCTDETAIL";
    public static String API_VIR_PRODUCT_VIRPRODUCTDETAILFORORDER = webHostJava + "/API_VIR_PRODUCT_VIRPRODUCTDETAILFORORDER";
    public static String API_VIR_PRODUCT_VIRPRODUCTSOFVENDOR = webHostJava + "/API_VIR_PRODUCT_VIRPRODUCTSOFVENDOR";
    public static String API_advertise = webHostJava + "/API_advertise";
    public static String API_cancelExchangeOrder = webHostJava + "/API_cancelExchangeOrder";
    public static String API_configureShare = webHostJava + "/API_configureShare";
    public static String API_dishOrder_waiterBind = webHostJava + "/API_dishOrder_waiterBind";
    public static String API_fillInExpress = webHostJava + "/API_fillInExpress";
    public static String API_getOrderGroupList = webHostJava + "/API_getOrderGroupList";
    public static String API_getOrderItems = webHostJava + "/API_getOrderItems";
    public static String API_getPaymentCost = webHostJava + "/API_getPaymentCost";
    public static String API_getRechargeRate = webHostJava + "/API_getRechargeRate";
    public static String API_getRecommendProduct = webHostJava + "/API_getRecommendProduct";
    public static String API_getReturnExpressInfo = webHostJava + "/API_getReturnExpressInfo";
    public static String API_getReturnedDetail = webHostJava + "/API_getReturnedDetail";
    public static String API_getShareUrl_jiedou = webHostJava + "/API_getShareUrl_jiedou";
    public static String API_getStoreOrderList = webHostJava + "/API_getStoreOrderList";
    public static String API_getVirOrderCode = webHostJava + "/API_getVirOrderCode";
    public static String API_getVirOrderDetail = webHostJava + "/API_getVirOrderDetail";
    public static String API_getVirOrderRefundDetail = webHostJava + "/API_getVirOrderRefundDetail";
    public static String API_getVirOrderRefundProcess = webHostJava + "/API_getVirOrderRefundProcess";
    public static String API_getVirOrders = webHostJava + "/API_getVirOrders";
    /**
     * The _new hide and delete addresses sit on webHostJava, while API_DeleteOrder and
     * API_DELET_EORDER share one path on webHost. A delete can reach either base.
     */
    public static String API_hideOrder_new = webHostJava + "/API_hideOrder_new";
    public static String API_order_uploadImg = webHostJava + "/API_order_uploadImg";
    public static String API_paySuccess = webHostJava + "/API_paySuccess";
    public static String API_preEntryOrder_getPreOrderSetting = webHostJava + "/API_preEntryOrder_getPreOrderSetting";
    public static String API_queryPanicBuyProduct = webHostJava + "/API_queryPanicBuyProduct";
    public static String API_queryWelfarePanicBuyBean = webHostJava + "/API_queryWelfarePanicBuyBean";
    public static String API_receiveGoods_new = webHostJava + "/API_receiveGoods_new";
    public static String API_returnedGoodsApply = webHostJava + "/API_returnedGoodsApply";
    public static String API_takeIndexEnv = webHostJava + "/API_takeIndexEnv";
    public static String API_virOrder_cancelOrder = webHostJava + "/API_virOrder_cancelOrder";
    public static String API_virOrder_delete_new = webHostJava + "/API_virOrder_delete_new";
    public static String API_virOrder_getRefudInfo = webHostJava + "/API_virOrder_getRefudInfo";
    public static String API_virOrder_getReundNum = webHostJava + "/API_virOrder_getReundNum";
    public static String API_virOrder_refundOrder = webHostJava + "/API_virOrder_refundOrder";
    public static String API_welfareGroup = webHostJava + "/API_welfareGroup";
    /**
     * The lower-case api_ prefix is only part of the naming. These fields are still joined onto
     * webHostJava, not the gateway, so they switch hosts with the environment.
     */
    public static String api_activity_order_address = webHostJava + "/api_activity_order_address";
    public static String api_activity_order_submit = webHostJava + "/api_activity_order_submit";
    public static String api_activity_product_detail = webHostJava + "/api_activity_product_detail";
    /**
     * The sign-related fields in this run are separate paths on webHostJava. The SIGNIN fields
     * earlier are likewise separate, so no two of these names share an address.
     */
    public static String api_canSign = webHostJava + "/api_canSign";
    public static String api_cashConvert = webHostJava + "/api_cashConvert";
    public static String api_checkStoreJoinApply = webHostJava + "/api_checkStoreJoinApply";
    public static String api_confirmJoinApply = webHostJava + "/api_confirmJoinApply";
    public static String api_confirmJoinApplyInfo = webHostJava + "/api_confirmJoinApplyInfo";
    public static String api_getSystemMessage = webHostJava + "/api_getSystemMessage";
    public static String api_get_sign_info = webHostJava + "/api_get_sign_info";
    public static String api_home = webHostJava + "/api_home";
    public static String api_index = webHostJava + "/api_index";
    public static String api_isStoreJoin = webHostJava + "/api_isStoreJoin";
    public static String api_preEntryOrder_getPastPreEntryOrderList = webHostJava + "/api_preEntryOrder_getPastPreEntryOrderList";
    public static String api_preEntryOrder_getPreEntryOrder = webHostJava + "/api_preEntryOrder_getPreEntryOrder";
    public static String api_preEntryOrder_getTables = webHostJava + "/api_preEntryOrder_getTables";
    public static String api_preEntryOrder_preEntryOrder = webHostJava + "/api_preEntryOrder_preEntryOrder";
    public static String api_preEntryOrder_updPreEntryOrder = webHostJava + "/api_preEntryOrder_updPreEntryOrder";
    public static String api_queryOrderDetail = webHostJava + "/api_queryOrderDetail";
    public static String api_readSystemMessage = webHostJava + "/api_readSystemMessage";
    public static String api_reportDetails = webHostJava + "/api_reportDetails";
    public static String api_reportInfo = webHostJava + "/api_reportInfo";
    public static String api_reportList = webHostJava + "/api_reportList";
    public static String api_selectNoticeForCrowByUserId = webHostJava + "/api_selectNoticeForCrowByUserId";
    public static String api_selectOrderGroupDetail = webHostJava + "/api_selectOrderGroupDetail";
    public static String api_sendMessage = webHostJava + "/api_sendMessage";
    public static String api_shoppingCart_queryCartNum = webHostJava + "/api_shoppingCart_queryCartNum";
    /**
     * Three neighbouring sign fields that differ only in their suffix, and therefore in the path
     * reached.
     */
    public static String api_sign = webHostJava + "/api_sign";
    public static String api_sign_in = webHostJava + "/api_sign_in";
    public static String api_sign_out = webHostJava + "/api_sign_out";
    public static String api_signoutReport = webHostJava + "/api_signoutReport";
    public static String api_stoTableConsume_selectDetailOrder = webHostJava + "/api_stoTableConsume_selectDetailOrder";
    public static String api_stoTable_queryStoTable = webHostJava + "/api_stoTable_queryStoTable";
    public static String api_storeJoinSaveSetting = webHostJava + "/api_storeJoinSaveSetting";
    public static String api_storeJoinSetting = webHostJava + "/api_storeJoinSetting";
    public static String api_todayActivity = webHostJava + "/api_todayActivity";
    /**
     * On webHostJava, while api_addOrUpdateAccount further down sits on the gateway base. Account
     * updates go to different hosts depending on the field used.
     */
    public static String api_updateAlipayAccount = webHostJava + "/api_updateAlipayAccount";
    /**
     * The last field built on webHostJava in this run. The fields after it join onto
     * webHostGateway, which does not switch between test and production.
     */
    public static String api_uploadImg = webHostJava + "/api_uploadImg";

    /**
     * 网关接口
     */
    public static String API_ListShopPost = webHostGateway + "/API_ListShopPost";
    /**
     * From here the base is webHostGateway. The static block never changes it, so these addresses
     * are identical in both configurations.
     */
    public static String API_Q_WEIXIN_GET_TOKEN = webHostGateway + "/API_Q_WEIXIN_GET_TOKEN";
    public static String API_Q_WEIXIN_GET_USERINFO = webHostGateway + "/API_Q_WEIXIN_GET_USERINFO";
    public static String API_USERENVELOPE_CHECKCOLLARBAG = webHostGateway + "/API_USERENVELOPE_CHECKCOLLARBAG";
    public static String API_USERENVELOPE_RECEIVETIMINGCONVERTENVELOPE = webHostGateway + "/API_USERENVELOPE_RECEIVETIMINGCONVERTENVELOPE";
    /**
     * The WX fields are plain joins onto the gateway base with the field name as path. Their
     * spelling, including "NIONID", is part of the server path.
     */
    public static String API_WX_CHECK_PHONE_BINDNIONID = webHostGateway + "/API_WX_CHECK_PHONE_BINDNIONID";
    public static String API_WX_LIST_WAITER_BIND_QRCODE = webHostGateway + "/API_WX_LIST_WAITER_BIND_QRCODE";
    public static String API_WX_LIST_WAITER_REWARD = webHostGateway + "/API_WX_LIST_WAITER_REWARD";
    public static String API_WX_LIST_WAITER_REWARD_NO = webHostGateway + "/API_WX_LIST_WAITER_REWARD_NO";
    public static String API_WX_SAVE_QWUSER_ID_ANDUNIONID = webHostGateway + "/API_WX_SAVE_QWUSER_ID_ANDUNIONID";
    public static String API_WX_WAITER_REWORDINFO = webHostGateway + "/API_WX_WAITER_REWORDINFO";
    public static String API_apllyWaiter = webHostGateway + "/API_apllyWaiter";
    public static String API_certificatesUpload = webHostGateway + "/API_certificatesUpload";
    public static String API_completeAddress = webHostGateway + "/API_completeAddress";
    /**
     * The info and register channel fields differ only in their final word, so they reach two
     * distinct gateway paths.
     */
    public static String API_customer_channel_info = webHostGateway + "/API_customer_channel_info";
    public static String API_customer_channel_register = webHostGateway + "/API_customer_channel_register";
    public static String API_deleteResumeItem = webHostGateway + "/API_deleteResumeItem";
    public static String API_getClerkProgressOf = webHostGateway + "/API_getClerkProgressOf";
    public static String API_getClerkTarget = webHostGateway + "/API_getClerkTarget";
    public static String API_getCustomerOrderType = webHostGateway + "/API_getCustomerOrderType";
    public static String API_getWaiter = webHostGateway + "/API_getWaiter";
    public static String API_geteway_queryWaiterNotice = webHostGateway + "/API_geteway_queryWaiterNotice";
    public static String API_payChannelBankBriefName = webHostGateway + "/API_payChannelBankBriefName";
    public static String API_payChannelBankInfo = webHostGateway + "/API_payChannelBankInfo";
    public static String API_queryAllIndustrys = webHostGateway + "/API_queryAllIndustrys";
    public static String API_queryOrderFormMergeList = webHostGateway + "/API_queryOrderFormMergeList";
    /**
     * Its path keeps the API_ prefix and differs from the later queryPositionTypes, which joins a
     * bare name. The two look alike but address different paths on the same base.
     */
    public static String API_queryPositionTypes = webHostGateway + "/API_queryPositionTypes";
    public static String API_queryStoreNameByQrContent = webHostGateway + "/API_queryStoreNameByQrContent";
    public static String API_settleList = webHostGateway + "/API_settleList";
    public static String API_settleListExport = webHostGateway + "/API_settleListExport";
    public static String API_storeIsShowPopup = webHostGateway + "/API_storeIsShowPopup";
    public static String API_updateResumeIntention = webHostGateway + "/API_updateResumeIntention";
    public static String API_updateResumeWorkexp = webHostGateway + "/API_updateResumeWorkexp";
    public static String API_userIsExist = webHostGateway + "/API_userIsExist";
    /**
     * A gateway login path, separate from the webHost and webHostJava login fields. Only this one
     * stays fixed across the environment switch.
     */
    public static String API_waiterAutoLogin = webHostGateway + "/API_waiterAutoLogin";
    public static String API_waiterGetResume = webHostGateway + "/API_waiterGetResume";
    public static String API_withdrawList = webHostGateway + "/API_withdrawList";
    public static String API_xlsAccount = webHostGateway + "/API_xlsAccount";
    public static String API_xlsCustomer_withdrawInfo = webHostGateway + "/API_xlsCustomer_withdrawInfo";
    public static String API_xlsCustomer_withdrawSubmit = webHostGateway + "/API_xlsCustomer_withdrawSubmit";
    /**
     * Uses the api_ prefix but sits on the gateway base. The prefix alone does not tell which host
     * a field points at.
     */
    public static String api_addOrUpdateAccount = webHostGateway + "/api_addOrUpdateAccount";
    public static String api_getAccount = webHostGateway + "/api_getAccount";
    public static String api_getBillDetails = webHostGateway + "/api_getBillDetails";
    public static String api_listFind = webHostGateway + "/api_listFind";
    public static String api_payChannelBankNo = webHostGateway + "/api_payChannelBankNo";
    public static String api_payChannelOcr = webHostGateway + "/api_payChannelOcr";
    public static String api_queryAccountItemDetailList = webHostGateway + "/api_queryAccountItemDetailList";
    public static String api_queryBigStoreOrderInfo = webHostGateway + "/api_queryBigStoreOrderInfo";
    public static String api_queryManagerNoSettleItemDetailList = webHostGateway + "/api_queryManagerNoSettleItemDetailList";
    public static String api_queryOrganSettleItemDetailList = webHostGateway + "/api_queryOrganSettleItemDetailList";
    public static String api_queryOrganUserWithdrawList = webHostGateway + "/api_queryOrganUserWithdrawList";
    public static String api_readAddOne = webHostGateway + "/api_readAddOne";
    public static String api_showMenus = webHostGateway + "/api_showMenus";
    public static String api_storeJoinManagerApplyMsgConfirm = webHostGateway + "/api_storeJoinManagerApplyMsgConfirm";
    public static String api_storeJoinManagerApplyMsgView = webHostGateway + "/api_storeJoinManagerApplyMsgView";
    public static String api_storeJoinManagerMyInfo = webHostGateway + "/api_storeJoinManagerMyInfo";
    public static String api_storeJoinPersonMyInfo = webHostGateway + "/api_storeJoinPersonMyInfo";
    public static String api_titleFind = webHostGateway + "/api_titleFind";
    public static String api_waitSendReward = webHostGateway + "/api_waitSendReward";
    public static String api_withdrawCashSubmit = webHostGateway + "/api_withdrawCashSubmit";
    public static String api_withdrawShow = webHostGateway + "/api_withdrawShow";
    /**
     * From here many fields have bare names with no API prefix. Each is still joined onto
     * webHostGateway with its own name as path.
     */
    public static String applyPosition = webHostGateway + "/applyPosition";
    public static String checkEnvelop = webHostGateway + "/checkEnvelop";
    public static String cusEnvelopeDetailSummary = webHostGateway + "/cusEnvelopeDetailSummary";
    public static String cusEnvelopePage = webHostGateway + "/cusEnvelopePage";
    public static String cusEnvelopeSummary = webHostGateway + "/cusEnvelopeSummary";
    /**
     * The gateway_ family of code, password and login addresses repeats its field names in the
     * paths. Together they form a login flow on a host that does not change with isTest.
     */
    public static String gateway_checkMsgAuthCode = webHostGateway + "/gateway_checkMsgAuthCode";
    public static String gateway_forgetPayPassword = webHostGateway + "/gateway_forgetPayPassword";
    public static String gateway_forgetResetPassword = webHostGateway + "/gateway_forgetResetPassword";
    public static String gateway_getMsgAuthCode = webHostGateway + "/gateway_getMsgAuthCode";
    /**
     * Named as a token refresh on the gateway, so its address is fixed in both configurations,
     * while the webHost and webHostJava login addresses move with the switch.
     */
    public static String gateway_login_refreshToken = webHostGateway + "/gateway_login_refreshToken";
    public static String gateway_modfiyPayPassword = webHostGateway + "/gateway_modfiyPayPassword";
    public static String gateway_modifyCustomerInfo = webHostGateway + "/gateway_modifyCustomerInfo";
    public static String gateway_msgLogin = webHostGateway + "/gateway_msgLogin";
    public static String gateway_pwdLogin = webHostGateway + "/gateway_pwdLogin";
    public static String gateway_pwdRegisterLogin = webHostGateway + "/gateway_pwdRegisterLogin";
    public static String gateway_setPayPassword = webHostGateway + "/gateway_setPayPassword";
    /**
     * The province, city and district lookups sit on the gateway base. API_GET_AREA_CODE and its
     * second variant are full literals on a separate host and follow neither base.
     */
    public static String getCity = webHostGateway + "/getCity";
    public static String getDistrict = webHostGateway + "/getDistrict";
    /**
     * This field and several below mirror older webHost fields: the history, learning centre, life
     * diary, policy, top-advertisement and local-material addresses. Each pair resolves to two
     * bases, and only the webHost half moves with the environment switch.
     */
    public static String getHistoryRecord = webHostGateway + "/getHistoryRecord";
    public static String getLearnCenterList = webHostGateway + "/getLearnCenterList";
    public static String getLifeDiaryList = webHostGateway + "/getLifeDiaryList";
    public static String getPolicyNotice = webHostGateway + "/getPolicyNotice";
    public static String getProvinces = webHostGateway + "/getProvinces";
    /**
     * A fifth top-advertisement address alongside the four webHost ones. It differs from them in
     * base and in path.
     */
    public static String getTopAdvOfIndex = webHostGateway + "/getTopAdvOfIndex";
    public static String getWaiterCatonList = webHostGateway + "/getWaiterCatonList";
    public static String localMaterial = webHostGateway + "/localMaterial";
    public static String queryCastPositionList = webHostGateway + "/queryCastPositionList";
    public static String queryCompanyDetail = webHostGateway + "/queryCompanyDetail";
    public static String queryEducations = webHostGateway + "/queryEducations";
    public static String queryExperiences = webHostGateway + "/queryExperiences";
    public static String queryInProgress = webHostGateway + "/queryInProgress";
    public static String queryPersonSizes = webHostGateway + "/queryPersonSizes";
    public static String queryPositionDetail = webHostGateway + "/queryPositionDetail";
    public static String queryPositionList = webHostGateway + "/queryPositionList";
    /**
     * A bare-name path on the gateway, separate from API_queryPositionTypes above it, although
     * both are joined onto the same base.
     */
    public static String queryPositionTypes = webHostGateway + "/queryPositionTypes";
    public static String querySalarys = webHostGateway + "/querySalarys";
    public static String queryWaiterGetBean = webHostGateway + "/queryWaiterGetBean";
    public static String queryWaiterInfo = webHostGateway + "/queryWaiterInfo";
    public static String queryWaiterRanking = webHostGateway + "/queryWaiterRanking";
    /**
     * Like its neighbours, it is a plain join of the gateway base and the field name, so it is
     * available under either configuration without change.
     */
    public static String queryWaiterRegCode = webHostGateway + "/queryWaiterRegCode";
    public static String queryWaiterStoreInfo = webHostGateway + "/queryWaiterStoreInfo";
    /**
     * The last of the alphabetically ordered gateway fields. The fields after it are grouped by
     * screen and mix both bases.
     */
    public static String query_refreshResume = webHostGateway + "/query_refreshResume";
    // Order operations of the screens' base class (SkiActivity): cancel a return, pay an open order now.
    public static String API_ORDER_cancelReturnedGoods = webHostJava + "/API_ORDER_cancelReturnedGoods";
    /**
     * The ORDER and virOrder payment fields are two separate paths on webHostJava. Choosing the
     * wrong name sends the same request to the other endpoint.
     */
    public static String API_ORDER_immediatePayment = webHostJava + "/API_ORDER_immediatePayment";
    public static String API_virOrder_immediatePayment = webHostJava + "/API_virOrder_immediatePayment";
    // Receiving addresses of the address editor (ReceivingAddrManagerNewActivity): add, change, delete.
    public static String API_ADD_RECEIVE_ADDRESS_NEW = webHostJava + "/API_ADD_RECEIVE_ADDRESS_NEW";
    /**
     * The add, update and delete address fields sit on webHostJava next to
     * API_GET_RECEIVE_ADDRESS_NEW, while the older address fields are joined onto webHost.
     */
    public static String API_UPDATE_RECEIVE_ADDRESS_NEW = webHostJava + "/API_UPDATE_RECEIVE_ADDRESS_NEW";
    public static String API_DELETE_RECEIVE_ADDRESS_NEW = webHostJava + "/API_DELETE_RECEIVE_ADDRESS_NEW";
    // 退换货列表 (ReturnedGoodsListActivity), 福利精选 (WelfareTopicsActivity), 保存简历的个人信息 (PersonalInfoActivity)
    public static String API_ORDER_returnedGoodsList = webHostJava + "/API_ORDER_returnedGoodsList";
    /**
     * Built on webHostJava like the returned-goods list above it. The field after it switches to
     * the gateway base.
     */
    public static String API_queryWelfareTopics = webHostJava + "/API_queryWelfareTopics";
    /**
     * Unlike its two neighbours, this field is joined onto webHostGateway, so it keeps the same
     * host in test and production.
     */
    public static String API_updateResumeCustomer = webHostGateway + "/API_updateResumeCustomer";
    // The order being confirmed (OrderConfirmNewAcitivyt) and the shipping messages (LogisticsInformActivity).
    public static String API_GET_CONFIRMORDER = webHostJava + "/API_GET_CONFIRMORDER";
    /**
     * Both fields here are built on webHostJava and follow the environment switch through that
     * base.
     */
    public static String API_MESSAGENOTIFY_GETLOGISTICSLIST = webHostJava + "/API_MESSAGENOTIFY_GETLOGISTICSLIST";
    // Set or change the login password (SetUpdatePasswordActivity, from the settings screen).
    public static String gateway_setPassword = webHostGateway + "/gateway_setPassword";
    /**
     * On the gateway base and distinct from gateway_forgetResetPassword, so the reset address here
     * and the forgotten-password one reach different paths.
     */
    public static String gateway_resetPassword = webHostGateway + "/gateway_resetPassword";
}
