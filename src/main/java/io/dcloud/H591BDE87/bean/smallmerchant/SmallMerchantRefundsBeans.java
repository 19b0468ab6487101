/*
 * Holds the product, price, quantity, status and brand values of one item as plain data, with no
 * logic beyond reading and writing each field. Every setter stores its argument as given, so
 * nothing here checks ranges, nulls or whether the several price fields agree; callers must do
 * that. Until set, the int fields read 0, Price reads 0.0 and the String fields read null.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

/**
 * Plain holder for one refund line; every field is public and also reachable through getters and
 * setters, so a write through either path is seen by both. Prices here are int (whole beans or
 * yuan), but for the cash Price, which keeps its jiao.
 */
public class SmallMerchantRefundsBeans {
    /**
     * 订货商品 SysNo
     */
    public int ProductSysNo;
    /**
     * 商品名称
     */
    public String ProductName;
    /**
     * 支付类型
     */
    public int PayType;
    /**
     * 兑换价格
     */
    public int ExchangePrice;
    /**
     * 订货黄金价格
     */
    public int GoldenPrice;
    /**
     * 订货黄金特价
     */
    public int Price_CurrentGoldenSpecial;
    /**
     * 订货数量
     */
    public int SoldCount;
    /**
     * 数据状态
     */
    public int Status;

    /**
     * 活动状态
     */
    public int Active_Status;
    /**
     * 品牌中文名称
     */
    public String Brand_Name;
    /**
     * 品牌英文名称
     */
    public String Brand_EName;

    /**
     * 价格
     */
    public double Price;
    /**
     * 当前价格
     */
    public int CurrentPrice;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    /**
     * Returns null when no name has been set, since the field has no default value.
     */
    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getExchangePrice() {
        return ExchangePrice;
    }

    /**
     * Stored without checks: a zero or negative value is kept as is, and the getter returns
     * whatever was last written through this setter or directly to the field.
     */
    public void setExchangePrice(int exchangePrice) {
        ExchangePrice = exchangePrice;
    }

    public int getGoldenPrice() {
        return GoldenPrice;
    }

    public void setGoldenPrice(int goldenPrice) {
        GoldenPrice = goldenPrice;
    }

    public int getPrice_CurrentGoldenSpecial() {
        return Price_CurrentGoldenSpecial;
    }

    public void setPrice_CurrentGoldenSpecial(int price_CurrentGoldenSpecial) {
        Price_CurrentGoldenSpecial = price_CurrentGoldenSpecial;
    }

    public int getSoldCount() {
        return SoldCount;
    }

    /**
     * No check that the count is positive; 0 or a negative value is kept and returned unchanged.
     */
    public void setSoldCount(int soldCount) {
        SoldCount = soldCount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getActive_Status() {
        return Active_Status;
    }

    public void setActive_Status(int active_Status) {
        Active_Status = active_Status;
    }

    public String getBrand_Name() {
        return Brand_Name;
    }

    public void setBrand_Name(String brand_Name) {
        Brand_Name = brand_Name;
    }

    public String getBrand_EName() {
        return Brand_EName;
    }

    public void setBrand_EName(String brand_EName) {
        Brand_EName = brand_EName;
    }

    /**
     * Price is the only double among the price fields here, so it alone can hold a fractional
     * amount; casting it to int truncates, for example 12.5 becomes 12.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        CurrentPrice = currentPrice;
    }
}
