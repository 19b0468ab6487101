/*
 * Holds a history response: a status and message, one ParamsBean with query values, and a list of
 * RowsBean entries. Params and rows are independent fields, and either may be null if it was never
 * set. All values pass through unchanged, with no checks or conversions.
 */
package io.dcloud.H591BDE87.bean;

import java.util.List;

public class NewHongBaoHistoryBean {

    private String message;
    /**
     * A single object rather than a list; null until set.
     */
    private ParamsBean params;
    private List<RowsBean> rows;
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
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
     * Groups beginDate and maxCreateTime, both plain strings, with collarBagIsEnd.
     */
    public static class ParamsBean {

        private String beginDate;
        /**
         * An int rather than a boolean, so it reads 0 until set, and any value is stored as given.
         */
        private int collarBagIsEnd;
        private String maxCreateTime;

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public int getCollarBagIsEnd() {
            return collarBagIsEnd;
        }

        public void setCollarBagIsEnd(int collarBagIsEnd) {
            this.collarBagIsEnd = collarBagIsEnd;
        }

        public String getMaxCreateTime() {
            return maxCreateTime;
        }

        public void setMaxCreateTime(String maxCreateTime) {
            this.maxCreateTime = maxCreateTime;
        }
    }

    /**
     * One history entry. Everything is a string except optimum, which is an int.
     */
    public static class RowsBean {

        private String cellPhone;
        private String createTime;
        private String cusImgUrl;
        /**
         * Because the field itself is named getBeanBag, its accessors become getGetBeanBag and
         * setGetBeanBag. Renaming the field changes those method names too.
         */
        private String getBeanBag;
        private String id;
        /**
         * A primitive int, so it is 0 when never set and cannot be null.
         */
        private int optimum;

        public String getCellPhone() {
            return cellPhone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCusImgUrl() {
            return cusImgUrl;
        }

        public void setCusImgUrl(String cusImgUrl) {
            this.cusImgUrl = cusImgUrl;
        }

        public String getGetBeanBag() {
            return getBeanBag;
        }

        public void setGetBeanBag(String getBeanBag) {
            this.getBeanBag = getBeanBag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOptimum() {
            return optimum;
        }

        public void setOptimum(int optimum) {
            this.optimum = optimum;
        }
    }
}
