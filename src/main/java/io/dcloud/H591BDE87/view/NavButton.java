/*
 * A navigation button that inflates a caller-given layout into itself, then shows a label and an
 * icon whose drawable and title color switch between checked and unchecked resources in
 * setSelected. init must run before setSelected, because setSelected uses the icon and title views
 * that only init assigns. The button also carries a class, whose name becomes its tag, and an
 * optional fragment.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class NavButton extends FrameLayout {

    private Fragment mFragment = null;
    private String mTag;
    private ImageView mIcon;
    private TextView mTitle;
    private int uncheckedIcon;
    private int checkedIcon;
    private int uncheckedTitle;
    private int checkedTitle;
    private Class<?> mClx;

    public NavButton(@NonNull Context context) {
        super(context);
    }

    public NavButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NavButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(int uncheckedIcon, int checkedIcon, int uncheckedTitle, int checkedTitle, String label, Class<?> clx, int xml) {
        LayoutInflater.from(getContext()).inflate(xml, this, true);
        // The inflated layout's root holds the icon first and the title second
        ViewGroup view = (ViewGroup) getChildAt(0);
        mIcon = (ImageView) view.getChildAt(0);
        mTitle = (TextView) view.getChildAt(1);
        mTitle.setText(label);
        // A title color of 0 means none was given, so the layout's own text color is kept as the
        // unchecked color that deselection restores.
        if (uncheckedTitle == 0) {
            this.uncheckedTitle = mTitle.getCurrentTextColor();
        } else {
            this.uncheckedTitle = uncheckedTitle;
            mTitle.setTextColor(uncheckedTitle);
        }
        // The checked color and icon are only stored here and take effect on the first selection.
        this.checkedTitle = checkedTitle;
        this.uncheckedIcon = uncheckedIcon;
        this.checkedIcon = checkedIcon;
        mIcon.setImageDrawable(getResources().getDrawable(uncheckedIcon));
        this.mClx = clx;
        // The tag is the class's fully qualified name.
        this.mTag = clx.getName();
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public Class<?> getClx() {
        return mClx;
    }

    /**
     * Overrides View's tag, so values passed to setTag are not returned here; before init this is
     * null.
     */
    @Override
    public String getTag() {
        return mTag;
    }

    /**
     * The fragment starts null until a caller sets it.
     */
    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass call keeps the view's selected state in step with the visuals swapped
        // below.
        super.setSelected(selected);
        if (selected) {
            mTitle.setTextColor(checkedTitle);
            mIcon.setImageDrawable(getResources().getDrawable(checkedIcon));
        } else {
            mTitle.setTextColor(uncheckedTitle);
            mIcon.setImageDrawable(getResources().getDrawable(uncheckedIcon));
        }
    }
}
