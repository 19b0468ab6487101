/*
 * Shows the fragment_seat layout and nothing else; it keeps no state and reads no arguments.
 */
package com.seldenix.space.zh.fragment.supermarket;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H591BDE87.R;

public class SeatFragment extends Fragment {
    public static final String CONTENT = "content";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the root is null, the layout_ attributes on the layout's own root are not turned
        // into LayoutParams here.
        return inflater.inflate(R.layout.fragment_seat, null);
    }
}
