/*
 * Holds three int codes, a DetailForApp string and a Value1 string with plain accessors; it
 * implements neither Parcelable nor Serializable.
 */
package io.dcloud.H591BDE87.bean;

public class ProductDescribeBean {
    /**
     * These three start at 0 and are ints, unlike the same-named string fields in
     * ProduceOtherInfoBean.
     */
    public int Product_Area;
    public int PoStatus;
    public int PoDays;
    public String DetailForApp;
    public String Value1;


    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public int getProduct_Area() {
        return Product_Area;
    }

    public void setProduct_Area(int product_Area) {
        Product_Area = product_Area;
    }

    public String getDetailForApp() {
        return DetailForApp;
    }

    public void setDetailForApp(String detailForApp) {
        DetailForApp = detailForApp;
    }

    public int getPoStatus() {
        return PoStatus;
    }

    public void setPoStatus(int poStatus) {
        PoStatus = poStatus;
    }

    public int getPoDays() {
        return PoDays;
    }

    public void setPoDays(int poDays) {
        PoDays = poDays;
    }



}
