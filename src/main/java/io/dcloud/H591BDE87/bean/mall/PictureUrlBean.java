/*
 * Holds one url string in a package-private field that has no accessors.
 */
package io.dcloud.H591BDE87.bean.mall;

/**
 * 图片url对象
 */

public class PictureUrlBean {
    String url;
}
