/*
 * Holds one settings record made of an app id and three sections: iOS, Android and shared values.
 * Each section is a static nested bean of private fields, each field with a plain getter and
 * setter. No method here checks, parses or changes a value, so a field reads back exactly what its
 * setter was last given. A field that was never set reads null for a String, 0 for an int and 0.0
 * for a double. The outer class and all three nested classes implement Serializable, so default
 * Java serialization can write the whole tree as one object graph.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;

/**
 * Root of the record; it owns the three section objects by reference, and any of them stays null
 * until its setter is called, so readers must check a section before reaching into it.
 */
public class JsonBean implements Serializable{

    /**
     * Top-level identifier kept as text; nothing here checks its format or whether it is empty.
     */
    private String appid;
    /**
     * Field spelled iOS with a lowercase i, while its accessors are getIOS and setIOS; under the
     * JavaBeans introspection rule the property name keeps both capitals (IOS), so the field name
     * and the property name differ.
     */
    private IOSBean iOS;
    /**
     * Field spelled Android with a capital A, while the accessors are getAndroid and setAndroid;
     * JavaBeans introspection gives the property name android, so code that finds the field by
     * name through reflection must use the capital spelling.
     */
    private AndroidBean Android;
    /**
     * Section shared by both platforms; unlike the two platform sections it mixes String, int and
     * double fields.
     */
    private CommonBean common;

    /**
     * Returns the stored id unchanged, or null if setAppid was never called.
     */
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Returns the same IOSBean instance that was set, not a copy, so changes made through it show
     * up in this record.
     */
    public IOSBean getIOS() {
        return iOS;
    }

    /**
     * Stores the reference as given; passing null clears the section and later getIOS calls return
     * null.
     */
    public void setIOS(IOSBean iOS) {
        this.iOS = iOS;
    }

    /**
     * Returns the stored AndroidBean reference, or null before setAndroid; like the iOS section it
     * is shared with the caller, not copied.
     */
    public AndroidBean getAndroid() {
        return Android;
    }

    public void setAndroid(AndroidBean Android) {
        this.Android = Android;
    }

