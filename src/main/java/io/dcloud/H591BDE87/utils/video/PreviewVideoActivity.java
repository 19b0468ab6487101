/*
 * Plays one video: the file path comes from the launching intent's "filePicPaht" extra and is
 * passed to the bound VideoView, which gets a standard MediaController and starts at once. onStart
 * makes the window fully opaque, and the title-bar callbacks either close this screen or open the
 * main screen.
 */
package io.dcloud.H591BDE87.utils.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

/**
 * 预览视频
 */
public class PreviewVideoActivity extends NormalActivity {

	/**
	 * Stays empty unless the launching intent carries the "filePicPaht" extra.
	 */
	private String videoPaht = "";

	@BindView(R.id.video_view)
	VideoView videoview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SkiActivity.setTitleLayoutType(1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_video);
		// Binding must come after setContentView so the video view can be found in the inflated
		// layout.
		ButterKnife.bind(this);
		showIvMenu(true, false, "", true, this);

		Intent mintent = getIntent();
		Bundle mBundle = mintent.getExtras();
		if (mBundle != null && mBundle.containsKey("filePicPaht")) {
			videoPaht = mintent.getStringExtra("filePicPaht");
		}

		// Controller and completion listener are attached before the path is set and playback
		// starts.
		videoview.setMediaController(new MediaController(this));
		videoview.setOnCompletionListener(new MyPlayerOnCompletionListener());
		videoview.setVideoPath(videoPaht);
		videoview.start();
	}

	@Override
	public void onStart() {
		super.onStart();

		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.alpha = 1f; // 不透明
		window.setAttributes(wl);
	}

	class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

		/**
		 * Empty body, so the video simply stops at its last frame.
		 */
		@Override
		public void onCompletion(MediaPlayer mp) {
		}
	}

	@Override
	public void backFinish() {
		finish();
	}

	@Override
	public void intoMain() {
		gotoActivity(this, MainActivity.class);
	}

	@Override
	public void rightMenu() {
	}

	@Override
	public void btnCancle() {

	}

	@Override
	public void btnSave() {

	}



}
