package io.dcloud.H591BDE87.bean.smallmerchant;

import io.dcloud.H591BDE87.bean.mall.OpenDistributeRecordAllBean;

/**
 * A page of the shop's distribution records: {"message":{"rows":[...],...}}; the message is the
 * record page of the open shop.
 */
public class DistributeRecordAllBean {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Adds nothing to OpenDistributeRecordAllBean. All its fields come from there.
     */
    public static class MessageBean extends OpenDistributeRecordAllBean {
    }
}
