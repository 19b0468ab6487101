/*
 * Holds a shelf-rental payment summary: a success flag, a cycle count, a total fee, a running paid
 * count and paid amount, and a nested record for the current month. Values are only stored and
 * returned. Nothing here computes totals or checks that the paid amount stays within the fee.
 */
package io.dcloud.H591BDE87.bean.newsmallmerchant;

public class NewShelfRentalBean {

    /**
     * The boolean getter uses the is-prefix, so bean-style readers see this property as success.
     */
    private boolean success;
    private int cycle;
    private double totalfee;
    private int paidcount;
    private double paidmoney;
    /**
     * Stays null until setCurrentmonth is called, so callers must check it before reading any
     * month field.
     */
    private CurrentmonthBean currentmonth;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public double getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(double totalfee) {
        this.totalfee = totalfee;
    }

    public int getPaidcount() {
        return paidcount;
    }

    public void setPaidcount(int paidcount) {
        this.paidcount = paidcount;
    }

    public double getPaidmoney() {
        return paidmoney;
    }

    public void setPaidmoney(double paidmoney) {
        this.paidmoney = paidmoney;
    }

    public CurrentmonthBean getCurrentmonth() {
        return currentmonth;
    }

    public void setCurrentmonth(CurrentmonthBean currentmonth) {
        this.currentmonth = currentmonth;
    }

    /**
     * Static nested, so it can be created without an outer instance. The amount due and both
     * prompts are kept as text and shown as given.
     */
    public static class CurrentmonthBean {

        private String needmoney;
        private String prompt;
        private String submmit_order_prompt;
        private int paidcount;
        /**
         * A whole-number type here, unlike the outer paidmoney, which is a double, so code that
         * combines the two needs a conversion.
         */
        private int paidmoney;

        public String getNeedmoney() {
            return needmoney;
        }

        public void setNeedmoney(String needmoney) {
            this.needmoney = needmoney;
        }

        public int getPaidcount() {
            return paidcount;
        }

        public void setPaidcount(int paidcount) {
            this.paidcount = paidcount;
        }

        public int getPaidmoney() {
            return paidmoney;
        }

        public void setPaidmoney(int paidmoney) {
            this.paidmoney = paidmoney;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getSubmmit_order_prompt() {
            return submmit_order_prompt;
        }

        public void setSubmmit_order_prompt(String submmit_order_prompt) {
            this.submmit_order_prompt = submmit_order_prompt;
        }
    }
}
