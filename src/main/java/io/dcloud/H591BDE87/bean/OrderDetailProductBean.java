/*
 * Holds a flat record of public fields, paired with getters and setters that only read or write
 * them, and carries no other logic. Values go in through setters or direct field writes and come
 * out through getters or field reads. Both paths share the same storage, so no call order is
 * required. The field types are mixed: ints, one double, Strings and Object. Several names recur
 * with a numeric suffix as separate fields that nothing here keeps in step. Nothing is validated,
 * converted or derived, so a read returns the last value written or the type's default.
 */
package io.dcloud.H591BDE87.bean;

/**
 * No constructor is declared, so Java supplies the no-arg one and every field starts at its
 * default: 0 for ints, 0.0 for the double, null for String and Object. An int read back as 0
 * therefore cannot be told apart from one that was never set.
 */
public class OrderDetailProductBean {

    /**
     * The fields are public and not final, so any caller can assign them without going through a
     * setter. A getter and a direct field read always see the same value because they touch the
     * same storage.
     */
    public String Product_ProductDesc;
    /**
     * This identifier is a String while the SysNo fields are ints. Compare it with equals, since
     * == on Strings compares references, and guard against null because it starts unset.
     */
    public String OrderMasterID;
    /**
     * Any int is stored as given, including negative numbers and values outside whatever set the
     * callers expect, because the setter checks nothing.
     */
    public int Status;
    public int CustomerSysNo;
    /**
     * The date is kept as raw text and never parsed here, so its format is whatever the last
     * writer supplied. Sorting these strings compares characters, not points in time.
     */
    public String OrderDate;
    public int VendorSysNo;
    /**
     * Typed as Object, so any value fits. A reader must test with instanceof before casting,
     * because a cast to the wrong type throws ClassCastException at the read site and not when the
     * value was stored.
     */
    public Object ShipTypeDesc;
    /**
     * The amount, point and pay fields are plain ints (the cash paid, CashPay, in yuan and jiao) with
     * no range check. Sums across them can overflow silently, and negative values are stored as given.
     */
    public int SOAmt;
    public int SOPoint;
    public int SOGolden;
    /**
     * This is the only floating-point field. Mixing it with the int fields promotes the arithmetic
     * to double, and binary doubles miss many decimal fractions: 0.1 + 0.2 yields
     * 0.30000000000000004, so equality checks on results need a tolerance.
     */
    public double CashPay;
    public int PointPay;
    public int GoldenPay;
    public int ReceiveAreaSysNo;
    public String ReceiveContact;
    public String ReceiveName;
    /**
     * This phone is an Object while ReceiveCellPhone is a String, so the two cannot be used the
     * same way. Turning it into text with String.valueOf gives the four letters "null" when the
     * field is unset, not an empty string.
     */
    public Object ReceivePhone;
    public String ReceiveCellPhone;
    public String ReceiveAddress;
    public String ReceiveZip;
    public Object UpdateUserSysNo;
    /**
     * The time fields come in mixed types: UpdateTime and CancelTime are Strings while AuditTime,
     * OutTime, SigninTime and others are Object. Code that handles them together has to treat each
     * one by its declared type.
     */
    public String UpdateTime;
    public Object AuditUserSysNo;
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
     * This is an int, defaulting to 0, while CancelUserSysNo1 further down is an Object defaulting
     * to null. Writing one never changes the other.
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
     * Both freight values are plain ints stored independently. No total is computed from them
     * here, so any relation between them is kept only by whoever sets them.
     */
    public int TotalFreight;
    public int FreightUnit;
    public int Actived;
    public int IsAnonymous;
    public int OrderMark;
    public int GoldenSpecialPay;
    public int SOGoldenSpecial;
    public int DaHanCoin;
    public int IsBlendPay;
    public Object IsBlack;
    public Object OutOrderId;
    public Object StoreSysNo;
    public Object OrganSysNo;
    /**
     * The SysNo-style ints default to 0, so an unset key reads as 0 rather than failing.
     */
    public int SysNo;
    public int SOSysNo;
    public int ProductSysNo;
    /**
     * This is a separate field from VendorSysNo. Setting either one leaves the other as it was, so
     * they can disagree.
     */
    public int VendorSysNo1;
    /**
     * Quantity and Price are ints with no product computed here. A caller that multiplies them
     * overflows silently past 2147483647: 50000 × 50000 is 2,500,000,000, which wraps to
     * -1794967296. Widen to long before multiplying.
     */
    public int Quantity;
    public int Weight;
    public int Price;
    public int Point;
    public int PointGet;
    public int PayType;
    public int IsGroupBuy;
    public int IsCountdown;
    public int CommCalcType;
    public int Cost;
    public int IsSettled;
    public int IsComment;
    public int IsRAM;
    public int RAMCount;
    public int IsReturnExchange;
    public int PointGoldenSpecial;
    public int PurchaseQuantity;
    /**
     * This is an Object, unlike the String CancelTime. The two hold separate values with no link
     * between them.
     */
    public Object CancelTime1;
    public Object CancelUserSysNo1;
    public Object ItemStatus;
    public Object ProductType;
    /**
     * Product_SysNo, ProductSysNo, ProductSysNo1 (int) and ProductSysNo2 (Object) are four
     * independent fields. Nothing here checks that they match.
     */
    public int Product_SysNo;
    public String Product_ID;
    public String Product_Name;
    public String Product_Performance;
    public String Product_PackageList;
    public String Product_Note;
    public int Product_Weight;
    public int Product_C3SysNo;
    public int Product_BrandSysNo;
    public int Product_MultiPicNum;
    public int Product_VendorSysNo;
    public int Product_CreateUserSysNo;
    public String Product_CreateTime;
    public String Product_Attention;
    public int Product_InfoStatus;
    public String Product_Warranty;
    public String Product_PromotionTitle;
    public String Product_Unit;
    public String Product_UnitDescription;
    public int Product_SaleCount;
    public int PoStatus;
    public int PoDays;
    public int Product_Area;
    public String Product_PCard;
    /**
     * This is an int with default 0, whereas OrganSysNo is an Object with default null. A reader
     * that checks for "unset" must test the two differently.
     */
    public int OrganSysNo1;
    public int ProductCommentCount;
    public Object BuyType;
    public Object IsOutBuyType;
    public Object IsStoreBuyType;
    /**
     * These three are Strings, not booleans. Test a flag by calling equals on the expected literal
     * rather than on the field, because the field is null until written and calling a method on it
     * would throw NullPointerException.
     */
    public String AppActiveProImg;
    public String IsActivePro;
    public String IsShowActiveImg;
    public Object IsStoreProduct;
    public Object ProductRelation;
    public Object StoreProductNum;
    public Object IsOrganProduct;
    public Object IsxdlistProduct;
    public Object StoreSysNo1;
    public Object QD_ID;
    public Object IsEmployeeBuy;
    public Object IsStockProduct;
    public Object IsPackageProduct;
    public Object IsShieldBranchOffice;
    public Object IsFirstDistribution;
    public Object SmallIndexSort;
    public Object Product_Type;
    /**
     * SysNo1 and ProductSysNo1 are ints while SysNo2 and ProductSysNo2 are Objects. Each of the
     * four is stored separately.
     */
    public int SysNo1;
    public int ProductSysNo1;
    public String Value1;
    public String Value2;
    public String GroupID;
    public int IsHide;
    public int GroupType;
    public int Group_SysNo;
    public String Group_Name;
    public Object SysNo2;
    public Object ProductSysNo2;
    /**
     * Value holds an Object, while Value1 and Value2 are Strings. getValue and getValue1 return
     * different fields, so they are not interchangeable.
     */
    public Object Value;
    /**
     * These three are Object counterparts of the int GroupID, IsHide and GroupType fields. Reading
     * an Integer out needs a cast, and casting a null to Integer then unboxing it throws
     * NullPointerException.
     */
    public Object GroupID1;
    public Object IsHide1;
    public Object GroupType1;

