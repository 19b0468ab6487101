/*
 * Declares an empty class with no fields or methods, only the implicit default constructor.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class RewardItemBean {
}
