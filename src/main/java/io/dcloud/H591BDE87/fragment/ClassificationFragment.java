/*
 * Shows a two-pane product category screen: a left list of top-level categories and a right list
 * holding every second-level entry of all categories, kept in step with each other. On the first
 * lazy load getGoodClassify sends a signed GET request, and on success parserData fills menuList,
 * appends each category's children to homeList and records each category's child count in
 * indexMap. Clicking a left item adds up the counts of earlier categories to scroll the right
 * list, while scrolling the right list walks the same counts to highlight the matching left item.
 * Tapping an entry in the right list opens SearchActivity with its name, and the retry button
 * repeats the request after a network error.
 */
package io.dcloud.H591BDE87.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.HomeAdapter;
import io.dcloud.H591BDE87.adapter.MenuLeftAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.CategoryApiBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品分类Fragment
 */
public class ClassificationFragment extends BaseLazyFragment implements HomeAdapter.GridViewOnClickCallBack {
    @BindView(R.id.lv_menu_left)
    ListView lvMenuLeft;
    @BindView(R.id.lv_menu_right)
    ListView lvMenuRight;
    @BindView(R.id.tv_titile)
    TextView tvTitile;
    Unbinder unbinder;


    //商品分类列表
    private List<CategoryApiBean> menuList = new ArrayList<>();

    //商品内容
    private List<CategoryApiBean.ProProductSecondTypeVosBean> homeList = new ArrayList<>();

    private MenuLeftAdapter menuAdapter;
    private HomeAdapter homeAdapter;