    /**
     * Accessors copy nothing and convert nothing: the getter returns the field itself and the
     * setter stores its argument unchanged. The fields are not volatile and the methods are
     * unsynchronized, so an instance shared across threads needs outside locking.
     */
    public String getProduct_ProductDesc() {
        return Product_ProductDesc;
    }

    /**
     * Parameter names differ from the field names only in the case of the first letter, so the
     * unqualified assignment targets the field. A parameter renamed to match the field exactly
     * would assign to itself and leave the field untouched.
     */
    public void setProduct_ProductDesc(String product_ProductDesc) {
        Product_ProductDesc = product_ProductDesc;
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

    /**
     * Returns the stored reference. If the object is mutable, changes made through it show up in
     * this bean and in every other holder of the same reference.
     */
    public Object getShipTypeDesc() {
        return ShipTypeDesc;
    }

    /**
     * Stores the caller's reference, not a copy. Mutating the passed object afterwards changes
     * what later getter calls see.
     */
    public void setShipTypeDesc(Object shipTypeDesc) {
        ShipTypeDesc = shipTypeDesc;
    }

    public int getSOAmt() {
        return SOAmt;
    }

    /**
     * Negative and zero amounts are accepted as given.
     */
    public void setSOAmt(int sOAmt) {
        SOAmt = sOAmt;
    }

    public int getSOPoint() {
        return SOPoint;
    }

    public void setSOPoint(int sOPoint) {
        SOPoint = sOPoint;
    }

    public int getSOGolden() {
        return SOGolden;
    }

    public void setSOGolden(int sOGolden) {
        SOGolden = sOGolden;
    }

    public double getCashPay() {
        return CashPay;
    }

    /**
     * Accepts NaN and both infinities as well as negatives. A later comparison against NaN is
     * always false, so a stored NaN slips through range checks written with < or >.
     */
    public void setCashPay(double cashPay) {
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

    public Object getReceivePhone() {
        return ReceivePhone;
    }

    /**
     * Any object type, or null, is accepted. The getter hands back the same instance with its
     * runtime type unchanged.
     */
    public void setReceivePhone(Object receivePhone) {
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

    public Object getUpdateUserSysNo() {
        return UpdateUserSysNo;
    }

    public void setUpdateUserSysNo(Object updateUserSysNo) {
        UpdateUserSysNo = updateUserSysNo;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public Object getAuditUserSysNo() {
        return AuditUserSysNo;
    }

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

    /**
     * Returns 0 when the field was never set, the same value as an explicit 0.
     */
    public int getCancelUserSysNo() {
        return CancelUserSysNo;
    }

    public void setCancelUserSysNo(int cancelUserSysNo) {
        CancelUserSysNo = cancelUserSysNo;
    }

    /**
     * Returns null when never set, so callers that format or parse the result must check for null
     * first.
     */
    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    /**
     * The result may hold any type, so a reader must check its type before casting.
     */
    public Object getSOPayNo() {
        return SOPayNo;
    }

    public void setSOPayNo(Object sOPayNo) {
        SOPayNo = sOPayNo;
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

    public void setSOGoldenSpecial(int sOGoldenSpecial) {
        SOGoldenSpecial = sOGoldenSpecial;
    }

    public int getDaHanCoin() {
        return DaHanCoin;
    }

    public void setDaHanCoin(int daHanCoin) {
        DaHanCoin = daHanCoin;
    }

    public int getIsBlendPay() {
        return IsBlendPay;
    }

    public void setIsBlendPay(int isBlendPay) {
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

    /**
     * Returns the int default 0 on a fresh instance.
     */
    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getSOSysNo() {
        return SOSysNo;
    }

    public void setSOSysNo(int sOSysNo) {
        SOSysNo = sOSysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public int getVendorSysNo1() {
        return VendorSysNo1;
    }

    public void setVendorSysNo1(int vendorSysNo1) {
        VendorSysNo1 = vendorSysNo1;
    }

    public int getQuantity() {
        return Quantity;
    }

    /**
     * Zero and negative quantities are stored without complaint. Any lower bound is left to the
     * callers.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getPrice() {
        return Price;
    }

    /**
     * Price is an int, so fractional values cannot be stored here. A caller passing a computed
     * double must cast it, which truncates toward zero: 19.99 becomes 19.
     */
    public void setPrice(int price) {
        Price = price;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public int getPointGet() {
        return PointGet;
    }

    public void setPointGet(int pointGet) {
        PointGet = pointGet;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getIsGroupBuy() {
        return IsGroupBuy;
    }

    public void setIsGroupBuy(int isGroupBuy) {
        IsGroupBuy = isGroupBuy;
    }

    public int getIsCountdown() {
        return IsCountdown;
    }

    public void setIsCountdown(int isCountdown) {
        IsCountdown = isCountdown;
    }

    public int getCommCalcType() {
        return CommCalcType;
    }

    public void setCommCalcType(int commCalcType) {
        CommCalcType = commCalcType;
    }

    public int getCost() {
        return Cost;
    }

    public void setCost(int cost) {
        Cost = cost;
    }

    public int getIsSettled() {
        return IsSettled;
    }

    public void setIsSettled(int isSettled) {
        IsSettled = isSettled;
    }

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int isComment) {
        IsComment = isComment;
    }

    public int getIsRAM() {
        return IsRAM;
    }

    public void setIsRAM(int isRAM) {
        IsRAM = isRAM;
    }

    public int getRAMCount() {
        return RAMCount;
    }

    public void setRAMCount(int rAMCount) {
        RAMCount = rAMCount;
    }

    public int getIsReturnExchange() {
        return IsReturnExchange;
    }

    public void setIsReturnExchange(int isReturnExchange) {
        IsReturnExchange = isReturnExchange;
    }

    public int getPointGoldenSpecial() {
        return PointGoldenSpecial;
    }

    public void setPointGoldenSpecial(int pointGoldenSpecial) {
        PointGoldenSpecial = pointGoldenSpecial;
    }

    public int getPurchaseQuantity() {
        return PurchaseQuantity;
    }

    public void setPurchaseQuantity(int purchaseQuantity) {
        PurchaseQuantity = purchaseQuantity;
    }

    public Object getCancelTime1() {
        return CancelTime1;
    }

    /**
     * Stores into CancelTime1 only. CancelTime, a String, is unaffected.
     */
    public void setCancelTime1(Object cancelTime1) {
        CancelTime1 = cancelTime1;
    }

    public Object getCancelUserSysNo1() {
        return CancelUserSysNo1;
    }

    public void setCancelUserSysNo1(Object cancelUserSysNo1) {
        CancelUserSysNo1 = cancelUserSysNo1;
    }

    public Object getItemStatus() {
        return ItemStatus;
    }

    public void setItemStatus(Object itemStatus) {
        ItemStatus = itemStatus;
    }

    public Object getProductType() {
        return ProductType;
    }

    public void setProductType(Object productType) {
        ProductType = productType;
    }

    public int getProduct_SysNo() {
        return Product_SysNo;
    }

    public void setProduct_SysNo(int product_SysNo) {
        Product_SysNo = product_SysNo;
    }

    public String getProduct_ID() {
        return Product_ID;
    }

    public void setProduct_ID(String product_ID) {
        Product_ID = product_ID;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getProduct_Performance() {
        return Product_Performance;
    }

    public void setProduct_Performance(String product_Performance) {
        Product_Performance = product_Performance;
    }

    public String getProduct_PackageList() {
        return Product_PackageList;
    }

    public void setProduct_PackageList(String product_PackageList) {
        Product_PackageList = product_PackageList;
    }

    public String getProduct_Note() {
        return Product_Note;
    }

    public void setProduct_Note(String product_Note) {
        Product_Note = product_Note;
    }

    public int getProduct_Weight() {
        return Product_Weight;
    }

    public void setProduct_Weight(int product_Weight) {
        Product_Weight = product_Weight;
    }

    public int getProduct_C3SysNo() {
        return Product_C3SysNo;
    }

    public void setProduct_C3SysNo(int product_C3SysNo) {
        Product_C3SysNo = product_C3SysNo;
    }

    public int getProduct_BrandSysNo() {
        return Product_BrandSysNo;
    }

    public void setProduct_BrandSysNo(int product_BrandSysNo) {
        Product_BrandSysNo = product_BrandSysNo;
    }

    public int getProduct_MultiPicNum() {
        return Product_MultiPicNum;
    }

    public void setProduct_MultiPicNum(int product_MultiPicNum) {
        Product_MultiPicNum = product_MultiPicNum;
    }

    public int getProduct_VendorSysNo() {
        return Product_VendorSysNo;
    }

    public void setProduct_VendorSysNo(int product_VendorSysNo) {
        Product_VendorSysNo = product_VendorSysNo;
    }

    public int getProduct_CreateUserSysNo() {
        return Product_CreateUserSysNo;
    }

    public void setProduct_CreateUserSysNo(int product_CreateUserSysNo) {
        Product_CreateUserSysNo = product_CreateUserSysNo;
    }

    public String getProduct_CreateTime() {
        return Product_CreateTime;
    }

    public void setProduct_CreateTime(String product_CreateTime) {
        Product_CreateTime = product_CreateTime;
    }

    public String getProduct_Attention() {
        return Product_Attention;
    }

    public void setProduct_Attention(String product_Attention) {
        Product_Attention = product_Attention;
    }

    public int getProduct_InfoStatus() {
        return Product_InfoStatus;
    }

    public void setProduct_InfoStatus(int product_InfoStatus) {
        Product_InfoStatus = product_InfoStatus;
    }

    public String getProduct_Warranty() {
        return Product_Warranty;
    }

    public void setProduct_Warranty(String product_Warranty) {
        Product_Warranty = product_Warranty;
    }

    public String getProduct_PromotionTitle() {
        return Product_PromotionTitle;
    }

    public void setProduct_PromotionTitle(String product_PromotionTitle) {
        Product_PromotionTitle = product_PromotionTitle;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        Product_Unit = product_Unit;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String product_UnitDescription) {
        Product_UnitDescription = product_UnitDescription;
    }

    public int getProduct_SaleCount() {
        return Product_SaleCount;
    }

    public void setProduct_SaleCount(int product_SaleCount) {
        Product_SaleCount = product_SaleCount;
    }

    public int getPoStatus() {
        return PoStatus;
    }

    public void setPoStatus(int poStatus) {
        PoStatus = poStatus;
    }

    public int getPoDays() {
        return PoDays;
    }

    public void setPoDays(int poDays) {
        PoDays = poDays;
    }

    public int getProduct_Area() {
        return Product_Area;
    }

    public void setProduct_Area(int product_Area) {
        Product_Area = product_Area;
    }

    public String getProduct_PCard() {
        return Product_PCard;
    }

    public void setProduct_PCard(String product_PCard) {
        Product_PCard = product_PCard;
    }

    public int getOrganSysNo1() {
        return OrganSysNo1;
    }

    /**
     * Writes only the int OrganSysNo1. The Object field OrganSysNo keeps its own value.
     */
    public void setOrganSysNo1(int organSysNo1) {
        OrganSysNo1 = organSysNo1;
    }

    public int getProductCommentCount() {
        return ProductCommentCount;
    }

    public void setProductCommentCount(int productCommentCount) {
        ProductCommentCount = productCommentCount;
    }

    /**
     * Returns whatever object was stored, or null on a fresh instance.
     */
    public Object getBuyType() {
        return BuyType;
    }

    public void setBuyType(Object buyType) {
        BuyType = buyType;
    }

    public Object getIsOutBuyType() {
        return IsOutBuyType;
    }

    public void setIsOutBuyType(Object isOutBuyType) {
        IsOutBuyType = isOutBuyType;
    }

    public Object getIsStoreBuyType() {
        return IsStoreBuyType;
    }

    public void setIsStoreBuyType(Object isStoreBuyType) {
        IsStoreBuyType = isStoreBuyType;
    }

    public Object getIsStoreProduct() {
        return IsStoreProduct;
    }

    public void setIsStoreProduct(Object isStoreProduct) {
        IsStoreProduct = isStoreProduct;
    }

    public Object getProductRelation() {
        return ProductRelation;
    }

    public void setProductRelation(Object productRelation) {
        ProductRelation = productRelation;
    }

    public Object getStoreProductNum() {
        return StoreProductNum;
    }

    public void setStoreProductNum(Object storeProductNum) {
        StoreProductNum = storeProductNum;
    }

    public Object getIsOrganProduct() {
        return IsOrganProduct;
    }

    public void setIsOrganProduct(Object isOrganProduct) {
        IsOrganProduct = isOrganProduct;
    }

    public Object getIsxdlistProduct() {
        return IsxdlistProduct;
    }

    public void setIsxdlistProduct(Object isxdlistProduct) {
        IsxdlistProduct = isxdlistProduct;
    }

    public Object getStoreSysNo1() {
        return StoreSysNo1;
    }

    public void setStoreSysNo1(Object storeSysNo1) {
        StoreSysNo1 = storeSysNo1;
    }

    public Object getQD_ID() {
        return QD_ID;
    }

    public void setQD_ID(Object qD_ID) {
        QD_ID = qD_ID;
    }

    public Object getIsEmployeeBuy() {
        return IsEmployeeBuy;
    }

    public void setIsEmployeeBuy(Object isEmployeeBuy) {
        IsEmployeeBuy = isEmployeeBuy;
    }

    public Object getIsStockProduct() {
        return IsStockProduct;
    }

    public void setIsStockProduct(Object isStockProduct) {
        IsStockProduct = isStockProduct;
    }

    public Object getIsPackageProduct() {
        return IsPackageProduct;
    }

    public void setIsPackageProduct(Object isPackageProduct) {
        IsPackageProduct = isPackageProduct;
    }

    public Object getIsShieldBranchOffice() {
        return IsShieldBranchOffice;
    }

    public void setIsShieldBranchOffice(Object isShieldBranchOffice) {
        IsShieldBranchOffice = isShieldBranchOffice;
    }

    public Object getIsFirstDistribution() {
        return IsFirstDistribution;
    }

    public void setIsFirstDistribution(Object isFirstDistribution) {
        IsFirstDistribution = isFirstDistribution;
    }

    public Object getSmallIndexSort() {
        return SmallIndexSort;
    }

    public void setSmallIndexSort(Object smallIndexSort) {
        SmallIndexSort = smallIndexSort;
    }

    public Object getProduct_Type() {
        return Product_Type;
    }

    public void setProduct_Type(Object product_Type) {
        Product_Type = product_Type;
    }

    /**
     * Reads SysNo1, which is independent of SysNo and SysNo2.
     */
    public int getSysNo1() {
        return SysNo1;
    }

    public void setSysNo1(int sysNo1) {
        SysNo1 = sysNo1;
    }

    public int getProductSysNo1() {
        return ProductSysNo1;
    }

    /**
     * Updates ProductSysNo1 alone. The other three product-number fields are not touched.
     */
    public void setProductSysNo1(int productSysNo1) {
        ProductSysNo1 = productSysNo1;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public int getIsHide() {
        return IsHide;
    }

    public void setIsHide(int isHide) {
        IsHide = isHide;
    }

    public int getGroupType() {
        return GroupType;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public int getGroup_SysNo() {
        return Group_SysNo;
    }

    public void setGroup_SysNo(int group_SysNo) {
        Group_SysNo = group_SysNo;
    }

    public String getGroup_Name() {
        return Group_Name;
    }

    public void setGroup_Name(String group_Name) {
        Group_Name = group_Name;
    }

    public Object getSysNo2() {
        return SysNo2;
    }

    public void setSysNo2(Object sysNo2) {
        SysNo2 = sysNo2;
    }

    public Object getProductSysNo2() {
        return ProductSysNo2;
    }

    public void setProductSysNo2(Object productSysNo2) {
        ProductSysNo2 = productSysNo2;
    }

    public Object getValue() {
        return Value;
    }

    /**
     * Takes any Object, so a String, an Integer or null all fit. getValue1 and getValue2 are
     * separate String fields that this call leaves unchanged.
     */
    public void setValue(Object value) {
        Value = value;
    }

    public Object getGroupID1() {
        return GroupID1;
    }

    public void setGroupID1(Object groupID1) {
        GroupID1 = groupID1;
    }

    public Object getIsHide1() {
        return IsHide1;
    }

    /**
     * Stores the argument as given, whatever its runtime type. The int IsHide field is not
     * touched, so the two may disagree.
     */
    public void setIsHide1(Object isHide1) {
        IsHide1 = isHide1;
    }

    public Object getGroupType1() {
        return GroupType1;
    }

    public void setGroupType1(Object groupType1) {
        GroupType1 = groupType1;
    }

    /**
     * These three accessor pairs sit after the group accessors even though their fields are
     * declared earlier. Declaration order has no effect on behaviour.
     */
    public String getAppActiveProImg() {
        return AppActiveProImg;
    }

    public void setAppActiveProImg(String appActiveProImg) {
        AppActiveProImg = appActiveProImg;
    }

    public String getIsActivePro() {
        return IsActivePro;
    }

    /**
     * Any String, including null or empty, is stored as given. Readers must not assume the value
     * is non-null.
     */
    public void setIsActivePro(String isActivePro) {
        IsActivePro = isActivePro;
    }

    public String getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    /**
     * As with the other setters, the value is stored without checks. A subsequent
     * getIsShowActiveImg returns this exact reference.
     */
    public void setIsShowActiveImg(String isShowActiveImg) {
        IsShowActiveImg = isShowActiveImg;
    }
}
