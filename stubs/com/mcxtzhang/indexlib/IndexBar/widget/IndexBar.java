// Stand-in for SuspensionIndexBar's IndexBar: a side bar of index letters; touching one scrolls the list to its group.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexBar extends View {
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final IndexBarDataHelperImpl dataHelper = new IndexBarDataHelperImpl();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private boolean needRealIndex;
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes are ignored, so the letters are always 14sp dark gray, unlike the
        // library's IndexBar, which reads its text size and pressed background from layout
        // attributes.
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public IndexBarDataHelperImpl getDataHelper() {
        return dataHelper;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    /** With true the letters are those of the data, not A to Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        indexDatas = needRealIndex ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(INDEX_STRING));
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Rows of the list that come before the data (added to the data position when scrolling). */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /** Sorts the data (pinyin, index letters) and, with real index on, takes its letters. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (sourceDatas != null && !sourceDatas.isEmpty()) {
            dataHelper.sortSourceDatas(sourceDatas);
            if (needRealIndex) dataHelper.getSortedIndexDatas(sourceDatas, indexDatas);
        }
        return this;
    }

    private float gap() {
        return indexDatas.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = gap();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            float center = getPaddingTop() + gap * i + gap / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, center - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float gap = gap();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (gap <= 0) return true;
                int index = Math.max(0, Math.min(indexDatas.size() - 1, (int) ((event.getY() - getPaddingTop()) / gap)));
                String tag = indexDatas.get(index);
                setBackgroundColor(0x39000000);
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(View.VISIBLE);
                    pressedShowTextView.setText(tag);
                }
                int position = positionOf(tag);
                if (layoutManager != null && position != -1) {
                    layoutManager.scrollToPositionWithOffset(position + headerViewCount, 0);
                }
                return true;
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (pressedShowTextView != null) pressedShowTextView.setVisibility(View.GONE);
                return true;
        }
    }

    private int positionOf(String tag) {
        for (int i = 0; sourceDatas != null && i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) return i;
        }
        return -1;
    }
}
