/*
 * Inflates the fragment_up layout without a parent and returns it as the fragment's view, with no
 * further setup.
 */
package io.dcloud.H591BDE87.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.dcloud.H591BDE87.R;

public class UpFragment extends Fragment {

    public final static String CONTENT = "content";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_up, null);
        return v;
    }
}
