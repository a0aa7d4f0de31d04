/*
 * Reuses the whole player and changes only the stream-area label resource.
 */
package com.v380.v380;

import com.ralnoto.vaa8.R;

/**
 * The player for fisheye cameras (cam types 1 and 2).
 */
public class NVPlayerPlayFishEyeActivity extends NVPlayerPlayActivity {

	@Override
	protected int getStreamLabel() {
		return R.string.str_fisheye_stream_area;
	}
}
