/*
 * Holds one merchant's record as a flat data carrier. Every field is public and also has a get/set
 * pair that reads or writes that same field with no checks, so direct access and the accessors
 * change the same state. No method computes or validates anything: code elsewhere fills the bean
 * and reads it back. Coded states are plain ints whose meaning lives only in the field comments. A
 * few fields are typed Object, so their runtime type depends on whatever was assigned.
 */
package com.seldenix.space.zh.bean.merchant;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing or retyping any field changes that value, and instances
 * serialized before the change can no longer be read by the new class.
 */
public class StoreInfoBean implements Serializable{
	/**
	 * Numeric fields are never null and start at 0 on construction, so a bean whose SysNo was
	 * never set cannot be told apart from one explicitly given 0.
	 */
	public int SysNo;		// 商家编号
	public String StorerName; //购买人姓名
	public String StoreID;		// 商户号码	字母_数字
	public String EnglishName;		// 英文名称
	public String BriefName;	// 简称
	public String BriefDesc;	// 品牌口号
	public String StoreDesc;	// 品牌介绍
	public String Address;	// 地址
	public String Zip;		// 邮编
	public String Contact;	// 联系人
	public String Phone;	// 固定电话
	public String CellPhone;	// 联系人手机号码
	public String Email;	// 电子邮箱
	public String Site;	// 网址
	/**
	 * Because this is a primitive and its setter has no check, any int is accepted. A value
	 * outside the listed codes, or the default 0 on a fresh bean, passes through unchanged.
	 */
	public int Status;		// 0待审核(商户尚未审核通过，所有功能不能用)	1审核通过(用户已可登陆)	2审核未通过(商户尚未审核通过，所有功能不能用)
	public String CreateTime; // 编辑时间
	/**
	 * This field is lowercase, unlike its neighbours, which is why setRate must write this.rate:
	 * its parameter has the same name and would otherwise shadow the field.
	 */
	public int rate;			//商家收精币比例
	/**
	 * Stored as a double, so decimal ratios such as 0.1 are held only approximately, and any money
	 * arithmetic done with this value carries binary rounding.
	 */
	public double GoldenRate;	// 黄金白银汇率
	/**
	 * Nothing in the class enforces the single value the field comment describes, so a bean that
	 * was never set holds 0 here.
	 */
	public int ConvertCurrency;	// 1人民币2黄金3白银	这里第一个参数强制传单位不传  1
	public int   GoldenCurrency;			//1黄金  2白银
	public int ProfessionSysNo;			//主营行业编号
	public int AreaSysNo;					//区域编号
	public int OrganSysNo;		//总店商家编号
	public String Corporation;				//法人代表
	public String SpecialDesc;				//专长描述
	public int ConsumptionPer;		//1人均消费 2均价消费
	/**
	 * Coordinates are kept as text rather than numbers, so every consumer has to parse them and
	 * decide what to do with null or non-numeric content.
	 */
	public String Longitude;			//经度
	public String Latitude;			//纬度
	public int Score;		//商家积分(用积分来排名)
	public int CommentCount;			//消费者评论次数
	public String Advertise;			//宣传集团1 【发生的时候是父商家的宣传1】
	public String Advertise1;			//宣传集团2	【发生的时候是子商家的宣传】
	public int IsShow;			//是否显示在同城交易圈 0不显示   1显示
	public String Note; //备注
	public int StoreType; //商户类型	0兑换中心类商户	1自营商户	2二级商户
	public int StoreCategorySysNo; //商户品牌类别
	public int SortNo; //排序组值
	public int IsOnSale; //是否可在平台出售	0否	1是
	public String WeixinSite; //微信商家中心域名
	public String AppSite;//移动端域名
	public String BusinessLicence;//商家营业执照
	/**
	 * The lowercase name gives the accessors getIsRecharge and setIsRecharge, and the setter needs
	 * this. because its parameter has the same name.
	 */
	public int isRecharge;//商家管理员充值金额为0否  为1是
	public String BankOwnerName;  //广北银行开户名
	public String BankName;  //开户银行
	public String BankNo;  //银行卡号
	public int BankType;  //银行卡类型 0对公	1对私
	public String AppId; //公众号对应APPId
	public String AppSecret; //公众号对应AppSecret
	public String PartnerId; //微信商家号
	public String PartnerKey; //微信商户号对应Key
	/**
	 * Declared as Object rather than int, so it is null until assigned and may hold whatever type
	 * the filler stores, for example an Integer or a String. Readers must check the type before
	 * casting, unlike with the int status fields.
	 */
	public Object BandStatus; //银行卡是否审核通过 0待审核 1审核通过 2审核不通过
	/**
	 * Also typed Object and null by default, so it needs the same casting care as BandStatus.
	 */
	public Object BankLogoSysNo;  //银行卡类型编号
	public int Active; //活动状态 0关闭 1开启
	/**
	 * As an int it holds whole units only, up to Integer.MAX_VALUE (2147483647). Totals computed
	 * in int arithmetic beyond that wrap to negative.
	 */
	public int ChargeAmount; //充值金额多少精币
	public String NotifyPhone1;  //通知电话1
	public String NotifyName1;  //通知人姓名1
	public String NotifyPhone2;  //通知电话2
	public String NotifyName2;  //通知人姓名2
	public String NotifyPhone3;  //通知电话3
	public String NotifyName3;  //通知人姓名3
	public int BuyRecruitStatus; //电商招募状态  0可以招商 1关闭招商
	/**
	 * Typed Object as well, so this class does not fix how the deadline is represented: a String,
	 * a number or a date object would all be accepted.
	 */
	public Object BuyRecruitDate; //电商招募截止时间
	public int BindType; //微信绑定 0客户绑定 1员工绑定
	public int CashMoneyRate; //D豆转精币比例

