/*
 * Holds one activity entry (titles, dates, buy limits, express settings, links, sort order, ids
 * and a stock count) and makes it Parcelable for passing through Android Intents and Bundles.
 * writeToParcel writes all seventeen fields, and the protected constructor reads them back in the
 * same order, a sequence that differs from the declaration order. CREATOR calls that constructor
 * when Android rebuilds the object. Setters and getters store and return values unchanged.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeActivityBean implements Parcelable {
    /**
     * Declared apart from the other fields, but written last in writeToParcel and read last in the
     * parcel constructor.
     */
    private int stockNum;//用于详情页当前商品库存数

    /**
     * Leaves strings null and numbers 0 for filling through setters.
     */
    public HomeActivityBean() {
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * activeTitle : 天猫50元充值卡中兑换限量丝巾
     * activeBuyLimit : 1000
     * expressEash : 0
     * expressState : 0  快递状态0需要 1不需要
     * activeType : 0
     * activeUrl
     * activeBuyLimitType : 0  限购 0 个月 1 自然月 2 单日
     * sortNum : 1
     * id : 7
     * activeDesc : 专注女人一生的私密丝巾，热销爆款！
     * activeCode : KEY00013
     * productId : 228
     * activeLitimgUrl  : 小程序红包封面图
     * productBuyLimit  商品当前用户的购买剩余次数
     */

    private int productBuyLimit;
    private String activeTitle;
    /**
     * activeEndTime and activeStartTime are kept as text; nothing here parses them or checks that
     * the start precedes the end.
     */
    private String activeEndTime;
    private String activeStartTime;
    private int activeBuyLimit;
    /**
     * The one double field. It is written and read with writeDouble and readDouble, so its slot in
     * the parcel sequence must stay a double.
     */
    private double expressEash;
    private int expressState;
    private int activeType;
    private String activeUrl;
    private int activeBuyLimitType;
    private int sortNum;
    private int id;
    private String activeDesc;
    private String activeCode;
    /**
     * productId is a String here, while SopOrderListBean holds its productId as an int, so
     * matching the two needs a conversion.
     */
    private String productId;
    private String activeLitimgUrl;

    public int getProductBuyLimit() {
        return productBuyLimit;
    }

    public void setProductBuyLimit(int productBuyLimit) {
        this.productBuyLimit = productBuyLimit;
    }

    public String getActiveTitle() {
        return activeTitle;
    }

    public void setActiveTitle(String activeTitle) {
        this.activeTitle = activeTitle;
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }

    public void setActiveEndTime(String activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public void setActiveStartTime(String activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public int getActiveBuyLimit() {
        return activeBuyLimit;
    }

    public void setActiveBuyLimit(int activeBuyLimit) {
        this.activeBuyLimit = activeBuyLimit;
    }

    public double getExpressEash() {
        return expressEash;
    }

    public void setExpressEash(double expressEash) {
        this.expressEash = expressEash;
    }

    public int getExpressState() {
        return expressState;
    }

    public void setExpressState(int expressState) {
        this.expressState = expressState;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public String getActiveUrl() {
        return activeUrl;
    }

    public void setActiveUrl(String activeUrl) {
        this.activeUrl = activeUrl;
    }

    public String getActiveLitimgUrl() {
        return activeLitimgUrl;
    }

    public void setActiveLitimgUrl(String activeLitimgUrl) {
        this.activeLitimgUrl = activeLitimgUrl;
    }

    public int getActiveBuyLimitType() {
        return activeBuyLimitType;
    }

    public void setActiveBuyLimitType(int activeBuyLimitType) {
        this.activeBuyLimitType = activeBuyLimitType;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public int describeContents() {
        // 0 because only ints, a double and strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the protected constructor mirrors. activeLitimgUrl
        // follows activeUrl here though it is declared last, so a new field should be appended at
        // the end of both methods together.
        dest.writeInt(this.productBuyLimit);
        dest.writeString(this.activeTitle);
        dest.writeString(this.activeEndTime);
        dest.writeString(this.activeStartTime);
        dest.writeInt(this.activeBuyLimit);
        dest.writeDouble(this.expressEash);
        dest.writeInt(this.expressState);
        dest.writeInt(this.activeType);
        dest.writeString(this.activeUrl);
        dest.writeString(this.activeLitimgUrl);
        dest.writeInt(this.activeBuyLimitType);
        dest.writeInt(this.sortNum);
        dest.writeInt(this.id);
        dest.writeString(this.activeDesc);
        dest.writeString(this.activeCode);
        dest.writeString(this.productId);
        dest.writeInt(this.stockNum);
    }

    protected HomeActivityBean(Parcel in) {
        // Reads seventeen values in writeToParcel's order. For example, the fifth read is
        // activeBuyLimit as an int and the sixth is expressEash as a double, and shifting either
        // would misread every value after it.
        this.productBuyLimit = in.readInt();
        this.activeTitle = in.readString();
        this.activeEndTime = in.readString();
        this.activeStartTime = in.readString();
        this.activeBuyLimit = in.readInt();
        this.expressEash = in.readDouble();
        this.expressState = in.readInt();
        this.activeType = in.readInt();
        this.activeUrl = in.readString();
        this.activeLitimgUrl = in.readString();
        this.activeBuyLimitType = in.readInt();
        this.sortNum = in.readInt();
        this.id = in.readInt();
        this.activeDesc = in.readString();
        this.activeCode = in.readString();
        this.productId = in.readString();
        this.stockNum = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR; createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<HomeActivityBean> CREATOR = new Parcelable.Creator<HomeActivityBean>() {
        @Override
        public HomeActivityBean createFromParcel(Parcel source) {
            return new HomeActivityBean(source);
        }

        @Override
        public HomeActivityBean[] newArray(int size) {
            return new HomeActivityBean[size];
        }
    };
}
