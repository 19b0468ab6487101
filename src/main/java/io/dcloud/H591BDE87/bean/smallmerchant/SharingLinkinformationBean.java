/*
 * Holds one product row for a shared link, with id, name, standard, String prices, image, stock
 * and a display counter. Each field is public and also has a getter and setter that store and
 * return it unchanged. Unset Strings read as null and the two ints read as 0.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class SharingLinkinformationBean {
    /**
     * Fields are public as well as wrapped by accessors, so direct field access and the setters
     * give the same stored value; neither route checks input.
     */
    public int ProductSysNo;
    public String ProductName;
    public String ProductStandard;
    /**
     * MarketPrice, Price, CurrentPrice and Inventory are Strings, so comparing or adding them
     * needs parsing by the caller, and null from an unset field would fail that parse.
     */
    public String MarketPrice;
    public String Price;
    public String ProductImg;
    public String Inventory;
    public String CurrentPrice;//当前价格
    /**
     * Starts at 0 and is set independently of Inventory; nothing here bounds it by stock.
     */
    public int showNumber;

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
