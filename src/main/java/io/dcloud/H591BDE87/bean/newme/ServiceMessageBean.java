/*
 * Response envelope holding a status string, a message and a list of message rows. Each row is a
 * flat record: title, description, product title and image, an express number, a send status name
 * and a category id string. It also holds creation, start and end dates and an int redirect type.
 * Nothing here validates or links the fields, so each is independent and any may be null.
 */
package io.dcloud.H591BDE87.bean.newme;

import java.util.List;

public class ServiceMessageBean {

    private String message;
    /**
     * Null until setRows is called, and getRows returns that reference unchanged.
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

    public static class RowsBean {

        /**
         * All three dates are raw strings. Comparing startDate with endDate means parsing them
         * first, and nothing here checks that the start comes before the end.
         */
        private String createDate;
        private String description;
        private String endDate;
        private String expressNo;
        private String imageUrl;
        /**
         * Held as a String although it names an id, so a numeric comparison needs parsing.
         */
        private String proCateId;
        private String productTitle;
        /**
         * The only int in the row. When unset it reads 0, which cannot be told apart from an
         * explicit 0.
         */
        private int redirectType;
        private String sendStatusName;
        private String startDate;
        private String title;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getProCateId() {
            return proCateId;
        }

        public void setProCateId(String proCateId) {
            this.proCateId = proCateId;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public String getSendStatusName() {
            return sendStatusName;
        }

        public void setSendStatusName(String sendStatusName) {
            this.sendStatusName = sendStatusName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
