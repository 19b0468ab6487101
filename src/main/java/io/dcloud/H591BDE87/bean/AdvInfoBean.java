package io.dcloud.H591BDE87.bean;

/**
 * An advertised product of the search screens' ad grid: its ad number, picture, name and beans.
 */
public class AdvInfoBean {

    /**
     * Ad number as text; nothing here checks its format.
     */
    private String advNumber;
    private String url;
    private String productName;
    /**
     * Kept as text, not a number, so parse it before any arithmetic; it stays null until set.
     */
    private String beans;

    public String getAdvNumber() {
        return advNumber;
    }

    public void setAdvNumber(String advNumber) {
        this.advNumber = advNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }
}
