/*
 * Holds one vir code record together with its order, creation and change data, through accessor
 * pairs that store and return values unchanged. Dates and user fields are kept as raw strings, so
 * no format is parsed or checked here.
 */
package io.dcloud.H591BDE87.bean.mall;

public class VirtualCodeBean {

    /**
     * refundId is a String while orderId and id are int, so an absent refund reads as null but an
     * absent order id reads as 0 and cannot be told apart from a real zero.
     */
    private String refundId;
    private String changedDate;
    private String changedUser;
    private int orderId;
    private String ticketStatus;
    private int createUser;
    private int virState;
    private int id;
    private String virQrCodeUrl;
    /**
     * virCode and virQrCodeUrl match the two fields of VirtualCodeAndPicBean by name and type, but
     * no method here copies values between the two classes.
     */
    private String virCode;
    private String createDate;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(String changedDate) {
        this.changedDate = changedDate;
    }

    public String getChangedUser() {
        return changedUser;
    }

    public void setChangedUser(String changedUser) {
        this.changedUser = changedUser;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public int getVirState() {
        return virState;
    }

    public void setVirState(int virState) {
        this.virState = virState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVirQrCodeUrl() {
        return virQrCodeUrl;
    }

    public void setVirQrCodeUrl(String virQrCodeUrl) {
        this.virQrCodeUrl = virQrCodeUrl;
    }

    public String getVirCode() {
        return virCode;
    }

    public void setVirCode(String virCode) {
        this.virCode = virCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
