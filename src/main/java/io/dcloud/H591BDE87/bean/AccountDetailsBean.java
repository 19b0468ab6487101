/*
 * Holds one account-history record as plain public fields, each paired with a getter and setter
 * that read or write that same field with no checks or conversion. Because the fields are public,
 * code may bypass the accessors, and both routes see the same storage. Every time value is kept as
 * an unparsed String, and every amount, code and identifier as an int, so an unset int reads as 0
 * and an unset String as null.
 */
package io.dcloud.H591BDE87.bean;

/*
* 功能：账户详情
* */
public  class AccountDetailsBean{


    /**
     * Unset, Type reads as 0, the same value the comment gives for expense, so a record whose type
     * was never written looks like an expense.
     */
    public int Type;//1.收入 0 支出
    public int BeanAmount; //美豆数
    public String ReturnTime;//发出奖励时间
    public String CreateTime;//创建时间
    public String OrderDate;//下单支付时间
    public String UpdateTime;//修改时间
    public int PointPay;//折算积分
    public int GoldenPay;//折算金实付理财金
    public int GoldenSpecialPay;//折算金实付专属理财金
    public int BeanAmt;//美币支付
    /**
     * TransferStatus and PlatForm carry the same trailing comment but are independent fields;
     * writing one never changes the other.
     */
    public int TransferStatus;//来源
    public int BeanType;//美豆分类
    public int TransmiteCustomerSysNo;//	转让人编号
    public int ReceiveCustomerSysNo;//	受让人编号
    public int PlatForm;//来源
    public int SysNo;//编号
    public int CustomerSysNo;//用户编号
    public int PointType;//积分类型
    /**
     * The three Currency amounts are ints, so each holds whole numbers only, up to 2147483647; a
     * fractional balance cannot be stored here.
     */
    public int CurrencyPointAmount;//当前利润币可用总额,单位：积分
    public int CurrencyGoldenAmount;//当前理财币可用总额
    public int CurrencyGoldenAddAmount;//当前专属理财币可用总额
    public int ConvertType;//转换类型
    /**
     * dtime and ExpiredDate are both String dates with no link between them; nothing here keeps
     * them in step.
     */
    public String dtime;//	过期时间
    public int  Status;
    /**
     * remark is an int while Note below is a String, so only Note can hold text; remark accepts
     * any int unchecked.
     */
    public int remark;
    public String ExpiredDate;//有效期
    public String Note;
    /**
     * ReceiveTime and recieveDate are two separate String fields with their own accessors; setting
     * one leaves the other as it was.
     */
    public String ReceiveTime;



    public String recieveDate;
    /**
     * RowNum, like every field here, is a plain int with no range check; setRowNum stores
     * negatives or zero as given.
     */
    public int RowNum;

    public int getType() {
        return Type;
    }

    /**
     * No this. prefix is needed because the parameter differs from the field only in case, and
     * Java treats Type and type as distinct names.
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

    public String getDtime() {
        return dtime;
    }

    /**
     * Here the parameter has the same name as the field, so this. is required; without it the
     * parameter would be assigned to itself and dtime would be left unchanged.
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
