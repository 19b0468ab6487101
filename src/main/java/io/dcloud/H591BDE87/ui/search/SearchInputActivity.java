/*
 * Runs a search input screen that reads mode flags from the launching intent and shows up to ten
 * recent queries stored in the SQLite table records. It also fetches hot search terms and
 * recommended products from the server. A query comes from pressing Enter or tapping a history or
 * hot tag. gotoSearch saves a non-empty query to history if it is not already there. It then
 * either returns the query to the caller with result code 10020 or opens SearchActivity with it,
 * and finishes this screen in both cases. The flags read at startup are copied unchanged into
 * whichever of the two it uses.
 */
package io.dcloud.H591BDE87.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.AdvItemNewAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.RecommendedForYouBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.db.RecordSQLiteOpenHelper;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 *     desc   : 搜索输入页面
 * </pre>
 */

public class SearchInputActivity extends NormalActivity implements AdvItemNewAdapter.mClickProductListener {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    /**
     * helper is created in onCreate. The shared db field is reopened and closed inside insertData
     * and isHasRecord on each call.
     */
    RecordSQLiteOpenHelper helper;
    SQLiteDatabase db = null;

    /**
     * These defaults stay in place when the matching extra is absent from the intent.
     */
    boolean isExchange=false;
    boolean isGolden=false;
    boolean isGoldenSpecial=false;
    int searchType=1;
    int sourceType=1 ;
    /**
     * When this is 1, gotoSearch hands the query back through setResult. Any other value,
     * including the default 0, opens SearchActivity instead.
     */
    int isReturnValue=0;  //默认值

