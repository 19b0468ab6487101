/*
 * Describes one retail detail row: a business code, creation and settlement dates, a product
 * image, name, count and price, a type code with its description, and a settled amount.
 */
package io.dcloud.H591BDE87.bean.retail;

public class RetailDetailItemBean {

    private String businessCode;
    private String createDate;
    private String productImg;
    private String productName;
    /**
     * productNum, productPrice and settleAmount are Strings, not numbers. Arithmetic on them needs
     * an explicit parse, and Integer.parseInt or Double.parseDouble throws NumberFormatException
     * on blank or non-numeric text.
     */
    private String productNum;
    private String productPrice;
    /**
     * productType and productTypeDesc are independent fields, and the bean does not derive one
     * from the other.
     */
    private String productType;
    private String productTypeDesc;
    private String settleAmount;
    private String settleDate;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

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

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductTypeDesc() {
        return productTypeDesc;
    }

    public void setProductTypeDesc(String productTypeDesc) {
        this.productTypeDesc = productTypeDesc;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }
}
