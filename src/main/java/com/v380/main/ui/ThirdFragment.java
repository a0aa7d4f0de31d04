/*
 * Opens a LockDialog when the lockEntry view is clicked; AndroidAnnotations binds the method to
 * the view whose ID matches its name, in the generated ThirdFragment_.
 */
package com.v380.main.ui;

import com.ralnoto.vaa8.R;
import com.v380.devicemanagement.ui.LockDialog;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * The more tab: sets the lock password asked at launch.
 */
@EFragment(R.layout.third)
public class ThirdFragment extends HomeBaseFragment {

	@Click
	void lockEntry() {
		new LockDialog(getActivity(), R.style.dialog2, 1, null).show();
	}

	@Override
	public boolean onBack() {
		return true;
	}
}
