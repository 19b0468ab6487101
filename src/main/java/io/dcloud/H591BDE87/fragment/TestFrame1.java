package io.dcloud.H591BDE87.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;

/**
 * The page behind a tab that opens a screen of its own instead of paging (e.g. the orders tab):
 * only its top bar.
 */
public class TestFrame1 extends Fragment {

    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_test_frame1, container, false);
        // Binding must come after the inflate and must target v, because the bound views live in
        // the fragment's own view, not in an activity.
        ButterKnife.bind(this, v);
        return v;
    }
}
