/*
 * Holds four String values with plain accessors. Fields start with a capital letter, so the
 * lowercase setter parameters never shadow them. Unlike the other beans, it is not Serializable.
 */
package io.dcloud.H591BDE87.bean;

/**
 * 首页--喜从天降实体bean
 */
public class HongBaoBean {
	private String TelPhone;
	private String GetBean;
	private String GetBeanDateTime;
	private String HeadPic;

	public String getTelPhone() {
		return TelPhone;
	}

	public void setTelPhone(String telPhone) {
		TelPhone = telPhone;
	}

	public String getGetBean() {
		return GetBean;
	}

	public void setGetBean(String getBean) {
		GetBean = getBean;
	}

	public String getGetBeanDateTime() {
		return GetBeanDateTime;
	}

	public void setGetBeanDateTime(String getBeanDateTime) {
		GetBeanDateTime = getBeanDateTime;
	}

	public String getHeadPic() {
		return HeadPic;
	}

	public void setHeadPic(String headPic) {
		HeadPic = headPic;
	}
}
