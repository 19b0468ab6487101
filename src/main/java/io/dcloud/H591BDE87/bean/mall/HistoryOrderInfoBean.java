/*
 * Holds an order group (its code, its id and a list of per-product order entries) and makes both
 * the group and each entry Parcelable, the Android mechanism for passing objects in Intents and
 * Bundles. Each class writes values to a Parcel in writeToParcel and reads them back in a
 * protected constructor, which its CREATOR calls. The two sequences must match value for value
 * because a Parcel carries no field names. The no-arg constructors leave fields at null or 0 for
 * filling through setters, and no accessor validates or copies its value.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HistoryOrderInfoBean implements Parcelable {
    /**
     * orderGroupCode
     * orderGroupId : 320
     * sopOrderList
     */

    private String orderGroupCode;
    private int orderGroupId;
    private List<SopOrderListBean> sopOrderList;

    public HistoryOrderInfoBean() {
    }

    /**
     * Reads orderGroupCode and then orderGroupId, the same order writeToParcel writes them.
     * Reordering one side alone makes the string and int reads misalign and yields wrong values.
     */
    protected HistoryOrderInfoBean(Parcel in) {
        orderGroupCode = in.readString();
        orderGroupId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderGroupCode);
        dest.writeInt(orderGroupId);
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors; only a string and an int are
        // written.
        return 0;
    }

    public String getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(String orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public int getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(int orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    /**
     * Returns the stored list reference, not a copy, and null until setSopOrderList is called.
     */
    public List<SopOrderListBean> getSopOrderList() {
        return sopOrderList;
    }

    public void setSopOrderList(List<SopOrderListBean> sopOrderList) {
        this.sopOrderList = sopOrderList;
    }

    /**
     * Android rebuilds the bean through this static field, which must be named CREATOR.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the given size whose slots are null.
     */
    public static final Parcelable.Creator<HistoryOrderInfoBean> CREATOR = new Parcelable.Creator<HistoryOrderInfoBean>() {
        @Override
        public HistoryOrderInfoBean createFromParcel(Parcel source) {
            return new HistoryOrderInfoBean(source);
        }

        @Override
        public HistoryOrderInfoBean[] newArray(int size) {
            return new HistoryOrderInfoBean[size];
        }
    };

    /**
     * One product line of the group, with int ids and counts, double amounts and price, and text
     * names, codes and image URL.
     */
    public static class SopOrderListBean implements Parcelable {
        /**
         * productModel : PBC123453232
         * productId : 161
         * orderId : 424
         * productNum : 1
         * productWeight : 5
         * tradeState : null
         * productName : 菲特 蒙洁白千层大豆蛋白肽 高钙高蛋白 25g*14包/袋
         * orderState : 1
         * productTitle : 菲特 蒙洁白千层大豆蛋白肽 高钙高蛋白 25g*14包/袋
         * orderAmount : 1.0000
         * payAmount : 1.0000
         * imageUrl
         * orderCode
         * requestBuyLimit : 0
         * productPrice : 1.0000
         * orderStateName : 待支付
         */

        private String productModel;
        private int productId;
        private int orderId;
        private int productNum;
        private int productWeight;
        /**
         * Typed as Object, so callers must check its runtime type before casting it.
         */
        private Object tradeState;
        private String productName;
        private int orderState;
        private String productTitle;
        /**
         * Amounts are doubles, so a value such as 1.0000 is held as 1.0 and trailing zeros come
         * back only through formatting.
         */
        private double orderAmount;
        private double payAmount;
        private String imageUrl;
        private String orderCode;
        private int requestBuyLimit;
        private double productPrice;
        private String orderStateName;

        public SopOrderListBean() {
        }

        /**
         * Reads fifteen values in exactly the order writeToParcel writes them. For example,
         * orderAmount and payAmount are the two doubles read between productTitle and imageUrl,
         * and productPrice is the double between requestBuyLimit and orderStateName.
         */
        protected SopOrderListBean(Parcel in) {
            productModel = in.readString();
            productId = in.readInt();
            orderId = in.readInt();
            productNum = in.readInt();
            productWeight = in.readInt();
            productName = in.readString();
            orderState = in.readInt();
            productTitle = in.readString();
            orderAmount = in.readDouble();
            payAmount = in.readDouble();
            imageUrl = in.readString();
            orderCode = in.readString();
            requestBuyLimit = in.readInt();
            productPrice = in.readDouble();
            orderStateName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any new parceled field must be written here and read in the protected constructor at
            // the same position.
            dest.writeString(productModel);
            dest.writeInt(productId);
            dest.writeInt(orderId);
            dest.writeInt(productNum);
            dest.writeInt(productWeight);
            dest.writeString(productName);
            dest.writeInt(orderState);
            dest.writeString(productTitle);
            dest.writeDouble(orderAmount);
            dest.writeDouble(payAmount);
            dest.writeString(imageUrl);
            dest.writeString(orderCode);
            dest.writeInt(requestBuyLimit);
            dest.writeDouble(productPrice);
            dest.writeString(orderStateName);
        }

        @Override
        public int describeContents() {
            // 0 because only strings, ints and doubles are written.
            return 0;
        }

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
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

        public Object getTradeState() {
            return tradeState;
        }

        public void setTradeState(Object tradeState) {
            this.tradeState = tradeState;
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

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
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

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getRequestBuyLimit() {
            return requestBuyLimit;
        }

        public void setRequestBuyLimit(int requestBuyLimit) {
            this.requestBuyLimit = requestBuyLimit;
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

        /**
         * Same role as the outer CREATOR: createFromParcel runs the protected constructor, and
         * newArray sizes a typed array.
         */
        public static final Parcelable.Creator<SopOrderListBean> CREATOR = new Parcelable.Creator<SopOrderListBean>() {
            @Override
            public SopOrderListBean createFromParcel(Parcel source) {
                return new SopOrderListBean(source);
            }

            @Override
            public SopOrderListBean[] newArray(int size) {
                return new SopOrderListBean[size];
            }
        };
    }
}
