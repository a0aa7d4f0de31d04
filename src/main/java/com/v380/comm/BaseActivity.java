/*
 * Common parent of the plain activities; each one supplies initDate, and showToast shows a short
 * toast from a string resource.
 */
package com.v380.comm;

import android.app.Activity;
import android.widget.Toast;

/**
 * Base of the app's plain screens; initDate fills the screen once its views exist.
 */
public abstract class BaseActivity extends Activity {

	public abstract void initDate();

	protected void showToast(int rid) {
		Toast.makeText(this, rid, Toast.LENGTH_SHORT).show();
	}
}
