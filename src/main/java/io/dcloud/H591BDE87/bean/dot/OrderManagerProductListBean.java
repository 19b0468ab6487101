/*
 * Holds one product row in thirteen private fields, exposed through plain getters and setters that
 * store values without validation or cross-checks. Unset ints and doubles read as 0, and unset
 * Strings read as null.
 */
package io.dcloud.H591BDE87.bean.dot;

public class OrderManagerProductListBean {

  private int SysNo;
  private int Status;
  private String ProductName;
  private String ProductSpecs;
  private String ProductDate;
  private String ShelfLife;
  /**
   * The prices and freight are doubles, so amounts are binary approximations and sums can pick up
   * rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004.
   */
  private double MarketPrice;
  private double SupplyPrice;
  /**
   * Discount is a String rather than a number, so any arithmetic on it needs the caller to parse
   * it first.
   */
  private String Discount;
  private double Freight;
  private int Inventory;
  private String ProductImage;
  private String Note;

  public int getSysNo() {
    return SysNo;
  }

  public void setSysNo(int SysNo) {
    this.SysNo = SysNo;
  }

  public int getStatus() {
    return Status;
  }

  public void setStatus(int Status) {
    this.Status = Status;
  }

  public String getProductName() {
    return ProductName;
  }

  public void setProductName(String ProductName) {
    this.ProductName = ProductName;
  }

  public String getProductSpecs() {
    return ProductSpecs;
  }

  public void setProductSpecs(String ProductSpecs) {
    this.ProductSpecs = ProductSpecs;
  }

  public String getProductDate() {
    return ProductDate;
  }

  public void setProductDate(String ProductDate) {
    this.ProductDate = ProductDate;
  }

  public String getShelfLife() {
    return ShelfLife;
  }

  public void setShelfLife(String ShelfLife) {
    this.ShelfLife = ShelfLife;
  }

  public double getMarketPrice() {
    return MarketPrice;
  }

  public void setMarketPrice(double MarketPrice) {
    this.MarketPrice = MarketPrice;
  }

  public double getSupplyPrice() {
    return SupplyPrice;
  }

  public void setSupplyPrice(double SupplyPrice) {
    this.SupplyPrice = SupplyPrice;
  }

  public String getDiscount() {
    return Discount;
  }

  public void setDiscount(String Discount) {
    this.Discount = Discount;
  }

  public double getFreight() {
    return Freight;
  }

  public void setFreight(double Freight) {
    this.Freight = Freight;
  }

  public int getInventory() {
    return Inventory;
  }

  public void setInventory(int Inventory) {
    this.Inventory = Inventory;
  }

  public String getProductImage() {
    return ProductImage;
  }

  public void setProductImage(String ProductImage) {
    this.ProductImage = ProductImage;
  }

  public String getNote() {
    return Note;
  }

  /**
   * The parameter is lowercase while the field is capitalized, so the unqualified assignment still
   * targets the field without needing this.
   */
  public void setNote(String note) {
    Note = note;
  }
}
