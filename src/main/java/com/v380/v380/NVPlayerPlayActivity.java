/*
 * Shows the device's ID in a text area, with the format string chosen by getStreamLabel so
 * subclasses change only the label.
 */
package com.v380.v380;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ralnoto.sdk.media.LoginHandle;
import com.ralnoto.vaa8.R;

/**
 * The player. Video needs a renderer and a device, not rebuilt: a plain stream area stands in.
 */
public class NVPlayerPlayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		setTitle(getIntent().getStringExtra("name"));
		// The device_param extra is required: without it loginHandle is null and the next line
		// throws.
		LoginHandle loginHandle = getIntent().getParcelableExtra("device_param");
		((TextView) findViewById(R.id.streamArea)).setText(getString(getStreamLabel(), loginHandle.getnDevID()));
	}

	/**
	 * Any override must name a string taking one integer argument, which receives the device ID,
	 * e.g. 501.
	 */
	protected int getStreamLabel() {
		return R.string.str_stream_area;
	}
}
