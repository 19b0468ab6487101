/*
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
package io.dcloud.H591BDE87.bean;

public class SigninBean {
}