	public int BuyLimit; //现金零售限制 1精币 2人民币
	public String  AliAccount; //提现支付宝帐号

	/**
	 * This ratio and ChargeRate below are doubles, while rate and CashMoneyRate are ints, so
	 * combining the two kinds needs a conversion and a rounding choice.
	 */
	public double DistributeRate;//分销系统收益比例
	public double ChargeRate; //充值比例
	public int BeanLimit;//精币支付限制

	public int PaymentMethod;//(0区块链 1现金支付 2支付宝)

	/**
	 * A boolean defaults to false. Its accessors are isShowInventory and setShowInventory, so
	 * JavaBeans introspection reports a property named showInventory, not IsShowInventory, and
	 * mapping by property name sees a different key from mapping by field name.
	 */
	public boolean IsShowInventory;

	public int DudaoSysNo;//渠道编号
	public int SellerSysNo;//推荐人编号

	/**
	 * The default int 0 is the first code listed in this field's comment, so a bean built without
	 * setting BlackList carries that code rather than the other one.
	 */
	public int BlackList;//商户是否记入各地黑名单 0黑名单 1不是黑名单
	/**
	 * Only codes 1 and 2 are listed, so the default 0 on a fresh bean falls outside the documented
	 * set.
	 */
	public int SmallStoreType;//兑换比例类型 1：仅限智慧店面实体商家0.9 2：仅全国实体商家0.8

	public  String AppKey;//二维码标识
	public boolean isShowInventory() {
		return IsShowInventory;
	}

	public void setShowInventory(boolean showInventory) {
		IsShowInventory = showInventory;
	}

	/**
	 * Every accessor from here down returns or assigns its field directly, with no validation,
	 * copying or null handling, so a null String passed to a setter is stored as null.
	 */
	public int getSysNo() {
		return SysNo;
	}

	public void setSysNo(int sysNo) {
		SysNo = sysNo;
	}

	public String getStorerName() {
		return StorerName;
	}

	public void setStorerName(String storerName) {
		StorerName = storerName;
	}

	public String getStoreID() {
		return StoreID;
	}

	public void setStoreID(String storeID) {
		StoreID = storeID;
	}

	public String getEnglishName() {
		return EnglishName;
	}

	public void setEnglishName(String englishName) {
		EnglishName = englishName;
	}

	public String getBriefName() {
		return BriefName;
	}

	public void setBriefName(String briefName) {
		BriefName = briefName;
	}

	public String getBriefDesc() {
		return BriefDesc;
	}

	public void setBriefDesc(String briefDesc) {
		BriefDesc = briefDesc;
	}

	public String getStoreDesc() {
		return StoreDesc;
	}

