/*
 * Holds the same kind of order detail as VirtualOrderDetailBean, with different field types:
 * denomination and productSumPrice are double, returnTime is an untyped Object, voucherType is
 * added, and itemList holds VirtualCodeTwoBean entries. Each method only stores or returns its
 * field, so counts, totals and state names are never derived from each other or from the item
 * list. Unset strings, returnTime and the list read null; numbers read zero.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class VirtualOrderDetailTwoBean {
    private String useScope;
    private String productId;
    private int voucherType;
    private String userTime;
    private String payTime;
    private String userDesc;
    private int productNum;
    private String productName;
    /**
     * Typed Object, so any value can be stored and the getter gives no type; a reader must check
     * with instanceof before casting, or a ClassCastException follows on a mismatched type.
     */
    private Object returnTime;
    private int orderState;
    /**
     * Unlike the int field of the same name in VirtualOrderDetailBean, this accepts fractions, so
     * a value like 9.5 is kept as 9.5 with no conversion first.
     */
    private double denomination;
    private double productSumPrice;
    private double orderAmount;
    private String validEndTime;
    private String validBeginTime;
    private int unusedCount;
    private String orderCode;
    private String storeName;
    private int virOrderId;
    private double productPrice;
    private String cellPhone;
    private String orderStateName;
    private double sellPrice;
    private String imageUrl;
    private String userWeek;
    private int orderType;
    private int canReturn;
    /**
     * Holds VirtualCodeTwoBean entries, so code written against the VirtualCodeBean list of
     * VirtualOrderDetailBean cannot take this list as is.
     */
    private List<VirtualCodeTwoBean> itemList;
    //是否可退货
    public int getCanReturn() {
        return canReturn;
    }

    public void setCanReturn(int canReturn) {
        this.canReturn = canReturn;
    }
    //使用有效期
    public String getUserWeek() {
        return userWeek;
    }

    public void setUserWeek(String userWeek) {
        this.userWeek = userWeek;
    }
    //商品类型
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
    //商品售价：售价
    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
    //状态
    public int getOrderState() {
        return orderState;
    }

    /**
     * Changing the numeric state here leaves orderStateName untouched; the two stay in step only
     * when the caller sets both.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
    //面值
    public double getDenomination() {
        return denomination;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }
    //订单金额
    public double getOrderAmount() {
        return orderAmount;
    }

    /**
     * Not computed from productPrice, sellPrice, productNum or productSumPrice; with productNum 2
     * and sellPrice 5.0 this still holds whatever was set, not 10.0.
     */
    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }
    //有效期截止
    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }
    //图片
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getVirOrderId() {
        return virOrderId;
    }

    public void setVirOrderId(int virOrderId) {
        this.virOrderId = virOrderId;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getVoucherType() {
        return voucherType;
    }

    /**
     * An int code with no range check, matching the voucherType field of VirtualCodeTwoBean and
     * VirtualTypeBean by name and type; nothing here copies it between them.
     */
    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }
    //有效期
    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }
    //限制使用说明
    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }
    //订单数量
    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
    //退货时间
    public Object getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(Object returnTime) {
        this.returnTime = returnTime;
    }
    //商品合计
    public double getProductSumPrice() {
        return productSumPrice;
    }

    public void setProductSumPrice(double productSumPrice) {
        this.productSumPrice = productSumPrice;
    }
    //有效期始
    public String getValidBeginTime() {
        return validBeginTime;
    }

    public void setValidBeginTime(String validBeginTime) {
        this.validBeginTime = validBeginTime;
    }
    //未操作数
    public int getUnusedCount() {
        return unusedCount;
    }

    /**
     * Stored as given and never recounted from itemList, so it keeps its last set value after the
     * list changes.
     */
    public void setUnusedCount(int unusedCount) {
        this.unusedCount = unusedCount;
    }
    //订单号
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    //接单价
    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }
    //接收手机号
    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }
    //订单状态
    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public List<VirtualCodeTwoBean> getItemList() {
        return itemList;
    }

    /**
     * The list reference is kept as passed, so later edits to that list show through getItemList,
     * and a null argument leaves the field null.
     */
    public void setItemList(List<VirtualCodeTwoBean> itemList) {
        this.itemList = itemList;
    }

}
