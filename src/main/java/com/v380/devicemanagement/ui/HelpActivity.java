package com.v380.devicemanagement.ui;

import android.app.Activity;

import com.ralnoto.vaa8.R;

import org.androidannotations.annotations.EActivity;

/**
 * The help text.
 */
@EActivity(R.layout.help)
public class HelpActivity extends Activity {
}
