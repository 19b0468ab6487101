/*
 * Carries one media entry with a base64 text field, a file URL, content text, a sort number and a
 * file type, all Strings with plain accessors and no checks.
 */
package io.dcloud.H591BDE87.bean.mall;

public class FindPhotoBean {
    private String base64File;
    private String fileUrl;
    private String content;
    /**
     * Sorting on this text puts "10" before "9"; parse it to a number for numeric order.
     */
    private String sortNo;
    private String fileType;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getBase64File() {
        return base64File;
    }

    public void setBase64File(String base64File) {
        this.base64File = base64File;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
