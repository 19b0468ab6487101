/*
 * Binds one video item of a list: onBind shows the item title below the player, reconfigures a
 * per-holder GSYVideoOptionBuilder and applies it to the SampleCoverVideo player, then wires the
 * back, fullscreen and refresh buttons. The refresh icon is shown only on position 0, and its
 * clicks are forwarded to the RefreshClickLitener given through setRefreshClickLitener. Most
 * playback callbacks only log. Entering fullscreen unmutes the shared GSYVideoManager and copies
 * the title into the fullscreen player's title view.
 */
package io.dcloud.H591BDE87.discover.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.discover.DiscoverVideoPlayActivity;
import io.dcloud.H591BDE87.discover.SampleCoverVideo;
import io.dcloud.H591BDE87.discover.bean.FindResponseDTOBean;
import io.dcloud.H591BDE87.utils.yixia.camera.util.Log;

import java.util.HashMap;
import java.util.Map;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    public static final String TAG = "RecyclerView2List";
    /**
     * Set from outside through setRefreshClickLitener; while it is null, taps on the refresh icon
     * do nothing.
     */
    private RefreshClickLitener refreshClickLitener;
    /**
     * Used to open fullscreen and, when it is a DiscoverVideoPlayActivity, to finish that activity
     * from the back button.
     */
    protected Context context;
    SampleCoverVideo gsyVideoPlayer;
    TextView title_bottom;
    ImageView imageView;
    /**
     * Created once per holder and reused on every onBind; each setter in the chain overwrites the
     * previous item's value before build applies the whole set to the player.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        gsyVideoPlayer = (SampleCoverVideo) itemView.findViewById(R.id.video_item_player);
        title_bottom = itemView.findViewById(R.id.title_bottom);
        imageView = new ImageView(context);

        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }


    /**
     * 绑定数据
     */
    public void onBind(int position, FindResponseDTOBean dataBean) {
        String url = dataBean.getUrl();
        // A null title becomes an empty string, so setText and setVideoTitle never receive null.
        String title = "";
        if (dataBean.getTitle() != null) {
            title = dataBean.getTitle();
        }
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        title_bottom.setText(title);

        // The play tag and the adapter position passed here let the shared GSY manager tell which
        // list item owns the current playback; looping is on and fullscreen is locked to
        // landscape.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(url).
                setVideoTitle(title)
                .setCacheWithPlay(false)
                // 设置全屏视频的旋转
                .setRotateViewAuto(true)
                .setLockLand(true).setLooping(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Log.e("aaaaa", "onPrepared");

                        gsyVideoPlayer.isIfCurrentIsFullscreen();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Fullscreen always forces sound on through the shared manager, whatever
                        // the inline mute state was.
                        GSYVideoManager.instance().setNeedMute(false);
                        // 显示横向标题
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {
                        super.onClickStartThumb(url, objects);
                        Log.e("aaaaa", "onClickStartThumb");
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        Log.e("aaaaa", "onStartPrepared");
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                        Log.e("aaaaa", "onClickStartError");
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        Log.e("aaaaa", "onAutoComplete");
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        Log.e("aaaaa", "onPlayError");
                    }

                    @Override
                    public void onComplete(String url, Object... objects) {
                        super.onComplete(url, objects);
                        Log.e("aaaaa", "onComplete");
                    }
                }).build(gsyVideoPlayer);


        // The inline title is hidden because title_bottom already shows it, and the back button is
        // forced visible on every bind.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        gsyVideoPlayer.getBackButton().setOnClickListener(view -> {
            // The back button finishes the host only when it is a DiscoverVideoPlayActivity; in
            // any other host the tap does nothing.
            if (context instanceof DiscoverVideoPlayActivity) {
                ((DiscoverVideoPlayActivity) context).finish();
            }
        });


        // Replaces the player's own fullscreen handling with resolveFullBtn, which uses this
        // holder's context.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(gsyVideoPlayer);

            }
        });

        // Both branches are needed because holders are recycled: a view first bound at position 0
        // would otherwise keep the icon visible at later positions.
        if (position == 0) {
            gsyVideoPlayer.getVideo_refresh_iv().setVisibility(View.VISIBLE);
        } else {
            gsyVideoPlayer.getVideo_refresh_iv().setVisibility(View.GONE);
        }

        gsyVideoPlayer.getVideo_refresh_iv().setOnClickListener(view -> {
            if (refreshClickLitener != null) {
                refreshClickLitener.click();
            }
        });

    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }


    /**
     * Gives the owner of the holder direct access to the bound player, for example to control
     * playback.
     */
    public SampleCoverVideo getPlayer() {
        return gsyVideoPlayer;
    }


    public void setRefreshClickLitener(RefreshClickLitener refreshClickLitener) {
        this.refreshClickLitener = refreshClickLitener;
    }

    public interface RefreshClickLitener {
        void click();
    }


}
