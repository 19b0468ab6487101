package com.seldenix.space.zh.ui.tools.proxy;

//代理的确认订单
public class ProxyConfirmOrderActivity {
}
