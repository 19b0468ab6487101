/*
 * Holds one receive-address record as six public fields. Each field has a getter and setter that
 * read or write it directly with no checks. Because the fields are public, callers can also bypass
 * the accessors. The int fields start at 0 and the String fields at null until set.
 */
package io.dcloud.H591BDE87.bean.dot;

public class DotReAddressBean {

  public int SysNo;
  public int CustomerSysNo;
  public String ReceiveName;
  public String ReceivePhone;
  public int ReceiveAreaSysNo;
  public String ReceiveAddress;

  public int getSysNo() {
    return SysNo;
  }

  public void setSysNo(int SysNo) {
    this.SysNo = SysNo;
  }

  public int getCustomerSysNo() {
    return CustomerSysNo;
  }

  public void setCustomerSysNo(int CustomerSysNo) {
    this.CustomerSysNo = CustomerSysNo;
  }

  public String getReceiveName() {
    return ReceiveName;
  }

  public void setReceiveName(String ReceiveName) {
    this.ReceiveName = ReceiveName;
  }

  public String getReceivePhone() {
    return ReceivePhone;
  }

  public void setReceivePhone(String ReceivePhone) {
    this.ReceivePhone = ReceivePhone;
  }

  public int getReceiveAreaSysNo() {
    return ReceiveAreaSysNo;
  }

  public void setReceiveAreaSysNo(int ReceiveAreaSysNo) {
    this.ReceiveAreaSysNo = ReceiveAreaSysNo;
  }

  public String getReceiveAddress() {
    return ReceiveAddress;
  }

  public void setReceiveAddress(String ReceiveAddress) {
    this.ReceiveAddress = ReceiveAddress;
  }
}
