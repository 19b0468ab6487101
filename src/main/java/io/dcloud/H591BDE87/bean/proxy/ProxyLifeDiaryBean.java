/*
 * Holds one diary entry: an id, title, creation date, body text, reply and a CountRow figure, all
 * copied in and out unchanged. It implements Serializable so an instance can be put into an Intent
 * extra or a Bundle. Dates stay as text and are never parsed here.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;

public class ProxyLifeDiaryBean implements Serializable {

    private int SysNo;
    private String Title;
    private String CreateDate;
    private String DiaryContent;
    /**
     * Null until set, so display code must handle an entry with no reply.
     */
    private String Reply;
    private int CountRow;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getDiaryContent() {
        return DiaryContent;
    }

    public void setDiaryContent(String diaryContent) {
        DiaryContent = diaryContent;
    }

    public String getReply() {
        return Reply;
    }

    public void setReply(String reply) {
        Reply = reply;
    }

    public int getCountRow() {
        return CountRow;
    }

    public void setCountRow(int countRow) {
        CountRow = countRow;
    }
}
