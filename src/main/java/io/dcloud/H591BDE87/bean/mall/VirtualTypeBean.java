/*
 * Wraps one int voucherType, defaulting to 0, and implements Serializable so Java object
 * serialization can write it.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.io.Serializable;

public class VirtualTypeBean implements Serializable {
    private int voucherType;

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }
}
