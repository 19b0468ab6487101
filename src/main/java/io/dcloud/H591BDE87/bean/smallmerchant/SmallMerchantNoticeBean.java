/*
 * Holds one notice as three public text fields, type name, content and time, each also reachable
 * through a getter and setter that store and return it unchanged.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class SmallMerchantNoticeBean {
    public String TypeName;
    public String Content;
    /**
     * Time is plain text; no date parsing or ordering is done here.
     */
    public String Time;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }
}
