/*
 * A playback overlay that attaches itself over an anchor view and drives a MediaPlayerControl.
 * setAnchorView has to come first: it inflates the controller layout and binds the buttons and
 * seek bar, and show() attaches the overlay only once an anchor is set. A private Handler runs two
 * messages: SHOW_PROGRESS refreshes the seek bar and time labels about once a second while the
 * video plays and the overlay is visible, and FADE_OUT hides the overlay after the timeout given
 * to show(). Touches, trackball motion, clicks and most key presses call show() again, which
 * restarts the fade countdown; hide() detaches the view and stops the progress loop. The seek bar
 * uses a 0–1000 scale that updateProgress and the drag listener convert to and from milliseconds.
 */
package com.velrozo.statics;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.res.text.Drawables;
import app.res.text.Ids;
import app.res.text.Layouts;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

/**
 * A view containing controls for a media player: a "Play/Pause" button, a
 * "Next" button and a seek bar with time labels.
 * 
 * Playback is driven through the MediaPlayerControl interface.
 */
public class VideoControllerView extends FrameLayout {
	/**
	 * Time in ms the controller stays visible after the last interaction before FADE_OUT hides it.
	 */
	private static final int sDefaultTimeout = 3000;
	/**
	 * Handler message codes: FADE_OUT calls hide(), and SHOW_PROGRESS refreshes progress and may
	 * reschedule itself.
	 */
	private static final int FADE_OUT = 1;
	private static final int SHOW_PROGRESS = 2;

	private MediaPlayerControl mediaPlayer;
	private Context context;
	private ViewGroup anchorView;
	private View rootView;
	
	private Button playPauseButton;
	private Button nextButton;
	
