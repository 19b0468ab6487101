/*
 * Holds the same product, price, quantity, status and brand values as SmallMerchantRefundsBeans,
 * plus a list of ReasonBean entries attached to the item. Unlike that class, Price here is an int,
 * so a value such as 12.5 cannot be stored and must be converted to a whole number before it is
 * set. All fields are public and the accessors do no checks, so writing a field directly has the
 * same effect as calling its setter.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import java.util.List;

public class SmallMerchantRefundsDetailBean {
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
    public int Price;
    /**
     * 当前价格
     */
    public int CurrentPrice;

    /**
     * Null until the setter is called or the field is written, so code reading a fresh object must
     * handle null as well as an empty list.
     */
    public List<ReasonBean> mReasonBeanList;

    public List<ReasonBean> getmReasonBeanList() {
        return mReasonBeanList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later additions or removals on that
     * list show up through getmReasonBeanList, and changes made through the getter's list show up
     * for the caller.
     */
    public void setmReasonBeanList(List<ReasonBean> mReasonBeanList) {
        this.mReasonBeanList = mReasonBeanList;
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
     * The count is stored as given; zero or negative values are not rejected.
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
     * Int price: no fractional part is kept, and no check is made on sign or range.
     */
    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public int getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        CurrentPrice = currentPrice;
    }
}
