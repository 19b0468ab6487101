/*
 * Renders a footer line whose text and visibility follow a State value. setState is the one method
 * that changes both, writing mState first and then the view. A new footer starts in Normal and is
 * therefore hidden.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Footer row of a HeaderAndFooterRecyclerView list: RecyclerViewStateUtils adds it and sets its
 * state; each state shows its own text (Normal shows nothing).
 */
public class LoadingFooter extends LinearLayout {

    protected State mState = State.Normal;
    private TextView mTextView;

    public LoadingFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.GRAY);
        // Padding is 24 raw pixels top and bottom, not dp, so it looks smaller on denser screens.
        mTextView.setPadding(0, 24, 0, 24);
        addView(mTextView);
        // Calling setState here, not just relying on the field's initial Normal, applies the empty
        // text and GONE visibility at construction.
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State status) {
        mState = status;
        switch (status) {
            case Loading:
                mTextView.setText("正在加载...");
                break;
            case TheEnd:
                mTextView.setText("没有更多了");
                break;
            case NetWorkError:
                mTextView.setText("网络不佳，点击重试");
                break;
            // Normal lands here; its text is cleared although the footer is hidden anyway.
            default:
                mTextView.setText("");
                break;
        }
        // Normal is GONE, so the footer takes no space in the list; each other state makes it
        // visible with its own text.
        setVisibility(status == State.Normal ? GONE : VISIBLE);
    }

    public enum State {
        Normal/**正常*/, TheEnd/**加载到最底了*/, Loading/**加载中..*/, NetWorkError/**网络异常*/
    }
}
