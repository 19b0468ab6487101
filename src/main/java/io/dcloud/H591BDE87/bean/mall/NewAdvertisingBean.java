/*
 * Holds one promotion's display and rule data: title, description, dates, images, colors, template
 * ids, purchase limits and shipping settings. It is a plain getter and setter holder with the
 * implicit no-argument constructor and implements neither Parcelable nor Serializable. No method
 * links one field to another, so limits and fees are stored exactly as received.
 */
package io.dcloud.H591BDE87.bean.mall;

public class NewAdvertisingBean {

    /**
     * id : 35
     * activeDesc : 减免30元
     * expressState : 1
     */

    private int id;
    private String activeDesc;
    private int expressState;//是否免邮 1 是,2 否
    private String buttonUrl;//按钮url
    private String backdropUrl;// 背景图url
    private int activeBuyLimitType;// 活动购买类型1 每人限购;2每天限购；数字0不限购
    private int activeType;// 活动类型 1 优惠购 2秒杀购;3满减购
    /**
     * expressEash is stored apart from expressState, and the class does not zero the fee when
     * expressState marks free shipping.
     */
    private double expressEash;//邮费
    private int activeBuyLimit;//限购件数 0 不限购
    private String productBackdropUrl;//	组合结构商品包背景图url
    private String productFrameUrl;//	组合结构商品框url
    /**
     * templateId and composeType are Strings, so a numeric-looking value such as "1" has to be
     * compared with equals, not ==.
     */
    private String templateId;//	模板id
    private String composeType;//	组合模板类型
    private String activeBottomUrl;//活动底部图片url

	/**
	 * These accessors come before the backdropType field declaration; Java resolves fields no
	 * matter where they are declared in the class.
	 */
	public String getBackdropType() {
		return backdropType;
	}

	public void setBackdropType(String backdropType) {
		this.backdropType = backdropType;
	}

	/**
	 * Held as a String, so any numeric code in it arrives as text and is not range-checked.
	 */
	private String backdropType;//	背景图色彩(1红2黄3又)

    public String getActiveBottomUrl() {
        return activeBottomUrl;
    }

    public void setActiveBottomUrl(String activeBottomUrl) {
        this.activeBottomUrl = activeBottomUrl;
    }

    public String getComposeType() {
        return composeType;
    }

    public void setComposeType(String composeType) {
        this.composeType = composeType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getBackdropUrl() {
        return backdropUrl;
    }

    public void setBackdropUrl(String backdropUrl) {
        this.backdropUrl = backdropUrl;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public String getProductFrameUrl() {
        return productFrameUrl;
    }

    public void setProductFrameUrl(String productFrameUrl) {
        this.productFrameUrl = productFrameUrl;
    }

    public String getProductBackdropUrl() {
        return productBackdropUrl;
    }

    public void setProductBackdropUrl(String productBackdropUrl) {
        this.productBackdropUrl = productBackdropUrl;
    }

    /**
     * 背景颜色
     */
    private String backdropColor;

    /**
     * 活动标题
     */
    private String activeTitle;

    /**
     * 活动结束时间
     */
    private String activeEndTime;

    /**
     * 活动开始时间
     */
    private String activeStartTime;

    /**
     * activeUrl
     */
    private String activeUrl;

    /**
     * The setters for id, activeDesc and expressState sit here while their getters close the
     * class. Each pair reads and writes the same field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public void setExpressState(int expressState) {
        this.expressState = expressState;
    }

    public String getBackdropColor() {
        return backdropColor;
    }

    public void setBackdropColor(String backdropColor) {
        this.backdropColor = backdropColor;
    }

    public String getActiveTitle() {
        return activeTitle;
    }

    public void setActiveTitle(String activeTitle) {
        this.activeTitle = activeTitle;
    }

    /**
     * Start and end times are raw strings. Nothing here parses them or checks that activeStartTime
     * comes before activeEndTime.
     */
    public String getActiveEndTime() {
        return activeEndTime;
    }

    public void setActiveEndTime(String activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public void setActiveStartTime(String activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    /**
     * activeBuyLimit and activeBuyLimitType are set independently, and the class does not check
     * that a limit of 0 agrees with the type.
     */
    public int getActiveBuyLimit() {
        return activeBuyLimit;
    }

    public void setActiveBuyLimit(int activeBuyLimit) {
        this.activeBuyLimit = activeBuyLimit;
    }

    public double getExpressEash() {
        return expressEash;
    }

    public void setExpressEash(double expressEash) {
        this.expressEash = expressEash;
    }

    /**
     * activeUrl is returned exactly as stored, and no URL validation happens here.
     */
    public String getActiveUrl() {
        return activeUrl;
    }

    public void setActiveUrl(String activeUrl) {
        this.activeUrl = activeUrl;
    }

    public int getActiveBuyLimitType() {
        return activeBuyLimitType;
    }

    public void setActiveBuyLimitType(int activeBuyLimitType) {
        this.activeBuyLimitType = activeBuyLimitType;
    }

    public int getId() {
        return id;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public int getExpressState() {
        return expressState;
    }

}
