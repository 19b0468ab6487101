/*
 * Describes one ordered product by picture, name, quantity and price, all kept as Strings through
 * unchecked getters and setters.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class BigStoreOrderItem {

    private String productImg;
    private String productName;
    /**
     * Quantity and price are text, so callers must parse them before arithmetic, and a non-numeric
     * value will only fail at that point.
     */
    private String productNum;
    private String productPrice;

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
