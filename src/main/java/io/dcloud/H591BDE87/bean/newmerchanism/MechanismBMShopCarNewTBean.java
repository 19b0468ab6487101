/*
 * Holds one cart line carrying the same product fields as MechanismBMProductNewTBean except the
 * image path and showNumber, with Count and allNumber added. Accessors only read or write single
 * fields; ints start at 0 and Strings at null.
 */
package io.dcloud.H591BDE87.bean.newmerchanism;

public class MechanismBMShopCarNewTBean {

    private int SysNo;
    /**
     * Count and allNumber are separate ints; setting Count to 2 leaves allNumber unchanged, so any
     * total has to be set by the caller.
     */
    private int Count;
    private String Title;
    /**
     * cb, gb and gpb share names with MechanismBMProductNewTBean but nothing here copies them from
     * it; each is set separately.
     */
    private int cb;
    private int gb;
    private int gpb;
    /**
     * As in MechanismBMProductNewTBean, the field is pType but the accessors use PType.
     */
    private int pType;
    private int allNumber;
    private String Product_UnitDescription;
    private String Product_Unit;
    private int IsR;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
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

    public int getPType() {
        return pType;
    }

    public void setPType(int pType) {
        this.pType = pType;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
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

    public int getIsR() {
        return IsR;
    }

    public void setIsR(int IsR) {
        this.IsR = IsR;
    }
}
