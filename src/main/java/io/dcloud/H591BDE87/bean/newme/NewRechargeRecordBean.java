/*
 * Each row records one recharge: the money paid, the bean count it converted to, an int pay method
 * code and a pay date string. Status and message are kept as strings and are not interpreted here.
 */
package io.dcloud.H591BDE87.bean.newme;

import java.util.List;

/**
 * A page of the user's bean recharges (Java envelope: status, message, rows).
 */
public class NewRechargeRecordBean {

    private String message;
    /**
     * Null until set. getRows returns this same reference without copying it.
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

        private double converBeanNum;
        private double moneyAmount;
        /**
         * An int code with no mapping in this class, so the meaning of its values lies with the
         * code that reads it.
         */
        private int payMethod;
        private String payDate;

        public double getConverBeanNum() {
            return converBeanNum;
        }

        public void setConverBeanNum(double converBeanNum) {
            this.converBeanNum = converBeanNum;
        }

        public double getMoneyAmount() {
            return moneyAmount;
        }

        public void setMoneyAmount(double moneyAmount) {
            this.moneyAmount = moneyAmount;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }
    }
}
