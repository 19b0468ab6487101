/*
 * Holds six private values behind accessors and implements Serializable, so an instance can be
 * passed whole by Java serialization, for example as an Intent extra; every field is serialized by
 * default.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;

public class ReceiveBeansDetailBean implements Serializable {
    /**
     * The bean count is a string and is not parsed here.
     */
    private String beanNum;
    private String imageUrl;
    /**
     * The only int field; it defaults to 0, and this class gives no meaning to its values.
     */
    private int optimum;
    private String cellPhone;
    private String createDate;
    private String envelopId;

    public String getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(String beanNum) {
        this.beanNum = beanNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getOptimum() {
        return optimum;
    }

    public void setOptimum(int optimum) {
        this.optimum = optimum;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEnvelopId() {
        return envelopId;
    }

    public void setEnvelopId(String envelopId) {
        this.envelopId = envelopId;
    }
}
