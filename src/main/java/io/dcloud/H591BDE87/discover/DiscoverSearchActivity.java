/*
 * Shows a paged list of discover items found by title, and opens the item the user taps. Pressing
 * Enter in the search box posts a signed search request, and scrolling to the end of the list asks
 * for the next page. getSearcheData builds each request, and its callback either replaces the
 * shared queryAllIndexRecommends list (loadDataType 1) or appends to it (loadDataType 2), then
 * advances page and switches load-more on or off. Tapping a format 1 item fetches a video list and
 * opens the video player; any other item posts a read request and opens the file viewer. All three
 * requests build a map, sign it, serialize it to JSON and post it.
 */
package io.dcloud.H591BDE87.discover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.discover.adapter.DiscoverAdapter;
import io.dcloud.H591BDE87.discover.bean.FindResponseDTOBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * file：DiscoverSearchActivity.<br>
 * description：发现搜索界面<br>
 */
public class DiscoverSearchActivity extends SkiActivity
        implements SwipeItemClickListener,View.OnClickListener {
    /**
     * Default page size, copied into loadLimit for every search. A reply holding at least this
     * many items is taken to mean another page may follow.
     */
    private static final int REQUEST_COUNT = 10;

    @BindView(R.id.tv_back_left_search)
    TextView tvBackLeftSearch;
    /**
     * Search box; its trimmed text is read each time a request is built and sent as the title.
     */
    @BindView(R.id.et_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;

    /**
     * Mode that the search callback reads when a reply arrives. 1 means a fresh search that
     * replaces the list, 2 means a load-more that appends, and -1 holds only before the first
     * request. It must be set before getSearcheData is called.
     */
    int loadDataType = -1;
    private DiscoverAdapter discoverAdapter;
    /**
     * Next page to request. It is reset to 1 for a fresh search and set to the requested page + 1
     * after each non-empty reply, so a failed or empty load-more leaves it unchanged.
     */
    int page=1;
    int loadLimit=REQUEST_COUNT;
    private String parentId="";
    /**
     * Only checked for emptiness before a load-more. It starts as "-1", which is non-empty, so
     * load-more runs unless the value is cleared.
     */
    String categorySysNo="-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_discover);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        showIvMenu(true,false,"dd",true, this);
        getIntent().getExtras();

        // Turns on the built-in footer load-more and starts with hasMore true, so the first scroll
        // to the end can fire onLoadMore.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the page value that the last successful reply advanced. For
                // example, after page 1 returned ten items page is 2, so this asks for page 2 and
                // appends the results.
                if(!TextUtils.isEmpty(categorySysNo)){
                    loadDataType=2;
                    getSearcheData(loadLimit,page);
                }
            }
        });
        tvBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);
        // Pull-to-refresh is turned off, so new result sets come only from the Enter key or from
        // load-more.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);

        // The empty-state view starts out visible, with its no-data image and tip text, until a
        // reply puts items into the list.
        ivEmpty.setImageResource(R.mipmap.new_cry_no_data);
        rlEmptShow.setVisibility(View.VISIBLE);
        // Starts a fresh search for page 1 with whatever the box holds. The success callback calls
        // discoverAdapter.notifyDataSetChanged, so it relies on initSearchAdapter below having run
        // by then.
        loadDataType=1;
        page=1;
        getSearcheData(loadLimit,1);
        tvTips.setText("没有搜到相关内容，请换个关键词试试");
        initSearchAdapter();

        // Acts on key-down only, so one press of Enter searches once. It hides the keyboard and
        // starts a fresh search from page 1 at the default size. Returning false leaves the key
        // event to the EditText's own handling.
        tvBasetitleSearch.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    loadLimit=REQUEST_COUNT;
                    loadDataType=1;
                    page=1;
                    getSearcheData(loadLimit,page);
                }
                return false;
            }
        });
    }

    /**
     * Binds the adapter to queryAllIndexRecommends, the same list instance that the search
     * callback clears and fills, so click positions index straight into it. A format 1 item calls
     * getVideoDataList with the item's sort. Any other format posts a read for the item's id and
     * opens OpenFileActivity with its url under "file_url".
     */
    private void initSearchAdapter() {

        discoverAdapter = new DiscoverAdapter(this, queryAllIndexRecommends);
        swipeTarget.setAdapter(discoverAdapter);
        discoverAdapter.setDiscoverItemClickListener(new DiscoverAdapter.DiscoverItemClickListener() {
            @Override
            public void itemClick(int position) {
                // 格式（1：视频，其他：文件）
                FindResponseDTOBean findResponseDTOBean = queryAllIndexRecommends.get(position);
                if(findResponseDTOBean.getFormat()==1){
                    getVideoDataList(findResponseDTOBean.getSort());
                }else{
                    readAddOne(findResponseDTOBean.getId());
                    Bundle bundle=new Bundle();
                    bundle.putString("file_url",findResponseDTOBean.getUrl());
                    gotoActivity(DiscoverSearchActivity.this,OpenFileActivity.class,bundle);
                }

            }
        });
    }

    /**
     * Posts the item id and customer code to api_readAddOne and ignores the reply. The caller
     * opens the file viewer right away without waiting for this request.
     */
    private void readAddOne(int id) {

        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsondata=new JSONObject();

        jsondata.put("customerCode", getUserCode(
                this.getClass().getName(), "saveCusPayPw()"));
        jsondata.put("id", id);
        map.put("data", jsondata);
        // The signature is computed before "sign" is put into the map, so it covers only data; the
        // signed map is then serialized as the JSON body.
        String sign = ApiSignGateway.getSignAll(map, this,
                1, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String jsontotl = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsontotl);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_readAddOne, true, true,this)
                .tag(UrlUtils.api_readAddOne)
                .paramsObject(map)
                .upRequestBody(requestBody);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    /**
     * Requests page 1, ten items of format 1, with the tapped item's sort sent as currentSort.
     * Only a non-empty array opens DiscoverVideoPlayActivity, and it receives the list plus the
     * sort. A non-OK status toasts the server message, while an empty or "{}" reply, or a parse
     * error, opens nothing.
     */
    private void getVideoDataList(int sort) {

        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsondata=new JSONObject();

        jsondata.put("scopeOfApplication", 2);
        jsondata.put("currentSort", sort);
        jsondata.put("format", 1);
        map.put("page", 1);
        map.put("size", 10);
        map.put("data", jsondata);
        String sign = ApiSignGateway.getSignAll(map, this,
                1, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String jsontotl = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsontotl);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_listFind, true, true,this)
                .tag(UrlUtils.api_listFind)
                .paramsObject(map)
                .upRequestBody(requestBody);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The refresh indicator is reset as soon as a successful reply arrives, before
                // parsing, so a parse error cannot leave it spinning.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
                try {
                    GatewayReturnBean myReturnBean = JSON.parseObject(response
                            .body(), GatewayReturnBean.class);
                    String data = myReturnBean.getData();
                    String message = myReturnBean.getMessage();
                    if (StringUtils.isEmpty(myReturnBean.getStatus())||!myReturnBean.getStatus().equals("OK") ) {
                        if (!TextUtils.isEmpty(message))
                            Toasty.error(DiscoverSearchActivity.this,
                                    message).show();
                        return;
                    }
                    if (TextUtils.isEmpty(data)||data.equals("{}")) {

                        return;
                    } else {
                        JSONArray jsonarray = JSONArray.parseArray(data);
                        if (jsonarray != null) {
                            final int nrSize = jsonarray.size();
                            if (nrSize > 0) {

                                List<FindResponseDTOBean> lossReportOrderBeans = JSON.parseObject(data, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                                });
                                Bundle bundle=new Bundle();
                                // The TypeReference asks for an ArrayList, so the Serializable
                                // cast holds and the whole list travels in the Bundle.
                                bundle.putSerializable("lossReportOrderBeans", (Serializable) lossReportOrderBeans);
                                bundle.putInt("sort", sort);
                                gotoActivity(DiscoverSearchActivity.this, DiscoverVideoPlayActivity.class,bundle);

                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });

    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    /**
     * Results shown by the adapter. It is only changed in place with clear and addAll, each time
     * followed by notifyDataSetChanged.
     */
    List<FindResponseDTOBean> queryAllIndexRecommends=new ArrayList<>();
    /**
     * Posts a title search for the given page and size. The callback uses loadDataType to decide
     * whether to replace or append, and uses the item count of the returned page to decide whether
     * load-more stays on.
     */
    private void getSearcheData(int limit, int page) {
        String title=tvBasetitleSearch.getText().toString().trim();
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsondata=new JSONObject();

        jsondata.put("scopeOfApplication", 2);
        jsondata.put("title", title);
        map.put("page", page);
        map.put("size", limit);
        map.put("data", jsondata);
        // The signature covers page, size and data, because "sign" is only added to the map
        // afterwards.
        String sign = ApiSignGateway.getSignAll(map, this,
                1, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String jsontotl = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsontotl);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_titleFind, true, true,this)
                .tag(UrlUtils.api_titleFind)
                .paramsObject(map)
                .upRequestBody(requestBody);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
                try {
                    GatewayReturnBean myReturnBean = JSON.parseObject(response
                            .body(), GatewayReturnBean.class);
                    String data = myReturnBean.getData();
                    String message = myReturnBean.getMessage();
                    // A missing or non-OK status stops here after toasting any server message. The
                    // list, page and load-more footer stay as they were.
                    if (StringUtils.isEmpty(myReturnBean.getStatus())||!myReturnBean.getStatus().equals("OK") ) {
                        if (!TextUtils.isEmpty(message))
                            Toasty.error(DiscoverSearchActivity.this,
                                    message).show();
                        return;
                    }
                    // If the data is empty: for a fresh search, a list that held items is cleared,
                    // the views are swapped and the adapter is refreshed; in both modes load-more
                    // is switched off.
                    if (TextUtils.isEmpty(data)||data.equals("{}")) {
                        if (loadDataType == 1) {
                            if (queryAllIndexRecommends != null && queryAllIndexRecommends
                                    .size() > 0) {
                                queryAllIndexRecommends.clear();
                                rlEmptShow.setVisibility(View.VISIBLE);
                                swipeTarget.setVisibility(View.GONE);
                            } else {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }

                            discoverAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, false);

                        }else{
                            swipeTarget.loadMoreFinish(false, false);
                        }
                        return;
                    } else {
                        JSONArray jsonarray = JSONArray.parseArray(data);
                        if (jsonarray != null && jsonarray.size() > 0) {

                            List<FindResponseDTOBean> lossReportOrderBeans = JSON.parseObject(data, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                            });
                            if (lossReportOrderBeans != null && lossReportOrderBeans.size() > 0) {
                                // Advances from the page actually requested, not from the field.
                                // For example, a request for page 2 that returns items sets the
                                // field to 3.
                                DiscoverSearchActivity.this.page = page + 1;
                                swipeTarget.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.GONE);

                                // A fresh search drops the previous results before adding the new
                                // ones; a load-more only appends.
                                if (loadDataType == 1) {
                                    if (queryAllIndexRecommends != null && queryAllIndexRecommends
                                            .size() > 0) {
                                        queryAllIndexRecommends.clear();
                                    }
                                    queryAllIndexRecommends.addAll(lossReportOrderBeans);
                                } else {
                                    queryAllIndexRecommends.addAll(lossReportOrderBeans);
                                }
                                discoverAdapter.notifyDataSetChanged();
                                // A full page of 10 or more items keeps load-more on. A short
                                // page, for example 4 items, tells the list there is nothing more
                                // to fetch.
                                if (lossReportOrderBeans.size() >= REQUEST_COUNT)
                                    swipeTarget.loadMoreFinish(false, true);
                                else
                                    swipeTarget.loadMoreFinish(false, false);

                            } else {
                                if (loadDataType == 1) {
                                    if (queryAllIndexRecommends != null && queryAllIndexRecommends
                                            .size() > 0) {
                                        queryAllIndexRecommends.clear();
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    } else {
                                        rlEmptShow.setVisibility(View.GONE);
                                        swipeTarget.setVisibility(View.VISIBLE);
                                    }

                                    discoverAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                }else{
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }

                        } else {
                            if (loadDataType == 1) {
                                if (queryAllIndexRecommends != null && queryAllIndexRecommends
                                        .size() > 0) {
                                    queryAllIndexRecommends.clear();
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                } else {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                }

                                discoverAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }

                    }

                } catch (Exception e) {
                    // A parse failure is only logged; the list and page stay as they were.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // If a load-more fails, the footer is reset with hasMore true. Since page was not
                // advanced, the next scroll to the end asks for the same page again.
                super.onError(response);
                if (loadDataType == 2 && swipeTarget != null)
                    swipeTarget.loadMoreFinish(false, true);
            }

        });
    }
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Only the back text view is acted on; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId==R.id.tv_back_left_search){
            finish();
        }
    }

    MyHandler myHandler=new MyHandler();
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
    /**
     * Back finishes the activity here and still passes the key on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


}
