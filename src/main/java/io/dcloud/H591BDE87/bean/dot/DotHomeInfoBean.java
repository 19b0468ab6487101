/*
 * Carries one product's display data as a plain mutable holder with no logic of its own: SysNo and
 * Count are ints and every other field is a string. Unset strings read back as null and the ints
 * as 0, so callers reading them must allow for null.
 */
package io.dcloud.H591BDE87.bean.dot;

public class DotHomeInfoBean {

    private int SysNo;
    private String Title;
    private String Img;
    private String Norms;
    private String ProduceDate;
    private String QualityDate;
    /**
     * Both prices are strings here, while DotShopCarProductBean keeps ProducePrice as a double, so
     * copying a value across needs a conversion, e.g. Double.parseDouble("12.5") giving 12.5.
     */
    private String SalePrice;
    private String ProducePrice;
    private String Rate;
    private String Express;
    private String Inventory;
    private String MinNumber;
    /**
     * Count is numeric but MinNumber and Inventory are text, so checking a Count of 3 against a
     * MinNumber of "5" needs Integer.parseInt before the comparison.
     */
    private int Count;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getNorms() {
        return Norms;
    }

    public void setNorms(String norms) {
        Norms = norms;
    }

    public String getProduceDate() {
        return ProduceDate;
    }

    public void setProduceDate(String produceDate) {
        ProduceDate = produceDate;
    }

    public String getQualityDate() {
        return QualityDate;
    }

    public void setQualityDate(String qualityDate) {
        QualityDate = qualityDate;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getProducePrice() {
        return ProducePrice;
    }

    public void setProducePrice(String producePrice) {
        ProducePrice = producePrice;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }

    public String getInventory() {
        return Inventory;
    }

    public void setInventory(String inventory) {
        Inventory = inventory;
    }

    public String getMinNumber() {
        return MinNumber;
    }

    public void setMinNumber(String minNumber) {
        MinNumber = minNumber;
    }
}
