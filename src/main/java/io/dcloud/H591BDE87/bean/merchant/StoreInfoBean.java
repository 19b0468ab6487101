/*
 * Holds one merchant store's record as a mutable, serializable bean. It is a flat set of private
 * fields, each read and written through a plain getter and setter pair, with no validation,
 * conversion or computed values. Setters store exactly the value passed and getters return that
 * same value or reference, so callers sharing one instance see each other's changes. Primitive
 * fields start at 0, 0.0 or false and reference fields at null until set, so an unset number
 * cannot be told apart from an explicit zero. No call order is required, and any subset of
 * properties may be filled.
 */
package io.dcloud.H591BDE87.bean.merchant;

import java.io.Serializable;

/**
 * Implements Serializable, and no field is transient, so Java serialization writes every field.
 * The Object-typed fields must therefore hold serializable values at that moment, or writeObject
 * throws NotSerializableException.
 */
public class StoreInfoBean implements Serializable {

    /**
     * Most field names start with a capital letter while the accessors follow bean naming, so the
     * property seen through getSysNo is sysNo. Code that maps by field name and code that maps by
     * accessor therefore see different spellings of the same value.
     */
    private int SysNo;
    private String StorerName;
    private String StoreID;
    private String EnglishName;
    private String BriefName;
    private String BriefDesc;
    private String StoreDesc;
    private String Address;
    private String Zip;
    private String Contact;
    private String Phone;
    private String CellPhone;
    private String Email;
    private String Site;
    private int Status;
    /**
     * Kept as a raw string; nothing in this class parses or checks its format, so any date
     * handling falls to whoever reads it.
     */
    private String CreateTime;
    /**
     * Lower-case, unlike its neighbours, yet still exposed as getRate/setRate, so its bean
     * property is rate. It is an int, while GoldenRate, DistributeRate and ChargeRate below are
     * doubles.
     */
    private int rate;
    /**
     * A binary double, so a decimal such as 0.1 is held only approximately; sums or comparisons
     * built on these rates carry that rounding.
     */
    private double GoldenRate;
    private int ConvertCurrency;
    private int GoldenCurrency;
    private int ProfessionSysNo;
    private int AreaSysNo;
    private int OrganSysNo;
    private String Corporation;
    private String SpecialDesc;
    private int ConsumptionPer;
    /**
     * Coordinates are held as text rather than numbers, so a caller needing arithmetic must parse
     * them. An empty or non-numeric string is stored without complaint.
     */
    private String Longitude;
    private String Latitude;
    /**
     * Typed as Object, so it can hold a number, a string or null, depending on whatever value was
     * assigned.
     */
    private Object Score;
    private int CommentCount;
    private String Advertise;
    private String Advertise1;
    /**
     * An int rather than a boolean, as are IsOnSale and isRecharge. Any int value is accepted, and
     * nothing here gives meaning to particular values.
     */
    private int IsShow;
    private String Note;
    private int StoreType;
    private int StoreCategorySysNo;
    private int SortNo;
    private int IsOnSale;
    private String WeixinSite;
    private String AppSite;
    private String BusinessLicence;
    /**
     * Lower-case field behind getIsRecharge/setIsRecharge, so its bean property reads isRecharge
     * just as it would for a capitalised field.
     */
    private int isRecharge;
    private String BankOwnerName;
    private String BankName;
    private String BankNo;
    private int BankType;
    /**
     * This field and the five after it are Object-typed. Their runtime type is whatever was
     * assigned, so readers must check it before casting.
     */
    private Object AppId;
    private Object AppSecret;
    private Object PartnerId;
    private Object PartnerKey;
    private Object BandStatus;
    private Object BankLogoSysNo;
    private int Active;
    private int ChargeAmount;
    /**
     * Three separate phone/name pairs rather than a list. Each of the six fields is set on its
     * own, and nothing requires a phone to have a matching name.
     */
    private String NotifyPhone1;
    private String NotifyName1;
    private String NotifyPhone2;
    private String NotifyName2;
    private String NotifyPhone3;
    private String NotifyName3;
    private Object BuyRecruitStatus;
    private Object BuyRecruitDate;
    private int BindType;
    private Object CashMoneyRate;
    private int BuyLimit;
    private String AliAccount;
    /**
     * Fractional like GoldenRate, whereas ChargeAmount and BeanLimit are ints and cannot carry a
     * fraction.
     */
    private double DistributeRate;
    private double ChargeRate;
    private int BeanLimit;
    private int PaymentMethod;
    private String AppKey;
    private Object BlackList;
    private int SellerSysNo;
    private int DudaoSysNo;
    private int SmallStoreType;
    private int shopStatus;
    /**
     * Because its first two letters are upper-case, bean introspection keeps the property name
     * ALiPayUserName unchanged instead of lower-casing the first letter.
     */
    private String ALiPayUserName;
    private int DefaultWaiterSysNo;
    private int SmallStoreNewType;
    /**
     * A real boolean, unlike the int flags above; it reads false until set.
     */
    private boolean IsShowInventory;
    private int payChannel;
    /**
     * Text, unlike the int-coded payChannel beside it, so comparisons against it need equals
     * rather than ==.
     */
    private String withdrawType;

