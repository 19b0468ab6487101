/*
 * Holds one product row as a mutable set of values, with twelve private fields, each reached
 * through a plain getter and setter pair. No method validates, converts or derives anything, so
 * what a setter stores is exactly what the matching getter returns. Unset String fields read as
 * null, ProductSysNo reads as 0 and isEdit reads as false.
 */
package io.dcloud.H591BDE87.bean.newsmallmerchant;

public class HaveGoodBean {
    /**
     * Allowance, prices, inventory, shelf life and subsidy are all held as String, so any
     * arithmetic or comparison on them needs parsing by the caller, and a null from an unset field
     * would fail that parse.
     */
    private String Allowance;
    private String CurrentPrice;
    private String Inventory;
    private String MarketPrice;
    private String Price;
    private String ProductImg;
    private String ProductName;
    private String ProductStandard;
    /**
     * The only numeric field; an unset value reads as 0 rather than null, so 0 cannot be told
     * apart from a product number that was never set.
     */
    private int ProductSysNo;
    private String ShelflifeScope;
    private String Subsidy;
    /**
     * Defaults to false. The accessors are named isEdit and setEdit, following the boolean bean
     * convention, so bean-based tools see the property as edit, not isEdit.
     */
    private boolean isEdit;

    public String getSubsidy() {
        return Subsidy;
    }

    public void setSubsidy(String subsidy) {
        Subsidy = subsidy;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getAllowance() {
        return Allowance;
    }

    public void setAllowance(String allowance) {
        Allowance = allowance;
    }

    public String getShelflifeScope() {
        return ShelflifeScope;
    }

    public void setShelflifeScope(String shelflifeScope) {
        ShelflifeScope = shelflifeScope;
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
