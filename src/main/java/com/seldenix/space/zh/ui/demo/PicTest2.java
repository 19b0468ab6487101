/*
 * Hosts a captcha view and starts it from a button. onCreate inflates the layout, initializes the
 * captcha view with an access id and wires the button so that each click starts loading the
 * captcha. The listener passed to startToLoad reads the "token" entry from the event parameters
 * when the event is a success. onDestroy runs the activity's own teardown and then releases the
 * captcha view. A static initializer loads the native library once, when the class is first
 * loaded.
 */
package com.seldenix.space.zh.ui.demo;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;

import io.dcloud.H591BDE87.R;

import java.util.Map;

public class PicTest2 extends AppCompatActivity {

    // Used to load the 'native-lib' library on application startup.
    static {
        // Runs before any instance exists; if the library cannot be found, System.loadLibrary
        // throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("native-lib");
    }

    private DXCaptchaView mDxCaptchaView;
    private Button mBtnCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_test_pic2);

        // The lookup must come after setContentView, because before that the layout holds no views
        // and findViewById returns null.
        mDxCaptchaView = (DXCaptchaView) findViewById(R.id.dxVCodeView);
        //初始化服务，填入服务端分配的accessId参数
        mDxCaptchaView.init("YOUR_DX_ACCESS_ID");
        mBtnCheck = (Button) findViewById(R.id.btn_check);
        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载验证码组件视图
                mDxCaptchaView.startToLoad(new DXCaptchaListener() {
                    @Override
                    public void handleEvent(WebView webView, DXCaptchaEvent state, Map<String, String> params) {
                        switch (state) {
                            // 验证通过
                            case DXCAPTCHA_SUCCESS:
                                // Map.get returns null when the parameters carry no "token" key.
                                String token = params.get("token");
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        });

    }

    /**
     * 重写onDestroy()方法，释放验证码视图
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on mDxCaptchaView having been assigned in onCreate.
        mDxCaptchaView.destroy();
    }


    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public native String stringFromJNI();
}
