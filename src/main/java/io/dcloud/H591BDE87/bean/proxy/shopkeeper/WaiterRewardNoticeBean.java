/*
 * Holds one reward notice: a numeric id and image type, a title, description, attached message,
 * parameters string and creation date, all stored exactly as set.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

public class WaiterRewardNoticeBean {

    private String attachMsg;
    private String createDate;
    private String description;
    /**
     * id is a primitive int, so a bean that was never given one reports 0 rather than null.
     */
    private int id;
    private int imgType;
    /**
     * parameters is a single String, so any structure inside it is left for the reader of the bean
     * to parse.
     */
    private String parameters;
    private String title;

    public String getAttachMsg() {
        return attachMsg;
    }

    public void setAttachMsg(String attachMsg) {
        this.attachMsg = attachMsg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
