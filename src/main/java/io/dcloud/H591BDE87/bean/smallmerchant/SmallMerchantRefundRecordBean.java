/*
 * Holds one refund record: a record id, creation time, status, quantity, price, product id and
 * product name. Each field is public and also has a getter and setter that store and return it
 * unchanged. Unset Strings read as null and the two ints read as 0.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class SmallMerchantRefundRecordBean {
    public int SysNo;
    public String CreateTime;
    /**
     * Status, quantity and price are all Strings, so a total of quantity times price needs parsing
     * by the caller, and a null from an unset field would fail that parse.
     */
    public String Status;
    public String ProductNum;
    public String ProductPrice;
    /**
     * ProductId and SysNo are separate ints set independently; both read as 0 until set.
     */
    public int ProductId;
    public String ProductName;


    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getProductNum() {
        return ProductNum;
    }

    public void setProductNum(String productNum) {
        ProductNum = productNum;
    }

    public String getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(String productPrice) {
        ProductPrice = productPrice;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }
}
