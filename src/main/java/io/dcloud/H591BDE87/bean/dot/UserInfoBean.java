/*
 * Holds a phone string, one boolean flag and five int counters, each behind a plain getter and
 * setter. The ints start at 0, the flag at false and the phone at null.
 */
package io.dcloud.H591BDE87.bean.dot;

public class UserInfoBean {

  private String phone;
  private int delivery;
  private boolean isAuthorized;
  private int exchange;
  private int receipt;
  private int check;
  private int throwGoods;

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public int getDelivery() {
    return delivery;
  }

  public void setDelivery(int delivery) {
    this.delivery = delivery;
  }

  /**
   * Under JavaBean naming, this getter and setter expose the boolean field as the property
   * authorized, not isAuthorized.
   */
  public boolean isAuthorized() {
    return isAuthorized;
  }

  public void setAuthorized(boolean authorized) {
    isAuthorized = authorized;
  }

  public int getExchange() {
    return exchange;
  }

  public void setExchange(int exchange) {
    this.exchange = exchange;
  }

  public int getReceipt() {
    return receipt;
  }

  public void setReceipt(int receipt) {
    this.receipt = receipt;
  }

  public int getCheck() {
    return check;
  }

  public void setCheck(int check) {
    this.check = check;
  }

  public int getThrowGoods() {
    return throwGoods;
  }

  public void setThrowGoods(int throwGoods) {
    this.throwGoods = throwGoods;
  }
}
