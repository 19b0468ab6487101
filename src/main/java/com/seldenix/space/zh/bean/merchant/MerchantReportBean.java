/*
 * Holds one report entry with a note, creation time, bean count, source type and customer phone,
 * in public fields behind plain getters and setters.
 */
package com.seldenix.space.zh.bean.merchant;

public class MerchantReportBean {
    /**
     * Note : 赠送
     * CreateTime : 2019-05-15 10:05:10
     * BeanCount : 10
     * FromType : 0
     */

    public String CustomerPhone;
    public String Note;
    public String CreateTime;
    /**
     * Whole numbers only.
     */
    public int BeanCount;
    /**
     * FromType is an int here, unlike the string FromType in MerchantRechargeRecordBean, so code
     * shared between the two needs a conversion.
     */
    public int FromType;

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
