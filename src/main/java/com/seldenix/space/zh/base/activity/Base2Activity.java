/*
 * Base for activities whose onCreate runs a fixed sequence: register with AppManager, drop the
 * title bar and lock portrait, inflate the subclass layout from getLayoutId, bind ButterKnife
 * views, then call initPresenter and initView in that order. Subclasses supply these three
 * abstract hooks. onDestroy undoes the binding and passes the activity to AppManager's
 * finishActivity. The startActivity helpers build an explicit Intent for a target class and add a
 * Bundle's extras only when one is given.
 */
package com.seldenix.space.zh.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.H591BDE87.app.AppManager;

/**
 * @Description:    New Activity
 */
public abstract class Base2Activity extends AppCompatActivity {

    /**
     * Number of startProgressDialog calls not yet matched by stopProgressDialog; each start adds
     * one and each stop takes one away, with no lower bound.
     */
    private int count;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, so onDestroy depends on
     * onCreate having reached the bind.
     */
    private Unbinder mUnbinder;
    public Context mContext;

    /**
     * setContentView(getLayoutId()) , SetStatusBarColor();
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requestWindowFeature is only accepted before
        // content is added to the window.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        SetStatusBarColor();

        // Bound after setContentView so the layout's views already exist to be looked up.
        mUnbinder = ButterKnife.bind(this);

        mContext = this;

        initPresenter();//presenter层的绑定调用
        initView();
    }

    /**
     * 注册到 AppManager，去掉标题栏并固定竖屏
     */
    private void doBeforeSetcontentView(){
        // Registered first in onCreate; onDestroy passes this same instance to finishActivity.
        AppManager.getAppManager().addActivity(this);
        // 默认设置竖屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void showToastWithImg(String text,int id){
    }
    public void showShortToast(String text) {
    }

    public void showShortToast(int resId) {
    }

    public void showLongToast(String text) {
    }

    public void showLongToast(int resId) {
    }

    public void showNetErrorTip() {
    }

    public void showNetErrorTip(String s) {
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    /**
     * With a null bundle the Intent carries no extras; the result comes back through
     * onActivityResult tagged with requestCode.
     */
    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转Activity
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }


    protected void SetStatusBarColor(int resid) {
    }

    protected void SetStatusBarColor() {
    }

    protected void SetTranslanteBar() {
    }


    /**
     * 初始化ContentView的Layout ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化View控件
     */
    public abstract void initView();

    /**
     * 初始化MVP中的P层
     */
    public abstract void initPresenter();


    public void startProgressDialog() {
        this.count++;
    }

    public void startProgressDialog(String message) {
        this.count++;
    }

    public void stopProgressDialog() {
        this.count--;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate before the activity is handed to AppManager's
        // finishActivity.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
    }


}
