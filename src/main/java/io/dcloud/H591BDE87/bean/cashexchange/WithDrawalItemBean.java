package io.dcloud.H591BDE87.bean.cashexchange;

/**
 * 提现信息
 */
public class WithDrawalItemBean {
}
