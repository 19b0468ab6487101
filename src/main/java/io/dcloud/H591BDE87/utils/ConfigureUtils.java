package io.dcloud.H591BDE87.utils;

//功能开关
public class ConfigureUtils {

    /** 是否开启微信支付 */
    public static boolean isOpenWeChatPay = true;
    /** 微信下单接口是否用 GET 请求 */
    public static boolean WeChatMethodGet = false;
    /** 是否自动弹起支付宝下单界面 */
    public static boolean isAutoPlaceAnOrder = false;
    /** 是否开启新人专享 */
    public static boolean isNewExclusive = true;
    /** 是否开启新版小商家 */
    public static boolean isOpenNewSmallMerchant = false;
    /** 主题样式：1 默认，2 加高底部栏 */
    public static int theme_sttle = 1;
}
