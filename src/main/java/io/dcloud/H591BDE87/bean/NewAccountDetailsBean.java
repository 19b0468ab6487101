/*
 * Wraps a list response: a status and message next to rows. Each row carries converBeanNum,
 * converType, converTypeName and createDate, all kept as strings, so any numbers or dates must be
 * parsed by the caller.
 */
package io.dcloud.H591BDE87.bean;

import java.util.List;

public class NewAccountDetailsBean {

    private String message;
    /**
     * This stays null until setRows is called, so code looping over getRows() needs a null check
     * first.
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
     * A static nested class, so rows can be created without an outer instance.
     */
    public static class RowsBean {

        /**
         * This is held as a string, so arithmetic on it needs parsing, which fails on non-numeric
         * text.
         */
        private String converBeanNum;
        private String converType;
        private String converTypeName;
        private String createDate;

        public String getConverBeanNum() {
            return converBeanNum;
        }

        public void setConverBeanNum(String converBeanNum) {
            this.converBeanNum = converBeanNum;
        }

        public String getConverType() {
            return converType;
        }

        public void setConverType(String converType) {
            this.converType = converType;
        }

        public String getConverTypeName() {
            return converTypeName;
        }

        public void setConverTypeName(String converTypeName) {
            this.converTypeName = converTypeName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
