/*
 * Fills the first tab of a mall home page from a home-data object handed in through fragment
 * arguments rather than fetched here. The page is a vertical list of product floors with a header
 * that holds a banner carousel, a paged grid of category shortcuts, a goods grid and a new-user
 * area. onAttach stores the arguments, bindLayout inflates and wires the views, and init, run once
 * from initData, fills them; init depends on both earlier steps. Clicks are routed to other
 * screens by fields of the tapped item, often checking login first. Products can also be shared to
 * WeChat as a mini-program card after a share URL is fetched, and tokens are refreshed on every
 * resume while the user is logged in.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.HomeMenuAdapter;
import io.dcloud.H591BDE87.adapter.base.HeaderLoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.HomeAdvertisingListAdapter;
import io.dcloud.H591BDE87.adapter.mall.HomeGoodListAdapter;
import io.dcloud.H591BDE87.adapter.mall.HomeGoodsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.mall.HomeActivityBean;
import io.dcloud.H591BDE87.bean.mall.HomeAdvertiseBean;
import io.dcloud.H591BDE87.bean.mall.HomeBannersBean;
import io.dcloud.H591BDE87.bean.mall.HomeCopywrsBean;
import io.dcloud.H591BDE87.bean.mall.HomeFloorsBean;
import io.dcloud.H591BDE87.bean.mall.HomeNavigsBean;
import io.dcloud.H591BDE87.bean.mall.HomeQueryDataBean;
import io.dcloud.H591BDE87.bean.mall.NewAdvertisingBean;
import io.dcloud.H591BDE87.bean.mall.NewAdvertisingListBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.fragment.HomeFragment;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.FreshPackageMailActivity;
import io.dcloud.H591BDE87.ui.main.GoldenGoldProductsMainActivity;
import io.dcloud.H591BDE87.ui.main.LowPriceBuyingMainActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.InvitationFriendActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.mall.SpikeActivity;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.ui.tools.LedHongBaoActivity;
import io.dcloud.H591BDE87.ui.tools.NewExclusiveActivity;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.ImgFileUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.AutoMaticPageGridView;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;
import io.dcloud.H591BDE87.view.MyPageIndicator;
import io.dcloud.H591BDE87.view.PageGridView;
import io.dcloud.H591BDE87.view.ShareBeanDialog;

import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The fragment is its own listener for banner taps, pull-to-refresh, load-more, the floor
 * adapter's buttons and both paged-grid item callbacks, so each of those callbacks lands in a
 * method below.
 */
public class HomeFirstFragment extends BaseLazyFragment implements OnBannerListener, OnRefreshListener, ILoadMoreListener, HomeGoodListAdapter.ButtonInterface, AutoMaticPageGridView.OnItemClickCallBackL, PageGridView.OnItemClickListener {

	private RecyclerView swipeTarget;
	private SwipeToLoadLayout swipeToLoadLayout;
	/**
	 * Carousel image URLs in display order; init adds only banners whose image URL is non-empty,
	 * and onStart restarts autoplay only when this list has entries.
	 */
	private ArrayList networkImages = new ArrayList();
	/**
	 * Banner beans keyed by their index in the server's banner list, which OnBannerClick reads
	 * back by carousel position to decide where a tap goes.
	 */
	private Map<Integer, HomeBannersBean> networkMapImages = new HashMap<>();
	/**
	 * Floor list shared with homeGoodListAdapter: the adapter is built with this same list in
	 * bindLayout, and init appends the floors to it later.
	 */
	private ArrayList<HomeFloorsBean> mMyOrderInfoBeanList = new ArrayList<>();

	private HomeGoodListAdapter homeGoodListAdapter = null;
	private Banner banner = null;
	private GridViewForScrollView gvMainHomeGoods = null;
	private GridView gvMainHomeFirst1 = null;
	/**
	 * Rows for the new-user product strip, built by queryIte; each successful queryIte call
	 * appends to it and nothing here clears it.
	 */
	List<Map<String, Object>> dataMenuListActivityGoods = new ArrayList<>();

	//分类
	List<Map<String, Object>> dataClassificationList = new ArrayList<>();
	/**
	 * Single advertisement image, shown inside lin_home_adv when the new-exclusive flag is off.
	 */
	private ImageView iv_home_adv;
	/**
	 * New-user banner image; its height is set from the loaded bitmap's aspect ratio, and a tap
	 * opens NewExclusiveActivity.
	 */
	private ImageView iv_home_adv1;
	private LinearLayout lin_home_adv;
	private LinearLayout lin_home_adv1;
	private HorizontalScrollView horizontalScrollView;
	private ArrayList<NewAdvertisingListBean> newAdvertisingListBeans = new ArrayList<>();
	/**
	 * Page URL passed to NewExclusiveActivity; it may come from the arguments, and if it is still
	 * empty when clicked, the click handlers read it from the parent HomeFragment and cache it
	 * here.
	 */
	private String acivitiesUrls="";//跳转到聚合页
	/**
	 * 主页查询出来的所有的数据
	 */
	private HomeQueryDataBean homeQueryDataBeans=null;

	//banner图片加载参数
	RequestOptions optionsBanner = new RequestOptions()
			.centerCrop()
			.error(R.mipmap.default_banner)
			.placeholder(R.mipmap.default_banner)
			.priority(Priority.NORMAL);

	/**
	 * Runs before any view exists, so both argument keys are copied into fields that init reads
	 * later; each key is optional and a missing one leaves the field at its default.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle arguments = getArguments();
		if (arguments!=null){
			if (arguments.containsKey("homeQueryDataBeans")){
				homeQueryDataBeans = arguments.getParcelable("homeQueryDataBeans");
			}
		}
		if (arguments!=null){
			if (arguments.containsKey("acivitiesUrls")){
				acivitiesUrls= arguments.getString("acivitiesUrls");
			}
		}
	}

	// ======pageGridView
	PageGridView pageGridView2;
	/**
	 * Indicator for pageGridView2; init hides it when there are at most eight category entries.
	 */
	MyPageIndicator pageIndicator;
	//微信api
	private IWXAPI api;

