/*
 * Holds one order record: an order id, creation time, product name and price, customer phone,
 * quantity and a total paid value. Each field is public and also has a getter and setter that
 * store and return it unchanged. Unset Strings read as null and numbers as 0.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class SmallMerchantOrderFormInfoBean {
    public int SceneOrderSysNo;
    public String CreateTime;
    public String ProductName;
    /**
     * ProductPice is a double while ProductNum and TotalPayBean are ints; the class derives
     * nothing from them, so a total is never computed from price times quantity here.
     */
    public double ProductPice;
    /**
     * Text, which keeps leading zeros and symbols that a numeric type would drop.
     */
    public String CustomerPhone;
    public int ProductNum;
    public int TotalPayBean;

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int productNum) {
        ProductNum = productNum;
    }

    public int getTotalPayBean() {
        return TotalPayBean;
    }

    public void setTotalPayBean(int totalPayBean) {
        TotalPayBean = totalPayBean;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getSceneOrderSysNo() {
        return SceneOrderSysNo;
    }

    public void setSceneOrderSysNo(int sceneOrderSysNo) {
        SceneOrderSysNo = sceneOrderSysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public double getProductPice() {
        return ProductPice;
    }

    public void setProductPice(double productPice) {
        ProductPice = productPice;
    }
}
