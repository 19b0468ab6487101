/*
 * Holds one flat record that combines order columns with a full set of customer account columns.
 * The order columns cover the order, product, store and customer numbers, the amounts, the code,
 * the type and the status. Every column is a public field with a matching get/set pair. No method
 * computes, checks or links values: each getter returns its field and each setter overwrites it,
 * so the object is only as consistent as whatever filled it. Because the fields are public, code
 * may read or write them directly and bypass the accessors. Nothing is initialised, so int fields
 * start at 0 and String and Object fields start at null.
 */
package io.dcloud.H591BDE87.bean.merchant;

/**
 * 商圈主订单
 */
public class SceneOrderBean {

    /**
     * SceneOrderSysNo and SysNo are separate int fields with no code linking them, so setting one
     * leaves the other unchanged and callers must pick the right one by name.
     */
    public int SceneOrderSysNo;
    public int ProductSysNo;
    public int CustomerSysNo;
    public int StoreSysNo;
    /**
     * Times are kept as raw String with no parsing or format check, so any text, including null,
     * is accepted and returned exactly as given.
     */
    public String CreateTime;
    /**
     * TotalPayBean, ProductPice, ProductNum and TotalPayBeanCustomer are stored independently.
     * Nothing here multiplies price by quantity or checks that the totals agree. A caller's int
     * arithmetic on them wraps past 2147483647; for example, a price of 100000 times a quantity of
     * 30000 gives 3000000000, which overflows to a negative value.
     */
    public int TotalPayBean;
    public String CustomerPhone;
    public String ProductName;
    public int ProductPice;
    public int ProductNum;
    public int TotalPayBeanCustomer;
    public String OrderCode;
    public int OrderType;
    /**
     * OrderStatus is the only Object-typed field, so it can hold a number, a string or anything
     * else. Readers must check its runtime type before casting, and it is null when never set.
     */
    public Object OrderStatus;
    /**
     * From here on the fields describe a customer account. No code keeps this SysNo and
     * CustomerSysNo above equal.
     */
    public int SysNo;
    public String CustomerID;
    public String MobilePhone;
    public String Email;
    /**
     * Pwd and PayPassWord are separate String fields with separate setters, so changing one does
     * not touch the other.
     */
    public String Pwd;
    public String CustomerName;
    public int Gender;
    public int Status;
    public int CreatedFrom;
    public String SourceID;
    public String AccessKey;
    public String AccessKeyExpire;
    public int AreaSysNo;
    public String Birthday;
    /**
     * The Is-prefixed flags are int rather than boolean, so any int is accepted. Because 0 is both
     * the default and a possible stored value, an unset flag cannot be told apart from one
     * explicitly set to 0.
     */
    public int IsEmailConfirmed;
    public int IsInfoCompleted;
    public int IsCellphoneConfirmed;
    public int IsAppUsed;
    public String RegisterTime;
    public int IsSubscribe;
    public int Rank;
    /**
     * Scores come in total, valid and frozen fields, with the frozen ones further down. No method
     * keeps them in any arithmetic relation, so any rule such as valid plus frozen equalling total
     * must be enforced by whoever fills the bean.
     */
    public int TotalCurrencyScore;
    public int ValidCurrencyScore;
    public int TotleGoldenScore;
    public int ValidGoldenScore;
    public int WrongPwdTimes;
    public String SuspendTime;
    public String LastLoginTime;
    public String LastBuyTime;
    public String Note;
    public String OpenAppID;
    public int IsSetPayPwd;
    public String AcademicReference;
    public String RecommendTime;
    public int IDType;
    /**
     * IDNo, IDCardNo and IDCard are three distinct String fields with no copying between them, so
     * a value set through one setter does not appear in the others.
     */
    public String IDNo;
    public int RankSysNo;
    public String HeadImg;
    public int Version;
    public int Industry;
    public int Marriage;
    public int Salary;
    public String IDCardNo;
    public int Educational;
    public String Nickname;
    public String AdressDetails;
    public String Interest;
    /**
     * ParentSysNo and GrandPrarentSysNo are plain ints. Nothing here looks up or validates the
     * records they refer to, and each holds 0 when unset.
     */
    public int ParentSysNo;
    public int GrandPrarentSysNo;
    public String WxOpenID;
    public int FrozenCurrencyScore;
    public int FrozenGoldenScore;
    public int TotleGoldenAddScore;
    public int ValidGoldenAddScore;
    public int BranchOrganSysNo;
    public String PayPassWord;
    public int RealnameStatus;
    public String Realname;
    public String IDCard;
    public String IDCardImg1;
    public String IDCardImg2;
    public int WuyePayQuota;
    public String AliUserID;
    /**
     * RowNum defaults to 0 when no value is supplied, which is indistinguishable from an explicit
     * 0.
     */
    public int RowNum;

