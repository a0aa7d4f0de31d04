/*
 * Fragment-hosting counterpart of BaseActivity; it only requires subclasses to supply initDate.
 */
package com.v380.comm;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens that hold fragments; initDate fills the screen once its views exist.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	public abstract void initDate();
}
