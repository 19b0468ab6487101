/*
 * Declares no fields or methods, so instances carry no data.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class OnlineExchangeOrderBean {
}
