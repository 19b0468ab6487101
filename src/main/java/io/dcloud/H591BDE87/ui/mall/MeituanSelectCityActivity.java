/*
 * Shows a city picker: a pinyin-sorted city list from the server with a letter index bar and
 * sticky section titles, led by a header row with the located city and a grid of up to three
 * reference areas. onCreate builds the header-wrapping adapter, the index bar and the decoration,
 * then requests the city list and starts the location service, whose broadcasts update the
 * located-city text. The search box refilters the cached server response through update instead of
 * querying again. A tap on a grid cell or a list row returns cityName and cityCode to the caller
 * with result code 10042 and closes the screen. mSourceDatas is shared by the index bar and the
 * decoration and holds the header bean followed by the current city rows.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.CommonAdapter;
import io.dcloud.H591BDE87.adapter.ViewHolder;
import io.dcloud.H591BDE87.adapter.mall.HeaderRecyclerAndFooterWrapperAdapter;
import io.dcloud.H591BDE87.adapter.mall.MeituanAdapter;
import io.dcloud.H591BDE87.adapter.mall.MeituanTopHeaderBean;
import io.dcloud.H591BDE87.adapter.mall.NetJavaApiParamsBean;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.find.CitySelectInfoBean;
import io.dcloud.H591BDE87.bean.mall.MeiTuanBean;
import io.dcloud.H591BDE87.bean.mall.MeituanHeaderBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.service.LocationService;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.SuspensionDecorationLwd;
import io.dcloud.H591BDE87.view.TopDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 选择城市
 */
