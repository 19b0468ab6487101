/*
 * Holds one record of thirty-one public fields, each also wrapped by a getter and setter that only
 * read or write it. The unprefixed fields and the Active_-prefixed fields are filled and read
 * independently, and no code here ties one to another. Three point fields are float while
 * CashPrice and the counts are int, so mixing them in arithmetic widens the ints to float.
 */
package com.seldenix.space.zh.bean;

public class ActivityProductBean {

    /**
     * Public fields can be assigned directly, bypassing the setters, so any check added to a
     * setter would not cover every write.
     */
    public int SysNo;
    /**
     * ActiveSysNo and Active_SysNo are two separate int fields; setting one leaves the other at
     * its previous value, 0 if never set.
     */
    public int ActiveSysNo;
    public int ProductSysNo;
    public int BuyCount;
    /**
     * float keeps about seven significant digits and cannot store most decimal fractions exactly;
     * for example 0.1f reads back slightly above 0.1 when widened to double, so equality tests on
     * these point values are unreliable.
     */
    public float CurrencyPoint;
    public float GoldenPoint;
    public int ProductStorage;
    public int OrderType;
    public int MailType;
    public int ShoppingCart;
    public int IsShowActiveImg;
    public int UpdateUserSysNo;
    public String UpdateUserTime;
    public int Status;
    public String ActiveProductImg;
    public String AppActiveProductImg;
    /**
     * FicBuyCount and BuyCount are independent ints; nothing here adds, compares or limits one by
     * the other.
     */
    public int FicBuyCount;
    public float GoldenSpecialPoint;
    /**
     * OneTimeMax and Request_BuyLimit are plain ints with no range check in their setters, so
     * negative or zero values are stored as given.
     */
    public int OneTimeMax;
    /**
     * CashPrice is an int, unlike the float point fields, so it holds only whole numbers.
     */
    public int CashPrice;
    public int Price_PayType;
    public int Request_BuyLimit;
    public int Active_SysNo;
    public String Active_Name;
    public int CreateActiveSysNo;
    public String CreateActiveTime;
    /**
     * The start and end times are Strings with no parsing, so nothing here ensures the start comes
     * before the end.
     */
    public String Active_StartTime;
    public String Active_EndTime;
    public int Active_Status;
    /**
     * Active_Pic and AppActive_Pic, like ActiveProductImg and AppActiveProductImg, are separate
     * Strings set one by one; filling one does not fill its pair.
     */
    public String Active_Pic;
    public String AppActive_Pic;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        // Each setter's parameter shares its field's name, so this. is required; dropping it would
        // turn the line into a self-assignment of the parameter and leave the field unchanged.
        this.SysNo = SysNo;
    }

    public int getActiveSysNo() {
        return ActiveSysNo;
    }

    public void setActiveSysNo(int ActiveSysNo) {
        this.ActiveSysNo = ActiveSysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int BuyCount) {
        this.BuyCount = BuyCount;
    }

    public float getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(float CurrencyPoint) {
        this.CurrencyPoint = CurrencyPoint;
    }

    public float getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(float GoldenPoint) {
        this.GoldenPoint = GoldenPoint;
    }

    public int getProductStorage() {
        return ProductStorage;
    }

    public void setProductStorage(int ProductStorage) {
        this.ProductStorage = ProductStorage;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getMailType() {
        return MailType;
    }

    public void setMailType(int MailType) {
        this.MailType = MailType;
    }

    public int getShoppingCart() {
        return ShoppingCart;
    }

    public void setShoppingCart(int ShoppingCart) {
        this.ShoppingCart = ShoppingCart;
    }

    public int getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(int IsShowActiveImg) {
        this.IsShowActiveImg = IsShowActiveImg;
    }

    public int getUpdateUserSysNo() {
        return UpdateUserSysNo;
    }

    public void setUpdateUserSysNo(int UpdateUserSysNo) {
        this.UpdateUserSysNo = UpdateUserSysNo;
    }

    public String getUpdateUserTime() {
        return UpdateUserTime;
    }

    public void setUpdateUserTime(String UpdateUserTime) {
        this.UpdateUserTime = UpdateUserTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getActiveProductImg() {
        return ActiveProductImg;
    }

    public void setActiveProductImg(String ActiveProductImg) {
        this.ActiveProductImg = ActiveProductImg;
    }

    public String getAppActiveProductImg() {
        return AppActiveProductImg;
    }

    public void setAppActiveProductImg(String AppActiveProductImg) {
        this.AppActiveProductImg = AppActiveProductImg;
    }

    public int getFicBuyCount() {
        return FicBuyCount;
    }

    public void setFicBuyCount(int FicBuyCount) {
        this.FicBuyCount = FicBuyCount;
    }

    public float getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(float GoldenSpecialPoint) {
        this.GoldenSpecialPoint = GoldenSpecialPoint;
    }

    public int getOneTimeMax() {
        return OneTimeMax;
    }

    public void setOneTimeMax(int OneTimeMax) {
        this.OneTimeMax = OneTimeMax;
    }

    public int getCashPrice() {
        return CashPrice;
    }

    public void setCashPrice(int CashPrice) {
        this.CashPrice = CashPrice;
    }

    /**
     * Getter and setter names keep the underscore of fields such as Price_PayType, giving
     * getPrice_PayType rather than a camel-case name.
     */
    public int getPrice_PayType() {
        return Price_PayType;
    }

    public void setPrice_PayType(int Price_PayType) {
        this.Price_PayType = Price_PayType;
    }

    public int getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    public void setRequest_BuyLimit(int Request_BuyLimit) {
        this.Request_BuyLimit = Request_BuyLimit;
    }

    public int getActive_SysNo() {
        return Active_SysNo;
    }

    public void setActive_SysNo(int Active_SysNo) {
        this.Active_SysNo = Active_SysNo;
    }

    public String getActive_Name() {
        return Active_Name;
    }

    public void setActive_Name(String Active_Name) {
        this.Active_Name = Active_Name;
    }

    public int getCreateActiveSysNo() {
        return CreateActiveSysNo;
    }

    public void setCreateActiveSysNo(int CreateActiveSysNo) {
        this.CreateActiveSysNo = CreateActiveSysNo;
    }

    public String getCreateActiveTime() {
        return CreateActiveTime;
    }

    public void setCreateActiveTime(String CreateActiveTime) {
        this.CreateActiveTime = CreateActiveTime;
    }

    public String getActive_StartTime() {
        return Active_StartTime;
    }

    public void setActive_StartTime(String Active_StartTime) {
        this.Active_StartTime = Active_StartTime;
    }

    public String getActive_EndTime() {
        return Active_EndTime;
    }

    public void setActive_EndTime(String Active_EndTime) {
        this.Active_EndTime = Active_EndTime;
    }

    public int getActive_Status() {
        return Active_Status;
    }

    public void setActive_Status(int Active_Status) {
        this.Active_Status = Active_Status;
    }

    public String getActive_Pic() {
        return Active_Pic;
    }

    public void setActive_Pic(String Active_Pic) {
        this.Active_Pic = Active_Pic;
    }

    public String getAppActive_Pic() {
        return AppActive_Pic;
    }

    public void setAppActive_Pic(String AppActive_Pic) {
        this.AppActive_Pic = AppActive_Pic;
    }
}