	/**
	 * Bundled fallback thumbnail, decoded fresh in the webpage-share paths of sendWxUrl whenever
	 * no remote image is available.
	 */
	private Bitmap thumb;
	//存放缩微图的数据
	private ByteArrayOutputStream baos;
	/**
	 * Kept as a field because the asynchronous Glide callbacks in sendWxUrl finish building this
	 * message after the method has returned; each call replaces it.
	 */
	private WXMediaMessage wxMediaMessage;
	/**
	 * Inflates the root and the list header, installs the layout manager, divider, adapters and
	 * scroll listeners, then hides either the single-ad block or the new-user block according to
	 * ConfigureUtils.isNewExclusive. Every view field that init uses is assigned here, so init
	 * must not run before this method.
	 */
	@Override
	public View bindLayout(LayoutInflater inflater) {
		mRootView = inflater.inflate(R.layout.fragment_home_first, null);
		swipeTarget = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
		swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		// The divider is created with the manager's orientation before setOrientation is called;
		// that is safe only because LinearLayoutManager already defaults to vertical.
		MyDividerItemDecoration2 dividerItemDecoration = new MyDividerItemDecoration2(getActivity(), linearLayoutManager.getOrientation(), false);

		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));//设置drawable
		swipeTarget.addItemDecoration(dividerItemDecoration);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		swipeTarget.setLayoutManager(linearLayoutManager);
		//滑动监听
		swipeTarget.setOnScrollListener(new HeaderLoadMoreScrollListener(swipeTarget));
		// The adapter is given mMyOrderInfoBeanList itself, so later changes to that field are
		// what it renders.
		homeGoodListAdapter = new HomeGoodListAdapter(getActivity(), this, mMyOrderInfoBeanList, 1, true, 1, getActivity());

		homeGoodListAdapter.setButtonSetOnclick(this);
		// Wrapping the adapter lets RecyclerViewUtils place the header view at position 0 ahead of
		// the floor rows.
		HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(homeGoodListAdapter);
		swipeTarget.setAdapter(mHeaderAndFooterRecyclerViewAdapter);

		LayoutInflater inflater1 = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headView = inflater1.inflate(R.layout.item_fragment_home_first_header, null);
		// The header is attached only after the wrapping adapter has been set on swipeTarget just
		// above, since setHeaderView works through that installed adapter.
		RecyclerViewUtils.setHeaderView(swipeTarget, headView);

		banner = (Banner) headView.findViewById(R.id.banner);
		gvMainHomeGoods = (GridViewForScrollView) headView.findViewById(R.id.gv_main_home_goods);
		//新人专享
		iv_home_adv = (ImageView) headView.findViewById(R.id.iv_home_adv);
		iv_home_adv1 = (ImageView) headView.findViewById(R.id.iv_home_adv1);
		gvMainHomeFirst1 = (GridView) headView.findViewById(R.id.gv_main_home_first1);
		lin_home_adv1 = (LinearLayout) headView.findViewById(R.id.lin_home_adv1);
		lin_home_adv = (LinearLayout) headView.findViewById(R.id.lin_home_adv);
		horizontalScrollView = (HorizontalScrollView) headView.findViewById(R.id.horizontalScrollView);

		// This one API handle is reused by every share request that sendWxUrl sends.
		api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
		// With the flag on, the new-user banner and the horizontal product strip are shown and the
		// single ad is hidden; with it off the reverse holds, and init only starts queryActivity
		// when the flag is on.
		if (ConfigureUtils.isNewExclusive){
			//新人专享
			lin_home_adv.setVisibility(View.GONE);
			lin_home_adv1.setVisibility(View.VISIBLE);
			horizontalScrollView.setVisibility(View.VISIBLE);
		}else {
			lin_home_adv.setVisibility(View.VISIBLE);
			lin_home_adv1.setVisibility(View.GONE);
			horizontalScrollView.setVisibility(View.GONE);
		}

		// =======分类==========
		pageIndicator = (MyPageIndicator) headView.findViewById(R.id.pageindicator);
		pageGridView2 = (PageGridView) headView.findViewById(R.id.pagingGridView2);

		// Glide requests are paused while the list moves and resumed once it is idle, so images
		// load only when scrolling stops.
		swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					//静止时恢复加载图片
					Glide.with(getActivity().getApplicationContext()).resumeRequests();
				} else {
					//滑动时停止加载图片
					Glide.with(getActivity().getApplicationContext()).pauseRequests();
				}
			}
		});

		return mRootView;
	}

	@Override
	public void initView() {
	}

	/**
	 * isLoadData makes init run once even if the lazy-loading base class calls initData again, for
	 * example when the tab becomes visible a second time.
	 */
	@Override
	protected void initData() {
		if (!isLoadData){
			isLoadData = true;
			init();
		}
	}

	/**
	 * 界面可见时，已登录则重新获取新的token
	 */
	@Override
	public void onResume() {
		// Refreshes the tokens each time the fragment resumes, but only for a logged-in user,
		// because getNewToken sends the stored user and refresh tokens.
		super.onResume();
		if(((SwapSpaceApplication)getActivity().getApplicationContext()).imdata.getIsLogin()){
			getNewToken();
		}
	}
	/**
	 * 初始化
	 */
	private void init() {
		// Every header section is filled from homeQueryDataBeans, so without it the page stays
		// empty; the refresh listener is attached here, not in bindLayout, and therefore only when
		// there is data.
		if (homeQueryDataBeans!=null){
			swipeToLoadLayout.setOnRefreshListener(this);
			ArrayList<Map<String, Object>> dataGoodsList = new ArrayList<>();
			// Shared by the single-ad image: center-crop followed by fitCenter, with the default
			// icon as placeholder and error image.
			RequestOptions options=new RequestOptions()
					.centerCrop()
					.error(R.mipmap.default_icon_new)
					.placeholder(R.mipmap.default_icon_new)
					.priority(Priority.HIGH)
					.fitCenter();
			//广告列表(左右滚动)
			List<HomeAdvertiseBean> homeAdvertise = homeQueryDataBeans.getHomeAdvertise();
			// All ad URLs are logged, but only the first ad's image is loaded into iv_home_adv.
			if (homeAdvertise!=null&&homeAdvertise.size()>0){
				for (HomeAdvertiseBean bean:homeAdvertise){
					Log.e("fxg","imgUrl:"+bean.getImgUrl());
				}
				HomeAdvertiseBean homeAdvertiseBean = homeAdvertise.get(0);
				if (homeAdvertiseBean!=null){
					String imgUrl = homeAdvertiseBean.getImgUrl();
					if (!StringUtils.isEmpty(imgUrl)){
						Glide.with(getActivity().getApplicationContext()).load(imgUrl).apply(options).into(iv_home_adv);
					}
				}
			}

			//新人专享
			List<HomeActivityBean> homeActivity = homeQueryDataBeans.getHomeActivity();
			String newExclusiveUrl="";
			// The first activity's activeUrl is used as the image address for the new-user banner;
			// an empty list or an empty URL skips the load and leaves the view's default content.
			if (homeActivity!=null&&homeActivity.size()>0){
				newExclusiveUrl = homeActivity.get(0).getActiveUrl();
				Log.e("fxg","newExclusiveUrl:"+newExclusiveUrl);
			}
			if (!StringUtils.isEmpty(newExclusiveUrl)){
				RequestOptions options1 = new RequestOptions()
						.fitCenter()
						.error(R.mipmap.default_banner)              // 设置error图标(请求失败图片)
						.placeholder(R.mipmap.default_banner)             //设置占位图(正在加载,图片未显示时)
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.NONE);
				// The image is loaded as a raw Bitmap, bypassing both caches, so its real width
				// and height are known before iv_home_adv1 is sized.
				Glide.with(getActivity())
                        .asBitmap()
                        .load(newExclusiveUrl)
						.apply(options1)
						.into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                double width = resource.getWidth();
                                double height = resource.getHeight();
								int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
                                // The banner spans the screen and keeps the image's aspect ratio:
                                // with a 1080-pixel screen and a 750 x 300 bitmap, the height is
                                // (1080 / 750) * 300 = 432.
                                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, (int) ((screenWidth / width) * height));// 创建LayoutParams对象
                                iv_home_adv1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
								iv_home_adv1.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
								iv_home_adv1.setImageResource(R.mipmap.default_banner);
                            }
                        });
			}
			// A logged-out user is sent to the login screen and nothing else happens; otherwise
			// the page opens with acivitiesUrls, taken from the parent if still empty.
			iv_home_adv1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					boolean isLogin = SwapSpaceApplication.getInstance().imdata.getIsLogin();
					if (!isLogin) {
						goToActivity(getActivity(), LoginNewActivity.class);
						return;
					}
					if (StringUtils.isEmpty(acivitiesUrls)){
						// This cast requires the parent fragment to be a HomeFragment; if this
						// fragment is hosted anywhere else, the click throws.
						HomeFragment homeFragment = (HomeFragment) getParentFragment();
						acivitiesUrls = homeFragment.getAcivitiesUrls();
					}
					Bundle bundle=new Bundle();
					bundle.putString("acivitiesUrls",acivitiesUrls);
					goToActivity(getActivity(),NewExclusiveActivity.class,bundle);
				}
			});

			// The new-user strip is loaded separately: queryActivity finds the first activity and
			// chains into queryIte, which fills gvMainHomeFirst1.
			if (ConfigureUtils.isNewExclusive){
				//新人专享-3个广告
				queryActivity();
			}
			//新人专享商品点击
			gvMainHomeFirst1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					if (StringUtils.isEmpty(acivitiesUrls)){
						HomeFragment homeFragment = (HomeFragment) getParentFragment();
						acivitiesUrls = homeFragment.getAcivitiesUrls();
					}
					Bundle bundle=new Bundle();
					bundle.putString("acivitiesUrls",acivitiesUrls);
					goToActivity(getActivity(),NewExclusiveActivity.class,bundle);
				}
			});

			// Clearing first keeps the category list from doubling if init were to run again.
			dataClassificationList.clear();
			//================分类
			List<HomeNavigsBean> homeNavigs = homeQueryDataBeans.getHomeNavigs();
			HomeNavigsBean homeNavigsBeans=null;
			if (homeNavigs!=null&&homeNavigs.size()>0){
				for (int i = 0; i < homeNavigs.size(); i++) {
					homeNavigsBeans=homeNavigs.get(i);
					if (homeNavigsBeans!=null){
						// Each field is stored as a non-null string, with "" when missing, so that
						// onItemClick can call equals on directUrl without a null check and
						// padding cells look the same as empty entries.
						Map<String,Object> dataClassificationListMap=new HashMap<>();
						String title = homeNavigsBeans.getTitle();
						String imgUrl = homeNavigsBeans.getImgUrl();
						String direcUrl = homeNavigsBeans.getDirectUrl();
						if (!StringUtils.isEmpty(title)){
							dataClassificationListMap.put("name",title);
						} else{
							dataClassificationListMap.put("name","");
						}
						if (!StringUtils.isEmpty(imgUrl)){
							dataClassificationListMap.put("img",imgUrl);
						} else {
							dataClassificationListMap.put("img","");
						}
						if (!StringUtils.isEmpty(direcUrl)){
							dataClassificationListMap.put("directUrl",direcUrl);
						} else {
							dataClassificationListMap.put("directUrl","");
						}
						dataClassificationList.add(dataClassificationListMap);
					}
				}
			}

			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			// One to eight entries are left as they are; nine to sixteen are padded with blank
			// cells up to sixteen, so 11 entries get 16 - 11 = 5 blanks. Zero entries, or more
			// than sixteen, are also left unpadded.
			if (dataClassificationList!=null&&dataClassificationList.size()>=1&&(dataClassificationList.size())<=8){
				//不超过8个时不补齐
			} else if (dataClassificationList!=null&&(dataClassificationList.size())>8&&(dataClassificationList.size())<=16){
				//补齐到16个
				int sum=16-dataClassificationList.size();
				for (int i=0;i<sum;i++){
					Map<String,Object> dataMap=new HashMap<>();
					dataMap.put("name","");
					dataMap.put("img","");
					dataMap.put("directUrl","");
					dataClassificationList.add(dataMap);
				}
			}

			//不足8个，不显示指示器
			if (dataClassificationList.size()<=8){
				pageIndicator.setVisibility(View.INVISIBLE);
			}
			// The same dataClassificationList object goes to the grid adapter, and onItemClick
			// indexes into it by the tapped position.
			HomeMenuAdapter gridAdapter2 = new HomeMenuAdapter(dataClassificationList, getActivity());
			pageGridView2.setAdapter(gridAdapter2);
			pageGridView2.setOnItemClickListener(this);
			pageGridView2.setPageIndicator(pageIndicator);

			//==========================分类结束====================================
			List<HomeCopywrsBean> homeCopywrs = homeQueryDataBeans.getHomeCopywrs();
			HomeCopywrsBean homeCopywrsBeans=null;
			if (homeCopywrs!=null&&homeCopywrs.size()>0){
				for (int i = 0; i < homeCopywrs.size(); i++) {
					homeCopywrsBeans=homeCopywrs.get(i);
					if (homeCopywrsBeans!=null){
						// The image URL is stored in both branches, a missing title becomes "",
						// and jumpIds is kept as the raw value that the click handler later turns
						// into the search typeId.
						Map<String,Object> dataGoodsListMap=new HashMap<>();
						String title = homeCopywrsBeans.getTitle();
						String imgUrl = homeCopywrsBeans.getImgUrl();
						String jumpIds = homeCopywrsBeans.getJumpIds();
						if (!StringUtils.isEmpty(imgUrl)){
							dataGoodsListMap.put("img",imgUrl);
						} else {
							dataGoodsListMap.put("img",imgUrl);
						}
						if (!StringUtils.isEmpty(title)){
							dataGoodsListMap.put("name",title);
						} else{
							dataGoodsListMap.put("name","");
						}
						dataGoodsListMap.put("jumpIds",jumpIds);
						dataGoodsList.add(dataGoodsListMap);
					}
				}
			}

			//列表数据
			HomeGoodsAdapter homeGoodsAdapter = new HomeGoodsAdapter(getActivity(), dataGoodsList);
			// The adapter reads dataGoodsList, which is local to init; the click listener below
			// captures that same list, so each position maps to the entry built from the matching
			// copywriting bean.
			gvMainHomeGoods.setAdapter(homeGoodsAdapter);
			gvMainHomeGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// A tap opens SearchActivity filtered by the entry's jumpIds, built with "" +
					// value, with sourceType 1, search_type 1 and an empty search key.
					if (dataGoodsList != null && dataGoodsList.size() > 0) {
						String typeId= "" + dataGoodsList.get(position).get("jumpIds");
						Bundle bundle = new Bundle();
						bundle.putString("typeId", typeId);
						bundle.putInt("sourceType", 1);
						bundle.putInt("search_type", 1);
						bundle.putString("search_key", "");
						goToActivity(getActivity(), SearchActivity.class, bundle);
					}
				}
			});

			//广告列表
			if (homeQueryDataBeans==null){
				return;
			}
			// The list returned by getHomeBanners must be non-null here, since its size is read
			// without a check.
			List<HomeBannersBean> homeBannersBean = homeQueryDataBeans.getHomeBanners();
			HomeBannersBean homeBannersBeans=null;
			for (int i=0;i<homeBannersBean.size();i++){
				homeBannersBeans = homeBannersBean.get(i);
				if (homeBannersBeans!=null) {
					String imgUrl = homeBannersBeans.getImgUrl();
					if (!StringUtils.isEmpty(imgUrl)){
						Log.e("fxg", "imgUrl:" + imgUrl);
						networkImages.add(imgUrl);
						// The key is the loop index i over all banners, so a banner skipped for an
						// empty image URL leaves a gap in the keys.
						networkMapImages.put(i, homeBannersBeans);
					}
				}
			}
			// The carousel keeps a 750:256 ratio across the screen width; integer math on a
			// 1080-pixel screen gives 1080 * 256 / 750 = 368.
			int bannerHeight = screenWidth * 256 / 750;
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, bannerHeight);// 创建LayoutParams对象
			banner.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

			//圆点指示器
			banner.setBannerStyle(1);
			// Page images are created and loaded by the inner GlideImageLoader, so they all use
			// optionsBanner.
			banner.setImageLoader(new GlideImageLoader());
			banner.setBannerAnimation(Transformer.Default);
			// Pages advance every 3000 ms until onStop or onDestroy stops autoplay.
			banner.setDelayTime(3000);
			banner.setIndicatorGravity(6);
			banner.setImages(networkImages);
			banner.setOnBannerListener(this);
			banner.isAutoPlay(true);
			banner.start();
			//商品列表
			if (homeQueryDataBeans != null) {
				// The floors arrive all at once, so the adapter is told there is no more data, its
				// page count is set to the floor count and it is marked at its last state; this is
				// why loadMoreData can do nothing.
				List<HomeFloorsBean> homeFloors = homeQueryDataBeans.getHomeFloors();
				if (homeFloors != null && homeFloors.size() > 0) {
					mMyOrderInfoBeanList.addAll(homeFloors);
					homeGoodListAdapter.addData(mMyOrderInfoBeanList);
					homeGoodListAdapter.setHasMore(false);
					homeGoodListAdapter.setPageCount(mMyOrderInfoBeanList.size());
					homeGoodListAdapter.setLastedStatus();
				}
			}
		}
	}

	/**
	 * banner的图片加载
	 */
	public class GlideImageLoader extends ImageLoader {
		/**
		 * Called by the banner for each page; the scale type is forced to center-crop before Glide
		 * loads the path with the shared optionsBanner placeholder and error image.
		 */
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Glide.with(context.getApplicationContext())
					.load(path)
					.apply(optionsBanner)
					.into(imageView);
		}

		/**
		 * Each carousel page is inflated from item_iv_banner, so attributes set in that layout
		 * apply to the returned ImageView.
		 */
		@Override
		public ImageView createImageView(Context context) {
			LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View convertView = inflate.inflate(R.layout.item_iv_banner, null);
			ImageView iv = (ImageView) convertView.findViewById(R.id.iv_show_banner);
			return iv;
		}
	}
	/**
	 * Nothing to page in: init already sets hasMore to false after loading every floor.
	 */
	@Override
	public void loadMoreData() {
	}

	/**
	 * 停止banner自动播放并释放
	 */
	@Override
	public void onDestroy() {
		// The banner is stopped and set to null so the later onStop and onStart calls skip it
		// instead of restarting playback on a view being torn down.
		if (banner != null) {
			banner.stopAutoPlay();
			banner=null;
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void OnBannerClick(int position) {
		// A tap is handled only when position is inside the bean map's size and a bean exists for
		// that key; other taps are ignored.
		if (networkImages != null && networkImages.size() > 0) {
			if (networkMapImages != null && networkMapImages.size() > 0) {
				if (position > -1 && position < networkMapImages.size()) {
					HomeBannersBean homeBannersBean = networkMapImages.get(position);
					if (homeBannersBean!=null){
						// The jump ids are concatenated with "" so they become strings whatever
						// their bean types are.
						String jumpId = "" + homeBannersBean.getJumpId();
						String jumpIds = "" + homeBannersBean.getJumpIds();
						int jumpType = homeBannersBean.getJumpType();
						// jumpType 0 opens the product detail page for jumpId; 1 opens search with
						// jumpIds as both the parent id and typeId; any other value does nothing.
						if (jumpType==0){
							//跳转到商品详情
							if (!StringUtils.isEmpty(jumpId)){
								Bundle bundle = new Bundle();
								bundle.putString("product_SysNo", jumpId);
								goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
							}
						}else if (jumpType==1){
							//跳转到type
							Bundle bundle = new Bundle();
							bundle.putString("SEARCH_PARENT_ID",jumpIds);
							try {
								bundle.putString("typeId", jumpIds);
							}catch (NumberFormatException e) {
							}
							bundle.putInt("sourceType", 1);
							bundle.putInt("search_type", 1);
							bundle.putString("search_key", "");
							goToActivity(getActivity(), SearchActivity.class, bundle);
						}

					}
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads nothing; the spinner is stopped at once so it never stays
		// spinning.
		swipeToLoadLayout.setRefreshing(false);
	}

	/**
	 * 进入详情
	 * @param position
	 */
	@Override
	public void onDetailsClick(int position, String sku) {
		// The sku from the floor adapter becomes product_SysNo for the detail page; position is
		// not used.
		Bundle bundle = new Bundle();
		bundle.putString("product_SysNo", sku);
		goToActivity(getActivity(), GoodsDetailActivity.class,bundle);
	}

	/**
	 * 删除
	 * @param position
	 */
	@Override
	public void onDeleteClick(int position, String sku) {

	}

	@Override
	public void onPictureClick(int position, String jumpIds, int type) {
		// Type 1 opens search by jumpIds only when it is non-empty; type 0 treats jumpIds as a
		// product number and opens the detail page without checking it; other types are ignored.
		if (type==1) {
			//跳转到type
			if (!StringUtils.isEmpty(jumpIds)) {
				Bundle bundle = new Bundle();
				bundle.putInt("search_type", 1);
				bundle.putInt("sourceType", 1);
				bundle.putString("typeId", jumpIds);
				goToActivity(getActivity(), SearchActivity.class, bundle);
			}
		}else if (type==0){
			Bundle bundle = new Bundle();
			bundle.putString("product_SysNo", jumpIds);
			goToActivity(getActivity(), GoodsDetailActivity.class,bundle);
		}
	}

	/**
	 * 点击抢
	 * @param position
	 * @param sysNo
	 */
	@Override
	public void onGrabSheetClick(int position, String sysNo) {
		// An empty sysNo makes the tap do nothing; otherwise the product detail page opens.
		if (!StringUtils.isEmpty(sysNo)){
			Bundle bundle = new Bundle();
			bundle.putString("product_SysNo", sysNo);
			goToActivity(getActivity(), GoodsDetailActivity.class,bundle);
		}
	}

	/**
	 * 借豆
	 * @param position
	 * @param sysNo
	 */
	@Override
	public void borrowBeans(int position, String sysNo, String productUrl) {
		// A logged-in user with a non-empty sysNo starts the share-URL request, and productUrl is
		// passed on as the card's image. A logged-out user gets one-click login when the host
		// enables it, or the login screen; the cast requires the host to be a SkiActivity.
		if (((SwapSpaceApplication)getActivity().getApplicationContext()).imdata.getIsLogin()){
			if (!StringUtils.isEmpty(sysNo)){
				getJieDouSharedUrl(productUrl,sysNo);
			}
		} else {
			SkiActivity skiActivity = (SkiActivity) getActivity();
			if (skiActivity.isOneClickLoginEnable()) {
				skiActivity.oneClickLogin();
			} else {
				goToActivity(getActivity(), LoginNewActivity.class);
			}
		}
	}
	/**
	 * Callback from AutoMaticPageGridView; this fragment takes no action for it.
	 */
	@Override
	public void OnItemClicked(int position, Object item) {

	}

	/**
	 * Routes a category tap by its directUrl. Behaviour depends on whether the current time lies
	 * strictly inside a fixed window: inside it, an unrecognised path at position 1 opens the
	 * red-packet popup; outside it, "/?show=beanbag" has its own branch. Padding cells carry ""
	 * and fall into the no-op branch.
	 */
	@Override
	public void onItemClick(PageGridView parent, int position) {
		SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
		boolean isLogin = swapSpaceApplication.imdata.getIsLogin();
		// Positions outside the list are ignored, so a tap on a stale position cannot index past
		// the end.
		if (position>-1&&position<dataClassificationList.size()){
			String directUrl = (String) dataClassificationList.get(position).get("directUrl");
			//实例化当前时间
			Date date = new Date();
			//创建时间格式
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Timestamp.valueOf parses these strings in the device's default time zone, so the
			// window boundaries move with the user's zone.
			Timestamp startDateTime = Timestamp.valueOf("2020-01-24 00:00:00");
			Timestamp endDateTime = Timestamp.valueOf("2020-01-30 23:59:59");
			long lTime = startDateTime.getTime();
			long lEndTime = endDateTime.getTime();
			long nowLongTime = date.getTime();
			// startTime is now minus the window start and count is the window end minus now; the
			// first branch needs both to be positive, so a tap exactly on a boundary goes to the
			// outside branch.
			long startTime = nowLongTime - lTime;
			long count = lEndTime - nowLongTime;
			if (startTime>0&&count>0){
				if (directUrl.equals("/signin")){
					if (isLogin) {
						// 签到即领红包
						goToActivity(getActivity(), LedHongBaoActivity.class);
					}else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				}else if (directUrl.equals("/?show=shop")){
					if (isLogin) {
						//开店中心
						swapSpaceApplication.imdata.setNewSharedType(3);
						UserMessAgeBean messAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
						if (messAgeBean!=null){
							String loginPhone = messAgeBean.getCellPhone();
							Bundle bundle = new Bundle();
							bundle.putString("phone", loginPhone);
							bundle.putInt("fragment_type", 1);
							goToActivity(getActivity(), OpenShopActivity.class, bundle);
						}else {
							Toasty.info(getActivity(),"用户信息为空").show();
						 return;
						}

					} else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				}else if (directUrl.equals("/inviteFriends")){
					if (isLogin) {
						//邀请好友
						goToActivity(getActivity(), InvitationFriendActivity.class);
					}else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				}else if (directUrl.equals("/pages/postage/postage")){
					//满49包邮
					goToActivity(getActivity(), FreshPackageMailActivity.class);
				}else if (directUrl.equals("/lowbuy")){
					//今日低价
					goToActivity(getActivity(), LowPriceBuyingMainActivity.class);
				}else if (directUrl.equals("/gbIndex")){
					//金钻
					goToActivity(getActivity(), GoldenGoldProductsMainActivity.class);
				}else if (directUrl.equals("/spike")){
					//限时秒杀
					goToActivity(getActivity(), SpikeActivity.class);
				} else if (directUrl.equals("")){
					//空链接不处理
				}else  if (directUrl.equals("/?show=toast")){
					//超值特惠
					MainActivity mainActivity = (MainActivity) getParentFragment().getActivity();
					mainActivity.setSelectTab(2);
				}else if (directUrl.equals("/activityNinetyNine")){
					//先登录
					if(swapSpaceApplication.imdata.getIsLogin()){
						Bundle bundle=new Bundle();
						// The page URL is built from the test host or the production host
						// according to UrlUtils.isProductionEnvironment.
						if (!UrlUtils.isProductionEnvironment) {
							bundle.putString("acivitiesUrls","https://test.mall.example/#/activityNinetyNine");
						}else {
							bundle.putString("acivitiesUrls","https://mall.example/#/activityNinetyNine");
						}
						goToActivity(getActivity(),NewExclusiveActivity.class,bundle);
					} else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				} else if (directUrl.equals("/activity0903")){
					//新人专享
					if (ConfigureUtils.isNewExclusive) {
						if (swapSpaceApplication.imdata.getIsLogin()) {
							Bundle bundle = new Bundle();
							if (!UrlUtils.isProductionEnvironment) {
								bundle.putString("acivitiesUrls", "https://test.mall.example/#" + directUrl);
							} else {
								bundle.putString("acivitiesUrls", "https://mall.example/#" + directUrl);
							}
							goToActivity(getActivity(), NewExclusiveActivity.class, bundle);
						} else {
							SkiActivity skiActivity = (SkiActivity) getActivity();
							if (skiActivity.isOneClickLoginEnable()) {
								skiActivity.oneClickLogin();
							} else {
								goToActivity(getActivity(), LoginNewActivity.class);
							}
						}
					}else {
						if (isLogin) {
							MainActivity mainActivity = (MainActivity) getActivity();
							mainActivity.showHongBao();
						} else {
							SkiActivity skiActivity = (SkiActivity) getActivity();
							if (skiActivity.isOneClickLoginEnable()) {
								skiActivity.oneClickLogin();
							} else {
								goToActivity(getActivity(), LoginNewActivity.class);
							}
						}
					}
				}else {
					// Inside the window, an unmatched path at position 1 shows the red-packet
					// popup without checking login; any other position opens the page built from
					// directUrl after a login check.
					if (position==1) {
						MainActivity mainActivity = (MainActivity) getActivity();
							mainActivity.showHongBao();
					}else {
						//先登录
						if (swapSpaceApplication.imdata.getIsLogin()) {
							Bundle bundle = new Bundle();
							if (!UrlUtils.isProductionEnvironment) {
								bundle.putString("acivitiesUrls", "https://test.mall.example/#" + directUrl);
							} else {
								bundle.putString("acivitiesUrls", "https://mall.example/#" + directUrl);
							}
							goToActivity(getActivity(), NewExclusiveActivity.class, bundle);
						} else {
							SkiActivity skiActivity = (SkiActivity) getActivity();
							if (skiActivity.isOneClickLoginEnable()) {
								skiActivity.oneClickLogin();
							} else {
								goToActivity(getActivity(), LoginNewActivity.class);
							}
						}
					}
				}

			} else {
				// Outside the window, the bean-bag entry opens the activity0903 page when the flag
				// is on, or shows the red-packet popup when it is off; both cases need login.
				if (directUrl.equals("/?show=beanbag")){
					Log.e("================","抢豆包beanbag");
					if (ConfigureUtils.isNewExclusive){
						if (swapSpaceApplication.imdata.getIsLogin()){
							Bundle bundle=new Bundle();
							if (!UrlUtils.isProductionEnvironment) {
								bundle.putString("acivitiesUrls","https://test.mall.example/#/activity0903");
							}else {
								bundle.putString("acivitiesUrls","https://mall.example/#/activity0903");
							}
							goToActivity(getActivity(),NewExclusiveActivity.class,bundle);
						} else {
							SkiActivity skiActivity = (SkiActivity) getActivity();
							if (skiActivity.isOneClickLoginEnable()) {
								skiActivity.oneClickLogin();
							} else {
								goToActivity(getActivity(), LoginNewActivity.class);
							}
						}
					}else {
						if (isLogin) {
							MainActivity mainActivity = (MainActivity) getActivity();
							//判断版本是否大于等于7.0
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								mainActivity.showHongBao();
							}
						} else {
							SkiActivity skiActivity = (SkiActivity) getActivity();
							if (skiActivity.isOneClickLoginEnable()) {
								skiActivity.oneClickLogin();
							} else {
								goToActivity(getActivity(), LoginNewActivity.class);
							}
						}
					}
				} else if (directUrl.equals("/signin")){
					if (isLogin) {
						// 签到即领红包
						goToActivity(getActivity(), LedHongBaoActivity.class);
					}else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				}else if (directUrl.equals("/?show=shop")){
					if (isLogin) {
						//开店中心
						swapSpaceApplication.imdata.setNewSharedType(3);
						UserMessAgeBean messAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
						if (messAgeBean!=null){
							String loginPhone = messAgeBean.getCellPhone();
							Bundle bundle = new Bundle();
							bundle.putString("phone", loginPhone);
							bundle.putInt("fragment_type", 1);
							goToActivity(getActivity(), OpenShopActivity.class, bundle);
						}else {
							Toasty.info(getActivity(),"用户信息为空").show();
							return;
						}

					} else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				}else if (directUrl.equals("/inviteFriends")){
					if (isLogin) {
						//邀请好友
						goToActivity(getActivity(), InvitationFriendActivity.class);
					}else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				}else if (directUrl.equals("/lowbuy")){
					//今日低价
					goToActivity(getActivity(), LowPriceBuyingMainActivity.class);
				}else if (directUrl.equals("/pages/postage/postage")){
						//满49包邮
							goToActivity(getActivity(), FreshPackageMailActivity.class);
				}else if (directUrl.equals("/gbIndex")){
					//金钻
					goToActivity(getActivity(), GoldenGoldProductsMainActivity.class);
				}else if (directUrl.equals("/spike")){
					//限时秒杀
					goToActivity(getActivity(), SpikeActivity.class);
				} else if (directUrl.equals("")){
					//空链接不处理
				}else  if (directUrl.equals("/?show=toast")){
					//超值特惠
					MainActivity mainActivity = (MainActivity) getParentFragment().getActivity();
					mainActivity.setSelectTab(2);
				}else if (directUrl.equals("/activityNinetyNine")){
					//先登录
					if(swapSpaceApplication.imdata.getIsLogin()){
						Bundle bundle=new Bundle();
						if (!UrlUtils.isProductionEnvironment) {
							bundle.putString("acivitiesUrls","https://test.mall.example/#/activityNinetyNine");
						}else {
							bundle.putString("acivitiesUrls","https://mall.example/#/activityNinetyNine");
						}
						goToActivity(getActivity(),NewExclusiveActivity.class,bundle);
					} else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				} else if (directUrl.equals("/activity0903")){
					//新人专享
					if (ConfigureUtils.isNewExclusive) {
						if (swapSpaceApplication.imdata.getIsLogin()) {
							Bundle bundle = new Bundle();
							if (!UrlUtils.isProductionEnvironment) {
								bundle.putString("acivitiesUrls", "https://test.mall.example/#" + directUrl);
							} else {
								bundle.putString("acivitiesUrls", "https://mall.example/#" + directUrl);
							}
							goToActivity(getActivity(), NewExclusiveActivity.class, bundle);
						} else {
							SkiActivity skiActivity = (SkiActivity) getActivity();
							if (skiActivity.isOneClickLoginEnable()) {
								skiActivity.oneClickLogin();
							} else {
								goToActivity(getActivity(), LoginNewActivity.class);
							}
						}
					}else {
						if (isLogin) {
							MainActivity mainActivity = (MainActivity) getActivity();
							mainActivity.showHongBao();
						} else {
							SkiActivity skiActivity = (SkiActivity) getActivity();
							if (skiActivity.isOneClickLoginEnable()) {
								skiActivity.oneClickLogin();
							} else {
								goToActivity(getActivity(), LoginNewActivity.class);
							}
						}
					}
				}else  {
					//先登录
					if(swapSpaceApplication.imdata.getIsLogin()){
						Bundle bundle=new Bundle();
						if (!UrlUtils.isProductionEnvironment) {
							bundle.putString("acivitiesUrls","https://test.mall.example/#"+directUrl);
						}else {
							bundle.putString("acivitiesUrls","https://mall.example/#"+directUrl);
						}
						goToActivity(getActivity(),NewExclusiveActivity.class,bundle);
					} else {
						SkiActivity skiActivity = (SkiActivity) getActivity();
						if (skiActivity.isOneClickLoginEnable()) {
							skiActivity.oneClickLogin();
						} else {
							goToActivity(getActivity(), LoginNewActivity.class);
						}
					}
				}
			}
		}
	}

	/**
	 * 获取分享的URL
	 */
	private void getJieDouSharedUrl(String prouctImage,String sysNo) {
		// The customer code is sent as "" when no user bean is stored. On status "OK", the message
		// field is parsed again as JSON, and its shareUrl and titles are passed on; the shareUrl
		// becomes the mini-program path, while the product image URL serves both as the card image
		// and as the fallback webpage link.
		Map<String, Object> params = new HashMap<>();
		params.put("productId", sysNo);
		UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getUserMessAgeBean();
		String customerCode = "";
		if (userMessAgeBean != null) {
			customerCode = userMessAgeBean.getCustomerCode();
		}
		params.put("customerCode", customerCode);
		OkGo.<String>get(UrlUtils.API_getShareUrl_jiedou)
				.paramsObject(params)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						WaitDialog.dismiss();
						NetJavaApi3 netJavaBean = JSON.parseObject(response.body(), NetJavaApi3.class);
						String status = netJavaBean.getStatus();
						// Any status other than "OK" shows the server's message in a dialog; the
						// wait dialog is closed before any of these branches.
						if (status.equals("OK")) {
							String data = netJavaBean.getMessage();
							if (!StringUtils.isEmpty(data)) {
								JSONObject jsonObject = JSONObject.parseObject(data);
								if (jsonObject != null && jsonObject.containsKey("shareUrl")) {
									jsonObject.getString("images");
									String shareUrl = jsonObject.getString("shareUrl");
									String mainTitle = jsonObject.getString("mainTitle");
									String secondTitle = jsonObject.getString("secondTitle");
									// A reply without shareUrl, or with an empty one, ends in an
									// error dialog instead of a share.
									if (!StringUtils.isEmpty(shareUrl)) {
										// 小图 小程序
										shareMiniProgram(shareUrl, prouctImage, mainTitle, secondTitle);
									} else {
										MessageDialog.show(getActivity(), "", "\n分享url为空!");
									}
								} else {
									MessageDialog.show(getActivity(), "", "\n返回信息异常!");

								}
							} else {
								MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
							}
						} else {
							MessageDialog.show(getActivity(), "", "\n" + netJavaBean.getMessage());
						}
					}

					@Override
					public void onError(Response<String> response) {
						// A failed request only closes the wait dialog; the user sees no message.
						super.onError(response);
						WaitDialog.dismiss();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						// The wait dialog is opened here and closed in onSuccess or onError,
						// whichever runs.
						WaitDialog.show(getActivity(), "请求中");

					}
				});
	}

	@Override
	public void onStop() {
		// Autoplay stops whenever the fragment is no longer visible; onStart resumes it.
		if (banner != null)
			//停止自动滑动
			banner.stopAutoPlay();
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Autoplay restarts only if the banner still exists and has images, so an empty carousel
		// is never started.
		if (banner != null) {
			if (networkImages != null && networkImages.size() > 0)
				banner.startAutoPlay();
		}
	}

	// 查询新人专享活动
	private void queryActivity (){
        // The request needs an attached activity for its dialogs, so the method returns early
        // without one.
        if (getActivity() == null) {
            return;
        }
		Map<String,String> params=new HashMap<>();
		// Asks for up to 10 activities from offset 1; only the first one returned is used.
		params.put("limit","10");
		params.put("offset","1");

		OkGo.<String>get(UrlUtils.API_ACTIVITY_QUERYACTIVITY)
				.params(params)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						WaitDialog.dismiss();
						NetJavaApi3 netJavaBean1 = JSON.parseObject(response.body(), NetJavaApi3.class);
						String status = netJavaBean1.getStatus();
						String message = netJavaBean1.getMessage();
						if (status.equals("OK")){
							String rows = netJavaBean1.getRows();
							// An empty or "[]" rows string hides the horizontal strip; otherwise
							// the first activity's id is passed to queryIte.
							if (!StringUtils.isEmpty(rows)&&!rows.equals("[]")) {
								List<NewAdvertisingBean> newAdvertisingBeans= JSON.parseObject(rows, new TypeReference<List<NewAdvertisingBean>>() {});
								if (newAdvertisingBeans!=null&&newAdvertisingBeans.size()>0){
									NewAdvertisingBean newAdvertisingBean = newAdvertisingBeans.get(0);
									int id = newAdvertisingBean.getId();
									String activityId=""+id;
									if (!StringUtils.isEmpty(activityId)){
										//根据活动ID查询活动下的商品
										queryIte(activityId);
									}
								}
							}else {
								// With no activities the product strip is hidden, although
								// bindLayout made it visible for the flag.
								horizontalScrollView.setVisibility(View.GONE);
							}
						} else {
							// A non-"OK" status shows the server message and leaves the strip as
							// it is.
							MessageDialog.show(getActivity(), "", "\n" + message);
						}
					}
					@Override
					public void onError(Response<String> response) {
						WaitDialog.dismiss();
						MessageDialog.show(getActivity(), "", "\n网络不佳");
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						WaitDialog.show(getActivity(), "加载中...");
					}
				});
	}
	/**
	 * Fetches up to 10 products of one activity, turns each into a string map with prices
	 * formatted by MoneyUtils, and sizes gvMainHomeFirst1 as a single row wide enough to scroll
	 * inside horizontalScrollView.
	 */
	private void queryIte (String activityId){
		Map<String,String> params=new HashMap<>();
		params.put("activityId",activityId);
		params.put("limit","10");
		params.put("offset","1");

		OkGo.<String>get(UrlUtils.API_ACTIVITY_QUERYITEM)
				.params(params)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						// The callback can arrive after the user has left, so all work is skipped
						// when the activity is gone or destroyed.
						if (getActivity() == null || getActivity().isDestroyed()) {
						} else {
							WaitDialog.dismiss();
							NetJavaApi3 netJavaBean1 = JSON.parseObject(response.body(), NetJavaApi3.class);
							String status = netJavaBean1.getStatus();
							String message = netJavaBean1.getMessage();
							if (status.equals("OK")){
								String rows = netJavaBean1.getRows();
								if (!StringUtils.isEmpty(rows)&&!rows.equals("[]")){
									horizontalScrollView.setVisibility(View.VISIBLE);
									List<NewAdvertisingListBean> newAdvertisingBeansList= JSON.parseObject(rows, new TypeReference<List<NewAdvertisingListBean>>() {});
									if (newAdvertisingBeansList!=null&&newAdvertisingBeansList.size()>0) {
										// New beans are appended to newAdvertisingListBeans, and
										// the loop below converts every bean in that list into
										// rows for dataMenuListActivityGoods.
										newAdvertisingListBeans.addAll(newAdvertisingBeansList);
										//广告列表
										int screenWidth = (((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()- ScreenUtils.dip2px(getActivity(), 20f))/3;
										if (newAdvertisingListBeans!=null&&newAdvertisingListBeans.size()>0) {

											NewAdvertisingListBean newAdvertisingListBean=null;
											if (newAdvertisingListBeans!=null&&newAdvertisingListBeans.size()>0){
												for (int i = 0; i < newAdvertisingListBeans.size(); i++) {
													newAdvertisingListBean=newAdvertisingListBeans.get(i);
													if (newAdvertisingListBean!=null){
														Map<String,Object> dataListActivityGoodsMap=new HashMap<>();
														int productId = newAdvertisingListBean.getProductId();
														String imgUrl = newAdvertisingListBean.getImgUrl();
														String productTitle = newAdvertisingListBean.getProductTitle();
														double envPrice = newAdvertisingListBean.getEnvPrice();
														String activityId=""+newAdvertisingListBean.getActivityId();
														double converBeanPrice = newAdvertisingListBean.getConverBeanPrice();
														double priceBasicPrice = newAdvertisingListBean.getPriceBasicPrice();
														int id = newAdvertisingListBean.getId();
														String productTitle1 = newAdvertisingListBean.getProductPromotionTitle();
														double cashPrice = newAdvertisingListBean.getCashPrice();
														String productName1 = newAdvertisingListBean.getProductName();
														String imageUrl = newAdvertisingListBean.getImageUrl();
														double priceCurrentPrice = newAdvertisingListBean.getPriceCurrentPrice();
														if (!StringUtils.isEmpty(productTitle)) {
															dataListActivityGoodsMap.put("productTitle", productTitle);
														} else {
															dataListActivityGoodsMap.put("productTitle", "");
														}
														if (!StringUtils.isEmpty(imgUrl)) {
															dataListActivityGoodsMap.put("imgUrl", imgUrl);
														} else {
															dataListActivityGoodsMap.put("imgUrl", "");
														}
														// The ids are stored as strings and every price as
														// formatted text, so the adapter reads only strings
														// from these maps.
														dataListActivityGoodsMap.put("productId", "" + productId);
														dataListActivityGoodsMap.put("id", "" + id);
														dataListActivityGoodsMap.put("envPrice", MoneyUtils.formatDouble(envPrice));
														dataListActivityGoodsMap.put("converBeanPrice", MoneyUtils.formatDouble(converBeanPrice));
														dataListActivityGoodsMap.put("priceBasicPrice", MoneyUtils.formatDouble(priceBasicPrice));
														dataListActivityGoodsMap.put("priceCurrentPrice", MoneyUtils.formatDouble(priceCurrentPrice));
														dataListActivityGoodsMap.put("cashPrice", MoneyUtils.formatDouble(cashPrice));
														if (!StringUtils.isEmpty(activityId)) {
															dataListActivityGoodsMap.put("activityId", activityId);
														} else {
															dataListActivityGoodsMap.put("activityId", "");
														}
														if (!StringUtils.isEmpty(productTitle1)) {
															dataListActivityGoodsMap.put("productPromotionTitle", productTitle1);
														} else {
															dataListActivityGoodsMap.put("productPromotionTitle", "");
														}
														if (!StringUtils.isEmpty(productName1)) {
															dataListActivityGoodsMap.put("productName", productName1);
														} else {
															dataListActivityGoodsMap.put("productName", "");
														}
														if (!StringUtils.isEmpty(imageUrl)) {
															dataListActivityGoodsMap.put("imageUrl", imageUrl);
														} else {
															dataListActivityGoodsMap.put("imageUrl", "");
														}
														dataMenuListActivityGoods.add(dataListActivityGoodsMap);
													}
												}
											}
											int number = (dataMenuListActivityGoods.size() + 1);
											DisplayMetrics dm = new DisplayMetrics();
											getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
											// 总宽度 = 每项宽度 * 项数 + 间距
											int allWidth = (screenWidth * dataMenuListActivityGoods.size()) + (number * 15);
											LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, ViewGroup.LayoutParams.MATCH_PARENT);
											// Setting the grid wider than the screen is what makes
											// the enclosing HorizontalScrollView scroll.
											gvMainHomeFirst1.setLayoutParams(params);
											// 设置每项宽度
											gvMainHomeFirst1.setColumnWidth(screenWidth);
											// 设置间距
											gvMainHomeFirst1.setHorizontalSpacing(15);
											// 设置样式
											gvMainHomeFirst1.setStretchMode(GridView.NO_STRETCH);
											// 设置List项数目
											gvMainHomeFirst1.setNumColumns(dataMenuListActivityGoods.size());
											// The adapter gets the same cell width so each item
											// can size itself to match the columns set above.
											HomeAdvertisingListAdapter homeAdvertisingListAdapter = new HomeAdvertisingListAdapter(getActivity(), dataMenuListActivityGoods, screenWidth);
											gvMainHomeFirst1.setAdapter(homeAdvertisingListAdapter);
										}

									}
								}else {
									horizontalScrollView.setVisibility(View.GONE);
								}
							}else if(status.equals("ERROR")) {
								MessageDialog.show(getActivity(), "", "\n" + message);
							}
						}
					}
					@Override
					public void onError(Response<String> response) {
						// As in onSuccess, nothing is shown when the activity is gone; otherwise
						// the wait dialog closes and a poor-network message appears.
						if (getActivity() == null || getActivity().isDestroyed()) {
						} else {
							WaitDialog.dismiss();
							MessageDialog.show(getActivity(), "", "\n网络不佳");
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						// Opens the wait dialog that onSuccess or onError closes again.
						WaitDialog.show(getActivity(), "加载中...");
					}
				});
	}

	/********************   分享  *******************************/
	/**
	 * 小程序分享的缩略图数据
	 */
	byte [] thumbDatas = null;
	/**
	 * Used for both share thumbnails: the shop photo acts as placeholder and error image, and the
	 * load runs at high priority.
	 */
	RequestOptions options = new RequestOptions()
			.placeholder(R.mipmap.shop_photo)       //设置占位图(正在加载,图片未显示时)
			.error(R.mipmap.shop_photo)             // 设置error图标(请求失败图片)
			.priority(Priority.HIGH);               //优先

	/**
	 * 分享定制好的小程序
	 * @param mShareUrl
	 * @param images
	 * @param mainTitle
	 * @param secondTitle
	 */
	private void shareMiniProgram(String mShareUrl,String images, String mainTitle, String secondTitle) {
		// Sharing goes on only when WebChatUtils reports WeChat is installed; otherwise an install
		// prompt is shown.
		if (WebChatUtils.isWeixinAvilible(getActivity())) {
			shareDialog(mShareUrl,images,mainTitle,secondTitle);
		} else {
			MessageDialog.show(getActivity(), "", "\n您还没有安装微信，请安装后，再分享！");
		}
	}


	/**
	 * 底部弹出分享框
	 */
	private void showShareDialog(String images,String mShareUrl, String mainTitle, String secondTitle) {
		// Bottom sheet offering chat, timeline or cancel; the first two call the webpage form of
		// sendWxUrl with scene 0 or 1 and then close the sheet.
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);//定义dialog样式
		View inflate = View.inflate(getActivity(), R.layout.dialog_wx_sharing, null);//定义一个xml用来做分享的布局
		dialog.setContentView(inflate);//把布局赋值给dialog
		Window window = dialog.getWindow();//获取dialog对话框
		window.setGravity(Gravity.BOTTOM); //设置窗口出来的位置
		window.setWindowAnimations(R.style.main_menu_animStyle);//添加动画
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//更新布局
		dialog.show();

		//微信好友
		dialog.findViewById(R.id.wx_friends).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendWxUrl(0,mainTitle,secondTitle,mShareUrl,images);
				dialog.dismiss();
			}
		});
		//朋友圈
		dialog.findViewById(R.id.wx_friends_circle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendWxUrl(1,mainTitle,secondTitle,mShareUrl,images);
				dialog.dismiss();
			}
		});
		//取消
		dialog.findViewById(R.id.wx_friends_cannle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 *
	 * @param scene
	 * @param title
	 * @param content
	 * @param webUrl
	 * @param url
	 */
	public void sendWxUrl(int scene ,String title,String content,String webUrl,String url){
		//定义一个图文消息
		String shareUrl = webUrl;//点击分享图片后跳转的链接
		// The webpage form of sendWxUrl builds its message first; the request is sent from the
		// Glide callback when an image URL is given, so the method returns before anything is
		// sent.
		String shareUrlTitle = title;//标题：
		String shareUrlContent = content;//内容：
		WXWebpageObject webpage= new WXWebpageObject();
		webpage.webpageUrl = shareUrl;
		wxMediaMessage = new WXMediaMessage(webpage);
		wxMediaMessage.title = shareUrlTitle;
		wxMediaMessage.description = shareUrlContent;
		// A new byte stream is made per call, so each fallback thumbnail is written into an empty
		// buffer.
		baos = new ByteArrayOutputStream();
		//判断是否为空
		if (!StringUtils.isEmpty(url)) {
			Glide.with(getActivity().getApplicationContext())
					.asBitmap()
					.load(url)
					.apply(options)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
							Bitmap bitmap =resource;
							//缩放图片
							Bitmap bmp = GoodsDetailActivity.scaleImage(bitmap, 200, 200);
							wxMediaMessage.setThumbImage(bmp);
							SendMessageToWX.Req req = new SendMessageToWX.Req();
							req.transaction = buildTransaction("webpage");
							req.message = wxMediaMessage;
							// Scene 0 sends to a chat; every other value sends to the timeline.
							if (scene==0){
								req.scene = SendMessageToWX.Req.WXSceneSession;
							}else {
								req.scene = SendMessageToWX.Req.WXSceneTimeline;
							}
							api.sendReq(req);
						}
						@Override
						public void onLoadFailed(@Nullable Drawable errorDrawable) {
							super.onLoadFailed(errorDrawable);
							// On load failure the bundled shop photo is used; PNG output is
							// lossless, so the quality argument 100 has no effect.
							thumb = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.shop_photo);
							thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
							wxMediaMessage.thumbData = baos.toByteArray();
							SendMessageToWX.Req req = new SendMessageToWX.Req();
							req.transaction = buildTransaction("webpage");
							req.message = wxMediaMessage;
							if (scene==0){
								req.scene = SendMessageToWX.Req.WXSceneSession;
							}else {
								req.scene = SendMessageToWX.Req.WXSceneTimeline;
							}
							api.sendReq(req);
						}
					});
		}else {
			//使用默认缩略图
			thumb = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.shop_photo);
			thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
			wxMediaMessage.thumbData = baos.toByteArray();
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("webpage");
			req.message = wxMediaMessage;
			if (scene==0){
				req.scene = SendMessageToWX.Req.WXSceneSession;
			}else {
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			}
			api.sendReq(req);
		}
	}

	/**
	 * 弹出框分享
	 * @param mShareUrl
	 * @param mUrlImage
	 * @param mainTitle
	 * @param secondTitle
	 */
	private void shareDialog(String mShareUrl, String mUrlImage, String mainTitle, String secondTitle) {
		// Shows the share dialog and builds the card only when the user taps its image: the
		// product image is loaded, compressed and sent as a mini-program message, with the bundled
		// 500 icon used if loading fails.
		ShareBeanDialog.Builder builder = new ShareBeanDialog.Builder((getActivity()));
		builder.setOnClickImgListener(new ShareBeanDialog.Builder.OnClickImgListener() {
			@Override
			public void clickImg() {
				Glide.with(getActivity())
						.asBitmap()
						.load(mUrlImage)
						.apply(options)
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
								if (resource != null) {
									// The bitmap is compressed by quality with a target of 120 *
									// 1024 = 122880 bytes before it becomes the card's thumbnail.
									thumbDatas = ImgFileUtils.compressByQuality(resource, 120 * 1024, false);
									sendWxUrl(mUrlImage, mShareUrl, mainTitle, secondTitle, thumbDatas);
								}
							}

							@Override
							public void onLoadFailed(@Nullable Drawable errorDrawable) {
								super.onLoadFailed(errorDrawable);
								Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.default_icon_new_500);
								thumbDatas = ImgFileUtils.compressByQuality(bmp, 120 * 1024, false);
								sendWxUrl(mUrlImage, mShareUrl, mainTitle, secondTitle, thumbDatas);
							}
						});
			}
		});

		ShareBeanDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * 小程序
	 *
	 * @param webpageUrl  兼容低版本的网页链接
	 * @param path        小程序页面路径
	 * @param title       小程序消息title
	 * @param description 小程序消息desc
	 */
	public void sendWxUrl(String webpageUrl, String path, String title, String description, byte[] thumbData) {
		// webpageUrl is the link shown where mini-programs cannot open, and path is the page
		// opened inside the mini-program.
		WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
		miniProgramObj.webpageUrl = webpageUrl;// 兼容低版本的网页链接
		//设置分享的小程序版本
		//正式版:0，测试版:1，体验版:2
		if (UrlUtils.isProductionEnvironment) {
			miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
		} else {
			miniProgramObj.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
		}
		miniProgramObj.userName = "YOUR_WX_MINI_PROGRAM_ID";     // 小程序原始id
		miniProgramObj.path = path;            //小程序路径
		WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
		msg.title = title;                    // 小程序消息title
		msg.description = description;        // 小程序消息desc
		msg.thumbData = thumbData;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("miniProgram");
		req.message = msg;
		// The scene is fixed to chat, so this form never posts to the timeline.
		req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
		api.sendReq(req);
	}

	private String buildTransaction(final String type) {
		// Joins the type with the current time in milliseconds, for example "miniProgram" followed
		// by those digits, so each request gets a distinct transaction id; a null type yields only
		// the digits.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/********************   分享  *******************************/

	/*******
	 *
	 * 更新token
	 */
	private void getNewToken() {
		UrlUtils urlUtils = new UrlUtils();
		String gateway_login_refreshToken = UrlUtils.gateway_login_refreshToken;
		// The request carries the stored user token, the refresh token and a fixed sys-id header,
		// and is tagged with its own URL so it can be looked up by that tag.
		OkGo.<String>get(gateway_login_refreshToken)
				.headers("user-token",getuserToken())
				.headers("Authorization-refreshToken",getAuthorizationRefreshToken())
				.headers("sys-id","2009")
				.tag(gateway_login_refreshToken)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (getActivity() == null || getActivity().isDestroyed()) {
						} else {
							WaitDialog.dismiss();
							try {
								GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
								int code = gatewayReturnBean.getCode();
								String status = gatewayReturnBean.getStatus();
								// Tokens are updated only when the body has code 2000 and status
								// "OK"; they are read from the response headers, not the body.
								if (code==2000&&status.equals("OK")){
									SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
									UserMessAgeBean messAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
									// With no stored user bean, a new one is made so the returned
									// tokens are still kept.
									if (messAgeBean==null){
										messAgeBean=new UserMessAgeBean();
									}
                                    String  accessToken =  response.headers().get("Authorization-accessToken");
                                    String  refreshToken =  response.headers().get("Authorization-refreshToken");
									// An empty header leaves the old token in place, so a reply
									// carrying only one token updates only that one.
									if (!StringUtils.isEmpty(accessToken)) {
										messAgeBean.setAuthorizationAccessToken(accessToken);
									}
									if (!StringUtils.isEmpty(refreshToken)) {
										messAgeBean.setAuthorizationRefreshToken(refreshToken);
									}
									swapSpaceApplication.imdata.setUserMessAgeBean(messAgeBean);
								}
							} catch (Exception e) {

							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						if (getActivity() == null || getActivity().isDestroyed()) {
						} else {
							// A failed refresh shows the poor-network message only while the
							// activity is alive.
							MessageDialog.show(getActivity(), "", getResources().getString(R.string.poor_network));
						}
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

	/**
	 * Returns "" when no user bean is stored; otherwise returns the bean's user token as it is,
	 * for the user-token header.
	 */
	public String getuserToken(){
		SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
		UserMessAgeBean messAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
		if (messAgeBean!=null){
			String userToken = messAgeBean.getUserToken();
			return  userToken;
		}else {
			return "";
		}
	}
	/**
	 * Same lookup as getuserToken, but for the refresh token sent in the
	 * Authorization-refreshToken header.
	 */
	public String getAuthorizationRefreshToken(){
		SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
		UserMessAgeBean messAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
		if (messAgeBean!=null){
			String refreshToken = messAgeBean.getAuthorizationRefreshToken();
			return  refreshToken;
		}else {
			return "";
		}
	}
	/**
	 * Same lookup for the access token, with "" when no user bean is stored.
	 */
	public String getAuthorizationAccessToken(){
		SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
		UserMessAgeBean messAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
		if (messAgeBean!=null){
			String authorizationAccessToken = messAgeBean.getAuthorizationAccessToken();
			return  authorizationAccessToken;
		}else {
			return "";
		}
	}

}
