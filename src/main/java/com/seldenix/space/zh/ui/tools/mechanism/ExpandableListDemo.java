/*
 * Runs an Android screen that searches stores and lists them in an expandable list, with one group
 * per store whose single child row shows its currency amount, address and rate. onCreate wires a
 * header search box, the adapter and a load-more listener, and each search or scroll to the end
 * calls getData. getData sends a signed, paged GET request and, on success, adds one title and one
 * one-item list per store to the shared titles and mData lists. The adapter holds those same list
 * objects, so refresh() only has to post a message that makes it redraw. loadType picks between
 * replacing the list (1) and appending to it (2), and loadIndex moves forward after each non-empty
 * page.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismMerchantInfoBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.test.SExpandableListView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields below are state shared between the UI listeners and the network callback in getData.
 */
public class ExpandableListDemo extends NormalActivity {
    @BindView(R.id.elv_coupon)
    SExpandableListView elv;
    /**
     * The runtime class name, used only as the log tag for the raw response.
     */
    String TAG = getClass().getName();
    private MyExpandableListAdapter adapter;
    /**
     * The last trimmed search text, which load-more reuses so later pages keep the same filter.
     */
    private String storename = "";
    /**
     * 1 means the next result replaces the list and 2 means it is appended; searches set 1 and
     * onLoadMore sets 2.
     */
    int loadType = 1;
    /**
     * The 1-based page number sent as PageIndex, incremented only after a non-empty page arrives.
     */
    int loadIndex = 1;
    /**
     * Sent as PageCount on every request.
     */
    int loadLimit = 10;
    boolean isHasData = false;
    /**
     * titles and mData are parallel lists: titles.get(i) is the header of group i and mData.get(i)
     * holds its child rows, so the two must grow and shrink together.
     */
    List<String> titles = new ArrayList<>();
    List<List<MechanismMerchantInfoBean>> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism);
        showIvMenu(true, false, "商户查询");
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.time_choose);
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Assigns elv through the generated binding, so it must run before any elv call below.
        ButterKnife.bind(this);
        // Only the bottom load-more gesture is used; pull refresh is off, which is why onRefresh
        // is left empty.
        elv.setLoadingMoreEnabled(true);
        elv.setPullRefreshEnabled(false);
        // 为ListView创建头部视图
        final View view = getLayoutInflater().inflate(R.layout.item_search_store, null, false);
        // 将headView加入到ListView中
        elv.addHeaderView(view);
        // Declared final so the anonymous listeners below can read it.
        final EditText et_search = (EditText) view.findViewById(R.id.et_search);
      TextView  tv_search = (TextView) view.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The token is taken from the tapped view, which is attached to this window.
                imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                // A new search starts again from page 1 in replace mode. titles and mData are
                // both cleared now and the adapter is refreshed, so the two lists stay the same
                // length.
                storename = et_search.getText().toString().trim();
                loadType =1;
                loadIndex=1;

                if (titles != null && titles.size() > 0) {
                    titles.clear();
                }
                mData.clear();
                // refresh() only posts a message, so the emptied list is redrawn on a later pass
                // of the main loop and not right here.
                adapter.refresh();
                if (adapter != null && adapter.getGroupCount() > 0) {
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        elv.collapseGroup(i);
                    }
                }
                // The page number and size travel as strings because the request parameters are a
                // String map.
                getData(loadIndex + "", loadLimit + "", storename);
            }
        });
        // Pressing Enter in the search box runs the same reset-and-search steps as tapping the
        // search text.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press, which sends a down and an up
                // event, starts one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    storename = et_search.getText().toString().trim();
                    loadType =1;
                    loadIndex=1;

                    if (titles != null && titles.size() > 0) {
                        titles.clear();
                    }
                    mData.clear();
                    adapter.refresh();
                    if (adapter != null && adapter.getGroupCount() > 0) {
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            elv.collapseGroup(i);
                        }
                    }
                    getData(loadIndex + "", loadLimit + "", storename);

                }

                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal handling.
                return false;
            }
        });
        // The adapter gets the very list instances this activity fills, so later changes to titles
        // and mData only need a refresh.
        adapter = new MyExpandableListAdapter(getApplicationContext(), titles, mData);
        //为ExpandableListView添加适配器
        elv.setAdapter(adapter);
        // The first load asks for page 1 in replace mode with the initial filter text.
        getData(loadIndex + "", loadLimit + "", storename);
        elv.setmLoadingListener(new SExpandableListView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Switches to append mode; loadIndex already points at the next page because the
                // previous success incremented it.
                loadType = 2;
                getData(loadIndex + "", loadLimit + "", storename);
            }
        });