    /**
     * Rebuilt from the database on each queryData call, newest entries first.
     */
    private ArrayList<String> historySearchDataList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.jd_title_color);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("search_type")) {
            searchType = bundle.getInt("search_type", 1);
        }
        if (bundle != null && bundle.containsKey("SEARCH_IS_RETURN")) {
            isReturnValue = bundle.getInt("SEARCH_IS_RETURN", -1);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isExchange")) {
            isExchange = bundle.getBoolean("SEARCH_isExchange",false);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isGolden")) {
            isGolden = bundle.getBoolean("SEARCH_isGolden",false);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isGoldenSpecial")) {
            isGoldenSpecial = bundle.getBoolean("SEARCH_isGoldenSpecial",false);
        }
        if (bundle != null && bundle.containsKey("sourceType")) {
            sourceType = bundle.getInt("sourceType", 0);
        }
        // helper must exist before queryData runs. The listeners set up here only touch helper
        // once they are clicked.
        initListener();
        helper = new RecordSQLiteOpenHelper(this);
        queryData();

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN makes one Enter press search once. Returning false
                // lets the EditText still receive the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchInputActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    gotoSearch();
                }
                return false;
            }
        });

        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // A positive sourceType is sent as the request type, so 3 becomes "3". Zero or a negative
        // value falls back to "1".
        if (sourceType>0) {
            initRecommendData(""+sourceType);
        }else{
            initRecommendData("1");
        }
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    private void initListener() {
        // Tapping tv_search closes the screen without searching. Searches start only from Enter or
        // a tag.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading after the delete finds no rows, so queryData hides the history tags.
                deleteData();
                queryData();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation, all rows are deleted and the tags are hidden.
                // historySearchDataList keeps its old entries until the next queryData call.
                SelectDialog.show(SearchInputActivity.this, "", "\n是否删除所有的历史搜索?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData();
                        idFlowlayoutHistory.setVisibility(View.GONE);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });
    }

    /**
     * 跳转到搜索结果页面
     */
    private void gotoSearch() {
        // The input is trimmed, so input made only of spaces counts as empty.
        final String searchInput = etSearch.getText().toString().trim();
        // An empty query is not stored in history. It is still returned or sent to SearchActivity,
        // as an empty key.
        if (StringUtils.isEmpty(searchInput)) {

            if(isReturnValue==1){
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("search_key", searchInput);
                b.putBoolean("SEARCH_isExchange", isExchange);
                b.putBoolean("SEARCH_isGolden", isGolden);
                b.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
                b.putInt("sourceType", sourceType);
                intent.putExtras(b);
                // The caller must match result code 10020 to read search_key and the
                // passed-through flags.
                setResult(10020, intent);
                finish();

            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putString("search_key", "");
                bundle.putBoolean("SEARCH_isExchange", isExchange);
                bundle.putBoolean("SEARCH_isGolden", isGolden);
                bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
                bundle.putInt("sourceType", sourceType);
                gotoActivity(this, SearchActivity.class, bundle);
                finish();
            }
            return;
        }

        // A new query is stored and the history tags are rebuilt. insertData then checks for a
        // duplicate once more, using a full table scan.
        if(!hasData(searchInput)) {
            insertData(etSearch.getText().toString().trim());
            queryData();
        }
        // The field is cleared only after the query has been captured in searchInput and saved.
        etSearch.setText("");
        // intent方式传值
        if(isReturnValue==1) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putString("search_key", searchInput);
            b.putBoolean("SEARCH_isExchange", isExchange);
            b.putBoolean("SEARCH_isGolden", isGolden);
            b.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
            b.putInt("sourceType", sourceType);
            intent.putExtras(b);
            setResult(10020, intent);
            finish();

        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", searchType);
            bundle.putString("search_key", searchInput);
            bundle.putBoolean("SEARCH_isExchange", isExchange);
            bundle.putBoolean("SEARCH_isGolden", isGolden);
            bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
            bundle.putInt("sourceType", sourceType);
            gotoActivity(this, SearchActivity.class, bundle);
            finish();
        }

    }

    /**
     * 插入数据
     *
     * @param name
     */
    private void insertData(String name) {
        // The insert happens only when no row has exactly the same name.
        if(!isHasRecord(name)) {
            db = helper.getWritableDatabase();
            db.execSQL("insert into records(name) values(?)", new Object[]{name});
            db.close();
        }
    }

    /**
     * Reads every row of records and compares each name with equals. The comparison is exact and
     * case-sensitive, so "Tea" and "tea" count as different.
     */
    public boolean isHasRecord(String name){
        boolean isHas = false;
        db = helper.getWritableDatabase();  // 生成数据库对象
        Cursor cursor = db.query("records", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String _name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if(name.equals(_name)){
                isHas= true;
            }
        }
        db.close();
        cursor.close();
        return isHas;
    }
    /**
     * 根据name的值查询name的值是否重复
     *
     * @param field
     * @return
     */
    private boolean hasData(String field) {
        // Returns true when at least one row has exactly this name.
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{field});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    private void queryData() {
        historySearchDataList.clear();
        SQLiteDatabase db = helper.getReadableDatabase();  // 生成数据库对象
        // Returns at most ten rows, highest id first, so the newest queries come first. Column 1
        // is name, because the select lists _id and then name.
        Cursor cursor = db.rawQuery("select id as _id,name from records  order by id desc limit 10", null);
        if (cursor != null && cursor.getColumnCount() > 0) {
            while (cursor.moveToNext()) {
                String _name = cursor.getString(1);
                // Null or empty names are left out of the tags.
                if (!StringUtils.isEmpty(_name)) {
                    historySearchDataList.add(_name);
                }
            }
        } else {
            historySearchDataList.clear();
        }
        // The selection listener indexes into this array snapshot, so tag positions map to the
        // query order used here.
        String[] arrayDatas = new String[historySearchDataList.size()];
        historySearchDataList.toArray(arrayDatas);
        if (arrayDatas.length > 0) {
            // Only one tag can be selected at a time.
            idFlowlayoutHistory.setMaxSelectCount(1);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(arrayDatas) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_tv_tag,
                            idFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            idFlowlayoutHistory.setAdapter(tagAdapter);
            idFlowlayoutHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The loop keeps the last position in the set. With one selection at most,
                    // that is the tapped tag. An empty set leaves index 0, which picks the first
                    // tag.
                    int index=0;
                    for (Integer ints:selectPosSet){
                        index =ints;
                    }
                    // gotoSearch reads the query from the EditText, so the tag text becomes the
                    // search and goes through the normal save and navigation steps.
                    etSearch.setText(arrayDatas[index]);
                    gotoSearch();
                }
            });
            idFlowlayoutHistory.setVisibility(View.VISIBLE);
            tagAdapter.notifyDataChanged();
        } else {
            idFlowlayoutHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 删除表数据
     */
    private void deleteData() {
        SQLiteDatabase db = helper.getWritableDatabase();  // 生成可读写的数据库对象
        // Removes every saved search, not only the ten that are shown.
        db.execSQL("delete from records"); // 删除全部搜索记录
        db.close(); // 关闭数据库对象
    }

    /**
     * 初始化热搜
     */
    private void initHotSearch(List<String> arrayData) {
        // Called only with a non-empty list taken from the server response. Unlike the history
        // tags, this method never changes the view's visibility.
        String[] arrayDatas = new String[arrayData.size()];
        arrayData.toArray(arrayDatas);
        if (arrayDatas.length > 0) {
            idFlowlayout.setMaxSelectCount(1);
            TagAdapter tagAdapter = new TagAdapter<String>(arrayDatas) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_tv_tag,
                            idFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            idFlowlayout.setAdapter(tagAdapter);
            idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    int index=0;
                    for (Integer ints:selectPosSet){
                        index =ints;
                    }
                    // The chosen hot term is searched exactly as if it had been typed, so it is
                    // also added to history when it is new.
                    etSearch.setText(arrayDatas[index]);
                    gotoSearch();
                }
            });
        }
    }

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
    public void backFinish() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes the screen, then still forwards the key event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载热门搜索和推荐商品
     *
     * @param type
     */
    private void initRecommendData(String type) {
        // Sends a GET request with one parameter, type. The response body is parsed as
        // NetJavaApi3. With status "OK", its message holds the JSON for RecommendedForYouBean.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        OkGo.<String>get(UrlUtils.API_GET_queryLike)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi.getStatus().equals("OK")) {
                            // An "OK" status with an empty message shows an error dialog and fills
                            // nothing.
                            if (StringUtils.isEmpty(netJavaApi.getMessage())) {
                                MessageDialog.show(SearchInputActivity.this, "", "\n"
                                        +"接口异常，返回空信息，请联系相关人员!");
                            } else {

                                RecommendedForYouBean recommendedForYouBean = JSONObject.parseObject(netJavaApi.getMessage(),
                                        new TypeReference<RecommendedForYouBean>() {
                                        });
                                if (recommendedForYouBean != null) {

                                    List<String> hotSearchList=recommendedForYouBean.getHotSearch();
                                    // Hot terms and recommended products are each filled only when
                                    // their list is non-null and non-empty. Otherwise the view
                                    // keeps its layout defaults.
                                    if(hotSearchList!=null && hotSearchList.size()>0){
                                        initHotSearch(hotSearchList);  //热门搜索商品
                                    }

                                    List<RecommendedForYouBean.HomeRecommendBean> recommendBeanList=recommendedForYouBean.getHomeRecommend();
                                    if(recommendBeanList!=null && recommendBeanList.size()>0){
                                        WindowManager wm = getWindowManager();
                                        // The adapter receives the screen width in pixels, and
                                        // this activity as its click listener.
                                        int screenWidth = wm.getDefaultDisplay().getWidth();
                                        AdvItemNewAdapter itemNewAdapter = new AdvItemNewAdapter(SearchInputActivity.this, recommendBeanList, SearchInputActivity.this, screenWidth);
                                        gvAdvData.setAdapter(itemNewAdapter);
                                    }
                                }
                            }

                        } else {
                            // For any status other than "OK", the server message is shown in a
                            // dialog.
                            MessageDialog.show(SearchInputActivity.this, "", "\n" + netJavaApi.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    @Override
    public void clickProduct(String productId) {
        Bundle b = new Bundle();
        b.putString("product_SysNo", productId);
        gotoActivity(SearchInputActivity.this, GoodsDetailActivity.class, b);
    }
}
