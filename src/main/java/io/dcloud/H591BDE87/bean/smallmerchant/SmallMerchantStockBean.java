/*
 * Holds one stock line: product number and name, pay type, several prices, counts, statuses, brand
 * names, shelf life, a store price, a subsidy and a scene price. All fields are private, so the
 * getters and setters are the only access, and none of them checks or converts anything. The
 * prices come in three types: ExchangePrice, GoldenPrice and Price_CurrentGoldenSpecial are int;
 * Price, CurrentPrice and Price_StorePrice are double; ScenePrice is a String. Code that compares
 * or adds these must first convert them to a single type.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class SmallMerchantStockBean {
    /**
     * 订货商品 SysNo
     */
    private int ProductSysNo;
    /**
     * 商品名称
     */
    private String ProductName;
    /**
     * 支付类型
     */
    private int PayType;
    /**
     * 兑换价格
     */
    private int ExchangePrice;
    /**
     * 订货黄金价格
     */
    private int GoldenPrice;
    /**
     * 订货黄金特价
     */
    private int Price_CurrentGoldenSpecial;
    /**
     * 订货数量
     */
    private int SoldCount;
    /**
     * 数据状态
     */
    private int Status;

    /**
     * 活动状态
     */
    private int Active_Status;
    /**
     * 品牌中文名称
     */
    private String Brand_Name;
    /**
     * 品牌英文名称
     */
    private String Brand_EName;

    /**
     * 价格
     */
    private double Price;
    /**
     * 当前价格
     */
    private double CurrentPrice;

    /**
     * 数量
     */
    private int ProductNum;
    /**
     * 保质期
     */
    private String ShelflifeScope;

    /**
     * 门店价格
     */
    private double Price_StorePrice;

    /**
     * 补贴
     */
    private String Subsidy;
    /**
     * 现场价格
     */
    private String ScenePrice;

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

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getExchangePrice() {
        return ExchangePrice;
    }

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
     * SoldCount and ProductNum are separate fields; setting one does not change the other.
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

    public double getPrice() {
        return Price;
    }

    /**
     * Doubles keep fractions but not exact decimal cents; for example 0.1 + 0.2 gives
     * 0.30000000000000004, so sums used for display or comparison need rounding.
     */
    public void setPrice(double price) {
        Price = price;
    }

    public double getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        CurrentPrice = currentPrice;
    }

    public int getProductNum() {
        return ProductNum;
    }

    /**
     * No check on the count: zero or negative numbers are stored as given.
     */
    public void setProductNum(int productNum) {
        ProductNum = productNum;
    }

    public String getShelflifeScope() {
        return ShelflifeScope;
    }

    public void setShelflifeScope(String shelflifeScope) {
        ShelflifeScope = shelflifeScope;
    }

    public double getPrice_StorePrice() {
        return Price_StorePrice;
    }

    public void setPrice_StorePrice(double price_StorePrice) {
        Price_StorePrice = price_StorePrice;
    }

    public String getSubsidy() {
        return Subsidy;
    }

    /**
     * Subsidy is a String, not a number, so it returns null until set and needs parsing before any
     * arithmetic.
     */
    public void setSubsidy(String subsidy) {
        Subsidy = subsidy;
    }

    public String getScenePrice() {
        return ScenePrice;
    }

    /**
     * ScenePrice is the only String price, so comparing it with the double prices requires
     * parsing; for example Double.parseDouble("9.5") gives 9.5, and a non-numeric value throws
     * NumberFormatException at that call.
     */
    public void setScenePrice(String scenePrice) {
        ScenePrice = scenePrice;
    }
}
