package com.seldenix.space.zh.base.activity;

/**
 * @Description:    特效抽象的基类
 */

public abstract class SpecialActivity extends XPermissionActivity {

}
