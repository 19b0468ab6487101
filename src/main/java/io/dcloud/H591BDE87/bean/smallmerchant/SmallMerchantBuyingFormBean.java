/*
 * Holds a status code and a list of purchase line items, each item an instance of the nested
 * static class. Each field is public and also has a getter and setter that store and return it
 * unchanged. The list is kept by reference, so the getter hands back the same list that was set.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import java.util.List;

public class SmallMerchantBuyingFormBean {
    /**
     * Status : 1
     * Items : [{"Product_PromotionTitle":"饲料111","OrderDate":"2017-09-01 04:05:52","Quantity":1,"Price":5.34,"Point":2,"SOSysNo":62,"SysNo":47},{"Product_PromotionTitle":"饲料111","OrderDate":"2017-09-01 04:07:19","Quantity":1,"Price":5.34,"Point":0,"SOSysNo":63,"SysNo":48}]
     */
    public int Status;
    /**
     * Null until set; getItems returns the stored list itself, so edits made through it change
     * this bean.
     */
    public List<ItemsBean> Items;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * Declared static, so items can be built without an outer SmallMerchantBuyingFormBean
     * instance.
     */
    public static class ItemsBean {
        /**
         * Product_PromotionTitle : 饲料111
         * OrderDate : 2017-09-01 04:05:52
         * Quantity : 1
         * Price : 5.34
         * Point : 2
         * SOSysNo : 62
         * SysNo : 47
         */

        public String ImgUrl;
        public String Product_PromotionTitle;
        /**
         * OrderDate is plain text, so sorting items by it is a string sort, with no date parsing.
         */
        public String OrderDate;
        public int Quantity;
        /**
         * A double, so the sample 5.34 is held as the nearest binary value; rounding to two
         * decimals for display is up to the caller.
         */
        public double Price;
        public int Point;
        /**
         * SOSysNo and SysNo are distinct ids, paired in the sample as 62 with 47 and 63 with 48;
         * nothing here ties one to the other.
         */
        public int SOSysNo;
        public int SysNo;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getProduct_PromotionTitle() {
            return Product_PromotionTitle;
        }

        public void setProduct_PromotionTitle(String product_PromotionTitle) {
            Product_PromotionTitle = product_PromotionTitle;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int point) {
            Point = point;
        }

        public int getSOSysNo() {
            return SOSysNo;
        }

        /**
         * The parameter shares the field's name, so this. is needed; without it the assignment
         * would only overwrite the parameter.
         */
        public void setSOSysNo(int SOSysNo) {
            this.SOSysNo = SOSysNo;
        }

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int sysNo) {
            SysNo = sysNo;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }
    }
}
