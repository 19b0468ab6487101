/*
 * Holds one product entry with a system number, title, type, three int fields cb, gb and gpb, unit
 * text, an image path, an IsR flag and a showNumber count. Each accessor reads or writes one field
 * directly, so ints default to 0 and Strings to null, and no relation among the fields is
 * enforced.
 */
package io.dcloud.H591BDE87.bean.newmerchanism;

public class MechanismBMProductNewTBean {

    private int SysNo;
    private String Title;
    /**
     * The field is spelled pType while its accessors are getPType and setPType, so code that looks
     * the field up by name has to use the lower-case p.
     */
    private int pType;
    private int cb;
    private int gb;
    private int gpb;
    private String Product_UnitDescription;
    private String Product_Unit;
    private String ImgPath;
    private int IsR;
    /**
     * showNumber is stored independently and changes only through setShowNumber.
     */
    private int showNumber;

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }
    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getPType() {
        return pType;
    }

    public void setPType(int pType) {
        this.pType = pType;
    }

    public int getCb() {
        return cb;
    }

    public void setCb(int cb) {
        this.cb = cb;
    }

    public int getGb() {
        return gb;
    }

    public void setGb(int gb) {
        this.gb = gb;
    }

    public int getGpb() {
        return gpb;
    }

    public void setGpb(int gpb) {
        this.gpb = gpb;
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

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public int getIsR() {
        return IsR;
    }

    public void setIsR(int IsR) {
        this.IsR = IsR;
    }
}
