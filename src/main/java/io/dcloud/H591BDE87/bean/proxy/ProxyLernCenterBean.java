/*
 * Serializable record of one entry with an id, title, summary, creation time, a PDF path and rc,
 * plus a second time field declared further down. Setters store values unchecked, and with no
 * declared serialVersionUID the runtime derives one from these fields.
 */
package io.dcloud.H591BDE87.bean.proxy;

import java.io.Serializable;

public class ProxyLernCenterBean implements Serializable{

    private int SysNo;
    private String Title;
    private String Summary;
    /**
     * Createtime and CreateTimeString are independent; setting one never updates the other, so
     * code must fill whichever one it later reads.
     */
    private String Createtime;
    /**
     * A path string, stored unchecked and null until set.
     */
    private String PdfPath;
    private int rc;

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

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String Createtime) {
        this.Createtime = Createtime;
    }

    public String getPdfPath() {
        return PdfPath;
    }

    public void setPdfPath(String PdfPath) {
        this.PdfPath = PdfPath;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    private String CreateTimeString;

    public String getCreateTimeString() {
        return CreateTimeString;
    }

    public void setCreateTimeString(String CreateTimeString) {
        this.CreateTimeString = CreateTimeString;
    }
}
