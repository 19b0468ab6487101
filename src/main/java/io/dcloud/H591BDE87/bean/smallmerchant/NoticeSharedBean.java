/*
 * Holds one shared notice's title, description and creation date as plain strings, each null until
 * set.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class NoticeSharedBean {

    /**
     * createDate is not parsed, so sorting notices by it compares text, not time.
     */
    private String createDate;
    private String messageDesc;
    private String messageTitle;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
}
