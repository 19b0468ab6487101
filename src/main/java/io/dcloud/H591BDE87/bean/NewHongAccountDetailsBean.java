/*
 * Wraps a list response of a status, a message and rows. Each row holds createDate and description
 * as strings and itemAmount as a double.
 */
package io.dcloud.H591BDE87.bean;

import java.util.List;

public class NewHongAccountDetailsBean {

    private String message;
    /**
     * This is null until set, so check it before iterating.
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

        private String createDate;
        private String description;
        /**
         * A double, so sums carry binary rounding. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so totals need formatting before display.
         */
        private double itemAmount;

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

        public double getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(double itemAmount) {
            this.itemAmount = itemAmount;
        }
    }
}
