/*
 * Carries the same set of envelope record fields as BeanRecordItemBean, but with every field a
 * String, including envelopType. It is Serializable so it can be passed as one object. Each
 * accessor only reads or writes its field.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;

/**
 * It is Serializable and declares no serialVersionUID, so the stream id is computed from the class
 * shape. Changing any field makes copies written before the change unreadable.
 */
public class BeansRecordTitleBean implements Serializable{

    /**
     * Every value, including the sums, is text, so arithmetic needs parsing by the caller.
     */
    private String beanAmountSum;
    private String receiveBeanAmountSum;
    private String envelopNumSum;
    /**
     * envelopType is a String here, unlike the int in BeanRecordItemBean. Moving a value between
     * the two needs parsing in one direction and formatting in the other.
     */
    private String envelopType;
    private String createDate;
    private String receiveBeanNumSum;
    private String remark;
    private String id;
    private String envelopNum;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getReceiveBeanAmountSum() {
        return receiveBeanAmountSum;
    }

    public void setReceiveBeanAmountSum(String receiveBeanAmountSum) {
        this.receiveBeanAmountSum = receiveBeanAmountSum;
    }

    public String getEnvelopType() {
        return envelopType;
    }

    public void setEnvelopType(String envelopType) {
        this.envelopType = envelopType;
    }

    public String getBeanAmountSum() {
        return beanAmountSum;
    }

    public void setBeanAmountSum(String beanAmountSum) {
        this.beanAmountSum = beanAmountSum;
    }

    public String getEnvelopNumSum() {
        return envelopNumSum;
    }

    public void setEnvelopNumSum(String envelopNumSum) {
        this.envelopNumSum = envelopNumSum;
    }

    public String getReceiveBeanNumSum() {
        return receiveBeanNumSum;
    }

    public void setReceiveBeanNumSum(String receiveBeanNumSum) {
        this.receiveBeanNumSum = receiveBeanNumSum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnvelopNum() {
        return envelopNum;
    }

    public void setEnvelopNum(String envelopNum) {
        this.envelopNum = envelopNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
