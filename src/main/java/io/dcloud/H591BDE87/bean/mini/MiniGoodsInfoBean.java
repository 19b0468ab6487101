/*
 * Carries the fields of one goods record as plain values: several int price fields, text fields
 * for titles, name, unit and warranty, and int flags. Each getter returns its field and each
 * setter overwrites it with no checks, so int fields start at 0 and String fields at null until a
 * setter runs.
 */
package io.dcloud.H591BDE87.bean.mini;

public class MiniGoodsInfoBean {

    private int rc;
    private int PayType;
    /**
     * The six price fields are separate ints with no relation enforced between them; setting one
     * leaves the others untouched.
     */
    private int PCPrice;
    private int PGPrice;
    private int PGPPrice;
    private String Product_Title;
    /**
     * Both name and title exist alongside Product_Title; each is set and read on its own, so a
     * caller reading one gets null if only another was filled in.
     */
    private String name;
    private String Product_UnitDescription;
    private String Product_Unit;
    private String title;
    private int ACPrice;
    private int AGPrice;
    private int AGPPrice;
    private int IsR;
    private String Product_Warranty;
    private int SysNo;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
    public int getSysNo() {
        return SysNo;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment reaches the field without needing this.
     */
    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }
    public String getProduct_Warranty() {
        return Product_Warranty;
    }

    /**
     * Same case-shift pattern as setSysNo: Product_Warranty on the left is the field,
     * product_Warranty the parameter.
     */
    public void setProduct_Warranty(String product_Warranty) {
        Product_Warranty = product_Warranty;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getPCPrice() {
        return PCPrice;
    }

    public void setPCPrice(int PCPrice) {
        this.PCPrice = PCPrice;
    }

    public int getPGPrice() {
        return PGPrice;
    }

    public void setPGPrice(int PGPrice) {
        this.PGPrice = PGPrice;
    }

    public int getPGPPrice() {
        return PGPPrice;
    }

    public void setPGPPrice(int PGPPrice) {
        this.PGPPrice = PGPPrice;
    }

    public String getProduct_Title() {
        return Product_Title;
    }

    public void setProduct_Title(String Product_Title) {
        this.Product_Title = Product_Title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String Product_UnitDescription) {
        this.Product_UnitDescription = Product_UnitDescription;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String Product_Unit) {
        this.Product_Unit = Product_Unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getACPrice() {
        return ACPrice;
    }

    public void setACPrice(int ACPrice) {
        this.ACPrice = ACPrice;
    }

    public int getAGPrice() {
        return AGPrice;
    }

    public void setAGPrice(int AGPrice) {
        this.AGPrice = AGPrice;
    }

    public int getAGPPrice() {
        return AGPPrice;
    }

    public void setAGPPrice(int AGPPrice) {
        this.AGPPrice = AGPPrice;
    }

    public int getIsR() {
        return IsR;
    }

    public void setIsR(int IsR) {
        this.IsR = IsR;
    }
}
