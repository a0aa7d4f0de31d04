/*
 * Splash screen that sets the refresh flag, waits three seconds on a background thread, and then,
 * back on the UI thread, opens NewMenuActivity2. It opens it directly when the stored password
 * attribute equals the empty string, and otherwise only after LockDialog reports a result.
 */
package com.v380;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import com.ralnoto.vaa8.R;
import com.v380.comm.BaseActivity;
import com.v380.comm.SharedPreferencesUtil;
import com.v380.devicemanagement.ui.LockDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.start)
@Fullscreen
@WindowFeature(Window.FEATURE_NO_TITLE)
public class StartActivity extends BaseActivity {

	SharedPreferencesUtil sp;
	@Override
	@AfterViews
	public void initDate() {
		sp=new SharedPreferencesUtil(this);
		sp.addAttribute(SharedPreferencesUtil.ISREFRESH,true);
		loging();
	}

	@Background
	void loging() {

		try {
			Thread.sleep(3 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		startMain();
	}
	
	/**
	 * Finishing after the launch keeps the splash out of the back stack.
	 */
	private void start(){
		Intent intent = new Intent(this, NewMenuActivity2.class);
		startActivity(intent);
		finish();
	}

	@UiThread
	void startMain() {
		// Skips navigation if the activity is already finishing by the time the wait ends.
		if (!isFinishing()) {
				if("".equals(sp.getAttribute(SharedPreferencesUtil.PWDEORD))){
					start();
				}else{
					// With a stored password, start runs only from the dialog's result callback.
					Dialog dialog=new LockDialog(this, R.style.dialog2,2,new LockDialog.LockResult() {
						@Override
						public void result() {
							StartActivity.this.start();
						}
					});
					dialog.setCancelable(true);
					dialog.show();
				}
		}
	}
	

}
