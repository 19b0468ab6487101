package com.seldenix.space.zh.base.activity;

import io.dcloud.H591BDE87.base.activity.XPermissionActivity;

/**
 * @Description:    特效抽象的基类
 */

public abstract class SpecialActivity extends XPermissionActivity {

}
