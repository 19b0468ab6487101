/*
 * Displays a notice's title and body passed as intent extras. After the header is set up, the web
 * view is configured to fit its page to the screen. The body is then wrapped by getHtmlData into a
 * full HTML document with fixed styles and loaded. Only the back action does something: it
 * finishes the activity. The other button and click callbacks are empty.
 */
package com.seldenix.space.zh.ui.notice;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyPolicyNoticeBean;
import com.seldenix.space.zh.view.X5WebView;

import io.dcloud.H591BDE87.R;

public class NoticeProxyDetailsActivity extends NormalActivity implements View.OnClickListener {



        @BindView(R.id.tv_notice_title)

        TextView tvNoticeTitle;
        @BindView(R.id.webview_notice_details)
        X5WebView webview;

        ProxyPolicyNoticeBean proxyWaiterNoticeBean=null;
        String title="";
        String content="";

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // Set before super.onCreate so the base class already has the value while it creates
            // its layout.
            SkiActivity.setTitleLayoutType(2);
            super.onCreate (savedInstanceState);
            setContentView ( R.layout.activity_proxy_service_notice_details);
            // Must come after setContentView, since each required binding throws if its view is
            // not inflated yet.
            ButterKnife.bind (this);


            // 顶部的标题
            showIvMenu (true, false, "公告详情");


            // 顶部左侧，默认的返回图标
            setIvLeftMenuIcon();


            setStateBarVisible ();


            // The web view settings are applied before initBuundle loads content into it.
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
            // The page uses its own layout width and is scaled down so the whole width fits on
            // screen.
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        }
        private void initBuundle() {

          Bundle  bundle = this.getIntent ().getExtras ();
             // Without this key the title stays the empty string and nothing is set on the text
             // view.
             if (bundle != null && bundle.containsKey ( "title" )) {//判断是否包含某个值
                   title = this.getIntent ().getStringExtra ( "title" );
                 tvNoticeTitle.setText(title);

              }
             if (bundle != null && bundle.containsKey ( "content" )) {//判断是否包含某个值
                  content = this.getIntent ().getStringExtra ( "content" );
                 // With a null base URL, relative links or images inside the body have no base to
                 // resolve against. The wrapped document is loaded as UTF-8 HTML.
                 webview.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);

              }

        }

    /**
     * Wraps the body in html, head and body tags. Images are capped at the screen width with their
     * aspect ratio kept, spans are bold at 30px, and the page uses 30px grey text with a 15px
     * margin.
     */
    private String getHtmlData(String bodyHTML) {
        //在头部加上图片宽高和文字样式
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style> <style> span{ font-weight:bold;font-size:30px}</style> <style type=\"text/css\"> html,body{width: 100%;height: 100%;font-size:30px;margin: 15px;color: #717171} </style></head><body>";

        // An empty body still yields a valid, empty styled page.
        return head + bodyHTML + "</body></html>";
    }
    }
