/*
 * Holds one product entry with ProductName, ProductStandard, several prices, ProductImg,
 * Inventory, ShelflifeScope, Allowance and a display count. Every price and Inventory are kept as
 * Strings exactly as supplied, so any arithmetic or comparison needs parsing first, and a
 * malformed or null value only fails at that point. showNumber is the only int besides
 * ProductSysNo and defaults to 0.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class SmallMerchantReplenishmentBean {
    /**
     * 商品 SysNo
     */
    public int ProductSysNo;
    /**
     * 商品名称
     */
    public String ProductName;
    /**
     * 商品规格
     */
    public String ProductStandard;
    /**
     * 市场价
     */
    public String MarketPrice;
    /**
     * 价格
     */
    public String Price;
    /**
     * 商品图标
     */
    public String ProductImg;
    /**
     * 库存
     */
    public String Inventory;
    /**
     * 当前价格
     */
    public String CurrentPrice;

    /**
     * 保质期
     */
    public String ShelflifeScope;

    /**
     * 补贴设置
     */
    private String Allowance;

    /**
     * 显示数量
     */
    public int showNumber;

    public String getShelflifeScope() {
        return ShelflifeScope;
    }

    public void setShelflifeScope(String shelflifeScope) {
        ShelflifeScope = shelflifeScope;
    }

    /**
     * Allowance is private, unlike the other fields, so these accessors are the only way to read
     * or change it from outside the class.
     */
    public String getAllowance() {
        return Allowance;
    }

    public void setAllowance(String allowance) {
        Allowance = allowance;
    }

    public int getShowNumber() {
        return showNumber;
    }

    /**
     * No bounds check: a zero or negative count is stored and returned unchanged.
     */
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

    /**
     * Inventory is a String, so a value such as "12" must be parsed to an int before it is used in
     * arithmetic, and null is returned if it was never set.
     */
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
