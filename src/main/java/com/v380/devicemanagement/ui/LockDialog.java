/*
 * Sets or checks the lock password stored under PWDEORD in the config preferences. The type
 * chooses the title and what OK does. Type 1 saves the entry and closes; any other type compares
 * the entry with the stored one and calls LockResult only on a match. A wrong entry leaves the
 * dialog open and shows a toast.
 */
package com.v380.devicemanagement.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnoto.vaa8.R;
import com.v380.comm.SharedPreferencesUtil;

/**
 * Type 1 stores what is typed as the lock password ("" turns the lock off); type 2 asks for it and
 * calls the result when it is right.
 */
public class LockDialog extends Dialog implements View.OnClickListener {

	public interface LockResult {
		void result();
	}

	private final int type;
	private final LockResult lockResult;
	private final SharedPreferencesUtil sp;

	public LockDialog(Context context, int style, int type, LockResult lockResult) {
		super(context, style);
		this.type = type;
		this.lockResult = lockResult;
		sp = new SharedPreferencesUtil(context);
		setContentView(R.layout.lock_dialog);
		((TextView) findViewById(R.id.lockTitle)).setText(type == 1 ? R.string.str_lock_set : R.string.str_lock_input);
		findViewById(R.id.lockOk).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String pwd = ((EditText) findViewById(R.id.lockPwd)).getText().toString();
		if (type == 1) {
			// An empty entry is stored as well, and the check below treats it as no lock.
			sp.addAttribute(SharedPreferencesUtil.PWDEORD, pwd);
			Toast.makeText(getContext(), "".equals(pwd) ? R.string.str_lock_off : R.string.str_lock_saved,
					Toast.LENGTH_SHORT).show();
			dismiss();
		} else if (!"".equals(pwd) && pwd.equals(sp.getAttribute(SharedPreferencesUtil.PWDEORD))) {
			// The dialog is dismissed before the callback runs.
			dismiss();
			lockResult.result();
		} else {
			Toast.makeText(getContext(), R.string.str_lock_wrong, Toast.LENGTH_SHORT).show();
		}
	}
}