	public void setStoreDesc(String storeDesc) {
		StoreDesc = storeDesc;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getZip() {
		return Zip;
	}

	public void setZip(String zip) {
		Zip = zip;
	}

	public String getContact() {
		return Contact;
	}

	public void setContact(String contact) {
		Contact = contact;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getCellPhone() {
		return CellPhone;
	}

	public void setCellPhone(String cellPhone) {
		CellPhone = cellPhone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getSite() {
		return Site;
	}

	public void setSite(String site) {
		Site = site;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public double getGoldenRate() {
		return GoldenRate;
	}

	public void setGoldenRate(double goldenRate) {
		GoldenRate = goldenRate;
	}

	public int getConvertCurrency() {
		return ConvertCurrency;
	}

	public void setConvertCurrency(int convertCurrency) {
		ConvertCurrency = convertCurrency;
	}

	public int getGoldenCurrency() {
		return GoldenCurrency;
	}

	public void setGoldenCurrency(int goldenCurrency) {
		GoldenCurrency = goldenCurrency;
	}

	public int getProfessionSysNo() {
		return ProfessionSysNo;
	}

	public void setProfessionSysNo(int professionSysNo) {
		ProfessionSysNo = professionSysNo;
	}

	public int getAreaSysNo() {
		return AreaSysNo;
	}

	public void setAreaSysNo(int areaSysNo) {
		AreaSysNo = areaSysNo;
	}

	public int getOrganSysNo() {
		return OrganSysNo;
	}

	public void setOrganSysNo(int organSysNo) {
		OrganSysNo = organSysNo;
	}

	public String getCorporation() {
		return Corporation;
	}

	public void setCorporation(String corporation) {
		Corporation = corporation;
	}

	public String getSpecialDesc() {
		return SpecialDesc;
	}

	public void setSpecialDesc(String specialDesc) {
		SpecialDesc = specialDesc;
	}

	public int getConsumptionPer() {
		return ConsumptionPer;
	}

	public void setConsumptionPer(int consumptionPer) {
		ConsumptionPer = consumptionPer;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public int getScore() {
		return Score;
	}

	public void setScore(int score) {
		Score = score;
	}

	public int getCommentCount() {
		return CommentCount;
	}

	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	}

	public String getAdvertise() {
		return Advertise;
	}

	public void setAdvertise(String advertise) {
		Advertise = advertise;
	}

	public String getAdvertise1() {
		return Advertise1;
	}

	public void setAdvertise1(String advertise1) {
		Advertise1 = advertise1;
	}

	public int getIsShow() {
		return IsShow;
	}

	public void setIsShow(int isShow) {
		IsShow = isShow;
	}

	public String getNote() {
		return Note;
	}

	public void setNote(String note) {
		Note = note;
	}

	public int getStoreType() {
		return StoreType;
	}

	public void setStoreType(int storeType) {
		StoreType = storeType;
	}

	public int getStoreCategorySysNo() {
		return StoreCategorySysNo;
	}

	public void setStoreCategorySysNo(int storeCategorySysNo) {
		StoreCategorySysNo = storeCategorySysNo;
	}

	public int getSortNo() {
		return SortNo;
	}

	public void setSortNo(int sortNo) {
		SortNo = sortNo;
	}

	public int getIsOnSale() {
		return IsOnSale;
	}

	public void setIsOnSale(int isOnSale) {
		IsOnSale = isOnSale;
	}

	public String getWeixinSite() {
		return WeixinSite;
	}

	public void setWeixinSite(String weixinSite) {
		WeixinSite = weixinSite;
	}

	public String getAppSite() {
		return AppSite;
	}

	public void setAppSite(String appSite) {
		AppSite = appSite;
	}

	public String getBusinessLicence() {
		return BusinessLicence;
	}

	public void setBusinessLicence(String businessLicence) {
		BusinessLicence = businessLicence;
	}

	public int getIsRecharge() {
		return isRecharge;
	}

	public void setIsRecharge(int isRecharge) {
		this.isRecharge = isRecharge;
	}

	public String getBankOwnerName() {
		return BankOwnerName;
	}

	public void setBankOwnerName(String bankOwnerName) {
		BankOwnerName = bankOwnerName;
	}

	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public String getBankNo() {
		return BankNo;
	}

	public void setBankNo(String bankNo) {
		BankNo = bankNo;
	}

	public int getBankType() {
		return BankType;
	}

	public void setBankType(int bankType) {
		BankType = bankType;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getAppSecret() {
		return AppSecret;
	}

	public void setAppSecret(String appSecret) {
		AppSecret = appSecret;
	}

	public String getPartnerId() {
		return PartnerId;
	}

	public void setPartnerId(String partnerId) {
		PartnerId = partnerId;
	}

	public String getPartnerKey() {
		return PartnerKey;
	}

	public void setPartnerKey(String partnerKey) {
		PartnerKey = partnerKey;
	}

	public Object getBandStatus() {
		return BandStatus;
	}

	public void setBandStatus(Object bandStatus) {
		BandStatus = bandStatus;
	}

	public Object getBankLogoSysNo() {
		return BankLogoSysNo;
	}

	public void setBankLogoSysNo(Object bankLogoSysNo) {
		BankLogoSysNo = bankLogoSysNo;
	}

	public int getActive() {
		return Active;
	}

	public void setActive(int active) {
		Active = active;
	}

	public int getChargeAmount() {
		return ChargeAmount;
	}

	public void setChargeAmount(int chargeAmount) {
		ChargeAmount = chargeAmount;
	}

	public String getNotifyPhone1() {
		return NotifyPhone1;
	}

	public void setNotifyPhone1(String notifyPhone1) {
		NotifyPhone1 = notifyPhone1;
	}

	public String getNotifyName1() {
		return NotifyName1;
	}

	public void setNotifyName1(String notifyName1) {
		NotifyName1 = notifyName1;
	}

	public String getNotifyPhone2() {
		return NotifyPhone2;
	}

	public void setNotifyPhone2(String notifyPhone2) {
		NotifyPhone2 = notifyPhone2;
	}

	public String getNotifyName2() {
		return NotifyName2;
	}

	public void setNotifyName2(String notifyName2) {
		NotifyName2 = notifyName2;
	}

	public String getNotifyPhone3() {
		return NotifyPhone3;
	}

	public void setNotifyPhone3(String notifyPhone3) {
		NotifyPhone3 = notifyPhone3;
	}

	public String getNotifyName3() {
		return NotifyName3;
	}

	public void setNotifyName3(String notifyName3) {
		NotifyName3 = notifyName3;
	}

	public int getBuyRecruitStatus() {
		return BuyRecruitStatus;
	}

	public void setBuyRecruitStatus(int buyRecruitStatus) {
		BuyRecruitStatus = buyRecruitStatus;
	}

	public Object getBuyRecruitDate() {
		return BuyRecruitDate;
	}

	public void setBuyRecruitDate(Object buyRecruitDate) {
		BuyRecruitDate = buyRecruitDate;
	}

	public int getBindType() {
		return BindType;
	}

	public void setBindType(int bindType) {
		BindType = bindType;
	}

	public int getCashMoneyRate() {
		return CashMoneyRate;
	}

	public void setCashMoneyRate(int cashMoneyRate) {
		CashMoneyRate = cashMoneyRate;
	}

	public int getBuyLimit() {
		return BuyLimit;
	}

	public void setBuyLimit(int buyLimit) {
		BuyLimit = buyLimit;
	}

	public String getAliAccount() {
		return AliAccount;
	}

	public void setAliAccount(String aliAccount) {
		AliAccount = aliAccount;
	}

	public double getDistributeRate() {
		return DistributeRate;
	}

	public void setDistributeRate(double distributeRate) {
		DistributeRate = distributeRate;
	}

	public double getChargeRate() {
		return ChargeRate;
	}

	public void setChargeRate(double chargeRate) {
		ChargeRate = chargeRate;
	}

	public int getBeanLimit() {
		return BeanLimit;
	}

	public void setBeanLimit(int beanLimit) {
		BeanLimit = beanLimit;
	}

	public int getPaymentMethod() {
		return PaymentMethod;
	}

	public void setPaymentMethod(int paymentMethod) {
		PaymentMethod = paymentMethod;
	}

	/**
	 * From here to the end the accessors are not in field-declaration order. Order has no effect
	 * in Java, so new fields can go anywhere as long as each gets its own get/set pair.
	 */
	public String getAppKey() {
		return AppKey;
	}

	public void setAppKey(String appKey) {
		AppKey = appKey;
	}

	public int getBlackList() {
		return BlackList;
	}

	public void setBlackList(int blackList) {
		BlackList = blackList;
	}

	public int getSellerSysNo() {
		return SellerSysNo;
	}

	public void setSellerSysNo(int sellerSysNo) {
		SellerSysNo = sellerSysNo;
	}

	public int getDudaoSysNo() {
		return DudaoSysNo;
	}

	public void setDudaoSysNo(int dudaoSysNo) {
		DudaoSysNo = dudaoSysNo;
	}

	public int getSmallStoreType() {
		return SmallStoreType;
	}

	public void setSmallStoreType(int smallStoreType) {
		SmallStoreType = smallStoreType;
	}
}
