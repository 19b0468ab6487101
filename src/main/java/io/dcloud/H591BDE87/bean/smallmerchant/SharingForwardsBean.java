/*
 * Models a listing result: a message and a status string, a double rate, and a list of rows. Each
 * row carries an id, a name, main and second titles, a descr text and a list of items, and each
 * item holds only an image URL. The three levels nest as outer bean, then RowsBean, then
 * ItemsBean. Each list is held by reference as set and is null until assigned.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import java.util.List;

public class SharingForwardsBean {

    private String message;
    /**
     * rate belongs to the whole result, not to any single row.
     */
    private double rate;
    private List<RowsBean> rows;
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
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

    public static class RowsBean {

        private String descr;
        private String id;
        /**
         * items lists the nested ItemsBean type below. An empty list and a null one both yield no
         * image URLs, but only iterating a null list throws NullPointerException.
         */
        private List<RowsBean.ItemsBean> items;
        private String mainTitle;
        private String name;
        private String secondTitle;

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<RowsBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<RowsBean.ItemsBean> items) {
            this.items = items;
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

        public String getSecondTitle() {
            return secondTitle;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        /**
         * ItemsBean is static, so it can be created without an enclosing RowsBean instance.
         */
        public static class ItemsBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
