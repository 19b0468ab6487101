/*
 * Holds a name, a creation time as text and four ints (ConvertCurrency, rc, StoreSysNo, ac), each
 * passed unchanged through its get/set pair.
 */
package io.dcloud.H591BDE87.bean.mechanism;

public class MechanismReceiveBean {

    private String StorerName;
    private int ConvertCurrency;
    /**
     * CreateTime is plain text that nothing here parses. Ordering records by it with
     * String.compareTo is character order, not time order, unless the format is fixed width.
     */
    private String CreateTime;
    private int rc;

    private int StoreSysNo;

    private int ac;

    public int getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(int storeSysNo) {
        StoreSysNo = storeSysNo;
    }

    public int getConvertCurrency() {
        return ConvertCurrency;
    }

    public void setConvertCurrency(int convertCurrency) {
        ConvertCurrency = convertCurrency;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String storerName) {
        StorerName = storerName;
    }

    public int getAc() {
        return ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }
}
