/*
 * Holds one line of an order being paid, with every field a string, including the product number,
 * quantity, prices and postage. Any amount must be parsed before arithmetic: a Quantity of "2" and
 * a Price of "9.5" give 19.0 only after parsing, and adding a PostFee of "3" then yields 22.0. The
 * class only stores and returns values.
 */
package io.dcloud.H591BDE87.bean.dot;

public class OrderPayBean {

    /**
     * ProductSysNo is a string here while other beans use an int SysNo, so matching them needs
     * Integer.parseInt or String.valueOf.
     */
    private String ProductSysNo;
    private String ProductName;
    private String ProductSpecs;
    private String Quantity;
    private String Price;
    private String PostFee;
    private String ProductImage;
    private String MarketPrice;
    private String Discount;

    public String getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(String productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductSpecs() {
        return ProductSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        ProductSpecs = productSpecs;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPostFee() {
        return PostFee;
    }

    public void setPostFee(String postFee) {
        PostFee = postFee;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }
}
