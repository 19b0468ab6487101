/*
 * Holds one order as a tree of three levels: the order itself, a list of OrderItemBean lines, and
 * for each line an optional RequestItemBean. The outer two levels expose public fields plus
 * getters and setters that pass values straight through, while the innermost level has public
 * fields only. Nothing here computes totals or checks that lines belong to the order, so every
 * amount, count and status is stored as given, with ints defaulting to 0 and references to null.
 */
package io.dcloud.H591BDE87.bean;

import java.util.List;

public class MyOrderInfoBean {

    /**
     * SysNo here and SOSysNo on each line are separate fields, and setting one never updates the
     * other.
     */
    public int SysNo;
    public String OrderMasterID;
    public int Status;
    public String OrderDate;
    /**
     * The payment fields are independent ints, and nothing sums them or compares them with the
     * lines' Price and Point values. Being int, they hold whole values only.
     */
    public int CashPay;
    public int PointPay;
    public int GoldenPay;
    public int GoldenSpecialPay;
    public int TotalFreight;
    /**
     * TotalFreight and FreightUnit are kept apart, and the class never combines them.
     */
    public int FreightUnit;
    public int VendorSysNo;
    public int ReceiveAreaSysNo;
    public String Memo;
    public int Product_Area;
    /**
     * IsBlendPay is an int, not a boolean, and it is not derived from which pay fields are
     * non-zero.
     */
    public int IsBlendPay;
    public int Source;

    /**
     * Order_Item is null until set, so callers looping over it need a null check. An empty list
     * means the order has no lines.
     */
    public List<OrderItemBean> Order_Item;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getOrderMasterID() {
        return OrderMasterID;
    }

