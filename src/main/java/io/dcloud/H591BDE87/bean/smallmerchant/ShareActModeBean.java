/*
 * Wraps a single message whose type inherits the open shop's share mode fields and adds three
 * strings: descr, directUrl and shareUrl.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import io.dcloud.H591BDE87.bean.mall.OpenShareActModeBean;

/**
 * A share activity's mode: {"message":{...}}; the message is the open shop's share mode plus its
 * description and links.
 */
public class ShareActModeBean {
    /**
     * message is null until set, so check it before reading any share field.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * MessageBean adds no logic. Its own getters and setters reach only the three new fields, and
     * the other fields come from OpenShareActModeBean.
     */
    public static class MessageBean extends OpenShareActModeBean {
        private String descr;
        private String directUrl;
        private String shareUrl;

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getDirectUrl() {
            return directUrl;
        }

        public void setDirectUrl(String directUrl) {
            this.directUrl = directUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
