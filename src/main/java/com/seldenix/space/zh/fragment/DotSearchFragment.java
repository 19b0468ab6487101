/*
 * Inflates a search layout, gives its RecyclerView a vertical LinearLayoutManager and a
 * DotSearchListAdapter, and returns the root view. It keeps no fields and starts no loading of its
 * own.
 */
package com.seldenix.space.zh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.space.zh.adapter.dot.DotSearchListAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;

import io.dcloud.H591BDE87.R;

public class DotSearchFragment extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent view, so the layout's root parameters are not applied against
        // the container.
        View mRoot = inflater.inflate(R.layout.fragment_dot_search_default, null);
        RecyclerView mSearchList = (RecyclerView) mRoot.findViewById(R.id.dot_search_recyclerview);
        mSearchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchList.setAdapter(new DotSearchListAdapter(getActivity()));
        return mRoot;
    }
}
