/*
 * Builds a list footer from R.layout.footer that shows either a hint text or a progress bar.
 * setState picks one of three states, while normal and loading toggle the same two views directly.
 * hide and show act on the inner content view only, leaving the outer layout in place, and
 * setBottomMargin and getBottomMargin write and read the space beneath that content.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class Footer extends LinearLayout {
    
    /**
     * Any value other than STATE_READY or STATE_LOADING is handled as STATE_NORMAL by setState.
     */
    public static final int STATE_NORMAL  = 0;
    public static final int STATE_READY   = 1;
    public static final int STATE_LOADING = 2;

    private Context mContext;

    private View mContentView;
    private ProgressBar mProgressBar;
    private TextView    mHintView;

    private String hint;
    
    public Footer(Context context) {
        super(context);
        initView(context);
    }
    public Footer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    /**
     * The text lasts only until setState, which writes its own fixed text for the ready and normal
     * states.
     */
    public void setFootTextView(String textView){
        this.hint=textView;
        mHintView.setText(hint);
    }

    public void setState(int state) {
        // Hiding both first leaves exactly one visible afterwards; INVISIBLE keeps their space, so
        // the footer height does not change between states, unlike the GONE used by normal and
        // loading.
        mHintView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        if (state == STATE_READY) {
            mHintView.setVisibility(VISIBLE);
            mHintView.setText("松开载入更多");
        } else if (state == STATE_LOADING) {
            mProgressBar.setVisibility(VISIBLE);
        } else {
            mHintView.setVisibility(VISIBLE);
            mHintView.setText("查看更多");
        }
    }

    public void setBottomMargin(int height) {
        Log.e("===footer==",""+height);
        // The cast needs footer_content to sit inside a LinearLayout in the inflated layout, or it
        // throws ClassCastException.
        LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }
    
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * normal status
     */
    public void normal() {
        mHintView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }
    
    
    /**
     * loading status
     */
    public void loading() {
        mHintView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }
    
    /**
     * hide footer
     */
    public void hide() {
        mContentView.setVisibility(View.GONE);
    }
    
    /**
     * show footer
     */
    public void show() {
        mContentView.setVisibility(View.VISIBLE);
    }

    private void initView(Context context) {
        mContext = context;
        hint="查看更多";
       // Inflated without a root and added to this view here, so its width and height are then set
       // explicitly.
       LinearLayout moreView = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.footer, null);
       addView(moreView);
       moreView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContentView  = moreView.findViewById(R.id.footer_content);
        mProgressBar = (ProgressBar)moreView.findViewById(R.id.footer_progressbar);
        mHintView     = (TextView)moreView.findViewById(R.id.footer_hint_textview);
    }
    
}
