/*
 * Shows one notice: a title in a text view and HTML content in a web view, both taken from the
 * starting intent's extras. onCreate sets the title layout type, inflates the layout, binds the
 * views and sets up the header bar. It then configures the web view before reading the extras, so
 * the settings are in place when the content loads. The save, cancel, right-menu and click
 * callbacks do nothing, and the back action closes the screen.
 */
package com.seldenix.space.zh.ui.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyPolicyNoticeBean;
import com.seldenix.space.zh.view.X5WebView;

import io.dcloud.H591BDE87.R;

public class NoticeLeanProxyDetailssActivity extends NormalActivity implements View.OnClickListener {



        @BindView(R.id.tv_notice_title)

        TextView tvNoticeTitle;
        @BindView(R.id.webview_notice_details)
        X5WebView webview;

        /**
         * Uses the runtime class name as the log tag.
         */
        String TAG = getClass().getName();

        ProxyPolicyNoticeBean proxyWaiterNoticeBean=null;
        String title="";
        String content="";


        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // Called before super.onCreate so the value is already set when the base class's own
            // onCreate runs.
            SkiActivity.setTitleLayoutType(2);
            super.onCreate (savedInstanceState);
            setContentView ( R.layout.activity_proxy_service_notice_detailss);

            // Must follow setContentView, because the required lookups throw if the views are not
            // yet inflated.
            ButterKnife.bind (this);


            // 顶部的标题
            showIvMenu (true, false, "学习中心详情");


            // 顶部左侧，默认的返回图标
            setIvLeftMenuIcon();


            setStateBarVisible ();


            // Settings go first so the content loaded by initBuundle is laid out with them.
            initWebView ();
            initBuundle();


        }



        @Override
        public void btnSave(){
        }
        @Override
        public void btnCancle(){
        }
        @Override
        public void backFinish() {
            finish();
        }
        @Override
        public void rightMenu() {
        }




        @Override
        public void onClick(View view) {
        }






        private void initWebView() {
            WebSettings webSetting = webview.getSettings();
            // With a wide viewport and overview mode, the page is laid out at the width it asks
            // for and then zoomed out to fit the screen.
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        }
        private void initBuundle() {

          Bundle  bundle = this.getIntent ().getExtras ();
             // If the extras or the key are missing, the title stays the empty string and the text
             // view keeps its layout text.
             if (bundle != null && bundle.containsKey ( "title" )) {//判断是否包含某个值
                   title = this.getIntent ().getStringExtra ( "title" );
                 tvNoticeTitle.setText(title);

              }
             if (bundle != null && bundle.containsKey ( "content" )) {//判断是否包含某个值
                   content = this.getIntent ().getStringExtra ( "content" );
                 // A style block is appended after the content, making span text bold at 36px. The
                 // MIME type string itself carries the UTF-8 charset, so the separate encoding
                 // argument is null.
                 webview.loadData(content+"<style> span{ font-weight:bold;font-size:36px}</style>", "text/html; charset=UTF-8", null);
                 Log. e(TAG , "onSuccess: 获取代理：服务员历史公告content= =========="+content+"<style>span{ font-weight:bold}</style>")  ;

              }

        }

}