    /**
     * Returns the shared-values section, or null if it was never set.
     */
    public CommonBean getCommon() {
        return common;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    /**
     * iOS section. It must be Serializable itself, because default serialization of JsonBean would
     * otherwise throw NotSerializableException when it reached the iOS field. Every field is a
     * String, including values that look like flags or dates, so callers do any comparison or
     * conversion.
     */
    public static class IOSBean implements Serializable{

        /**
         * Version text is stored as given; this class never compares one version with another.
         */
        private String version;
        private String title;
        private String note;
        private String url;
        /**
         * Held as a String, not a boolean, so a caller decides which text values count as set; a
         * null here means the value was never assigned.
         */
        private String force;
        private String updatetype;
        /**
         * Field found only in IOSBean; AndroidBean has no storeVersion, so code shared between the
         * two sections cannot read it from an Android object.
         */
        private String storeVersion;
        private String image_loaded_not_reload;
        private String show_tip_of_index;
        /**
         * One of several text fields used as switches; nothing in this class converts them to true
         * or false.
         */
        private String show_tip_or_not;
        /**
         * Kept as raw text; no date parsing or range check happens here, so a malformed value
         * passes through until a caller tries to interpret it.
         */
        private String enddate;
        private String show_images_of_proclass;
        private String doubao_activity;
        private String index_page_category_part;
        /**
         * Each page slot (index page F2, F3; zhuanhuandou page F2, F3, F4) is a separate String
         * field, not an indexed list, so adding a slot means adding a field and its accessor pair.
         */
        private String index_page_F2_lunbo;
        private String index_page_F3_lunbo;
        private String zhuanhuandou_page_F2_lunbo;
        private String zhuanhuandou_page_F3_lunbo;
        private String zhuanhuandou_page_F4_lunbo;
        private String share_title;
        private String share_content;
        private String show_tip_content;
        /**
         * Like every accessor in this class, it only returns the field, with no defaulting, so a
         * missing value reaches the caller as null.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getForce() {
            return force;
        }

        /**
         * Setters in this section accept null and empty strings and store them as given; no
         * trimming or validation takes place.
         */
        public void setForce(String force) {
            this.force = force;
        }

        public String getUpdatetype() {
            return updatetype;
        }

        public void setUpdatetype(String updatetype) {
            this.updatetype = updatetype;
        }

        public String getStoreVersion() {
            return storeVersion;
        }

        public void setStoreVersion(String storeVersion) {
            this.storeVersion = storeVersion;
        }

        public String getImage_loaded_not_reload() {
            return image_loaded_not_reload;
        }

        public void setImage_loaded_not_reload(String image_loaded_not_reload) {
            this.image_loaded_not_reload = image_loaded_not_reload;
        }

        /**
         * Three show_tip fields (show_tip_of_index, show_tip_or_not, show_tip_content) are
         * independent; setting one does not change the others.
         */
        public String getShow_tip_of_index() {
            return show_tip_of_index;
        }

        public void setShow_tip_of_index(String show_tip_of_index) {
            this.show_tip_of_index = show_tip_of_index;
        }

        public String getShow_tip_or_not() {
            return show_tip_or_not;
        }

        public void setShow_tip_or_not(String show_tip_or_not) {
            this.show_tip_or_not = show_tip_or_not;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getShow_images_of_proclass() {
            return show_images_of_proclass;
        }

        public void setShow_images_of_proclass(String show_images_of_proclass) {
            this.show_images_of_proclass = show_images_of_proclass;
        }

        public String getDoubao_activity() {
            return doubao_activity;
        }

        public void setDoubao_activity(String doubao_activity) {
            this.doubao_activity = doubao_activity;
        }

        public String getIndex_page_category_part() {
            return index_page_category_part;
        }

        public void setIndex_page_category_part(String index_page_category_part) {
            this.index_page_category_part = index_page_category_part;
        }

        public String getIndex_page_F2_lunbo() {
            return index_page_F2_lunbo;
        }

        public void setIndex_page_F2_lunbo(String index_page_F2_lunbo) {
            this.index_page_F2_lunbo = index_page_F2_lunbo;
        }

        public String getIndex_page_F3_lunbo() {
            return index_page_F3_lunbo;
        }

        public void setIndex_page_F3_lunbo(String index_page_F3_lunbo) {
            this.index_page_F3_lunbo = index_page_F3_lunbo;
        }

        public String getZhuanhuandou_page_F2_lunbo() {
            return zhuanhuandou_page_F2_lunbo;
        }

        public void setZhuanhuandou_page_F2_lunbo(String zhuanhuandou_page_F2_lunbo) {
            this.zhuanhuandou_page_F2_lunbo = zhuanhuandou_page_F2_lunbo;
        }

        public String getZhuanhuandou_page_F3_lunbo() {
            return zhuanhuandou_page_F3_lunbo;
        }

        public void setZhuanhuandou_page_F3_lunbo(String zhuanhuandou_page_F3_lunbo) {
            this.zhuanhuandou_page_F3_lunbo = zhuanhuandou_page_F3_lunbo;
        }

        public String getZhuanhuandou_page_F4_lunbo() {
            return zhuanhuandou_page_F4_lunbo;
        }

        public void setZhuanhuandou_page_F4_lunbo(String zhuanhuandou_page_F4_lunbo) {
            this.zhuanhuandou_page_F4_lunbo = zhuanhuandou_page_F4_lunbo;
        }

        /**
         * Share title and share content are stored separately; this class never builds a combined
         * message from them.
         */
        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShow_tip_content() {
            return show_tip_content;
        }

        public void setShow_tip_content(String show_tip_content) {
            this.show_tip_content = show_tip_content;
        }
    }

    /**
     * Android section. Its fields match IOSBean's except that it lacks storeVersion, 21 fields
     * against 22. The two classes share no supertype, so code that must handle either platform has
     * to branch on the type or copy values by hand. It implements Serializable for the same reason
     * as IOSBean.
     */
    public static class AndroidBean implements Serializable{

        private String version;
        private String title;
        private String note;
        private String url;
        /**
         * Text value, as in the iOS section; any test on it happens in the caller by string
         * comparison.
         */
        private String force;
        private String updatetype;
        private String image_loaded_not_reload;
        private String show_tip_of_index;
        private String show_tip_or_not;
        /**
         * Raw date text with no parsing here, kept separately from the iOS enddate, so the two
         * platforms may carry different values.
         */
        private String enddate;
        private String show_images_of_proclass;
        private String doubao_activity;
        private String index_page_category_part;
        /**
         * Page slot fields mirror the iOS ones one for one; keep the two classes in step when a
         * slot is added or renamed.
         */
        private String index_page_F2_lunbo;
        private String index_page_F3_lunbo;
        private String zhuanhuandou_page_F2_lunbo;
        private String zhuanhuandou_page_F3_lunbo;
        private String zhuanhuandou_page_F4_lunbo;
        private String share_title;
        private String share_content;
        private String show_tip_content;
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getForce() {
            return force;
        }

        /**
         * Stores the argument as given, null included; there is no cross-field check, such as
         * tying force to updatetype.
         */
        public void setForce(String force) {
            this.force = force;
        }

        public String getUpdatetype() {
            return updatetype;
        }

        public void setUpdatetype(String updatetype) {
            this.updatetype = updatetype;
        }

        public String getImage_loaded_not_reload() {
            return image_loaded_not_reload;
        }

        public void setImage_loaded_not_reload(String image_loaded_not_reload) {
            this.image_loaded_not_reload = image_loaded_not_reload;
        }

        public String getShow_tip_of_index() {
            return show_tip_of_index;
        }

        public void setShow_tip_of_index(String show_tip_of_index) {
            this.show_tip_of_index = show_tip_of_index;
        }

        public String getShow_tip_or_not() {
            return show_tip_or_not;
        }

        public void setShow_tip_or_not(String show_tip_or_not) {
            this.show_tip_or_not = show_tip_or_not;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getShow_images_of_proclass() {
            return show_images_of_proclass;
        }

        public void setShow_images_of_proclass(String show_images_of_proclass) {
            this.show_images_of_proclass = show_images_of_proclass;
        }

        public String getDoubao_activity() {
            return doubao_activity;
        }

        public void setDoubao_activity(String doubao_activity) {
            this.doubao_activity = doubao_activity;
        }

        public String getIndex_page_category_part() {
            return index_page_category_part;
        }

        public void setIndex_page_category_part(String index_page_category_part) {
            this.index_page_category_part = index_page_category_part;
        }

        public String getIndex_page_F2_lunbo() {
            return index_page_F2_lunbo;
        }

        public void setIndex_page_F2_lunbo(String index_page_F2_lunbo) {
            this.index_page_F2_lunbo = index_page_F2_lunbo;
        }

        public String getIndex_page_F3_lunbo() {
            return index_page_F3_lunbo;
        }

        public void setIndex_page_F3_lunbo(String index_page_F3_lunbo) {
            this.index_page_F3_lunbo = index_page_F3_lunbo;
        }

        public String getZhuanhuandou_page_F2_lunbo() {
            return zhuanhuandou_page_F2_lunbo;
        }

        public void setZhuanhuandou_page_F2_lunbo(String zhuanhuandou_page_F2_lunbo) {
            this.zhuanhuandou_page_F2_lunbo = zhuanhuandou_page_F2_lunbo;
        }

        public String getZhuanhuandou_page_F3_lunbo() {
            return zhuanhuandou_page_F3_lunbo;
        }

        public void setZhuanhuandou_page_F3_lunbo(String zhuanhuandou_page_F3_lunbo) {
            this.zhuanhuandou_page_F3_lunbo = zhuanhuandou_page_F3_lunbo;
        }

        public String getZhuanhuandou_page_F4_lunbo() {
            return zhuanhuandou_page_F4_lunbo;
        }

        public void setZhuanhuandou_page_F4_lunbo(String zhuanhuandou_page_F4_lunbo) {
            this.zhuanhuandou_page_F4_lunbo = zhuanhuandou_page_F4_lunbo;
        }

        /**
         * Share text for this platform only; nothing copies it from or to the iOS section.
         */
        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShow_tip_content() {
            return show_tip_content;
        }

        public void setShow_tip_content(String show_tip_content) {
            this.show_tip_content = show_tip_content;
        }
    }

    /**
     * Shared-values section. Its fields use three types: String for most text and some
     * numeric-looking values, int for counts and whole-number rates, and double for fractional
     * rates. An int or double field that was never set reads 0 or 0.0, which looks the same as an
     * explicit zero. Serializable is needed here for the same reason as on the platform sections.
     */
    public static class CommonBean implements Serializable{

        /**
         * Fields whose names start with a capital letter are assigned in their setters without
         * this., which works only because each lowercase parameter name differs in case from the
         * field and so does not shadow it.
         */
        private String DxtProSysno;
        private String ServicePhone;
        private String Notice;
        private String WaiterNotice;
        private String HhzfXj;
        private String HhzfZ;
        private String BuyRecruit;
        /**
         * Text field, although the name mentions a rate; any arithmetic on it needs the caller to
         * parse the string first.
         */
        private String ExchangeRate11;
        /**
         * The int fields in this group hold whole numbers only; a fractional value cannot be
         * stored in them, and an unset one reads 0.
         */
        private int MiniRechargeForPartner;
        private int TwoStarAgent;
        private int ThreeStarAgent;
        private String shareStr1;
        private String shareStr2;
        private String showguide;
        private String shareNote;
        private String MiniShopsUrl;
        private String MiniShopsId;
        private String MiniShopsUrl02;
        private String MiniShopsId02;
        private String MiniShopsUrl03;
        private String MiniShopsId03;
        private String MiniShopsUrl04;
        private String MiniShopsID04;
        private String KeyWord1;
        private String MiniShopsUrl05;
        private String MiniShopsID05;
        private String KeyWord2;
        private String KeyWord4;
        private String SearchKey;
        private String KeyWord3;
        private String VKeyWord;
        private String lentechurl;
        /**
         * Integer switch rather than a boolean; 0 is both the default and a possible real value,
         * so an unset field cannot be told apart from an explicit 0.
         */
        private int ispaypwd;
        /**
         * Stored as text despite a count-like name, so a caller must convert it and handle null or
         * non-numeric input.
         */
        private String LifeDiaryLimitCount;
        private String LifeDiaryGiveBean;
        private String StorePurchase_Customer;
        private String InterUrl;
        private String update_pop_window;
        /**
         * Count kept as an int, so it defaults to 0 when never set.
         */
        private int show_pop_window_count;
        private String OrganMinRecharge;
        private String OrganBeanRate;
        private String OrganWithdrawChargeRate;
        private String OrganWithdrawRMBRate;
        private String EmployeePassWord;
        /**
         * Integer setting; this class does not check that it is positive, so a caller that treats
         * it as an interval must guard against 0 and negative values.
         */
        private int PollingFrequency;
        private int ExchangeRate;
        private int ExchangeGoldenR0ate;
        private String kefu;
        /**
         * Fractional value kept as a double, so the usual binary floating-point rounding applies;
         * a decimal such as 0.1 is not held exactly.
         */
        private double tickets_scale;
        /**
         * The merchantRecharge group pairs Convert and Golden values, with a second set of
         * minimums suffixed 2; each is an independent int, and nothing enforces an order between a
         * minimum and its 2 variant.
         */
        private int MinBeans_Store;
        private int merchantRechargeConvertRate;
        private int merchantRechargeGoldenMinimum;
        private int merchantRechargeConvertMinimum;
        private int merchantRechargeConvertMinimum2;
        private int merchantRechargeGoldenMinimum2;
        private int BailianIsOpen;

        /**
         * The fields from here to the end of the list hold three more doubles, the merchant
         * recharge golden rate, the merchant recharge rate and MinBeans_nSmallStoreCash, alongside
         * String settings.
         */
        private double HxBagExchangeRate;
        private String type01;
        private String type02;
        private String ChaoZhiJingXuan_time;
        private String ChaoZhiJingXuan_title;
        /**
         * Begin and end times are separate strings; no check here ensures that the begin time
         * comes before the end time.
         */
        private String Activity11BeginTime;
        private String Activity11EndTime;
        private String productID01;
        private String productID02;
        private String productID03;
        private String OtherGiveBeanStore;
        private String IsOpenPurchase;
        private String IsShowNotice;
        private String apply_vendor_contact;
        private double merchantRechargeGoldenRate;
        private double merRechargeRate;
        private double MinBeans_nSmallStoreCash;
        /**
         * Returns 0.0 if setMerRechargeRate was never called, which readers cannot tell apart from
         * a configured zero.
         */
        public double getMerRechargeRate() {
            return merRechargeRate;
        }

        public void setMerRechargeRate(double merRechargeRate) {
            this.merRechargeRate = merRechargeRate;
        }


        public double getMinBeans_nSmallStoreCash() {
            return MinBeans_nSmallStoreCash;
        }

        /**
         * Example of the case rule: the parameter minBeans_nSmallStoreCash differs from the field
         * MinBeans_nSmallStoreCash only in its first letter, so the bare name on the left means
         * the field; if the two names matched exactly, the line would assign the parameter to
         * itself and the field would stay 0.0.
         */
        public void setMinBeans_nSmallStoreCash(double minBeans_nSmallStoreCash) {
            MinBeans_nSmallStoreCash = minBeans_nSmallStoreCash;
        }

        public int getIspaypwd() {
            return ispaypwd;
        }

        public void setIspaypwd(int ispaypwd) {
            this.ispaypwd = ispaypwd;
        }

        public String getChaoZhiJingXuan_title() {
            return ChaoZhiJingXuan_title;
        }

        /**
         * Same pattern: the lowercase parameter sets the capitalized field ChaoZhiJingXuan_title
         * without needing this.
         */
        public void setChaoZhiJingXuan_title(String chaoZhiJingXuan_title) {
            ChaoZhiJingXuan_title = chaoZhiJingXuan_title;
        }

        public String getChaoZhiJingXuan_time() {
            return ChaoZhiJingXuan_time;
        }

        public void setChaoZhiJingXuan_time(String chaoZhiJingXuan_time) {
            ChaoZhiJingXuan_time = chaoZhiJingXuan_time;
        }

        public int getPollingFrequency() {
            return PollingFrequency;
        }

        /**
         * Primitive int parameter, so this setter cannot receive null; a boxed Integer that is
         * null would throw NullPointerException when Java unboxes it at the call.
         */
        public void setPollingFrequency(int pollingFrequency) {
            PollingFrequency = pollingFrequency;
        }

        public int getExchangeRate() {
            return ExchangeRate;
        }

        public void setExchangeRate(int exchangeRate) {
            ExchangeRate = exchangeRate;
        }

        public int getExchangeGoldenR0ate() {
            return ExchangeGoldenR0ate;
        }

        /**
         * The accessor pair keeps the field's exact spelling, so callers must use these exact
         * method names.
         */
        public void setExchangeGoldenR0ate(int exchangeGoldenR0ate) {
            ExchangeGoldenR0ate = exchangeGoldenR0ate;
        }

        public String getKefu() {
            return kefu;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
        }

        /**
         * Whole-number rate; a fractional conversion rate cannot be stored here and would have to
         * live in a double field such as merchantRechargeGoldenRate.
         */
        public int getMerchantRechargeConvertRate() {
            return merchantRechargeConvertRate;
        }

        public void setMerchantRechargeConvertRate(int merchantRechargeConvertRate) {
            this.merchantRechargeConvertRate = merchantRechargeConvertRate;
        }

        /**
         * Double counterpart of the int Convert rate; the two use different numeric types, so
         * arithmetic mixing them promotes the int to double.
         */
        public double getMerchantRechargeGoldenRate() {
            return merchantRechargeGoldenRate;
        }

        public void setMerchantRechargeGoldenRate(double merchantRechargeGoldenRate) {
            this.merchantRechargeGoldenRate = merchantRechargeGoldenRate;
        }

        public int getMerchantRechargeConvertMinimum() {
            return merchantRechargeConvertMinimum;
        }

        public void setMerchantRechargeConvertMinimum(int merchantRechargeConvertMinimum) {
            this.merchantRechargeConvertMinimum = merchantRechargeConvertMinimum;
        }

        public int getMerchantRechargeGoldenMinimum() {
            return merchantRechargeGoldenMinimum;
        }

        public void setMerchantRechargeGoldenMinimum(int merchantRechargeGoldenMinimum) {
            this.merchantRechargeGoldenMinimum = merchantRechargeGoldenMinimum;
        }

        public int getMerchantRechargeConvertMinimum2() {
            return merchantRechargeConvertMinimum2;
        }

        public void setMerchantRechargeConvertMinimum2(int merchantRechargeConvertMinimum2) {
            this.merchantRechargeConvertMinimum2 = merchantRechargeConvertMinimum2;
        }

        public int getMerchantRechargeGoldenMinimum2() {
            return merchantRechargeGoldenMinimum2;
        }

        public void setMerchantRechargeGoldenMinimum2(int merchantRechargeGoldenMinimum2) {
            this.merchantRechargeGoldenMinimum2 = merchantRechargeGoldenMinimum2;
        }

        /**
         * Returns the stored int minimum, or 0 if unset; any comparison against a user amount
         * happens in the caller.
         */
        public int getMiniRechargeForPartner() {
            return MiniRechargeForPartner;
        }

        public void setMiniRechargeForPartner(int miniRechargeForPartner) {
            MiniRechargeForPartner = miniRechargeForPartner;
        }

        public int getThreeStarAgent() {
            return ThreeStarAgent;
        }

        public void setThreeStarAgent(int threeStarAgent) {
            ThreeStarAgent = threeStarAgent;
        }

        public int getTwoStarAgent() {
            return TwoStarAgent;
        }

        public void setTwoStarAgent(int twoStarAgent) {
            TwoStarAgent = twoStarAgent;
        }

        public String getDxtProSysno() {
            return DxtProSysno;
        }

        /**
         * Assigns the capitalized field from the lowercase parameter; removing the case difference
         * would need this. to keep the assignment working.
         */
        public void setDxtProSysno(String dxtProSysno) {
            DxtProSysno = dxtProSysno;
        }

        public String getShareStr1() {
            return shareStr1;
        }

        public void setShareStr1(String shareStr1) {
            this.shareStr1 = shareStr1;
        }

        public String getShareStr2() {
            return shareStr2;
        }

        public void setShareStr2(String shareStr2) {
            this.shareStr2 = shareStr2;
        }

        public String getServicePhone() {
            return ServicePhone;
        }

        public void setServicePhone(String servicePhone) {
            ServicePhone = servicePhone;
        }

        public String getHhzfZ() {
            return HhzfZ;
        }

        public void setHhzfZ(String hhzfZ) {
            HhzfZ = hhzfZ;
        }

        public String getShowguide() {
            return showguide;
        }

        public void setShowguide(String showguide) {
            this.showguide = showguide;
        }

        public String getActivity11BeginTime() {
            return Activity11BeginTime;
        }

        public void setActivity11BeginTime(String activity11BeginTime) {
            Activity11BeginTime = activity11BeginTime;
        }

        public String getActivity11EndTime() {
            return Activity11EndTime;
        }

        public void setActivity11EndTime(String activity11EndTime) {
            Activity11EndTime = activity11EndTime;
        }

        public String getExchangeRate11() {
            return ExchangeRate11;
        }

        public void setExchangeRate11(String exchangeRate11) {
            ExchangeRate11 = exchangeRate11;
        }

        public String getShareNote() {
            return shareNote;
        }

        public void setShareNote(String shareNote) {
            this.shareNote = shareNote;
        }

        public String getHhzfXj() {
            return HhzfXj;
        }

        public void setHhzfXj(String hhzfXj) {
            HhzfXj = hhzfXj;
        }

        public double getHxBagExchangeRate() {
            return HxBagExchangeRate;
        }

        public void setHxBagExchangeRate(double hxBagExchangeRate) {
            HxBagExchangeRate = hxBagExchangeRate;
        }

        /**
         * The first shop slot pairs MiniShopsUrl with MiniShopsId; slots 02 to 05 follow with
         * numbered names, each slot stored separately with no shared structure.
         */
        public String getMiniShopsUrl() {
            return MiniShopsUrl;
        }

        public void setMiniShopsUrl(String miniShopsUrl) {
            MiniShopsUrl = miniShopsUrl;
        }

        public String getMiniShopsId() {
            return MiniShopsId;
        }

        public void setMiniShopsId(String miniShopsId) {
            MiniShopsId = miniShopsId;
        }

        public String getProductID01() {
            return productID01;
        }

        public void setProductID01(String productID01) {
            this.productID01 = productID01;
        }

        public String getMiniShopsUrl02() {
            return MiniShopsUrl02;
        }

        public void setMiniShopsUrl02(String miniShopsUrl02) {
            MiniShopsUrl02 = miniShopsUrl02;
        }

        public String getMiniShopsId02() {
            return MiniShopsId02;
        }

        public void setMiniShopsId02(String miniShopsId02) {
            MiniShopsId02 = miniShopsId02;
        }

        public String getProductID02() {
            return productID02;
        }

        public void setProductID02(String productID02) {
            this.productID02 = productID02;
        }

        public String getMiniShopsUrl03() {
            return MiniShopsUrl03;
        }

        public void setMiniShopsUrl03(String miniShopsUrl03) {
            MiniShopsUrl03 = miniShopsUrl03;
        }

        public String getMiniShopsId03() {
            return MiniShopsId03;
        }

        public void setMiniShopsId03(String miniShopsId03) {
            MiniShopsId03 = miniShopsId03;
        }

        public String getProductID03() {
            return productID03;
        }

        public void setProductID03(String productID03) {
            this.productID03 = productID03;
        }

        public String getMiniShopsUrl04() {
            return MiniShopsUrl04;
        }

        public void setMiniShopsUrl04(String miniShopsUrl04) {
            MiniShopsUrl04 = miniShopsUrl04;
        }

        /**
         * Slots 04 and 05 spell the id accessor with a capital ID (getMiniShopsID04) while slots
         * 01 to 03 use Id, so code that walks the slots must call each name exactly.
         */
        public String getMiniShopsID04() {
            return MiniShopsID04;
        }

        public void setMiniShopsID04(String miniShopsID04) {
            MiniShopsID04 = miniShopsID04;
        }

        /**
         * The KeyWord1 to KeyWord4 fields, SearchKey and VKeyWord are separate strings; nothing
         * here joins or orders them.
         */
        public String getKeyWord1() {
            return KeyWord1;
        }

        public void setKeyWord1(String keyWord1) {
            KeyWord1 = keyWord1;
        }

        public String getType01() {
            return type01;
        }

        public void setType01(String type01) {
            this.type01 = type01;
        }

        public String getMiniShopsUrl05() {
            return MiniShopsUrl05;
        }

        public void setMiniShopsUrl05(String miniShopsUrl05) {
            MiniShopsUrl05 = miniShopsUrl05;
        }

        public String getMiniShopsID05() {
            return MiniShopsID05;
        }

        public void setMiniShopsID05(String miniShopsID05) {
            MiniShopsID05 = miniShopsID05;
        }

        public String getKeyWord2() {
            return KeyWord2;
        }

        public void setKeyWord2(String keyWord2) {
            KeyWord2 = keyWord2;
        }

        public String getType02() {
            return type02;
        }

        public void setType02(String type02) {
            this.type02 = type02;
        }

        /**
         * Field declared among the methods rather than with the others; its position has no effect
         * in Java, and it is serialized and accessed like every other field.
         */
        private String indexValue;

        public String getIndexValue() {
            return indexValue;
        }

        public void setIndexValue(String indexValue) {
            this.indexValue = indexValue;
        }

        public String getSearchKey() {
            return SearchKey;
        }

        public void setSearchKey(String searchKey) {
            SearchKey = searchKey;
        }

        public String getKeyWord3() {
            return KeyWord3;
        }

        public void setKeyWord3(String keyWord3) {
            KeyWord3 = keyWord3;
        }

        public String getKeyWord4() {
            return KeyWord4;
        }

        public void setKeyWord4(String keyWord4) {
            KeyWord4 = keyWord4;
        }

        public String getLentechurl() {
            return lentechurl;
        }

        public void setLentechurl(String lentechurl) {
            this.lentechurl = lentechurl;
        }

        public String getInterUrl() {
            return InterUrl;
        }

        public void setInterUrl(String interUrl) {
            InterUrl = interUrl;
        }

        public String getNotice() {
            return Notice;
        }

        public void setNotice(String notice) {
            Notice = notice;
        }

        public String getWaiterNotice() {
            return WaiterNotice;
        }

        public void setWaiterNotice(String waiterNotice) {
            WaiterNotice = waiterNotice;
        }

        public String getVKeyWord() {
            return VKeyWord;
        }

        /**
         * Here the parameter has exactly the field's name and shadows it, so this. is required;
         * without it the value would go back into the parameter and the field would stay
         * unchanged.
         */
        public void setVKeyWord(String VKeyWord) {
            this.VKeyWord = VKeyWord;
        }

        public String getLifeDiaryLimitCount() {
            return LifeDiaryLimitCount;
        }

        /**
         * Parameter and field share the name LifeDiaryLimitCount, so this. picks the field, as in
         * setVKeyWord.
         */
        public void setLifeDiaryLimitCount(String LifeDiaryLimitCount) {
            this.LifeDiaryLimitCount = LifeDiaryLimitCount;
        }

        public String getLifeDiaryGiveBean() {
            return LifeDiaryGiveBean;
        }

        public void setLifeDiaryGiveBean(String LifeDiaryGiveBean) {
            this.LifeDiaryGiveBean = LifeDiaryGiveBean;
        }

        public String getOtherGiveBeanStore() {
            return OtherGiveBeanStore;
        }

        public void setOtherGiveBeanStore(String otherGiveBeanStore) {
            OtherGiveBeanStore = otherGiveBeanStore;
        }

        public String getStorePurchase_Customer() {
            return StorePurchase_Customer;
        }

        public void setStorePurchase_Customer(String storePurchase_Customer) {
            StorePurchase_Customer = storePurchase_Customer;
        }

        public String getUpdate_pop_window() {
            return update_pop_window;
        }

        public void setUpdate_pop_window(String update_pop_window) {
            this.update_pop_window = update_pop_window;
        }

        /**
         * Returns the stored int count, 0 if never set; callers comparing a shown count against it
         * get no limit check from this class.
         */
        public int getShow_pop_window_count() {
            return show_pop_window_count;
        }

        public void setShow_pop_window_count(int show_pop_window_count) {
            this.show_pop_window_count = show_pop_window_count;
        }

        public String getIsOpenPurchase() {
            return IsOpenPurchase;
        }

        public void setIsOpenPurchase(String isOpenPurchase) {
            IsOpenPurchase = isOpenPurchase;
        }

        /**
         * The four Organ fields are stored as text even where the names suggest amounts or rates;
         * converting them, and handling null or bad text, is left to callers.
         */
        public String getOrganMinRecharge() {
            return OrganMinRecharge;
        }

        public void setOrganMinRecharge(String organMinRecharge) {
            OrganMinRecharge = organMinRecharge;
        }

        public String getOrganBeanRate() {
            return OrganBeanRate;
        }

        public void setOrganBeanRate(String organBeanRate) {
            OrganBeanRate = organBeanRate;
        }

        public String getOrganWithdrawChargeRate() {
            return OrganWithdrawChargeRate;
        }

        public void setOrganWithdrawChargeRate(String organWithdrawChargeRate) {
            OrganWithdrawChargeRate = organWithdrawChargeRate;
        }

        public String getOrganWithdrawRMBRate() {
            return OrganWithdrawRMBRate;
        }

        public void setOrganWithdrawRMBRate(String organWithdrawRMBRate) {
            OrganWithdrawRMBRate = organWithdrawRMBRate;
        }

        public String getBuyRecruit() {
            return BuyRecruit;
        }

        public void setBuyRecruit(String BuyRecruit) {
            this.BuyRecruit = BuyRecruit;
        }

        /**
         * Plain text accessor like the others; the value is held as a String field and returned
         * unchanged.
         */
        public String getEmployeePassWord() {
            return EmployeePassWord;
        }

        public void setEmployeePassWord(String EmployeePassWord) {
            this.EmployeePassWord = EmployeePassWord;
        }

        /**
         * Returns the double as stored, 0.0 when unset.
         */
        public double getTickets_scale() {
            return tickets_scale;
        }

        public void setTickets_scale(double tickets_scale) {
            this.tickets_scale = tickets_scale;
        }

        /**
         * Integer minimum; unlike OrganMinRecharge, which is text, this one can be compared
         * directly without parsing.
         */
        public int getMinBeans_Store() {
            return MinBeans_Store;
        }

        public void setMinBeans_Store(int minBeans_Store) {
            MinBeans_Store = minBeans_Store;
        }

        /**
         * Text switch like IsOpenPurchase; callers decide which text values mean the switch is on.
         */
        public String getIsShowNotice() {
            return IsShowNotice;
        }

        public void setIsShowNotice(String isShowNotice) {
            IsShowNotice = isShowNotice;
        }

        public String getApply_vendor_contact() {
            return apply_vendor_contact;
        }

        public void setApply_vendor_contact(String apply_vendor_contact) {
            this.apply_vendor_contact = apply_vendor_contact;
        }

        /**
         * Integer switch with default 0, so a record that never had this value set reads the same
         * as one where it was set to 0.
         */
        public int getBailianIsOpen() {
            return BailianIsOpen;
        }

        /**
         * Assigns the capitalized field from the lowercase parameter without this., following the
         * same case rule as the other capitalized fields.
         */
        public void setBailianIsOpen(int bailianIsOpen) {
            BailianIsOpen = bailianIsOpen;
        }
    }
}
