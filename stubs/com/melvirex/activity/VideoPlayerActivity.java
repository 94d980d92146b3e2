/*
 * Stand-in for an activity of the maker's push SDK (com.melvirex.activity), which no registry
 * serves: plays the video at the extra "video_path" in a VideoView, full screen.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class VideoPlayerActivity extends Activity {
	/** The screen; the playback controller anchors on it. */
	protected FrameLayout root;
	protected VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new FrameLayout(this);
		videoView = new VideoView(this);
		root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		setContentView(root);
		// The app's own controller (com.velrozo.statics.VideoControllerView) is attached here:
		// anchored on root, driving videoView.
		videoView.setOnPreparedListener(player -> videoView.start());
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_path")));
	}
}
