package com.seldenix.space.zh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.dcloud.H591BDE87.R;

/**
 * The page behind a tab that opens a screen of its own instead of paging: an empty page.
 */
public class Test1Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_up, container, false);
    }
}
