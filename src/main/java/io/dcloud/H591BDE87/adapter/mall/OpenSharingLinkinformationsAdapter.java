/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package io.dcloud.H591BDE87.adapter.mall;

public class OpenSharingLinkinformationsAdapter  {
}
