// Stand-in for the DingXiang captcha SDK's DXCaptchaEvent: the events the stand-in view reports, with their event names.
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS("success");

    public final String eventName;

    DXCaptchaEvent(String eventName) {
        this.eventName = eventName;
    }
}
