/*
 * A full-screen, vertically paged video feed. It starts from a list passed in the launching Intent
 * and plays the selected page's player through GSYVideoManager. It posts a read-count increment
 * for each item shown and asks the list endpoint for more items as the user nears the end.
 * dataList, page and sort are shared by the page callback, playPosition and queryListFind. A
 * refresh click on a page resets page and sort, then replaces the whole list and restarts playback
 * from the first item.
 */
package io.dcloud.H591BDE87.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.CustomProgressDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.discover.adapter.ViewPagerAdapter;
import io.dcloud.H591BDE87.discover.bean.FindResponseDTOBean;
import io.dcloud.H591BDE87.discover.holder.RecyclerItemNormalHolder;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 竖屏视频预览
 */
public class DiscoverVideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;

    /**
     * Backing list for the pager. It is filled from the Intent, then appended to or cleared in
     * place by queryListFind, and the adapter is notified after each change.
     */
    List<FindResponseDTOBean> dataList = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Page size sent to the list endpoint. It is also the threshold in playPosition: if fewer than
     * this many items are loaded, no further page is requested.
     */
    int size = 10;
    /**
     * Page number sent with each list request. It is incremented before each load-more request and
     * reset to 1 on refresh.
     */
    int page = 1;
    /**
     * Sent as currentSort in list requests. The Intent supplies it, with 1 as the default, and the
     * value -1 means the field is left out.
     */
    private int sort;

    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;
    /**
     * Set on every page selection. Together with isDragPage it decides when the "all videos shown"
     * toast appears.
     */
    private boolean isLastPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;

    private CustomProgressDialog mCustomProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化状态栏字体颜色
        StatusBarUtil.setImmersiveStatusBar(this, false);
        setContentView(R.layout.activity_view_pager3);
        ButterKnife.bind(this);
        mCustomProgressDialog = new CustomProgressDialog(this, false, false);
        Intent intent = getIntent();
        // Unchecked cast of the serialized extra. If the extra is absent, the empty list created
        // at the field stays in use.
        List<FindResponseDTOBean> list = (List<FindResponseDTOBean>) intent.getSerializableExtra("lossReportOrderBeans");
        if (list != null) {
            dataList = list;
        }
        sort = intent.getIntExtra("sort", 1);

        // The adapter is still null at this point, so this call does nothing here; it only
        // notifies once the adapter exists.
        resolveData();
        viewPagerAdapter = new ViewPagerAdapter(this, dataList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(viewPagerAdapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // For example, with 10 items loaded, selecting position 9 sets isLastPage to true.
                isLastPage = position == dataList.size() - 1;

                // Runs only when the manager reports a play position of 0 or more. Then a selected
                // page other than the playing one starts playback, but only under the
                // "RecyclerView2List" tag, and every such selection counts a read. With a negative
                // position, neither happens.
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List") && (position != playPosition)) {
                        playPosition(position);
                    }
                    // 阅读量 +1
                    readAddOne(dataList.get(position).getId());
                }
                // The first child of ViewPager2 is its internal RecyclerView. The holder is null
                // if the page isn't laid out yet, and then no refresh listener is attached for it.
                RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
                RecyclerItemNormalHolder viewHolder = (RecyclerItemNormalHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    viewHolder.setRefreshClickLitener(new RecyclerItemNormalHolder.RefreshClickLitener() {
                        @Override
                        public void click() {//刷新列表
                            // With sort at -1, currentSort is left out of the request. Passing
                            // true makes queryListFind replace the list and replay from position
                            // 0.
                            sort = -1;
                            page = 1;
                            GSYVideoManager.instance().clearAllDefaultCache(DiscoverVideoPlayActivity.this);
                            queryListFind(true);
                        }
                    });
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Only when the user drags on the last page with a pixel offset of 0, that is,
                // tries to pull past the end.
                if (isLastPage && isDragPage) {
                    if (positionOffsetPixels == 0) {
                        ToastUtils.s(DiscoverVideoPlayActivity.this, "已显示全部视频");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // A state of 1 is ViewPager2.SCROLL_STATE_DRAGGING.
                isDragPage = state == 1;
            }
        });
        postFirst();
    }

    private void postFirst() {
        // Posted so it runs after layout, when the holder for position 0 can be found. An empty
        // list still calls playPosition(0) but counts no read.
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                playPosition(0);
                if (dataList != null && dataList.size() > 0) {
                    // 阅读量 +1
                    readAddOne(dataList.get(0).getId());
                }
            }
        });
    }

    /**
     * 阅读量 +1.
     */
    private void readAddOne(int id) {
        // The body holds data (customerCode and id) plus a sign. The sign is computed over the map
        // before "sign" is added, and the whole map is sent as JSON. The response is ignored.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("customerCode", getUserCode(getClass().getName(), "saveCusPayPw()"));
        jsonObject.put("id", id);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, DiscoverVideoPlayActivity.this, 1, OkGo.getAuthorizationAccessToken()));
        String jsonString = JSON.toJSONString(params);
        RequestBody mbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_readAddOne, true, true, null).tag(UrlUtils.api_readAddOne);
        postRequest.paramsObject(params).upRequestBody(mbody).execute(new StringCallback() {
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


    @Override
    public void onBackPressed() {
        // Returns early when the player was in full screen and has just left it, so the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    private void resolveData() {
        if (viewPagerAdapter != null) {
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the found holder's player, then decides whether to load more. For example, with 10
     * items at page 1, selecting position 7 or 9 increments page and requests the next batch.
     */
    private void playPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        RecyclerItemNormalHolder viewHolder = (RecyclerItemNormalHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            viewHolder.getPlayer().startPlayLogic();
        }
        if (dataList == null) {
            return;
        }
        // A list shorter than one page means the first batch was short, so no more pages are
        // requested.
        if (dataList.size() < size) {
            return;
        }
        if (position == dataList.size() - 3 || position == dataList.size() - 1) {
            page++;
            queryListFind(false);
        }
    }

    /**
     * With isShowDialog true, it acts as a refresh: it shows the dialog, clears the list once new
     * items arrive, and restarts at position 0. With false, it appends silently.
     */
    private void queryListFind(boolean isShowDialog) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        //适用范围
        jsonObject.put("scopeOfApplication", 2);
        jsonObject.put("format", 1);//发现分类;1是视频 0是全部
        if (sort != -1)
            jsonObject.put("currentSort", sort);
        params.put("page", page);
        params.put("size", size);
        params.put("data", jsonObject);
        // The sign covers page, size and data, because "sign" is added last.
        params.put("sign", ApiSignGateway.getSignAll(params, DiscoverVideoPlayActivity.this, 1, OkGo.getAuthorizationAccessToken()));
        String jsonString = JSON.toJSONString(params);
        RequestBody mbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_listFind, true, true, null).tag(UrlUtils.api_listFind);
        if (isShowDialog) {
            showProgressDialog();
        }
        postRequest.paramsObject(params).upRequestBody(mbody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isShowDialog) {
                    dismissProgressDialog();
                }
                try {
                    // The list changes only when the status is "OK" and data is a non-empty JSON
                    // array other than "{}". Any other status shows the message as an error toast
                    // if one is present. Parse failures are caught and printed after the dialog
                    // has been dismissed.
                    GatewayReturnBean entity = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String object = entity.getData();
                    String meg = entity.getMessage();
                    if (!StringUtils.isEmpty(entity.getStatus()) && entity.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(object) && !object.equals("{}")) {
                            JSONArray rootJsonObj = JSONArray.parseArray(object);
                            if (rootJsonObj != null && rootJsonObj.size() > 0) {
                                List<FindResponseDTOBean> beans = JSON.parseObject(object, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                                });
                                if (beans != null && beans.size() > 0) {
                                    if (isShowDialog) {
                                        // Cleared only when new items arrived, so an empty refresh
                                        // result keeps the old items.
                                        dataList.clear();
                                    }
                                    dataList.addAll(beans);
                                    viewPagerAdapter.notifyDataSetChanged();
                                    if (isShowDialog) {
                                        postFirst();
                                    }
                                }
                            }
                        }

                    } else if (!TextUtils.isEmpty(meg)) {
                        Toasty.error(DiscoverVideoPlayActivity.this, meg).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is dismissed on error too, so a failed refresh doesn't leave it
                // showing.
                if (isShowDialog) {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * 查询用户信息，获取用户编码
     */
    public String getUserCode(String className, String methodName) {
        // Returns "" when no user bean is stored. className and methodName are only logged.
        UserMessAgeBean bean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        String userCode = "";
        if (bean != null) {
            userCode = bean.getCustomerCode();
        }
        Log.i("userCode info ", "className=" + className + "  methodName=" + methodName);
        return userCode;
    }


    public void showProgressDialog() {
        // Null guard, so calls before the dialog is built do nothing.
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss();
        }
    }
}
