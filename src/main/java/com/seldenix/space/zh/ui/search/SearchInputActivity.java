/*
 * Lets the user type a search term or pick one from a saved history, then either returns it to the
 * calling screen or opens SearchActivity with it. Launch extras set the mode and three boolean
 * flags that are forwarded unchanged. The history lives in a SQLite table named records, reached
 * through RecordSQLiteOpenHelper. Pressing Enter, tapping the search text and tapping a history
 * row all end the same way: the key and flags go out in a Bundle and this activity finishes.
 * initData must run before any history query, since it creates the helper those queries use.
 */
package com.seldenix.space.zh.ui.search;

import android.app.Activity;
import android.content.Intent;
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

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.db.RecordSQLiteOpenHelper;
import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索输入页面
 */
public class SearchInputActivity extends NormalActivity {

  /**
   * Created in initData; every history read and write goes through it, so it must exist before
   * queryData runs.
   */
  RecordSQLiteOpenHelper helper;
  /**
   * Holds the last writable database opened by insertData or deleteData, each of which closes it
   * right after its single statement.
   */
  SQLiteDatabase db = null;
  /**
   * Read from the launch extras and copied into every outgoing Bundle under the same keys, so the
   * next screen sees the values this one received.
   */
  boolean isExchange = false;
  boolean isGolden = false;
  boolean isGoldenSpecial = false;

  /**
   * Forwarded as search_type only when SearchActivity is opened; stays 1 if the launcher sent no
   * value.
   */
  int searchType = 1;

