/*
 * Models an order: the outer bean holds the order's SysNo, Status and TotalPay and owns a list of
 * OrderManagerBeanList entries, each describing a product. The nested class is static and needs no
 * outer instance, so entries can be built on their own and attached with setList. Neither level
 * computes anything: TotalPay is stored as given and is not derived from the entries.
 */
package io.dcloud.H591BDE87.bean.dot;

import java.util.List;

/**
 * 商品列表bean
 */
public class OrderManagerBean {

    /**
     * getList returns this same list reference and setList stores the one passed in, so changes
     * made through either are shared; until set it is null, so iteration must check for null
     * first.
     */
    private List<OrderManagerBeanList> list;
    /**
     * The order's Status is separate from each entry's Status; setting one leaves the others
     * unchanged.
     */
    private int Status;
    private int SysNo;
    /**
     * TotalPay is a double, so summed amounts carry binary rounding, e.g. 0.1 + 0.2 shows as
     * 0.30000000000000004 when printed unformatted.
     */
    private double TotalPay;

    public List<OrderManagerBeanList> getList() {
        return list;
    }

    public void setList(List<OrderManagerBeanList> list) {
        this.list = list;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public double getTotalPay() {
        return TotalPay;
    }

    public void setTotalPay(double totalPay) {
        TotalPay = totalPay;
    }

    /**
     * Each entry repeats the product fields of GoodsManagerBean but keeps MarketPrice, SupplyPrice
     * and Freight as doubles, so an amount such as 12.5 survives intact here.
     */
    public static class OrderManagerBeanList {
        private int SysNo;
            private String ProductName;
            private String ProductSpecs;
            private String ProductDate;
            private String ShelfLife;
            private double MarketPrice;
            private double SupplyPrice;
            private String Discount;
            private double Freight;
            /**
             * Inventory and Status are ints that read 0 when unset, while Discount stays a string
             * beside the double prices.
             */
            private int Inventory;
            private String ProductImage;
            private int Status;
            private String Note;

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int sysNo) {
            SysNo = sysNo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getProductSpecs() {
            return ProductSpecs;
        }

        public void setProductSpecs(String productSpecs) {
            ProductSpecs = productSpecs;
        }

        public String getProductDate() {
            return ProductDate;
        }

        public void setProductDate(String productDate) {
            ProductDate = productDate;
        }

        public String getShelfLife() {
            return ShelfLife;
        }

        public void setShelfLife(String shelfLife) {
            ShelfLife = shelfLife;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public double getSupplyPrice() {
            return SupplyPrice;
        }

        public void setSupplyPrice(double supplyPrice) {
            SupplyPrice = supplyPrice;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public double getFreight() {
            return Freight;
        }

        public void setFreight(double freight) {
            Freight = freight;
        }

        public int getInventory() {
            return Inventory;
        }

        public void setInventory(int inventory) {
            Inventory = inventory;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String productImage) {
            ProductImage = productImage;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }
    }
}