    /**
     * The accessors all follow one pattern: getX returns field X unchanged, and setX assigns its
     * argument with no validation, conversion or side effect. Reordering or regenerating the pairs
     * therefore changes no behaviour.
     */
    public int getSceneOrderSysNo() {
        return SceneOrderSysNo;
    }

    public void setSceneOrderSysNo(int SceneOrderSysNo) {
        this.SceneOrderSysNo = SceneOrderSysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int CustomerSysNo) {
        this.CustomerSysNo = CustomerSysNo;
    }

    public int getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(int StoreSysNo) {
        this.StoreSysNo = StoreSysNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Returns the stored int; 0 can mean either a zero amount or a field never set.
     */
    public int getTotalPayBean() {
        return TotalPayBean;
    }

    public void setTotalPayBean(int TotalPayBean) {
        this.TotalPayBean = TotalPayBean;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String CustomerPhone) {
        this.CustomerPhone = CustomerPhone;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public int getProductPice() {
        return ProductPice;
    }

    public void setProductPice(int ProductPice) {
        this.ProductPice = ProductPice;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int ProductNum) {
        this.ProductNum = ProductNum;
    }

    public int getTotalPayBeanCustomer() {
        return TotalPayBeanCustomer;
    }

    public void setTotalPayBeanCustomer(int TotalPayBeanCustomer) {
        this.TotalPayBeanCustomer = TotalPayBeanCustomer;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    /**
     * Returns the stored reference itself, so a mutable object kept here can be changed by any
     * reader.
     */
    public Object getOrderStatus() {
        return OrderStatus;
    }

    /**
     * Accepts any object, including null, and replaces whatever was stored before.
     */
    public void setOrderStatus(Object OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getSysNo() {
        return SysNo;
    }

    /**
     * Overwrites only SysNo; SceneOrderSysNo, CustomerSysNo and the other numbered ids keep their
     * values.
     */
    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * MobilePhone and CustomerPhone are independent fields, so setting this one leaves
     * CustomerPhone as it was.
     */
    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String Pwd) {
        this.Pwd = Pwd;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getCreatedFrom() {
        return CreatedFrom;
    }

    public void setCreatedFrom(int CreatedFrom) {
        this.CreatedFrom = CreatedFrom;
    }

    public String getSourceID() {
        return SourceID;
    }

    public void setSourceID(String SourceID) {
        this.SourceID = SourceID;
    }

    public String getAccessKey() {
        return AccessKey;
    }

    public void setAccessKey(String AccessKey) {
        this.AccessKey = AccessKey;
    }

    public String getAccessKeyExpire() {
        return AccessKeyExpire;
    }

    public void setAccessKeyExpire(String AccessKeyExpire) {
        this.AccessKeyExpire = AccessKeyExpire;
    }

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int AreaSysNo) {
        this.AreaSysNo = AreaSysNo;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public int getIsEmailConfirmed() {
        return IsEmailConfirmed;
    }

    public void setIsEmailConfirmed(int IsEmailConfirmed) {
        this.IsEmailConfirmed = IsEmailConfirmed;
    }

    public int getIsInfoCompleted() {
        return IsInfoCompleted;
    }

    public void setIsInfoCompleted(int IsInfoCompleted) {
        this.IsInfoCompleted = IsInfoCompleted;
    }

    public int getIsCellphoneConfirmed() {
        return IsCellphoneConfirmed;
    }

    public void setIsCellphoneConfirmed(int IsCellphoneConfirmed) {
        this.IsCellphoneConfirmed = IsCellphoneConfirmed;
    }

    public int getIsAppUsed() {
        return IsAppUsed;
    }

    public void setIsAppUsed(int IsAppUsed) {
        this.IsAppUsed = IsAppUsed;
    }

    public String getRegisterTime() {
        return RegisterTime;
    }

    public void setRegisterTime(String RegisterTime) {
        this.RegisterTime = RegisterTime;
    }

    public int getIsSubscribe() {
        return IsSubscribe;
    }

    public void setIsSubscribe(int IsSubscribe) {
        this.IsSubscribe = IsSubscribe;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    public int getTotalCurrencyScore() {
        return TotalCurrencyScore;
    }

    public void setTotalCurrencyScore(int TotalCurrencyScore) {
        this.TotalCurrencyScore = TotalCurrencyScore;
    }

    public int getValidCurrencyScore() {
        return ValidCurrencyScore;
    }

    public void setValidCurrencyScore(int ValidCurrencyScore) {
        this.ValidCurrencyScore = ValidCurrencyScore;
    }

    /**
     * The accessor keeps the field's spelling Totle, so any code or mapping that names this
     * property must use the same spelling.
     */
    public int getTotleGoldenScore() {
        return TotleGoldenScore;
    }

    public void setTotleGoldenScore(int TotleGoldenScore) {
        this.TotleGoldenScore = TotleGoldenScore;
    }

    public int getValidGoldenScore() {
        return ValidGoldenScore;
    }

    public void setValidGoldenScore(int ValidGoldenScore) {
        this.ValidGoldenScore = ValidGoldenScore;
    }

    public int getWrongPwdTimes() {
        return WrongPwdTimes;
    }

    public void setWrongPwdTimes(int WrongPwdTimes) {
        this.WrongPwdTimes = WrongPwdTimes;
    }

    public String getSuspendTime() {
        return SuspendTime;
    }

    public void setSuspendTime(String SuspendTime) {
        this.SuspendTime = SuspendTime;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public void setLastLoginTime(String LastLoginTime) {
        this.LastLoginTime = LastLoginTime;
    }

    public String getLastBuyTime() {
        return LastBuyTime;
    }

    public void setLastBuyTime(String LastBuyTime) {
        this.LastBuyTime = LastBuyTime;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getOpenAppID() {
        return OpenAppID;
    }

    public void setOpenAppID(String OpenAppID) {
        this.OpenAppID = OpenAppID;
    }

    public int getIsSetPayPwd() {
        return IsSetPayPwd;
    }

    public void setIsSetPayPwd(int IsSetPayPwd) {
        this.IsSetPayPwd = IsSetPayPwd;
    }

    public String getAcademicReference() {
        return AcademicReference;
    }

    public void setAcademicReference(String AcademicReference) {
        this.AcademicReference = AcademicReference;
    }

    public String getRecommendTime() {
        return RecommendTime;
    }

    public void setRecommendTime(String RecommendTime) {
        this.RecommendTime = RecommendTime;
    }

    /**
     * Any int is accepted here, and nothing in this class gives the values a meaning.
     */
    public int getIDType() {
        return IDType;
    }

    public void setIDType(int IDType) {
        this.IDType = IDType;
    }

    public String getIDNo() {
        return IDNo;
    }

    public void setIDNo(String IDNo) {
        this.IDNo = IDNo;
    }

    public int getRankSysNo() {
        return RankSysNo;
    }

    public void setRankSysNo(int RankSysNo) {
        this.RankSysNo = RankSysNo;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int Version) {
        this.Version = Version;
    }

    public int getIndustry() {
        return Industry;
    }

    public void setIndustry(int Industry) {
        this.Industry = Industry;
    }

    public int getMarriage() {
        return Marriage;
    }

    public void setMarriage(int Marriage) {
        this.Marriage = Marriage;
    }

    public int getSalary() {
        return Salary;
    }

    public void setSalary(int Salary) {
        this.Salary = Salary;
    }

    public String getIDCardNo() {
        return IDCardNo;
    }

    public void setIDCardNo(String IDCardNo) {
        this.IDCardNo = IDCardNo;
    }

    public int getEducational() {
        return Educational;
    }

    public void setEducational(int Educational) {
        this.Educational = Educational;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    public String getAdressDetails() {
        return AdressDetails;
    }

    public void setAdressDetails(String AdressDetails) {
        this.AdressDetails = AdressDetails;
    }

    public String getInterest() {
        return Interest;
    }

    public void setInterest(String Interest) {
        this.Interest = Interest;
    }

    public int getParentSysNo() {
        return ParentSysNo;
    }

    public void setParentSysNo(int ParentSysNo) {
        this.ParentSysNo = ParentSysNo;
    }

    public int getGrandPrarentSysNo() {
        return GrandPrarentSysNo;
    }

    public void setGrandPrarentSysNo(int GrandPrarentSysNo) {
        this.GrandPrarentSysNo = GrandPrarentSysNo;
    }

    public String getWxOpenID() {
        return WxOpenID;
    }

    public void setWxOpenID(String WxOpenID) {
        this.WxOpenID = WxOpenID;
    }

    public int getFrozenCurrencyScore() {
        return FrozenCurrencyScore;
    }

    /**
     * Frozen score setters change only their own field; the matching total and valid scores are
     * not reduced or recomputed.
     */
    public void setFrozenCurrencyScore(int FrozenCurrencyScore) {
        this.FrozenCurrencyScore = FrozenCurrencyScore;
    }

    public int getFrozenGoldenScore() {
        return FrozenGoldenScore;
    }

    public void setFrozenGoldenScore(int FrozenGoldenScore) {
        this.FrozenGoldenScore = FrozenGoldenScore;
    }

    public int getTotleGoldenAddScore() {
        return TotleGoldenAddScore;
    }

    public void setTotleGoldenAddScore(int TotleGoldenAddScore) {
        this.TotleGoldenAddScore = TotleGoldenAddScore;
    }

    public int getValidGoldenAddScore() {
        return ValidGoldenAddScore;
    }

    public void setValidGoldenAddScore(int ValidGoldenAddScore) {
        this.ValidGoldenAddScore = ValidGoldenAddScore;
    }

    public int getBranchOrganSysNo() {
        return BranchOrganSysNo;
    }

    public void setBranchOrganSysNo(int BranchOrganSysNo) {
        this.BranchOrganSysNo = BranchOrganSysNo;
    }

    public String getPayPassWord() {
        return PayPassWord;
    }

    public void setPayPassWord(String PayPassWord) {
        this.PayPassWord = PayPassWord;
    }

    public int getRealnameStatus() {
        return RealnameStatus;
    }

    public void setRealnameStatus(int RealnameStatus) {
        this.RealnameStatus = RealnameStatus;
    }

    public String getRealname() {
        return Realname;
    }

    public void setRealname(String Realname) {
        this.Realname = Realname;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getIDCardImg1() {
        return IDCardImg1;
    }

    public void setIDCardImg1(String IDCardImg1) {
        this.IDCardImg1 = IDCardImg1;
    }

    public String getIDCardImg2() {
        return IDCardImg2;
    }

    public void setIDCardImg2(String IDCardImg2) {
        this.IDCardImg2 = IDCardImg2;
    }

    public int getWuyePayQuota() {
        return WuyePayQuota;
    }

    public void setWuyePayQuota(int WuyePayQuota) {
        this.WuyePayQuota = WuyePayQuota;
    }

    public String getAliUserID() {
        return AliUserID;
    }

    public void setAliUserID(String AliUserID) {
        this.AliUserID = AliUserID;
    }

    public int getRowNum() {
        return RowNum;
    }

    /**
     * Like every setter in the class, this returns void, so setter calls cannot be chained.
     */
    public void setRowNum(int RowNum) {
        this.RowNum = RowNum;
    }
}
