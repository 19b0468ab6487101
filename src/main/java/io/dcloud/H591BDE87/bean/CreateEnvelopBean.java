/*
 * A plain holder for two strings, envelopeIdEncrypt and path. Each has an unchecked getter and
 * setter, and both stay null until set.
 */
package io.dcloud.H591BDE87.bean;

public class CreateEnvelopBean {

    private String envelopeIdEncrypt;
    private String path;

    public String getEnvelopeIdEncrypt() {
        return envelopeIdEncrypt;
    }

    public void setEnvelopeIdEncrypt(String envelopeIdEncrypt) {
        this.envelopeIdEncrypt = envelopeIdEncrypt;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
