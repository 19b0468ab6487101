/*
 * Gathers counts and amounts for a user's invitations, together with a phone string and a QR code
 * link, as a plain holder with no logic.
 */
package io.dcloud.H591BDE87.bean.newme;

public class InvitationFriendInfoBean {

    /**
     * The number types are mixed. rewardedNum, registAmount and gainAmount are doubles, while
     * invitedNum and inviteAmount are ints, so a caller holding a fractional value must convert it
     * before passing it to the int setters.
     */
    private double rewardedNum;
    private double registAmount;
    private double gainAmount;
    private int id;
    private int invitedNum;
    private int inviteAmount;
    /**
     * Both strings stay null until set, and nothing checks their format.
     */
    private String cellPhone;
    private String qrcodeUrl;

    public double getRewardedNum() {
        return rewardedNum;
    }

    public void setRewardedNum(double rewardedNum) {
        this.rewardedNum = rewardedNum;
    }

    public double getRegistAmount() {
        return registAmount;
    }

    public void setRegistAmount(double registAmount) {
        this.registAmount = registAmount;
    }

    public double getGainAmount() {
        return gainAmount;
    }

    public void setGainAmount(double gainAmount) {
        this.gainAmount = gainAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvitedNum() {
        return invitedNum;
    }

    public void setInvitedNum(int invitedNum) {
        this.invitedNum = invitedNum;
    }

    public int getInviteAmount() {
        return inviteAmount;
    }

    public void setInviteAmount(int inviteAmount) {
        this.inviteAmount = inviteAmount;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
