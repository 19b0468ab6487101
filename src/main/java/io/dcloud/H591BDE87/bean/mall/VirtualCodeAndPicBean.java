/*
 * Carries two string fields, virCode and virQrCodeUrl, through plain accessors with no checks, so
 * either reads null until set.
 */
package io.dcloud.H591BDE87.bean.mall;

public class VirtualCodeAndPicBean {
    private String virCode;
    private String virQrCodeUrl;

    public String getVirCode() {
        return virCode;
    }

    public void setVirCode(String virCode) {
        this.virCode = virCode;
    }

    public String getVirQrCodeUrl() {
        return virQrCodeUrl;
    }

    public void setVirQrCodeUrl(String virQrCodeUrl) {
        this.virQrCodeUrl = virQrCodeUrl;
    }
}