//只保持一个分组展开。
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group; for example, expanding group 3 of 5 collapses
                // groups 0, 1, 2 and 4.
                int groupLen = elv.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupLen; i++) {
                    if (i != groupPosition)
                        elv.collapseGroup(i);
                }
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {
    }

    /**
     * Adapter that shows titles as group headers and mData entries as child rows, reading both
     * straight from the lists it was given.
     */
    public class MyExpandableListAdapter extends BaseExpandableListAdapter {
        Context mContext;
        LayoutInflater mInflater = null;
        List<String> groupNames = null;
        List<List<MechanismMerchantInfoBean>> mData = null;
        /**
         * Used only to move notifyDataSetChanged onto the looper of the thread that built the
         * adapter.
         */
        Handler handler = null;

        public MyExpandableListAdapter(Context context, List<String> groupNames, List<List<MechanismMerchantInfoBean>> mData) {
            this.mContext = context;
            this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.groupNames = groupNames;
            this.mData = mData;
            // Handler with no Looper argument binds to the current thread; the adapter is built in
            // onCreate, so redraws run on the UI thread.
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    MyExpandableListAdapter.this.notifyDataSetChanged();
                    super.handleMessage(msg);
                }

            };
        }

        /**
         * Appends to the shared list instances; callers must pass lists of equal length to keep
         * groups and children aligned, then call refresh.
         */
        public void addData(List<List<MechanismMerchantInfoBean>> mData, List<String> groupNames) {
            this.mData.addAll(mData);
            this.groupNames.addAll(groupNames);
        }

        public void refresh() {
// 发送消息，通知刷新
            handler.sendMessage(new Message());
        }

        /* 根据组的位置和子项的位置，将数据返回 */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Throws if either index is past the end of its list.
            return mData.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int arg0, int arg1) {
//将返回值设为子节点的下标
            return arg1;
        }

        /**
         * 设置子视图,设置数据，将某一组中的某一个数据取出，在ListView上显示出来 *
         *
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            // Reuses a recycled row when one is given; the holder is made fresh on each call and
            // never stored in the view, so the lookups repeat on every bind.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_rechanism_merchant, null);
            }
            ChildViewHolder holder = new ChildViewHolder();
            holder.tvBlance = (TextView) convertView.findViewById(R.id.tv_blance);
            holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_addr);
            holder.tv_zhekou = (TextView) convertView.findViewById(R.id.tv_zhekou);
            MechanismMerchantInfoBean info = mData.get(groupPosition).get(childPosition);
            if (info != null) {
                // Shows the amount followed by a fixed unit suffix.
                holder.tvBlance.setText(info.getConvertCurrency() + "粒");
                holder.tv_addr.setText(info.getAddress());
                // The empty-string concatenation turns the rate value into text.
                holder.tv_zhekou.setText(""+info.getRate());

            }
            return convertView;
        }

        /**
         * 每个父节点下子节点的个数，固定为1 *
         *
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            // Matches getData, which wraps each store in a one-item list; a group with more items
            // would show only its first.
            return 1;
        }

        /**
         * 获取当前父节点的数据 *
         *
         */
        @Override
        public Object getGroup(int arg0) {
            return groupNames.get(arg0);
        }

        /**
         * 获得父节点的数量 *
         *
         */
        @Override
        public int getGroupCount() {
            // The group count follows titles, so if mData were shorter than titles, expanding a
            // trailing group would fail in getChild.
            return groupNames.size();
        }

        /**
         * 父节点的ID *
         *
         */
        @Override
        public long getGroupId(int arg0) {
            return arg0;
        }

        /**
         * 设置父视图 *
         *
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_rechanism_merchant_title, null);
            }
            ChildViewHolder holder = new ChildViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);

            // Leaves the recycled header text untouched when the position is past the end of
            // titles.
            if (groupNames != null && groupNames.size() > 0) {
                if (groupPosition < groupNames.size()) {
                    holder.tv_title.setText(groupNames.get(groupPosition));
                }
            }
            return convertView;
        }

        /**
         * ID是否稳定 *
         *
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * 返回true时当前扩展ListView的item是可以点击的，返回false时当前扩展ListView的item是不能够被点击的 *
         *
         */
        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
