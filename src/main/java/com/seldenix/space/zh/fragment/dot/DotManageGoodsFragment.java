/*
 * Shows one tab of an outlet's goods list. newInstance stores a goods type in the fragment
 * arguments, and once the view exists init sets up a vertical RecyclerView, creates the adapter
 * and loads the data. The data is a fixed set of nine ProductBean entries built in getData. Type 0
 * shows every entry, and any other type shows only the entries whose getStatus() equals that type.
 */
package com.seldenix.space.zh.fragment.dot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.space.zh.adapter.dot.DotManageGoodsAdapter;
import com.seldenix.space.zh.bean.dot.ProductBean;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

public class DotManageGoodsFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the goods type and init reads it back.
     */
    private static final String GOODS_TYPE = "GOODS_TYPE";

    private RecyclerView mRecyclerView;
    private DotManageGoodsAdapter mAdapter;
    private View mView;

    /**
     * The fragment must be created through this method, because init reads GOODS_TYPE from
     * getArguments() and would fail if no arguments were set.
     */
    public static DotManageGoodsFragment newInstance(int goodsType) {
        Bundle args = new Bundle();
        args.putInt(GOODS_TYPE, goodsType);
        DotManageGoodsFragment entertainFragment = new DotManageGoodsFragment();
        entertainFragment.setArguments(args);
        return entertainFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_manage_goods, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here rather than in onCreateView because it looks up the RecyclerView inside
        // mView, which onCreateView has already set.
        init();
    }

    private void init() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new DotManageGoodsAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        getData(getArguments().getInt(GOODS_TYPE));
    }

    /**
     * The list is built locally on each call and passed to setData, either whole or filtered. For
     * example, type 0 shows all nine entries, while a type that no entry's status matches gives an
     * empty list.
     */
    private void getData(int goodsType) {

        ArrayList<ProductBean> list = new ArrayList<>();
        ProductBean goodsBean = new ProductBean("test11", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 1, R.drawable.test);
        list.add(goodsBean);
        list.add(new ProductBean("test222", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 1, R.drawable.test));
        list.add(new ProductBean("test3333", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 1, R.drawable.test));
        list.add(new ProductBean("test222", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 2, R.drawable.test));
        list.add(new ProductBean("test3333", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 2, R.drawable.test));
        list.add(new ProductBean("test222", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 1, R.drawable.test));
        list.add(new ProductBean("test3333", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 3, R.drawable.test));
        list.add(new ProductBean("test222", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 3, R.drawable.test));
        list.add(new ProductBean("test3333", "个", "3个月", "0.01", true, "2017-09-01", 0.1f, 1.0f, 122, 3, R.drawable.test));

        if (goodsType == 0) {
            mAdapter.setData(list);
        } else {
            // A new list holds the matching entries in their original order, so the source list
            // itself is not changed.
            ArrayList<ProductBean> sortList = new ArrayList<>();
            for (ProductBean goodsBean1 : list) {
                if (goodsType == goodsBean1.getStatus()) {
                    sortList.add(goodsBean1);
                }
            }
            mAdapter.setData(sortList);
        }
    }
}
