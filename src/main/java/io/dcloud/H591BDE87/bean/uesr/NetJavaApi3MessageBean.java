/*
 * Carries authCode, authCodeEncry, cellPhone and a long timestamp as private fields with plain
 * getters and setters. Nothing is checked or derived: each setter stores its value as given, and
 * the Strings stay null and timestamp stays 0 until set.
 */
package io.dcloud.H591BDE87.bean.uesr;

public class NetJavaApi3MessageBean {
    private String authCode;
    private String authCodeEncry;
    private String cellPhone;
    private long timestamp;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCodeEncry() {
        return authCodeEncry;
    }

    public void setAuthCodeEncry(String authCodeEncry) {
        this.authCodeEncry = authCodeEncry;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
