/*
 * Represents one product line in a shopping cart: identity, Count, display strings, prices and
 * limits, plus two independent boolean selection flags. Only isChoosed has accessors; isCheck is a
 * public field read and written directly. Inventory stays a string while MinNumber is an int, so
 * checks on Count mix parsed and native values.
 */
package io.dcloud.H591BDE87.bean.dot;

public class DotShopCarProductBean {

    private int SysNo;
    private int Count;
    private String Title;
    private String Img;
    private String Norms;
    private String ProduceDate;
    private String QualityDate;
    private String SalePrice;
    /**
     * ProducePrice is a double, unlike the string SalePrice, so a total built from it, e.g. Count
     * 3 times 2.5 giving 7.5, needs no parsing, while one built from SalePrice does.
     */
    private double ProducePrice;
    private String Rate;
    private String Express;
    private String Inventory; //库存 为0则不限制
    /**
     * With a MinNumber of 5, a Count of 2 falls below the minimum; a MinNumber of 0, the default,
     * leaves any Count allowed.
     */
    private int MinNumber;  //最小购买量 为 0 不限制
    /**
     * isCheck and isChoosed are separate fields; setting one never changes the other, and both
     * start false.
     */
    public boolean isCheck = false; //是否被勾选中

    public boolean isChoosed;   //是否被选中标志

    /**
     * The method shares the name isChoosed with the public field, which Java allows; setChoosed is
     * its matching setter.
     */
    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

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

    public double getProducePrice() {
        return ProducePrice;
    }

    public void setProducePrice(double producePrice) {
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

    public int getMinNumber() {
        return MinNumber;
    }

    public void setMinNumber(int minNumber) {
        MinNumber = minNumber;
    }
}
