/*
 * Flat holder for one order record: ids, status codes, amounts, receiver address parts, audit and
 * cancel details, and region names. Every field is public and has a matching getter and setter
 * that store and return the value with no checks or conversion. Fields typed Object take whatever
 * value is put in them, and callers must cast what they read back.
 */
package io.dcloud.H591BDE87.bean;

/**
 * Because every field is public, callers can write straight to a field and skip the setter. Any
 * rule added to a setter will not cover those direct writes.
 */
public class OrderBaseInfoBean {
    /**
     * When a value is never set, an int field reads 0 and a String or Object field reads null. A
     * caller cannot tell an unset int from a real 0.
     */
    public int SysNo;
    public String OrderMasterID;
    public int Status;
    public int CustomerSysNo;
    /**
     * Dates and times here are plain text, and nothing in this class parses or orders them.
     */
    public String OrderDate;
    public int VendorSysNo;
    public String ShipTypeDesc;
    /**
     * The amount, point and payment fields are independent ints. Nothing here adds them up or
     * checks a total against its parts, so any such sum is the caller's job and is open to int
     * overflow.
     */
    public int SOAmt;
    public int SOPoint;
    public int SOGolden;
    public int CashPay;
    public int PointPay;
    public int GoldenPay;
    /**
     * The receiver fields are separate values, and the class does not check that they belong
     * together or that any is present.
     */
    public int ReceiveAreaSysNo;
    public String ReceiveContact;
    public String ReceiveName;
    public String ReceivePhone;
    public String ReceiveCellPhone;
    public String ReceiveAddress;
    public String ReceiveZip;
    public String UpdateUserSysNo;
    public String UpdateTime;
    /**
     * Many of the fields from here on are declared Object. They keep the exact runtime type that
     * was assigned, such as a String, a boxed number or null, and their getters hand it back
     * without conversion.
     */
    public Object AuditUserSysNo;
    /**
     * AuditTime is an Object while OrderDate, UpdateTime and CancelTime are Strings, so read each
     * time field by its own declared type.
     */
    public Object AuditTime;
    public Object ManagerAuditUserSysNo;
    public Object ManageAuditTime;
    public Object OutUserSysNo;
    public Object OutTime;
    public String Memo;
    public Object Note;
    public Object IsInvoiceNote;
    public Object InvoiceTitle;
    public Object PackageID;
    public Object SigninTime;
    /**
     * CancelUserSysNo is an int but the other user SysNo fields are Object or String. Each one
     * must be handled in its own type.
     */
    public int CancelUserSysNo;
    public String CancelTime;
    public Object SOPayNo;
    public int Source;
    public int CancelReason;
    public Object NoPassVerifyReason;
    public Object CustomerPhone;
    public Object IsRefund;
    public Object CustomerReceiveDay;
    public Object IsTuanSO;
    public Object IsSignRequest;
    public Object SignRequestTime;
    public Object SignUserSysNo;
    public Object PayNoPassReason;
    /**
     * The freight and flag fields below are ints as well. The class keeps no rule about their
     * allowed values.
     */
    public int TotalFreight;
    public int FreightUnit;
    public int Actived;
    public int IsAnonymous;
    public int OrderMark;
    public int GoldenSpecialPay;
    public int SOGoldenSpecial;
    public int DaHanCoin;
    public Object IsBlendPay;
    public Object IsBlack;
    public Object OutOrderId;
    public Object StoreSysNo;
    public Object OrganSysNo;
    public Object OrderType;
    public Object ReceiveParam;
    /**
     * SysNo1 is its own field, separate from SysNo, and setting one never changes the other.
     */
    public int SysNo1;
    /**
     * Region ids are ints and the names below them are Strings. The class does not check that an
     * id matches its name.
     */
    public int ProvinceSysNo;
    public int CitySysNo;
    public String ProvinceName;
    public String CityName;
    public String DistrictName;
    public String OrderNumber;
    /**
     * Status1 is likewise independent of Status, so each must be set on its own.
     */
    public int Status1;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getOrderMasterID() {
        return OrderMasterID;
    }