    public void setOrderMasterID(String OrderMasterID) {
        this.OrderMasterID = OrderMasterID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public int getCashPay() {
        return CashPay;
    }

    public void setCashPay(int CashPay) {
        this.CashPay = CashPay;
    }

    public int getPointPay() {
        return PointPay;
    }

    public void setPointPay(int PointPay) {
        this.PointPay = PointPay;
    }

    public int getGoldenPay() {
        return GoldenPay;
    }

    public void setGoldenPay(int GoldenPay) {
        this.GoldenPay = GoldenPay;
    }

    public int getGoldenSpecialPay() {
        return GoldenSpecialPay;
    }

    public void setGoldenSpecialPay(int GoldenSpecialPay) {
        this.GoldenSpecialPay = GoldenSpecialPay;
    }

    public int getTotalFreight() {
        return TotalFreight;
    }

    public void setTotalFreight(int TotalFreight) {
        this.TotalFreight = TotalFreight;
    }

    public int getFreightUnit() {
        return FreightUnit;
    }

    public void setFreightUnit(int FreightUnit) {
        this.FreightUnit = FreightUnit;
    }

    public int getVendorSysNo() {
        return VendorSysNo;
    }

    public void setVendorSysNo(int VendorSysNo) {
        this.VendorSysNo = VendorSysNo;
    }

    public int getReceiveAreaSysNo() {
        return ReceiveAreaSysNo;
    }

    public void setReceiveAreaSysNo(int ReceiveAreaSysNo) {
        this.ReceiveAreaSysNo = ReceiveAreaSysNo;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public int getProduct_Area() {
        return Product_Area;
    }

    public void setProduct_Area(int Product_Area) {
        this.Product_Area = Product_Area;
    }

    public int getIsBlendPay() {
        return IsBlendPay;
    }

    public void setIsBlendPay(int IsBlendPay) {
        this.IsBlendPay = IsBlendPay;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int Source) {
        this.Source = Source;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * order's lines.
     */
    public List<OrderItemBean> getOrder_Item() {
        return Order_Item;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setOrder_Item(List<OrderItemBean> Order_Item) {
        this.Order_Item = Order_Item;
    }

    /**
     * A static nested class, so a line can be created without an enclosing order instance, and it
     * holds no reference back to an order object.
     */
    public static class OrderItemBean {
        public int SysNo;
        public int SOSysNo;
        public int ProductSysNo;
        public int Quantity;
        /**
         * Price, Point, PointGet and PointGoldenSpecial are per-line values stored as given, and
         * nothing multiplies them by Quantity.
         */
        public int Price;
        public int Point;
        public int PointGet;
        public int PointGoldenSpecial;
        /**
         * PayType is a plain int with no constants here, so any value is accepted.
         */
        public int PayType;
        public String ProductName;
        /**
         * IsComment and IsReturnExChange are int flags, not booleans, and this class does not
         * restrict them to 0 and 1.
         */
        public int IsComment;
        /**
         * RAMCount is only stored, and nothing here sets or reads it beyond its accessors.
         */
        public int RAMCount;
        /**
         * GroupName, GroupValue1, GroupValue2, GroupFicValue and GroupFicName are independent
         * Strings: setting one leaves the rest unchanged, and each is null until set.
         */
        public String GroupName;
        public String GroupValue1;
        public String GroupValue2;
        public String GroupFicValue;
        public String GroupFicName;
        /**
         * PoStatus and Status are two separate ints on each line, and neither is kept in step with
         * the other or with the order's Status.
         */
        public int PoStatus;
        public int IsReturnExChange;
        public String ProductMasterImg;
        public int Status;

        /**
         * Request_Item is null when a line has none, so callers must check it before reading its
         * fields.
         */
        public RequestItemBean Request_Item;

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int SysNo) {
            this.SysNo = SysNo;
        }

        public int getSOSysNo() {
            return SOSysNo;
        }

        public void setSOSysNo(int SOSysNo) {
            this.SOSysNo = SOSysNo;
        }

        public int getProductSysNo() {
            return ProductSysNo;
        }

        public void setProductSysNo(int ProductSysNo) {
            this.ProductSysNo = ProductSysNo;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public int getPointGet() {
            return PointGet;
        }

        public void setPointGet(int PointGet) {
            this.PointGet = PointGet;
        }

        public int getPointGoldenSpecial() {
            return PointGoldenSpecial;
        }

        public void setPointGoldenSpecial(int PointGoldenSpecial) {
            this.PointGoldenSpecial = PointGoldenSpecial;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getIsComment() {
            return IsComment;
        }

        public void setIsComment(int IsComment) {
            this.IsComment = IsComment;
        }

        public int getRAMCount() {
            return RAMCount;
        }

        public void setRAMCount(int RAMCount) {
            this.RAMCount = RAMCount;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public String getGroupValue1() {
            return GroupValue1;
        }

        public void setGroupValue1(String GroupValue1) {
            this.GroupValue1 = GroupValue1;
        }

        public String getGroupValue2() {
            return GroupValue2;
        }

        public void setGroupValue2(String GroupValue2) {
            this.GroupValue2 = GroupValue2;
        }

        public String getGroupFicValue() {
            return GroupFicValue;
        }

        public void setGroupFicValue(String GroupFicValue) {
            this.GroupFicValue = GroupFicValue;
        }

        public String getGroupFicName() {
            return GroupFicName;
        }

        public void setGroupFicName(String GroupFicName) {
            this.GroupFicName = GroupFicName;
        }

        public int getPoStatus() {
            return PoStatus;
        }

        public void setPoStatus(int PoStatus) {
            this.PoStatus = PoStatus;
        }

        public int getIsReturnExChange() {
            return IsReturnExChange;
        }

        public void setIsReturnExChange(int IsReturnExChange) {
            this.IsReturnExChange = IsReturnExChange;
        }

        public RequestItemBean getRequest_Item() {
            return Request_Item;
        }

        public void setRequest_Item(RequestItemBean Request_Item) {
            this.Request_Item = Request_Item;
        }

        public String getProductMasterImg() {
            return ProductMasterImg;
        }

        public void setProductMasterImg(String ProductMasterImg) {
            this.ProductMasterImg = ProductMasterImg;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * Nested static inside OrderItemBean, with public fields and no accessors, so it is read
         * and written only through its fields.
         */
        public static class RequestItemBean {
            public int SysNo;
            /**
             * This Quantity is separate from the line's Quantity, and nothing here checks that it
             * does not exceed it.
             */
            public int Quantity;
            /**
             * RequestType and RequestStatus are ints with no constants defined here.
             */
            public int RequestType;
            public int RequestStatus;
        }
    }
}
