/*
 * Holds one search result: name, image path, shelf-life text, three point ints, a pay type, a
 * stock flag, a quantity and unit text. Accessors copy each value in and out unchanged, and unset
 * ints read 0 while unset strings read null.
 */
package io.dcloud.H591BDE87.bean.mechanism;

public class MechanismSearchDataBean {

    /**
     * ShelflifeScope is kept as text and not parsed or range-checked here.
     */
    private String ShelflifeScope;
    private int SysNo;
    private String ImgPath;
    private String ProductName;
    private int CurrencyPoint;
    private int GoldenPoint;
    private int GoldenSpecialPoint;
    private int Price_PayType;
    /**
     * IsStockProduct is an int here but a String in MechanismProductInfoBean. Converting from
     * there with Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private int IsStockProduct;
    private int ProductNum;
    private String Product_UnitDescription;
    private String Product_Unit;

    public String getShelflifeScope() {
        return ShelflifeScope;
    }

    public void setShelflifeScope(String shelflifeScope) {
        ShelflifeScope = shelflifeScope;
    }

    public int getSysNo() {
        return SysNo;
    }

    /**
     * Every setter but setShelflifeScope names its parameter like the field, so this. is needed to
     * reach the field instead of reassigning the parameter.
     */
    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public int getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(int CurrencyPoint) {
        this.CurrencyPoint = CurrencyPoint;
    }

    public int getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(int GoldenPoint) {
        this.GoldenPoint = GoldenPoint;
    }

    public int getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(int GoldenSpecialPoint) {
        this.GoldenSpecialPoint = GoldenSpecialPoint;
    }

    public int getPrice_PayType() {
        return Price_PayType;
    }

    public void setPrice_PayType(int Price_PayType) {
        this.Price_PayType = Price_PayType;
    }

    public int getIsStockProduct() {
        return IsStockProduct;
    }

    public void setIsStockProduct(int IsStockProduct) {
        this.IsStockProduct = IsStockProduct;
    }

    /**
     * ProductNum is a primitive int, so 0 stands both for an explicit zero and for a value never
     * set.
     */
    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int ProductNum) {
        this.ProductNum = ProductNum;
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
}
