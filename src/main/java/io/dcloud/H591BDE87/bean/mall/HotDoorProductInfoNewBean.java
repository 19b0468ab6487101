/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package io.dcloud.H591BDE87.bean.mall;

public class HotDoorProductInfoNewBean {
}
