/*
 * Shows a two-pane category browser: a left menu of top-level categories and a right list of
 * second-level groups, each holding its third-level items. getGoodClassify fetches a signed
 * category list from one of two endpoints chosen by goodClassifyType. On success, parserData sorts
 * the entries by how many pipe-separated segments their path has into menuList, secondDataList and
 * threeDataList, builds homeList, and records in indexMap how many right-hand rows belong to each
 * menu item. Both panes are kept in step through indexMap: a menu click scrolls the right list to
 * the sum of the counts before it, and user scrolling of the right list selects the matching menu
 * item. Extras from the launching intent can preselect a menu item by its category number and
 * choose the endpoint and the adapter mode.
 */
package com.seldenix.space.zh.ui.goods.classify;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.HomeAdapter;
import com.seldenix.space.zh.adapter.MenuLeftAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.CategoryApiBean;
import com.seldenix.space.zh.bean.CategorysBean;
import com.seldenix.space.zh.bean.DataBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品分类
 */
public class GoodClassifyActivity extends NormalActivity  {

    @BindView(R.id.lv_menu_left)
     ListView lvMenuLeft;
    @BindView(R.id.lv_menu_right)
     ListView lvMenuRight;
    @BindView(R.id.tv_titile)
     TextView tvTitile;
    String TAG = this.getClass().getName();
    /**
     * Category number from the "good_classify" extra. When it is non-empty, parserData preselects
     * the menu item whose path carries this number after the comma in its third segment.
     */
    String goodClassifyNo = "";

    private MenuLeftAdapter menuAdapter;
    /**
     * Looked up in initView by the same id as tvTitile; the scroll listener writes the current
     * menu item's name into it.
     */
    private TextView tv_title;
    /** 菜单条目数据 */
    private List<CategorysBean> menuList = new ArrayList<>();
    /** 主页条目数据 */
    private List<DataBean> homeList = new ArrayList<>();
    private HomeAdapter homeAdapter;
    /** 记录主页数据分类下条目的数量 */
    private TreeMap<Integer, Integer> indexMap = new TreeMap<>();

    int searcheType=-1;//主页跳转到本页面时的类别

