package com.seldenix.space.zh.bean.merchant;

/**
 * One line of a voucher order as it is sent: how many of which voucher ({count, ticket}).
 */
public class BuyingCommitBean {
    /**
     * How many of this voucher; the count inside TicketBean is the voucher's face value, not a
     * quantity.
     */
    private int count;
    private TicketBean ticket;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TicketBean getTicket() {
        return ticket;
    }

    public void setTicket(TicketBean ticket) {
        this.ticket = ticket;
    }

    /** The voucher: face value in beans (count), unit price (money) and picture (src). */
    public static class TicketBean {
        private int count;
        /**
         * An int, so unit prices carry no fractional part.
         */
        private int money;
        private String src;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
