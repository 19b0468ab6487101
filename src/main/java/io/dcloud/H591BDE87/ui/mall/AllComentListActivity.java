/*
 * Shows one store's comments as a paged list, lets a logged-in user post a new comment, and plays
 * videos or previews images attached to a comment. onCreate reads the store id from the intent and
 * fires the first queryComment. Pull-to-refresh and loadMoreData send further queries, and each
 * successful response either replaces or extends mMyOrderInfoBeanList, which is the list the
 * adapter shows. The offset and loadType fields are state shared between the callers and the
 * response handler: callers set them just before a request, and the success handler reads loadType
 * and advances offset. addComment posts the text and, once the user confirms the success dialog,
 * clears the list and reloads the first page.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.previewlibrary.GPreviewBuilder;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.AllComentListAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ThumbViewInfo;
import io.dcloud.H591BDE87.bean.find.AllComentListBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.FilterUtil;
import io.dcloud.H591BDE87.utils.ImageLookActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the swipe layout's refresh listener (registered in onCreate) and as the load-more and
 * button listener, and is passed twice to the adapter's constructor.
 */
public class AllComentListActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener, AllComentListAdapter.ButtonInterface {

    private String TAG=this.getClass().getName();
    AllComentListAdapter mAdapter;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.tv_all_coment_sum)
    TextView tvAllComentSum;
    @BindView(R.id.et_published)
    EditText etPublished;
    @BindView(R.id.tv_published)
    TextView tvPublished;
    @BindView(R.id.close_video)
    ImageButton closeVideo;
    @BindView(R.id.jzvdstd_video)
    JzvdStd jzvdstdVideo;
    @BindView(R.id.view_video)
    LinearLayout viewVideo;

    /**
     * Raw store id from the intent; onRefresh and loadMoreData do nothing while it is empty.
     */
    String mStoreId="";
    /**
     * Parsed form of mStoreId, sent with every query and every new comment; it stays 0 when the
     * intent carries no id.
     */
    long storeId;
    /**
     * Page size sent to the server. The success handler compares against a literal 10 to detect
     * the last page, so changing this value alone puts the two out of step.
     */
    int limit = 10;
    /**
     * Counts pages received, not rows. Each request asks for row offset * limit + 1, so with limit
     * 10 the first page starts at row 1 and the second at row 11. It is reset to 0 for a fresh
     * load and incremented only when a non-empty page arrives.
     */
    int offset=0;
    /**
     * 1 means the next response replaces the list and 2 means it is appended; the caller sets it
     * just before calling queryComment.
     */
    int loadType=1;
    /**
     * Only ever set to false, when an appended page comes back with no rows.
     */
    boolean isHasData=false;
    /**
     * Rows of the most recent response, reassigned on each successful query, so after the first
     * load it is not the list the adapter shows.
     */
    List<AllComentListBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Rows accumulated across pages; this is the list handed to the adapter.
     */
    ArrayList<AllComentListBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();

    /**
     * Kept so onPlayPhotoClick can find the on-screen view of a row by its adapter position.
     */
    LinearLayoutManager layoutManager=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already in effect for anything the base
        // class does during its own onCreate.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_coment_list);
        ButterKnife.bind(this);
        showIvMenu(true, false, "评论", true, this);

        // Pans the window instead of resizing it when the keyboard opens, so the focused comment
        // input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The id arrives as a string extra, and Long.parseLong throws if it is not a plain number.
        // Without an id no query is made and the list stays empty.
        if(bundle!=null&&bundle.containsKey("storeId")){
            mStoreId = intent.getStringExtra("storeId");
            if(!StringUtils.isEmpty(mStoreId)){
                storeId = Long.parseLong(mStoreId);

                loadType=1;
                offset=0;
                // First page: with offset 0 the row offset sent is 0 * 10 + 1 = 1.
                queryComment(storeId,limit,offset * limit + 1);

            }
        }

        initView();
        // Pull-up loading on the swipe layout is turned off, so this layout supplies only
        // pull-to-refresh; later pages are requested through loadMoreData.
        swipeToLoadLayout.setLoadMoreEnabled(false);//取消上拉加载更多
        swipeToLoadLayout.setOnRefreshListener(this);
        initOneClick(this,true);
    }

    private void initView() {

        layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);

        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(
                this, layoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,
                R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);

        // The adapter starts out holding the empty rowsBeanList; the success handler later gives
        // it mMyOrderInfoBeanList through setList.
        mAdapter = new AllComentListAdapter(this, rowsBeanList, this, this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        // FilterUtil receives a character pattern (ASCII letters, digits, underscore, hyphen, CJK
        // ideographs and punctuation) together with a message string, and the second filter caps
        // the input at 250 characters.
        etPublished.setFilters(new InputFilter[]{FilterUtil.getInputFilter(this, getString(R.string.filter_default), "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}]+"), new InputFilter.LengthFilter(250)});
        //点击评论
        tvPublished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting requires a login. A logged-in user with non-empty text goes on to
                // addComment. Otherwise the user is sent to one-click login when it is available,
                // or else to LoginNewActivity with search_type 1, and the typed text stays in the
                // box.
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                Bundle bundle = new Bundle();
                if(swapSpaceApplication.imdata.getIsLogin()){
                    String publishedNews = etPublished.getText().toString();
                    if(StringUtils.isEmpty(publishedNews)){
                        Toasty.warning(AllComentListActivity.this, "评论内容不能为空").show();
                        return;
                    }else{

                        addComment(storeId, publishedNews);
                    }
                }else{


                    if (isOneClickLoginEnable()) {//可以进行认证
                        oneClickLogin();//进行认证
                    } else {
                        bundle.putInt("search_type", 1);
                        gotoActivity(AllComentListActivity.this, LoginNewActivity.class, bundle);
                    }
                }
            }
        });

        closeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the player container; nothing here stops or resets jzvdstdVideo.
                viewVideo.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Sends storeId, offset and limit as request parameters and handles the returned page in the
     * callback. The offset parameter is a row position and shadows the page-counter field, which
     * is why the handler writes AllComentListActivity.this.offset explicitly.
     */
    private void queryComment(long storeId, int limit, int offset) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("storeId", storeId);
        bodyMap.put("offset", offset);
        bodyMap.put("limit", limit);

        String json_str = JSON.toJSONString(bodyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        PostRequest post = OkGo.<String>post(UrlUtils.API_COMMENT_QUERYCOMMENT);
        post.paramsObject(bodyMap)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both swipe indicators are stopped whichever gesture started the request,
                        // and the wait dialog shown in onStart is closed.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        String str_response = response.body().toString();
                        // An empty body shows an error dialog and leaves the list, offset and
                        // loadType unchanged.
                        if(StringUtils.isEmpty(str_response)){
                            MessageDialog.show(AllComentListActivity.this,"","后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        AllComentListBean mAllComentListBean = JSON.parseObject(str_response, AllComentListBean.class);
                        String mStatus = mAllComentListBean.getStatus();
                        String message = mAllComentListBean.getMessage();
                        int total = mAllComentListBean.getTotal();
                        // Only "OK" and "ERROR" are handled; any other status leaves the screen
                        // unchanged.
                        if(mStatus.equals("OK")){
                            rowsBeanList = mAllComentListBean.getRows();
                            // total is the server's overall comment count, not the number of rows
                            // loaded so far.
                            tvAllComentSum.setText("全部评论"+total+"条");
                            // A page shorter than 10 rows marks the end. For example, 25 comments
                            // arrive as pages of 10, 10 and 5 rows, and the third page switches
                            // off further loading in the adapter.
                            if(rowsBeanList.size()<10){
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();

                            }else{
                                mAdapter.setHasMore(true);
                            }
                            if (rowsBeanList != null && rowsBeanList.size() > 0) {
                                // The page counter advances only for a non-empty page, so an empty
                                // page makes the next request repeat the same row offset.
                                AllComentListActivity.this.offset++;

                                // A refresh or first load replaces the rows, and load-more appends
                                // them.
                                if(loadType==1){
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                }else if(loadType==2){

                                    mMyOrderInfoBeanList.addAll(rowsBeanList);
                                }
                                //在adapter设置数据源
                                mAdapter.setList(mMyOrderInfoBeanList);
                                // The adapter receives the accumulated list, not only this page's
                                // rows.
                                mAdapter.notifyDataSetChanged();

                            }else{
                                if(loadType==2){
                                    isHasData=false;
                                }
                            }

                        } else if(mStatus.equals("ERROR")){
                            MessageDialog.show(AllComentListActivity.this,"","\n"+ message);

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        // A network failure shows a dialog whose confirm button closes the whole
                        // activity, not just the dialog.
                        MessageDialog.show(AllComentListActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens at the start of each request, and both onSuccess
                        // and onError dismiss it.
                        WaitDialog.show(AllComentListActivity.this, "加载中");

                    }
                });
    }

    /**
     * Sends the new comment with the store id, user id and text in the query string and a JSON
     * body built from an empty map. On success it clears the input and, after the user confirms
     * the dialog, reloads the first page.
     */
    private void addComment(long storeId, String commentContent ) {

        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        UserMessAgeBean mUserMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();

        Map<String, Object> bodyMap = new HashMap<>();
        // Stays 0 when no user profile is stored, and the request is still sent with that value.
        long createUserId = 0L;
        if(mUserMessAgeBean!=null){
            String createUserIdStr = mUserMessAgeBean.getId()+"";
            if(StringUtils.isEmpty(createUserIdStr)){
                Toasty.warning(AllComentListActivity.this,"用户编号为空").show();
                return;
            }else{
                createUserId = Long.parseLong(createUserIdStr);
            }
        }
        // bodyMap gets no entries, so the body is always the empty JSON object "{}".
        String json_str = JSON.toJSONString(bodyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        // the comment text goes into the query string, so it must be escaped
        String encodedContent = commentContent;
        try {
            encodedContent = URLEncoder.encode(commentContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If the UTF-8 encoding is unavailable, the raw text is sent unescaped.
            encodedContent = commentContent;
        }
        // For example, store 42, user 7 and the text "a b" give
        // ?storeId=42&createUserId=7&commentContent=a+b, because URLEncoder turns a space into a
        // plus sign.
        PostRequest post = OkGo.<String>post(UrlUtils.API_COMMENT_ADDCOMMENT+"?storeId="+storeId+"&createUserId="+createUserId+"&commentContent="+encodedContent);
        post.upRequestBody(requestBody)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        String str_response = response.body().toString();
                        if(StringUtils.isEmpty(str_response)){
                            MessageDialog.show(AllComentListActivity.this,"","后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 mNetJavaApi3 = JSON.parseObject(str_response, NetJavaApi3.class);
                        String status = mNetJavaApi3.getStatus();
                        String message = mNetJavaApi3.getMessage();
                        if(status.equals("OK")){

                            etPublished.setText("");
                            MessageDialog.show(AllComentListActivity.this, "", "\n\n提交成功！内容正在审核中...", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs only after the user taps confirm. It empties the shown
                                    // list and requests the first page again from row 1, so the
                                    // list then holds whatever the server returns at that point.
                                    mAdapter.setLoadState(1);
                                    mMyOrderInfoBeanList.clear();
                                    mAdapter.setList(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();

                                    loadType=1;
                                    offset=0;
                                    // storeId here is the addComment parameter captured by the
                                    // callback, not the field.
                                    queryComment(storeId,limit,offset * limit + 1);

                                }
                            });

                        }else if(status.equals("ERROR")){
                            MessageDialog.show(AllComentListActivity.this,"","\n"+ message);

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        // As in queryComment, confirming the network-error dialog closes the
                        // activity.
                        MessageDialog.show(AllComentListActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AllComentListActivity.this, "加载中");

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Ignored when no store id arrived. The list is cleared immediately, but the adapter is
        // only notified when the new page arrives.
        if(!StringUtils.isEmpty(mStoreId)){

            mMyOrderInfoBeanList.clear();
            mAdapter.setList(mMyOrderInfoBeanList);

            loadType=1;
            offset=0;
            queryComment(storeId,limit,offset * limit + 1);

        }
    }

    @Override
    public void loadMoreData() {
        if(!StringUtils.isEmpty(mStoreId)){
            // Keeps the current offset, so after one loaded page the request starts at row 1 * 10
            // + 1 = 11. offset rises only if that page has rows.
            loadType=2;
            queryComment(storeId,limit,offset * limit + 1);
        }
    }

    /**
     * These title-bar callbacks have no action on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Plays the tapped comment's attachment in the inline player. The loop sets up and starts the
     * URL of each entry in turn, so when there are several entries the last one is left playing. A
     * comment with no entries leaves the player hidden.
     */
    @Override
    public void onSharingClick(View view, int position) {
        String videoUrl = "";
        if (mAdapter != null) {
            List<AllComentListBean.RowsBean> mList = mAdapter.getmList();
            if (mList != null && mList.size() > 0) {
                // position must be a valid index into the adapter's current list.
                AllComentListBean.RowsBean mRowsBean = mList.get(position);
                if (mRowsBean!=null){
                    List<AllComentListBean.RowsBean.ImgsBean> mImgsBeanList = mRowsBean.getImgs();
                    if (mImgsBeanList != null && mImgsBeanList.size() > 0) {
                        for (int i = 0; i < mImgsBeanList.size(); i++) {
                            videoUrl = mImgsBeanList.get(i).getFileUrl();
                            viewVideo.setVisibility(View.VISIBLE);
                            jzvdstdVideo.setUp(videoUrl, "", 0);
                            jzvdstdVideo.startVideo();
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the full-screen preview of the tapped comment's images at image index. Each file URL
     * becomes a ThumbViewInfo, and when the row is on screen each thumbnail's visible rectangle is
     * attached to it, giving the preview the thumbnail's position on screen.
     */
    @Override
    public void onPlayPhotoClick(int postion, int index) {
        if (mAdapter != null) {
            List<AllComentListBean.RowsBean> mList = mAdapter.getmList();
            if (mList != null && mList.size() > 0) {
                AllComentListBean.RowsBean mRowsBean = mList.get(postion);
                if (mRowsBean != null) {
                    List<AllComentListBean.RowsBean.ImgsBean> mImgsBeanList = mRowsBean.getImgs();
                    if (mImgsBeanList != null && mImgsBeanList.size() > 0) {
                        ArrayList<ThumbViewInfo> mArrayList = new ArrayList<>();
                        mArrayList.clear();
                        for (int i = 0; i < mImgsBeanList.size(); i++) {
                            String mUrl = mImgsBeanList.get(i).getFileUrl();
                            mArrayList.add(new ThumbViewInfo(mUrl));
                        }
                        if (mArrayList.size() > 0) {
                            // Returns null when the row has scrolled off screen; the preview then
                            // opens without any thumbnail bounds.
                            View viewV = layoutManager.findViewByPosition(postion);
                            if (viewV != null) {
                                NineGridTestLayout layout = viewV.findViewById(R.id.layout_nine_grid);
                                List<ImageView> imageViewList = layout.getAllImageView();
                                if (imageViewList != null && imageViewList.size() > 0) {
                                    // Pairs the i-th URL with the i-th image view in the row's
                                    // nine-grid layout.
                                    for (int i = 0; i < mArrayList.size(); i++) {
                                        Rect bounds = new Rect();
                                        ImageView thumbView = imageViewList.get(i);
                                        if (viewV != null) {
                                            thumbView.getGlobalVisibleRect(bounds);
                                            mArrayList.get(i).setBounds(bounds);
                                        }
                                    }
                                }
                            }
                        }
                        if(mArrayList.size()>0){
                            // Launches ImageLookActivity with the collected images, opened at
                            // index, with a dot indicator.
                            GPreviewBuilder.from(this)
                                    .to(ImageLookActivity.class)
                                    .setData(mArrayList)
                                    .setCurrentIndex(index)
                                    .setSingleFling(true)
                                    .setType(GPreviewBuilder.IndicatorType.Dot)
                                    .start();
                        }
                    }
                }
            }
        }
    }

}