    int goodClassifyType=1;//默认分类类别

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
    /**
     * Shown when the request fails; its retry button hides it again and repeats the fetch.
     */
    @BindView(R.id.ll_network_show)
    PercentRelativeLayout llNetworkShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This static setting runs before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_good_classify);
        ButterKnife.bind(this);

        showIvMenu(true, false, "商品分类");

        setIvLeftMenuIcon();

        setStateBarVisible();

        // Each extra is optional; when one is absent its field keeps its default: an empty number,
        // search type -1 or classify type 1.
        Bundle extras = getIntent().getExtras();
        if ( extras !=null && extras.containsKey("good_classify")) {
            goodClassifyNo = extras.getString("good_classify");
        }

        if ( extras !=null && extras.containsKey("search_type")) {
            searcheType = extras.getInt("search_type",-1);
        }

        if ( extras !=null && extras.containsKey("goodClassifyType")) {
            goodClassifyType = extras.getInt("goodClassifyType",1);
        }

        // Listeners are attached before the fetch, so they exist by the time parserData fills the
        // adapters; the lists and indexMap they read stay empty until then.
        initView();

        // 初始化分类列表数据
        getGoodClassify();
        // Retry hides the error panel and reissues the same request; onError shows the panel again
        // if that request also fails.
        btnNoNetworkRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNetworkShow.setVisibility(View.INVISIBLE);
                getGoodClassify();
            }
        });

    }

    /**
     * 描述：获取ListView数据
     */
    private void getGoodClassify() {

        // Parameters are the shared base set stamped with the current time, plus htmlName for the
        // gold-bean type (goodClassifyType 2).
        Map<String, String> maps = new HashMap<String, String>();
        Map<String,String> paramMap = CommanParameter.getParameterData2(
                getSysTimeyymmddhhmmss());
        maps.putAll(paramMap);

        if(goodClassifyType==2){
            maps.put("htmlName","金豆类别");
        }

        // 获取sign
        String sign = SingUtils.getSing(maps, getApplicationContext());
        // The sign is computed over every parameter already in the map, so htmlName has to be
        // added before it and only the sign itself after it.
        maps.put("sign", sign);
        String url="";
        // The endpoint follows goodClassifyType; any value other than 1 or 2 leaves the URL empty.
        if(goodClassifyType==1){
            url= UrlUtils.API_CATEGORY;
        }else if(goodClassifyType==2){
            url = UrlUtils.API_GetShowCategory; //金豆分类
        }

        // Asynchronous GET: onStart shows the wait dialog, and both onSuccess and onError dismiss
        // it.
        OkGo.<String>get(url)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // 原始响应数据
                        String jsonString = response.body();

                        NetWorkApiBean netWorkApiBean = JSONObject.parseObject(jsonString, new TypeReference<NetWorkApiBean>() {
                        });

                        // A result code of 1001 marks success; any other code shows the server's
                        // message in a dialog and leaves the lists and adapters untouched.
                        if (1001 == netWorkApiBean.getResult().getCode()) {
                            // 以下是将JSON转为实体类
                            if (!StringUtils.isEmpty(jsonString)) {
                                // Type 1 carries the list as a JSON array string in
                                // content.categoryContent. Type 2 carries it in the
                                // ShowCategoryList field of the content object, and an empty value
                                // there leaves llShow as it was.
                                if(goodClassifyType==1){
                                    CategoryApiBean categoryApiBean = JSON.parseObject(jsonString, CategoryApiBean.class);
                                    String categoryContent = categoryApiBean.getContent().getCategoryContent();
                                    List<CategorysBean> categorysBeans = JSON.parseArray(categoryContent, CategorysBean.class);
                                    parserData(categorysBeans);

                                    llShow.setVisibility(View.VISIBLE);
                                }else if(goodClassifyType==2){
                                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                                    String showCategoryList = jsonObject.getString("ShowCategoryList");
                                    if (!StringUtils.isEmpty(showCategoryList)) {
                                        List<CategorysBean> categorysBeans = JSON.parseArray(showCategoryList, CategorysBean.class);
                                        parserData(categorysBeans);
                                        llShow.setVisibility(View.VISIBLE);
                                    }
                                }

                            } else {
                               // An empty response body hides the content pane.
                               llShow.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            MessageDialog.show(GoodClassifyActivity.this,"温馨提示",netWorkApiBean.getResult().getMsg() );
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a transport failure, show the no-network panel with its retry button.
                        llNetworkShow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(GoodClassifyActivity.this,"加载中");
                    }
                });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // The back action closes the activity; the other menu callbacks do nothing here.
        finish();
    }

    @Override
    public void btnCancle() {

    }


    /**
     * Filled by parserData: secondDataList holds entries whose path has four segments and
     * threeDataList those with five, while three-segment entries go to menuList.
     */
    List<CategorysBean> secondDataList = new ArrayList<>();
    List<CategorysBean> threeDataList = new ArrayList<>();

    /** 描述：初始化数据
     *
     * @param categorys_list */
    private void parserData(List<CategorysBean> categorys_list) {
        // Sorts entries by depth. data_length is the segment count minus one, so a path a|b|c
        // gives data_length 2 and goes to menuList; one more segment makes it second level, two
        // more third level. Entries whose path is null, empty or of any other depth are dropped.
        for (int i = 0; i < categorys_list.size(); i++) {
            CategorysBean  categorys_bean = categorys_list.get(i);
            String showCategory_Path = categorys_bean.getShowCategory_Path();
            categorys_bean.getShowCategory_Name();

            if (showCategory_Path != null && showCategory_Path.length() > 0) {
                // String.split takes a regex, so the pipe is escaped; it also drops trailing empty
                // segments, so a path ending in a pipe counts the same as one without it.
                String[] tem = showCategory_Path.split("\\|");
                int data_length = tem.length - 1;

                if (data_length == 2) {
                    //综合:供求,买卖,招聘,
                    menuList.add(categorys_bean);
                }else if (data_length == 3) {
                    //综合|供求|(0~30)
                    secondDataList.add(categorys_bean);
                }else if (data_length == 4) {
                    //综合|供求|(0~30)|农业种养|7,
                    threeDataList.add(categorys_bean);
                }
            }
        }

        // Logs each second-level entry's name and path at error level; this loop does not change
        // the lists.
        for (int i = 0; i < secondDataList.size(); i++) {
            CategorysBean categorys_bean = secondDataList.get(i);
            Log.e(TAG, "parserData: "+ categorys_bean.getShowCategory_Name() + " "+ categorys_bean.getShowCategory_Path());
        }

        /*******************************************************************************************/
        //初始化菜单数据
        menuAdapter = new MenuLeftAdapter(this, menuList);
        // The left adapter is given menuList itself, so its positions line up with the indexMap
        // keys written below.
        lvMenuLeft.setAdapter(menuAdapter);

        // For each menu item in order, one homeList row is appended per matching second-level
        // entry. The rows therefore come out grouped by menu item, and classifyType_count records
        // the size of each group.
        for (int i = 0; i < menuList.size(); i++) {
            int classifyType_count = 0;

            CategorysBean categorys_bean = menuList.get(i);
            String classifyType = categorys_bean.getShowCategory_Path();

            //将菜单中的数据匹配它下面二级目录下的三级目录的数据
            for (int i1 = 0; i1 < secondDataList.size(); i1++) {
                CategorysBean bean = secondDataList.get(i1);
                String title = bean.getShowCategory_Path();
                String title_detail = bean.getShowCategory_Name();
                if (title != null && title.length() > 0) {
                    DataBean dataBean = new DataBean();
                    //取主页数据的二级目录type
                    String[] tem = title.split("\\|");
                    // Both paths have at least three segments here because of the depth sorting
                    // above; the text before the first comma of the third segment is the key that
                    // ties a second-level entry to a menu item.
                    String type_key = tem[2];

                    //取菜单中的数据的类型
                    String[] tem2 = classifyType.split("\\|");
                    String types_ = tem2[2];

                    String type_key_data = type_key.split("\\,")[0];//从分类中截取
                    String type_key_data_menu = types_.split("\\,")[0];// 从菜单中截取
                    // A second-level entry whose key matches several menu items is added once
                    // under each of them.
                    if(type_key_data.equals(type_key_data_menu)) {
                        dataBean.setModuleTitle(title_detail);
                        classifyType_count++;

                        ArrayList<DataBean.DataListBean> dataListBeans = new ArrayList<>();
                        for (int i2 = 0; i2 < threeDataList.size(); i2++) {
                            CategorysBean bean_ = threeDataList.get(i2);
                            String title_ = bean_.getShowCategory_Path();
                            //综合|供求|(0~30)|农业种养|7,
                            String[] tem_ = title_.split("\\|");

                            // Third-level entries attach when their third and fourth segments,
                            // joined together, equal those of this second-level entry. Unlike the
                            // menu match above, this key keeps the text after the comma.
                            if ((tem[2]+tem[3]).equals(tem_[2]+tem_[3])) {
                                DataBean.DataListBean bean1 = new DataBean.DataListBean();
                                bean1.setTitle(threeDataList.get(i2).getShowCategory_Name());
                                bean1.setType(threeDataList.get(i2).getShowCategory_Path());
                                bean1.setId(threeDataList.get(i2).getShowCategory_SysNo());//设置每个分类条目的ID
                                dataListBeans.add(bean1);
                            }
                        }
                        dataBean.setDataList(dataListBeans);
                        homeList.add(dataBean);
                    }
                }
            }
            // indexMap[i] is the number of right-hand rows under menu item i. For example, counts
            // {0:3, 1:2, 2:4} put item 2's first row at position 3 + 2 = 5.
            indexMap.put(i, classifyType_count);
        }

        //初始化主页列表
        int menuNumber = -1;
        // Maps the caller's search type to the adapter's mode: 4 to 2, 3 to 3 and 1 to 1; any
        // other value gives -1.
        if (this.searcheType == 4) {
            menuNumber = 2;
        } else if (this.searcheType == 3) {
            menuNumber = 3;
        } else if (this.searcheType == 1) {
            menuNumber = 1;
        }
        homeAdapter = new HomeAdapter(this, homeList, menuNumber);
        lvMenuRight.setAdapter(homeAdapter);

        //传过来的分类类别号
        if(!StringUtils.isEmpty(goodClassifyNo)){
            // Preselects the menu item whose category number, the text after the first comma in
            // its third path segment, equals goodClassifyNo; the first match wins and ends the
            // loop.
            for(int i=0;i<menuList.size();i++){
                CategorysBean  categorysBean = menuList.get(i);
                if(categorysBean==null){
                    continue;
                }

                String classifyType=categorysBean.getShowCategory_Path();
                if(!StringUtils.isEmpty(classifyType)){
                    String[] typeMessageString = classifyType.split("\\|");
                    if(typeMessageString!=null && typeMessageString.length>0){
                        String maleCategoryType = typeMessageString[2];
                        if(!StringUtils.isEmpty(maleCategoryType)){
                            String[] categoryTypeMessageString = maleCategoryType.split("\\,");
                            if(categoryTypeMessageString!=null && categoryTypeMessageString.length>0){
                                String categoryNo = categoryTypeMessageString[1];
                                if(!StringUtils.isEmpty(categoryNo) && categoryNo.equals(goodClassifyNo)){
                                    //找到进来的分类在第几条
                                    int index_list = i;
                                    menuAdapter.setSelectItem(index_list);
                                    menuAdapter.notifyDataSetChanged();
                                    //左侧ListView滚动到哪条
                                    lvMenuLeft.setSelection(index_list);

                                    //右侧ListView滚动到哪里
                                    int toPositon = 0;
                                    // The right-list offset is the sum of the counts of all
                                    // earlier menu items. TreeMap returns its keys in ascending
                                    // order, so the loop can stop at the first key that is not
                                    // below index_list.
                                    if (index_list != 0) {
                                        for (int index : indexMap.keySet()) {
                                            if (index < index_list) {
                                                toPositon += indexMap.get(index);
                                            }else {
                                                break;
                                            }
                                        }
                                    }
                                    lvMenuRight.setSelection(toPositon);

                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 描述：初始化控件监听
     */
    private void initView() {

        tv_title = (TextView) findViewById(R.id.tv_titile);
        // 左侧菜单点击事件
        lvMenuLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // notifyDataSetInvalidated makes the left list rebuild its rows so the new
                // highlight shows.
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetInvalidated();
                // 将RightMenuList滑动到指定item的位置
                int toPositon = 0;
                // This is the same offset sum as in parserData: with counts {0:3, 1:2, 2:4},
                // clicking position 2 scrolls the right list to 3 + 2 = 5.
                if (position != 0) {
                    for (int index : indexMap.keySet()) {
                        if (index < position) {
                            toPositon += indexMap.get(index);
                        }else {
                            break;
                        }
                    }

                }

                lvMenuRight.setSelection(toPositon);

            }
        });

        // 右侧ListView滚动事件
        lvMenuRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last scroll state reported to this listener. It starts at 0, which equals
            // SCROLL_STATE_IDLE.
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // While the list is idle, onScroll calls such as those caused by setSelection or
                // layout are ignored, so only touch or fling scrolling moves the left menu
                // selection.
                if (this.scrollState == SCROLL_STATE_IDLE) {// 停止滚动时
                    return;
                }
                // Adds up the counts in key order until the running total reaches the last visible
                // position, and takes that key as the current menu item. With counts {0:3, 1:2}
                // and last visible position 4, key 0 gives 3, which is below 4, so the loop
                // continues; key 1 gives 5, so item 1 is selected.
                int lastVisiblePosition = lvMenuRight.getLastVisiblePosition();
                int tempCount = 0;
                Iterator<Integer> iterator = indexMap.keySet().iterator();
                while (iterator.hasNext()) {
                    int index = iterator.next();
                    tempCount += indexMap.get(index);
                    if (tempCount < lastVisiblePosition) {
                        continue;
                    }


                    // 同步左侧菜单的选中项
                    if (index >= 0 && index < menuList.size()) {
                        // The index check keeps the lookup inside menuList; whether or not it
                        // passes, the loop stops at the first key whose total reaches the
                        // position.
                        tv_title.setText(menuList.get(index).getShowCategory_Name());
                        menuAdapter.setSelectItem(index);
                        menuAdapter.notifyDataSetInvalidated();
                        lvMenuLeft.setSelection(index);
                    }
                    break;
                }
            }
        });


    }

}
