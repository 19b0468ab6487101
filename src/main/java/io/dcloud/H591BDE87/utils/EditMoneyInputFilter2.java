package io.dcloud.H591BDE87.utils;

//金额输入（同 EditMoneyInputFilter）
public class EditMoneyInputFilter2 extends EditMoneyInputFilter {
}
