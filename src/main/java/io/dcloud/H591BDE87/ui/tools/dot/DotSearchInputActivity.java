/*
 * Search-input screen that keeps a local history of past search terms and starts a product search.
 * History rows live in the SQLite table records, opened through RecordSQLiteOpenHelper, which
 * initData creates before anything else reads it. The list shows every stored term, newest first,
 * and is rebuilt by queryData after each insert or clear. Submitting a typed term or tapping a
 * history row opens DotSearchProductListActivity with search_type 1 and the term as search_key. It
 * then closes every activity registered with AppManager, which includes this one.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.db.RecordSQLiteOpenHelper;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.view.MyListView;

import qiu.niorgai.StatusBarCompat;

/**
 * 点码搜索界面
 */
public class DotSearchInputActivity extends NormalActivity {


    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.lv_search)
    MyListView lvSearch;

    @BindView(R.id.btn_clear)
    Button btnClear;

    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;


    /**
     * Created in initData, before the first queryData call. Every history method below depends on
     * it.
     */
    RecordSQLiteOpenHelper helper;

    /**
     * Shared by insertData and deleteData, which each open and close it. hasData and queryData use
     * their own local database instead.
     */
    SQLiteDatabase db = null;
    // 简单的适配器
    SimpleCursorAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is a static setting on SkiActivity, so it is set before
        // super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);
        // The shared toolbar is hidden because this layout has its own back image, tvSerachBack.
        getToolbar().setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(
                R.color.jd_title_color));
        // Views must be bound before initListener and initData, since both touch the bound fields.
        ButterKnife.bind(this);
        initListener();
        initData();
        showSoftInputFromWindow(this, etSearch);
        //记录当前的activity
        AppManager.getAppManager().addActivity(DotSearchInputActivity.this);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter hides the keyboard. Returning false lets the EditText
                // still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(DotSearchInputActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
    }

    @Override
    public void intoMain() {
        // Navigates to MainActivity.
        gotoActivity(this, MainActivity.class);
    }

    private void initSearch() {
    }


    public static void showSoftInputFromWindow(Activity activity, EditText et) {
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
                deleteData();//删除历史记录
                // An empty filter becomes the pattern "%%", which matches every remaining name, so
                // the list is reloaded empty.
                queryData("");
            }
        });
    }

    /**
     * 搜索商品
     */
    private void gotoSearch() {
        // The trimmed text is used both for the duplicate check and as the search key. An empty
        // input is not rejected: it is stored once and searched like any other term.
        String search = etSearch.getText().toString().trim();

        // An exact match already in records skips the insert, so each term is stored once.
        // Searching "shoes" twice leaves one row.
        if (!hasData(search)) {
            insertData(etSearch.getText().toString().trim());

            queryData("");
        }

        Bundle bundle = new Bundle();
        bundle.putInt("search_type", 1);
        bundle.putString("search_key", search);
        // The box is cleared before leaving, so it starts empty if this screen is shown again.
        etSearch.setText("");
        gotoActivity(this, DotSearchProductListActivity.class, bundle);
        // Runs after the new screen is started. It closes the registered activities, this one
        // included.
        AppManager.getAppManager().finishAllActivity();

    }

    protected void initData() {
        // 初始化
        initSearch();
        // Must exist before queryData below, which opens the database through it.
        helper = new RecordSQLiteOpenHelper(this);
        // 查询数据
        queryData("");
    }

    /**
     * 插入数据
     *
     */
    private void insertData(String tempName) {
        // Opened, written and closed within the call. The db field is left holding a closed
        // database.
        db = helper.getWritableDatabase();
        // 插入数据的sql语句
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();
    }

    /**
     * 判断数据是否存在
     *
     */
    private boolean hasData(String tempName) {
        // 从SQLiteOpenHelper中获得可读的数据库对象
        SQLiteDatabase db = helper.getReadableDatabase();
        // Exact, case-sensitive comparison on name. The method returns true when at least one row
        // matches.
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    /**
     * 查询数据
     *
     */
    private void queryData(String tempName) {
        // 从SQLiteOpenHelper中获得可读的数据库对象
        SQLiteDatabase db = helper.getReadableDatabase();
        // The name is wrapped as "%name%" for a substring match, and rows are ordered by id
        // descending so the newest term is listed first. id is aliased to _id because
        // CursorAdapter requires a column with that name.
        Cursor cursor = db.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        // Each call builds a new adapter on the new cursor and maps only the name column into the
        // row's text1 view.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[]{"name"}, new int[]{android.R.id.text1}, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        lvSearch.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The listener is set again on every query. A tapped term is searched without a new
        // insert, since it is already in records.
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The term is read from the row's displayed text rather than from the cursor.
                TextView v = (TextView) view.findViewById(android.R.id.text1);
                String tempSearch = v.getText().toString();
                etSearch.setText(tempSearch);
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 1);
                bundle.putString("search_key", tempSearch);
                gotoActivity(DotSearchInputActivity.this, DotSearchProductListActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();

            }
        });
    }


    private void deleteData() {
        // Removes every history row, with no filter.
        db = helper.getWritableDatabase();
        // 删除数据的sql语句
        db.execSQL("delete from records");
        db.close();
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
        // The toolbar back action closes all registered activities, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling finishes this screen, every other registered activity is
        // closed as well.
        AppManager.getAppManager().finishAllActivity();
    }
}