public class MeituanSelectCityActivity extends NormalActivity implements MeituanAdapter.CityClickCallBack {
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Combined list read by the index bar and the sticky decoration: the header bean comes first,
     * then the sorted city rows; it is refilled after each change to mBodyDatas.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    /**
     * City rows shown in the body; null until the query succeeds, then replaced by a new list on
     * each query result or filter pass.
     */
    private List<MeiTuanBean> mBodyDatas;
    private List<MeituanHeaderBean> mHeaderDatas;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private MeituanAdapter mAdapter;
    private SuspensionDecorationLwd mDecoration;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private LinearLayoutManager mManager;
     /**
      * Customer code sent to the city query; left empty when the application holds no user bean.
      */
     String customerCode="";
    /**
     * Model for the top header row; starts with placeholder text and is overwritten by the city
     * from a location broadcast.
     */
    MeituanTopHeaderBean meituanTopHeaderBean=null;
    GpsBroadCaseReceiver gpsBroadCaseReceiver=null;
    /**
     * Last parsed server response; update filters its city list, so filtering does nothing until
     * the query has succeeded.
     */
    CitySelectInfoBean  citySelectInfoBean=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meituan);
        setTitleLayoutType(3);
        this.showIvMenu(true, false, "当前位置",true,this);

        getTvTitle().setVisibility(View.GONE);
        getLl_basetitle_second().setVisibility(View.VISIBLE);
        getSearch().setHint("请输入城市名");
        //设置焦点在editText上
        getSearch().setFocusableInTouchMode(true);
        getSearch().setEnabled(true);
        // Each edit refilters the rows from the cached response rather than sending a new request.
        getSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text triggers filtering. Erasing the search text restores the full
                // list.
                if (!StringUtils.isEmpty(s)) {
                    String txt=s.toString();
                    update(txt);

                } else {
                    update("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mContext = this;
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        // Placeholder text shown in the top row until a location broadcast arrives.
        meituanTopHeaderBean = new MeituanTopHeaderBean("定位中...");
        mSourceDatas = new ArrayList<>();

        mHeaderDatas = new ArrayList<>();
        List<String> cityList=new ArrayList<>();
        List<String> cityIdList=new ArrayList<>();

        // The grid header starts with empty name and id lists; queryAllCity fills them from the
        // reference areas.
        mHeaderDatas.add(new MeituanHeaderBean(cityList,cityIdList,"已定位城市","定位"));
        // The header bean goes into mSourceDatas first so the index bar and decoration see it
        // ahead of the city rows.
        mSourceDatas.addAll(mHeaderDatas);
        // mBodyDatas is still null at this point; the adapter gets its real list through setDatas
        // once the query returns.
        mAdapter = new MeituanAdapter(this, R.layout.meituan_item_select_city, mBodyDatas,this);
        // Binds the two header layouts: the top one shows only the located-city text, the grid one
        // builds a three-column grid of reference area names.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.meituan_item_header_top:
                        holder.setText(R.id.tvCurrent,((MeituanTopHeaderBean)o).getTxt());
                        break;
                    case R.layout.meituan_item_header:
                        MeituanHeaderBean meituanHeaderBean = (MeituanHeaderBean) o;
                        RecyclerView rv = holder.getView(R.id.rvCity);
                        rv.setAdapter(new CommonAdapter<String>(mContext, R.layout.meituan_item_header_item, meituanHeaderBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String s,int i) {
                                holder.setText(R.id.tvName, s);
                                // Copy of the position so the click listener can bounds-check it
                                // against the id list.
                                final int  mi=i;
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent();
                                        Bundle bundle=new Bundle();
                                        bundle.putString("cityName",s);

                                        // Names and ids are collected and replaced separately, so
                                        // the id list can be shorter than the name list; a
                                        // position with no matching id returns the fixed code
                                        // "16".
                                        if (mi > -1 && mi < meituanHeaderBean.getCityIdList().size()) {
                                            bundle.putString("cityCode", meituanHeaderBean.getCityIdList().get(i));
                                        }else {
                                            bundle.putString("cityCode", "16");
                                        }
                                        intent.putExtras(bundle);
                                        // Returns the chosen name and code under result code
                                        // 10042, the same extras and code that cityClick sends for
                                        // list rows.
                                        setResult( 10042, intent);
                                        finish();
                                    }
                                });

                            }
                        });
                        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                        break;
                }
            }
        };
        // The top row and the grid header are registered with the wrapper under keys 0 and 2.
        mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header_top, meituanTopHeaderBean);
        mHeaderAdapter.setHeaderView(2, R.layout.meituan_item_header, mHeaderDatas.get(0));
        recyclerView.setAdapter(mHeaderAdapter);

        //使用indexBar
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar
        // The header count given to the index bar is the wrapper's header count minus the header
        // beans already in mSourceDatas, since those beans are indexed as data; for example, two
        // header views and one bean give 1.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()- mHeaderDatas.size());//设置Recyclerview的HeaderView数量

        //悬浮ItemDecoration
        mDecoration = new SuspensionDecorationLwd(this, mSourceDatas);
        // The 40dp title height and the 16sp font size are converted to pixels for the current
        // screen density; the header count is worked out as for the index bar.
        mDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,getResources().getDisplayMetrics()))//设置高度
                .setColorTitleBg(0xfff3f3f3)//设置背景色
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16,getResources().getDisplayMetrics()))//字体大小
                .setColorTitleFont(mContext.getResources().getColor(R.color.header_title_show))//字体颜色
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()-mHeaderDatas.size());//Header数量
        recyclerView.addItemDecoration(mDecoration);

        recyclerView.addItemDecoration(new TopDividerItemDecoration(mContext,RecyclerView.VERTICAL, false));

        // The customer code comes from the user bean cached in the application object.
        SwapSpaceApplication imdata=(SwapSpaceApplication)getApplicationContext();
        UserMessAgeBean uesrBean= imdata.imdata.getUserMessAgeBean();

        // With a user bean the query runs only when its code is non-empty, so a user bean with an
        // empty code leaves the list unloaded; with no user bean the query runs with an empty
        // code.
        if(uesrBean!=null) {
            customerCode=uesrBean.getCustomerCode()+"";

            if(!StringUtils.isEmpty(customerCode)) {

                queryAllCity(customerCode);
            }
        }else{
            customerCode="";

            queryAllCity(customerCode);
        }

        // Starts the location service; its results come back as broadcasts caught by the receiver
        // registered below.
        Intent intentService = new Intent(this,LocationService.class);
        startService(intentService);

        //注册广播
        gpsBroadCaseReceiver=new GpsBroadCaseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(gpsBroadCaseReceiver.gpgInfoAction);
        // Registered here and unregistered in onDestroy.
        registerReceiver(gpsBroadCaseReceiver,intentFilter);

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(MeituanSelectCityActivity.this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 查询市 区数据
     * @param customerCode
     */
    private void  queryAllCity(String customerCode){
        // The customer code is sent both as a URL query parameter and inside the JSON body.
        String url = UrlUtils.API_CUSTOMERADDRESS_QUERYALLCITY + "?customerCode=" +customerCode ;

        Map<String, Object> bean=new HashMap<String, Object>();
        bean.put("customerCode",customerCode);
        String json= JSON.toJSONString(bean);

        // The map is serialized with fastjson and posted as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest postRequest= OkGo.<String>post(url).paramsObject(bean).upRequestBody(body);
        postRequest.execute(new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                // The wait dialog shown in onStart is dismissed first on every success path,
                // including the early returns below.
                WaitDialog.dismiss();

                if(StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(MeituanSelectCityActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                String gen = response.body().toString();
                // The response is an envelope: status "OK" means its message field holds the JSON
                // of the city data, otherwise the message is error text shown to the user.
                NetJavaApiParamsBean data = JSONObject.parseObject(gen, new TypeReference<NetJavaApiParamsBean>() {});
                if (data.getStatus().equals("OK")) {
                    citySelectInfoBean = JSONObject.parseObject(data.getMessage(), new TypeReference<CitySelectInfoBean>() {});
                    // A null parse returns early, leaving the list empty and the grid header
                    // unchanged.
                    if (null == citySelectInfoBean) return ;
                    List<CitySelectInfoBean.CityListBean> cityList=citySelectInfoBean.getCityList();
                    // Each server city becomes one row holding its name and its id as a string
                    // code.
                    mBodyDatas=new ArrayList<MeiTuanBean>();
                    if(cityList!=null&&cityList.size()>0){
                        for(int i=0;i<cityList.size();i++){
                            MeiTuanBean bean=new MeiTuanBean();
                            bean.setCity(cityList.get(i).getCityName());
                            bean.setCode(cityList.get(i).getId()+"");
                            mBodyDatas.add(bean);
                        }

                        //批量的给数据打上Pinyin，原理就是为要排序的数据继承BaseIndexPinyinBean
                        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
                        //设置Adapter数据（BaseIndexPinyinBean数据）
                        mAdapter.setDatas(mBodyDatas);
                        //更新悬浮和IndexBar数据(array或者List<BaseIndexPinyinBean>都可以)
                        mHeaderAdapter.notifyDataSetChanged();
                        // Appended after the header bean, which at this point is the only entry in
                        // mSourceDatas.
                        mSourceDatas.addAll(mBodyDatas);

                        mIndexBar.setmSourceDatas(mSourceDatas).invalidate();
                        mDecoration.setmDatas(mSourceDatas);

                        // The grid shows at most three reference areas (indexes 0, 1 and 2); with
                        // five areas only the first three names and ids are taken.
                        MeituanHeaderBean meituanHeaderBean =mHeaderDatas.get(0);
                        List<String> refAreaStringList=new ArrayList<>();
                        List<String> refAreaStringId=new ArrayList<>();
                        List<CitySelectInfoBean.RefAreaListBean> refAreaList=citySelectInfoBean.getRefAreaList();
                        if(refAreaList!=null&&refAreaList.size()>0) {
                            for (int i = 0; i < refAreaList.size()&& i <= 2; i++) {
                                //header ,最多取三条数据
                                CitySelectInfoBean.RefAreaListBean refAreaListBean= refAreaList.get(i) ;
                                String cityName=refAreaListBean.getCityName();
                                String areaId=String.valueOf(refAreaListBean.getAreaId());
                                if(!StringUtils.isEmpty(areaId)){
                                    refAreaStringId.add(areaId);
                                }

                                if(!StringUtils.isEmpty(cityName)){
                                    refAreaStringList.add(cityName);
                                }
                            }
                            // Each list replaces the grid's current list only when non-empty, so a
                            // response with no usable names keeps the previous grid contents.
                            if(refAreaStringList.size()>0) {
                                meituanHeaderBean.setCityList(refAreaStringList);
                            }
                            if(refAreaStringId.size()>0) {
                                meituanHeaderBean.setCityIdList(refAreaStringId);
                            }
                        }

                        // Rebinds adapter positions 1 through 3 so the grid header picks up the
                        // new name and id lists.
                        mHeaderAdapter.notifyItemRangeChanged(1,3);

                    }
                }else{
                    // A non-OK status shows the server's message and leaves the list unloaded.
                    MessageDialog.show(MeituanSelectCityActivity.this, "", "\n"+data.getMessage());
                    return;
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                WaitDialog.dismiss();
                // On a network error the dialog's confirm button closes the picker, since nothing
                // can be shown without the list.
                MessageDialog.show(MeituanSelectCityActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request)
            {
                super.onStart(request);
                // Shown when the request starts; onSuccess and onError both dismiss it.
                WaitDialog.show(MeituanSelectCityActivity.this, "加载中");
            }
        });
    }

    /**
     * Rebuilds the body from the cached response, keeping cities whose name contains txt; an empty
     * txt keeps every city because every string contains the empty string. With txt "ab", a name
     * "xaby" stays and "xyz" is dropped.
     */
    public void update(String txt) {
        // Clears the current list, which is the one last handed to the adapter, before the field
        // is pointed at a fresh list.
        if(mBodyDatas!=null&&mBodyDatas.size()>0){
            mBodyDatas.clear();
        }
        // Before the response has arrived there is nothing to filter and the list stays as it is.
        if(citySelectInfoBean!=null) {

            List<CitySelectInfoBean.CityListBean> cityList = citySelectInfoBean.getCityList();
            mBodyDatas = new ArrayList<MeiTuanBean>();
            if (cityList != null && cityList.size() > 0) {


                for (int i = 0; i < cityList.size(); i++) {

                    MeiTuanBean bean = new MeiTuanBean();

                        CitySelectInfoBean.CityListBean citys=cityList.get(i);
                        if(citys!=null){
                            String cityName=citys.getCityName();
                            // Plain case-sensitive substring match on the city name, so a partial
                            // name such as its first character is enough.
                            if(cityName.contains(txt)) {//匹配城市
                                bean.setCity(cityName);
                                bean.setCode(cityList.get(i).getId() + "");
                                mBodyDatas.add(bean);
                            }
                        }

                }

                //批量的给数据打上Pinyin，原理就是为要排序的数据继承BaseIndexPinyinBean
                mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
                //设置Adapter数据（BaseIndexPinyinBean数据）
                mAdapter.setDatas(mBodyDatas);
                //更新悬浮和IndexBar数据(array或者List<BaseIndexPinyinBean>都可以)
                mHeaderAdapter.notifyDataSetChanged();
                // mSourceDatas is rebuilt from scratch, header beans first and then the filtered
                // rows, so the index bar and the sticky titles follow the current filter.
                mSourceDatas.clear();
                mSourceDatas.addAll(mHeaderDatas);
                mSourceDatas.addAll(mBodyDatas);

                mIndexBar.setmSourceDatas(mSourceDatas).invalidate();
                mDecoration.setmDatas(mSourceDatas);

                // Recomputes the grid header exactly as queryAllCity does, from the same cached
                // response, so its contents do not depend on the search text.
                MeituanHeaderBean meituanHeaderBean =mHeaderDatas.get(0);
                List<String> refAreaStringList=new ArrayList<>();
                List<String> refAreaStringId=new ArrayList<>();
                List<CitySelectInfoBean.RefAreaListBean> refAreaList=citySelectInfoBean.getRefAreaList();
                if(refAreaList!=null&&refAreaList.size()>0) {
                    for (int i = 0; i < refAreaList.size()&& i <= 2; i++) {
                        //header ,最多取三条数据
                        CitySelectInfoBean.RefAreaListBean refAreaListBean= refAreaList.get(i) ;
                        String cityName=refAreaListBean.getCityName();
                        String areaId=String.valueOf(refAreaListBean.getAreaId());
                        if(!StringUtils.isEmpty(areaId)){
                            refAreaStringId.add(areaId);
                        }

                        if(!StringUtils.isEmpty(cityName)){
                            refAreaStringList.add(cityName);
                        }
                    }
                    if(refAreaStringList.size()>0) {
                        meituanHeaderBean.setCityList(refAreaStringList);
                    }
                    if(refAreaStringId.size()>0) {
                        meituanHeaderBean.setCityIdList(refAreaStringId);
                    }
                }

            }
        }

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    /**
     * Called by MeituanAdapter when a list row is tapped; sends back the same extras and result
     * code as a tap in the grid header.
     */
    @Override
    public void cityClick(String cityName,String cityCode) {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("cityName",cityName);
        bundle.putString("cityCode",cityCode);


        intent.putExtras(bundle);
        setResult( 10042, intent);
        finish();
    }

    //定义内部类继承BroadcastReceiver
    public class GpsBroadCaseReceiver extends BroadcastReceiver {

        /**
         * Action string matched against incoming broadcasts and used in the IntentFilter built in
         * onCreate.
         */
        public final String gpgInfoAction="zhkj.3721.gps.info.action";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared again here, although the filter already limits deliveries to
            // this action.
            if(intent!=null&&intent.getAction().equals(gpgInfoAction)){
                Bundle bundle=intent.getExtras();
                if(bundle!=null) {
                    if(bundle.containsKey("la")
                            &&bundle.containsKey("lo")
                            &&bundle.containsKey("city")
                            &&bundle.containsKey("adCode")) {

                        String city=bundle.getString("city");
                        if(!StringUtils.isEmpty(city)){
                            meituanTopHeaderBean.setTxt(city);
                            // A full refresh is used so the top header row rebinds and shows the
                            // new city text.
                            mHeaderAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The reference is set to null after unregistering, so a repeated call skips the
        // unregister step.
        if(gpsBroadCaseReceiver!=null){
            unregisterReceiver(gpsBroadCaseReceiver);//注销BroadReceiver
            gpsBroadCaseReceiver=null;
        }
    }
}
