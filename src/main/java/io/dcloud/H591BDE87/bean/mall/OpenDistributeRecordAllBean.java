/*
 * Nests three levels: the outer object carries message, status and a list of RowsBean, each
 * RowsBean carries its own values and a list of ShopProductListBean, and each of those holds only
 * an image address. Every class is static with only the implicit constructor, so any level can be
 * built on its own, and its lists stay null until set.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class OpenDistributeRecordAllBean {

    private String message;
    /**
     * Null until setRows runs; the getter returns that same list, not a copy.
     */
    private List<RowsBean> rows;
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static, so new OpenDistributeRecordAllBean.RowsBean() works without an outer instance.
     */
    public static class RowsBean {

        /**
         * commission is a double while number, recId and shareActId are ints that read 0 when
         * never set.
         */
        private double commission;
        private String descr;
        private String mainTitle;
        private String name;
        private int number;
        private int recId;
        private String secondTitle;
        private int shareActId;
        /**
         * Qualified as RowsBean.ShopProductListBean, which inside RowsBean names the same type as
         * plain ShopProductListBean.
         */
        private List<RowsBean.ShopProductListBean> shopProductList;

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getRecId() {
            return recId;
        }

        public void setRecId(int recId) {
            this.recId = recId;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        public int getShareActId() {
            return shareActId;
        }

        public void setShareActId(int shareActId) {
            this.shareActId = shareActId;
        }

        public List<RowsBean.ShopProductListBean> getShopProductList() {
            return shopProductList;
        }

        public void setShopProductList(List<RowsBean.ShopProductListBean> shopProductList) {
            this.shopProductList = shopProductList;
        }

        /**
         * Reached from outside as OpenDistributeRecordAllBean.RowsBean.ShopProductListBean; its
         * one field is imageUrl.
         */
        public static class ShopProductListBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
