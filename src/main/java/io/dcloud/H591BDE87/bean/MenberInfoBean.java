/*
 * Holds a member account record as public fields with matching getters and setters, on top of
 * everything it inherits from StoreInfoBean. Five accessor pairs override the parent's, so code
 * that holds the object as a StoreInfoBean still reads and writes the email, status, number, area
 * and note fields declared here. Every accessor passes the value through without checks, and ints
 * default to 0 and Strings to null. Implementing Serializable lets the object go through Java
 * object serialization.
 */
package io.dcloud.H591BDE87.bean;

import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;

import java.io.Serializable;

/**
 * Extends StoreInfoBean, so one instance can be handed to code written for that type while adding
 * the member fields below.
 */
public class MenberInfoBean extends StoreInfoBean implements Serializable {

    /**
     * Fields are public as well as wrapped by accessors, so a direct write and a setter call reach
     * the same storage, and each path sees what the other wrote.
     */
    public String CustomerID;
    public String MobilePhone;
    /**
     * Email, Status, SysNo, AreaSysNo and Note are declared here and their overriding accessors
     * use these fields. If the parent declares same-named fields, parent code that reads them
     * directly rather than through the getters will not see values set here.
     */
    public String Email;
    /**
     * Pwd and PayPassWord are plain Strings, stored exactly as the setter receives them.
     */
    public String Pwd;
    public String CustomerName;
    /**
     * Gender is an int with no constants or range check here, so any value is kept.
     */
    public int Gender;
    public int Status;
    public int SysNo;
    public int CreatedFrom;
    public String SourceID;
    public String AccessKey;
    /**
     * AccessKeyExpire is text, and the bean never compares it with the clock or checks expiry.
     */
    public String AccessKeyExpire;
    public int AreaSysNo;
    /**
     * Birthday and the time fields such as RegisterTime, SuspendTime, LastLoginTime and
     * RecommendTime are Strings, and no date parsing or format check happens here.
     */
    public String Birthday;
    /**
     * IsEmailConfirmed, IsInfoCompleted, IsCellPhoneConfirmed, IsAppUsed, IsSubscribe and
     * IsSetPayPwd are ints rather than booleans, and nothing here limits them to 0 and 1, so
     * callers compare them as numbers.
     */
    public int IsEmailConfirmed;
    public int IsInfoCompleted;
    public int IsCellPhoneConfirmed;
    public int IsAppUsed;
    public String RegisterTime;
    public int IsSubscribe;
    /**
     * Rank, RankSysNo and CustomerRank are three separate ints, and setting one leaves the others
     * unchanged.
     */
    public int Rank;
    /**
     * Score fields come in total, valid and frozen forms for each kind. The class keeps each one
     * independently and never derives one from another, so valid plus frozen is never checked
     * against total.
     */
    public int TotalCurrencyScore;
    public int ValidCurrencyScore;
    public int TotalGoldenScore;
    public int ValidGoldenScore;
    public int TotalGoldenAddScore;
    public int ValidGoldenAddScore;
    public int FrozenCurrencyScore;
    public int FrozenGoldenScore;
    /**
     * WrongPwdTimes is only stored: nothing here increments it or compares it with a limit.
     */
    public int WrongPwdTimes;
    public String SuspendTime;
    public String LastLoginTime;
    public String LastBuyTime;
    public String Note;
    public String OpenAppID;
    public int IsSetPayPwd;
    public String AcademicReference;
    public String RecommendTime;
    /**
     * IDType, IDNo and IDCardNo are separate fields, so setting IDNo does not fill IDCardNo.
     */
    public int IDType;
    public String IDNo;
    public int RankSysNo;
    public String HeadImg;
    /**
     * Version is a plain int with its own accessor, and nothing in this class changes it when
     * other fields change.
     */
    public int Version;
    public int Industry;
    public int Marriage;
    /**
     * salary is the one lower-case field, and its accessors are still getSalary and setSalary,
     * like the others.
     */
    public int salary;
    public String IDCardNo;
    public int Educational;
    public String Nickname;
    public String Interest;
    public int CustomerRank;
    public String PayPassWord;

    /**
     * Setters with a lower-case parameter, like this one, assign to the capitalised field without
     * a this. qualifier. Setters whose parameter shares the field's name need this. to reach the
     * field instead of the parameter.
     */
    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    /**
     * Neither this override nor its siblings call super, so whatever the parent's version did is
     * skipped entirely.
     */
    @Override
    public String getEmail() {
        return Email;
    }

    @Override
    public void setEmail(String email) {
        Email = email;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    /**
     * Status is an int with no constants here, so any value, negative included, is stored.
     */
    @Override
    public int getStatus() {
        return Status;
    }

    @Override
    public void setStatus(int status) {
        Status = status;
    }

    /**
     * SysNo is returned as stored, and 0 is also what a member never given a number reads.
     */
    @Override
    public int getSysNo() {
        return SysNo;
    }

    @Override
    public void setSysNo(int sysNo) {
        SysNo = sysNo;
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

    @Override
    public int getAreaSysNo() {
        return AreaSysNo;
    }

    @Override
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

    public int getIsCellPhoneConfirmed() {
        return IsCellPhoneConfirmed;
    }

    public void setIsCellPhoneConfirmed(int IsCellPhoneConfirmed) {
        this.IsCellPhoneConfirmed = IsCellPhoneConfirmed;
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

    public void setRank(int rank) {
        Rank = rank;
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

    public int getTotalGoldenScore() {
        return TotalGoldenScore;
    }

    public void setTotalGoldenScore(int TotalGoldenScore) {
        this.TotalGoldenScore = TotalGoldenScore;
    }

    public int getValidGoldenScore() {
        return ValidGoldenScore;
    }

    public void setValidGoldenScore(int ValidGoldenScore) {
        this.ValidGoldenScore = ValidGoldenScore;
    }

    public int getTotalGoldenAddScore() {
        return TotalGoldenAddScore;
    }

    public void setTotalGoldenAddScore(int TotalGoldenAddScore) {
        this.TotalGoldenAddScore = TotalGoldenAddScore;
    }

    public int getValidGoldenAddScore() {
        return ValidGoldenAddScore;
    }

    public void setValidGoldenAddScore(int ValidGoldenAddScore) {
        this.ValidGoldenAddScore = ValidGoldenAddScore;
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

    @Override
    public String getNote() {
        return Note;
    }

    @Override
    public void setNote(String note) {
        Note = note;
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
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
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

    public String getInterest() {
        return Interest;
    }

    public void setInterest(String Interest) {
        this.Interest = Interest;
    }

    public int getCustomerRank() {
        return CustomerRank;
    }

    public void setCustomerRank(int CustomerRank) {
        this.CustomerRank = CustomerRank;
    }

    /**
     * The frozen score accessors sit apart from the other score accessors but work the same way,
     * passing the value straight through.
     */
    public int getFrozenCurrencyScore() {
        return FrozenCurrencyScore;
    }

    public void setFrozenCurrencyScore(int frozenCurrencyScore) {
        FrozenCurrencyScore = frozenCurrencyScore;
    }

    public int getFrozenGoldenScore() {
        return FrozenGoldenScore;
    }

    public void setFrozenGoldenScore(int frozenGoldenScore) {
        FrozenGoldenScore = frozenGoldenScore;
    }

    public String getPayPassWord() {
        return PayPassWord;
    }

    public void setPayPassWord(String PayPassWord) {
        this.PayPassWord = PayPassWord;
    }

}
