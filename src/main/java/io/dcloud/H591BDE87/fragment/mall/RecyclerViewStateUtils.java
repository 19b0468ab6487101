/*
 * Reads and updates a LoadingFooter on a RecyclerView whose adapter is a
 * HeaderAndFooterRecyclerViewAdapter; with any other adapter the setters do nothing and the getter
 * reports Normal. The first setFooterViewState creates the footer on demand and scrolls to it,
 * while the two-argument overload only changes the state of a footer that already exists. Each
 * method casts the adapter's footer view to LoadingFooter, so any footer added elsewhere must be
 * of that type.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

public class RecyclerViewStateUtils {

    public static void setFooterViewState( Activity activity, RecyclerView recyclerView, int page_size, LoadingFooter.State status, View.OnClickListener errorListener) {

        // A missing or finishing activity skips everything, since a new footer would be built from
        // this activity.
        if(activity == null || activity.isFinishing()){
            return;
        }

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if(outerAdapter!=null && HeaderAndFooterRecyclerViewAdapter.class.isInstance(outerAdapter)){

            // An inner list shorter than page_size returns before any footer is added or changed;
            // with page_size 10 and 7 inner items the method stops at that check.
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;

            //if current page has fewer than page_size items, then there is no more.
            if(headerAndFooterAdapter.getInnerAdapter().getItemCount() < page_size){
                return;
            }

            if(headerAndFooterAdapter.getFooterViewsCount() > 0) {   //footer already added
                LoadingFooter footer = (LoadingFooter)headerAndFooterAdapter.getFooterView();  //注意Item 类型
                footer.setState(status);
                // errorListener is attached only when the state is NetWorkError, so taps on the
                // footer reach it only after a network error state has been set.
                if(status==LoadingFooter.State.NetWorkError){
                    footer.setOnClickListener(errorListener);
                }
                // The footer is the last adapter position, so scrolling there brings the new state
                // into view.
                recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount() - 1);

            }else {   //no footer yet
                LoadingFooter footerView =new LoadingFooter(activity);
                footerView.setState(status);
                if(status==LoadingFooter.State.NetWorkError){
                    footerView.setOnClickListener(errorListener);
                }
                headerAndFooterAdapter.addFooterView(footerView);
                recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount() - 1);
            }

        }
    }



    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView){
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if( outerAdapter!=null && HeaderAndFooterRecyclerViewAdapter.class.isInstance( outerAdapter ) ){

            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;

            if(headerAndFooterAdapter.getFooterViewsCount() > 0){
                LoadingFooter footerView = (LoadingFooter)headerAndFooterAdapter.getFooterView();
                return footerView.getState();
            }
        }

        // Normal is also the result when there is no footer or no wrapping adapter.
        return LoadingFooter.State.Normal;
    }

    /**
     * Unlike the other overload, this one never adds a footer, ignores page size and does not
     * scroll.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State status){

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if( outerAdapter!=null && HeaderAndFooterRecyclerViewAdapter.class.isInstance( outerAdapter ) ){

            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;

            if( headerAndFooterAdapter.getFooterViewsCount() > 0 )   {

                LoadingFooter footerView = (LoadingFooter)headerAndFooterAdapter.getFooterView();
                footerView.setState(status);
            }
        }
    }



}
