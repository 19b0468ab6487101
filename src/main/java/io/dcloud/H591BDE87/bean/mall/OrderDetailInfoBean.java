/*
 * Carries one order's summary between Android components as a Parcelable. The protected
 * constructor rebuilds an instance from a Parcel, writeToParcel flattens one, and CREATOR lets the
 * framework call that constructor. The two methods list the same fields in the same order with
 * matching read and write types. That pairing is the rule any change must keep, because Parcel
 * values carry no names and each read consumes the next bytes. sendGoods and tradeState are not in
 * that sequence, so an instance rebuilt from a Parcel has both null even if the sender had them
 * set.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailInfoBean implements Parcelable {
    private String orderGroupCode;//父订单编号
    private double converBean;//转换后的抵现豆额度
    private int orderId;//订单id
    private String payTime;//支付时间
    private int orderGroupId;
    private String productName;
    private int orderState;//子订单状态
    private double orderAmount;//订单额度
    private double beanAmount;//购物捐的额度
    private double payAmount;//支付额度
    private String imageUrl;//商品图片
    private int requestBuyLimit;//该笔订单需付款的最长时间
    private String area;//归属地
    private int productId;//商品id
    private String contactName;//联系人名字
    private int productNum;//商品数量
    private int productWeight;//商品重量
    /**
     * Neither written by writeToParcel nor read back, and SendGoodsBean is neither Parcelable nor
     * Serializable. This value is therefore dropped whenever the object crosses a Parcel.
     */
    private SendGoodsBean sendGoods;//待收货信息
    /**
     * Object-typed and, like sendGoods, left out of the Parcel sequence, so a receiver sees null
     * here.
     */
    private Object tradeState;//支付方式
    private String contactCellPhone;//联系电话
    private String productTitle;//商品标题
    private String orderCode;//订单编号
    private String orderDate;//下单时间
    private double productPrice;
    private String orderStateName;
    private double converBeanAmount;//抵现豆额度

    public int getReturnedNum() {
        return returnedNum;
    }

    public void setReturnedNum(int returnedNum) {
        this.returnedNum = returnedNum;
    }

    /**
     * Declared after its accessors but still part of the Parcel sequence. It is read and written
     * as an int right after converBeanAmount.
     */
    private int returnedNum;//已退货数量

    /**
     * Leaves every field at its Java default (null, 0 or 0.0). It is separate from the Parcel
     * constructor, which is reached only through CREATOR.
     */
    public OrderDetailInfoBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel does not check types, so
     * a swapped line or a wrong read method misaligns every later read rather than failing at that
     * field. For example, reading orderId with readDouble would take 8 bytes where 4 were written
     * and eat into payTime.
     */
    protected OrderDetailInfoBean(Parcel in) {
        orderGroupCode = in.readString();
        converBean = in.readDouble();
        orderId = in.readInt();
        payTime = in.readString();
        orderGroupId = in.readInt();
        productName = in.readString();
        orderState = in.readInt();
        orderAmount = in.readDouble();
        beanAmount = in.readDouble();
        payAmount = in.readDouble();
        imageUrl = in.readString();
        requestBuyLimit = in.readInt();
        area = in.readString();
        productId = in.readInt();
        contactName = in.readString();
        productNum = in.readInt();
        productWeight = in.readInt();
        contactCellPhone = in.readString();
        productTitle = in.readString();
        orderCode = in.readString();
        orderDate = in.readString();
        productPrice = in.readDouble();
        orderStateName = in.readString();
        converBeanAmount = in.readDouble();
        returnedNum = in.readInt();
        // delayDeliver and delayDeliverDes come last in both methods. Appending new fields at the
        // end of both keeps every earlier position unchanged.
        delayDeliver = in.readInt();
        delayDeliverDes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which accepts null, so null text fields come back as
        // null. The primitive fields always carry a value, at least their default.
        dest.writeString(orderGroupCode);
        dest.writeDouble(converBean);
        dest.writeInt(orderId);
        dest.writeString(payTime);
        dest.writeInt(orderGroupId);
        dest.writeString(productName);
        dest.writeInt(orderState);
        dest.writeDouble(orderAmount);
        dest.writeDouble(beanAmount);
        dest.writeDouble(payAmount);
        dest.writeString(imageUrl);
        dest.writeInt(requestBuyLimit);
        dest.writeString(area);
        dest.writeInt(productId);
        dest.writeString(contactName);
        dest.writeInt(productNum);
        dest.writeInt(productWeight);
        dest.writeString(contactCellPhone);
        dest.writeString(productTitle);
        dest.writeString(orderCode);
        dest.writeString(orderDate);
        dest.writeDouble(productPrice);
        dest.writeString(orderStateName);
        dest.writeDouble(converBeanAmount);
        dest.writeInt(returnedNum);
        dest.writeInt(delayDeliver);
        dest.writeString(delayDeliverDes);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case
     * CONTENTS_FILE_DESCRIPTOR marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unmarshalling.
     * Renaming it or removing static or final stops this type from being read out of a Parcel.
     */
    public static final Creator<OrderDetailInfoBean> CREATOR = new Creator<OrderDetailInfoBean>() {
        @Override
        public OrderDetailInfoBean createFromParcel(Parcel in) {
            return new OrderDetailInfoBean(in);
        }

        @Override
        public OrderDetailInfoBean[] newArray(int size) {
            return new OrderDetailInfoBean[size];
        }
    };

    public int getDelayDeliver() {
        return delayDeliver;
    }

    public void setDelayDeliver(int delayDeliver) {
        this.delayDeliver = delayDeliver;
    }

    public String getDelayDeliverDes() {
        return delayDeliverDes;
    }

    public void setDelayDeliverDes(String delayDeliverDes) {
        this.delayDeliverDes = delayDeliverDes;
    }

    private int delayDeliver;//延迟发货
    private String delayDeliverDes;//延迟发货说明


    public String getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(String orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public double getConverBean() {
        return converBean;
    }

    public void setConverBean(double converBean) {
        this.converBean = converBean;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(int orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(double beanAmount) {
        this.beanAmount = beanAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRequestBuyLimit() {
        return requestBuyLimit;
    }

    public void setRequestBuyLimit(int requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(int productWeight) {
        this.productWeight = productWeight;
    }

    public SendGoodsBean getSendGoods() {
        return sendGoods;
    }

    public void setSendGoods(SendGoodsBean sendGoods) {
        this.sendGoods = sendGoods;
    }

    public Object getTradeState() {
        return tradeState;
    }

    public void setTradeState(Object tradeState) {
        this.tradeState = tradeState;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

    /**
     * Plain holder for shipping details, with only getters and setters. It implements neither
     * Parcelable nor Serializable, so it does not travel with the outer object through
     * writeToParcel.
     */
    public static class SendGoodsBean {
        private String expressNo;

        public String getSendStatusName() {
            return sendStatusName;
        }

        public void setSendStatusName(String sendStatusName) {
            this.sendStatusName = sendStatusName;
        }

        /**
         * Text kept alongside the int sendStatus declared below. No code here keeps the two in
         * step, so setting one does not update the other.
         */
        private String sendStatusName;
        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
            this.sendStatus = sendStatus;
        }

        public int getSendGoodsId() {
            return sendGoodsId;
        }

        public void setSendGoodsId(int sendGoodsId) {
            this.sendGoodsId = sendGoodsId;
        }

        private String expressCompany;
        private int sendStatus;
        private int sendGoodsId;

    }
}
