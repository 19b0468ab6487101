package com.seldenix.space.zh.bean.merchant;

/**
 * The result of saving a receiving address: whether it succeeded, and the message if not.
 */
public class AddressReceivingBean {
    /**
     * A primitive, so it reads false until set; a response without the field counts as failure.
     */
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
