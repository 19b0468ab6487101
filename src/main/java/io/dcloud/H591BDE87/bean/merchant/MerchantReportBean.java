/*
 * Mutable holder for five public values, two ints and three Strings, with getters and setters that
 * read and write the fields unchanged.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class MerchantReportBean {

    public String Note;
    public String CreateTime;
    public int BeanCount;
    /**
     * FromType is an int here, while the recharge record bean keeps a field of the same name as a
     * String, so values can't pass between the two without conversion.
     */
    public int FromType;
    public String CustomerPhone;

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getBeanCount() {
        return BeanCount;
    }

    public void setBeanCount(int beanCount) {
        BeanCount = beanCount;
    }

    public int getFromType() {
        return FromType;
    }

    public void setFromType(int fromType) {
        FromType = fromType;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }
}
