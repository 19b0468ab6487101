/*
 * Plain holder for one notice record: numeric ids and type codes, a title, body text, a creation
 * time kept as text and a send-type code. Fields are public and also have accessors, so both
 * routes read and write the same storage.
 */
package io.dcloud.H591BDE87.bean;

public class NoticeBean {

    /**
     * Int fields default to 0 and String fields to null when they are never filled in.
     */
    public int CustomerNoticeSysNo;
    public int CustomerNoticeType;
    public int CustomerSysNo;
    public String NoticeTitle;
    public String NoticeContent;
    /**
     * Kept as a String, and nothing here parses or checks its format.
     */
    public String CreateTime;
    /**
     * Unlike the other SysNo fields this one is a String, so compare it as text, not as a number.
     */
    public String OtherSysNo;
    public int SendType;

    public int getCustomerNoticeSysNo() {
        return CustomerNoticeSysNo;
    }

    public void setCustomerNoticeSysNo(int customerNoticeSysNo) {
        CustomerNoticeSysNo = customerNoticeSysNo;
    }

    public int getCustomerNoticeType() {
        return CustomerNoticeType;
    }

    public void setCustomerNoticeType(int customerNoticeType) {
        CustomerNoticeType = customerNoticeType;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public String getNoticeTitle() {
        return NoticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        NoticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return NoticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        NoticeContent = noticeContent;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOtherSysNo() {
        return OtherSysNo;
    }

    public void setOtherSysNo(String otherSysNo) {
        OtherSysNo = otherSysNo;
    }

    public int getSendType() {
        return SendType;
    }

    public void setSendType(int sendType) {
        SendType = sendType;
    }
}
