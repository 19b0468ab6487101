/*
 * Holds one table record and can be sent between Android components through a Parcel. The record
 * has an id, store name and id, sort value, table name, status, selection value, order type and
 * waiterNum. The Parcel constructor and writeToParcel must handle all nine fields in the same
 * order and with the same types. A new field must be added at the same position in both, or every
 * later value lands in the wrong field.
 */
package io.dcloud.H591BDE87.bean.proxy;

import android.os.Parcel;
import android.os.Parcelable;

public class TableManagerBean implements Parcelable {

    private int tableId;
    private String storeName;
    /**
     * Only stored here; this class does no sorting with it.
     */
    private int sort;
    private int storeId;
    private String tableName;
    private int status;
    /**
     * An int rather than a boolean. Its accessors are named getSelected and setSelected, not after
     * the field.
     */
    private int isSelected;
    private int orderType;
    private String waiterNum;

    /**
     * Parcelable requires this; it rebuilds single instances and arrays from a Parcel.
     */
    public static final Creator<TableManagerBean> CREATOR = new Creator<TableManagerBean>() {
        @Override
        public TableManagerBean createFromParcel(Parcel in) {
            return new TableManagerBean(in);
        }

        @Override
        public TableManagerBean[] newArray(int size) {
            return new TableManagerBean[size];
        }
    };

    /**
     * Leaves the ints at 0 and the Strings at null, so an unset status or orderType reads as 0.
     */
    public TableManagerBean() {

    }

    /**
     * The read order is int, String, int, int, String, int, int, int, String, matching
     * writeToParcel.
     */
    protected TableManagerBean(Parcel in) {

        tableId = in.readInt();
        storeName = in.readString();
        sort = in.readInt();
        storeId = in.readInt();
        tableName = in.readString();
        status = in.readInt();
        isSelected = in.readInt();
        orderType = in.readInt();
        waiterNum = in.readString();

    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.tableId);
        dest.writeString(this.storeName);
        dest.writeInt(this.sort);
        dest.writeInt(this.storeId);
        dest.writeString(this.tableName);
        dest.writeInt(this.status);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.orderType);
        dest.writeString(this.waiterNum);

    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSelected() {
        return isSelected;
    }

    public void setSelected(int selected) {
        isSelected = selected;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getWaiterNum() {
        return waiterNum;
    }

    public void setWaiterNum(String waiterNum) {
        this.waiterNum = waiterNum;
    }

}
