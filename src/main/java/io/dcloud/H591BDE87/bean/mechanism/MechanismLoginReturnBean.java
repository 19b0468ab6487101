/*
 * Holds a set of organisation and user identifiers, an organisation name and an integer code, and
 * is Serializable so the whole object can pass through Java serialization.
 */
package io.dcloud.H591BDE87.bean.mechanism;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and renaming
 * or adding members makes previously serialized copies unreadable.
 */
public class MechanismLoginReturnBean implements Serializable {
    private String organid;//机构用户编号
    private String OrganSysNo;//机构授权编号
    private String userid;//用户编号
    private String organuserid;//机构userid
    private String organname;
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOrganuserid() {
        return organuserid;
    }

    public void setOrganuserid(String organuserid) {
        this.organuserid = organuserid;
    }

    public String getOrganid() {
        return organid;
    }

    public void setOrganid(String organid) {
        this.organid = organid;
    }

    public String getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(String organSysNo) {
        OrganSysNo = organSysNo;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrganname() {
        return organname;
    }

    public void setOrganname(String organname) {
        this.organname = organname;
    }
}
