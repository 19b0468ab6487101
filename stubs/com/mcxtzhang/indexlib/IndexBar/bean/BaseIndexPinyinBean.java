// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean: an entry indexed by the pinyin of its target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** Entries that return false (fixed headers) keep the tag they were given. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text whose pinyin orders and indexes the entry. */
    public abstract String getTarget();
}
