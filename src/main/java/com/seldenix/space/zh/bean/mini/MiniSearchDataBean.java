/*
 * Mutable record for one product entry with the same sixteen fields as MiniGoodsInfoBean, plus
 * showNumber, the only value that bean lacks. Setters copy their argument in without checks, and
 * unset ints read as 0 and unset Strings as null. The two classes share no type, so turning one
 * into the other means copying each field by hand, and a field added to one is absent from the
 * other.
 */
package com.seldenix.space.zh.bean.mini;

public class MiniSearchDataBean {

    private int rc;
    /**
     * Has no counterpart in MiniGoodsInfoBean, and nothing here derives it from the other fields,
     * so it holds only what setShowNumber last stored.
     */
    private int showNumber;
    private int SysNo;
    /**
     * Product_Title, name and title are independent, and writing one never changes the others.
     */
    private String Product_Title;
    private String Product_Warranty;
    /**
     * The six int prices and the PayType code are stored as given, with no relation enforced, so
     * setting ACPrice to 100 leaves AGPrice at its previous value, or 0 if it was never set.
     */
    private int ACPrice;
    private int AGPrice;
    private int AGPPrice;
    private int PayType;
    private int PCPrice;
    private int PGPrice;
    private int PGPPrice;
    private String name;
    private String title;
    private String Product_UnitDescription;
    private String Product_Unit;
    private int IsR;

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getProduct_Warranty() {
        return Product_Warranty;
    }

    public void setProduct_Warranty(String Product_Warranty) {
        this.Product_Warranty = Product_Warranty;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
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
