/*
 * Declares a class with no fields or methods.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

public class ProxyConfirmOrderActivity {
}