	private SeekBar seekBar;
	private TextView currentTimeLabel, totalTimeLabel;
	/**
	 * True while this view is added to anchorView; show() uses it to avoid adding the view twice.
	 */
	private boolean controllerShowing;
	/**
	 * Set during a seek-bar drag. It makes updateProgress return early and stops the progress loop
	 * from rescheduling.
	 */
	private boolean userSeeking;
	private View.OnClickListener nextListener, prevListener;
	/**
	 * Reusable buffer for formatTime. It is created in bindControls, so formatTime must not run
	 * before the controls are bound.
	 */
	StringBuilder formatBuilder;
	Formatter formatter;

	
	/**
	 * Used for XML inflation. rootView stays null here, so onFinishInflate binds nothing until
	 * setAnchorView builds the layout.
	 */
	public VideoControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.rootView = null;
		this.context = context;
		Log.i("VideoControllerView", "VideoControllerView");
	}

	/**
	 * Builds no layout; the controls appear only after setAnchorView.
	 */
	public VideoControllerView(Context context, boolean useFastForward) {
		super(context);
		this.context = context;
		
		Log.i("VideoControllerView", "VideoControllerView");
	}

	public VideoControllerView(Context context) {
		this(context, true);
		Log.i("VideoControllerView", "VideoControllerView");
	}

	/*
	 * We use a weak ref to prevent the Handler from keeping the view alive.
	 */
	private static class WeakControllerHandler extends Handler {

		private final WeakReference<VideoControllerView> viewRef;

		WeakControllerHandler(VideoControllerView view) {
			viewRef = new WeakReference<VideoControllerView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			VideoControllerView view = viewRef.get();
			// Messages that arrive after the view is collected, or before a player is set, are
			// dropped.
			if (view == null || view.mediaPlayer == null) {
				return;
			}
			int pos;
			switch (msg.what) {
			case FADE_OUT:
				view.hide();
				break;
			case SHOW_PROGRESS:
				pos = view.updateProgress();
				if (!view.userSeeking && view.controllerShowing
						&& view.mediaPlayer.isPlaying()) {
					msg = obtainMessage(SHOW_PROGRESS);
					// Reschedules only while playing, visible and not dragging, aligned to the
					// next whole second of playback: at position 2350 ms the next update comes 650
					// ms later.
					sendMessageDelayed(msg, 1000 - (pos % 1000));
				}
				break;
			}
		}
	}

	/**
	 * Bound to the looper of the thread that constructs the view; all FADE_OUT and SHOW_PROGRESS
	 * traffic goes through it.
	 */
	private Handler handler  = new WeakControllerHandler(this);

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Binds only when a layout already exists; after XML inflation rootView is null, so
		// binding waits for setAnchorView.
		if (rootView != null) {
			bindControls(rootView);
		}
	}
	
	private void updatePlayPauseEnabled() {
		if (mediaPlayer == null) {
			return;
		}
		try {
			// This only ever disables the button; re-enabling is left to setEnabled.
			if (playPauseButton != null && !mediaPlayer.canPause()) {
				playPauseButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError ex) {
			// An implementation without canPause() leaves the button enabled.
		}
	}
	
	private View.OnClickListener playPauseClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			doPauseResume();
			// Clicks also restart the default three-second hide countdown.
			show(sDefaultTimeout);
		}
	};

	private View.OnClickListener nextClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			doSkipNext();
			show(sDefaultTimeout);
		}
	};

	private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			// An hour-long timeout keeps the overlay up for the whole drag; onStopTrackingTouch
			// brings it back to the default.
			show(3600000);
			userSeeking = true;
			Log.i("VideoControllerView", "seek cahnged");
			//make sure we are not receiving a direct message from sendMessage
			handler.removeMessages(SHOW_PROGRESS);
		}

		@Override
		public void onProgressChanged(SeekBar bar, int p, boolean fromuser) {
			
			if (mediaPlayer == null) {
				return;
			}
			
			if (!fromuser) {
				// We're not interested in programmatically generated changes to
				// the progress bar's position.
				return;
			}
			
			long duration = mediaPlayer.getDuration();
			// Maps the 0–1000 progress back to milliseconds, with long arithmetic against int
			// overflow. Progress 250 on a 200000 ms video seeks to 50000 ms.
			long newposition = (duration * p) / 1000L;
			// Seeks once per reported change during the drag and updates only the current-time
			// label.
			mediaPlayer.seekTo((int) newposition);
			Log.i("VideoControllerView", "progress" + newposition);
			if (currentTimeLabel != null)
				currentTimeLabel.setText(formatTime((int) newposition));
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			userSeeking = false;
			updateProgress();
			updatePlayPauseButton();
			show(sDefaultTimeout);
			// Restarts the progress loop that was stopped at the start of the drag.
			handler.sendEmptyMessage(SHOW_PROGRESS);
		}
	};

	private void bindControls(View rootView) {
		playPauseButton = (Button) rootView.findViewById(Ids.playPauseButton);
		if (playPauseButton != null) {
			playPauseButton.requestFocus();
			playPauseButton.setOnClickListener(playPauseClickListener);
		}

		nextButton = (Button) rootView.findViewById(Ids.nextButton);
		if (nextButton != null) {
			nextButton.requestFocus();
			nextButton.setOnClickListener(nextClickListener);
		}

		seekBar = (SeekBar) rootView.findViewById(Ids.seekBar);
		if (seekBar != null) {
			if (seekBar instanceof SeekBar) {
				SeekBar seeker = (SeekBar) seekBar;
				seeker.setOnSeekBarChangeListener(seekBarChangeListener);
			}
			// 1000 steps is the scale that updateProgress and onProgressChanged convert against.
			seekBar.setMax(1000);
		}

		totalTimeLabel = (TextView) rootView.findViewById(Ids.totalTime);
		currentTimeLabel = (TextView) rootView.findViewById(Ids.currentTime);
		
		// The formatter writes into formatBuilder; formatTime clears the buffer before each use.
		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
		updateNavigationListeners();
	}
	
	private void updateNavigationListeners() {
	}

	private int updateProgress() {
		Log.i("VideoControllerView", "setProgress");
		// Returns 0 without touching the views when no player is set or while the user drags, so
		// the drag position is not overwritten.
		if (mediaPlayer == null || userSeeking) {
			return 0;
		}
		
		int position = mediaPlayer.getCurrentPosition();
		int duration = mediaPlayer.getDuration();
		if (seekBar != null) {
			// With a duration of 0 or less the bar position is left as it is, which avoids a
			// division by zero; 30000 of 120000 ms gives 250.
			if (duration > 0) {
				// use long to avoid overflow
				long pos = 1000L * position / duration;
				seekBar.setProgress((int) pos);
			}
			int percent = mediaPlayer.getBufferPercentage();
			// The buffer percentage of 0–100 is scaled by 10 to match the 1000-step bar: 45%
			// becomes 450.
			seekBar.setSecondaryProgress(percent * 10);
		}

		if (totalTimeLabel != null)
			totalTimeLabel.setText(formatTime(duration));
		if (currentTimeLabel != null)
			currentTimeLabel.setText(formatTime(position));

		return position;
	}

	private String formatTime(int timeMs) {
		// Drops milliseconds and shows hours only when they are non-zero: 3725000 ms gives
		// 1:02:05, and 65000 ms gives 01:05.
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		
		// Resets the shared buffer; without this, each call would append to the previous result.
		formatBuilder.setLength(0);
		String ret = hours > 0
				? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
				: formatter.format("%02d:%02d", minutes, seconds).toString();
		
		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch re-shows the controller and restarts the countdown; returning true consumes
		// the event.
		show(sDefaultTimeout);
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		// Returning false lets the trackball event continue to other handlers after the re-show.
		show(sDefaultTimeout);
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		{
			// With no player every key is consumed and nothing else happens.
			if (mediaPlayer == null)
				return true;
			int keyCode = event.getKeyCode();
			// True only for the first press, so key repeats and key-up events do not toggle the
			// player again.
			final boolean uniqueDown = event.getRepeatCount() == 0
					&& event.getAction() == KeyEvent.ACTION_DOWN;
			if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
					|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
					|| keyCode == KeyEvent.KEYCODE_SPACE) {
				if (uniqueDown) {
					doPauseResume();
					show(sDefaultTimeout);
					if (playPauseButton != null) {
						playPauseButton.requestFocus();
					}
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
				if (uniqueDown && !mediaPlayer.isPlaying()) {
					mediaPlayer.start();
					updatePlayPauseButton();
					show(sDefaultTimeout);
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
					|| keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
				if (uniqueDown && mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					updatePlayPauseButton();
					show(sDefaultTimeout);
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
					|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
					|| keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
				// Volume keys pass through without re-showing the controller.
				return super.dispatchKeyEvent(event);
			} else if (keyCode == KeyEvent.KEYCODE_BACK
					|| keyCode == KeyEvent.KEYCODE_MENU) {
				// Back and menu hide the overlay on the first press and are consumed, so they are
				// not passed on from here.
				if (uniqueDown) {
					hide();
				}
				return true;
			}
		}
		// Any other key re-shows the controller and continues normal dispatch.
		show(sDefaultTimeout);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Show the controller on screen. It will go away automatically after
	 * 'timeout' milliseconds of inactivity.
	 * 
	 * @param timeout
	 *            The timeout in milliseconds. Use 0 to show the controller
	 *            until hide() is called.
	 */
	public void show(int timeout) {
		// Attaches only when the view is hidden and anchored; without an anchor the rest still
		// runs, but nothing becomes visible.
		if (!controllerShowing && anchorView != null) {
			updateProgress();
			if (playPauseButton != null) {
				playPauseButton.requestFocus();
			}
			updatePlayPauseEnabled();
			FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT,
					Gravity.NO_GRAVITY);
			anchorView.addView(this, tlp);
			controllerShowing = true;
		}

		updatePlayPauseButton();
		updateNextButtonIcon();
		// Starts the progress loop at once; each call sends another SHOW_PROGRESS even when one is
		// already queued.
		handler.sendEmptyMessage(SHOW_PROGRESS);

		Message msg = handler.obtainMessage(FADE_OUT);
		// With 0 no fade is queued here, so the overlay stays until hide(); a fade queued by an
		// earlier call is not removed.
		if (timeout != 0) {
			handler.removeMessages(FADE_OUT);
			handler.sendMessageDelayed(msg, timeout);
		}
		
		Log.i("VideoControllerView", "show");
	}

	/**
	 * Remove the controller from the screen.
	 */
	public void hide() {
		// Without an anchor, controllerShowing is left unchanged.
		if (anchorView == null)
			return;

		try {
			// If removal throws IllegalArgumentException, it is logged, the progress messages stay
			// queued, and the flag is still cleared.
			anchorView.removeView(this);
			handler.removeMessages(SHOW_PROGRESS);
		} catch (IllegalArgumentException ex) {
			Log.w("MediaController", "already removed");
		}
		controllerShowing = false;
		Log.i("VideoControllerView", "hide");
	}

	public void setAnchorView(ViewGroup view) {
		anchorView = view;
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Replaces any earlier controller layout, so calling this again rebinds every control to a
		// fresh layout.
		removeAllViews();
		View v = makeControllerView();
		addView(v, frameParams);
	}

	/**
	 * Create the view that holds the widgets that control playback. Derived
	 * classes can override this to create their own.
	 * 
	 * @return The controller view.
	 */
	protected View makeControllerView() {
		// Inflated without a parent, so the layout's root params are ignored and setAnchorView
		// supplies match-parent params.
		rootView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						Layouts.videoController, null);

		bindControls(rootView);
		return rootView;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The play/pause button follows the flag, then updatePlayPauseEnabled may disable it again
		// when the player cannot pause; the next button is left alone.
		if (playPauseButton != null) {
			playPauseButton.setEnabled(enabled);
		}
		
		if (seekBar != null) {
			seekBar.setEnabled(enabled);
		}
		updatePlayPauseEnabled();

		super.setEnabled(enabled);
	}

	public interface MediaPlayerControl {
		
		void start();
		
		void playNext();

		void pause();

		int getDuration();

		int getCurrentPosition();

		void seekTo(int i);

		boolean isPlaying();

		int getBufferPercentage();

		boolean canPause();
		
		boolean hasNext();
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		// Refreshes both button icons at once; progress updates start only on the next show().
		mediaPlayer = player;
		updatePlayPauseButton();
		updateNextButtonIcon();
	}

	/**
	 * Stores the next and prev button click listeners.
	 */
	public void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev) {
		nextListener = next;
		prevListener = prev;

		if (rootView != null) {
			updateNavigationListeners();
		}
	}

	public void updateNextButtonIcon() {
		if (rootView != null && nextButton != null && mediaPlayer != null) {
			// Shows the disabled-looking icon when there is no next item, but the button stays
			// clickable and still calls playNext.
			if (mediaPlayer.hasNext()) {
				nextButton.setBackgroundResource(Drawables.next);
			} else {
				nextButton.setBackgroundResource(Drawables.nextDisabled);
			}
		}
	}

	public void updatePlayPauseButton() {
		if (rootView != null && playPauseButton != null && mediaPlayer != null) {
			// The icon shows the action the next click performs: pause while playing, play
			// otherwise.
			if (mediaPlayer.isPlaying()) {
				playPauseButton.setBackgroundResource(Drawables.pause);
			} else {
				playPauseButton.setBackgroundResource(Drawables.play);
			}
		}
	}

	private void doPauseResume() {
		if (mediaPlayer == null) {
			return;
		}

		// Toggles by the current state, then refreshes the icon; callers also re-show the
		// controller.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		} else {
			mediaPlayer.start();
		}
		updatePlayPauseButton();
	}

	private void doSkipNext() {
		if (mediaPlayer == null) {
			return;
		}

		// The player decides whether a next item exists; hasNext is not checked here.
		mediaPlayer.playNext();
	}

}
