/*
 * Declares an empty public class with no fields or methods.
 */
package io.dcloud.H591BDE87.adapter.newme;

public class ServiceMessageAdapter {
}
