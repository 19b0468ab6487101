/*
 * Mutable holder for five private values, two ints and three Strings, with plain accessors; it
 * implements Serializable and marks no field transient, so Java serialization writes every field.
 */
package io.dcloud.H591BDE87.bean.merchant;

import java.io.Serializable;

public class NotifacationBean implements Serializable {

    private String platform;
    private int receiver_type;
    private String RegistrationID;
    private String content;
    /**
     * MutableContent is an int, not a boolean, so any int is accepted and nothing here limits it
     * to 0 or 1.
     */
    private int MutableContent;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getReceiver_type() {
        return receiver_type;
    }

    public void setReceiver_type(int receiver_type) {
        this.receiver_type = receiver_type;
    }

    public String getRegistrationID() {
        return RegistrationID;
    }

    public void setRegistrationID(String registrationID) {
        RegistrationID = registrationID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMutableContent() {
        return MutableContent;
    }

    public void setMutableContent(int mutableContent) {
        MutableContent = mutableContent;
    }
}
