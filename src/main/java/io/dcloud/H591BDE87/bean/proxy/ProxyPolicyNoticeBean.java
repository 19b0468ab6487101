/*
 * Serializable record of one notice: an id, type and status codes, a top flag, text for title,
 * summary, content, image and PDF paths, and two time strings. Setters store values unchecked, and
 * getters return them as stored.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;

/**
 * 政策通告
 */

public class ProxyPolicyNoticeBean implements Serializable {

    private int SysNo;
    /**
     * Type, IsTOP and Status are ints with no range enforced here, so any value set is kept.
     */
    private int Type;
    private String Title;
    private String Summary;
    private String Wcontent;
    private String ImgPath;
    private String PdfPath;
    private int IsTOP;
    private int Status;
    private String Createtime;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getWcontent() {
        return Wcontent;
    }

    public void setWcontent(String Wcontent) {
        this.Wcontent = Wcontent;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public String getPdfPath() {
        return PdfPath;
    }

    public void setPdfPath(String PdfPath) {
        this.PdfPath = PdfPath;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getIsTOP() {
        return IsTOP;
    }

    public void setIsTOP(int IsTOP) {
        this.IsTOP = IsTOP;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String Createtime) {
        this.Createtime = Createtime;
    }

    /**
     * Separate from Createtime, and neither is derived from the other.
     */
    private String CreateTimeString;

    public String getCreateTimeString() {
        return CreateTimeString;
    }

    public void setCreateTimeString(String CreateTimeString) {
        this.CreateTimeString = CreateTimeString;
    }

    /**
     * Returns the same Wcontent field as getWcontent under a different capitalisation. There is no
     * matching setter, so setWcontent fills both getters.
     */
    public String getwContent() {
        return Wcontent;
    }
}
