/*
 * Groups the WeCom app scheme, corp id, agent id and key as compile-time string constants.
 */
package io.dcloud.H591BDE87.utils;

//企业微信配置
public class Constants {

    public static final String WEIXIN_QIYE_SCHEMA = "YOUR_WECOM_SCHEMA";
    public static final String WEIXIN_QIYE_APPID = "YOUR_CORP_ID";
    public static final String WEIXIN_QIYE_AGENTID = "YOUR_WECOM_AGENT_ID";
    public static final String WEIXIN_QIYE_SCREATE = "YOUR_WECOM_SECRET";
}
