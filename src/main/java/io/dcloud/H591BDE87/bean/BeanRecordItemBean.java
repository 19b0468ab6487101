/*
 * Holds one row of envelope record data: sums, counts, a type code, a date, a remark, an id and a
 * path, each with a plain getter and setter. Every value except envelopType is a string, and
 * nothing is parsed, derived or validated here.
 */
package io.dcloud.H591BDE87.bean;

public class BeanRecordItemBean {

    /**
     * Sums and counts are strings, so callers must parse them before any arithmetic. A null or
     * non-numeric value fails at that parsing step, not here.
     */
    private String beanAmountSum;
    private String receiveBeanAmountSum;
    private String envelopNumSum;
    /**
     * envelopType is the only int field and reads 0 when never set. The matching field in
     * BeansRecordTitleBean is a String.
     */
    private int envelopType;
    private String createDate;
    private String receiveBeanNumSum;
    private String remark;
    private String id;
    private String envelopNum;
    /**
     * No accessor validates input, so an empty or null string is stored as given.
     */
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

    public int getEnvelopType() {
        return envelopType;
    }

    public void setEnvelopType(int envelopType) {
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
