/*
 * Collects captcha settings through chained setters and applies them to a DXCaptchaView in
 * initInto. initInto first checks the captchaJS URL against the view's SDK UI version in
 * debuggable builds. It then sets the app id, passes the config map from build and passes the
 * token options. Named settings enter the config only when they are set, and extra entries are
 * merged last so they override them.
 */
package io.dcloud.H591BDE87.utils.dx;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.dx.mobile.captcha.DXCaptchaView;

import java.util.HashMap;
import java.util.Map;

/**
 * des:验证码配置类
 */
public class Profile {
    /**
     * extraConfig is merged after all named settings in build, and extraTokenConfig after
     * PRIVATE_CLEAR_TOKEN in initInto, so an extra entry with the same key wins.
     */
    private Map<String, Object> extraConfig = new HashMap<>();
    private Map<String, String> extraTokenConfig = new HashMap<>();
    private String appid;

    public Profile extra(String key, Object value) {
        extraConfig.put(key, value);
        return this;
    }

    public Profile extraTokenOpt(String key, String value) {
        extraTokenConfig.put(key, value);
        return this;
    }

    /**
     * Default "cn"; setting null leaves the "language" key out of the built config entirely.
     */
    private String language = "cn";

    /**
     * 设置语言，默认为 "cn"。
     */
    public Profile language(String language) {
        this.language = language;
        return this;
    }

    /**
     * 在token配置中启用 PRIVATE_CLEAR_TOKEN。
     */
    @Deprecated
    public Profile enable_PRIVATE_CLEAR_TOKEN() {
        // Makes initInto add PRIVATE_CLEAR_TOKEN="true" to the token options, unless extraTokenOpt
        // later supplies the same key.
        this.PRIVATE_CLEAR_TOKEN = true;
        return this;
    }

    private Boolean PRIVATE_CLEAR_TOKEN = false;

    /**
     * Order of steps: optional URL check, privacy list, appid, config map, then token options;
     * build runs here, so setters called after initInto have no effect on this view.
     */
    public void initInto(DXCaptchaView view) {
        verifyCaptJS(view);
        DXCaptchaView.setAllowPrivacyList(-1);
        view.init(appid);
        view.initConfig(build());
        Map<String, String> tokenOpts = new HashMap<>();
        // Field is a Boolean, so the null check comes before unboxing; false or null adds no
        // entry.
        if (PRIVATE_CLEAR_TOKEN != null && PRIVATE_CLEAR_TOKEN) tokenOpts.put("PRIVATE_CLEAR_TOKEN", "true");
        tokenOpts.putAll(extraTokenConfig);
        view.initTokenConfig(tokenOpts);
    }

    private void verifyCaptJS(DXCaptchaView view) {
        // Without a captchaJS URL there is nothing to check.
        if (captchaJS == null) return;
        int version = view.getSDKUIVersion();
        Context context = view.getContext();
        // Checks run only in debuggable builds; a mismatch only shows a toast and never stops
        // initialization.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (version == 2) {
                // For a V2 SDK, any URL ending like "/v5/index.js" (a numbered version folder)
                // triggers the warning.
                if (captchaJS.matches(".*/v\\d+/index\\.js$")) {
                    Toast.makeText(context.getApplicationContext(), "这是一个V2版本的SDK, 您传递了一个其他版本的captchaJS，请检查", Toast.LENGTH_LONG).show();
                }
            } else if (version >= 5) {
                // Example: version 5 gives target "/v5/index.js", and any other ending warns;
                // versions 3, 4 and below 2 are not checked.
                String target = "/v" + version + "/index.js";
                if (!captchaJS.endsWith(target)) {
                    Toast.makeText(context.getApplicationContext(), "您的captchaJS不是常见的" + target + "结尾，请检查", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Callers fill these maps directly; build puts these same map objects into the config each
     * time.
     */
    public final Map<String, Object> customStyle = new HashMap<>();
    public final Map<String, Object> customLanguage = new HashMap<>();

    private HashMap<String, Object> build() {
        HashMap<String, Object> config = new HashMap<>();
        config.put("customLanguage", customLanguage);
        config.put("customStyle", customStyle);
        if (this.language != null) {
            config.put("language", this.language);
        }
        // Always included: false unless forSaas was called.
        config.put("isSaas", this.isSaas);
        if (this.apiServer != null) {
            config.put("apiServer", this.apiServer);
        }
        if (this.keyURL != null) {
            // One keyURL value is sent under both the "keyURL" and "constIDServer" keys.
            config.put("keyURL", this.keyURL);
            config.put("constIDServer", this.keyURL);
        }
        if (this.constID_js != null) {
            config.put("constID_js", this.constID_js);
        }
        if (this.de != null) {
            config.put("de", this.de);
        }
        if (this.showVoice != null) {
            config.put("showVoice", this.showVoice);
        }
        if (this.captchaJS != null) {
            config.put("captchaJS", this.captchaJS);
        }
        if (this.ua_js != null) {
            config.put("ua_js", this.ua_js);
        }
        if (this.picCDN != null) {
            config.put("picCDN", this.picCDN);
        }
        config.putAll(extraConfig);
        return config;
    }

    private String apiServer;

    public Profile apiServer(String apiServerURL) {
        this.apiServer = apiServerURL;
        return this;
    }

    public Profile appid(String appid) {
        this.appid = appid;
        return this;
    }

    /**
     * 指定该appid是否SaaS类型
     */
    public Profile forCustomize() {
        // Same as the field's default of false.
        this.isSaas = false;
        return this;
    }

    /**
     * 指定该appid是否SaaS类型
     */
    public Profile forSaas() {
        this.isSaas = true;
        return this;
    }

    private boolean isSaas;
    private String keyURL;

    public Profile keyURL(String keyURL) {
        this.keyURL = keyURL;
        return this;
    }

    @Deprecated
    public Profile constIDServer(String keyURL) {
        // Writes the same field as keyURL(), so whichever is called last wins.
        this.keyURL = keyURL;
        return this;
    }

    private String captchaJS;

    public Profile captchaJS(String url) {
        this.captchaJS = url;
        return this;
    }

    private String constID_js;

    public Profile constID_js(String constID_js) {
        this.constID_js = constID_js;
        return this;
    }

    private String ua_js;

    public Profile ua_js(String ua_js) {
        this.ua_js = ua_js;
        return this;
    }

    private Integer de;
    private String picCDN;

    public Profile picCDN(String cdn) {
        this.picCDN = cdn;
        return this;
    }

    private Boolean showVoice;

    /**
     * <p>显示语音验证码切换按钮</p>
     */
    public Profile enableVoiceButton() {
        this.showVoice = true;
        return this;
    }

    /**
     * <p>启用语音图片屏幕阅读器适配样式(TalkBack)</p>
     */
    public Profile enableTalkBack() {
        // build passes this value 2 under the "de" key.
        this.de = 2;
        return this;
    }
}
