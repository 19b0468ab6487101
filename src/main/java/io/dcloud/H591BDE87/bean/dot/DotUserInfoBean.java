/*
 * Holds a user's account record; implementing Serializable lets it pass through Java object
 * serialization, since every field is an int or a string. The accessors only store and return
 * values, with UserSysNo defaulting to 0 and the strings to null.
 */
package io.dcloud.H591BDE87.bean.dot;

import java.io.Serializable;

public class DotUserInfoBean implements Serializable {

    private int UserSysNo;
    private String UserPwd;
    private String CreateTime;
    private String TelPhone;
    private String WxOpenId; //微信的唯一标识符


    public int getUserSysNo() {
        return UserSysNo;
    }

    public void setUserSysNo(int userSysNo) {
        UserSysNo = userSysNo;
    }

    public String getUserPwd() {
        return UserPwd;
    }

    public void setUserPwd(String userPwd) {
        UserPwd = userPwd;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public String getWxOpenId() {
        return WxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        WxOpenId = wxOpenId;
    }
}