    public void setOrderMasterID(String orderMasterID) {
        OrderMasterID = orderMasterID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public int getVendorSysNo() {
        return VendorSysNo;
    }

    public void setVendorSysNo(int vendorSysNo) {
        VendorSysNo = vendorSysNo;
    }

    public String getShipTypeDesc() {
        return ShipTypeDesc;
    }

    public void setShipTypeDesc(String shipTypeDesc) {
        ShipTypeDesc = shipTypeDesc;
    }

    public int getSOAmt() {
        return SOAmt;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. A bare SOAmt = SOAmt would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setSOAmt(int SOAmt) {
        this.SOAmt = SOAmt;
    }

    public int getSOPoint() {
        return SOPoint;
    }

    /**
     * Uses this. for the same shadowing reason as setSOAmt.
     */
    public void setSOPoint(int SOPoint) {
        this.SOPoint = SOPoint;
    }

    public int getSOGolden() {
        return SOGolden;
    }

    /**
     * The parameter again shadows the field, hence this.
     */
    public void setSOGolden(int SOGolden) {
        this.SOGolden = SOGolden;
    }

    public int getCashPay() {
        return CashPay;
    }

    public void setCashPay(int cashPay) {
        CashPay = cashPay;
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

    public int getReceiveAreaSysNo() {
        return ReceiveAreaSysNo;
    }

    public void setReceiveAreaSysNo(int receiveAreaSysNo) {
        ReceiveAreaSysNo = receiveAreaSysNo;
    }

    public String getReceiveContact() {
        return ReceiveContact;
    }

    public void setReceiveContact(String receiveContact) {
        ReceiveContact = receiveContact;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    /**
     * Returns the String field typed as Object, so callers need a cast, e.g. (String)
     * bean.getReceivePhone(), to use it as text. The setter still takes a String.
     */
    public Object getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        ReceivePhone = receivePhone;
    }

    public String getReceiveCellPhone() {
        return ReceiveCellPhone;
    }

    public void setReceiveCellPhone(String receiveCellPhone) {
        ReceiveCellPhone = receiveCellPhone;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public String getReceiveZip() {
        return ReceiveZip;
    }

    public void setReceiveZip(String receiveZip) {
        ReceiveZip = receiveZip;
    }

    /**
     * As with getReceivePhone, the String field comes back typed as Object and needs a cast before
     * it can be used as text.
     */
    public Object getUpdateUserSysNo() {
        return UpdateUserSysNo;
    }

    public void setUpdateUserSysNo(String updateUserSysNo) {
        UpdateUserSysNo = updateUserSysNo;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * Returns whatever was stored, which may be null or any type, without conversion.
     */
    public Object getAuditUserSysNo() {
        return AuditUserSysNo;
    }

    /**
     * Accepts any Object, so the field's runtime type depends entirely on the caller.
     */
    public void setAuditUserSysNo(Object auditUserSysNo) {
        AuditUserSysNo = auditUserSysNo;
    }

    public Object getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(Object auditTime) {
        AuditTime = auditTime;
    }

    public Object getManagerAuditUserSysNo() {
        return ManagerAuditUserSysNo;
    }

    public void setManagerAuditUserSysNo(Object managerAuditUserSysNo) {
        ManagerAuditUserSysNo = managerAuditUserSysNo;
    }

    public Object getManageAuditTime() {
        return ManageAuditTime;
    }

    public void setManageAuditTime(Object manageAuditTime) {
        ManageAuditTime = manageAuditTime;
    }

    public Object getOutUserSysNo() {
        return OutUserSysNo;
    }

    public void setOutUserSysNo(Object outUserSysNo) {
        OutUserSysNo = outUserSysNo;
    }

    public Object getOutTime() {
        return OutTime;
    }

    public void setOutTime(Object outTime) {
        OutTime = outTime;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public Object getNote() {
        return Note;
    }

    public void setNote(Object note) {
        Note = note;
    }

    public Object getIsInvoiceNote() {
        return IsInvoiceNote;
    }

    public void setIsInvoiceNote(Object isInvoiceNote) {
        IsInvoiceNote = isInvoiceNote;
    }

    public Object getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(Object invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public Object getPackageID() {
        return PackageID;
    }

    public void setPackageID(Object packageID) {
        PackageID = packageID;
    }

    public Object getSigninTime() {
        return SigninTime;
    }

    public void setSigninTime(Object signinTime) {
        SigninTime = signinTime;
    }

    public int getCancelUserSysNo() {
        return CancelUserSysNo;
    }

    public void setCancelUserSysNo(int cancelUserSysNo) {
        CancelUserSysNo = cancelUserSysNo;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public Object getSOPayNo() {
        return SOPayNo;
    }

    /**
     * The Object-typed parameter has the field's name, and this. keeps the assignment on the
     * field.
     */
    public void setSOPayNo(Object SOPayNo) {
        this.SOPayNo = SOPayNo;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(int cancelReason) {
        CancelReason = cancelReason;
    }

    public Object getNoPassVerifyReason() {
        return NoPassVerifyReason;
    }

    public void setNoPassVerifyReason(Object noPassVerifyReason) {
        NoPassVerifyReason = noPassVerifyReason;
    }

    public Object getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(Object customerPhone) {
        CustomerPhone = customerPhone;
    }

    public Object getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(Object isRefund) {
        IsRefund = isRefund;
    }

    public Object getCustomerReceiveDay() {
        return CustomerReceiveDay;
    }

    public void setCustomerReceiveDay(Object customerReceiveDay) {
        CustomerReceiveDay = customerReceiveDay;
    }

    public Object getIsTuanSO() {
        return IsTuanSO;
    }

    public void setIsTuanSO(Object isTuanSO) {
        IsTuanSO = isTuanSO;
    }

    public Object getIsSignRequest() {
        return IsSignRequest;
    }

    public void setIsSignRequest(Object isSignRequest) {
        IsSignRequest = isSignRequest;
    }

    public Object getSignRequestTime() {
        return SignRequestTime;
    }

    public void setSignRequestTime(Object signRequestTime) {
        SignRequestTime = signRequestTime;
    }

    public Object getSignUserSysNo() {
        return SignUserSysNo;
    }

    public void setSignUserSysNo(Object signUserSysNo) {
        SignUserSysNo = signUserSysNo;
    }

    public Object getPayNoPassReason() {
        return PayNoPassReason;
    }

    public void setPayNoPassReason(Object payNoPassReason) {
        PayNoPassReason = payNoPassReason;
    }

    public int getTotalFreight() {
        return TotalFreight;
    }

    public void setTotalFreight(int totalFreight) {
        TotalFreight = totalFreight;
    }

    public int getFreightUnit() {
        return FreightUnit;
    }

    public void setFreightUnit(int freightUnit) {
        FreightUnit = freightUnit;
    }

    public int getActived() {
        return Actived;
    }

    public void setActived(int actived) {
        Actived = actived;
    }

    public int getIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        IsAnonymous = isAnonymous;
    }

    public int getOrderMark() {
        return OrderMark;
    }

    public void setOrderMark(int orderMark) {
        OrderMark = orderMark;
    }

    public int getGoldenSpecialPay() {
        return GoldenSpecialPay;
    }

    public void setGoldenSpecialPay(int goldenSpecialPay) {
        GoldenSpecialPay = goldenSpecialPay;
    }

    public int getSOGoldenSpecial() {
        return SOGoldenSpecial;
    }

    /**
     * The parameter shadows the field here too, which is why this. is used.
     */
    public void setSOGoldenSpecial(int SOGoldenSpecial) {
        this.SOGoldenSpecial = SOGoldenSpecial;
    }

    public int getDaHanCoin() {
        return DaHanCoin;
    }

    public void setDaHanCoin(int daHanCoin) {
        DaHanCoin = daHanCoin;
    }

    public Object getIsBlendPay() {
        return IsBlendPay;
    }

    public void setIsBlendPay(Object isBlendPay) {
        IsBlendPay = isBlendPay;
    }

    public Object getIsBlack() {
        return IsBlack;
    }

    public void setIsBlack(Object isBlack) {
        IsBlack = isBlack;
    }

    public Object getOutOrderId() {
        return OutOrderId;
    }

    public void setOutOrderId(Object outOrderId) {
        OutOrderId = outOrderId;
    }

    public Object getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(Object storeSysNo) {
        StoreSysNo = storeSysNo;
    }

    public Object getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(Object organSysNo) {
        OrganSysNo = organSysNo;
    }

    public Object getOrderType() {
        return OrderType;
    }

    public void setOrderType(Object orderType) {
        OrderType = orderType;
    }

    public Object getReceiveParam() {
        return ReceiveParam;
    }

    public void setReceiveParam(Object receiveParam) {
        ReceiveParam = receiveParam;
    }

    public int getSysNo1() {
        return SysNo1;
    }

    public void setSysNo1(int sysNo1) {
        // Writes only SysNo1. SysNo keeps its own value.
        SysNo1 = sysNo1;
    }

    public int getProvinceSysNo() {
        return ProvinceSysNo;
    }

    public void setProvinceSysNo(int provinceSysNo) {
        ProvinceSysNo = provinceSysNo;
    }

    public int getCitySysNo() {
        return CitySysNo;
    }

    public void setCitySysNo(int citySysNo) {
        CitySysNo = citySysNo;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getStatus1() {
        return Status1;
    }

    public void setStatus1(int status1) {
        // Writes only Status1. Status is left as it was.
        Status1 = status1;
    }
}
