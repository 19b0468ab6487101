/*
 * Declares an empty class with no fields or methods.
 */
package io.dcloud.H591BDE87.ui.tools;

public class CashBonusDialog {
}
