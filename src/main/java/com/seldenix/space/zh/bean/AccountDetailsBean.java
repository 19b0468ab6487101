/*
 * Holds one account record as thirty plain fields, each public and also wrapped by a getter and
 * setter that only read or write it. Nothing converts between fields: times and dates are kept as
 * raw strings, amounts as int, and no setter validates or derives anything. Because the fields are
 * public, code can change them without going through the setters, so a check added to a setter
 * would not cover every write.
 */
package com.seldenix.space.zh.bean;

public class AccountDetailsBean {

    /**
     * Fields left unset keep Java defaults, 0 for every int and null for every String, so a stored
     * 0 cannot be told apart from a value that was never supplied.
     */
    public int Type;
    /**
     * BeanAmount and BeanAmt are separate storage; writing one through its setter leaves the other
     * unchanged, so readers must pick the field the producer filled.
     */
    public int BeanAmount;
    /**
     * Every time and date field here is an unparsed String and no code in this class checks its
     * format, so comparing or sorting them needs parsing elsewhere.
     */
    public String ReturnTime;
    public String CreateTime;
    public String OrderDate;
    public String UpdateTime;
    public int SysNo;
    public int CustomerSysNo;
    public int ReceiveCustomerSysNo;
    public int TransmiteCustomerSysNo;
    public int PlatForm;
    public int PointPay;
    public int GoldenPay;
    public int GoldenSpecialPay;
    public int PointType;
    public int RowNum;
    public int BeanAmt;
    public int CurrencyPointAmount;
    public int CurrencyGoldenAmount;
    public int CurrencyGoldenAddAmount;
    public int ConvertType;
    public String dtime;
    public int Status;
    /**
     * remark is an int while Note holds String text; they are stored independently and neither
     * accessor touches the other.
     */
    public int remark;
    public String ExpiredDate;
    public String Note;
    /**
     * recieveDate and ReceiveTime are two distinct fields with their own accessors, spelled as
     * they stand; the getter for the first is getRecieveDate.
     */
    public String recieveDate;
    public String ReceiveTime;
    public int BeanType;
    public int TransferStatus;

    public int getType() {
        return Type;
    }

    /**
     * The parameter name starts lower-case while the field starts upper-case, so the bare
     * assignment reaches the field without this.
     */
    public void setType(int type) {
        Type = type;
    }

    public int getBeanAmount() {
        return BeanAmount;
    }

    public void setBeanAmount(int beanAmount) {
        BeanAmount = beanAmount;
    }

    public String getReturnTime() {
        return ReturnTime;
    }

    public void setReturnTime(String returnTime) {
        ReturnTime = returnTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getPointPay() {
        return PointPay;
    }

    public void setPointPay(int pointPay) {
        PointPay = pointPay;
    }

    public int getGoldenPay() {
        return GoldenPay;
    }

    public void setGoldenPay(int goldenPay) {
        GoldenPay = goldenPay;
    }

    public int getGoldenSpecialPay() {
        return GoldenSpecialPay;
    }

    public void setGoldenSpecialPay(int goldenSpecialPay) {
        GoldenSpecialPay = goldenSpecialPay;
    }

    public int getBeanAmt() {
        return BeanAmt;
    }

    public void setBeanAmt(int beanAmt) {
        BeanAmt = beanAmt;
    }

    public int getTransferStatus() {
        return TransferStatus;
    }

    public void setTransferStatus(int transferStatus) {
        TransferStatus = transferStatus;
    }

    public int getBeanType() {
        return BeanType;
    }

    public void setBeanType(int beanType) {
        BeanType = beanType;
    }

    public int getTransmiteCustomerSysNo() {
        return TransmiteCustomerSysNo;
    }

    public void setTransmiteCustomerSysNo(int transmiteCustomerSysNo) {
        TransmiteCustomerSysNo = transmiteCustomerSysNo;
    }

    public int getReceiveCustomerSysNo() {
        return ReceiveCustomerSysNo;
    }

    public void setReceiveCustomerSysNo(int receiveCustomerSysNo) {
        ReceiveCustomerSysNo = receiveCustomerSysNo;
    }

    public int getPlatForm() {
        return PlatForm;
    }

    public void setPlatForm(int platForm) {
        PlatForm = platForm;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public int getPointType() {
        return PointType;
    }

    public void setPointType(int pointType) {
        PointType = pointType;
    }

    public int getCurrencyPointAmount() {
        return CurrencyPointAmount;
    }

    public void setCurrencyPointAmount(int currencyPointAmount) {
        CurrencyPointAmount = currencyPointAmount;
    }

    public int getCurrencyGoldenAmount() {
        return CurrencyGoldenAmount;
    }

    public void setCurrencyGoldenAmount(int currencyGoldenAmount) {
        CurrencyGoldenAmount = currencyGoldenAmount;
    }

    public int getCurrencyGoldenAddAmount() {
        return CurrencyGoldenAddAmount;
    }

    public void setCurrencyGoldenAddAmount(int currencyGoldenAddAmount) {
        CurrencyGoldenAddAmount = currencyGoldenAddAmount;
    }

    public int getConvertType() {
        return ConvertType;
    }

    public void setConvertType(int convertType) {
        ConvertType = convertType;
    }

    /**
     * The getter for the lower-case dtime field is named getDtime, following the usual bean
     * capitalization of the first letter.
     */
    public String getDtime() {
        return dtime;
    }

    /**
     * Here the parameter has the same name as the field, so this. is needed; without it the
     * assignment would only overwrite the parameter and the field would stay null.
     */
    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        ExpiredDate = expiredDate;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getRecieveDate() {
        return recieveDate;
    }

    public void setRecieveDate(String recieveDate) {
        this.recieveDate = recieveDate;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int rowNum) {
        RowNum = rowNum;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }
}
