/*
 * Holds one product row for a replenishment list, with ids, names, String prices, stock, shelf
 * life, subsidy text and a display counter. Each field is public and also has a getter and setter
 * that store and return it unchanged. Unset Strings read as null and the two ints read as 0.
 */
package io.dcloud.H591BDE87.bean.newsmallmerchant;

public class SmallMerchantReplenishmentNewTBean {
    /**
     * Fields are public as well as wrapped by accessors, so code may read or write them directly;
     * since the setters add no checks, both routes give the same stored value.
     */
    public int ProductSysNo;
    public String ProductName;
    public String ProductStandard;
    /**
     * Prices and Inventory are Strings, so numeric comparisons such as CurrentPrice against
     * MarketPrice need parsing by the caller.
     */
    public String MarketPrice;
    public String Price;
    public String ProductImg;
    public String Inventory;
    public String CurrentPrice;//当前价格
    /**
     * showNumber starts at 0 and is separate from Inventory; nothing in the class links the two or
     * bounds showNumber by stock.
     */
    public int showNumber;
    public String ShelflifeScope;//保质期
    public String Subsidy;//补贴
    /**
     * Stored independently of Subsidy, so one may hold text while the other stays null.
     */
    public String SubsidyDescribe;

    public String getSubsidyDescribe() {
        return SubsidyDescribe;
    }

    public void setSubsidyDescribe(String subsidyDescribe) {
        SubsidyDescribe = subsidyDescribe;
    }

    public String getShelflifeScope() {
        return ShelflifeScope;
    }

    public void setShelflifeScope(String shelflifeScope) {
        ShelflifeScope = shelflifeScope;
    }

    public String getSubsidy() {
        return Subsidy;
    }

    public void setSubsidy(String subsidy) {
        Subsidy = subsidy;
    }

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductStandard() {
        return ProductStandard;
    }

    public void setProductStandard(String productStandard) {
        ProductStandard = productStandard;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getProductImg() {
        return ProductImg;
    }

    public void setProductImg(String productImg) {
        ProductImg = productImg;
    }

    public String getInventory() {
        return Inventory;
    }

    public void setInventory(String inventory) {
        Inventory = inventory;
    }

    public String getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        CurrentPrice = currentPrice;
    }
}
