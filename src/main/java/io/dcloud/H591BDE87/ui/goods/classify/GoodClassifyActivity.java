/*
 * A two-pane category screen: a left ListView of menu entries and a right ListView of item rows,
 * kept in step through indexMap. indexMap maps each left-menu position to the number of right-hand
 * rows it owns. Clicking a left entry scrolls the right list to the first row of that group. User
 * scrolling of the right list highlights the left entry whose group reaches the last visible row.
 * onCreate reads the optional extras, then wires the listeners.
 */
package io.dcloud.H591BDE87.ui.goods.classify;

import android.os.Bundle;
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

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.HomeAdapter;
import io.dcloud.H591BDE87.adapter.MenuLeftAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.CategorysBean;
import io.dcloud.H591BDE87.bean.DataBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/*货物分类*/
public class GoodClassifyActivity extends NormalActivity {
  String TAG = this.getClass().getName();
  @BindView(R.id.lv_menu_left)
  ListView lvMenuLeft;//左边主菜单
  @BindView(R.id.lv_menu_right)
  ListView lvMenuRight;//右边的主菜单对应详情
  @BindView(R.id.tv_titile)
  TextView tvTitile;//当前主菜单标签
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
  /**
   * Refers to the same view id as tvTitile; it is looked up again in initView and updated by the
   * scroll listener.
   */
  private TextView tv_title;
  private MenuLeftAdapter menuAdapter;// 左侧菜单列表的布局
  private HomeAdapter homeAdapter;// 右侧内容列表的布局
  /**
   * 左侧的菜单名 条目
   */
  private List<CategorysBean> menuList = new ArrayList<CategorysBean>();
  /**
   * 左侧的菜单右侧条目
   */
  private List<DataBean> homeList = new ArrayList<DataBean>();
  /**
   * 左侧的菜单右侧条目 的数量
   */
  private TreeMap<Integer, Integer> indexMap = new TreeMap<Integer, Integer>();
  /**
   * Stays -1 when the "search_type" extra is absent; goodClassifyType likewise defaults to 1 and
   * goodClassifyNo to an empty string.
   */
  int searcheType = -1;
  String goodClassifyNo = "";
  int goodClassifyType = 1;

  List<CategorysBean> secondDataList = new ArrayList<>();//二级分类数据
  List<CategorysBean> threeDataList = new ArrayList<>();//三级分类数据

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, as on the other screens, so that the base class setup sees it.
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_good_classify);
    ButterKnife.bind(this);
    showIvMenu(true, false, "商品分类");
    setIvLeftMenuIcon();
    setStateBarVisible();
    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("good_classify")) {
        goodClassifyNo = bundle.getString("good_classify");
      }
    }

    if (bundle != null) {
      if (bundle.containsKey("search_type")) {
        searcheType = bundle.getInt("search_type", -1);
      }
    }

    if (bundle != null) {
      if (bundle.containsKey("goodClassifyType")) {
        goodClassifyType = bundle.getInt("goodClassifyType", 1);
      }
    }
    initView();

    // Retry only hides the no-network panel; it starts no reload.
    btnNoNetworkRetry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        llNetworkShow.setVisibility(View.INVISIBLE);
      }
    });
  }


  @Override
  public void rightMenu() {

  }

  @Override
  public void intoMain() {
    gotoActivity(this, MainActivity.class);
  }

  @Override
  public void btnCancle() {

  }

  @Override
  public void backFinish() {
    finish();
  }

  @Override
  public void btnSave() {

  }

  private void initView() {
    tv_title = (TextView) findViewById(R.id.tv_titile);
    lvMenuLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        // The highlight is stored in the adapter, and the list is invalidated so that rows redraw
        // with the new selection.
        menuAdapter.setSelectItem(position);
        menuAdapter.notifyDataSetInvalidated();
        // Sums the row counts of all groups before the clicked one. For example, indexMap {0:3,
        // 1:5, 2:2} and position 2 give 3+5 = 8, so the right list jumps to row 8.
        int current = 0;
        if (position != 0) {
          // TreeMap iterates keys in ascending order, so breaking at the first key not below
          // position ends the sum exactly at the clicked group.
          for (int index : indexMap.keySet()) {
            if (index < position) {
              current += indexMap.get(index);
            } else {
              break;
            }
          }
        }
        lvMenuRight.setSelection(current);
      }
    });

    lvMenuRight.setOnScrollListener(new AbsListView.OnScrollListener() {

      // Holds the last state reported by onScrollStateChanged, starting at 0 before any report
      // arrives.
      private int scrollState;

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Callbacks that arrive while the state is idle are ignored, so only touch or fling
        // scrolling moves the left selection.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
          return;
        // The running total is compared with the last visible row. With {0:3, 1:5, 2:2} and last
        // row 6, key 0 gives 3 (below 6) and key 1 gives 8 (at least 6), so entry 1 is selected.
        int lastVisiblePosition = lvMenuRight.getLastVisiblePosition();
        int current = 0;
        for (int index : indexMap.keySet()) {
          current += indexMap.get(index);
          if (current >= lastVisiblePosition) {
            // A key without a matching menuList entry changes nothing, but the break still stops
            // the search.
            if (index >= 0 && index < menuList.size()) {
              tv_title.setText(menuList.get(index).getShowCategory_Name());
              menuAdapter.setSelectItem(index);
              menuAdapter.notifyDataSetInvalidated();
              // Scrolls the left list so that the newly highlighted entry stays in view.
              lvMenuLeft.setSelection(index);
            }
            break;
          }
        }
      }
    });
  }
}
