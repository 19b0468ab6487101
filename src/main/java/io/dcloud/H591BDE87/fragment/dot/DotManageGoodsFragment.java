/*
 * Shows a vertical list of goods for one goods type. newInstance stores the type in the arguments
 * bundle. onCreateView inflates the layout into mView, then onViewCreated calls init, which wires
 * the RecyclerView to a DotManageGoodsAdapter and passes the stored type to getData. getData
 * builds a fixed list of nine products in memory and hands the adapter either all of them or a
 * filtered subset.
 */
package io.dcloud.H591BDE87.fragment.dot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.dot.DotManageGoodsAdapter;
import io.dcloud.H591BDE87.bean.dot.ProductBean;

import java.util.ArrayList;

/**
 * 网点管理-商品管理
 */

public class DotManageGoodsFragment extends Fragment {
    /**
     * Root view from onCreateView; init looks up the RecyclerView in it, so it must be set before
     * onViewCreated runs.
     */
    private View mView;

    private static final String GOODS_TYPE = "GOODS_TYPE";
    private RecyclerView mRecyclerView;
    private DotManageGoodsAdapter mAdapter;

    /**
     * Build the fragment through this factory rather than the bare constructor, because init reads
     * GOODS_TYPE from getArguments(), which is null for a fragment created without arguments.
     */
    public static DotManageGoodsFragment newInstance(int goodsType) {
        Bundle args = new Bundle();
        args.putInt(GOODS_TYPE, goodsType);
        DotManageGoodsFragment fragment = new DotManageGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_manage_goods, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * 初始化布局及数据处理
     */
    private void init() {
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is set up before getData runs, so setData always has a target.
        mAdapter = new DotManageGoodsAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        // A missing key reads as 0, which getData treats as no filter.
        int goodsType = getArguments().getInt(GOODS_TYPE);
        getData(goodsType);
    }

    /**
     * 获取数据
     */
    private void getData(int type) {
        ArrayList<ProductBean> productBeen = new ArrayList<>();
        productBeen.add(new ProductBean("test11", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 1, R.drawable.test));
        productBeen.add(new ProductBean("test222", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 1, R.drawable.test));
        productBeen.add(new ProductBean("test3333", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 1, R.drawable.test));
        productBeen.add(new ProductBean("test222", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 2, R.drawable.test));
        productBeen.add(new ProductBean("test3333", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 2, R.drawable.test));
        productBeen.add(new ProductBean("test222", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 1, R.drawable.test));
        productBeen.add(new ProductBean("test3333", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 3, R.drawable.test));
        productBeen.add(new ProductBean("test222", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 3, R.drawable.test));
        productBeen.add(new ProductBean("test3333", "个", "3个月", "0.01", true, "2017-09-01", 0.10f, 1f, 122, 3, R.drawable.test));

        // Type 0 sends all nine items to the adapter. Any other type keeps only products whose
        // getStatus() equals it, so a type that no product carries gives the adapter an empty
        // list.
        if (type != 0) {
            //不用查询所有，筛选数据即可
            ArrayList<ProductBean> selectData = new ArrayList<>();
            for(ProductBean data:productBeen){
                if (type == data.getStatus()) {
                    selectData.add(data);
                }
            }
            mAdapter.setData(selectData);
        } else {
            mAdapter.setData(productBeen);
        }

    }
}