    //类别和其数量绑定Map，便于联动
    private TreeMap<Integer, Integer> indexMap = new TreeMap<>();


    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv_network_show_icon)
    ImageView ivNetworkShowIcon;
    @BindView(R.id.tv_network_showtip1)
    TextView tvNetworkShowtip1;
    @BindView(R.id.tv_network_showtip2)
    TextView tvNetworkShowtip2;
    @BindView(R.id.btn_no_network_retry)
    Button btnNoNetworkRetry;
    @BindView(R.id.ll_network_show)
    PercentRelativeLayout llNetworkShow;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    /**
     * Sent as the request's "type" parameter; onSuccess parses the category list only while this
     * is 1.
     */
    int goodClassifyType = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.fragment_good_classify, null);
        // Views must be bound here before initView touches them; the returned unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mRootView = view;


        return view;
    }

    @Override
    public void initView() {
        // Sizes the top spacer to the status bar height so the content starts below it.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(linearParams);


        btnNoNetworkRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error panel before retrying; onError shows it again if the new request
                // also fails.
                llNetworkShow.setVisibility(View.INVISIBLE);

                getGoodClassify(goodClassifyType);

            }
        });

        lvMenuLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //左侧列表点击效果
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetInvalidated();

                //右侧列表跳转到对应item
                int key = position;
                int sum = 0;
                // Sums the child counts of all categories before the clicked one, giving the index
                // of its first right-list row, for example counts {0:3, 1:0, 2:5} and a click on
                // position 2 give 3 + 0 = 3; position 0 skips the loop and scrolls to row 0.
                if (position != 0) {
                    for (int i : indexMap.keySet()) {
                        if (i < key) {
                            sum += indexMap.get(i);
                        } else {
                            break;
                        }
                    }
                }
                lvMenuRight.setSelection(sum);
            }
        });

        lvMenuRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reacts only while the last reported state is touch-scroll or fling; callbacks
                // received while that state is idle are ignored.
                if (scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                // Walks the running total of child counts until it reaches the last visible row,
                // for example counts {0:3, 1:5} and last visible row 6 give 3 < 6, then 8 >= 6, so
                // category 1 is highlighted.
                int currentFirstVisibleItem = lvMenuRight.getLastVisiblePosition();
                int count = 0;
                for (int i : indexMap.keySet()) {
                    count += indexMap.get(i);
                    if (count >= currentFirstVisibleItem) {

                        // Keeps a key that has no matching left-list item from being selected.
                        if (i >= 0 && i < menuList.size()) {
                            menuAdapter.setSelectItem(i);
                            menuAdapter.notifyDataSetInvalidated();
                            lvMenuLeft.setSelection(i);
                        }

                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Setting the base class flag makes later calls skip the request, so the category data is
        // fetched once per fragment instance unless retry is pressed.
        if (!isLoadData) {
            // 这里写加载数据的代码
            isLoadData = true;
            getGoodClassify(goodClassifyType);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void getGoodClassify(int classifyType) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("type", classifyType + "");
        // The signature is computed before "sign" is added, so it covers only the "type" entry.
        String sign = ApiSign.getSign(requestMap, "YOUR_API_SIGN_KEY");
        requestMap.put("sign", sign);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_QUERYFIRSTTYPETREEUSINGGET)
                .params(requestMap);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the loading dialog opened in onStart.
                WaitDialog.dismiss();
                // Bound views are null after onDestroyView unbinds them, so a response arriving
                // after the view is gone is dropped here.
                if (llShow == null) {
                    return;
                }
                //调用成功
                String result = response.body();
                // The reply is an envelope whose message field holds the category list as its own
                // JSON text, parsed separately below.
                NetJavaApi3 netJavaApi = JSONObject.parseObject(result, new TypeReference<NetJavaApi3>() {
                });
                if (netJavaApi.getStatus().equals("OK")) {
                    //查询成功
                    if (!StringUtils.isEmpty(result)) {
                        if (goodClassifyType == 1) {
                            List<CategoryApiBean> dataBean = JSONObject.parseObject(netJavaApi.getMessage(), new TypeReference<List<CategoryApiBean>>() {
                            });
                            //解析
                            parserData(dataBean);
                            llShow.setVisibility(View.VISIBLE);

                        }

                    } else {
                        llShow.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Any status other than "OK" leaves the current lists unchanged and just keeps
                    // the content area visible.
                    llShow.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                if (llShow == null) {
                    return;
                }
                // Swaps the content area for the network error panel, whose retry button starts a
                // new request.
                llNetworkShow.setVisibility(View.VISIBLE);
                llShow.setVisibility(View.GONE);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog stays up until onSuccess or onError dismisses it.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    private void parserData(List<CategoryApiBean> dataBean) {
        //解析菜单列表
        menuList = dataBean;
        menuAdapter = new MenuLeftAdapter(getActivity(), menuList);
        lvMenuLeft.setAdapter(menuAdapter);

        // Every category index gets an entry, 0 when it has no children, so indexMap keys run from
        // 0 to size - 1 without gaps and match left-list positions in both listeners.
        for (int i = 0; i < menuList.size(); i++) {
            List<CategoryApiBean.ProProductSecondTypeVosBean> proProductSecondTypeVos = menuList.get(i).getProProductSecondTypeVos();
            if (proProductSecondTypeVos != null && proProductSecondTypeVos.size() > 0) {
                homeList.addAll(proProductSecondTypeVos);
                indexMap.put(i, proProductSecondTypeVos.size());
            } else {
                indexMap.put(i, 0);
            }

        }
        // Passing this as the click callback routes taps on right-list entries to gvItemClick.
        homeAdapter = new HomeAdapter(getActivity(), homeList, 1, this);
        lvMenuRight.setAdapter(homeAdapter);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the bindings throw IllegalStateException if unbind is called
        // twice.
        unbinder.unbind();
    }

    @Override
    public void gvItemClick(String classificationName) {
        // SearchActivity receives the tapped name under "search_no" and the flag "SEARCH_isClass"
        // set to true.
        Bundle bundle = new Bundle();
        bundle.putString("search_no", classificationName);
        bundle.putBoolean("SEARCH_isClass", true);
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
}
