/*
 * Runs as a Robolectric test but asserts nothing: it builds the splash activity, then builds the
 * main screen from the intent the splash started, and prints that screen's header title, three tab
 * labels and the token the server got.
 */
package com.v380;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoto.alarmserver.AlarmServer;
import com.ralnoto.vaa8.R;
import com.v380.v380.LocalDefines;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a start (the README's start command; the test run leaves it out): starts the
 * alarm-server stand-in, points the app at it, launches the app and prints the screen it ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		AlarmServer server = new AlarmServer();
		// Set before any activity is built, so the app's requests reach this server and not the
		// default address.
		LocalDefines.strAlarmServer = server.url();
		StartActivity_ splash = Robolectric.buildActivity(StartActivity_.class).setup().get();
		// Waits 3.3 s of wall-clock time; settle then runs the main looper so the splash's started
		// intent is recorded before it is read.
		Thread.sleep(3300);
		AppTest.settle();
		NewMenuActivity2 m = Robolectric.buildActivity(NewMenuActivity2.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		AppTest.settle();
		String screen = m.getLocalClassName() + ": " + ((TextView) m.findViewById(R.id.head_title)).getText();
		ViewGroup tabs = (ViewGroup) m.findViewById(R.id.mIndicator);
		// Each tab is read as a ViewGroup whose second child is the label; fewer than three tabs
		// would throw.
		for (int i = 0; i < 3; i++) {
			screen += " | " + ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText();
		}
		System.out.println(screen + "\nalarm server got client " + server.client);
		// Skipped if anything above throws.
		server.stop();
	}
}
