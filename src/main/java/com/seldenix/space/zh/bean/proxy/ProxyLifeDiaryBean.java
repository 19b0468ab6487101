/*
 * Serializable record of one diary entry: an id, title, creation date, content, reply text and a
 * row count. No serialVersionUID is declared, so the runtime computes one from the class shape,
 * and adding or changing fields stops older serialized copies from loading.
 */
package com.seldenix.space.zh.bean.proxy;

import java.io.Serializable;

/**
 * 在线日记
 */

public class ProxyLifeDiaryBean implements Serializable {

    private int SysNo;
    private String Title;
    private String CreateDate;
    private String DiaryContent;
    /**
     * Stays null until set, so display code must handle a missing reply.
     */
    private String Reply;
    private int CountRow;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getDiaryContent() {
        return DiaryContent;
    }

    public void setDiaryContent(String DiaryContent) {
        this.DiaryContent = DiaryContent;
    }

    public String getReply() {
        return Reply;
    }

    public void setReply(String Reply) {
        this.Reply = Reply;
    }

    public int getCountRow() {
        return CountRow;
    }

    public void setCountRow(int CountRow) {
        this.CountRow = CountRow;
    }
}
