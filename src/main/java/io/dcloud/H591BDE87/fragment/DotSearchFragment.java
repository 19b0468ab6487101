/*
 * Shows a vertical list backed by DotSearchListAdapter inside the inflated search layout.
 */
package io.dcloud.H591BDE87.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.dot.DotSearchListAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;

/**
 * 积点搜索界面
 */
public class DotSearchFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only calls the base class; nothing is restored from savedInstanceState here.
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment machinery attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_dot_search_default,null);
        RecyclerView recyclerView = view.findViewById(R.id.dot_search_recyclerview);
        // A LinearLayoutManager built this way lays items out vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is made each time the view is created, so no list state carries over
        // between view recreations.
        DotSearchListAdapter adapter = new DotSearchListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        return view;
    }


}
