/*
 * Holds one product returned by a search, as public fields each paired with a getter and setter,
 * so a field read or written directly has the same effect as through its accessor. SysNo,
 * CreateUserSysNo, SupplyPrice and Status are ints; every other value, prices and quantities
 * included, is a string that must be parsed before any arithmetic. No method validates or converts
 * anything.
 */
package io.dcloud.H591BDE87.bean.dot;

/**
 * 搜索得到的商品信息
 */
public class DotSearchProductInfo {
    /**
     * Public fields start at 0 or null until set, and each getter returns its field directly, so
     * an assignment such as info.SysNo = 7 is what getSysNo then returns.
     */
    public int SysNo;
    public String ProductName;
    public String ProductDate;
    public String ProductImage;
    public String CreateTime;
    public String ShelfLife;
    public String ProductSpecs;
    public int CreateUserSysNo;
    /**
     * MarketPrice is text while SupplyPrice is an int, so comparing them needs parsing first, e.g.
     * "20" parsed to 20 before it is weighed against a SupplyPrice of 15.
     */
    public String MarketPrice;   //市场价格前

    public String ExpirationDate;
    public String MinBuyNumber;
    /**
     * As an int, SupplyPrice holds whole numbers only; an amount such as 12.5 has to be rounded or
     * scaled by the caller before setSupplyPrice.
     */
    public int SupplyPrice;  //供货价格
    public String Discount;  //折扣
    public int Status;

    public String SalePrice;
    /**
     * Because Inventory is a string, the unlimited case is found by parsing it or comparing the
     * text with "0"; a null Inventory, its default, matches neither.
     */
    public String Inventory; //如果等于0为无限制
    /**
     * PostFee is text as well: a SalePrice of "10" and a PostFee of "5" must both be parsed and
     * added to reach 15, since joining the strings gives "105".
     */
    public String PostFee;

    public String getPostFee() {
        return PostFee;
    }

    public void setPostFee(String postFee) {
        PostFee = postFee;
    }

    /**
     * Status is stored as a bare int; this class attaches no meaning to any of its values.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductDate() {
        return ProductDate;
    }

    public void setProductDate(String productDate) {
        ProductDate = productDate;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getShelfLife() {
        return ShelfLife;
    }

    public void setShelfLife(String shelfLife) {
        ShelfLife = shelfLife;
    }

    public String getProductSpecs() {
        return ProductSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        ProductSpecs = productSpecs;
    }

    public int getCreateUserSysNo() {
        return CreateUserSysNo;
    }

    public void setCreateUserSysNo(int createUserSysNo) {
        CreateUserSysNo = createUserSysNo;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public String getMinBuyNumber() {
        return MinBuyNumber;
    }

    public void setMinBuyNumber(String minBuyNumber) {
        MinBuyNumber = minBuyNumber;
    }

    public int getSupplyPrice() {
        return SupplyPrice;
    }

    public void setSupplyPrice(int supplyPrice) {
        SupplyPrice = supplyPrice;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getInventory() {
        return Inventory;
    }

    public void setInventory(String inventory) {
        Inventory = inventory;
    }
}
