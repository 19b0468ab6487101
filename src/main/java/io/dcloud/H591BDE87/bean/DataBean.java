package io.dcloud.H591BDE87.bean;

/**
 * A right-hand row of the goods classify page (GoodClassifyActivity keeps its rows as a list of
 * these): a second-level category with its third levels.
 */
public class DataBean {
}