//如果子项允许被点击就为true
            return true;
        }

        /**
         * Plain holder for the looked-up text views; the group view uses only tv_title and the
         * child view uses the other three.
         */
        private class ChildViewHolder {
            TextView tvBlance;
            TextView tv_title;
            TextView tv_addr;
            TextView tv_zhekou;

        }

    }

    /**
     * Builds the request for one page, then updates titles, mData and the list's load-more state
     * from the reply on the callback.
     */
    private void getData(String loadIndex, String loadCount, String storename) {
        Map<String, String> params = new HashMap<>();
        // Common parameters derived from the current timestamp go in first.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("StoreName", storename);
        params.put("OrganSysNo", getMechanismNumber());
        params.put("PageCount", loadCount);
        params.put("PageIndex", loadIndex);
        // The signature is computed over every parameter added so far, so it must be added last; a
        // parameter added after this line would not be signed.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_StoreQuery)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog that onStart opened.
                        WaitDialog.dismiss();
                        // Turns load-more back on, after which a short page below may turn it off
                        // again through setNoMore.
                        elv.setLoadingMoreEnabled(true);
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 商户查询 = " + body);
                        // Parses the reply envelope; its result carries the status code and
                        // message, and content carries the store list as a JSON string.
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = bean.getResult();

                        // Only code 1001 is handled as data; any other code shows the server
                        // message as a warning toast and leaves the list unchanged.
                        if (mResultBean.getCode() == 1001) {
                            String content = bean.getContent();
                            List<MechanismMerchantInfoBean> merchantInfoBeanList = JSONObject.parseObject(content, new TypeReference<List<MechanismMerchantInfoBean>>() {
                            });
                            if (merchantInfoBeanList != null && merchantInfoBeanList.size() > 0) {
                                // A page shorter than 10 marks the end: 7 items sets noMore, while
                                // exactly 10 keeps loading open for another page.
                                if (merchantInfoBeanList.size() < 10) {
                                    elv.setNoMore(true);
                                } else {
                                    elv.setNoMore(false);
                                    elv.setLoadMoreData();
                                }
                                // Advances the page only when stores came back, so an empty reply
                                // does not skip a page.
                                ExpandableListDemo.this.loadIndex++;
                                // Append mode adds one header and one one-item child list per
                                // store, keeping titles and mData the same length.
                                if (loadType == 2) {
                                    for (int i = 0; i < merchantInfoBeanList.size(); i++) {

                                        titles.add(merchantInfoBeanList.get(i).getStorerName());
                                        List<MechanismMerchantInfoBean> mBeanList = new ArrayList<>();
                                        mBeanList.add(merchantInfoBeanList.get(i));
                                        mData.add(mBeanList);
                                    }
                                } else if (loadType == 1) {
                                    // Replace mode empties mData before refilling it from this
                                    // page.
                                    if (mData != null && mData.size() > 0) {
                                        mData.clear();
                                    }

                                    for (int i = 0; i < merchantInfoBeanList.size(); i++) {
                                        titles.add(merchantInfoBeanList.get(i).getStorerName());
                                        List<MechanismMerchantInfoBean> mBeanList = new ArrayList<>();
                                        mBeanList.add(merchantInfoBeanList.get(i));
                                        mData.add(mBeanList);
                                    }
                                }
                                // Redraws once after the whole page has been added.
                                adapter.refresh();

                            } else {
                                // An empty or null page ends loading; in replace mode both lists
                                // are cleared, so a search with no matches shows an empty list.
                                elv.setNoMore(true);
                                if (loadType == 1) {
                                    if (mData != null) {
                                        mData.clear();
                                        titles.clear();
                                    }
                                }

                                adapter.refresh();
                            }

                        } else {
                            Toasty.warning(ExpandableListDemo.this, mResultBean.getMsg() + "").show();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network failure shows a dialog and leaves the current list and page
                        // number unchanged.
                        MessageDialog.show(ExpandableListDemo.this, "网络连接提示", "网络连接异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the wait dialog when the request starts; both onSuccess and
                        // onError close it.
                        WaitDialog.show(ExpandableListDemo.this, "加载中");
                    }
                });
    }
}
