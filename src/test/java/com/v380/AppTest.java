/*
 * Drives the app end to end under Robolectric against a loopback AlarmServer and the in-memory
 * LanCamera list. Helpers build activities, type into and click views on activities or dialogs,
 * read the device list through its adapter and check toasts and started intents. Almost every UI
 * step is followed by settle, so background work and the messages it posts finish before
 * asserting. The main field holds the current NewMenuActivity2 controller, which start sets and
 * relaunch, resume, adapter and opened use.
 */
package com.v380;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnoto.alarmserver.AlarmServer;
import com.ralnoto.db.DatabaseManager;
import com.ralnoto.sdk.LanCamera;
import com.ralnoto.vaa8.R;
import com.tencent.android.tpush.XGPushConfig;
import com.v380.devicemanagement.ui.*;
import com.v380.main.ui.*;
import com.v380.v380.*;

import java.security.Permission;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * A fresh server per test, so client and devices start null.
	 */
	AlarmServer server;
	/**
	 * Null until start runs; resume, relaunch, adapter and opened throw NullPointerException
	 * before that.
	 */
	ActivityController<NewMenuActivity2> main;

	@Before
	public void setUp() throws Exception {
		server = new AlarmServer();
		// Must come before start so the app registers with this test's server.
		LocalDefines.strAlarmServer = server.url();
		// LAN is static, so cameras from an earlier test would otherwise still answer.
		LanCamera.LAN.clear();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Alternates 40 ms of real sleep, letting background threads run, with advancing the main
	 * looper 40 ms so what they posted is handled; eight rounds give about 320 ms in all, and
	 * slower work is not waited for.
	 */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 8; i++) {
			Thread.sleep(40);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		}
	}

	/**
	 * setup runs create, start, postCreate, resume and visible.
	 */
	NewMenuActivity2 start() throws Exception {
		main = Robolectric.buildActivity(NewMenuActivity2.class).setup();
		settle();
		return main.get();
	}

	/**
	 * Destroys the current main screen and builds a new one, so rows shown afterwards must come
	 * from state that outlives the activity, such as the database.
	 */
	void relaunch() throws Exception {
		main.pause().stop().destroy();
		start();
	}

	/**
	 * Pauses and resumes the same activity; tests use it to make the list re-read devices and
	 * camera states.
	 */
	void resume() throws Exception {
		main.pause().resume();
		settle();
	}

	/**
	 * Searches the dialog's or activity's window, so one helper serves both; any other object
	 * throws ClassCastException and an unknown ID gives null.
	 */
	static View view(Object screen, int id) {
		return (screen instanceof Dialog ? ((Dialog) screen).getWindow() : ((Activity) screen).getWindow())
				.getDecorView().findViewById(id);
	}

	/**
	 * A missing view throws NullPointerException, a view that is not an EditText throws
	 * ClassCastException.
	 */
	static void type(Object screen, int id, String text) {
		((EditText) view(screen, id)).setText(text);
	}

	static void click(Object screen, int id) throws Exception {
		// performClick returns true only when a click listener ran, so an unbound view fails here
		// before settling.
		assertTrue(view(screen, id).performClick());
		settle();
	}

	/**
	 * If nothing newer was shown, this is an older dialog, possibly already dismissed.
	 */
	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Tests pass a null intent for screens that need no extras.
	 */
	static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
		T a = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		return a;
	}

	/**
	 * Returns the form so callers can check whether it finished and its result code; an ID of only
	 * spaces counts as empty.
	 */
	InsertDeviceActivity_ add(String id, String pwd, String name) throws Exception {
		InsertDeviceActivity_ a = open(InsertDeviceActivity_.class, null);
		type(a, R.id.devId, id);
		type(a, R.id.devPwd, pwd);
		type(a, R.id.devName, name);
		click(a, R.id.save);
		return a;
	}

	/**
	 * The camera then answers scans, logins and status queries until setUp clears LAN.
	 */
	static LanCamera camera(int id, String pwd, int camType) {
		LanCamera camera = new LanCamera(id, pwd, "127.0.0.1", camType);
		LanCamera.LAN.add(camera);
		return camera;
	}

	/**
	 * The pull-to-refresh ListView wraps the app's adapter in a HeaderViewListAdapter, so it is
	 * unwrapped here; an unwrapped adapter would make the cast throw.
	 */
	ListAdapter adapter() {
		ListView list = ((PullToRefreshListView) main.get().findViewById(R.id.pull_refresh_grid)).getRefreshableView();
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * Builds a fresh row with no convertView or parent, so clicks reach only listeners the adapter
	 * sets on the row itself.
	 */
	View row(int i) {
		return adapter().getView(i, null, null);
	}

	/**
	 * Joins name and state per row as "name state;", e.g. "Door Offline  Disarmed;102 Offline
	 * Disarmed;"; the double spaces come from the state text.
	 */
	String rows() {
		String s = "";
		for (int i = 0; i < adapter().getCount(); i++) {
			s += ((TextView) row(i).findViewById(R.id.itemName)).getText() + " "
					+ ((TextView) row(i).findViewById(R.id.itemState)).getText() + ";";
		}
		return s;
	}

	/**
	 * Unlike click, the performClick result is ignored, so a row without a listener fails only at
	 * later assertions.
	 */
	void tap(int row) throws Exception {
		row(row).performClick();
		settle();
	}

	/**
	 * Returns the latest dialog without settling; if the click opened nothing, an older dialog
	 * comes back.
	 */
	Dialog more(int row) {
		row(row).findViewById(R.id.itemMore).performClick();
		return dialog();
	}

	/**
	 * Consumes one started intent per call; if nothing was started, getComponent throws
	 * NullPointerException instead of failing the assertion.
	 */
	Intent opened(Class<?> screen) {
		Intent i = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static void assertToast(int id) {
		// Checks only the latest toast, not how many were shown.
		assertEquals(str(id), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Replaces the SecurityManager so System.exit on this thread throws a SecurityException that
	 * is caught; checkPermission is empty so nothing else is refused, and finally removes the
	 * manager. Another SecurityException message fails the assertEquals.
	 */
	static void assertExits(Runnable action) {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			action.run();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	/**
	 * Tests then read the intent the splash started or the dialog it shows.
	 */
	StartActivity_ launch() throws Exception {
		StartActivity_ a = Robolectric.buildActivity(StartActivity_.class).setup().get();
		Thread.sleep(3300);
		settle();
		return a;
	}

	@Test
	public void launchOpensMainScreenAfterSplash() throws Exception {
		StartActivity_ a = launch();
		assertEquals(NewMenuActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The splash finishes itself after starting the main screen.
		assertTrue(a.isFinishing());
	}

	@Test
	public void lockSetFromMoreTabGuardsLaunch() throws Exception {
		NewMenuActivity2 m = start();
		((ViewGroup) m.findViewById(R.id.mIndicator)).getChildAt(2).performClick();
		settle();
		// The third tab shows ThirdFragment, whose lockEntry opens the dialog where the password
		// is set.
		click(m, R.id.lockEntry);
		type(dialog(), R.id.lockPwd, "4321");
		click(dialog(), R.id.lockOk);
		// A new launch must now show the LockDialog before starting anything.
		StartActivity_ a = launch();
		Dialog lock = dialog();
		assertTrue(lock instanceof LockDialog);
		type(lock, R.id.lockPwd, "1111");
		click(lock, R.id.lockOk);
		assertToast(R.string.str_lock_wrong);
		// A wrong password leaves the dialog open and starts nothing.
		assertTrue(lock.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
		type(lock, R.id.lockPwd, "4321");
		click(lock, R.id.lockOk);
		assertEquals(NewMenuActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsSwitchFragmentsTitleAndHelp() throws Exception {
		NewMenuActivity2 m = start();
		ViewGroup tabs = (ViewGroup) m.findViewById(R.id.mIndicator);
		tabs.getChildAt(1).performClick();
		settle();
		// Tab 1 puts SecondFragment into the content container and sets the playback title.
		assertTrue(m.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SecondFragment);
		assertEquals(str(R.string.VideoPlayBack), ((TextView) m.findViewById(R.id.head_title)).getText());
		assertEquals(View.INVISIBLE, m.findViewById(R.id.helpBtn).getVisibility());
		tabs.getChildAt(0).performClick();
		settle();
		// The fragment manager holds the generated FristFragment_ subclass, so the check names it.
		assertTrue(m.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FristFragment_);
		assertEquals(View.VISIBLE, m.findViewById(R.id.insertDrvice).getVisibility());
		// helpBtn was only invisible on the playback tab; on tab 0 it must open the help screen.
		click(m, R.id.helpBtn);
		opened(HelpActivity_.class);
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		NewMenuActivity2 m = start();
		// onKeyDown gets a null event, so the back handling must not read the event.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		click(dialog(), R.id.cancel);
		assertFalse(m.isFinishing());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		Dialog d = dialog();
		// submit exits the process; because the thrown exception stops the handler at exit, finish
		// must already have run for the next assertion to pass.
		assertExits(() -> d.findViewById(R.id.submit).performClick());
		assertTrue(m.isFinishing());
	}

	@Test
	public void pagerMainScreenKeepsPagesAndButtonsInStep() throws Exception {
		// MainActivity_ keeps a ViewPager, a tab indicator and radio buttons in step with each
		// other.
		MainActivity_ a = open(MainActivity_.class, null);
		ViewGroup tabs = (ViewGroup) a.findViewById(R.id.mIndicator);
		assertEquals(3, tabs.getChildCount());
		((RadioButton) a.findViewById(R.id.barCk2)).setChecked(true);
		// Checking the second radio button moves the pager to page 1 and hides insertDrvice.
		assertEquals(1, ((ViewPager) a.findViewById(R.id.mViewPager)).getCurrentItem());
		assertEquals(View.GONE, a.findViewById(R.id.insertDrvice).getVisibility());
		tabs.getChildAt(0).performClick();
		// A tab click checks the matching radio button in turn.
		assertTrue(((RadioButton) a.findViewById(R.id.barCk1)).isChecked());
		click(a, R.id.insertDrvice);
		assertNotNull(view(dialog(), R.id.insertDeviceDialogLL2));
		// Back exits here at once, with no confirmation dialog.
		assertExits(() -> a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertTrue(a.isFinishing());
	}

	@Test
	public void addedDevicesAreListedAndKept() throws Exception {
		NewMenuActivity2 m = start();
		// With no devices stored, the empty-list body is shown.
		assertEquals(View.VISIBLE, m.findViewById(R.id.add_bodyLL).getVisibility());
		click(m, R.id.addNetWorkDevice);
		// Kept so its result can be delivered to the main screen by hand later.
		Intent i = opened(InsertDeviceActivity_.class);
		// A blank ID keeps the form open and shows a toast.
		assertFalse(add(" ", "pw", "x").isFinishing());
		assertToast(R.string.str_id_empty);
		// Result code 100 means the device was saved.
		assertEquals(100, shadowOf(add("101", "pw", "Door")).getResultCode());
		// An empty name is accepted; the row then shows the ID.
		add("102", "pw", "");
		// The add screens were built apart from the main screen, so their result is handed back
		// manually.
		shadowOf(m).receiveResult(i, 100, null);
		resume();
		relaunch();
		// Both rows survive the relaunch in the order added, and show Offline because no camera
		// answers.
		assertEquals("Door Offline  Disarmed;102 Offline  Disarmed;", rows());
	}

	@Test
	@Config(qualifiers = "zh")
	public void wifiSetupHandsNetworkToCameraThenSearches() throws Exception {
		NewMenuActivity2 m = start();
		// Added first so the search that follows a successful Wi-Fi setup finds it.
		camera(301, "", 0);
		click(m, R.id.insertDrvice);
		click(dialog(), R.id.insertDeviceDialogLL1);
		Intent i = opened(WifiInsertDeviceActivity_.class);
		WifiInsertDeviceActivity_ w = open(WifiInsertDeviceActivity_.class, i);
		click(w, R.id.wifiStart);
		assertToast(R.string.str_wifi_empty);
		type(w, R.id.wifiName, "home");
		type(w, R.id.wifiPwd, "secret");
		click(w, R.id.wifiStart);
		// Result code 200 means the network was handed to the cameras.
		assertEquals(200, shadowOf(w).getResultCode());
		assertEquals("home/secret", LanCamera.wifiSsid + "/" + LanCamera.wifiPassword);
		shadowOf(m).receiveResult(i, 200, null);
		settle();
		// The result starts a LAN search whose toast lists each new ID followed by a comma.
		assertEquals(str(R.string.add_device) + "301,", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wifiSetupOutsideChineseUsesHotspotScreen() throws Exception {
		NewMenuActivity2 m = start();
		click(m, R.id.insertDrvice);
		click(dialog(), R.id.insertDeviceDialogLL1);
		opened(APInsertDeviceActivity_.class);
	}

	@Test
	public void lanSearchAddsNewCamerasOnceAndBackCancelsIt() throws Exception {
		NewMenuActivity2 m = start();
		// With LAN empty, the search only toasts that nothing was found.
		click(m, R.id.selectDevice_02);
		assertToast(R.string.no_dev_found);
		camera(201, "", 0);
		camera(202, "", 0);
		click(m, R.id.selectDevice_02);
		// Both cameras are added, listed in LAN order: "201,202,".
		assertEquals(str(R.string.add_device) + "201,202,", ShadowToast.getTextOfLatestToast());
		// a pull that is let go
		PullToRefreshListView pull = (PullToRefreshListView) m.findViewById(R.id.pull_refresh_grid);
		// The listener is read from the pull view's private field and called directly, as a
		// released pull would.
		PullToRefreshBase.OnRefreshListener<ListView> refresh = ReflectionHelpers.getField(pull, "mOnRefreshListener");
		refresh.onRefresh(pull);
		settle();
		// 201 and 202 are already listed, so this search adds nothing: each camera is added only
		// once.
		assertToast(R.string.no_dev_found);
		assertEquals("201 Disarmed;202 Disarmed;", rows());
		int toasts = ShadowToast.shownToastCount();
		refresh.onRefresh(pull);
		// Back during the second refresh returns false and cancels the search: afterwards the
		// progress bar is gone and no further toast appears.
		assertFalse(m.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		settle();
		assertEquals(View.GONE, m.findViewById(R.id.progressbarll).getVisibility());
		assertEquals(toasts, ShadowToast.shownToastCount());
		// a search that ends after the screen is gone
		m.findViewById(R.id.selectDevice_02).performClick();
		// Gives the search 200 ms to start; its result then arrives after the screen is destroyed,
		// during settle.
		Thread.sleep(200);
		main.pause().stop().destroy();
		settle();
	}

	@Test
	public void resumeMarksLanOnlineAndAlarm() throws Exception {
		start();
		add("401", "pw", "Hall");
		add("402", "pw", "Yard");
		// An armed camera reports alarm state 2, shown as Armed; 402 has no camera and stays
		// Offline.
		camera(401, "pw", 0).alarmOn = true;
		resume();
		assertEquals("Hall LAN  Online  Armed;Yard Offline  Disarmed;", rows());
	}

	@Test
	public void tappingCameraLogsInAndPlays() throws Exception {
		NewMenuActivity2 m = start();
		add("501", "pw", "");
		add("502", "pw", "Fish");
		// 503 is stored with a wrong password, so its login fails.
		add("503", "bad", "");
		camera(501, "pw", 0);
		camera(502, "pw", 1);
		camera(503, "pw", 0);
		resume();
		tap(0);
		// The player is built from the intent the tap started; with an empty stored name, the ID
		// becomes the title.
		NVPlayerPlayActivity p = open(NVPlayerPlayActivity.class, opened(NVPlayerPlayActivity.class));
		assertEquals("501", p.getTitle());
		assertEquals(p.getString(R.string.str_stream_area, 501), ((TextView) p.findViewById(R.id.streamArea)).getText());
		tap(1);
		// camType 1 chooses the fisheye player.
		assertEquals("Fish", opened(NVPlayerPlayFishEyeActivity.class).getStringExtra("name"));
		tap(2);
		// A failed login starts nothing and hides the progress bar.
		assertNull(shadowOf(m).getNextStartedActivity());
		assertEquals(View.GONE, m.findViewById(R.id.progressbarll).getVisibility());
	}

	@Test
	public void cameraWithoutPasswordGetsNoticeAndPasswordIsSet() throws Exception {
		start();
		add("511", "", "");
		LanCamera cam = camera(511, "", 0);
		resume();
		tap(0);
		// A camera with an empty password shows a notice whose submit opens the edit screen in
		// new-password mode.
		click(dialog(), R.id.submit);
		Intent i = opened(UpdateDeviceInfoActivity_.class);
		assertTrue(i.getBooleanExtra("setNewPwd", false));
		UpdateDeviceInfoActivity_ u = open(UpdateDeviceInfoActivity_.class, i);
		click(u, R.id.save);
		assertToast(R.string.str_pwd_empty);
		type(u, R.id.devPwd, "new");
		click(u, R.id.save);
		// The change logs in with the old empty password and sets the camera's.
		assertEquals("new", cam.password);
		resume();
		tap(0);
		// After resume the newly stored password logs in, so the tap opens the player.
		opened(NVPlayerPlayActivity.class);
	}

	@Test
	public void editRenamesDevice() throws Exception {
		start();
		add("601", "pw", "Old");
		resume();
		click(more(0), R.id.moreEdit);
		UpdateDeviceInfoActivity_ u = open(UpdateDeviceInfoActivity_.class, opened(UpdateDeviceInfoActivity_.class));
		type(u, R.id.devName, "New");
		click(u, R.id.save);
		// The list reloads on resume and shows the new name.
		resume();
		assertEquals("New Offline  Disarmed;", rows());
	}

	@Test
	public void deleteRemovesDeviceAndResendsList() throws Exception {
		start();
		add("701", "pw", "A");
		add("702", "pw", "B");
		resume();
		click(more(0), R.id.moreDelete);
		// Cancel keeps both devices in the database.
		click(dialog(), R.id.cancel);
		assertEquals(2, DatabaseManager.GetAllServerInfo().size());
		click(more(0), R.id.moreDelete);
		click(dialog(), R.id.submit);
		assertToast(R.string.toast_remove_from_list);
		// After a delete the remaining IDs are sent again, so the server last got "702".
		assertEquals("702", server.devices);
		relaunch();
		assertEquals("B Offline  Disarmed;", rows());
		assertNull(DatabaseManager.GetServerInfoByID(701));
	}

	@Test
	public void armingSwitchesCameraAndMark() throws Exception {
		start();
		add("801", "pw", "");
		add("802", "pw", "");
		LanCamera cam = camera(801, "pw", 0);
		resume();
		// Arming logs in, turns the camera's alarm on and marks the row Armed.
		click(more(0), R.id.moreAlarm);
		assertToast(R.string.str_monitor_activate_success);
		assertTrue(cam.alarmOn);
		assertTrue(rows().startsWith("801 LAN  Online  Armed;"));
		Dialog d = more(0);
		// For an armed camera the menu item reads disarm.
		assertEquals(str(R.string.str_disarm), ((TextView) view(d, R.id.moreAlarm)).getText());
		click(d, R.id.moreAlarm);
		assertToast(R.string.str_monitor_deactivate_success);
		assertFalse(cam.alarmOn);
		// 802 has no camera, so arming it fails.
		click(more(1), R.id.moreAlarm);
		assertToast(R.string.str_monitor_activate_fail);
		view(more(0), R.id.moreAlarm).performClick();
		// As in the LAN test, this arming finishes after the screen is destroyed.
		Thread.sleep(200);
		main.pause().stop().destroy();
		settle();
	}

	@Test
	public void settingsAreReadFromAndSavedToCamera() throws Exception {
		start();
		add("901", "pw", "");
		LanCamera cam = camera(901, "pw", 0);
		resume();
		click(more(0), R.id.moreSetting);
		Intent i = opened(SettingDeviceActivity_.class);
		SettingDeviceActivity_ s = open(SettingDeviceActivity_.class, i);
		CompoundButton prompt = (CompoundButton) s.findViewById(R.id.promptSwitch);
		// The switch shows the camera's prompt state, which starts on.
		assertTrue(prompt.isChecked());
		prompt.setChecked(false);
		click(s, R.id.settingSave);
		assertFalse(cam.promptOn);
		// Reopening reads the saved state back from the camera.
		s = open(SettingDeviceActivity_.class, i);
		assertFalse(((CompoundButton) s.findViewById(R.id.promptSwitch)).isChecked());
		LanCamera.LAN.clear();
		// With the camera gone, opening settings shows the unreachable toast.
		open(SettingDeviceActivity_.class, i);
		assertToast(R.string.str_device_unreachable);
	}

	@Test
	public void startRegistersWithAlarmServerOnce() throws Exception {
		NewMenuActivity2 m = start();
		// The app registers the push token, and an empty device list.
		assertEquals(XGPushConfig.getToken(m), server.client);
		assertEquals("", server.devices);
		server.client = null;
		// After a successful registration, a relaunch does not register again.
		relaunch();
		assertNull(server.client);
	}

	@Test
	public void failedRegistrationStoresNoFlag() throws Exception {
		// With the server down before start, registration fails and the stored flag stays false.
		server.stop();
		NewMenuActivity2 m = start();
		assertFalse(m.getSharedPreferences(LocalDefines.DEVICE_MESSAGE_RECEIVE, 0).getBoolean(LocalDefines.DEVICE_MESSAGE_RECEIVE, false));
	}
}
