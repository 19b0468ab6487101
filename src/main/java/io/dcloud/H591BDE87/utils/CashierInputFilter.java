package io.dcloud.H591BDE87.utils;

//收银金额输入（同 EditMoneyInputFilter）
public class CashierInputFilter extends EditMoneyInputFilter {
}
