/*
 * Stand-in for an activity of the maker's push SDK (com.melvirex.activity), which no registry
 * serves. No YouTube player can be had here, so it shows the video's id (extra "id_video")
 * under the push message ("message").
 */
package com.melvirex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class YoutubeVideoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		String message = getIntent().getStringExtra("message");
		text.setText((message != null ? message + "\n" : "") + "YouTube: " + getIntent().getStringExtra("id_video"));
		setContentView(text);
	}
}
