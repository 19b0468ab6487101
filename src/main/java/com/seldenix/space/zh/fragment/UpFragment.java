/*
 * Fragment that only inflates the fragment_up layout and returns it as its view, with no state or
 * behaviour of its own.
 */
package com.seldenix.space.zh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H591BDE87.R;

public class UpFragment extends Fragment {
    public final static String CONTENT = "content";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root has no parent while it is built. The
        // fragment framework adds the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_up, null);
        return view;
    }
}
