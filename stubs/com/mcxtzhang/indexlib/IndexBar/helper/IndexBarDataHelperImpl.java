// Stand-in for SuspensionIndexBar's IndexBarDataHelperImpl: pinyin, index letter and order of the entries.
package com.mcxtzhang.indexlib.IndexBar.helper;

import android.icu.text.Transliterator;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexBarDataHelperImpl {
    private Transliterator toLatin;

    /** Sets each entry's pinyin (upper case) from its target text. */
    public IndexBarDataHelperImpl convert(List<? extends BaseIndexPinyinBean> datas) {
        if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) continue;
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            bean.setBaseIndexPinyin(toLatin.transliterate(target).replace(" ", "").toUpperCase(Locale.ROOT));
        }
        return this;
    }

    /** Sets each entry's index letter: the first letter of its pinyin, or "#". */
    public IndexBarDataHelperImpl fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) continue;
            String pinyin = bean.getBaseIndexPinyin();
            String first = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        return this;
    }

    /** Converts and sorts: fixed entries keep their place in front, then A to Z by pinyin, "#" last. */
    public IndexBarDataHelperImpl sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) return this;
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                if (l.isNeedToPinyin() != r.isNeedToPinyin()) return l.isNeedToPinyin() ? 1 : -1;
                if (!l.isNeedToPinyin()) return 0;
                boolean lh = "#".equals(l.getBaseIndexTag()), rh = "#".equals(r.getBaseIndexTag());
                if (lh != rh) return lh ? 1 : -1;
                return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
            }
        });
        return this;
    }

    /** Adds the entries' index letters, in list order, to indexDatas. */
    public IndexBarDataHelperImpl getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !indexDatas.contains(tag)) indexDatas.add(tag);
        }
        return this;
    }
}
