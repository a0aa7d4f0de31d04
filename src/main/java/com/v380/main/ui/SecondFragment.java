/*
 * Inflates the playback tab's layout, leaving attachment to the fragment manager, and answers true
 * to every back press without doing anything.
 */
package com.v380.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnoto.vaa8.R;

/**
 * The playback tab.
 */
public class SecondFragment extends HomeBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.second, container, false);
	}

	@Override
	public boolean onBack() {
		return true;
	}
}
