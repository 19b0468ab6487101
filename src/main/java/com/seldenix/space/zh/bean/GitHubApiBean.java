/*
 * Holds a single package-private String field, with no accessors or constructor declared.
 */
package com.seldenix.space.zh.bean;

public class GitHubApiBean {
    String dd;
}
