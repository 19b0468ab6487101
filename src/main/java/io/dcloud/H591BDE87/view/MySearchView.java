/*
 * Declares an empty class with no fields or methods.
 */
package io.dcloud.H591BDE87.view;

public class MySearchView {

}