  /**
   * A value of 1 means hand the key back with result code 10020; any other value, including the
   * default 0, opens SearchActivity instead.
   */
  int isReturnValue = 0;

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
   * Replaced by a new adapter on every queryData call.
   */
  SimpleCursorAdapter adapter = null;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_input);
    getToolbar().setVisibility(View.GONE);
    setStatusBarColor(this, R.color.jd_title_color);
    // Binding must follow setContentView so that the annotated views exist in the window.
    ButterKnife.bind(this);
    Bundle bundle = getIntent().getExtras();
    // Each extra is read only when its key is present, so a missing key keeps the field's default.
    if (bundle != null && bundle.containsKey("search_type")) {
      searchType = bundle.getInt("search_type", 1);
    }
    if (bundle != null && bundle.containsKey("SEARCH_IS_RETURN")) {
      isReturnValue = bundle.getInt("SEARCH_IS_RETURN", -1);
    }
    if (bundle != null && bundle.containsKey("SEARCH_isExchange")) {
      isExchange = bundle.getBoolean("SEARCH_isExchange", false);
    }
    if (bundle != null && bundle.containsKey("SEARCH_isGolden")) {
      isGolden = bundle.getBoolean("SEARCH_isGolden", false);
    }
    if (bundle != null && bundle.containsKey("SEARCH_isGoldenSpecial")) {
      isGoldenSpecial = bundle.getBoolean("SEARCH_isGoldenSpecial", false);
    }
    initListener();
    initData();
    showSoftInputFromWindow(this, etSearch);
    etSearch.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on ACTION_DOWN, so one Enter press searches once rather than again on key up;
        // returning false leaves the event to the view's normal handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
          ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
              getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          gotoSearch();
        }
        return false;
      }
    });
    tvSerachBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  private void initListener() {
    tvSearch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        gotoSearch();
      }
    });
    btnClear.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Removes every saved term, then rebuilds the list so it shows the now-empty table.
        deleteData();
        queryData("");
      }
    });
  }

  /**
   * An empty or all-space entry is not rejected: it still goes out as an empty key in either mode,
   * but it is never saved to history.
   */
  private void gotoSearch() {
    String value = etSearch.getText().toString().trim();
    if (StringUtils.isEmpty(value)) {
      if (isReturnValue == 1) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", value);
        bundle.putBoolean("SEARCH_isExchange", isExchange);
        bundle.putBoolean("SEARCH_isGolden", isGolden);
        bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
        intent.putExtras(bundle);
        this.setResult(10020, intent);
        finish();
      } else {
        Bundle bundle = new Bundle();
        bundle.putInt("search_type", searchType);
        bundle.putString("search_key", "");
        bundle.putBoolean("SEARCH_isExchange", isExchange);
        bundle.putBoolean("SEARCH_isGolden", isGolden);
        bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
        gotoActivity(SearchInputActivity.this, SearchActivity.class, bundle);
        finish();
      }
    } else {
      // Saves a non-empty term only if no row has exactly that name, then refreshes the list; for
      // example, entering " shoes " stores "shoes" once, and a later search for "shoes" adds
      // nothing.
      if (!hasData(value)) {
        insertData(etSearch.getText().toString().trim());
        queryData("");
      }
      etSearch.setText("");
      if (isReturnValue == 1) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", value);
        bundle.putBoolean("SEARCH_isExchange", isExchange);
        bundle.putBoolean("SEARCH_isGolden", isGolden);
        bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
        intent.putExtras(bundle);
        this.setResult(10020, intent);
        finish();
      } else {
        Bundle bundle = new Bundle();
        bundle.putInt("search_type", searchType);
        bundle.putString("search_key", value);
        bundle.putBoolean("SEARCH_isExchange", isExchange);
        bundle.putBoolean("SEARCH_isGolden", isGolden);
        bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
        gotoActivity(SearchInputActivity.this, SearchActivity.class, bundle);
        finish();
      }
    }
  }

  protected void initData() {
    initSearch();
    helper = new RecordSQLiteOpenHelper(this);
    queryData("");
  }

  // 插入数据
  private void insertData(String tempName) {
    db = helper.getWritableDatabase();
    db.execSQL("insert into records(name) values(?)", new Object[] { tempName });
    db.close();
  }

  // 检查数据库中是否已经有该条记录
  private boolean hasData(String tempName) {
    // Uses an exact match on name; moveToNext returns true when at least one row came back.
    Cursor cursor = helper.getReadableDatabase()
        .rawQuery("select id as _id,name from records where name =?",
            new String[] { tempName });
    // 判断是否有下一个
    return cursor.moveToNext();
  }

  // 查询数据
  private void queryData(String tempName) {
    // The LIKE pattern wraps the argument in %, so the empty string that every caller passes
    // becomes %% and lists all non-null names, highest id first. id is aliased to _id because
    // CursorAdapter requires a column with that name.
    Cursor cursor = helper.getReadableDatabase()
        .rawQuery("select id as _id,name from records where name like ? order by id desc ",
            new String[] { "%" + tempName + "%" });
    // 创建adapter适配器对象
    adapter =
        new SimpleCursorAdapter(SearchInputActivity.this, R.layout.lv_item_search_input, cursor,
            new String[] {"name"}, new int[] {android.R.id.text1}
            , CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
    // 为listview填充数据
    lvSearch.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    // Reattached on each refresh; a tapped row's text1 value is put in the box and sent the same
    // way gotoSearch sends a typed term, without touching history.
    lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        final String value = ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
        etSearch.setText(value);
        if (isReturnValue == 1) {
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putString("search_key", value);
          bundle.putBoolean("SEARCH_isExchange", isExchange);
          bundle.putBoolean("SEARCH_isGolden", isGolden);
          bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
          intent.putExtras(bundle);
          setResult(10020, intent);
          finish();
        } else {
          Bundle bundle = new Bundle();
          bundle.putInt("search_type", searchType);
          bundle.putString("search_key", value);
          bundle.putBoolean("SEARCH_isExchange", isExchange);
          bundle.putBoolean("SEARCH_isGolden", isGolden);
          bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
          gotoActivity(SearchInputActivity.this, SearchActivity.class, bundle);
          finish();
        }
      }
    });
  }

  //删除数据
  private void deleteData() {
    // Deletes all rows of records, with no condition.
    db = helper.getWritableDatabase();
    db.execSQL("delete from records");
    db.close();
  }

  @Override public void backFinish() {
    finish();
  }

  private void initSearch() {
  }

  public static void showSoftInputFromWindow(Activity activity, EditText editText) {
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Finishes on Back and still passes the key on to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void rightMenu() {
  }

  @Override public void btnSave() {
  }

  @Override public void btnCancle() {
  }

}
