/*
 * Carries a single notice id as text, which stays null until setNoticeId is called.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class LocalServiceSaveBean {

    private String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