    public int getSysNo() {
        return SysNo;
    }

    /**
     * Overwrites any earlier value, with no check for zero or negative input.
     */
    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getStorerName() {
        return StorerName;
    }

    /**
     * Stores the reference as given, including null or an empty string; no trimming or length
     * check is done.
     */
    public void setStorerName(String StorerName) {
        this.StorerName = StorerName;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String StoreID) {
        this.StoreID = StoreID;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String EnglishName) {
        this.EnglishName = EnglishName;
    }

    public String getBriefName() {
        return BriefName;
    }

    public void setBriefName(String BriefName) {
        this.BriefName = BriefName;
    }

    public String getBriefDesc() {
        return BriefDesc;
    }

    public void setBriefDesc(String BriefDesc) {
        this.BriefDesc = BriefDesc;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String StoreDesc) {
        this.StoreDesc = StoreDesc;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String Zip) {
        this.Zip = Zip;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String CellPhone) {
        this.CellPhone = CellPhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String Site) {
        this.Site = Site;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Status and shopStatus are independent fields, so setting one leaves the other unchanged.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Reads the lower-case rate field; there is no capitalised Rate field behind it.
     */
    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public double getGoldenRate() {
        return GoldenRate;
    }

    public void setGoldenRate(double GoldenRate) {
        this.GoldenRate = GoldenRate;
    }

    public int getConvertCurrency() {
        return ConvertCurrency;
    }

    public void setConvertCurrency(int ConvertCurrency) {
        this.ConvertCurrency = ConvertCurrency;
    }

    public int getGoldenCurrency() {
        return GoldenCurrency;
    }

    public void setGoldenCurrency(int GoldenCurrency) {
        this.GoldenCurrency = GoldenCurrency;
    }

    public int getProfessionSysNo() {
        return ProfessionSysNo;
    }

    public void setProfessionSysNo(int ProfessionSysNo) {
        this.ProfessionSysNo = ProfessionSysNo;
    }

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int AreaSysNo) {
        this.AreaSysNo = AreaSysNo;
    }

    public int getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(int OrganSysNo) {
        this.OrganSysNo = OrganSysNo;
    }

    public String getCorporation() {
        return Corporation;
    }

    public void setCorporation(String Corporation) {
        this.Corporation = Corporation;
    }

    public String getSpecialDesc() {
        return SpecialDesc;
    }

    public void setSpecialDesc(String SpecialDesc) {
        this.SpecialDesc = SpecialDesc;
    }

    public int getConsumptionPer() {
        return ConsumptionPer;
    }

