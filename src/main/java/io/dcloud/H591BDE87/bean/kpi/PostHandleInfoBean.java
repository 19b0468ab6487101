/*
 * Declares an empty class with only the implicit no-argument constructor.
 */
package io.dcloud.H591BDE87.bean.kpi;

public class PostHandleInfoBean {
}
