/*
 * Holds one product entry: an id and name, a pay type, several price and point amounts, a sold
 * count, two status values, and an image string with its display flag. The values live in public
 * fields, and the getters and setters read and write those same fields, so callers may use either
 * style. The class has no Parcelable support and no logic of its own.
 */
package io.dcloud.H591BDE87.bean;

public class SearchProductsBean {

    public int ProductSysNo;
    public String ProductName;
    public int PayType;
    /**
     * Prices and points are doubles, so fractional amounts are kept. Binary rounding still
     * applies: 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
     */
    public double ExchangePrice;
    public double GoldenPrice;
    public int SoldCount;
    /**
     * Stored as an int flag rather than a boolean. This class gives its values no meaning and
     * passes them through unchanged.
     */
    public int IsShowActiveImg;
    public double GoldenPoint;
    public double CurrencyPoint;
    public String AppActiveProductImg;
    /**
     * Status and Active_Status are two separate ints; setting one leaves the other untouched.
     */
    public int Status;
    public int Active_Status;
    public double GoldenSpecialPrice;
    public double GoldenSpecialPoint;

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

    public double getExchangePrice() {
        return ExchangePrice;
    }

    public void setExchangePrice(double exchangePrice) {
        ExchangePrice = exchangePrice;
    }

    public double getGoldenPrice() {
        return GoldenPrice;
    }

    public void setGoldenPrice(double goldenPrice) {
        GoldenPrice = goldenPrice;
    }

    public int getSoldCount() {
        return SoldCount;
    }

    public void setSoldCount(int soldCount) {
        SoldCount = soldCount;
    }

    public int getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(int isShowActiveImg) {
        IsShowActiveImg = isShowActiveImg;
    }

    public double getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(double goldenPoint) {
        GoldenPoint = goldenPoint;
    }

    public double getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(double currencyPoint) {
        CurrencyPoint = currencyPoint;
    }

    public String getAppActiveProductImg() {
        return AppActiveProductImg;
    }

    public void setAppActiveProductImg(String appActiveProductImg) {
        AppActiveProductImg = appActiveProductImg;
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

    public double getGoldenSpecialPrice() {
        return GoldenSpecialPrice;
    }

    public void setGoldenSpecialPrice(double goldenSpecialPrice) {
        GoldenSpecialPrice = goldenSpecialPrice;
    }

    public double getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(double goldenSpecialPoint) {
        GoldenSpecialPoint = goldenSpecialPoint;
    }
}
