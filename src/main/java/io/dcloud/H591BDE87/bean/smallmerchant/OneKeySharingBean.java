/*
 * Holds one share entry: title, content, code, creator, creation time and a list of image strings,
 * each behind a plain getter and setter.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import java.util.List;

/**
 * Description:一键分享
 */


public class OneKeySharingBean {

    /**
     * Fields start with a capital, so the setters assign them without this.; the parameter names
     * differ only in case, which keeps each plain assignment pointing at the field.
     */
    private String ShareTitle;
    private int SysNo;
    private String ShareContent;
    private int CreateUser;
    private String CreateTime;
    private String ShareCode;
    /**
     * The image list is stored and returned as the same reference, so a change made through either
     * side is seen by the other; null is kept as null.
     */
    private List<String> ShareImg;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public void setShareContent(String shareContent) {
        ShareContent = shareContent;
    }

    public int getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(int createUser) {
        CreateUser = createUser;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getShareCode() {
        return ShareCode;
    }

    public void setShareCode(String shareCode) {
        ShareCode = shareCode;
    }

    public List<String> getShareImg() {
        return ShareImg;
    }

    public void setShareImg(List<String> shareImg) {
        ShareImg = shareImg;
    }
}
