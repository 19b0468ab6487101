/*
 * Pairs a bank name with a bank number. Because it implements Serializable and both fields are
 * Strings, an instance can be written out by Java serialization.
 */
package io.dcloud.H591BDE87.bean.collectioninfo;

import java.io.Serializable;

public class SearchBankHanghaoBean implements Serializable {

    private String bankName;
    private String bankNo;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
