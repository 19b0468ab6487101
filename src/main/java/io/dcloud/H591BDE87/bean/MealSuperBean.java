/*
 * Holds one order record: several int identifiers and counts, a few text values, and int status
 * codes. Each private field has a getter and setter that pass the value straight through. Nothing
 * here checks ranges or links one field to another, so an int never set reads as 0 and a String
 * reads as null.
 */
package io.dcloud.H591BDE87.bean;

public class MealSuperBean {

    private int SceneOrderSysNo;

    private int ProductSysNo;

    private int CustomerSysNo;

    private int StoreSysNo;

    /**
     * CreateTime is kept as text and the bean does no parsing, so its format is whatever the
     * setter received.
     */
    private String CreateTime;

    /**
     * TotalPayBean is set on its own: nothing here derives it from ProductPice and ProductNum, and
     * changing those leaves it as it was.
     */
    private int TotalPayBean;

    private String CustomerPhone;

    private String ProductName;

    /**
     * Amounts are int, so they hold whole values only, and 0 is also what an unset field reads.
     */
    private int ProductPice;

    private int ProductNum;

    private int TotalPayBeanCustomer;

    private String OrderCode;

    /**
     * OrderType, OrderStatus and IsDelete are plain ints with no constants defined here, so any
     * int value is accepted.
     */
    private int OrderType;

    private int OrderStatus;

    private int IsDelete;

    /**
     * RowNum is stored like the other fields, and nothing in this class sets it or orders by it.
     */
    private int RowNum;

    public int getSceneOrderSysNo() {
        return SceneOrderSysNo;
    }

    public void setSceneOrderSysNo(int SceneOrderSysNo) {
        this.SceneOrderSysNo = SceneOrderSysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int CustomerSysNo) {
        this.CustomerSysNo = CustomerSysNo;
    }

    public int getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(int StoreSysNo) {
        this.StoreSysNo = StoreSysNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getTotalPayBean() {
        return TotalPayBean;
    }

    public void setTotalPayBean(int TotalPayBean) {
        this.TotalPayBean = TotalPayBean;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String CustomerPhone) {
        this.CustomerPhone = CustomerPhone;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public int getProductPice() {
        return ProductPice;
    }

    public void setProductPice(int ProductPice) {
        this.ProductPice = ProductPice;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int ProductNum) {
        this.ProductNum = ProductNum;
    }

    public int getTotalPayBeanCustomer() {
        return TotalPayBeanCustomer;
    }

    public void setTotalPayBeanCustomer(int TotalPayBeanCustomer) {
        this.TotalPayBeanCustomer = TotalPayBeanCustomer;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int RowNum) {
        this.RowNum = RowNum;
    }
}
