// Stand-in for the DingXiang captcha SDK's DXCaptchaView: a plain slider; sliding it to the end reports success with a fresh token.
package com.dx.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DXCaptchaView extends LinearLayout {

    private final SeekBar slider;
    private DXCaptchaListener listener;

    public DXCaptchaView(Context context) {
        this(context, null);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView hint = new TextView(context);
        hint.setText("向右滑动完成验证");
        addView(hint);
        slider = new SeekBar(context);
        slider.setMax(100);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() == seekBar.getMax()) {
                    passed();
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // App id, options and privacy list are for the SDK's own captcha server, which is not here.

    public static void setAllowPrivacyList(int allow) {
    }

    public void init(String appId) {
    }

    public void initConfig(Map<String, Object> config) {
    }

    public void initTokenConfig(Map<String, String> tokenConfig) {
    }

    /** The stand-in's UI is not one of the SDK's versioned JS UIs. */
    public int getSDKUIVersion() {
        return 0;
    }

    /** Shows the slider at its start; the listener hears of it when the user slides it to the end. */
    public void startToLoad(DXCaptchaListener listener) {
        this.listener = listener;
        slider.setProgress(0);
    }

    /** The user's slide to the end (what a test calls to pass the captcha). */
    public void slide() {
        slider.setProgress(slider.getMax());
        passed();
    }

    private void passed() {
        if (listener == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", UUID.randomUUID().toString());
        listener.handleEvent(null, DXCaptchaEvent.DXCAPTCHA_SUCCESS, params);
    }

    public void destroy() {
        listener = null;
    }
}
