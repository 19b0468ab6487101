/*
 * Lets the user type a search keyword, keeps a history of past keywords in the records table of a
 * local SQLite database, and lists that history newest first. A search starts from the search text
 * view, the Enter key or a tap on a history row. Each of these paths either returns the keyword to
 * the caller with result code 10020, when the SEARCH_IS_RETURN extra is 1, or opens
 * SearchsMechanismActivity with the keyword and search type, and then finishes. onCreate binds the
 * views and creates the database helper before any listener can fire, because every query, insert
 * and delete goes through that shared helper.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.db.RecordSQLiteOpenHelper;
import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索输入页面
 */
public class SearchInputMechanismActivity extends NormalActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding class,
     * so they are null until that call.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_search)
    MyListView lvSearch;
    @BindView(R.id.btn_clear)
    Button btnClear;

    /**
     * Created in initData and used by every read and write of the history table; db keeps only the
     * latest writable handle, which insertData and deleteData close right after their statement.
     */
    RecordSQLiteOpenHelper helper;
    SQLiteDatabase db = null;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;

    /**
     * Stays 1 when the search_type extra is absent, and is passed on unchanged to
     * SearchsMechanismActivity.
     */
    int searchType = 1;
    /**
     * Stays 0 when the SEARCH_IS_RETURN extra is absent; only the value 1 makes a search return
     * the keyword to the caller instead of opening the results screen.
     */
    int isReturnValue = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);

        // The default toolbar is hidden because the layout supplies its own back image and search
        // text view.
        getToolbar().setVisibility(View.GONE);

        setStatusBarColor(this, R.color.jd_title_color);

        // Must run after setContentView so the bound IDs exist in the inflated layout, and before
        // initListener, which sets handlers on those views.
        ButterKnife.bind(this);

        Bundle data = getIntent().getExtras();
        // The containsKey checks keep the field defaults when the activity is started without
        // these extras.
        if (data != null && data.containsKey("search_type")) {
            searchType = data.getInt("search_type", 1);
        }

        if (data != null && data.containsKey("SEARCH_IS_RETURN")) {
            isReturnValue = data.getInt("SEARCH_IS_RETURN", -1);
        }

        // initListener and initData run before the key listener is set, and initData creates the
        // helper before the first history query reads through it.
        initListener();
        initData();

        showSoftInputFromWindow(this, etSearch);


        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press searches once;
                // returning false leaves the event unconsumed for the field's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //进入搜索
                    gotoSearch();
                }
                return false;
            }
        });

        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so a caller waiting for a result gets
                // RESULT_CANCELED.
                finish();
            }
        });
    }

    public static void showSoftInputFromWindow(Activity activity, EditText view) {
    }

    private void initListener() {

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every stored keyword is deleted, then the list is reloaded with an empty filter
                // so it shows the now-empty table.
                deleteData();
                queryData("");
            }
        });
    }

    // 进入搜索
    private void gotoSearch() {
        // The keyword is trimmed, so input of only spaces counts as empty; an empty keyword is not
        // saved to history but is still returned or passed on as an empty string.
        String search_key = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(search_key)) {
            if (isReturnValue == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("search_key", search_key);
                intent.putExtras(bundle);
                setResult(10020, intent);
                finish();
            } else {
                // 跳转到搜搜分页
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putString("search_key", "");
                gotoActivity(SearchInputMechanismActivity.this, SearchsMechanismActivity.class, bundle);
                finish();
            }
        } else {

            // A keyword is stored only when no row with exactly that name exists, so searching
            // 'tea' twice leaves one row; the list is reloaded right after the insert.
            if (!hasData(search_key)) {
                insertData(etSearch.getText().toString().trim());
                queryData("");
            }
            // Clearing the field does not affect search_key, which already holds the trimmed text
            // used below.
            etSearch.setText("");

            if (isReturnValue == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("search_key", search_key);
                intent.putExtras(bundle);
                // setResult is called before finish so the caller receives the keyword together
                // with result code 10020.
                setResult(10020, intent);
                finish();
            } else {
                // 跳转到搜搜分页
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putString("search_key", search_key);
                gotoActivity(SearchInputMechanismActivity.this, SearchsMechanismActivity.class, bundle);
                finish();
            }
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

    protected void initData() {
        // initSearch has an empty body; the helper must be created before queryData, which reads
        // through it.
        initSearch();
        helper = new RecordSQLiteOpenHelper(this);
        queryData("");
    }

    /**
     * 插入id数据
     */
    private void insertData(String temp) {
        db = helper.getWritableDatabase();
        // The keyword is bound through the ? placeholder, so quotes in it are stored as text and
        // do not break the statement.
        db.execSQL("insert into records(name) values(?)", new Object[]{temp});
        db.close();
    }

    /**
     * 搜索数据库是否有该记录
     */
    private boolean hasData(String tempName) {
        // Returns true when at least one row's name equals tempName exactly.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    /**
     * 当数据 插入、删除、修改时使用查询刷新查询数据库
     */
    private void queryData(String tempName) {
        // The filter wraps the text in % signs, so 'ab' becomes '%ab%' and matches 'xabc', while
        // the empty string that every caller passes becomes '%%' and matches all rows; the id
        // column is aliased to _id because CursorAdapter requires a column of that name.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        //创建adapter适配器对象
        simpleCursorAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
                cursor, new String[]{"name"}, new int[]{android.R.id.text1},
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        //刷新listview
        lvSearch.setAdapter(simpleCursorAdapter);
        // Each call builds a new adapter and a new item listener, replacing the previous ones
        // rather than updating them.
        simpleCursorAdapter.notifyDataSetChanged();
        //设置单个item点击内容变更
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyword is read from the row's text1 view, which the adapter filled from the
                // name column.
                String search_key = ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
                etSearch.setText(search_key);

                // Same two outcomes as gotoSearch, but a tapped history keyword is not inserted
                // again, so the history order stays unchanged.
                if (isReturnValue == 1) {
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("search_key", search_key);
                    data.putExtras(bundle);
                    setResult(10020, data);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", searchType);
                    bundle.putString("search_key", search_key);
                    gotoActivity(SearchInputMechanismActivity.this, SearchsMechanismActivity.class, bundle);
                    finish();
                }
            }
        });
    }

    private void initSearch() {

    }

    /**
     * Replaced on every queryData call; holds the adapter for the cursor currently shown.
     */
    SimpleCursorAdapter simpleCursorAdapter = null;

    /**
     * 删除数据库中所有的数据
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every history row with no filter; the clear button is its only caller.
        db.execSQL("delete from records");
        db.close();
    }

    @Override
    public void backFinish() {
        // The base-class back hook also closes the screen without setting a result.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
