/*
 * Stand-in for an activity of the maker's push SDK (com.melvirex.activity), which no registry
 * serves: plays the video at the extra "video_path" in a VideoView, full screen, under the app's
 * own playback controller (com.velrozo.statics.VideoControllerView).
 */
package com.melvirex.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.velrozo.statics.VideoControllerView;

public class VideoPlayerActivity extends Activity implements VideoControllerView.MediaPlayerControl {
	private static final int CONTROLLER_TIMEOUT = 3000;
	/** The screen; the playback controller anchors on it. */
	protected FrameLayout root;
	protected VideoView videoView;
	protected VideoControllerView controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new FrameLayout(this);
		videoView = new VideoView(this);
		root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		setContentView(root);
		// The app's controller, anchored on root, drives videoView through this activity.
		controller = new VideoControllerView(this);
		controller.setMediaPlayer(this);
		controller.setAnchorView(root);
		videoView.setOnPreparedListener(player -> {
			videoView.start();
			controller.show(CONTROLLER_TIMEOUT);
		});
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_path")));
	}

	/** A touch on the video brings the controller back. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		controller.show(CONTROLLER_TIMEOUT);
		return false;
	}

	@Override
	public void start() {
		videoView.start();
	}

	/** One video per push: there is no next one. */
	@Override
	public void playNext() {
	}

	@Override
	public void pause() {
		videoView.pause();
	}

	@Override
	public int getDuration() {
		return videoView.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return videoView.getCurrentPosition();
	}

	@Override
	public void seekTo(int position) {
		videoView.seekTo(position);
	}

	@Override
	public boolean isPlaying() {
		return videoView.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		return videoView.getBufferPercentage();
	}

	@Override
	public boolean canPause() {
		return videoView.canPause();
	}

	@Override
	public boolean hasNext() {
		return false;
	}
}
