/*
 * Holds an invitation reward summary: amounts already rewarded and still to be rewarded, a QR code
 * number and image address, a friend count and a total reward. The amounts are Strings while the
 * friend count is an int. Nothing here checks that the parts add up to the total.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class WaiterRewordBean {

    private String alreadyRewardBeanNum;
    private String toBeRewardBeanNum;
    private String qrCodeNo;
    /**
     * A whole number that defaults to 0 when never set.
     */
    private int totalFriendNum;
    private String totalRewardBeanNum;
    /**
     * Kept as text; loading or showing the image is left to the caller.
     */
    private String invitationQRCodeUrl;

    public String getAlreadyRewardBeanNum() {
        return alreadyRewardBeanNum;
    }

    public void setAlreadyRewardBeanNum(String alreadyRewardBeanNum) {
        this.alreadyRewardBeanNum = alreadyRewardBeanNum;
    }

    public String getToBeRewardBeanNum() {
        return toBeRewardBeanNum;
    }

    public void setToBeRewardBeanNum(String toBeRewardBeanNum) {
        this.toBeRewardBeanNum = toBeRewardBeanNum;
    }

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public void setQrCodeNo(String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    public int getTotalFriendNum() {
        return totalFriendNum;
    }

    public void setTotalFriendNum(int totalFriendNum) {
        this.totalFriendNum = totalFriendNum;
    }

    public String getTotalRewardBeanNum() {
        return totalRewardBeanNum;
    }

    public void setTotalRewardBeanNum(String totalRewardBeanNum) {
        this.totalRewardBeanNum = totalRewardBeanNum;
    }

    public String getInvitationQRCodeUrl() {
        return invitationQRCodeUrl;
    }

    public void setInvitationQRCodeUrl(String invitationQRCodeUrl) {
        this.invitationQRCodeUrl = invitationQRCodeUrl;
    }
}
