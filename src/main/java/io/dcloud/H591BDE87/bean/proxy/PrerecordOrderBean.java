/*
 * Record of a table order: order id and status, table id and name, waiter number, creation time, a
 * total amount, a noActivityAmount figure and an int modify flag.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class PrerecordOrderBean {

    private String createTime;
    /**
     * An int flag rather than a boolean, so any number fits. The bean itself does not block
     * changes when it is 0.
     */
    private int isWaiterCanModify;
    /**
     * Both amounts are independent doubles that read 0.0 until set, and nothing keeps
     * noActivityAmount within totalAmount.
     */
    private double noActivityAmount;
    private int orderId;
    private int orderStatus;
    private int tableId;
    private String tableName;
    private double totalAmount;
    /**
     * The waiter number is a String while the table id is an int, so matching on waiter compares
     * text.
     */
    private String waiterNum;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsWaiterCanModify() {
        return isWaiterCanModify;
    }

    public void setIsWaiterCanModify(int isWaiterCanModify) {
        this.isWaiterCanModify = isWaiterCanModify;
    }

    public double getNoActivityAmount() {
        return noActivityAmount;
    }

    public void setNoActivityAmount(double noActivityAmount) {
        this.noActivityAmount = noActivityAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getWaiterNum() {
        return waiterNum;
    }

    public void setWaiterNum(String waiterNum) {
        this.waiterNum = waiterNum;
    }
}
