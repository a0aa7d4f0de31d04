package com.v380.comm;

import android.app.Activity;

/**
 * Base of the app's plain screens; initDate fills the screen once its views exist.
 */
public abstract class BaseActivity extends Activity {

	public abstract void initDate();
}