    public void setConsumptionPer(int ConsumptionPer) {
        this.ConsumptionPer = ConsumptionPer;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    /**
     * Returns the stored Object as-is; a caller casting it to a specific type gets a
     * ClassCastException if another kind of value was stored.
     */
    public Object getScore() {
        return Score;
    }

    public void setScore(Object Score) {
        this.Score = Score;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public String getAdvertise() {
        return Advertise;
    }

    public void setAdvertise(String Advertise) {
        this.Advertise = Advertise;
    }

    public String getAdvertise1() {
        return Advertise1;
    }

    public void setAdvertise1(String Advertise1) {
        this.Advertise1 = Advertise1;
    }

    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int IsShow) {
        this.IsShow = IsShow;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int StoreType) {
        this.StoreType = StoreType;
    }

    public int getStoreCategorySysNo() {
        return StoreCategorySysNo;
    }

    public void setStoreCategorySysNo(int StoreCategorySysNo) {
        this.StoreCategorySysNo = StoreCategorySysNo;
    }

    public int getSortNo() {
        return SortNo;
    }

    public void setSortNo(int SortNo) {
        this.SortNo = SortNo;
    }

    public int getIsOnSale() {
        return IsOnSale;
    }

    public void setIsOnSale(int IsOnSale) {
        this.IsOnSale = IsOnSale;
    }

    public String getWeixinSite() {
        return WeixinSite;
    }

    public void setWeixinSite(String WeixinSite) {
        this.WeixinSite = WeixinSite;
    }

    public String getAppSite() {
        return AppSite;
    }

    public void setAppSite(String AppSite) {
        this.AppSite = AppSite;
    }

    public String getBusinessLicence() {
        return BusinessLicence;
    }

    public void setBusinessLicence(String BusinessLicence) {
        this.BusinessLicence = BusinessLicence;
    }

    /**
     * Exposes the lower-case isRecharge field as an int, so the bean property is isRecharge and
     * not a boolean recharge.
     */
    public int getIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(int isRecharge) {
        this.isRecharge = isRecharge;
    }

    public String getBankOwnerName() {
        return BankOwnerName;
    }

    public void setBankOwnerName(String BankOwnerName) {
        this.BankOwnerName = BankOwnerName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    /**
     * Returned as stored text, so leading zeros and separators survive, which an int field would
     * drop or reject.
     */
    public String getBankNo() {
        return BankNo;
    }

    public void setBankNo(String BankNo) {
        this.BankNo = BankNo;
    }

    public int getBankType() {
        return BankType;
    }

    public void setBankType(int BankType) {
        this.BankType = BankType;
    }

    public Object getAppId() {
        return AppId;
    }

    public void setAppId(Object AppId) {
        this.AppId = AppId;
    }

    public Object getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(Object AppSecret) {
        this.AppSecret = AppSecret;
    }

    public Object getPartnerId() {
        return PartnerId;
    }

    public void setPartnerId(Object PartnerId) {
        this.PartnerId = PartnerId;
    }

    public Object getPartnerKey() {
        return PartnerKey;
    }

    public void setPartnerKey(Object PartnerKey) {
        this.PartnerKey = PartnerKey;
    }

    public Object getBandStatus() {
        return BandStatus;
    }

    public void setBandStatus(Object BandStatus) {
        this.BandStatus = BandStatus;
    }

    public Object getBankLogoSysNo() {
        return BankLogoSysNo;
    }

    public void setBankLogoSysNo(Object BankLogoSysNo) {
        this.BankLogoSysNo = BankLogoSysNo;
    }

    public int getActive() {
        return Active;
    }

    public void setActive(int Active) {
        this.Active = Active;
    }

    public int getChargeAmount() {
        return ChargeAmount;
    }

    public void setChargeAmount(int ChargeAmount) {
        this.ChargeAmount = ChargeAmount;
    }

    public String getNotifyPhone1() {
        return NotifyPhone1;
    }

    /**
     * Only the first of the three notify phones; writing it does not touch NotifyPhone2 or
     * NotifyPhone3.
     */
    public void setNotifyPhone1(String NotifyPhone1) {
        this.NotifyPhone1 = NotifyPhone1;
    }

    public String getNotifyName1() {
        return NotifyName1;
    }

    public void setNotifyName1(String NotifyName1) {
        this.NotifyName1 = NotifyName1;
    }

    public String getNotifyPhone2() {
        return NotifyPhone2;
    }

    public void setNotifyPhone2(String NotifyPhone2) {
        this.NotifyPhone2 = NotifyPhone2;
    }

    public String getNotifyName2() {
        return NotifyName2;
    }

    public void setNotifyName2(String NotifyName2) {
        this.NotifyName2 = NotifyName2;
    }

    public String getNotifyPhone3() {
        return NotifyPhone3;
    }

    public void setNotifyPhone3(String NotifyPhone3) {
        this.NotifyPhone3 = NotifyPhone3;
    }

    public String getNotifyName3() {
        return NotifyName3;
    }

    public void setNotifyName3(String NotifyName3) {
        this.NotifyName3 = NotifyName3;
    }

    public Object getBuyRecruitStatus() {
        return BuyRecruitStatus;
    }

    public void setBuyRecruitStatus(Object BuyRecruitStatus) {
        this.BuyRecruitStatus = BuyRecruitStatus;
    }

    public Object getBuyRecruitDate() {
        return BuyRecruitDate;
    }

    public void setBuyRecruitDate(Object BuyRecruitDate) {
        this.BuyRecruitDate = BuyRecruitDate;
    }

    public int getBindType() {
        return BindType;
    }

    public void setBindType(int BindType) {
        this.BindType = BindType;
    }

    public Object getCashMoneyRate() {
        return CashMoneyRate;
    }

    /**
     * Takes any Object, so the stored rate may be numeric, textual or null; nothing converts it to
     * a double like the neighbouring rates.
     */
    public void setCashMoneyRate(Object CashMoneyRate) {
        this.CashMoneyRate = CashMoneyRate;
    }

    public int getBuyLimit() {
        return BuyLimit;
    }

    public void setBuyLimit(int BuyLimit) {
        this.BuyLimit = BuyLimit;
    }

    public String getAliAccount() {
        return AliAccount;
    }

    public void setAliAccount(String AliAccount) {
        this.AliAccount = AliAccount;
    }

    public double getDistributeRate() {
        return DistributeRate;
    }

    public void setDistributeRate(double DistributeRate) {
        this.DistributeRate = DistributeRate;
    }

    public double getChargeRate() {
        return ChargeRate;
    }

    public void setChargeRate(double ChargeRate) {
        this.ChargeRate = ChargeRate;
    }

    public int getBeanLimit() {
        return BeanLimit;
    }

    public void setBeanLimit(int BeanLimit) {
        this.BeanLimit = BeanLimit;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(int PaymentMethod) {
        this.PaymentMethod = PaymentMethod;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String AppKey) {
        this.AppKey = AppKey;
    }

    public Object getBlackList() {
        return BlackList;
    }

    /**
     * Keeps the given reference; if it is a mutable collection, later changes made through that
     * reference show up here too.
     */
    public void setBlackList(Object BlackList) {
        this.BlackList = BlackList;
    }

    public int getSellerSysNo() {
        return SellerSysNo;
    }

    public void setSellerSysNo(int SellerSysNo) {
        this.SellerSysNo = SellerSysNo;
    }

    public int getDudaoSysNo() {
        return DudaoSysNo;
    }

    public void setDudaoSysNo(int DudaoSysNo) {
        this.DudaoSysNo = DudaoSysNo;
    }

    public int getSmallStoreType() {
        return SmallStoreType;
    }

    public void setSmallStoreType(int SmallStoreType) {
        this.SmallStoreType = SmallStoreType;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    /**
     * Writes only shopStatus; the capitalised Status field keeps its own value.
     */
    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    /**
     * The get prefix plus the unchanged field name gives the property ALiPayUserName, as explained
     * at the field.
     */
    public String getALiPayUserName() {
        return ALiPayUserName;
    }

    public void setALiPayUserName(String ALiPayUserName) {
        this.ALiPayUserName = ALiPayUserName;
    }

    public int getDefaultWaiterSysNo() {
        return DefaultWaiterSysNo;
    }

    public void setDefaultWaiterSysNo(int DefaultWaiterSysNo) {
        this.DefaultWaiterSysNo = DefaultWaiterSysNo;
    }

    public int getSmallStoreNewType() {
        return SmallStoreNewType;
    }

    public void setSmallStoreNewType(int SmallStoreNewType) {
        this.SmallStoreNewType = SmallStoreNewType;
    }

    /**
     * By bean naming this getter defines the property isShowInventory, which matches
     * setIsShowInventory below.
     */
    public boolean isIsShowInventory() {
        return IsShowInventory;
    }

    /**
     * A second getter over the same field, which gives a property named showInventory. Both
     * getters always return the same value.
     */
    public boolean isShowInventory() {
        return IsShowInventory;
    }

    /**
     * The only writer of IsShowInventory, so a change here shows through both boolean getters.
     */
    public void setIsShowInventory(boolean IsShowInventory) {
        this.IsShowInventory = IsShowInventory;
    }

    public int getPayChannel() {
        return payChannel;
    }

    /**
     * payChannel and PaymentMethod are separate ints, so setting one does not update the other.
     */
    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Returns null until setWithdrawType has been called with a value.
     */
    public String getWithdrawType() {
        return withdrawType;
    }

    /**
     * Accepts null or an empty string and stores it unchanged for getWithdrawType to return.
     */
    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }
}
