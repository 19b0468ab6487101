/*
 * Declares a single package-private String field and no methods.
 */
package io.dcloud.H591BDE87.bean;

public class GitHubApiBean {

    String dd;
}
