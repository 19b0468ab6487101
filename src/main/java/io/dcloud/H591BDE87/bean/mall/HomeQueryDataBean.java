/*
 * Gathers the home-page response into eight typed lists (types, banners, floors, copywriting,
 * navigation, advertising, recommendations and activities) and parcels them as one object.
 * writeToParcel writes each list in turn with writeList, and the constructor reached through
 * CREATOR reads them back with readArrayList in the same order. Each read passes the element
 * class's loader so the parcel can rebuild the nested beans. Getters and setters hand out and
 * store the list references themselves.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeQueryDataBean implements Parcelable  {


    private List<HomeTypesBean> homeTypes;
    private List<HomeBannersBean> homeBanners;
    private List<HomeFloorsBean> homeFloors;
    private List<HomeCopywrsBean> homeCopywrs;
    private List<HomeNavigsBean> homeNavigs;
    private List<HomeAdvertiseBean> homeAdvertise;
    private List<HomeRecommendBean> homeRecommend;
    private List<HomeActivityBean> homeActivity;

    public HomeQueryDataBean() {
    }

    /**
     * The eight reads must follow the writeToParcel order exactly; with lists, a shift would feed
     * one section's elements into another's field.
     */
    protected HomeQueryDataBean(Parcel in) {
        // readArrayList returns a raw list, so element types are not checked here; each list holds
        // whatever objects were written at that position.
        homeTypes = in.readArrayList(HomeTypesBean.class.getClassLoader());
        homeBanners = in.readArrayList(HomeBannersBean.class.getClassLoader());
        homeFloors = in.readArrayList(HomeFloorsBean.class.getClassLoader());
        homeCopywrs = in.readArrayList(HomeCopywrsBean.class.getClassLoader());
        homeNavigs = in.readArrayList(HomeNavigsBean.class.getClassLoader());
        homeAdvertise = in.readArrayList(HomeAdvertiseBean.class.getClassLoader());
        homeRecommend = in.readArrayList(HomeRecommendBean.class.getClassLoader());
        homeActivity = in.readArrayList(HomeActivityBean.class.getClassLoader());
    }

    /**
     * Rebuilds the whole response from a parcel; newArray only allocates.
     */
    public static final Creator<HomeQueryDataBean> CREATOR = new Creator<HomeQueryDataBean>() {
        @Override
        public HomeQueryDataBean createFromParcel(Parcel in) {
            return new HomeQueryDataBean(in);
        }

        @Override
        public HomeQueryDataBean[] newArray(int size) {
            return new HomeQueryDataBean[size];
        }
    };

    public List<HomeTypesBean> getHomeTypes() {
        return homeTypes;
    }

    public void setHomeTypes(List<HomeTypesBean> homeTypes) {
        this.homeTypes = homeTypes;
    }

    public List<HomeBannersBean> getHomeBanners() {
        return homeBanners;
    }

    public void setHomeBanners(List<HomeBannersBean> homeBanners) {
        this.homeBanners = homeBanners;
    }

    public List<HomeFloorsBean> getHomeFloors() {
        return homeFloors;
    }

    public void setHomeFloors(List<HomeFloorsBean> homeFloors) {
        this.homeFloors = homeFloors;
    }

    public List<HomeCopywrsBean> getHomeCopywrs() {
        return homeCopywrs;
    }

    public void setHomeCopywrs(List<HomeCopywrsBean> homeCopywrs) {
        this.homeCopywrs = homeCopywrs;
    }

    public List<HomeNavigsBean> getHomeNavigs() {
        return homeNavigs;
    }

    public void setHomeNavigs(List<HomeNavigsBean> homeNavigs) {
        this.homeNavigs = homeNavigs;
    }

    public List<HomeAdvertiseBean> getHomeAdvertise() {
        return homeAdvertise;
    }

    public void setHomeAdvertise(List<HomeAdvertiseBean> homeAdvertise) {
        this.homeAdvertise = homeAdvertise;
    }

    public List<HomeRecommendBean> getHomeRecommend() {
        return homeRecommend;
    }

    public void setHomeRecommend(List<HomeRecommendBean> homeRecommend) {
        this.homeRecommend = homeRecommend;
    }

    public List<HomeActivityBean> getHomeActivity() {
        return homeActivity;
    }

    /**
     * Each setter keeps the given reference, so a caller's later edits to the list stay visible
     * through this bean.
     */
    public void setHomeActivity(List<HomeActivityBean> homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A list that is null is written as a null marker and read back as null, so an absent section
     * survives the round trip as null rather than as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(homeTypes);
        dest.writeList(homeBanners);
        dest.writeList(homeFloors);
        dest.writeList(homeCopywrs);
        dest.writeList(homeNavigs);
        dest.writeList(homeAdvertise);
        dest.writeList(homeRecommend);
        dest.writeList(homeActivity);
    }
}
