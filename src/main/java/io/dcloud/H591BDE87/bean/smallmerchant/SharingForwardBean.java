/*
 * Holds share data for a forwarded link. Its capitalised share fields, including two numbered
 * titles beside the main one, are read and written through plain getters and setters with no
 * checks.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import java.util.List;

/**
 * Description: 分享转链接
 */


public class SharingForwardBean {
    private String name;
    private String id;
    private String key;
    private String secondTitle;
    private String descr;
    private String imgUrl;
    private List<String> items;
    private String orderNo;
    private String mainTitle;
    private String productIds;

    /**
     * ShareTitle1, ShareTitle2 and ShareTitle are three separate fields; setting one leaves the
     * others untouched, and none falls back to another when null.
     */
    private String ShareTitle2;
    private String ShareTitle1;
    /**
     * SysNo and CreateUser are ints, so an unset value reads as 0 rather than null, and callers
     * cannot tell unset from zero.
     */
    private int SysNo;
    private String ShareTitle;
    private String ShareContent;
    private int CreateUser;
    private String CreateTime;
    private String ShareCode;
    /**
     * The image list is kept by reference, exactly as given; a null list stays null.
     */
    private List<String> ShareImg;

    public String getShareTitle1() {
        return ShareTitle1;
    }

    public void setShareTitle1(String shareTitle1) {
        ShareTitle1 = shareTitle1;
    }

    public String getShareTitle2() {
        return ShareTitle2;
    }

    public void setShareTitle2(String shareTitle2) {
        ShareTitle2 = shareTitle2;
    }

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
