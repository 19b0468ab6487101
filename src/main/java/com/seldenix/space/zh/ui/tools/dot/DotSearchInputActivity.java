/*
 * Keeps a search history in the records table through RecordSQLiteOpenHelper and passes the chosen
 * keyword to DotSearchProductListActivity. onCreate binds the views and wires the search and clear
 * buttons, then initData creates the helper and lists every stored name. A typed search is
 * recorded only if that exact name is not already stored. Both a typed search and a tapped history
 * row pass search_type 1 and the keyword in a Bundle, then ask AppManager to finish the activities
 * it tracks. The db field holds a handle only while a write runs, and each write closes it.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.db.RecordSQLiteOpenHelper;
import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

import qiu.niorgai.StatusBarCompat;

/**
 * 搜索输入界面
 */
public class DotSearchInputActivity extends NormalActivity {
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_search)
    MyListView lvSearch;
    @BindView(R.id.btn_clear)
    Button btnClear;

    /**
     * Created in initData; every query and write goes through it, so nothing may touch the history
     * before initData has run.
     */
    RecordSQLiteOpenHelper helper;
    /**
     * Set by insertData and deleteData to a writable handle that each of them closes before
     * returning.
     */
    SQLiteDatabase db = null;
    /**
     * Replaced by a new adapter on every queryData call.
     */
    SimpleCursorAdapter adapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);

        getToolbar().setVisibility(View.GONE);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));
        // Must run before initListener, which sets click listeners on tvSearch and btnClear; until
        // binding those fields are null.
        ButterKnife.bind(this);

        initListener();
        // Creates the helper and fills the list with the whole history, so the screen opens
        // showing every stored search.
        initData();

        showSoftInputFromWindow(this, etSearch);

        // Registers this screen with AppManager, so it is among the activities the
        // finishAllActivity calls in this class act on.
        AppManager.getAppManager().addActivity(this);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View arg0, int arg1,
                                 KeyEvent arg2) {
                // Acts on ACTION_DOWN only, so one Enter press hides the keyboard once rather than
                // again on ACTION_UP; Enter does not start a search.
                if (arg1 == KeyEvent.KEYCODE_ENTER
                        && arg2.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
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
                deleteData();
                // Rebuilds the list from the now empty table; an empty filter matches every name,
                // so the list shows what remains, which is nothing.
                queryData("");

            }
        });

    }

    private void gotoSearch() {
        // Trimmed, so "  tea " is looked up, stored and sent as "tea".
        String keyword = etSearch.getText().toString().trim();
        if (!hasData(keyword)) {//如果之前没数据,则插入当前数据
            insertData(etSearch.getText().toString().trim());
            // Refreshes the list so the new entry appears at the top, because queryData orders by
            // id descending.
            queryData("");
        }

        Bundle bundle = new Bundle();
        bundle.putInt("search_type", 1);
        bundle.putString("search_key", keyword);

        // Clears the field only after the keyword has been copied into the Bundle.
        etSearch.setText("");

        gotoActivity(DotSearchInputActivity.this, DotSearchProductListActivity.class, bundle);
        // Called after gotoActivity, so the product list is launched before the tracked activities
        // are finished.
        AppManager.getAppManager().finishAllActivity();
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Title-bar back asks AppManager to finish every activity it tracks, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
    }

    protected void initData() {
        initSearch();
        // Must exist before the first queryData just below, which reads through it.
        helper = new RecordSQLiteOpenHelper(this);

        //刚进入查询表中所有数据
        queryData("");

    }

    private void initSearch() {
    }

    //插入数据
    private void insertData(String insertName) {
        db = helper.getWritableDatabase();
        // The name is bound to the ? placeholder, so quotes or % in a keyword are stored as plain
        // text.
        db.execSQL("insert into records(name) values(?)", new Object[]{insertName});
        db.close();
    }

    //查询数据
    private boolean hasData(String tempName) {
        //从records表中查询出name=tempName的记录
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        // True when at least one row has exactly this name: with "tea" stored, "tea" gives true
        // but "te" gives false, so repeats are not stored twice.
        return cursor.moveToNext();
    }

    //模糊查询名称包含tempName的全部记录
    private void queryData(String tempName) {
        // id is aliased to _id because CursorAdapter needs a column of that name. With tempName ""
        // the pattern is "%%" and matches every row; with rows tea (id 1) and cup (id 2) the list
        // shows cup, then tea.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        //创建adapter适配器对象
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor, new String[]{"name"}, new int[]{android.R.id.text1}, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        //装配适配器
        lvSearch.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The row listener is set again on every call and replaces the previous one.
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the name from text1, the view the adapter fills from the name column.
                TextView tvSearchName = (TextView) view.findViewById(android.R.id.text1);
                String searchName = tvSearchName.getText().toString();
                etSearch.setText(searchName);
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 1);
                bundle.putString("search_key", searchName);
                gotoActivity(DotSearchInputActivity.this, DotSearchProductListActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }


    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every history row; the caller then refreshes the list.
        db.execSQL("delete from records");
        db.close();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first, then AppManager is asked to finish the
        // rest it tracks.
        AppManager.getAppManager().finishAllActivity();
    }

}
