/*
 * Keeps one row of values in private fields behind get/set pairs with no logic of their own: each
 * setter stores its argument unchanged and each getter returns it. No constructor is declared, so
 * a new instance reads 0 for the ints, 0.0 for the doubles and null for the strings until they are
 * set.
 */
package io.dcloud.H591BDE87.bean.mechanism;

public class MechanismBMShopCarBean {

    private int SysNo;
    private int Count;
    private String Title;
    /**
     * cb, gb and gpb are binary doubles, so decimal amounts are not exact: 0.1 + 0.2 yields
     * 0.30000000000000004. Totals built from these should be rounded before they are shown or
     * compared for equality.
     */
    private double cb;
    private double gb;
    private double gpb;
    private int pType;
    private int allNumber;
    private String Product_UnitDescription;
    private String Product_Unit;//单位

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

    public double getCb() {
        return cb;
    }

    public void setCb(double cb) {
        this.cb = cb;
    }

    public double getGb() {
        return gb;
    }

    public void setGb(double gb) {
        this.gb = gb;
    }

    public double getGpb() {
        return gpb;
    }

    public void setGpb(double gpb) {
        this.gpb = gpb;
    }

    /**
     * The accessors are spelled getPType/setPType with a capital P, while the field is pType.
     */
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

    public void setProduct_UnitDescription(String product_UnitDescription) {
        Product_UnitDescription = product_UnitDescription;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        Product_Unit = product_Unit;
    }
}
