/*
 * Subclasses BaseFragment without adding any fields or overriding any methods.
 */
package io.dcloud.H591BDE87.fragment;

import io.dcloud.H591BDE87.base.fragment.BaseFragment;

public class ZhanWeiFragment extends BaseFragment {
}
