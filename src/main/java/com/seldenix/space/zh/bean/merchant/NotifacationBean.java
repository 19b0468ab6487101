/*
 * Holds the settings of one push notification: platform, receiver type, registration ID, content
 * and a mutable-content flag, in private fields behind getters and setters. Implementing
 * Serializable lets an instance be written with Java serialization, such as into an Intent extra.
 */
package com.seldenix.space.zh.bean.merchant;

import java.io.Serializable;

public class NotifacationBean implements Serializable {

    /**
     * platform : 2
     * receiver_type : 3
     * MutableContent : 0
     */

    private String platform;
    private int receiver_type;
    private String RegistrationID;
    private String content;
    private int MutableContent;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Accessor names keep the fields' underscores and capitals, so bean tools derive receiver_type
     * and RegistrationID, matching the fields.
     */
    public int getReceiver_type() {
        return receiver_type;
    }

    public void setReceiver_type(int receiver_type) {
        this.receiver_type = receiver_type;
    }

    public String getRegistrationID() {
        return RegistrationID;
    }

    public void setRegistrationID(String RegistrationID) {
        this.RegistrationID = RegistrationID;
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

    public void setMutableContent(int MutableContent) {
        this.MutableContent = MutableContent;
    }

}
