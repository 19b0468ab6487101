package com.seldenix.space.zh.bean.merchant;

/**
 * One pick-up voucher tier on the merchant's buying list: its face value (countPrice), unit price,
 * picture and title, and how many the merchant takes.
 */
public class MerchantBuyingBean {
    /**
     * Quantity taken; the buying adapter starts its stepper here, with a minimum of 1, and writes
     * each change back.
     */
    private int number;
    /**
     * Kept as text and shown after "￥" exactly as received.
     */
    private String price;
    private String title;
    private String picUrl;
    private String countPrice;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCountPrice() {
        return countPrice;
    }

    public void setCountPrice(String countPrice) {
        this.countPrice = countPrice;
    }
}
